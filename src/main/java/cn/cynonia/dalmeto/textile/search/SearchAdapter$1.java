/*
 * Click listener for one search result row, built in SearchAdapter.onBindViewHolder with the
 * adapter and that row's bean. A click goes through SingleClickAspect by way of
 * SearchAdapter$1$OnClickClosure, and onClickBody then opens a routed screen that receives the
 * bean under the key "bean".
 */
package cn.cynonia.dalmeto.textile.search;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.data.bean.TextileBean;

import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchAdapter$1 implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every listener instance for their join
     * points.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Captured at bind time, so a click routes with this bean, not with whatever the list holds at
     * that position later.
     */
    final TextileBean.RowsBean itemBean;
    final SearchAdapter adapter;

    static {
        preClinit();
    }

    /* Join point description of onClick for SingleClickAspect */
    private static void preClinit() {
        Factory factory = new Factory("SearchAdapter.java", SearchAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.textile.search.SearchAdapter$1",
                        "android.view.View", "view", "", "void"), 104);
    }

    SearchAdapter$1(SearchAdapter searchAdapter, TextileBean.RowsBean rowsBean)
    {
        adapter = searchAdapter;
        itemBean = rowsBean;
    }

    static final void onClickBody(SearchAdapter$1 listener, View view, JoinPoint point) {
        // self_p equal to 1 picks /shell/textile-produce; any other value picks
        // /shell/textile-proxy. Either way the whole bean travels as a routed object.
        if (listener.itemBean.self_p == 1) {
            ARouter.getInstance()
                    .build("/shell/textile-produce")
                    .withObject("bean", listener.itemBean)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/shell/textile-proxy")
                    .withObject("bean", listener.itemBean)
                    .navigation();
        }
    }

    /* Runs the click body through SingleClickAspect */
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // The join point records this listener as this and target, with the clicked view as
            // its argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The route is opened only when the closure's run is invoked, which is up to
            // SingleClickAspect.aroundJoinPoint.
            aspect.aroundJoinPoint(new SearchAdapter$1$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /* Rethrows any throwable without declaring it */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
