/*
 * Shows or hides a color row's nested size list on each click of its size area, with every click
 * routed through SingleClickAspect's around advice. onClick builds a join point from the static
 * part made at class init, packs listener, view and join point into an AjcClosure1, and hands it
 * to the aspect. When the aspect runs the closure, onClick_aroundBody0 flips the list's
 * visibility.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendColorAdapter$SubViewHolder$1 implements View.OnClickListener {
    /**
     * Describes the onClick execution; the static initializer sets it once, before any click can
     * build a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SendColorAdapter.SubViewHolder holder;
    final SendColorAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SendColorAdapter.java", SendColorAdapter$SubViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.ranse.send.SendColorAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 182);
    }

    SendColorAdapter$SubViewHolder$1(SendColorAdapter.SubViewHolder holder, SendColorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Receives holder state through the listener argument, because it is static and is called from
     * the closure.
     */
    static final void onClick_aroundBody0(SendColorAdapter$SubViewHolder$1 listener, View v, JoinPoint joinPoint) {
        // isShown is also false when an ancestor is hidden, so in that case the list is opened.
        if (listener.holder.rcvZhipianTemplateSize.isShown()) {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.GONE);
        } else {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            // The array order (listener, view, join point) must match the casts in
            // AjcClosure1.run, or that cast fails when the closure runs.
            aspect.aroundJoinPoint(new SendColorAdapter$SubViewHolder$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, unwrapped through the unchecked generic cast;
     * the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
