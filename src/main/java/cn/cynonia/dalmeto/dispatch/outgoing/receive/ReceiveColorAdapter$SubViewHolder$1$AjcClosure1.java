/*
 * Holds a click's listener, view and join point so that SingleClickAspect can later run the click
 * body through run.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReceiveColorAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {
  public ReceiveColorAdapter$SubViewHolder$1$AjcClosure1(Object[] args) {
    super(args);
  }

  /**
   * Unpacks the array given at construction, in the order listener, view, join point, and calls
   * onClick_aroundBody0. It always returns null because the click body returns nothing.
   */
  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = (Object[])this.state;
    ReceiveColorAdapter$SubViewHolder$1.onClick_aroundBody0((ReceiveColorAdapter$SubViewHolder$1)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
    return null;
  }
}
