/*
 * Packs the activity, clicked view and join point so that SendActivity.handleClick can be called
 * with them later, when the single-click aspect proceeds; it always returns null.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendActivity$AjcClosure1 extends AroundClosure {
    public SendActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] objs = this.state;
        SendActivity.handleClick((SendActivity) objs[0], (View) objs[1], (JoinPoint) objs[2]);
        return null;
    }
}
