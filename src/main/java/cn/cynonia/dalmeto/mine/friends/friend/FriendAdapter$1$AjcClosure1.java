/*
 * Runs a row's real click body once SingleClickAspect lets the click through, unpacking the
 * listener, view and join point in the order FriendAdapter$1.onClick stored them.
 */
package cn.cynonia.dalmeto.mine.friends.friend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FriendAdapter$1$AjcClosure1 extends AroundClosure {
	public FriendAdapter$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		FriendAdapter$1.onClick_aroundBody0((FriendAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
