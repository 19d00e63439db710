/*
 * Packs the activity, the clicked view and the join point into a closure, so SingleClickAspect can
 * run the real click body, onClick_aroundBody0, when its advice proceeds.
 */
package cn.cynonia.dalmeto.template.processsheets;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProcessSheetsActivity$AjcClosure1 extends AroundClosure {
   public ProcessSheetsActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state order (activity, view, join point) must match the array built in onClick.
      ProcessSheetsActivity.onClick_aroundBody0((ProcessSheetsActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
