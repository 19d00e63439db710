/*
 * Carries the listener, the clicked view and the join point to SingleClickAspect, and when run
 * passes them in that order to ToggleSizeClickListener.onClick_aroundBody0, then returns null
 * because the body returns nothing.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.handle;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToggleSizeClickListener$AjcClosure1 extends AroundClosure {
	public ToggleSizeClickListener$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		ToggleSizeClickListener.onClick_aroundBody0((cn.cynonia.dalmeto.dispatch.weihuo.handle.ToggleSizeClickListener)state[0],(android.view.View)state[1],(JoinPoint) state[2]);
		return null;
	}
}
