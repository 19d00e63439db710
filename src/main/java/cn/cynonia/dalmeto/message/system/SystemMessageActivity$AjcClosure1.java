/*
 * Holds the activity, the clicked view and the join point in its state array and, when
 * SingleClickAspect proceeds, passes them in that order to
 * SystemMessageActivity.onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.message.system;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SystemMessageActivity$AjcClosure1 extends AroundClosure { 
public SystemMessageActivity$AjcClosure1(Object[] args) { super(args); }
@Override
public Object run(Object[] args) { Object[] state = this.state;
SystemMessageActivity.onClick_aroundBody0((SystemMessageActivity) state[0],(View)state[1], (JoinPoint)state[2]); return null;}
}
