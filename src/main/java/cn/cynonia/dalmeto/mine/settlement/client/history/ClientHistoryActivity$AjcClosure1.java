/*
 * Runs the activity's click body once the surrounding advice proceeds, unpacking the activity,
 * clicked view and join point from the closure state.
 */
package cn.cynonia.dalmeto.mine.settlement.client.history;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClientHistoryActivity$AjcClosure1 extends AroundClosure {
  public ClientHistoryActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ClientHistoryActivity.onClickBody((ClientHistoryActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
