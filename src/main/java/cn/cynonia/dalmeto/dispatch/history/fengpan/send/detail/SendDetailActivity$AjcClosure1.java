/*
 * Wraps the click body so SingleClickAspect can run it. The state array holds the activity, the
 * clicked view and the join point, and run passes them to onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendDetailActivity$AjcClosure1 extends AroundClosure {
	public SendDetailActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		SendDetailActivity ajc$this = (SendDetailActivity) state[0];
		SendDetailActivity.onClick_aroundBody0(ajc$this, (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
