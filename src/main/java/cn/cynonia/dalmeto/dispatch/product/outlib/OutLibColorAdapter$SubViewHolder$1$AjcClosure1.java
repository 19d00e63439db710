/*
 * Carries the click listener, the clicked view and the join point into the around advice; when the
 * advice proceeds, run unpacks them in that order and calls the click body.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OutLibColorAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {
    public OutLibColorAdapter$SubViewHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OutLibColorAdapter$SubViewHolder$1.onClick_aroundBody0((OutLibColorAdapter$SubViewHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
