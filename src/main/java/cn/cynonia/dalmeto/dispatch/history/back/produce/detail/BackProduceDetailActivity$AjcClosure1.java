/*
 * Carries the arguments of one onClick call so SingleClickAspect can run the click later: run
 * reads the activity, the view and the join point back from the stored state and calls
 * onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.dispatch.history.back.produce.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackProduceDetailActivity$AjcClosure1 extends AroundClosure
{
  public BackProduceDetailActivity$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    BackProduceDetailActivity.onClick_aroundBody0((BackProduceDetailActivity)state[0], (View)state[1], (JoinPoint)state[2]);return null;
  }
}
