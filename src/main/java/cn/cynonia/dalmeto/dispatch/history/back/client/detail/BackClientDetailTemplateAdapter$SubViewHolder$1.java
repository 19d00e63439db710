/*
 * Shows or hides a row's color list when it is tapped, after SingleClickAspect has seen the tap.
 * onClick builds a JoinPoint from the static part made once in the class initializer. It packs the
 * listener, the view and the join point into an array and hands a closure over that array to the
 * aspect's aroundJoinPoint. If the aspect runs the closure, onClickBody flips the list's
 * visibility. Any throwable raised along the way is rethrown unchecked.
 */
package cn.cynonia.dalmeto.dispatch.history.back.client.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClientDetailTemplateAdapter$SubViewHolder$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The holder whose color list this listener toggles. It is fixed at construction, so each
     * listener is bound to one holder.
     */
    final BackClientDetailTemplateAdapter.SubViewHolder subViewHolder;

  BackClientDetailTemplateAdapter$SubViewHolder$1(BackClientDetailTemplateAdapter.SubViewHolder holder) {
    this.subViewHolder = holder;
  }

  // Routes the click through SingleClickAspect
  @SingleClick
  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(BackClientDetailTemplateAdapter$SubViewHolder$1.ajc$tjp_0, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = new Object[]{this, v, joinPoint};
      aspect.aroundJoinPoint((new BackClientDetailTemplateAdapter$SubViewHolder$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  static final void onClickBody(BackClientDetailTemplateAdapter$SubViewHolder$1 listener, View v, JoinPoint joinPoint) {
    // isShown is true only when the list and all its ancestors are visible, so a list that is
    // VISIBLE under a hidden parent is set VISIBLE again rather than GONE.
    if (listener.subViewHolder.rcvZhipianTemplateColor.isShown()) {
      listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.GONE);
    } else {
      listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
    }

  }

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("BackClientDetailTemplateAdapter.java", BackClientDetailTemplateAdapter$SubViewHolder$1.class);
    // Describes the execution of onClick(View) for makeJP. It is set in the static initializer, so
    // it exists before any click can read it.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.back.client.detail.BackClientDetailTemplateAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 220);
  }

  // Rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
