/*
 * Shows the detail of one record, opened through the /shell/zhipian-back-detail route with an int
 * id. initView injects id, builds the template list around patternInfos, and asks
 * SendDetailPresenter for the record. refreshSendZhipian then fills in the title, unit name and
 * date, and refills patternInfos with the pattern rows whose total_amount is not zero. Taps on
 * tv_print pass through SingleClickAspect before onClick_aroundBody0 runs, which opens
 * /shell/zhipian-back-print with the loaded bean.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.databinding.ActZhipianBackDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/zhipian-back-detail")
public class BackDetailActivity extends BaseActivity implements SendDetailContract.View {
    /**
     * The join point describing onClick, built once when the class loads and shared by every
     * instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @Autowired
    int id;
    private ActZhipianBackDetailBinding sendDetailBinding;
    private SendDetailPresenter sendDetailPresenter;
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    private SendDetailTemplateAdapter adapter;
    private DispatchPatternBean bean;

    static {
        // Runs before any instance exists, so onClick always finds ajc$tjp_0 already built.
        ajc$preClinit();
    }

    // 为onClick创建切面所需的静态连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("BackDetailActivity.java", BackDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.back.zhipian.detail.BackDetailActivity", "android.view.View", "v",
                        "", "void"), 61);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come first, because it sets id, which getBackZhipianDetail uses below.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_zhipian_back_detail);
        sendDetailBinding = DataBindingUtil.bind(middleView);
        sendDetailPresenter = new SendDetailPresenter(NetTaskRepository.getInstance(), this);
        // The adapter holds this same patternInfos list, so refreshSendZhipian changes it in place
        // and only needs to notify.
        adapter = new SendDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        sendDetailBinding.rcvZhipianTemplate.setAdapter(adapter);
        sendDetailBinding.rcvZhipianTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        sendDetailPresenter.getBackZhipianDetail(id);

        // Taps arrive in onClick below, which routes them through the single-click aspect.
        sendDetailBinding.tvPrint.setOnClickListener(this);
    }

    static final void onClick_aroundBody0(BackDetailActivity activity, View view, JoinPoint point) {
        // Base-class click handling runs before this screen's own cases.
        activity.super$onClick(view);
        switch (view.getId()) {
            case R.id.tv_print:
                // bean stays null until the detail has loaded, so a print tap before then does
                // nothing.
                if (activity.bean != null) {
                    ARouter.getInstance().build("/shell/zhipian-back-print").withObject("bean", activity.bean).navigation();
                }
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        try {
            // Packs this, the view and the join point into a closure, and SingleClickAspect
            // decides whether the closure runs onClick_aroundBody0 for this tap.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new BackDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable on unchanged, checked ones included, without wrapping it.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void refreshSendZhipian(DispatchPatternBean data) {
        // Stored first, which makes later print taps pass the null check in onClick_aroundBody0.
        bean = data;
        showTitle(bean.number);
        sendDetailBinding.tvSendZhipianZhiji.setText(bean.process_unit_name);
        sendDetailBinding.tvSendZhipianDate.setText(bean.datet);
        // Clearing and refilling keeps the list object the adapter holds. For example, pattern
        // totals 3, 0 and 5 leave two rows.
        patternInfos.clear();
        for (PatternInfosBean patternInfosBean : bean.pattern_infos){
            if(patternInfosBean.total_amount == 0){
                continue;
            }
            patternInfos.add(patternInfosBean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The unchecked cast to T does nothing at run time, so the original throwable is thrown as it
     * is. The RuntimeException return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body reach BaseActivity's onClick through an instance.
     */
    private void super$onClick(View view) {
        super.onClick(view);
    }
}
