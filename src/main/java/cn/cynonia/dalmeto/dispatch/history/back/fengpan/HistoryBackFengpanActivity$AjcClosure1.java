/*
 * Runs the activity's click body as an AspectJ AroundClosure: run reads the activity, the View and
 * the JoinPoint from the state array and passes them to onClick_aroundBody0, returning null.
 */
package cn.cynonia.dalmeto.dispatch.history.back.fengpan;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryBackFengpanActivity$AjcClosure1 extends AroundClosure {
  public HistoryBackFengpanActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    HistoryBackFengpanActivity.onClick_aroundBody0((HistoryBackFengpanActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
