/*
 * Carries the activity, the clicked view and the join point from AddDescriptionActivity.onClick
 * into SingleClickAspect's around advice. When the advice proceeds, run unpacks them in the order
 * they were packed and calls onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.template.description;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddDescriptionActivity$AjcClosure1 extends AroundClosure {
  public AddDescriptionActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[])getState();
    {
      AddDescriptionActivity ajc$this = (AddDescriptionActivity)state[0];
      View v = (View)state[1];
      JoinPoint thisJoinPoint = (JoinPoint)state[2];
      AddDescriptionActivity.onClick_aroundBody0(ajc$this, v, thisJoinPoint);
    }
    return null;
  }
}
