/*
 * Handles a tap on a client row by handing the chosen client back to the hosting activity. onClick
 * builds a join point, wraps the real body in ClientAdapter$1$AjcClosure1 and passes it to
 * SingleClickAspect, so onClick_aroundBody0 runs only if the aspect proceeds the closure. The body
 * puts the client's id and name with objectType 2 into an Intent, sets it as the OK result of the
 * activity reached through the adapter's parentView, and finishes that activity. That context must
 * be an OutLibClientActivity for the casts to hold.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.client;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.data.bean.ClientBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClientAdapter$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by the join points of every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ClientAdapter adapter;
    final ClientBean itemBean;

    static {
        ajc$preClinit();
    }

    ClientAdapter$1(ClientAdapter adapter, ClientBean itemBean) {
        this.adapter = adapter;
        this.itemBean = itemBean;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ClientAdapter.java", ClientAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.product.outlib.client.ClientAdapter$1", "android.view.View", "view", "", "void"), 70);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            singleClickAspect.aroundJoinPoint(new ClientAdapter$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClick_aroundBody0(ClientAdapter$1 listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent();
        // The bean was captured when the row was bound. Client rows send objectType 2, while
        // factory rows send 1.
        intent.putExtra("objectId", listener.itemBean.id);
        intent.putExtra("objectType", 2);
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
