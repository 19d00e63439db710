/*
 * Carries a DetailActivity, the clicked View and a JoinPoint in its state array, and when run
 * hands them to DetailActivity.onClick_aroundBody0 so the real click body executes; it always
 * returns null.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailActivity$AjcClosure1 extends AroundClosure {
    public DetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 must match the array DetailActivity.onClick builds: activity, view,
        // join point.
        DetailActivity activity = (DetailActivity) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        DetailActivity.onClick_aroundBody0(activity, view, joinPoint);
        return null;
    }
}
