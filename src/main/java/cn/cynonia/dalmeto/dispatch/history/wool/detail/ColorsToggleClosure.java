/*
 * Carries the listener, clicked view and join point so around advice can proceed into
 * ColorsToggleListener.toggleColors.
 */
package cn.cynonia.dalmeto.dispatch.history.wool.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ColorsToggleClosure extends AroundClosure {
    public ColorsToggleClosure (Object[] args) {
        super (args);
    }

    @Override
    public Object run (Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in ColorsToggleListener.onClick: listener,
        // view, join point.
        ColorsToggleListener.toggleColors((ColorsToggleListener)  state[0], (View)  state[1], (JoinPoint) state[2]);
        return null;
    }
}
