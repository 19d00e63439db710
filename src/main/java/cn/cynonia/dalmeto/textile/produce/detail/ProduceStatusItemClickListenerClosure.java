/*
 * Carries the state array built in ProduceStatusItemClickListener.onClick. When SingleClickAspect
 * proceeds, run ignores its own args, casts the array back in the order listener, view, join
 * point, calls onClickAroundBody and returns null.
 */
package cn.cynonia.dalmeto.textile.produce.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProduceStatusItemClickListenerClosure extends AroundClosure {
  public ProduceStatusItemClickListenerClosure(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProduceStatusItemClickListener.onClickAroundBody((ProduceStatusItemClickListener)state[0],(View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
