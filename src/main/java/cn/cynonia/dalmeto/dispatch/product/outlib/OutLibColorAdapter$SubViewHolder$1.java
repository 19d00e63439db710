/*
 * Toggles a color row's size list when its size area is clicked, with the click routed through
 * SingleClickAspect. onClick builds a join point from the static part set up at class load. It
 * packs the listener, the view and that join point into an AjcClosure1 and hands it to the
 * aspect's around advice. onClick_aroundBody0 runs only if that advice proceeds through the
 * closure. The holder and the adapter are fixed at construction.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OutLibColorAdapter$SubViewHolder$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final OutLibColorAdapter adapter;
    final OutLibColorAdapter.SubViewHolder holder;

    static {
        // Has to run at class load so that ajc$tjp_0 is set before any onClick builds a join point
        // from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OutLibColorAdapter.java", OutLibColorAdapter$SubViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.product.outlib.OutLibColorAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 182);
    }

    OutLibColorAdapter$SubViewHolder$1(OutLibColorAdapter.SubViewHolder subViewHolder, OutLibColorAdapter outLibColorAdapter) {
        this.holder = subViewHolder;
        this.adapter = outLibColorAdapter;
    }

    /**
     * Hides the size list when it is shown, otherwise shows it. isShown is true only when every
     * ancestor is visible too.
     */
    static final void onClick_aroundBody0(OutLibColorAdapter$SubViewHolder$1 listener, View view, JoinPoint joinPoint) {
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
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new OutLibColorAdapter$SubViewHolder$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked or not, leaves onClick as it is, without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
