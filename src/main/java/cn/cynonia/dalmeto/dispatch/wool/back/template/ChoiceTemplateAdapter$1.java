/*
 * Click listener set on each template row, holding the adapter and that row's bean. Once
 * SingleClickAspect lets the click through the closure, it puts the row's id in an OK result on
 * the hosting activity and finishes that activity. The activity comes from the adapter's
 * parentView, which onCreateViewHolder sets before any row is bound.
 */
package cn.cynonia.dalmeto.dispatch.wool.back.template;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChoiceTemplateAdapter$1 implements View.OnClickListener {
   final ChoiceTemplateAdapter adapter;
   final TemplateBean.RowsBean itemBean;
   /**
    * Static description of onClick, built once by ajc$preClinit when the class loads.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      ajc$preClinit();
   }

   ChoiceTemplateAdapter$1(ChoiceTemplateAdapter adapter, TemplateBean.RowsBean itemBean) {
      this.adapter = adapter;
      this.itemBean = itemBean;
   }

   // 单击切面的静态连接点
   private static void ajc$preClinit() {
      Factory factory = new Factory("ChoiceTemplateAdapter.java", ChoiceTemplateAdapter$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.wool.back.template.ChoiceTemplateAdapter$1", "android.view.View", "view", "", "void"), 108);
   }

   /**
    * parentView's Context must be the ChoiceTemplateActivity, or the cast throws
    * ClassCastException.
    */
   static final void onClick_aroundBody0(ChoiceTemplateAdapter$1 listener, View view, JoinPoint point) {
      Intent intent = new Intent();
      // Returns a single id under choiceId, while the title-bar button returns a list under
      // choiceIds.
      intent.putExtra("choiceId", listener.itemBean.id);
      ((ChoiceTemplateActivity)listener.adapter.parentView.getContext()).setResult(Activity.RESULT_OK, intent);
      ((ChoiceTemplateActivity)listener.adapter.parentView.getContext()).finish();
   }

   @Override
   @SingleClick
   public void onClick(View view) {
      try {
         // Each click builds a new join point and closure, and the body runs only if the aspect
         // calls the closure's run.
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, point};
         aspect.aroundJoinPoint((new ChoiceTemplateAdapter$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Rethrows any Throwable unchanged; the erased cast lets checked exceptions through without
      // wrapping.
      throw (T) thrown;
   }
}
