/*
 * An AspectJ around closure that keeps the listener, the clicked view and the join point in its
 * state array; run passes them in that order to FlySizeOnClickListener.onClickAroundBody and
 * returns null because onClick is void.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlySizeOnClickListenerAjcClosure1 extends AroundClosure {
    public FlySizeOnClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FlySizeOnClickListener.onClickAroundBody(
                ((FlySizeOnClickListener) state[0]),
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
