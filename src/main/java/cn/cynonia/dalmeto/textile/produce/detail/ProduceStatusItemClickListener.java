/*
 * Click listener that the adapter attaches to each list row. onClick builds a join point and a
 * ProduceStatusItemClickListenerClosure and hands them to SingleClickAspect, which decides whether
 * to proceed into onClickAroundBody. That body is empty, so a row click has no effect beyond what
 * the aspect itself does.
 */
package cn.cynonia.dalmeto.textile.produce.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProduceStatusItemClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and shared by every listener instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The adapter that created this listener; the click body does not read it.
     */
    final ProduceStatusAdapter adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ProduceStatusAdapter.java", ProduceStatusItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.textile.produce.detail.ProduceStatusAdapter$1", "android.view.View", "view", "",
                        "void"), 93);
    }

    ProduceStatusItemClickListener(ProduceStatusAdapter adapter) {
        this.adapter = adapter;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Runs the click handler through SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order {listener, view, join point} must match the casts in the closure's run.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new ProduceStatusItemClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows anything from the aspect unchanged, checked throwables included.
            throw rethrow(thrown);
        }
    }

    static final void onClickAroundBody(ProduceStatusItemClickListener listener, View view, JoinPoint point) {
        // Item clicks trigger no action
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
