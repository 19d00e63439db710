/*
 * Handles taps on a pattern row's count label. onClick builds an AspectJ join point, packs it with
 * the listener and view into a ColorToggleClickClosure, and hands that to SingleClickAspect. When
 * the aspect proceeds, the closure calls toggleColorList, which switches the holder's color list
 * between shown and gone.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ColorToggleClickListener implements View.OnClickListener {
    final DetailTemplateAdapter.SubViewHolder holder;

    ColorToggleClickListener(DetailTemplateAdapter.SubViewHolder holder) {
        this.holder = holder;
    }

    static {
        initJoinPoints();
    }

    /**
     * Set by the static block above; because it has no initializer, nothing resets it afterwards.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("DetailTemplateAdapter.java", ColorToggleClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.settlement.ruku.detail.ColorToggleClickListener", "android.view.View", "view", "", "void"), 220);
    }

    // The click is routed through SingleClickAspect, which decides whether toggleColorList runs
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order listener, view, join point must match the casts in
            // ColorToggleClickClosure.run.
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new ColorToggleClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Erasure makes the cast a no-op, so a checked throwable escapes unwrapped; the return type
     * only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Shows or hides the color list of the template
    static final void toggleColorList(ColorToggleClickListener listener, View view, JoinPoint joinPoint) {
        // isShown also requires every ancestor to be visible, so the choice follows what is
        // actually on screen.
        if (listener.holder.rcvZhipianTemplateColor.isShown()) {
            listener.holder.rcvZhipianTemplateColor.setVisibility(View.GONE);
        } else {
            listener.holder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
        }

    }
}
