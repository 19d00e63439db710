/*
 * Packs the arguments for SingleClickAspect's around advice on ClientActivity.onClick; run unpacks
 * the activity, view and join point from state and calls the click body.
 */
package cn.cynonia.dalmeto.mine.clients.client;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientActivity$AjcClosure1 extends AroundClosure {
	public ClientActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = ((Object[])this.state);
		ClientActivity.onClick_aroundBody0((ClientActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
