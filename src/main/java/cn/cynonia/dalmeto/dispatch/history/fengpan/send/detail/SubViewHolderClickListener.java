/*
 * Toggles a row's colour list when its count text is tapped, but routes the toggle through
 * SingleClickAspect's around advice instead of calling it directly. onClick builds a join point
 * from a static part prepared once per class, packs itself, the view and that join point into a
 * SubViewHolderClickAroundClosure, and passes the linked closure to the aspect. The closure calls
 * onClickBody.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubViewHolderClickListener implements View.OnClickListener {
    /**
     * Static description of onClick's execution, built once by the static initializer and reused
     * for every join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final SendDetailTemplateAdapter.SubViewHolder subViewHolder;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SendDetailTemplateAdapter.java", SubViewHolderClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.fengpan.send.detail.SendDetailTemplateAdapter$SubViewHolder$2", "android.view.View", "view", "", "void"), 248);
    }

    /**
     * Keeps the row whose colour list this listener toggles.
     */
    SubViewHolderClickListener(SendDetailTemplateAdapter.SubViewHolder subViewHolder) {
        this.subViewHolder = subViewHolder;
    }

    // Toggles the colour list; runs through the single-click aspect
    static final void onClickBody(SubViewHolderClickListener listener, View view, JoinPoint joinPoint) {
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
            // A new join point is made for each click, with this listener as both this and target
            // and the view as the argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureState = {this, view, joinPoint};
            // onClickBody runs only when the aspect's advice proceeds into this closure.
            aspect.aroundJoinPoint(new SubViewHolderClickAroundClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves onClick unwrapped through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause, and the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
