/*
 * Closure that SingleClickAspect receives from FengpanDetailActivity.onClick; running it unpacks
 * the saved arguments and calls the real click body.
 */
package cn.cynonia.dalmeto.mine.working.fengpan.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FengpanDetailActivity$AjcClosure1 extends AroundClosure {
  public FengpanDetailActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // state holds activity, view and join point in the order onClick packs them, and these casts
    // rely on that order.
    Object[] state = (Object[])this.state;
    FengpanDetailActivity activity = (FengpanDetailActivity)state[0];
    View v = (View)state[1];
    JoinPoint joinPoint = (JoinPoint)state[2];
    FengpanDetailActivity.onClick_aroundBody0(activity, v, joinPoint);
    return null;
  }
}
