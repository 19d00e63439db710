/*
 * Toggles a color row's size list between shown and hidden when the row's size frame is clicked,
 * and runs the toggle through SingleClickAspect's around advice. onClick builds an AspectJ join
 * point from the static part that the static initializer prepares. It wraps this listener, the
 * view and the join point in a FlySizeOnClickListenerAjcClosure1 and passes the linked closure to
 * aroundJoinPoint. When the aspect proceeds, the closure calls onClickAroundBody, which does the
 * toggle. Each listener is tied to one SubViewHolder through holder, so it only affects that row's
 * list.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class FlySizeOnClickListener implements View.OnClickListener {
    final ReceiveColorsAdapter.SubViewHolder holder;
    final ReceiveColorsAdapter adapter;

    FlySizeOnClickListener(ReceiveColorsAdapter.SubViewHolder holder, ReceiveColorsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * isShown is true only when the list and every ancestor are visible and attached to a window,
     * so a list under a hidden parent is set to VISIBLE rather than GONE.
     */
    static final void onClickAroundBody(FlySizeOnClickListener flySizeOnClickListener, View v, JoinPoint joinPoint) {
        if (flySizeOnClickListener.holder.rcvZhipianTemplateSize.isShown()) {
            flySizeOnClickListener.holder.rcvZhipianTemplateSize.setVisibility(View.GONE);
        } else {
            flySizeOnClickListener.holder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Any Throwable raised by the aspect or the body leaves through rethrow unwrapped, checked
        // ones included.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            FlySizeOnClickListenerAjcClosure1 closure =
                    new FlySizeOnClickListenerAjcClosure1(new Object[]{this, v, joinPoint});
            singleClickAspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, while the
        // RuntimeException return type lets the caller write "throw rethrow(...)".
        throw (T) thrown;
    }

    /**
     * Static initializers run in textual order, so this null assignment happens before the static
     * block below calls preClinit; moving that block above this line would leave the field null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        // Builds the signature of the onClick method-execution join point (declaring type,
        // parameter type and name, void return) for the aspect to read.
        Factory factory = new Factory("ReceiveColorsAdapter.java", FlySizeOnClickListener.class);
        MethodSignature signature = factory.makeMethodSig(
                "1",
                "onClick",
                "cn.cynonia.dalmeto.dispatch.zhipian.receive.ReceiveColorsAdapter$SubViewHolder$1",
                "android.view.View",
                "view",
                "",
                "void");
        clickJoinPoint = factory.makeSJP("method-execution", signature, 176);
    }
}
