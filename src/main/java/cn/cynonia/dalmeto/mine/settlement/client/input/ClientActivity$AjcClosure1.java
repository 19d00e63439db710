/*
 * Wraps the activity's click body as an AspectJ around-closure: run unpacks the activity, view and
 * join point stored at construction and calls onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.mine.settlement.client.input;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientActivity$AjcClosure1 extends AroundClosure {
    public ClientActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ClientActivity.onClick_aroundBody0((ClientActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
