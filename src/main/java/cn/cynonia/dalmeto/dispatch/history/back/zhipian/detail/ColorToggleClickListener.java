/*
 * Shows or hides a template row's color list when its count text is clicked, sending each click
 * through SingleClickAspect. onClick builds a join point from the static part made once at class
 * load. It wraps the listener, view and join point in a ColorToggleClickClosure and passes that to
 * the aspect's around advice. The closure's run then calls toggleColorVisibility with that same
 * state.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ColorToggleClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * 初始化切点
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SendDetailTemplateAdapter.java", ColorToggleClickListener.class);


        // Describes the intercepted method as a public void onClick(View), for the join points
        // built in onClick.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.back.zhipian.detail.SendDetailTemplateAdapter$SubViewHolder$2", "android.view.View", "view", "", "void"), 244);

    }

    final SendDetailTemplateAdapter.SubViewHolder subViewHolder;

    /**
     * 构造方法
     */
    ColorToggleClickListener(SendDetailTemplateAdapter.SubViewHolder subViewHolder) {
        this.subViewHolder = subViewHolder;
    }

    static final void toggleColorVisibility(ColorToggleClickListener listener, View view, JoinPoint joinPoint) {
        // isShown is false when the list or any ancestor is hidden, so a GONE list becomes VISIBLE
        // and a shown one becomes GONE.
        if (listener.subViewHolder.rcvZhipianTemplateColor.isShown()) {
            listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.GONE);
        } else {
            listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击事件经由防重复点击切面执行
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] argsArray = new Object[]{this, view, joinPoint};
            singleClickAspect.aroundJoinPoint(new ColorToggleClickClosure(argsArray).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows any Throwable from the advice unchecked, since onClick cannot declare checked
     * exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
