/*
 * Closure that holds the activity, the clicked view and the join point in its state array and,
 * when run, passes them to RukuActivity.onClick_aroundBody0, returning null.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.input;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RukuActivity$AjcClosure1 extends AroundClosure {
  public RukuActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    RukuActivity.onClick_aroundBody0((RukuActivity) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
