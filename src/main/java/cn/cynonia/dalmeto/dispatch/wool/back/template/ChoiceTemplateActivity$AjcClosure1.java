/*
 * Holds the activity, the clicked view and its join point as state for SingleClickAspect; run
 * passes them to ChoiceTemplateActivity.onClick_aroundBody0 and returns null.
 */
package cn.cynonia.dalmeto.dispatch.wool.back.template;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoiceTemplateActivity$AjcClosure1 extends AroundClosure {
   public ChoiceTemplateActivity$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ChoiceTemplateActivity.onClick_aroundBody0((ChoiceTemplateActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
