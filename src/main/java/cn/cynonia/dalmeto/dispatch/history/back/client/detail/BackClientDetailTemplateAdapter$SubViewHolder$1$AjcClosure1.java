/*
 * Runs a click body as an AspectJ AroundClosure: run reads the listener, the clicked View and the
 * JoinPoint from the state array in that order, calls the static onClickBody with them, and
 * returns null because the body is void.
 */
package cn.cynonia.dalmeto.dispatch.history.back.client.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClientDetailTemplateAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {
  public BackClientDetailTemplateAdapter$SubViewHolder$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BackClientDetailTemplateAdapter$SubViewHolder$1.onClickBody((BackClientDetailTemplateAdapter$SubViewHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
