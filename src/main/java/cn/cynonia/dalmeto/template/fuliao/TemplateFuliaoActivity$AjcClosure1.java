/*
 * AspectJ around closure: run unpacks the activity, view and join point in the order onClick
 * stored them, and calls the static click body.
 */
package cn.cynonia.dalmeto.template.fuliao;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TemplateFuliaoActivity$AjcClosure1 extends AroundClosure {
  public TemplateFuliaoActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    TemplateFuliaoActivity.onClick_aroundBody0((TemplateFuliaoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
