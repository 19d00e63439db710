/*
 * Around-closure for NoUnderLineSpan's clicks. run unpacks the stored state as the span, the
 * clicked widget and the join point, then calls the span's onClick_aroundBody0, which opens the
 * span's link.
 */
package cn.dalmeto.account.register;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterActivity$NoUnderLineSpan$AjcClosure1 extends AroundClosure {
  public RegisterActivity$NoUnderLineSpan$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) getState();
    RegisterActivity.NoUnderLineSpan.onClick_aroundBody0((RegisterActivity.NoUnderLineSpan) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
