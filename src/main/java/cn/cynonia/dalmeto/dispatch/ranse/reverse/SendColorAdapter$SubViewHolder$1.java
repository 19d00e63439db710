/*
 * Toggles a row's size list between shown and gone when its size area is clicked, but sends each
 * click through SingleClickAspect first. onClick packs itself, the view and a join point into an
 * AjcClosure1, and the aspect decides whether to call run. run calls back into
 * onClick_aroundBody0, where the toggle happens. The static join point part is built once, when
 * the class loads, and every click shares it.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendColorAdapter$SubViewHolder$1 implements android.view.View.OnClickListener {
    final SendColorAdapter.SubViewHolder holder;
    final SendColorAdapter adapter;
    /**
     * Set by ajc$preClinit from the static initializer; it describes onClick for every join point
     * made in this class.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("SendColorAdapter.java", SendColorAdapter$SubViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.ranse.reverse.SendColorAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 224);
    }

    static {
        ajc$preClinit();
    }

    SendColorAdapter$SubViewHolder$1(SendColorAdapter.SubViewHolder subViewHolder, SendColorAdapter sendColorAdapter) {
        this.holder = subViewHolder;
        this.adapter = sendColorAdapter;
    }

    static final void onClick_aroundBody0(SendColorAdapter$SubViewHolder$1 listener, View view, JoinPoint joinPoint) {
        // isShown() is also false when an ancestor is hidden, so such a click makes the list
        // VISIBLE.
        if (listener.holder.rcvZhipianTemplateSize.isShown()) {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.GONE);
        } else {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
        }
    }

    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.aroundJoinPoint(new SendColorAdapter$SubViewHolder$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect, checked or not, leaves onClick as it is, without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    // 以非受检方式重新抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
