/*
 * Row click listener for RanseWoolTypeAdapter, created on each bind with that bind's holder and
 * position. A click goes through SingleClickAspect with RanseWoolTypeAdapter$3$AjcClosure1. When
 * the body runs, it copies the row's trimmed text into adapter.ranseWoolType, makes that row the
 * selected one and redraws the list, so only that bound row's radio button is checked.
 */
package cn.cynonia.dalmeto.template.ransewool;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RanseWoolTypeAdapter$3 implements View.OnClickListener {

  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  final RanseWoolTypeAdapter adapter;
  final RecyclerView.ViewHolder holder;
  /**
   * Position at bind time. A new listener is set on every bind, so this is the index the row had
   * when it was last bound.
   */
  final int position;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory;
    ajc$tjp_0 = (factory = new Factory("RanseWoolTypeAdapter.java", RanseWoolTypeAdapter$3.class))
        .makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.ransewool.RanseWoolTypeAdapter$3",
        "android.view.View", "view", "", "void"), 121);
  }

  RanseWoolTypeAdapter$3(RanseWoolTypeAdapter adapter, RecyclerView.ViewHolder holder, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.position = position;
  }

  // Selects the clicked row; run by SingleClickAspect around onClick
  static final void onClick_aroundBody0(RanseWoolTypeAdapter$3 listener, View view, JoinPoint joinPoint) {
    // The cast holds because onCreateViewHolder creates only SubViewHolder instances.
    listener.adapter.ranseWoolType = ((RanseWoolTypeAdapter.SubViewHolder) listener.holder).etRanseWoolType.getText()
        .toString().trim();
    listener.adapter.selectedIndex = listener.position;
    listener.adapter.notifyDataSetChanged();
  }

  @SingleClick
  @Override
  public void onClick( View view) {
    try {
      // A fresh join point is made for each click from the static part built in ajc$preClinit.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] state = {this, view, joinPoint};
      aspect.aroundJoinPoint(new RanseWoolTypeAdapter$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
