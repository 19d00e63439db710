/*
 * Toggles a template row's color list when its count text is tapped, with each tap passed through
 * SingleClickAspect's around advice. onClick builds a join point from the static part made once in
 * the class initializer. It packs this listener, the view and the join point into a state array
 * and hands the aspect a ReceiveDetailTemplateAdapterClickClosure. When the aspect proceeds, the
 * closure calls onClickBody, which does the toggle.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.receive.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ColorToggleClickListener implements View.OnClickListener {

    /**
     * Describes the onClick execution. It is set once by initJoinPoints during class
     * initialization and reused by every onClick call.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final ReceiveDetailTemplateAdapter.SubViewHolder subViewHolder;

    static {
        initJoinPoints();
    }

    ColorToggleClickListener(ReceiveDetailTemplateAdapter.SubViewHolder subViewHolder) {
        this.subViewHolder = subViewHolder;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReceiveDetailTemplateAdapter.java", ColorToggleClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.fengpan.receive.detail.ReceiveDetailTemplateAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 220);
    }

    // Shows or hides the color list of the clicked template
    static final void onClickBody(ColorToggleClickListener colorToggleClickListener, View view, JoinPoint joinPoint) {

        // isShown is true only when the list and all its ancestors are visible, so a list inside a
        // hidden parent is treated as hidden and made visible.
        if (colorToggleClickListener.subViewHolder.rcvZhipianTemplateColor.isShown()) {
            colorToggleClickListener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.GONE);
        } else {
            colorToggleClickListener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SingleClick

    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order matters: the closure reads index 0 as the listener, 1 as the view and 2 as
            // the join point.
            Object[] state = new Object[]{this, v, point};
            aspect.aroundJoinPoint(new ReceiveDetailTemplateAdapterClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows whatever the aspect throws, unchanged; the generic cast lets onClick throw a
     * checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
