/*
 * Holds the listener, clicked view and join point in its state array and, when SingleClickAspect
 * proceeds, runs the row-click body of SizeItemClickListener with them.
 */
package cn.cynonia.dalmeto.template.size;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SizeItemClickClosure extends AroundClosure {

    public SizeItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SizeItemClickListener.onClick_aroundBody0((SizeItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
