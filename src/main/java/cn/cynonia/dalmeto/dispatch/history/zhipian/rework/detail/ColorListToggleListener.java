/*
 * Toggles one pattern row's color list on each click of its count, with the click passed through
 * SingleClickAspect first. onClick packs itself, the view and a join point into a
 * ColorListToggleClosure and gives it to the aspect's around advice. The closure then calls
 * onClickAroundBody, which does the toggle. The static join point it uses is built once, when the
 * class loads.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ColorListToggleListener implements View.OnClickListener {
    final ReworkDetailTemplateAdapter.SubViewHolder subViewHolder;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        ajc$preClinit();
    }

    ColorListToggleListener(ReworkDetailTemplateAdapter.SubViewHolder subViewHolder) {
        this.subViewHolder = subViewHolder;
    }

    static final void onClickAroundBody(ColorListToggleListener listener, View view, JoinPoint joinPoint) {
        // isShown needs the list and all its ancestors to be visible, so a list under a hidden
        // parent is made VISIBLE, not GONE.
        if (listener.subViewHolder.rcvZhipianTemplateColor.isShown()) {
            listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.GONE);
        } else {
            listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // The toggle runs only if the advice invokes the closure.
            aspect.aroundJoinPoint((new ColorListToggleClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        // Called from the static block, so clickJoinPoint is ready before any onClick.
        Factory factory = new Factory("ReworkDetailTemplateAdapter.java", ColorListToggleListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.zhipian.rework.detail.ReworkDetailTemplateAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 220);
    }
}
