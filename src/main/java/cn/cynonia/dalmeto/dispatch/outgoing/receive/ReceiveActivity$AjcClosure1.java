/*
 * Around-closure for ReceiveActivity.onClick: its state array holds the activity, clicked view and
 * join point, and run passes them to the static click body, returning null.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReceiveActivity$AjcClosure1 extends AroundClosure {
  public ReceiveActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ReceiveActivity.onClick_aroundBody0((ReceiveActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
