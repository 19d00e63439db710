/*
 * Toggles a template row's color list between shown and gone when its count label is tapped, and
 * sends each tap through the single-click aspect. onClick builds a join point from the static part
 * made once at class load. It packs listener, view and join point into a closure and passes it to
 * the aspect's around advice, which can run onClickBody through the closure's run.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.receive.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReceiveDetailClickListener implements View.OnClickListener {
	/**
	 * The holder whose color list this listener toggles. One listener is made per bind, so it
	 * always targets the row it was attached to.
	 */
	final ReceiveDetailTemplateAdapter.SubViewHolder subViewHolder;

	ReceiveDetailClickListener(
			final ReceiveDetailTemplateAdapter.SubViewHolder subViewHolder
	) {
		this.subViewHolder = subViewHolder;
	}

	private static JoinPoint.StaticPart onClickJoinPoint;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		// Runs once from the static block, so every click reuses the same static part.
		Factory factory = new Factory("ReceiveDetailTemplateAdapter.java", ReceiveDetailClickListener.class);
		onClickJoinPoint = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"cn.cynonia.dalmeto.dispatch.history.zhipian.receive.detail.ReceiveDetailTemplateAdapter$SubViewHolder$1",
						"android.view.View",
						"view", "",
						"void"),
				220
		);
	}

	/**
	 * isShown is false when any ancestor is hidden as well, so a list inside a hidden parent is
	 * set VISIBLE rather than GONE.
	 */
	static final void onClickBody(ReceiveDetailClickListener listener, android.view.View view, JoinPoint jp) {
		if (listener.subViewHolder.rcvZhipianTemplateColor.isShown()) {
			listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.GONE);
		} else {
			listener.subViewHolder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
		}
	}

	@SingleClick
	@Override
	public void onClick(android.view.View view) {
		try {
			JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			aspect.aroundJoinPoint(new ReceiveDetailClickClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
		} catch (Throwable th) {
			// sneakyThrow never returns; its return type lets this line compile as a throw.
			throw sneakyThrow(th);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
