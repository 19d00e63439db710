/*
 * Lets SingleClickAspect run the size-toggle click body as an AroundClosure. run unpacks the
 * listener, view and join point held in state, calls onClick_aroundBody0 and returns null.
 */
package cn.cynonia.dalmeto.dispatch.back.rework;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReworkColorsAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {

    public ReworkColorsAdapter$SubViewHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReworkColorsAdapter$SubViewHolder$1.onClick_aroundBody0((ReworkColorsAdapter$SubViewHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
