/*
 * Handles clicks on a color row's size area. Each click builds a join point from ajc$tjp_0 and
 * wraps the listener, view and join point in a closure. It hands that closure to
 * SingleClickAspect, which decides whether onClick_aroundBody0 runs. When it runs, that body shows
 * or hides the row's nested size list. The static initializer prepares ajc$tjp_0 once, before any
 * click can use it.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReceiveColorAdapter$SubViewHolder$1 implements View.OnClickListener {
  /**
   * Describes the execution of onClick. It is set in ajc$preClinit and shared by every join point
   * that onClick builds.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final ReceiveColorAdapter.SubViewHolder viewHolder;
  final ReceiveColorAdapter adapter;

  static {
    ajc$preClinit();
  }

  private static final void ajc$preClinit(){
    Factory factory= new Factory("ReceiveColorAdapter.java", ReceiveColorAdapter$SubViewHolder$1.class);
    ajc$tjp_0= factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.outgoing.receive.ReceiveColorAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 182);
  }

  ReceiveColorAdapter$SubViewHolder$1(ReceiveColorAdapter.SubViewHolder viewHolder, ReceiveColorAdapter adapter) {
    this.viewHolder= viewHolder;
    this.adapter= adapter;
  }

  // Routes the click through SingleClickAspect, which runs onClick_aroundBody0.
  @SingleClick
  public void onClick(View view){
    try {
      org.aspectj.lang.JoinPoint joinPoint= org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect.aspectOf().aroundJoinPoint(new ReceiveColorAdapter$SubViewHolder$1$AjcClosure1(new Object[]{ this, view, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  static final void onClick_aroundBody0(ReceiveColorAdapter$SubViewHolder$1 ajc$this, View view, JoinPoint ajc$thisJoinPoint){
    // isShown also requires every ancestor to be visible. A list hidden only through a hidden
    // parent therefore counts as not shown, and is set to VISIBLE.
    if (ajc$this.viewHolder.rcvZhipianTemplateSize.isShown()) {
      ajc$this.viewHolder.rcvZhipianTemplateSize.setVisibility(View.GONE);
    }else {
      ajc$this.viewHolder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Throws any caught Throwable unchanged, checked ones included. The RuntimeException return type
   * exists only so that callers can write throw in front of the call.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
