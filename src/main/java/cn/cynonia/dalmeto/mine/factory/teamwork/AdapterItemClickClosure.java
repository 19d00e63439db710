/*
 * Adapts an item-row click to SingleClickAspect's around advice: state holds the listener, the
 * clicked view and the join point, and run passes them to AdapterItemClickListener.handleClick,
 * returning null.
 */
package cn.cynonia.dalmeto.mine.factory.teamwork;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdapterItemClickClosure extends AroundClosure {
    public AdapterItemClickClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdapterItemClickListener inst = (AdapterItemClickListener) state[0];
        AdapterItemClickListener.handleClick(inst, (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
