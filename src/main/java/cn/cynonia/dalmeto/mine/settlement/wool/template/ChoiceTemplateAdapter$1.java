/*
 * Click listener for one template row. It puts the row's id, stock count, description, style
 * number and, when there is one, its first picture into an Intent, sets that Intent as RESULT_OK
 * on the hosting ChoiceTemplateActivity, and finishes the activity. Each bind makes a new instance
 * that holds the adapter and that row's bean. onClick hands the call to SingleClickAspect along
 * with a ChoiceTemplateAdapter$1$AjcClosure1, which runs onClick_aroundBody0 if the aspect
 * proceeds.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.template;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChoiceTemplateAdapter$1 implements View.OnClickListener {
  /**
   * Set once by the static block, and shared by every instance for Factory.makeJP.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  /**
   * Fixed when the row is bound; a rebind makes a new listener instead of changing this one.
   */
  final TemplateBean.RowsBean itemBean;
  /**
   * Used only for parentView, whose Context is cast to ChoiceTemplateActivity on click.
   */
  final ChoiceTemplateAdapter adapter;

  static {
    ajc$preClinit();
  }

  // Static join point describing onClick, used by SingleClickAspect.
  private static void ajc$preClinit() {
    Factory factory = new Factory("ChoiceTemplateAdapter.java", ChoiceTemplateAdapter$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
        "cn.cynonia.dalmeto.mine.settlement.wool.template.ChoiceTemplateAdapter$1", "android.view.View", "view", "",
        "void"), 108);
  }

  ChoiceTemplateAdapter$1(ChoiceTemplateAdapter adapter, TemplateBean.RowsBean itemBean) {
    this.adapter = adapter;
    this.itemBean = itemBean;
  }

  /**
   * Click body, reached through the closure. It needs parentView's Context to be a
   * ChoiceTemplateActivity, or the cast throws ClassCastException.
   */
  static final void onClick_aroundBody0(ChoiceTemplateAdapter$1 listener, View view, JoinPoint point) {
    Intent intent = new Intent();
    intent.putExtra("choiceId", listener.itemBean.id);
    intent.putExtra("stockCount", listener.itemBean.stock_count);
    intent.putExtra("description", listener.itemBean.description);
    intent.putExtra("styleNo", listener.itemBean.styleno);
    // Only the first picture is sent; with pics null or empty, picMain is left out of the Intent.
    if (listener.itemBean.pics != null && listener.itemBean.pics.size() > 0) {
      intent.putExtra("picMain", listener.itemBean.pics.get(0));
    }
    ((ChoiceTemplateActivity) listener.adapter.parentView.getContext()).setResult(Activity.RESULT_OK, intent);
    ((ChoiceTemplateActivity) listener.adapter.parentView.getContext()).finish();
  }

  // The click is routed through SingleClickAspect, which filters repeated clicks.
  @SingleClick
  @Override
  public void onClick(View view) {
    try {
      // The join point records this listener as both this and target, with view as its only
      // argument.
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = {this, view, point};
      aspect.aroundJoinPoint(new ChoiceTemplateAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable leave onClick; the method always throws and
   * never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
