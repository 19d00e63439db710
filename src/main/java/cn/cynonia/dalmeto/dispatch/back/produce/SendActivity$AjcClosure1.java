/*
 * Wraps the captured activity, view and join point so SingleClickAspect can invoke the real click
 * body through run, which unpacks that state array and returns null.
 */
package cn.cynonia.dalmeto.dispatch.back.produce;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendActivity$AjcClosure1 extends AroundClosure {
    public SendActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SendActivity.onClick_aroundBody0((SendActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
