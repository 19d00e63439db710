/*
 * Holds the arguments captured in onClick so SingleClickAspect can run the real click body later.
 */
package cn.cynonia.dalmeto.dispatch.history.tangyi.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TangyiDetailActivity$AjcClosure1 extends AroundClosure {
    public TangyiDetailActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objArray) {
        Object[] state = this.state;
        // The indexes match the array built in onClick: 0 is the activity, 1 the view and 2 the
        // join point; objArray is not read.
        TangyiDetailActivity.onClickBody((TangyiDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
