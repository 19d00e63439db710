/*
 * Toggles a color row's size list when its size frame is tapped. onClick does not toggle directly:
 * it packs itself, the view and a join point into a SizeToggleClickClosure and hands it to
 * SingleClickAspect, whose run leads to onClickAround.
 */
package cn.cynonia.dalmeto.dispatch.back.client;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SizeToggleClickListener implements View.OnClickListener {
    final SendColorAdapter.SubViewHolder holder;
    final SendColorAdapter adapter;

    SizeToggleClickListener(SendColorAdapter.SubViewHolder holder, SendColorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order matters, because SizeToggleClickClosure.run reads the listener, view and
            // join point from these indexes.
            Object[] state = {this, v, joinPoint};
            // the click body runs through SingleClickAspect
            aspect.aroundJoinPoint(new SizeToggleClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the aspect unchanged, checked ones included, since
            // onClick can declare none.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static private JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Built once when the class loads, before any click needs it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SendColorAdapter.java", SizeToggleClickListener.class);

        clickJoinPoint =  factory.makeSJP("method-execution"
                , factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.back.client.SizeToggleClickListener", "android.view.View", "view", "", "void")
                , 182);
    }//初始化

    static final void onClickAround(final SizeToggleClickListener listener, View v, JoinPoint joinPoint) {
        // isShown is false if the list or any ancestor is hidden, so in that case a tap makes the
        // list visible.
        if (listener.holder.rcvZhipianTemplateSize.isShown()) {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.GONE);
        } else {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
        }
    }//业务方法
}
