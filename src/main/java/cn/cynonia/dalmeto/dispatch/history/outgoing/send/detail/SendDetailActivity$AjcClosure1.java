/*
 * Around-advice closure whose run method unpacks the activity, the clicked view and the join point
 * from its state array, then calls SendDetailActivity.onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.send.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendDetailActivity$AjcClosure1 extends AroundClosure {
    public SendDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts must follow the order of the state array built in SendDetailActivity.onClick.
        SendDetailActivity.onClick_aroundBody0((SendDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
