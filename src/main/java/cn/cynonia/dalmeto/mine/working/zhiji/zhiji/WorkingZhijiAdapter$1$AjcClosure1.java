/*
 * Holds the row listener, the clicked view and the join point, and when the SingleClick aspect
 * proceeds, runs the listener's woven body with them.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.zhiji;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkingZhijiAdapter$1$AjcClosure1 extends AroundClosure {
   public WorkingZhijiAdapter$1$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      WorkingZhijiAdapter$1.onClick_aroundBody0((WorkingZhijiAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
