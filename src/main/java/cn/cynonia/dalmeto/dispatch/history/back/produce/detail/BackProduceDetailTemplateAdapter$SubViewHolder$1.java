/*
 * Handles clicks on a pattern row's count text by showing or hiding that row's colour list, with
 * each click passed through SingleClickAspect's around advice, which decides whether the click
 * goes ahead. onClick packs itself, the clicked view and a JoinPoint into an AroundClosure and
 * hands it to the aspect; when the aspect proceeds, the closure calls onClick_aroundBody0, which
 * does the toggle. The static initializer must build ajc$tjp_0 before any click, since every
 * JoinPoint is made from it.
 */
package cn.cynonia.dalmeto.dispatch.history.back.produce.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackProduceDetailTemplateAdapter$SubViewHolder$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BackProduceDetailTemplateAdapter.SubViewHolder viewHolder;

    //规定时间内只允许点击一次
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect.aspectOf().aroundJoinPoint(new BackProduceDetailTemplateAdapter$SubViewHolder$1$AjcClosure1(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the advice throws leaves onClick unwrapped, even though onClick declares no
            // checked exceptions.
            throw rethrow(throwable);
        }
    }

    BackProduceDetailTemplateAdapter$SubViewHolder$1(BackProduceDetailTemplateAdapter.SubViewHolder holder) {
        this.viewHolder = holder;
    }

    static final void onClick_aroundBody0(BackProduceDetailTemplateAdapter$SubViewHolder$1 listener, View v, JoinPoint joinPoint) {
        // isShown also requires every ancestor to be visible, so a list hidden through its parent
        // counts as hidden and is made VISIBLE.
        if (listener.viewHolder.rcvZhipianTemplateColor.isShown()) {
            listener.viewHolder.rcvZhipianTemplateColor.setVisibility(View.GONE);
        } else {
            listener.viewHolder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BackProduceDetailTemplateAdapter.java", BackProduceDetailTemplateAdapter$SubViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.back.produce.detail.BackProduceDetailTemplateAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 220);
    }

    // passes a checked throwable on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static  {
        ajc$preClinit();
    }
}
