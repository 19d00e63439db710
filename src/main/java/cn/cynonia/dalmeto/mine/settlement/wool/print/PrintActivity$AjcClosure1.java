/*
 * Wraps the PrintActivity click body so SingleClickAspect can run it: state holds the activity,
 * the clicked view and the join point, which run passes to onClick_aroundBody0 before returning
 * null.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.print;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrintActivity$AjcClosure1 extends AroundClosure {
    public PrintActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        PrintActivity.onClick_aroundBody0((PrintActivity)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
