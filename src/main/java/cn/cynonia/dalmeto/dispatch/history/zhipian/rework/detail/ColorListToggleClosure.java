/*
 * Packs a click listener, its view and the click's join point into AroundClosure state, so the
 * aspect advice holding it can run the listener's toggle body through run.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ColorListToggleClosure extends AroundClosure {
    public ColorListToggleClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ColorListToggleListener listener = (ColorListToggleListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        ColorListToggleListener.onClickAroundBody(listener, view, joinPoint);
        // null, because the wrapped onClick returns void.
        return null;
    }
}
