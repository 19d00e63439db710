/*
 * Holds the activity, the clicked view and the click's join point, and when the SingleClick aspect
 * proceeds, runs the activity's woven click body with them.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.zhiji;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkingZhijiActivity$AjcClosure1 extends AroundClosure {
   public WorkingZhijiActivity$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      WorkingZhijiActivity.onClick_aroundBody0((WorkingZhijiActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
