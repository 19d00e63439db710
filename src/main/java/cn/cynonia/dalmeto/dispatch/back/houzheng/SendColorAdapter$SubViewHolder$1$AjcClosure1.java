/*
 * Unpacks the click state for the AspectJ around advice: state holds the listener, the clicked
 * view and the join point, and run passes them, in that order, to onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendColorAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {

public SendColorAdapter$SubViewHolder$1$AjcClosure1 (Object[] args) {
	super(args);
}

@Override
public Object run(Object[] args) {
	Object[] state = this.state;
	SendColorAdapter$SubViewHolder$1.onClick_aroundBody0((SendColorAdapter$SubViewHolder$1)state[0],(View)state[1],(JoinPoint)state[2]);
	return null;
}

}
