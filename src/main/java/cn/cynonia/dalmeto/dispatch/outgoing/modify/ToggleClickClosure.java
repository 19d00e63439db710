/*
 * Runs the size-toggle click body when the SingleClick advice proceeds. The state array keeps the
 * order listener, view, join point from SizeToggleListener.onClick. run returns null because
 * onClick returns nothing.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToggleClickClosure extends AroundClosure {
    public ToggleClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SizeToggleListener listener = (SizeToggleListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        SizeToggleListener.onClickBody(listener,view,joinPoint);
        return null;
    }
}
