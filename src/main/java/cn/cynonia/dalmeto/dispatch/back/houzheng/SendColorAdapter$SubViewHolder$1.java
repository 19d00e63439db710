/*
 * Toggles a color row's nested size list when its size area is clicked, and sends the click
 * through SingleClickAspect as around advice. The class initializer prepares the static join point
 * part. onClick uses it to build a join point, wraps this, the view and that join point in an
 * AjcClosure1, and hands the closure to the aspect. The toggle in onClick_aroundBody0 runs only
 * when that advice proceeds the closure. Any throwable from the advice is rethrown unchanged
 * through rethrow$.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendColorAdapter$SubViewHolder$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
	
	final SendColorAdapter.SubViewHolder viewHolder;
    final SendColorAdapter adapter;
    
    static {
        // ajc$tjp_0 has to exist before the first onClick, because makeJP reads it.
        ajc$preClinit();
    }

    SendColorAdapter$SubViewHolder$1(SendColorAdapter.SubViewHolder subViewHolder, SendColorAdapter sendColorAdapter)
    {
        viewHolder = subViewHolder;
        adapter = sendColorAdapter;
    }

    static final void onClick_aroundBody0(final SendColorAdapter$SubViewHolder$1 ajc$this, View view, JoinPoint joinPoint)
    {
        // isShown is false when an ancestor is hidden as well, so a list inside a hidden ancestor
        // is set VISIBLE here, not GONE.
        if(ajc$this.viewHolder.rcvZhipianTemplateSize.isShown())
            ajc$this.viewHolder.rcvZhipianTemplateSize.setVisibility(View.GONE);
        else
            ajc$this.viewHolder.rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("SendColorAdapter.java", SendColorAdapter$SubViewHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.back.houzheng.SendColorAdapter$SubViewHolder$1", "android.view.View", "view", "", "void"), 176);
    }

    // 显示隐藏尺码
    @Override
    @SingleClick
    public void onClick(final View view)
    {
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect.aspectOf().aroundJoinPoint(new SendColorAdapter$SubViewHolder$1$AjcClosure1(new Object[] {
                this, view, joinPoint
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // 不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
