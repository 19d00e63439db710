package cn.cynonia.dalmeto.dispatch;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries onClick's state to SingleClickAspect. state holds fragment, view and join point, in that
 * order.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores args and reads the state captured at construction. It returns null because
        // onClick is void.
        DispatchFragment fragment = (DispatchFragment)this.state[0];
        View view = (View)this.state[1];
        JoinPoint point = (JoinPoint)this.state[2];
        DispatchFragment.onClickBody(fragment, view, point);
        return null;
    }
}
