/*
 * Carries the activity, the clicked view and the join point to SingleClickAspect, and when run
 * passes them in that order to HandleActivity.onClick_aroundBody0, returning null.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.handle;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HandleClickClosure extends AroundClosure {
	public HandleClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		HandleActivity.onClick_aroundBody0((HandleActivity)state[0], (android.view.View)state[1],(JoinPoint) state[2]);
		return null;
	}
}
