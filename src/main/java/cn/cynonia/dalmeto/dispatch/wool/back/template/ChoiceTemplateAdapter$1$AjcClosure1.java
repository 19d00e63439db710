/*
 * Carries the row listener, the clicked view and its join point for SingleClickAspect; run hands
 * them to ChoiceTemplateAdapter$1.onClick_aroundBody0 and always returns null.
 */
package cn.cynonia.dalmeto.dispatch.wool.back.template;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoiceTemplateAdapter$1$AjcClosure1 extends AroundClosure {
   public ChoiceTemplateAdapter$1$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ChoiceTemplateAdapter$1.onClick_aroundBody0((ChoiceTemplateAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
