/*
 * Holds the arguments of one click and, when SingleClickAspect lets the click proceed, unpacks
 * them and runs the activity's click body.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.receive.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReceiveDetailActivity$AjcClosure1 extends AroundClosure {
  public ReceiveDetailActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The indices must match the array built in ReceiveDetailActivity.onClick: 0 is the activity,
    // 1 the view, 2 the join point.
    Object[] state = this.state;
    JoinPoint joinPoint = (JoinPoint) state[2];
    View v = (View) state[1];
    ReceiveDetailActivity activity = (ReceiveDetailActivity) state[0];
    ReceiveDetailActivity.onClick_aroundBody0(activity, v, joinPoint);
    // The click body is void, so there is no result to return.
    return null;
  }
}
