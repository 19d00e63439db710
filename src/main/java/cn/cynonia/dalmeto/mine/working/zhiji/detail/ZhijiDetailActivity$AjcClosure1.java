/*
 * Wraps the stored activity, view and join point in an AspectJ around closure, so
 * SingleClickAspect can run the real click body, onClick_aroundBody0, through run().
 */
package cn.cynonia.dalmeto.mine.working.zhiji.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZhijiDetailActivity$AjcClosure1 extends AroundClosure { 
public ZhijiDetailActivity$AjcClosure1(Object[] args) { 
	super(args); 
}

@Override
public Object run(Object[] args) {
	Object[] state = (Object[]) this.state;
	ZhijiDetailActivity.onClick_aroundBody0((ZhijiDetailActivity)state[0],(View)state[1],(JoinPoint)state[2]);	return null;
}
}
