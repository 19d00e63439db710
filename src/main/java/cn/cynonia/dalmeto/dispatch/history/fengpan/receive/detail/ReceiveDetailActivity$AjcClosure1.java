/*
 * Holds the activity, view and join point given at construction, and replays the activity's click
 * body when SingleClickAspect lets the wrapped click proceed.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.receive.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReceiveDetailActivity$AjcClosure1 extends AroundClosure {
    public ReceiveDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        // The state parameter is ignored; the three values come from the array captured in the
        // constructor, in the order that onClick builds it.
        ReceiveDetailActivity.onClick_aroundBody0((ReceiveDetailActivity)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
