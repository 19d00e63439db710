/*
 * Holds the row listener, the clicked View and the join point. When SingleClickAspect lets the
 * call proceed, it runs the listener's click body, onClick_aroundBody0, with them, and it always
 * returns null.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.template;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChoiceTemplateAdapter$1$AjcClosure1 extends AroundClosure {
  public ChoiceTemplateAdapter$1$AjcClosure1(Object[] args) {
        super(args);
  }

  @Override
  public Object run(Object[] args) {
        // The indexes must match the order the listener's onClick packs its args array: listener,
        // view, join point.
        Object[] state = this.state;
        ChoiceTemplateAdapter$1.onClick_aroundBody0((ChoiceTemplateAdapter$1) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
  }
}
