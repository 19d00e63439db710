/*
 * AspectJ around-closure: when SingleClickAspect proceeds, run unpacks the saved activity, view
 * and join point and calls the real click body onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian.template;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class ChoiceTemplateActivity$AjcClosure1 extends AroundClosure { 
    public ChoiceTemplateActivity$AjcClosure1(Object[] args) { 
        super(args); 
    }
    @Override
    public Object run(Object[] args) { 
        Object[] state = this.state; 
        ChoiceTemplateActivity.onClick_aroundBody0((ChoiceTemplateActivity)state[0],(View)state[1],(JoinPoint)state[2]); 
        return null; 
    }
}
