/*
 * Carries a click into the around advice: run unpacks the activity, view and join point stored by
 * the constructor and calls ChoiceTemplateActivity.onClick_aroundBody0 with them, returning null.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive.template;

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
    ChoiceTemplateActivity.onClick_aroundBody0((ChoiceTemplateActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
