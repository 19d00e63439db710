/*
 * Handles a tap on a size row by opening SizeTableActivity for that size. onClick builds a join
 * point and hands a SizeItemClickClosure to SingleClickAspect, which decides whether the body in
 * onClick_aroundBody0 runs. The body picks the bean to edit, preferring the activity's selected
 * entry of the same name, and then starts the screen for a result that TemplateSizeActivity
 * handles.
 */
package cn.cynonia.dalmeto.template.size;

import android.content.Intent;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.LogUtils;

import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.template.sizetable.SizeTableActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SizeItemClickListener implements View.OnClickListener {


    /**
     * The adapter and the row index are both fixed when the row is bound.
     */
    final SizeAdapter adapter;
    final int position;

    SizeItemClickListener(SizeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // clickJoinPoint is set by the static initializer, which runs before any instance can
            // exist.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The body is not called directly. The aspect receives the closure and decides whether
            // to proceed into it.
            aspect.aroundJoinPoint(new SizeItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, is rethrown unchanged, because
            // onClick cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    // 在不声明受检异常的情况下原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {

        // Builds the static description of onClick that every JoinPoint made in onClick refers to.
        Factory factory = new Factory("SizeAdapter.java", SizeItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.template.size.SizeAdapter$1", "android.view.View", "view", "", "void"), 92);
    }

    static final void onClick_aroundBody0(SizeItemClickListener sizeItemClickListener, View view, JoinPoint joinPoint) {

        TemplateSizeBean.SizeOptionsBean sizeOptionsBean = sizeItemClickListener.adapter.mItems.get(sizeItemClickListener.position);

        // parentView's context must be the hosting activity, because it is cast to
        // TemplateSizeActivity and to BaseActivity below.
        Intent intent = new Intent(sizeItemClickListener.adapter.parentView.getContext(), SizeTableActivity.class);
        LogUtils.INSTANCE.e("=========>size " + sizeItemClickListener.adapter.mSelectedSizes.size());

        // If the activity has sizes, the entry with the row's size name is sent (new sizes all have
        // size_id 0). If none matches, or the list is empty, the row's own bean is sent.
        if (((TemplateSizeActivity) sizeItemClickListener.adapter.parentView.getContext()).getSizes().size() != 0) {
            // The first selected bean whose name equals the row's name wins, and the loop stops
            // there.
            for (TemplateSizeBean.SizeOptionsBean optionsBean : ((TemplateSizeActivity) sizeItemClickListener.adapter.parentView.getContext()).getSizes()) {
                if (sizeItemClickListener.adapter.mItems.get(sizeItemClickListener.position).size_name.equals(optionsBean.size_name)) {
                    sizeOptionsBean = optionsBean;
                    break;
                }
            }
        } else {
            sizeOptionsBean = sizeItemClickListener.adapter.mItems.get(sizeItemClickListener.position);
        }


        // The extra keys and the request code match those used by the add button, so
        // TemplateSizeActivity.onActivityResult handles the reply.
        intent.putExtra("sizeOptionBean", sizeOptionsBean);
        intent.putExtra("styleno", sizeItemClickListener.adapter.mStyleno);

        ((BaseActivity) sizeItemClickListener.adapter.parentView.getContext()).startActivityForResult(intent, TemplateSizeActivity.RC_SIZE_TABLE);

    }
}
