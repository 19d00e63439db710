/*
 * Keeps the activity, the clicked view and the join point in its state array, and run passes them
 * to SendDetailActivity.onClick_aroundBody0, so the click body runs when SingleClickAspect's
 * around advice proceeds.
 */
package cn.cynonia.dalmeto.dispatch.history.wool.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendDetailActivity$AjcClosure1 extends AroundClosure {
  public SendDetailActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    SendDetailActivity.onClick_aroundBody0((SendDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
