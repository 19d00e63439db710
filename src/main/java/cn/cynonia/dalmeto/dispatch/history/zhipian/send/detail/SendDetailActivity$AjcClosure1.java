/*
 * Holds one click's state so the click aspect can run SendDetailActivity's real click body when
 * its around advice proceeds.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendDetailActivity$AjcClosure1 extends AroundClosure {
    public SendDetailActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // These indexes match the array built in SendDetailActivity.onClick: activity, clicked
        // view, join point.
        Object[] closureState = this.state;
        SendDetailActivity.onClick_aroundBody0((SendDetailActivity) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
