/*
 * Toggles the nested size list of one colour row when its header is clicked, with the toggle
 * routed through SingleClickAspect. A static block builds one join-point descriptor for onClick
 * when the class loads. Each click puts this listener, the view and a new join point into a
 * ToggleClickClosure and hands it to the aspect's around advice. When that advice proceeds, the
 * closure runs onToggleClick.
 */
package cn.cynonia.dalmeto.dispatch.cishan.send;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SizeToggleClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart toggleJoinPoint = null;
    final SendColorAdapter.SubViewHolder holder;
    final SendColorAdapter adapter;

    SizeToggleClickListener(SendColorAdapter.SubViewHolder holder, SendColorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Built once per class load and shared by every listener instance.
        Factory factory = new Factory("SendColorAdapter.java", SizeToggleClickListener.class);
        toggleJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "cn.cynonia.dalmeto.dispatch.cishan.send.SizeToggleClickListener",
                        "android.view.View",
                        "view",
                        "",
                        "void"
                ),
                176
        );
    }

    // Routes the click through the single-click aspect before toggling the size list
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(SizeToggleClickListener.toggleJoinPoint, this, this, view);
            SingleClickAspect aspectInstance = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspectInstance.aroundJoinPoint(new ToggleClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    final static void onToggleClick(SizeToggleClickListener listener, View view, JoinPoint jp) {
        // isShown is false when the list or any ancestor is not visible, so a hidden list becomes
        // visible on the next click.
        if (listener.holder.rcvZhipianTemplateSize.isShown()) {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.GONE);
        } else {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
