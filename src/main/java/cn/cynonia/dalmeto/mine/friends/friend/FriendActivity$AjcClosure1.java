/*
 * Runs FriendActivity's click body when SingleClickAspect lets a click through; run unpacks the
 * activity, view and join point stored at construction and passes them to onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.mine.friends.friend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FriendActivity$AjcClosure1 extends AroundClosure {
	public FriendActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		FriendActivity.onClick_aroundBody0((FriendActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
