/*
 * Shows or hides a color row's size list when its size header is clicked, with every click first
 * routed through SingleClickAspect. onClick packs the listener, the view and a fresh JoinPoint
 * into a FlySizeClickClosure and passes it to the aspect's around advice. Only if the advice
 * proceeds does the closure call onClickAroundBody, which does the toggle. The static join-point
 * part is built once when the class loads and is shared by all listeners.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FlySizeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SendColorAdapter.SubViewHolder subViewHolder;
    final SendColorAdapter parentAdapter;


    FlySizeClickListener(SendColorAdapter.SubViewHolder subViewHolder, SendColorAdapter parentAdapter) {
        this.subViewHolder = subViewHolder;
        this.parentAdapter = parentAdapter;
    }

    static {
        initJoinPoints();
    }

    /**
     * Runs from the static initializer, so onClickJoinPoint is set before any onClick can build a
     * JoinPoint from it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SendColorAdapter.java", FlySizeClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.fengpan.send.SendColorAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 176);
    }

    //切换尺码列表的显示
    static final void onClickAroundBody(FlySizeClickListener flySizeClickListener, View v, JoinPoint joinPoint) {
        // isShown is false if the list or any of its ancestors is not visible, so in that case the
        // list is set VISIBLE.
        if (flySizeClickListener.subViewHolder.rcvZhipianTemplateSize.isShown()) {
            flySizeClickListener.subViewHolder.rcvZhipianTemplateSize.setVisibility(View.GONE);
        } else {
            flySizeClickListener.subViewHolder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);

        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            java.lang.Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = thisJoinPoint;
            FlySizeClickClosure flySizeClickClosure = new FlySizeClickClosure(state);
            aspect.aroundJoinPoint(flySizeClickClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any throwable from the aspect or from the toggle leaves onClick unwrapped; rethrow
            // never returns, and the throw here only ends the statement.
            throw rethrow(th);
        }
    }

    //原样抛出异常，无需声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
