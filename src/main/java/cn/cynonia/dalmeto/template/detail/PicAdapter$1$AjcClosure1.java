/*
 * Carries the click listener, the clicked view and the join point from PicAdapter$1.onClick into
 * SingleClickAspect's around advice. run unpacks them in the order they were packed and calls
 * onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.template.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicAdapter$1$AjcClosure1 extends AroundClosure {
  public PicAdapter$1$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = (Object[])getState();
    {
      PicAdapter$1 ajc$this = (PicAdapter$1)state[0];
      View view = (View)state[1];
      JoinPoint thisJoinPoint = (JoinPoint)state[2];
      PicAdapter$1.onClick_aroundBody0(ajc$this, view, thisJoinPoint);
    }
    return null;
  }
}
