/*
 * Lets the single-click aspect run the activity's click body later: run unpacks the state array as
 * activity, view and join point, in that order, and calls onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive.print;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrintActivity$AjcClosure1 extends AroundClosure {
    public PrintActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrintActivity.onClick_aroundBody0((PrintActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
