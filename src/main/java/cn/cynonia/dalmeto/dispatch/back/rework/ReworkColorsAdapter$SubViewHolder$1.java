/*
 * Shows or hides a color row's size list when the row's size frame is clicked, sending every click
 * through SingleClickAspect first. The static initializer builds the join-point descriptor once
 * per class. onClick packs this listener, the view and a fresh join point into a closure and hands
 * it to the aspect's around advice. The advice decides whether the closure's run reaches
 * onClick_aroundBody0, which does the toggle.
 */
package cn.cynonia.dalmeto.dispatch.back.rework;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReworkColorsAdapter$SubViewHolder$1 implements View.OnClickListener {
    final ReworkColorsAdapter adapter;
    final ReworkColorsAdapter.SubViewHolder holder;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    ReworkColorsAdapter$SubViewHolder$1(ReworkColorsAdapter.SubViewHolder subViewHolder, ReworkColorsAdapter adapter) {
        this.holder = subViewHolder;
        this.adapter = adapter;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReworkColorsAdapter.java", ReworkColorsAdapter$SubViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.back.rework.ReworkColorsAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 176);
    }

    static final void onClick_aroundBody0(ReworkColorsAdapter$SubViewHolder$1 listener, View view, JoinPoint joinPoint) {
        // isShown also needs every ancestor to be visible, so a list under a hidden parent counts
        // as not shown and is set to VISIBLE.
        if (listener.holder.rcvZhipianTemplateSize.isShown()) {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.GONE);
        } else {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        //交给SingleClickAspect处理,再执行onClick_aroundBody0
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new ReworkColorsAdapter$SubViewHolder$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable from the advice unchanged without declaring it;
            // the return type only lets the call follow throw.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
