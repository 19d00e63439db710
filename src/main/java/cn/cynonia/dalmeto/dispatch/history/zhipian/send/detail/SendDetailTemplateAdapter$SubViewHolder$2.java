/*
 * Toggles a template row's color list when its count label is clicked, sending each click through
 * SingleClickAspect's around advice. onClick builds a join point and a closure over itself, the
 * view and that point. The visibility flip in onClick_aroundBody0 runs when the closure's run is
 * called.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SendDetailTemplateAdapter$SubViewHolder$2 implements View.OnClickListener {

	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final SendDetailTemplateAdapter.SubViewHolder subViewHolder;

	static {
		// The static part must exist before any click, since onClick passes it to Factory.makeJP.
		ajc$preClinit();
	}

	SendDetailTemplateAdapter$SubViewHolder$2(SendDetailTemplateAdapter.SubViewHolder subViewHolder) {
		this.subViewHolder = subViewHolder;
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("SendDetailTemplateAdapter.java", SendDetailTemplateAdapter$SubViewHolder$2.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.zhipian.send.detail.SendDetailTemplateAdapter$SubViewHolder$2", "android.view.View", "view", "", "void"), 244);
	}

	static final void onClick_aroundBody0(SendDetailTemplateAdapter$SubViewHolder$2 listener, View view, JoinPoint joinPoint) {
		// isShown is also false when an ancestor is hidden, so in that case the list is made
		// visible.
		if (listener.subViewHolder.rcvZhipianTemplateColor.isShown()) {
			listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.GONE);
		} else {
			listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
		}
	}

	// The click is routed through SingleClickAspect, which filters repeated clicks
	@Override
	@SingleClick
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] state = {this, view, joinPoint};
			aspect.aroundJoinPoint(new SendDetailTemplateAdapter$SubViewHolder$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// rethrow lets any Throwable from the advice, checked or not, leave onClick as it is,
			// because the generic cast to T is erased at run time.
			throw rethrow(throwable);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
