/*
 * Lets the single-click aspect run a delayed click on a template row: run unpacks listener, view
 * and join point from the state array and calls onClickBody.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.receive.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReceiveDetailClickClosure extends AroundClosure {
	public ReceiveDetailClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		ReceiveDetailClickListener.onClickBody((ReceiveDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
