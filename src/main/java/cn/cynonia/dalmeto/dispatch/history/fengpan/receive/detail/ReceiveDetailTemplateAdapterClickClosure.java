/*
 * Holds the listener, view and join point that ColorToggleClickListener.onClick packs. When
 * SingleClickAspect proceeds, run unpacks them in that order and calls onClickBody.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.receive.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReceiveDetailTemplateAdapterClickClosure extends AroundClosure {
    public ReceiveDetailTemplateAdapterClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ColorToggleClickListener.onClickBody((ColorToggleClickListener) state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
