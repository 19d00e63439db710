/*
 * Click listener for PicAdapter's picture items that opens the "/shell/template-process-sheets"
 * route with the adapter's whole list of picture strings. onClick passes through SingleClickAspect
 * by way of PicAdapter$1$AjcClosure1, and onClick_aroundBody0 does the navigation when the aspect
 * proceeds. The join point's static part is built once in the static initializer.
 */
package cn.cynonia.dalmeto.template.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PicAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * mItems is read through the adapter at click time, not when the listener is made, so a list
     * swapped in by notifyDataSetChanged is the one sent.
     */
    final PicAdapter adapter;

    static {
        ajc$preClinit();
    }

    // 为 onClick 织入 SingleClickAspect 所需的连接点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("PicAdapter.java", PicAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.detail.PicAdapter$1",
                        "android.view.View", "view", "", "void"), 71);
    }

    PicAdapter$1(PicAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    static final void onClick_aroundBody0(PicAdapter$1 listener, View view, JoinPoint point) {
        // The cast requires the adapter's list to be an ArrayList at runtime, or the click throws
        // ClassCastException. The whole list is sent, not just the clicked item.
        ARouter.getInstance().build("/shell/template-process-sheets")
                .withStringArrayList("processSheets", (ArrayList<String>) listener.adapter.mItems)
                .navigation();
    }

    // 点击经 SingleClickAspect 处理后再执行 onClick_aroundBody0
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, view, point};
            aspect.aroundJoinPoint(new PicAdapter$1$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any Throwable from the advice unchanged and unchecked.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
