/*
 * Runs the listener's click body once the surrounding advice proceeds: the array holds the
 * listener, the clicked view and the join point, and run unpacks them from there, ignoring its own
 * argument.
 */
package cn.cynonia.dalmeto.mine.settlement.client.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailTemplateAdapter$SubViewHolder$1$AjcClosure1 extends AroundClosure {
  public DetailTemplateAdapter$SubViewHolder$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DetailTemplateAdapter$SubViewHolder$1.onClickBody((DetailTemplateAdapter$SubViewHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
