/*
 * Runs the body of ItemClickListener.onClick when the SingleClick aspect proceeds, taking its
 * arguments from the state array built in onClick.
 */
package cn.cynonia.dalmeto.template.choicefriend;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
	public ItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
	Object[] state = this.state;
    // The indexes match the array built in onClick: 0 is the listener, 1 the view, 2 the join
    // point.
    JoinPoint joinPoint = (JoinPoint) state[2];
    ItemClickListener.handleClick((ItemClickListener) state[0], (View) state[1], joinPoint);
    return null;
   }
}
