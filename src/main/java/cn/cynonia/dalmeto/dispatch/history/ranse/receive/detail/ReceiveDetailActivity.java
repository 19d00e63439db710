/*
 * Shows one received record, loaded by the id that ARouter injects. initView injects the id, binds
 * the layout, builds the presenter and the list adapter, and asks the presenter to load. The
 * presenter answers through refreshReceiveZhipian, which fills the texts, wires the remark toggle
 * and refills the shared list. A tap on print goes through SingleClickAspect and
 * ReceiveDetailActivity$AjcClosure1 to onClickBody, which opens the print route with the loaded
 * bean.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.receive.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.databinding.ActRanseReceiveDetailBinding;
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
 * 染色-收单--详情
 */
@Route(path = "/shell/ranse-receive-detail")
public class ReceiveDetailActivity extends BaseActivity implements ReceiveDetailContract.View {

    private ActRanseReceiveDetailBinding receiveDetailBinding;

    private ReceiveDetailPresenter receiveDetailPresenter;
    private ReceiveDetailTemplateAdapter adapter;
    /**
     * The same list object is handed to the adapter, so refreshes must change it in place rather
     * than replace it, or the adapter keeps showing the old list.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    /**
     * Set by ARouter.inject in initView from the intent extra "id".
     */
    @Autowired
    int id;
    /**
     * Stays null until the presenter delivers a record; the print button does nothing until then.
     */
    private DispatchPatternBean bean;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection has to run before the load request below reads id.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_ranse_receive_detail);
        // middleView is the view that addMiddleView just added, so binding must come after that
        // call.
        receiveDetailBinding = DataBindingUtil.bind(middleView);

        receiveDetailPresenter = new ReceiveDetailPresenter(NetTaskRepository.getInstance(), this);

        adapter = new ReceiveDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        receiveDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        receiveDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // The record comes back through refreshReceiveZhipian, which the presenter calls on
        // success.
        receiveDetailPresenter.getReceiveRanseDetail(id);

        receiveDetailBinding.tvPrint.setOnClickListener(this);
    }

    /**
     * Static description of onClick's execution, built once in the static block and combined with
     * each click's target and view in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("ReceiveDetailActivity.java", ReceiveDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.history.ranse.receive.detail.ReceiveDetailActivity",
                        "android.view.View", "v", "", "void"), 72);
    }

    // Click body, reached through ReceiveDetailActivity$AjcClosure1 when SingleClickAspect proceeds.
    static final void onClick_aroundBody0(ReceiveDetailActivity activity, View v, JoinPoint point) {
        activity.onClickBody(v);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, point};
            // The state order {activity, view, join point} matches the indices that
            // ReceiveDetailActivity$AjcClosure1 reads; the aspect decides whether the closure runs
            // onClickBody.
            SingleClickAspect.aspectOf().aroundJoinPoint(new ReceiveDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, checked ones included, instead of wrapping it.
            throw rethrow$(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable escapes as is; the RuntimeException
     * return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void onClickBody(View v) {
        // The base class handles the click first, then this screen handles its own ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_print:
                // Taps that arrive before the detail has loaded are ignored.
                if (bean != null)
                    ARouter.getInstance().build("/shell/ranse-receive-print")
                            .withObject("bean", bean)
                            .navigation();
                break;
        }
    }

    @Override
    public void refreshReceiveZhipian(DispatchPatternBean bean) {
        this.bean = bean;
        showTitle(bean.number);
        receiveDetailBinding.tvReceiveFengpanZhiji.setText(bean.process_unit_name);
        receiveDetailBinding.tvReceiveFengpanDate.setText(bean.datet);
        receiveDetailBinding.tvFengpanRemark.setText(bean.note);
        if (StringUtil.isNotEmpty(bean.note))
            receiveDetailBinding.flyRemarkTitle.setVisibility(View.VISIBLE);

        // Each refresh replaces the previous listener on the remark title.
        receiveDetailBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visible remark: hide it and show the down arrow; otherwise show it with the up
                // arrow. isShown is also false when an ancestor is hidden, so that case opens the
                // remark.
                if (receiveDetailBinding.flyFengpanRemark.isShown()) {
                    receiveDetailBinding.flyFengpanRemark.setVisibility(View.GONE);
                    receiveDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    receiveDetailBinding.flyFengpanRemark.setVisibility(View.VISIBLE);
                    receiveDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });

        receiveDetailBinding.tvReceiveFengpanTotalPrice.setText("合计 ¥ " + bean.total_price);

        // Clearing and refilling in place keeps the adapter attached to the same list.
        patternInfos.clear();
        for (PatternInfosBean patternBean : bean.pattern_infos) {
            // Only patterns with a non-zero total_amount are listed; totals of 3, 0 and 2 give two
            // rows.
            if (patternBean.total_amount != 0)
                patternInfos.add(patternBean);
        }
        adapter.notifyDataSetChanged();
    }
}
