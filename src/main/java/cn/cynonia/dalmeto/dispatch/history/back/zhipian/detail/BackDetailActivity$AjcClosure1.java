/*
 * Holds the activity, the clicked view and the join point for one onClick call. When
 * SingleClickAspect proceeds, it unpacks them in that order and runs the real click body,
 * onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackDetailActivity$AjcClosure1 extends AroundClosure {
    public BackDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = (Object[]) this.state;
        BackDetailActivity activity = (BackDetailActivity) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        BackDetailActivity.onClick_aroundBody0(activity, view, joinPoint);
        return null;
    }
}
