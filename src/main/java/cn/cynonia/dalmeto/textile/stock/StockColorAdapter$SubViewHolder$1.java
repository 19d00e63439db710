/*
 * Click listener on a colour row's size header that shows or hides that row's size list. Each
 * click builds a join point from the static part prepared at class load. It then hands a closure
 * to SingleClickAspect, which decides whether onClick_aroundBody0 runs.
 */
package cn.cynonia.dalmeto.textile.stock;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StockColorAdapter$SubViewHolder$1 implements View.OnClickListener {
    final StockColorAdapter.SubViewHolder holder;
    final StockColorAdapter adapter;

    StockColorAdapter$SubViewHolder$1(final StockColorAdapter.SubViewHolder holder, final StockColorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Visibility flips on isShown(), which also checks ancestors. A list set visible but sitting
     * inside a hidden parent counts as not shown, so it is set to VISIBLE again.
     */
    static final void onClick_aroundBody0(StockColorAdapter$SubViewHolder$1 listener, android.view.View view, JoinPoint joinPoint) {
        if (listener.holder.rcvTextileTemplateSize.isShown()) {
            listener.holder.rcvTextileTemplateSize.setVisibility(View.GONE);
        } else {
            listener.holder.rcvTextileTemplateSize.setVisibility(View.VISIBLE);
        }
    }

    // 点击先经 SingleClickAspect 过滤，再执行 onClick_aroundBody0
    @Override
    @SingleClick
    public void onClick(android.view.View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new StockColorAdapter$SubViewHolder$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable as it is; the unchecked cast to T lets checked exceptions
     * escape without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared after onClick but assigned in the static block below, which runs at class
     * initialisation before any instance can be clicked.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    static {
        ajc$preClinit();

    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("StockColorAdapter.java", StockColorAdapter$SubViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.textile.stock.StockColorAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 138);
    }
}
