/*
 * Wraps the click body so SingleClickAspect can decide whether to run it, by unpacking the
 * activity, view and join point and calling onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse.detail;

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
        // The slots must match the order of the array built in SendDetailActivity.onClick:
        // activity, view, join point.
        SendDetailActivity.onClick_aroundBody0((SendDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
