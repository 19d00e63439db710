/*
 * Around-closure for RegisterActivity's clicks. run reads the stored state array as activity, view
 * and join point, calls onClick_aroundBody0, and returns null for the void click.
 */
package cn.dalmeto.account.register;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegisterActivity$AjcClosure1 extends AroundClosure {
  public RegisterActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) getState();
    RegisterActivity.onClick_aroundBody0((RegisterActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
