/*
 * Shows one received dispatch record. Setup reads the id extra, builds a presenter backed by the
 * network repository, wires the list adapter and then asks the presenter for the record. The
 * presenter answers through refreshReceiveZhipian, which stores the record, fills the header texts
 * and the collapsible remark panel, and refills the list shared with the adapter. The print button
 * forwards the stored record to the print route, and only does so once a record has arrived.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.receive.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.databinding.ActZhipianReceiveDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/zhipian-receive-detail")
public class ReceiveDetailActivity extends BaseActivity implements ReceiveDetailContract.View {
    @Autowired
    int id;
    private ActZhipianReceiveDetailBinding receiveDetailBinding;
    private ReceiveDetailPresenter receiveDetailPresenter;
    private ReceiveDetailTemplateAdapter adapter;
    /**
     * The adapter holds this same list instance, so refreshes edit it in place instead of
     * assigning a new list.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    /**
     * Null until the first refresh arrives; printing is ignored until then.
     */
    private DispatchPatternBean bean;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before the request further down reads id; without it id keeps its int default
        // of 0.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_zhipian_receive_detail);
        receiveDetailBinding = DataBindingUtil.bind(middleView);
        receiveDetailPresenter = new ReceiveDetailPresenter(NetTaskRepository.getInstance(), this);

        adapter = new ReceiveDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        receiveDetailBinding.rcvZhipianTemplate.setAdapter(adapter);
        receiveDetailBinding.rcvZhipianTemplate.setLayoutManager(
                new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // The request goes out only after the adapter is attached, so the refresh it triggers can
        // notify a live adapter.
        receiveDetailPresenter.getReceiveZhipianDetail(id);
        receiveDetailBinding.tvPrint.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_print:
                if (bean != null) {
                    ARouter.getInstance().build("/shell/zhipian-receive-print").withObject("bean", bean).navigation();
                }
                break;
        }
    }

    @Override
    public void refreshReceiveZhipian(DispatchPatternBean bean) {
        this.bean = bean;
        showTitle(bean.number);

        // The remark title becomes visible only when the record carries a non-empty note.
        if (StringUtil.isNotEmpty(bean.note)) {
            receiveDetailBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        }
        // Each tap toggles the remark body between GONE and VISIBLE and swaps the arrow icon to
        // match. isShown() is also false when an ancestor is hidden, and in that case a tap makes
        // the body visible.
        receiveDetailBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiveDetailBinding.flyZhipianRemark.isShown()) {
                    receiveDetailBinding.flyZhipianRemark.setVisibility(View.GONE);
                    receiveDetailBinding.tvRemarkTitle
                            .setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    receiveDetailBinding.flyZhipianRemark.setVisibility(View.VISIBLE);
                    receiveDetailBinding.tvRemarkTitle
                            .setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });
        receiveDetailBinding.tvSendZhipianZhiji.setText(bean.process_unit_name);
        receiveDetailBinding.tvSendZhipianDate.setText(bean.datet);
        receiveDetailBinding.tvZhipianRemark.setText(bean.note);
        // The label text is followed by the raw total_price value.
        receiveDetailBinding.tvReceiveZhipianTotalPrice.setText("合计 ¥ " + bean.total_price);

        // Clearing first keeps a repeated refresh from duplicating rows. Patterns are kept only
        // when total_amount is nonzero: amounts 3, 0 and 2 give two rows.
        patternInfos.clear();
        for (PatternInfosBean infosBean : bean.pattern_infos) {
            if (infosBean.total_amount != 0) {
                patternInfos.add(infosBean);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
