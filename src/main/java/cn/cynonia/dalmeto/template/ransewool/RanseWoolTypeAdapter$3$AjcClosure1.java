/*
 * Closure that SingleClickAspect runs for RanseWoolTypeAdapter$3.onClick. run unpacks the
 * listener, view and join point from its state and calls onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.template.ransewool;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RanseWoolTypeAdapter$3$AjcClosure1 extends AroundClosure {

  public RanseWoolTypeAdapter$3$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (this.state);
    RanseWoolTypeAdapter$3.onClick_aroundBody0(
        (RanseWoolTypeAdapter$3) state[0], (View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
