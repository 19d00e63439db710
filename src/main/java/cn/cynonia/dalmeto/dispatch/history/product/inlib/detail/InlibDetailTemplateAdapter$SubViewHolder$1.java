/*
 * Toggles a template row's colour list between shown and gone when its count text is clicked, and
 * routes the click through the SingleClick aspect. A join-point descriptor for onClick is built
 * once when the class loads. Each click then wraps the listener, the view and a fresh join point
 * in a closure and hands that closure to the aspect's around advice. The toggle itself lives in
 * the static onClickBody, which the closure calls only if the advice proceeds.
 */
package cn.cynonia.dalmeto.dispatch.history.product.inlib.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InlibDetailTemplateAdapter$SubViewHolder$1 implements View.OnClickListener {
    /**
     * Shared by every instance and set in the static block before any click can happen.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final InlibDetailTemplateAdapter.SubViewHolder subViewHolder;

    static {
        //类加载的时候执行，执行一次
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InlibDetailTemplateAdapter.java", InlibDetailTemplateAdapter$SubViewHolder$1.class);
        onClickJoinPoint = factory.makeSJP
                (
                        "method-execution",
                        factory.makeMethodSig
                                (
                                        "1",
                                        "onClick",
                                        "cn.cynonia.dalmeto.dispatch.history.product.inlib.detail.InlibDetailTemplateAdapter$SubViewHolder$1",
                                        "android.view.View",
                                        "view",
                                        "",
                                        "void"
                                ),
                        220
                );
    }

    InlibDetailTemplateAdapter$SubViewHolder$1(InlibDetailTemplateAdapter.SubViewHolder subViewHolder) {
        this.subViewHolder = subViewHolder;
    }

    static final void onClickBody
            (
                    InlibDetailTemplateAdapter$SubViewHolder$1 listener,
                    View view,
                    JoinPoint joinPoint
            ) {
        //切面之后调用目标方法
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
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            //获取切面实例
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new InlibDetailTemplateAdapter$SubViewHolder$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));

        } catch (Throwable th) {
            // Rethrows anything the advice throws, checked or not, without wrapping it, since
            // onClick cannot declare checked exceptions.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
