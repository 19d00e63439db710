/*
 * Wraps the click listener's body in an AspectJ around closure, so SingleClickAspect can choose
 * whether to run it; run reads listener, view and join point back from the state array.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendColorAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {
    public SendColorAdapter$SubViewHolder$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] temp = this.state;
        SendColorAdapter$SubViewHolder$1.onClick_aroundBody0((SendColorAdapter$SubViewHolder$1) temp[0], (View) temp[1], (JoinPoint) temp[2]);
        return null;
    }
}
