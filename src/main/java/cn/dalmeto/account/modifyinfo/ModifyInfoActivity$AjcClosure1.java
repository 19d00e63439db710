/*
 * Wraps ModifyInfoActivity's click body as an AspectJ around-closure. run unpacks the stored state
 * array as activity, view and join point, calls onClick_aroundBody0, and returns null because the
 * click returns void.
 */
package cn.dalmeto.account.modifyinfo;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModifyInfoActivity$AjcClosure1 extends AroundClosure {
  public ModifyInfoActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) getState();
    ModifyInfoActivity.onClick_aroundBody0((ModifyInfoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
