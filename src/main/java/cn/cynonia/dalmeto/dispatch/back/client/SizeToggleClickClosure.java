/*
 * Carries the listener, the clicked view and the join point into SingleClickAspect, and run calls
 * SizeToggleClickListener.onClickAround with them.
 */
package cn.cynonia.dalmeto.dispatch.back.client;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SizeToggleClickClosure extends AroundClosure {
    public SizeToggleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes match the array built in SizeToggleClickListener.onClick.
        SizeToggleClickListener.onClickAround(((SizeToggleClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
