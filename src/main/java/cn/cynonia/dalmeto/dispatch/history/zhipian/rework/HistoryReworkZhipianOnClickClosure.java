/*
 * Lets the single-click aspect run a delayed activity click: run unpacks activity, view and join
 * point from its state and calls onClickBody.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryReworkZhipianOnClickClosure extends AroundClosure {
	public HistoryReworkZhipianOnClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		((HistoryReworkZhipianActivity)state[0]).onClickBody((android.view.View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
