/*
 * Handles a tap on a factory row by handing the chosen factory back to the hosting activity.
 * onClick builds a join point, wraps the real body in FactoryAdapter$1$AjcClosure1 and passes it
 * to SingleClickAspect, so onClick_aroundBody0 runs only if the aspect proceeds the closure. The
 * body puts the factory's id and name with objectType 1 into an Intent, sets it as the OK result
 * of the activity reached through the adapter's parentView, and finishes that activity. That
 * context must be an OutLibClientActivity for the casts to hold.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.client;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.data.bean.FactoryBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FactoryAdapter$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by the join points of every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FactoryAdapter adapter;
    final FactoryBean itemBean;

    static {
        ajc$preClinit();
    }

    FactoryAdapter$1(FactoryAdapter adapter, FactoryBean itemBean) {
        this.adapter = adapter;
        this.itemBean = itemBean;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FactoryAdapter.java", FactoryAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.product.outlib.client.FactoryAdapter$1", "android.view.View", "view", "", "void"), 104);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            singleClickAspect.aroundJoinPoint(new FactoryAdapter$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClick_aroundBody0(FactoryAdapter$1 listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.putExtra("objectId", listener.itemBean.id);
        intent.putExtra("objectType", 1);
        intent.putExtra("objectName", listener.itemBean.name);
        ((OutLibClientActivity) listener.adapter.parentView.getContext()).setResult(Activity.RESULT_OK, intent);
        ((OutLibClientActivity) listener.adapter.parentView.getContext()).finish();
    }

    // Rethrows any throwable from the aspect without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
