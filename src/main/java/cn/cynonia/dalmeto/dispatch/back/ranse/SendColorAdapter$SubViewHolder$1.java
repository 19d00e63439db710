/*
 * Shows or hides a colour row's size list when its size area is clicked, sending each click
 * through the around advice of SingleClickAspect. onClick builds a join point from the static part
 * that the static block sets up. It packs this listener, the view and that join point into the
 * closure and hands the closure to the aspect. The aspect decides whether the closure runs, and
 * running it calls onClick_aroundBody0, which does the toggle.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendColorAdapter$SubViewHolder$1 implements View.OnClickListener {
  final SendColorAdapter.SubViewHolder subViewHolder;
  final SendColorAdapter adapter;

  SendColorAdapter$SubViewHolder$1(SendColorAdapter.SubViewHolder subViewHolder,
      SendColorAdapter sendColorAdapter) {
    this.subViewHolder = subViewHolder;

    adapter = sendColorAdapter;
  }

  /**
   * Hides the size list when isShown is true and shows it otherwise. isShown is also false when an
   * ancestor is hidden, so in that case the list is set visible.
   */
  final static void onClick_aroundBody0(SendColorAdapter$SubViewHolder$1 listener, View v,
      JoinPoint joinPoint) {
    if (listener.subViewHolder.rcvZhipianTemplateSize.isShown()) {
      listener.subViewHolder.rcvZhipianTemplateSize.setVisibility(View.GONE);
    } else {
      listener.subViewHolder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Runs the click body through the around advice of {@link SingleClickAspect}.
   */
  @Override
  @SingleClick
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      SendColorAdapter$SubViewHolder$1$AjcClosure1 closure =
          new SendColorAdapter$SubViewHolder$1$AjcClosure1(
              new Object[] { this, v, joinPoint });
      aspect.aroundJoinPoint(closure.linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Throws the given throwable unchanged, checked or not, without declaring it. The
   * RuntimeException return type only lets onClick write "throw rethrow(...)".
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    Factory factory = new Factory("SendColorAdapter.java", SendColorAdapter$SubViewHolder$1.class);
    onClickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
            "cn.cynonia.dalmeto.dispatch.back.ranse.SendColorAdapter$SubViewHolder$1",
            "android.view.View", "view", "", "void"), 182);
  }

  private static JoinPoint.StaticPart onClickJoinPoint;
}
