/*
 * Holds the activity, the clicked view and the join point built in onClick, and runs
 * onClick_aroundBody0 with them when SingleClickAspect lets the click proceed.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse.template;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoiceTemplateActivity$AjcClosure1 extends AroundClosure {

    public ChoiceTemplateActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ChoiceTemplateActivity.onClick_aroundBody0((ChoiceTemplateActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }

}
