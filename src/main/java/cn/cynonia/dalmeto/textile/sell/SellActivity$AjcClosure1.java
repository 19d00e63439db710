/*
 * Wraps the arguments of one SellActivity click so that SingleClickAspect can run the click body
 * later; run unpacks the state as activity, view and join point, in that order.
 */
package cn.cynonia.dalmeto.textile.sell;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SellActivity$AjcClosure1 extends AroundClosure {
  public SellActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SellActivity.onClick_aroundBody0((SellActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
