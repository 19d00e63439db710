/*
 * Carries the click-handling body of ChoiceTemplateActivity.onClick so SingleClickAspect can run
 * it later. The activity, the clicked view and the join point are stored in that order in the
 * closure state and unpacked by run.
 */
package cn.cynonia.dalmeto.dispatch.back.rework.template;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoiceTemplateActivity$AjcClosure1 extends AroundClosure {
    public ChoiceTemplateActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChoiceTemplateActivity.onClick_aroundBody0(
                (ChoiceTemplateActivity) state[0],
                (View) state[1],
                (JoinPoint) state[2]
        );
        return null;
    }
}
