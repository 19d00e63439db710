/*
 * Closure that carries out a SearchActivity click for SingleClickAspect: run unpacks the activity,
 * view and join point from state and passes them to onClickBody.
 */
package cn.cynonia.dalmeto.textile.search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchActivity$OnClickClosure extends AroundClosure {
  public SearchActivity$OnClickClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // The casts depend on the array order built in SearchActivity.onClick.
    SearchActivity.onClickBody((SearchActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
