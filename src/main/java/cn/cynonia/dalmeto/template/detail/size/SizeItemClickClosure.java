/*
 * Closure handed to SingleClickAspect; when the aspect lets a click proceed, it runs
 * SizeItemClickListener's click body with the stored listener, view and join point.
 */
package cn.cynonia.dalmeto.template.detail.size;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SizeItemClickClosure extends AroundClosure {

    public SizeItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds, in order, the listener, the view and the join point from the array given to
        // the constructor.
        SizeItemClickListener.onClick_aroundBody0((SizeItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
