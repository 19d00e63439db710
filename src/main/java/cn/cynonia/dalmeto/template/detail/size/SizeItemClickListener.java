/*
 * Handles a click on one size row by opening SizeTableActivity with the clicked size option and
 * the style number. onClick builds an AspectJ join point and closure and passes them to
 * SingleClickAspect, which decides whether the real body, onClick_aroundBody0, runs. The static
 * join point part is created once, when the class loads, and every click reuses it.
 */
package cn.cynonia.dalmeto.template.detail.size;

import android.content.Intent;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.template.sizetable.SizeTableActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SizeItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    final SizeDetailAdapter adapter;
    final int position;

    static {
        // clickJoinPoint must exist before any onClick, since makeJP builds each join point from
        // it.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("SizeDetailAdapter.java", SizeItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.detail.size.SizeItemClickListener",
                        "android.view.View", "view", "", "void"), 76);
    }

    SizeItemClickListener(SizeDetailAdapter sizeDetailAdapter, int mposition) {
        this.adapter = sizeDetailAdapter;
        this.position = mposition;
    }

    static final void onClick_aroundBody0(SizeItemClickListener sizeItemClickListener, View view, JoinPoint joinPoint) {
        // The context of parentView is cast to BaseActivity, so the list must be hosted in one;
        // parentView is set once any row holder exists, which every clickable row implies.
        Intent intent = new Intent(sizeItemClickListener.adapter.parentView.getContext(), SizeTableActivity.class);
        // The option is read from mItems at click time, using the position captured when the row
        // was bound.
        intent.putExtra("sizeOptionBean", sizeItemClickListener.adapter.mItems.get(sizeItemClickListener.position));
        intent.putExtra("styleno", sizeItemClickListener.adapter.mStyleno);
        ((BaseActivity) sizeItemClickListener.adapter.parentView.getContext()).startActivity(intent);
    }

    // The click body runs through SingleClickAspect, which filters repeated clicks
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new SizeItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked ones included, is thrown again unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the language lets a checked throwable
     * pass without a throws clause; the unchecked cast leaves the original object unchanged. The
     * method never returns normally, and its return type only lets callers write "throw
     * rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
