/*
 * Toggles a color row's nested size list when its size area is tapped, with the tap routed through
 * the SingleClick aspect. The static join point describing onClick is built once, when the class
 * loads. onClick wraps the listener, the view and a new join point in a ToggleClickClosure and
 * hands it to the aspect's around advice. The advice then runs onClickBody through that closure.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SizeToggleListener implements View.OnClickListener {
    /**
     * Shared by all instances, and set once by the static initializer before any click can arrive.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final ModifyColorAdapter.SubViewHolder holder;
    final ModifyColorAdapter adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ModifyColorAdapter.java", SizeToggleListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.outgoing.modify.ModifyColorAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 194);
    }

    SizeToggleListener(ModifyColorAdapter.SubViewHolder holder, ModifyColorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * isShown is true only when the list and all of its ancestors are visible, so a list inside a
     * hidden parent is made visible rather than hidden.
     */
    static final void onClickBody(SizeToggleListener listener, View view, JoinPoint joinPoint) {
        if (listener.holder.rcvZhipianTemplateSize.isShown()) {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.GONE);
        } else {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // The click body runs through the SingleClick aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(SizeToggleListener.joinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ToggleClickClosure closure = new ToggleClickClosure(new Object[]{this, view, joinPoint});
            singleClickAspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice leaves onClick unchanged, including checked ones,
            // which the method could not otherwise declare.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
