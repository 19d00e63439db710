/*
 * Carries the arguments of ChoiceFriendActivity.onClick so that SingleClickAspect can run the real
 * click body later. run unpacks the activity, the clicked View and the JoinPoint from state, in
 * the order onClick stored them, then calls onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.template.choicefriend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoiceFriendActivity$AjcClosure1 extends AroundClosure {
    public ChoiceFriendActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChoiceFriendActivity activity = (ChoiceFriendActivity) state[0];
        View v = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        ChoiceFriendActivity.onClick_aroundBody0(activity, v, joinPoint);
        return null;
    }
}
