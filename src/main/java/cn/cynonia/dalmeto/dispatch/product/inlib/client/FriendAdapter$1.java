/*
 * Click listener for one friend row. onClick does no work itself: it builds a join point and a
 * closure and passes them to SingleClickAspect's around advice. The real action is in onClickBody,
 * which the closure calls only if that advice proceeds. The static part of the join point is built
 * once in the static initializer, so it exists before any click arrives.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.client;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.data.bean.FriendBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FriendAdapter$1 implements View.OnClickListener {
   /**
    * Set once by ajc$preClinit from the static block, and read by onClick for every join point.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;

   FriendAdapter$1(FriendAdapter adapter, FriendBean bean) {
      this.adapter = adapter;
      this.bean = bean;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("FriendAdapter.java", FriendAdapter$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.product.inlib.client.FriendAdapter$1", "android.view.View", "view", "", "void"), 103);
   }

   /**
    * Returns the tapped friend to the caller: id, objectType 3 and name go in the intent with
    * RESULT_OK, then the activity finishes. The adapter's parentView context must be
    * an InLibClientActivity or the cast throws.
    */
   static final void onClickBody(FriendAdapter$1 listener, View view, JoinPoint joinPoint) {
      Intent intent = new Intent();
      intent.putExtra("objectId", listener.bean.id);
      intent.putExtra("objectType", 3);
      intent.putExtra("objectName", listener.bean.name);
      ((InLibClientActivity)listener.adapter.parentView.getContext()).setResult(Activity.RESULT_OK, intent);
      ((InLibClientActivity)listener.adapter.parentView.getContext()).finish();
   }

   @Override
   @SingleClick
   public void onClick(View view) {
      // The join point records this listener as both this and target, with the clicked view as its
      // only argument.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

      try {
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // The array order must match what AjcClosure1.run reads: listener at 0, view at 1, join
         // point at 2.
         FriendAdapter$1$AjcClosure1 closure = new FriendAdapter$1$AjcClosure1(new Object[]{this, view, joinPoint});
         aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Any throwable from the advice or from onClickBody, checked ones included, leaves
         // onClick through rethrow without being wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Read by onClickBody through the closure: adapter for its parentView context, bean for the
    * intent extras.
    */
   final FriendAdapter adapter;
   final FriendBean bean;

   static {
      ajc$preClinit();
   }
}
