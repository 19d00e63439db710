/*
 * Packs the arguments for SingleClickAspect's around advice on ClientAdapter$1.onClick; run
 * unpacks the listener, view and join point from state and calls the click body.
 */
package cn.cynonia.dalmeto.mine.clients.client;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientAdapter$1$AjcClosure1 extends AroundClosure {
	public ClientAdapter$1$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = ((Object[])this.state);
		ClientAdapter$1.onClick_aroundBody0((ClientAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
