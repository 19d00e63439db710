/*
 * Holds the activity, the clicked view and the join point, so that when SingleClickAspect
 * proceeds, run passes them to AddFriendActivity.onClickBody.
 */
package cn.cynonia.dalmeto.mine.friends.addfriend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array keeps the constructor's order: activity, view, join point. The args
        // parameter is not read.
        Object[] state = this.state;
        AddFriendActivity.onClickBody((AddFriendActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
