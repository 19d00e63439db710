/*
 * Click listener for one client row in ClientAdapter, holding that row's ClientBean. A tap builds
 * a join point and passes a closure to SingleClickAspect. When the closure runs,
 * onClick_aroundBody0 opens the client-detail route with the bean attached under the key "bean".
 */
package cn.cynonia.dalmeto.mine.clients.client;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.data.bean.ClientBean;

import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//客户信息
class ClientAdapter$1 implements View.OnClickListener
{

	/**
	 * Static description of this onClick's execution, set once by ajc$preClinit when the class
	 * loads.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;

	final ClientAdapter adapter;
	/**
	 * Bean captured when the row was bound, so the detail screen gets that object rather than a
	 * lookup by position.
	 */
	final ClientBean itemBean;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("ClientAdapter.java", ClientAdapter$1.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.clients.client.ClientAdapter$1", "android.view.View", "view", "", "void"), 69);
	}

	ClientAdapter$1(ClientAdapter adapter, ClientBean clientBean) {
		this.adapter = adapter;
		this.itemBean = clientBean;
	}

	static final void onClick_aroundBody0(ClientAdapter$1 listener, View view, JoinPoint joinPoint) {
		ARouter.getInstance().build("/shell/client-detail")//
				.withObject("bean", listener.itemBean)//
				.navigation();
	}

	// The click body runs through SingleClickAspect.
	@SingleClick
	@Override
	public void onClick(View view) {
		try {
			// The body in onClick_aroundBody0 runs only if the aspect invokes the closure built
			// here.
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] args = {this, view, joinPoint};
			aspect.aroundJoinPoint(new ClientAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Rethrows checked throwables from the aspect unchanged, as onClick can't declare
			// them.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
