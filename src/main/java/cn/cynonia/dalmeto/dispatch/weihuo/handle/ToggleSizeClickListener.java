/*
 * Shows or hides one colour row's size list when that row's size frame is tapped. ColorAdapter's
 * SubViewHolder creates one listener per holder and passes in itself and the adapter. onClick
 * wraps the toggle in a join point and a ToggleSizeClickListener$AjcClosure1 and hands them to
 * SingleClickAspect. The toggle in onClick_aroundBody0 runs only when the aspect runs the closure.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.handle;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToggleSizeClickListener implements View.OnClickListener {

    final ColorAdapter adapter;
    final ColorAdapter.SubViewHolder holder;

    ToggleSizeClickListener(ColorAdapter.SubViewHolder holder, ColorAdapter colorAdapter) {
        this.holder = holder;
        this.adapter = colorAdapter;
    }

    // Click body, invoked by SingleClickAspect through the around closure
    static final void onClick_aroundBody0(ToggleSizeClickListener listener, View v, JoinPoint point) {
        // isShown also checks every ancestor, so a list hidden only because a parent is not
        // visible counts as hidden and is set VISIBLE.
        if (listener.holder.rcvZhipianTemplateSize.isShown()) {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.GONE);
        } else {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new ToggleSizeClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, is rethrown unchanged rather than
            // wrapped.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static block below runs after this null initializer in textual order, so the value set
     * by preClinit is the one kept.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private static void preClinit() {
        Factory factory = new Factory("ColorAdapter.java", ToggleSizeClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.weihuo.handle.ColorAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 163);
    }

    static {
        preClinit();
    }
}
