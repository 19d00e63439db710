/*
 * Carries the arguments of one onClick call so the around-advice can run the click body later: run
 * unpacks activity, view and join point from state, in that order.
 */
package cn.cynonia.dalmeto.textile.proxy;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProxyActivity$AjcClosure1  extends AroundClosure {
 public ProxyActivity$AjcClosure1(Object[] args) {
   super (args);
}
@Override
public Object run(Object[] args) {
  Object[] state = (Object[]) this.state;
   ProxyActivity.onClick_aroundBody0 ((ProxyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
   return null;
 }
}
