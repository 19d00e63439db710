/*
 * Carries the arguments of one PrintActivity click into SingleClickAspect's around advice; when
 * the advice proceeds, run unpacks them and calls the click body.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send.print;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrintActivity$AjcClosure1 extends AroundClosure {
    public PrintActivity$AjcClosure1(Object[] os) {
        super(os);
    }

    public Object run(Object[] os) {
        Object[] state = this.state;
        // The casts depend on the order activity, view, join point that PrintActivity.onClick uses
        // when it builds the state array.
        PrintActivity.onClick_aroundBody0((PrintActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
