/*
 * Holds the client row's click body as an AspectJ around-closure. Its state carries the listener,
 * the clicked view and the join point in that order, and run passes all three to
 * onClick_aroundBody0 and returns null.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.client;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientAdapter$1$AjcClosure1 extends AroundClosure {
    public ClientAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClientAdapter$1.onClick_aroundBody0((ClientAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
