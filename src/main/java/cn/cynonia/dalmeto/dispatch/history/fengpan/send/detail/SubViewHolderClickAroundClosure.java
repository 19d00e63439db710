/*
 * Wraps the single-click aspect's around advice: run takes the listener, the clicked view and the
 * join point from state and calls SubViewHolderClickListener.onClickBody.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubViewHolderClickAroundClosure extends AroundClosure {
    public SubViewHolderClickAroundClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state must hold the listener, the view and the join point in that order, as onClick
        // builds it.
        Object[] closureState = this.state;
        SubViewHolderClickListener.onClickBody((SubViewHolderClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
