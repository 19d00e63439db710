/*
 * Handles taps on a color row's size area by showing or hiding that row's nested size list.
 * onClick builds a JoinPoint from the static part made once in the static initializer. It then
 * gives SingleClickAspect a SizeToggleClickClosure that calls onClickBody. onClickBody tests
 * isShown, so a list that is visible inside a hidden parent counts as hidden and is set VISIBLE.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SizeToggleClickListener implements View.OnClickListener {
    final InLibColorAdapter.SubViewHolder holder;
    final InLibColorAdapter adapter;
    /**
     * Built once by the static initializer and shared by every listener instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    SizeToggleClickListener(InLibColorAdapter.SubViewHolder holder,
                            InLibColorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InLibColorAdapter.java", SizeToggleClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.product.inlib.InLibColorAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 182);
    }

    static {
        initJoinPoints();
    }

    static final void onClickBody(final SizeToggleClickListener listener, final View v, final JoinPoint point) {
        if(listener.holder.rcvZhipianTemplateSize.isShown()) {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.GONE);
        } else {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v){
        // the click body runs through the SingleClick aspect
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.aroundJoinPoint((new SizeToggleClickClosure(os)).linkClosureAndJoinPoint(69648));
        } catch(Throwable throwable) {
            // Any Throwable from the aspect, checked ones included, is rethrown unchanged. The
            // generic throws clause of rethrowUnchecked means onClick need not declare it.
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
