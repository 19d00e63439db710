/*
 * Keeps the activity, the clicked view and the join point in its state array. run unpacks them in
 * that order and calls onClick_aroundBody0, returning null because the body is void.
 */
package cn.cynonia.dalmeto.mine.clients.clientdetail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientDetailActivity$AjcClosure1 extends AroundClosure {
  public ClientDetailActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ClientDetailActivity.onClick_aroundBody0((ClientDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
