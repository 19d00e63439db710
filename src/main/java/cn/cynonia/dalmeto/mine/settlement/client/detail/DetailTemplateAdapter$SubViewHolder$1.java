/*
 * Click listener that a template row attaches to its count text, so that a tap shows or hides that
 * row's nested colour list. The click is not run directly: onClick builds an AspectJ join point
 * from the static part set up when the class loads. It then passes a closure carrying the
 * listener, view and join point to SingleClickAspect.aroundJoinPoint, and the visibility toggle in
 * onClickBody runs only when that closure's run is invoked.
 */
package cn.cynonia.dalmeto.mine.settlement.client.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailTemplateAdapter$SubViewHolder$1 implements View.OnClickListener {
  final DetailTemplateAdapter.SubViewHolder holder;

  /**
   * Built once in the static initializer and shared by every instance, so each click only creates
   * the per-call join point.
   */
  private static JoinPoint.StaticPart onClickJoinPoint = null;


  DetailTemplateAdapter$SubViewHolder$1(DetailTemplateAdapter.SubViewHolder subViewHolder) {
    holder = subViewHolder;
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("DetailTemplateAdapter.java", DetailTemplateAdapter$SubViewHolder$1.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.settlement.client.detail.DetailTemplateAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 218);
  }

  static {
    initJoinPoints();
  }

  // Toggles the colour list of the template
  final static void onClickBody(DetailTemplateAdapter$SubViewHolder$1 listener, View view, JoinPoint joinPoint) {
    // isShown is false when any ancestor is hidden, so in that case a tap sets the list visible
    // rather than gone.
    if (listener.holder.rcvZhipianTemplateColor.isShown()) {
      listener.holder.rcvZhipianTemplateColor.setVisibility(View.GONE);
    } else {
      listener.holder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
    }

  }

  @Override
  @SingleClick
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(DetailTemplateAdapter$SubViewHolder$1.onClickJoinPoint, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = {this, view, joinPoint};
      // The closure's state array must keep the order listener, view, join point, because run
      // casts the entries by index.
      aspect.aroundJoinPoint(new DetailTemplateAdapter$SubViewHolder$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
