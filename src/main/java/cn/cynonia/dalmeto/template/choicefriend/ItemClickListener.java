/*
 * Handles a click on a friend row by sending to that friend through ChoiceFriendActivity. onClick
 * does not act directly: it builds a join point from the static part ajc$tjp_1, packs the
 * listener, the view and the join point into an ItemClickClosure, and passes the closure to
 * SingleClickAspect.aroundJoinPoint. handleClick does the work when the closure runs.
 */
package cn.cynonia.dalmeto.template.choicefriend;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.data.bean.FriendBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for one friend row. It holds the adapter and the mItems index the row was bound
 * at.
 */
class ItemClickListener implements View.OnClickListener {
    final ChoiceFriendAdapter adapter;
    final int position;

    ItemClickListener(ChoiceFriendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SingleClick
public void onClick(View view) {
	try {
		// Uses the static part made once in the class initializer below, with this as both the
		// this and the target object.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
		SingleClickAspect aspect = SingleClickAspect.aspectOf();
		Object[] state = new Object[] { this, view, joinPoint };
		aspect.aroundJoinPoint(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
	} catch (Throwable throwable) {
		// Any Throwable from the aspect is rethrown as it is, checked or not.
		throw rethrow(throwable);
	}
}

// Body of onClick, run by the SingleClick aspect through the closure.
static final void handleClick(ItemClickListener listener, View view, JoinPoint joinPoint) {
	// The stored index is looked up in the adapter's list at click time. The parent's context is
	// cast to ChoiceFriendActivity, so the list must be shown inside that activity.
	FriendBean friend = listener.adapter.mItems.get(listener.position);
	((ChoiceFriendActivity) listener.adapter.parentView.getContext()).
			send2Friend(friend.id);
}

/**
 * The unchecked cast to T lets a checked Throwable be thrown without being declared; the
 * RuntimeException return type lets callers write throw rethrow(...).
 */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	throw (T) thrown;
}

/**
 * Built once when the class loads and reused by every onClick.
 */
private static JoinPoint.StaticPart ajc$tjp_1;
static {
	Factory factory = new Factory("ChoiceFriendAdapter.java", ItemClickListener.class);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.choicefriend.ChoiceFriendAdapter$1", "android.view.View", "view", "", "void"), 103);
}
}
