/*
 * Screen routed at /shell/textile-result that shows a titled layout and holds a ResultPresenter
 * over the shared network repository. initView injects routing data, registers the activity in
 * CompatActivityContainer, adds and binds the layout, then builds the presenter. Each click enters
 * onClick, which wraps the call in a join point and an OnClickClosure and hands them to
 * SingleClickAspect. The handling itself sits in the static onClickBody.
 */
package cn.cynonia.dalmeto.textile.result;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.databinding.ActTextileResultBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/textile-result")
public class ResultActivity extends BaseActivity implements ResultContract.View {

    /**
     * Built once in preClinit and shared by every click to make its JoinPoint; it stays null until
     * the static initializer has run.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private ActTextileResultBinding resultBinding;
    private ResultPresenter resultPresenter;

    static {
        // Must run before any onClick, since each click builds its join point from
        // onClickStaticPart.
        preClinit();
    }

    /* Join point description of onClick for SingleClickAspect */
    private static void preClinit() {
        Factory factory = new Factory("ResultActivity.java", ResultActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.textile.result.ResultActivity",
                        "android.view.View", "v", "", "void"), 44);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_textile_result);

        // Binds middleView, which is read only after addMiddleView has been given the result
        // layout.
        resultBinding = DataBindingUtil.bind(middleView);
        // The activity passes itself as the presenter's ResultContract.View.
        resultPresenter = new ResultPresenter(NetTaskRepository.getInstance(), this);

        showTitle("发送成功");
    }

    static final void onClickBody(ResultActivity activity, View view, JoinPoint point) {
        // Base click handling runs first for every view; the switch has no cases, so each id falls
        // to default and nothing more happens.
        activity.superOnClick(view);

        switch (view.getId()) {
            default:
                break;
        }
    }

    /* Runs the click body through SingleClickAspect */
    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        try {
            // The join point records this activity as both this and target, with the clicked view
            // as its only argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: the closure's run reads index 0 as the activity, 1 as the view and 2
            // as the join point.
            Object[] state = {this, view, point};
            // onClickBody is not called directly here; it runs when the closure's run is invoked,
            // which is left to SingleClickAspect.aroundJoinPoint.
            aspect.aroundJoinPoint(new ResultActivity$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // aroundJoinPoint may throw any Throwable; rethrow passes it on unchanged, checked
            // ones included, without onClick declaring them.
            throw rethrow(thrown);
        }
    }

    /* Rethrows any throwable without declaring it */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast has no effect at runtime and the original throwable propagates;
        // the declared return is never reached.
        throw (T) thrown;
    }

    private void superOnClick(View view) {
        // Lets the static onClickBody reach BaseActivity's onClick, which it cannot call through
        // super itself.
        super.onClick(view);
    }

}
