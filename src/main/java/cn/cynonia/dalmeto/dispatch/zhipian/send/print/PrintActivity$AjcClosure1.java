/*
 * Carries one onClick call's arguments so SingleClickAspect can later run
 * PrintActivity.onClickBody through run.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send.print;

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
        // These indices must match the {activity, view, joinPoint} array built in onClick.
        PrintActivity.onClickBody((PrintActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
