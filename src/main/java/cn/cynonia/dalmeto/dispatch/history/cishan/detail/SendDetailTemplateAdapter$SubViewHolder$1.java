/*
 * Click listener on a template row's count text that shows or hides that row's nested color list.
 * onClick does not toggle directly. It builds an AspectJ join point from the static part prepared
 * when the class loads, packs itself, the view and the join point into an AjcClosure1, and hands
 * that to SingleClickAspect's around advice. The toggle in onClick_aroundBody0 runs only when that
 * advice proceeds into the closure.
 */
package cn.cynonia.dalmeto.dispatch.history.cishan.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendDetailTemplateAdapter$SubViewHolder$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The holder whose color list is toggled; it is set once, in the constructor.
     */
    final SendDetailTemplateAdapter.SubViewHolder subViewHolder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SendDetailTemplateAdapter.java", SendDetailTemplateAdapter$SubViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.cishan.detail.SendDetailTemplateAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 217);
    }

    SendDetailTemplateAdapter$SubViewHolder$1(SendDetailTemplateAdapter.SubViewHolder subViewHolder) {
        this.subViewHolder = subViewHolder;
    }

    static final void onClick_aroundBody0(SendDetailTemplateAdapter$SubViewHolder$1 listener, View view, JoinPoint joinPoint) {
        // isShown is true only when the list and every ancestor are visible, so a VISIBLE list
        // inside a hidden parent counts as not shown and is set VISIBLE again rather than GONE.
        if (listener.subViewHolder.rcvZhipianTemplateColor.isShown()) {
            listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.GONE);
        } else {
            listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint tjp = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The slot order (0 this, 1 view, 2 join point) must match the casts in
            // AjcClosure1.run.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = tjp;
            SendDetailTemplateAdapter$SubViewHolder$1$AjcClosure1 ajcClosure = new SendDetailTemplateAdapter$SubViewHolder$1$AjcClosure1(state);
            aspect.aroundJoinPoint(ajcClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
