/*
 * Opens the factory-detail route for one FactoryBean when its row is tapped, with the tap routed
 * through SingleClickAspect. onClick packs itself, the view and a join point built from the static
 * clickJoinPoint into an AdapterItemClickClosure and gives it to the aspect's aroundJoinPoint. The
 * closure's run calls handleClick, so navigation happens only when the aspect invokes the closure.
 * clickJoinPoint is filled once by the static initializer before any click can arrive.
 */
package cn.cynonia.dalmeto.mine.factory.teamwork;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.data.bean.FactoryBean;

import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AdapterItemClickListener implements View.OnClickListener {
    final TeamworkFactoryAdapter adapter;
    final FactoryBean itemBean;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes an execution of onClick that takes a View and returns void; every click reuses
        // this static part and only adds this instance and the view.
        Factory factory = new Factory("TeamworkFactoryAdapter.java", AdapterItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.factory.teamwork.TeamworkFactoryAdapter$1", "android.view.View", "view", "", "void"), 103);
    }

    AdapterItemClickListener(TeamworkFactoryAdapter adapter, FactoryBean itemBean) {
        this.adapter = adapter;
        this.itemBean = itemBean;
    }

    static final void handleClick(AdapterItemClickListener inst, View view, JoinPoint joinPoint) {
        // The bean captured when the row was bound is passed as the "bean" extra, so the detail
        // screen gets the row's own data.
        ARouter.getInstance().build("/shell/factory-detail")
                .withObject("bean", inst.itemBean)
                .navigation();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundJoinPoint(new AdapterItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the caught Throwable as is; T is inferred as an unchecked type at the call, so
     * checked exceptions pass undeclared and this never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
