/*
 * Click listener for one friend row. FriendAdapter creates one for each bound row, holding that
 * row's bean. onClick hands the click to SingleClickAspect inside a closure; the aspect decides
 * whether onClick_aroundBody0 runs. If it runs, it opens the friend-detail screen with the bean's
 * name and id.
 */
package cn.cynonia.dalmeto.mine.friends.friend;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.data.bean.FriendBean;

import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FriendAdapter$1 implements View.OnClickListener {
	/**
	 * Built once when the class loads, so each click only adds the live join point.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final FriendAdapter adapter;
	final FriendBean itemBean;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("FriendAdapter.java", FriendAdapter$1.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.friends.friend.FriendAdapter$1",
						"android.view.View", "view", "", "void"), 104);
	}

	FriendAdapter$1(FriendAdapter adapter, FriendBean itemBean) {
		this.adapter = adapter;
		this.itemBean = itemBean;
	}

	/**
	 * Reads the bean captured at bind time, so a recycled row's listener always matches the bean
	 * it was last bound to.
	 */
	static final void onClick_aroundBody0(FriendAdapter$1 listener, View view, JoinPoint joinPoint) {
		ARouter.getInstance().build("/shell/friend-detail").withString("name", listener.itemBean.name).withInt("id", listener.itemBean.id).navigation();
	}

	// Click handling runs through SingleClickAspect before onClick_aroundBody0
	@Override
	@SingleClick
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] args = {this, view, joinPoint};
			aspect.aroundJoinPoint(new FriendAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	/**
	 * Rethrows any Throwable raised around the aspect call unchanged, without declaring checked
	 * exceptions.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
