/*
 * Click listener for one list row, created on each bind with the adapter and that row's bean.
 * onClick builds a join point and passes a closure to SingleClickAspect. When the aspect proceeds,
 * onClick_aroundBody0 opens the detail route with the captured bean attached under the key "bean".
 * Because the bean is captured at bind time, the detail screen receives the row as it was when
 * bound.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.zhiji;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WorkingZhijiAdapter$1 implements View.OnClickListener {
   final WorkingZhijiAdapter adapter;
   final ProcessUnitsBean.RowsBean itemBean;
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      ajc$preClinit();
   }

   WorkingZhijiAdapter$1(WorkingZhijiAdapter adapter, ProcessUnitsBean.RowsBean itemBean) {
      this.adapter = adapter;
      this.itemBean = itemBean;
   }

   /**
    * Runs once from the static block, so every click reuses the same description of onClick.
    */
   private static void ajc$preClinit() {
      Factory factory = new Factory("WorkingZhijiAdapter.java", WorkingZhijiAdapter$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.working.zhiji.zhiji.WorkingZhijiAdapter$1", "android.view.View", "view", "", "void"), 80);
   }

   static final void onClick_aroundBody0(WorkingZhijiAdapter$1 listener, View view, JoinPoint point) {
      // Uses only the captured bean; the clicked view and join point do not affect where it
      // navigates.
      ARouter.getInstance().build("/shell/zhiji-detail").withObject("bean", listener.itemBean).navigation();
   }

   @SingleClick
   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         Object[] state = new Object[]{this, view, point};
         aspect.aroundJoinPoint((new WorkingZhijiAdapter$1$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Rethrows whatever the aspect throws, checked exceptions included, without declaring
         // them.
         throw rethrow$(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
