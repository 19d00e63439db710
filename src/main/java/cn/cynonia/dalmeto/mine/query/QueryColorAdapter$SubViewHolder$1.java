/*
 * Handles a tap on a color row's size header. Rather than running its body directly, onClick
 * builds a join point and hands SingleClickAspect a closure, so the aspect decides whether
 * onClick_aroundBody0 runs. That body switches the row's size list between shown and gone. The
 * static initializer fills ajc$tjp_0 once when the class loads, before onClick can read it.
 */
package cn.cynonia.dalmeto.mine.query;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;

class QueryColorAdapter$SubViewHolder$1 implements View.OnClickListener {

    final QueryColorAdapter.SubViewHolder holder;
    final QueryColorAdapter adapter;

    QueryColorAdapter$SubViewHolder$1(QueryColorAdapter.SubViewHolder holder, QueryColorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Hides the size list when it is shown and shows it otherwise. isShown is also false when an
     * ancestor is hidden, so that case opens the list.
     */
    static final void onClick_aroundBody0(QueryColorAdapter$SubViewHolder$1 listener, View view, JoinPoint jp) {
        if (listener.holder.rcvZhipianTemplateSize.isShown()) {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.GONE);
        } else {
            listener.holder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
        }
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("QueryColorAdapter.java", QueryColorAdapter$SubViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.query.QueryColorAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 176);
    }

    static {
        ajc$preClinit();
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            final JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure's array order of this, view and join point is the order its run method
            // reads them back.
            aspect.aroundJoinPoint(new QueryColorAdapter$SubViewHolder$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //不经检查地重新抛出异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable, checked ones included, leaves
        // onClick unchanged with no throws clause needed.
        throw (T) thrown;
    }
}
