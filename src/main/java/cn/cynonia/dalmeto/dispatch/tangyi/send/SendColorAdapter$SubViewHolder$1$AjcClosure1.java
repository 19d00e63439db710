/*
 * Holds the listener, the clicked view and the join point as closure state so SingleClickAspect
 * can later run the click body through run, which unpacks them in that order and returns null.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendColorAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure{
  public SendColorAdapter$SubViewHolder$1$AjcClosure1(Object[] args){
    super(args);
  }

  @Override
  public Object run(Object[] args){
    Object[] state = this.state;
    SendColorAdapter$SubViewHolder$1.onClick_aroundBody0((SendColorAdapter$SubViewHolder$1)state[0],(View)state[1],(JoinPoint) state[2]);
    return null;
  }
}
