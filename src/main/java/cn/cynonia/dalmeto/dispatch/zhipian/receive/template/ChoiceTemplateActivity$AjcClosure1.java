/*
 * Holds the arguments of one onClick call so SingleClickAspect can run the real click body later.
 * run unpacks state as activity, view and join point, in that order, and returns null.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive.template;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoiceTemplateActivity$AjcClosure1 extends AroundClosure {
    public ChoiceTemplateActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ChoiceTemplateActivity.onClick_aroundBody0((ChoiceTemplateActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
