/*
 * Shows the details of one sent record, loaded by id, and opens a print screen for it. initView
 * injects the routed id and builds the binding, presenter and list adapter, then asks the
 * presenter to load. The presenter answers through refreshSendFengpan, which stores the bean,
 * fills the header and refills the shared patternInfos list. Clicks on the print button are routed
 * through SingleClickAspect before onClick_aroundBody0 handles them.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.send.detail;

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
import cn.cynonia.dalmeto.databinding.ActRanseSendDetailBinding;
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

@Route(path = "/shell/ranse-send-detail")
public class SendDetailActivity extends BaseActivity implements SendDetailContract.View {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private SendDetailPresenter receiveDetailPresenter;
    private ActRanseSendDetailBinding sendDetailBinding;
    private SendDetailTemplateAdapter adapter;
    /**
     * This same instance is passed to the adapter in initView. refreshSendFengpan clears and
     * refills it, then notifies the adapter.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    /**
     * Set by ARouter.inject in initView, which must run before the id is used for loading.
     */
    @Autowired
    int id;
    /**
     * Null until the first successful load, and the print button does nothing while it is null.
     */
    private DispatchPatternBean bean;

    static {
        ajc$preClinit();
    }

    // Join point metadata for the woven onClick advice
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("SendDetailActivity.java", SendDetailActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "cn.cynonia.dalmeto.dispatch.history.ranse.send.detail.SendDetailActivity", "android.view.View", "v",
                "", "void"), 61);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection comes first so id is set before getSendRanseDetail reads it below.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_ranse_send_detail);
        // Binds middleView, which addMiddleView sets up on the line above, so these two calls must
        // stay in this order.
        sendDetailBinding = DataBindingUtil.bind(middleView);
        receiveDetailPresenter = new SendDetailPresenter(NetTaskRepository.getInstance(), this);
        adapter = new SendDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        sendDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        sendDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // Loading starts only after the adapter and layout manager are attached, so the result can
        // be shown whenever it arrives.
        receiveDetailPresenter.getSendRanseDetail(id);
        sendDetailBinding.tvPrint.setOnClickListener(this);
    }

    /**
     * The actual click handling, called from the closure's run. It first runs the base class's
     * onClick. For the print button, it then routes to the print screen with the loaded bean.
     */
    static final void onClick_aroundBody0(SendDetailActivity activity, View v, JoinPoint point) {
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_print:
                if (activity.bean != null) {
                    ARouter.getInstance().build("/shell/ranse-send-print")
                            .withObject("bean", activity.bean)
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // The closure carries this, the view and the join point. The aspect receives it, and
            // its run calls onClick_aroundBody0.
            aspect.aroundJoinPoint(new SendDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged.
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
        // Patterns with total_amount 0 are left out, so totals 3, 0, 7 give a two-row list. A null
        // pattern_infos would throw here.
        for (PatternInfosBean patternInfosBean : bean.pattern_infos) {
            if (patternInfosBean.total_amount != 0) {
                patternInfos.add(patternInfosBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onClick_aroundBody0 a way to reach BaseActivity.onClick, since a static
     * method cannot use super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
