/*
 * Wraps a pending onClick call so SingleClickAspect's around advice can run it. run unpacks the
 * activity, view and join point, then calls the real click body.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.send.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendDetailActivity$AjcClosure1 extends AroundClosure {
    public SendDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        // The order must match the array built in SendDetailActivity.onClick: activity, view, join
        // point.
        Object[] state = this.state;
        SendDetailActivity activity = (SendDetailActivity) state[0];
        View v = (View) state[1];
        JoinPoint point = (JoinPoint) state[2];
        SendDetailActivity.onClick_aroundBody0(activity, v, point);
        return null;
    }
}
