/*
 * Carries the detail activity, the clicked view and the join point as closure state; run unpacks
 * them in that order into onClick_aroundBody0 and returns null since the body is void.
 */
package cn.cynonia.dalmeto.mine.working.tangyi.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TangyiDetailActivity$AjcClosure1 extends AroundClosure {
    public TangyiDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TangyiDetailActivity.onClick_aroundBody0((TangyiDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
