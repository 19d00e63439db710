/*
 * Runs the count label's click body for the AspectJ around advice by unpacking the state array
 * that the listener packs.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendDetailTemplateAdapter$SubViewHolder$2$AjcClosure1 extends AroundClosure {

	public SendDetailTemplateAdapter$SubViewHolder$2$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The slots must keep the order the listener uses: listener, view, join point.
		SendDetailTemplateAdapter$SubViewHolder$2.onClick_aroundBody0((SendDetailTemplateAdapter$SubViewHolder$2) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
