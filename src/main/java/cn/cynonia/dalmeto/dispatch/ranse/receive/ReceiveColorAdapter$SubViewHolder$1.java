/*
 * Handles clicks on a color row's size toggle by showing or hiding that row's size list. The class
 * initializer records the static join point once. Each click builds a join point, packs the
 * listener, the view and the join point into a closure, and hands the closure to
 * SingleClickAspect. The closure's run calls onClick_aroundBody0, which does the toggle.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReceiveColorAdapter$SubViewHolder$1 implements View.OnClickListener {

  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  static {
    ReceiveColorAdapter$SubViewHolder$1.ajc$preClinit();
  }

  final ReceiveColorAdapter.SubViewHolder holder;
  final ReceiveColorAdapter adapter;

  /**
   * The cast to T is unchecked and erased, so any Throwable, checked ones included, leaves onClick
   * without being declared.
   */
  private static <T extends Throwable> RuntimeException rethrow$onClick(Throwable t) throws T {
    throw (T) t;
  }

  ReceiveColorAdapter$SubViewHolder$1(final ReceiveColorAdapter.SubViewHolder subViewHolder, final ReceiveColorAdapter colorAdapter) {
    this.holder = subViewHolder;
    this.adapter = colorAdapter;
  }

  static final void onClick_aroundBody0(final ReceiveColorAdapter$SubViewHolder$1 listener, View v, JoinPoint joinPoint) {
    // isShown is false when the list or any of its ancestors is not visible, so such a list is
    // made visible.
    if (listener.holder.rcvZhipianTemplateSize.isShown()) {
      listener.holder.rcvZhipianTemplateSize.setVisibility(View.GONE);
    } else {
      listener.holder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
    }
  }

  @Override
  @SingleClick()
  public void onClick(View v) {
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] state = new Object[] {this, v, point};
      // The toggle runs only if the aspect proceeds into this closure. Anything thrown is passed
      // through rethrow$onClick unchanged.
      aspect.aroundJoinPoint(new ReceiveColorAdapter$SubViewHolder$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable aroundClosureError) {
      throw rethrow$onClick(aroundClosureError);
    }
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("ReceiveColorAdapter.java", ReceiveColorAdapter$SubViewHolder$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.ranse.receive.ReceiveColorAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 182);
  }
}
