/*
 * Carries one click's listener, view and join point; when the aspect runs it, run passes that
 * stored state to ColorToggleClickListener.toggleColorList and returns null.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ColorToggleClickClosure extends AroundClosure {
    public ColorToggleClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ColorToggleClickListener.toggleColorList((ColorToggleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
