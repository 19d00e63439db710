/*
 * Hides or shows a template row's colour list when its count text is clicked, sending each click
 * through the around advice of SingleClickAspect. onClick builds a join point from the static part
 * prepared in the static initializer, packs the listener, view and join point into an array, and
 * hands the aspect a ColorListToggleClosure over that array. When the closure runs, it calls
 * toggleVisibility.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.send.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ColorListToggleClickListener implements android.view.View.OnClickListener {

  final SendDetailTemplateAdapter.SubViewHolder subViewHolder;

  ColorListToggleClickListener(SendDetailTemplateAdapter.SubViewHolder subViewHolder) {
    this.subViewHolder = subViewHolder;
  }

  static final void toggleVisibility(ColorListToggleClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
    // isShown is also false when an ancestor is hidden, so in that case the list is set VISIBLE
    // rather than GONE.
    if (listener.subViewHolder.rcvZhipianTemplateColor.isShown()) {
      listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.GONE);
    } else {
      listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
    }
  }

  @Override
  @SingleClick
  public void onClick(View v) {
    try {
      // Uses the static part set in the static initializer; this listener is both the this and
      // target object, and the clicked view is the only argument.
      org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      // ColorListToggleClosure.run reads this array by position, so the order must stay listener,
      // view, join point.
      Object[] state = new Object[] {
        this, v, joinPoint
      };
      aspect.aroundJoinPoint(new ColorListToggleClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // rethrows checked throwables from the aspect without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("SendDetailTemplateAdapter.java", ColorListToggleClickListener.class);
    // Describes onClick as a public method that takes one View and returns void; each click's join
    // point is built from it.
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.ranse.send.detail.SendDetailTemplateAdapter$SubViewHolder$2", "android.view.View", "view", "", "void"), 249);
  }

  private static JoinPoint.StaticPart clickJoinPoint;

  static {
    ajc$preClinit();
  }
}
