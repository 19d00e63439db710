/*
 * Wraps the click body of ChoiceTemplateActivity as an around-advice closure, so SingleClickAspect
 * can run it.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng.template;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoiceTemplateActivity$AjcClosure1 extends AroundClosure {
  public ChoiceTemplateActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // state holds the activity, the clicked view and the join point, in the order the activity's
    // onClick packs them. The body returns nothing, so run returns null.
    Object[] state = this.state;
    ChoiceTemplateActivity.onClick_aroundBody0((ChoiceTemplateActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
