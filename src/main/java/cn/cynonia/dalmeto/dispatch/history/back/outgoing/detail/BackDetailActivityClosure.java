/*
 * Carries the state packed by BackDetailActivity.onClick so the aspect can later run the real
 * click handler. run unpacks the activity, view and join point and calls onClickAround.
 */
package cn.cynonia.dalmeto.dispatch.history.back.outgoing.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 该类为{@link BackDetailActivity#onClick(View)}方法中调用{@link BackDetailActivity#onClickAround(View, JoinPoint)}方法的代理类。
 */
public class BackDetailActivityClosure extends AroundClosure {

    public BackDetailActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackDetailActivity target = (BackDetailActivity) state[0];
        org.aspectj.lang.JoinPoint joinPoint = (JoinPoint) state[2];
        target.onClickAround((android.view.View) state[1], joinPoint);
        // onClickAround returns void, so the closure yields null.
        return null;
    }
}
