/*
 * Carries the listener, view and join point into the aspect and, when run, calls
 * SizeToggleClickListener.onToggleClick with them in that order, returning null because the toggle
 * has no result.
 */
package cn.cynonia.dalmeto.dispatch.cishan.send;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToggleClickClosure extends AroundClosure {
    public ToggleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SizeToggleClickListener.onToggleClick((SizeToggleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
