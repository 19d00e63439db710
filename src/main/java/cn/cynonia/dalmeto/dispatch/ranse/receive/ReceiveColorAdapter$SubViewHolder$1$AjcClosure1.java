/*
 * Holds the saved click state for a size toggle so SingleClickAspect can later run the toggle body
 * through this closure.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReceiveColorAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {
  public ReceiveColorAdapter$SubViewHolder$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slots 0, 1 and 2 must stay in the order in which onClick fills the state array.
    ReceiveColorAdapter$SubViewHolder$1.onClick_aroundBody0((ReceiveColorAdapter$SubViewHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
