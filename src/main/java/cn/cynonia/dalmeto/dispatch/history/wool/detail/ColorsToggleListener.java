/*
 * Shows or hides a template row's color list when its count label is tapped, routing each click
 * through SingleClickAspect. onClick builds a join point from the static part prepared at class
 * load, packs the listener, view and join point into a ColorsToggleClosure, and passes it to the
 * aspect's around advice. When that advice proceeds into the closure, the closure calls
 * toggleColors.
 */
package cn.cynonia.dalmeto.dispatch.history.wool.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ColorsToggleListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final SendDetailTemplateAdapter.SubViewHolder holder;

    static {
        // Fills onClickJoinPoint at class load, so onClick never finds it null.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SendDetailTemplateAdapter.java", ColorsToggleListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.wool.detail.ColorsToggleListener",
                        "android.view.View", "view", "", "void"), 216);
    }

    ColorsToggleListener(SendDetailTemplateAdapter.SubViewHolder viewHolder) {
        holder = viewHolder;
    }

    static final void toggleColors(ColorsToggleListener listener, View v, JoinPoint point) {
        // isShown is also false when the list or an ancestor is hidden or detached, and in that
        // case the list is made VISIBLE.
        if (listener.holder.rcvZhipianTemplateColor.isShown()) {
            listener.holder.rcvZhipianTemplateColor.setVisibility(View.GONE);
        } else {
            listener.holder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
        }
    }

    // The toggle runs through SingleClickAspect's around advice
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new ColorsToggleClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables from the advice pass through rethrow unwrapped, though onClick
            // declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
