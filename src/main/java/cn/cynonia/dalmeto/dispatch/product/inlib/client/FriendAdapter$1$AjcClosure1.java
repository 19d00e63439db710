/*
 * Holds the listener, the clicked view and the join point in its state array. When around advice
 * runs it, it passes them to FriendAdapter$1.onClickBody and returns null.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.client;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FriendAdapter$1$AjcClosure1 extends AroundClosure {
   public FriendAdapter$1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] closureState = this.state;
      FriendAdapter$1.onClickBody((FriendAdapter$1)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
      return null;
   }
}
