/*
 * Holds the arguments of one onClick call so SingleClickAspect can run the real click body. run
 * reads the activity, view and join point from the state array given to the constructor, passes
 * them to onClick_aroundBody0 and returns null.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.template;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class ChoiceTemplateActivity$AjcClosure1 extends AroundClosure
 {
    
    public ChoiceTemplateActivity$AjcClosure1(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ChoiceTemplateActivity.onClick_aroundBody0((ChoiceTemplateActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
