/*
 * Packs the listener, the view and the JoinPoint into an AroundClosure so SingleClickAspect can
 * run the click body. run ignores its arguments and reads the state array in exactly that order.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SizeToggleClickClosure extends AroundClosure {
    public SizeToggleClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;

        SizeToggleClickListener.onClickBody((SizeToggleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
