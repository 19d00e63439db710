/*
 * Closure the click aspect runs to reach the size-toggle listener's body. run ignores its
 * argument, unpacks state in onClick's order (listener, view, join point) and returns null.
 */
package cn.cynonia.dalmeto.textile.stock;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StockColorAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {
  public StockColorAdapter$SubViewHolder$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    StockColorAdapter$SubViewHolder$1.onClick_aroundBody0((StockColorAdapter$SubViewHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
