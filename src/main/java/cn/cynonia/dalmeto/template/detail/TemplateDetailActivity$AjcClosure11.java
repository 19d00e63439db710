/*
 * Holds one click's saved arguments for SingleClickAspect. When the aspect proceeds, run unpacks
 * the activity, view and join point from state, in that order, and calls onClick_aroundBody10.
 */
package cn.cynonia.dalmeto.template.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TemplateDetailActivity$AjcClosure11 extends AroundClosure {
  public TemplateDetailActivity$AjcClosure11(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;

    TemplateDetailActivity.onClick_aroundBody10((TemplateDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
