/*
 * Carries one onClick call of ChoiceTemplateActivity into SingleClickAspect, which calls run to
 * perform the real click handling.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send.template;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoiceTemplateActivity$AjcClosure1 extends AroundClosure {
	public ChoiceTemplateActivity$AjcClosure1(Object[] args) {
		super(args);
	}
	
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		{
			// These indexes match the array {activity, view, joinPoint} that onClick builds, so
			// changing the order on either side breaks the casts.
			View v = (View) state[1];
			ChoiceTemplateActivity activity = (ChoiceTemplateActivity) state[0];
			JoinPoint joinPoint = (JoinPoint) state[2];
			ChoiceTemplateActivity.onClick_aroundBody0(activity, v, joinPoint);
		}
		// Returns null because the handled method is void.
		return null;
	}
}
