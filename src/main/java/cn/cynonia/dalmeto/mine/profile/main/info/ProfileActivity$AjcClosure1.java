/*
 * Lets SingleClickAspect proceed into ProfileActivity's click body. run unpacks state in the order
 * onClick packed it (activity, View, JoinPoint) and calls onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.mine.profile.main.info;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileActivity$AjcClosure1 extends AroundClosure {
   public ProfileActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      ProfileActivity.onClick_aroundBody0((ProfileActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
