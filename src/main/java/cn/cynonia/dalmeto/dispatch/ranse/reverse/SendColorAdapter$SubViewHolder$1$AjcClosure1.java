/*
 * Carries the click listener, view and join point in its state array so that SingleClickAspect can
 * later run the size-list toggle, through run, from its around advice.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendColorAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {
    public SendColorAdapter$SubViewHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SendColorAdapter$SubViewHolder$1.onClick_aroundBody0((SendColorAdapter$SubViewHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
