/*
 * Holds the activity, view and join point from HistorySendFengpanActivity.onClick. When the aspect
 * proceeds, run unpacks them by index, calls onClickBody and returns null.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistorySendFengpanActivityClickClosure extends AroundClosure {
    public HistorySendFengpanActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HistorySendFengpanActivity.onClickBody((HistorySendFengpanActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
