/*
 * Adapts the row click for SingleClickAspect's around advice.
 */
package cn.cynonia.dalmeto.dispatch.history.back.produce.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackProduceDetailTemplateAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {
    public BackProduceDetailTemplateAdapter$SubViewHolder$1$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * The state array holds the listener, the clicked view and the JoinPoint in the order onClick
     * stores them; run casts them back, calls onClick_aroundBody0, and returns null because
     * onClick returns nothing.
     */
    @Override
    public Object run(Object[] temp_objs) {
        BackProduceDetailTemplateAdapter$SubViewHolder$1.onClick_aroundBody0((BackProduceDetailTemplateAdapter$SubViewHolder$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
