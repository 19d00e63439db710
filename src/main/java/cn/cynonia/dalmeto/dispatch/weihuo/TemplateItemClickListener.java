/*
 * Click listener for one template row that opens the weihuo detail route with that row's id.
 * onClick does not handle the click itself. It builds an AspectJ join point, wraps this listener,
 * the view and the join point in a TemplateItemClickClosure, and passes the linked closure to
 * SingleClickAspect, which decides whether onClickAroundBody runs.
 */
package cn.cynonia.dalmeto.dispatch.weihuo;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class TemplateItemClickListener implements View.OnClickListener {

    /**
     * Static part for onClick's execution, built once by the static initializer and reused for
     * every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final WeihuoAdapter adapter;
    final TemplateBean.RowsBean itemBean;

    TemplateItemClickListener(WeihuoAdapter adapter, TemplateBean.RowsBean itemBean) {
        this.adapter = adapter;
        this.itemBean = itemBean;
    }

    /**
     * The real click body: the view and join point are unused, and only the captured row's id is
     * sent to the route.
     */
    static final void onClickAroundBody(TemplateItemClickListener templateItemClickListener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/shell/weihuo-detail")
                .withInt("id", templateItemClickListener.itemBean.id)
                .navigation();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WeihuoAdapter.java", TemplateItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.weihuo.TemplateItemClickListener", "android.view.View", "view", "", "void"), 110);
    }

    // Click handling is routed through SingleClickAspect, which runs onClickAroundBody
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            AroundClosure closure = new TemplateItemClickClosure(new Object[]{this, v, joinPoint});
            aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it, so onClick keeps the
     * OnClickListener signature.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
