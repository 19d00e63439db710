/*
 * Shows the details of one sent record, whose id arrives as an intent extra, and lets the user
 * open a print screen for it. initView injects the id, binds the layout, attaches a
 * SendDetailTemplateAdapter over patternInfos and asks SendDetailPresenter for the detail. The
 * presenter answers through refreshSendFengpan, which fills the title, unit, date and list. Clicks
 * pass through SingleClickAspect before onClick_aroundBody0 runs the click body, and printing only
 * starts once a detail has arrived.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send.detail;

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
import cn.cynonia.dalmeto.databinding.ActFengpanSendDetailBinding;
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

/**
 * 已派制板详情
 */
@Route(path = "/shell/fengpan-send-detail")
public class SendDetailActivity extends BaseActivity implements SendDetailContract.View {

    /**
     * Static description of onClick, built once in the static initializer and passed with each
     * click to the aspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    /**
     * Package-private so the injector class in this package can assign it from the launch intent.
     */
    @Autowired
    int id;
    private ActFengpanSendDetailBinding sendDetailBinding;
    private SendDetailTemplateAdapter adapter;
    private SendDetailPresenter receiveDetailPresenter;
    /**
     * Latest detail, null until the presenter answers; print clicks do nothing while it is null.
     */
    private DispatchPatternBean bean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SendDetailActivity.java", SendDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.dispatch.history.fengpan.send.detail.SendDetailActivity", "android.view.View", "v",
                        "", "void"), 61);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Injection must run before the detail request below, which reads id.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_fengpan_send_detail);
        sendDetailBinding = DataBindingUtil.bind(middleView);
        receiveDetailPresenter = new SendDetailPresenter(NetTaskRepository.getInstance(), this);
        adapter = new SendDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        sendDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        sendDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        receiveDetailPresenter.getSendFengpanDetail(id);
        sendDetailBinding.tvPrint.setOnClickListener(this);
    }

    /**
     * Click body run by the aspect. It lets the base activity handle the click first, then opens
     * the print route with the loaded detail when the print button was tapped.
     */
    static final void onClick_aroundBody0(SendDetailActivity activity, View v, JoinPoint point) {
        activity.super$onClick(v);
        if (v.getId() == R.id.tv_print && activity.bean != null) {
            ARouter.getInstance().build("/shell/fengpan-send-print").withObject("bean", activity.bean).navigation();
        }
    }

    // The click body runs through SingleClickAspect, which filters repeated clicks
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Builds the join point for this call, with this activity as both this and target and
            // v as the argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new SendDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged, so a checked exception from the aspect leaves
            // onClick without being wrapped.
            throw rethrow$(throwable);
        }
    }

    @Override
    public void refreshSendFengpan(DispatchPatternBean bean) {
        this.bean = bean;
        showTitle(bean.number);
        sendDetailBinding.tvSendFengpanZhiji.setText(bean.process_unit_name);
        sendDetailBinding.tvSendFengpanDate.setText(bean.datet);
        patternInfos.clear();
        for (PatternInfosBean patternInfo : bean.pattern_infos) {
            if (patternInfo.total_amount != 0) {
                patternInfos.add(patternInfo);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Throws the given throwable as it is. The unchecked cast to T lets a checked exception pass
     * without a throws clause, and the return type lets callers write throw in front.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body access to the base class onClick, which it cannot reach through
     * super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
