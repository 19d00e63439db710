/*
 * Carries the activity, the clicked view and the join point, so the click aspect can run the real
 * click body, onClick_aroundBody0, when it lets the call proceed.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReworkDetailActivity$AjcClosure1 extends AroundClosure {

    public ReworkDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the array given to the constructor, in the order activity, view, join point.
        Object[] objs = this.state;
        ReworkDetailActivity.onClick_aroundBody0((ReworkDetailActivity) objs[0], (View) objs[1], (JoinPoint) objs[2]);
        return null;
    }
}
