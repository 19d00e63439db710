/*
 * Runs ColorToggleClickListener's color toggle from the state captured when the closure was built:
 * the listener, the clicked view and the join point, in that order.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ColorToggleClickClosure extends AroundClosure {
    public ColorToggleClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        ColorToggleClickListener.toggleColorVisibility((ColorToggleClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
