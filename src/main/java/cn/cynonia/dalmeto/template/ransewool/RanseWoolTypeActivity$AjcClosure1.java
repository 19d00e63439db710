/*
 * Closure that SingleClickAspect runs for RanseWoolTypeActivity.onClick. run unpacks the activity,
 * view and join point from its state, calls onClick_aroundBody0 and returns null.
 */
package cn.cynonia.dalmeto.template.ransewool;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RanseWoolTypeActivity$AjcClosure1 extends AroundClosure {

  public RanseWoolTypeActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (this.state);
    RanseWoolTypeActivity.onClick_aroundBody0(
        (RanseWoolTypeActivity)state[0], (View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
