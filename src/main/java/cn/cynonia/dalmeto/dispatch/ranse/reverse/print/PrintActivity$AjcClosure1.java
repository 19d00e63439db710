/*
 * Holds the activity, view and join point in state so the click aspect can run onClick_aroundBody0
 * later; run always returns null.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse.print;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrintActivity$AjcClosure1 extends AroundClosure {
    public PrintActivity$AjcClosure1(Object[] args) { 
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;

        PrintActivity.onClick_aroundBody0 (( PrintActivity )state[0], ( View )state[1], ( JoinPoint )state[2]);
        return null;
    }
}
