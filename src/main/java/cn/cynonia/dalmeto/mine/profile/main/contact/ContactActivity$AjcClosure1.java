/*
 * Lets SingleClickAspect proceed into ContactActivity's click body. run unpacks state in the order
 * onClick packed it (activity, View, JoinPoint) and calls onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.mine.profile.main.contact;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactActivity$AjcClosure1 extends AroundClosure {
   public ContactActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      ContactActivity.onClick_aroundBody0((ContactActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
