/*
 * Click listener for the size toggle of one color row. onClick builds an AspectJ join point and
 * hands SingleClickAspect a closure over its own body, so the aspect decides whether
 * onClick_aroundBody0 runs. That body flips the row's size list between GONE and VISIBLE. The
 * static join-point part is built once, when the class loads, by ajc$preClinit.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendColorAdapter$SubViewHolder$1 implements View.OnClickListener{
  private static JoinPoint.StaticPart ajc$tjp_0;
  final SendColorAdapter.SubViewHolder subViewHolder;
  final SendColorAdapter adapter;

  static{
    ajc$preClinit();
  }


    SendColorAdapter$SubViewHolder$1(SendColorAdapter.SubViewHolder subViewHolder, SendColorAdapter adapter){
        this.subViewHolder=subViewHolder;
        this.adapter=adapter;
  }

  /**
   * isShown is false when any ancestor is hidden too, so in that case the list is set VISIBLE
   * rather than GONE.
   */
  static final void onClick_aroundBody0(SendColorAdapter$SubViewHolder$1 listener, View view, JoinPoint joinPoint){

    if (listener.subViewHolder.rcvZhipianTemplateSize.isShown()) {
                listener.subViewHolder.rcvZhipianTemplateSize.setVisibility(View.GONE);
    } else {
              listener.subViewHolder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
    }
      }

    private static void ajc$preClinit(){
        Factory factory = new Factory("SendColorAdapter.java",SendColorAdapter$SubViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","cn.cynonia.dalmeto.dispatch.tangyi.send.SendColorAdapter$SubViewHolder$1","android.view.View","view","",
                "void"),185);
  }

  @Override
  @SingleClick
  public void onClick(View view){
      try{
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0,this,this,view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this,view,joinPoint};
            aspect.aroundJoinPoint((new SendColorAdapter$SubViewHolder$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
      } catch(Throwable thrown) {
                throw rethrow$(thrown);
      }
  }

  /**
   * Throws any Throwable from the aspect unchanged, checked ones included, because the unchecked
   * generic cast lets onClick leave out a throws clause.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T{
    throw (T)thrown;
  }
}
