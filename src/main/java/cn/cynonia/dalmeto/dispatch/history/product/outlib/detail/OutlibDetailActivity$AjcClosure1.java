/*
 * Keeps the activity, the clicked view and the join point as state. When the click aspect
 * proceeds, run passes them to the activity's onClick_aroundBody0, which does the real work.
 */
package cn.cynonia.dalmeto.dispatch.history.product.outlib.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OutlibDetailActivity$AjcClosure1 extends AroundClosure {
    public OutlibDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OutlibDetailActivity.onClick_aroundBody0((OutlibDetailActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
