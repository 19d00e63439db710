/*
 * Closure for a search row click: run unpacks the listener, view and join point from state and
 * calls SearchAdapter$1.onClickBody with them.
 */
package cn.cynonia.dalmeto.textile.search;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchAdapter$1$OnClickClosure extends AroundClosure {
  public SearchAdapter$1$OnClickClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // Casts rely on the array order built in SearchAdapter$1.onClick.
    SearchAdapter$1.onClickBody((SearchAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
