/*
 * Carries one click into PrintActivity's click body. run unpacks the state array as activity, view
 * and join point, in the order PrintActivity.onClick builds it, calls onClick_aroundBody0 and
 * returns null.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify.print;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrintActivity$AjcClosure1 extends AroundClosure {
    public PrintActivity$AjcClosure1(Object[] args) {
        super(args);
    }
    
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        PrintActivity.onClick_aroundBody0((PrintActivity) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
