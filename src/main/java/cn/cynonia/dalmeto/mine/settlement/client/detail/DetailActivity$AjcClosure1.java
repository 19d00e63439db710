/*
 * Holds the activity, clicked View and join point captured in onClick, and runs the real click
 * body with them when SingleClickAspect proceeds.
 */
package cn.cynonia.dalmeto.mine.settlement.client.detail;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailActivity$AjcClosure1 extends AroundClosure {
   public DetailActivity$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      DetailActivity.onClick_aroundBody0((DetailActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
