/*
 * Shows one received outgoing record chosen by the routed id. initView injects the id, binds the
 * layout, attaches the template adapter and asks the presenter to load the record. The presenter
 * answers through refreshReceiveZhipian, which fills the header texts, wires the remark
 * expand/collapse toggle and refills the list it shares with the adapter. The print button passes
 * the loaded bean to the print route, but only after a record has arrived.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.receive.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.databinding.ActOutgoingReceiveDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/outgoing-receive-detail")
public class ReceiveDetailActivity extends BaseActivity implements ReceiveDetailContract.View {
    @Autowired
    int id;

    private ReceiveDetailPresenter receiveDetailPresenter;
    private ActOutgoingReceiveDetailBinding receiveDetailBinding;
    private ReceiveDetailTemplateAdapter adapter;
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private DispatchPatternBean bean;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection has to come before the request further down; without it the request would go
        // out with the default id of 0.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_outgoing_receive_detail);
        // Binds the view that addMiddleView inflated, so it has to run after that call.
        receiveDetailBinding = DataBindingUtil.bind(middleView);
        receiveDetailPresenter = new ReceiveDetailPresenter(NetTaskRepository.getInstance(), this);
        // The adapter gets the same patternInfos instance, so when refreshReceiveZhipian clears
        // and refills that list in place, notifyDataSetChanged shows the new rows.
        adapter = new ReceiveDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        receiveDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        receiveDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // The result arrives later through refreshReceiveZhipian, which updates views that are all
        // bound by this point.
        receiveDetailPresenter.getReceiveOutgoingDetail(id);
        receiveDetailBinding.tvPrint.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_print:
                // bean stays null until the first successful load, so taps before then do nothing.
                if (bean == null)
                    return;
                // The whole loaded record goes to the print screen under the key "bean".
                ARouter.getInstance().build("/shell/outgoing-receive-print").withObject("bean",bean).navigation();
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
        receiveDetailBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        // Each tap flips the remark panel. If it is shown, the tap hides it and the arrow points
        // down; otherwise the tap shows it and the arrow points up.
        receiveDetailBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiveDetailBinding.flyFengpanRemark.isShown()) {
                    receiveDetailBinding.flyFengpanRemark.setVisibility(View.GONE);
                    receiveDetailBinding.tvFengpanRemarkTitle.setCompoundDrawablesWithIntrinsicBounds
                            (null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    receiveDetailBinding.flyFengpanRemark.setVisibility(View.VISIBLE);
                    receiveDetailBinding.tvFengpanRemarkTitle.setCompoundDrawablesWithIntrinsicBounds
                            (null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });
        receiveDetailBinding.tvReceiveFengpanTotalPrice.setText("合计 ¥ " + bean.total_price);

        // Rebuilds the rows and keeps only templates with a nonzero total_amount. For example,
        // amounts [3, 0, 2] give two rows. The list is cleared in place so the adapter keeps the
        // same reference.
        patternInfos.clear();
        for (PatternInfosBean patternInfosBean : bean.pattern_infos) {
            if (patternInfosBean.total_amount != 0)
                patternInfos.add(patternInfosBean);
        }
        adapter.notifyDataSetChanged();
    }

}
