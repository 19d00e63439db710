/*
 * Handles a tap on a row's count text by showing or hiding that row's nested colors list. onClick
 * does not toggle the list itself. It builds a JoinPoint from the static part prepared at class
 * load and hands SingleClickAspect a closure whose run calls onClickBody, so whether and when the
 * toggle happens is up to that aspect.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TemplateClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SendDetailTemplateAdapter.SubViewHolder subViewHolder;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer and describes the onClick execution join point that
     * every click reuses.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SendDetailTemplateAdapter.java", TemplateClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.back.ranse.detail.SendDetailTemplateAdapter$SubViewHolder$1",
                        "android.view.View", "view", "", "void"), 250);
    }

    TemplateClickListener(SendDetailTemplateAdapter.SubViewHolder subViewHolder) {
        this.subViewHolder = subViewHolder;
    }

    /**
     * isShown also requires every ancestor to be visible, so a list hidden through a parent is
     * made VISIBLE by the tap.
     */
    static final void onClickBody(TemplateClickListener listener, View v, JoinPoint point) {
        // 判断显示/影藏
        if (listener.subViewHolder.rcvZhipianTemplateColor.isShown()) {
            listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.GONE);
        } else {
            listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // the click body runs through SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new TemplateClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked cast to T lets onClick rethrow any Throwable, checked ones included, without
     * declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
