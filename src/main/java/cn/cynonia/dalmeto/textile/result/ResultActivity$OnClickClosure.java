/*
 * Closure that carries out a ResultActivity click for SingleClickAspect: when run is called, it
 * unpacks the activity, clicked view and join point held in state and passes them to onClickBody.
 */
package cn.cynonia.dalmeto.textile.result;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResultActivity$OnClickClosure extends AroundClosure {
  public ResultActivity$OnClickClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The casts depend on the array order {activity, view, join point} built in
    // ResultActivity.onClick.
    ResultActivity.onClickBody((ResultActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
