/*
 * Holds the activity, clicked view and join point in its state array and, when SingleClickAspect
 * proceeds, runs the activity's static click body with them.
 */
package cn.cynonia.dalmeto.template.size;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TemplateSizeClickClosure extends AroundClosure {

    public TemplateSizeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        TemplateSizeActivity.onClick_aroundBody0((TemplateSizeActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
