/*
 * Holds the activity, the clicked view and its join point in the closure's state, and when the
 * SingleClick around advice proceeds, run forwards them to the activity's static onClickBody.
 */
package cn.cynonia.dalmeto.dispatch.history.product.outlib;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryOutlibActivity$AjcClosure1 extends AroundClosure {
    public HistoryOutlibActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        //点击事件调用，调用目标方法
        HistoryOutlibActivity.onClickBody((HistoryOutlibActivity)this.state[0], (View)this.state[1],
                (JoinPoint)this.state[2]);
        return null;
    }
}
