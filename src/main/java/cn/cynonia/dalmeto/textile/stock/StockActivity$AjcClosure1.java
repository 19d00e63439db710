/*
 * Closure the click aspect runs to reach StockActivity.onClick_aroundBody0. It ignores run's
 * argument, unpacks state in onClick's order (activity, view, join point) and returns null for the
 * void body.
 */
package cn.cynonia.dalmeto.textile.stock;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StockActivity$AjcClosure1 extends AroundClosure {
  public StockActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    StockActivity.onClick_aroundBody0((StockActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
