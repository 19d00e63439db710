/*
 * Runs the wrapped click body when the around advice proceeds: run takes the listener, the clicked
 * view and the join point from the state array, passes them to onClick_aroundBody0 and returns
 * null.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Auto-generated closure from @SingleClick annotation.
 */
public class SendColorAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure{
  public SendColorAdapter$SubViewHolder$1$AjcClosure1(Object[] args){
      super(args);
  }

  @Override
  public Object run(Object[] args){
    Object[] state = this.state;
    SendColorAdapter$SubViewHolder$1.onClick_aroundBody0((SendColorAdapter$SubViewHolder$1)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
