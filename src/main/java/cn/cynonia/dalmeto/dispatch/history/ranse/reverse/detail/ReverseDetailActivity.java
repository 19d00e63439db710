/*
 * Detail screen for the "/shell/ranse-reverse-detail" route, which the history list opens with an
 * int "id" extra. initView injects that id, binds the layout, attaches a template adapter over
 * patternInfos and asks ReverseDetailPresenter for the record. The presenter answers through
 * refreshReceiveZhipian, which fills the header fields, wires the remark toggle and refills
 * patternInfos in place before notifying the adapter. The adapter and this activity share that one
 * list.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.reverse.detail;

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
import cn.cynonia.dalmeto.databinding.ActRanseReverseDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 功能 : 染色评转详情
 */
@Route(path = "/shell/ranse-reverse-detail")
public class ReverseDetailActivity extends BaseActivity implements ReverseDetailContract.View {
    /**
     * This is the same list the adapter holds; refreshReceiveZhipian clears and refills it, so the
     * reference must never be replaced.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();


    private ActRanseReverseDetailBinding receiveDetailBinding;
    private ReverseDetailTemplateAdapter adapter;
    private ReverseDetailPresenter reverseDetailPresenter;
    private DispatchPatternBean bean;

    /**
     * Set by ARouter.inject from the "id" extra, and stays 0 when the extra is absent.
     */
    @Autowired
    int id;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before the request below, because the request sends the injected id.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_ranse_reverse_detail);
        // middleView is the view that addMiddleView creates, so addMiddleView has to be called
        // first.
        receiveDetailBinding = DataBindingUtil.bind(middleView);
        reverseDetailPresenter =
                new ReverseDetailPresenter(NetTaskRepository.getInstance(), this);
        adapter = new ReverseDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        receiveDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        receiveDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(
                getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        reverseDetailPresenter.getReverseRanseDetail(id);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_print:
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
        // A value of 0 shows "否" (no), and any other value shows "是" (yes).
        receiveDetailBinding.tvRanseReverseProduct.setText(bean.finished_product == 0 ? "否" : "是");
        // The remark title is made visible only for a non-empty note; nothing here hides it
        // otherwise.
        if (StringUtil.isNotEmpty(bean.note)) {
            receiveDetailBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        }
        receiveDetailBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isShown decides the toggle: a shown remark is hidden with a down arrow, and a
                // hidden one is shown with an up arrow.
                if (receiveDetailBinding.flyFengpanRemark.isShown()) {
                    receiveDetailBinding.flyFengpanRemark.setVisibility(View.GONE);
                    receiveDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null
                            , getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    receiveDetailBinding.flyFengpanRemark.setVisibility(View.VISIBLE);
                    receiveDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null
                            , getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });
        // total_price is concatenated after the "合计 ¥ " prefix in its default string form.
        receiveDetailBinding.tvReceiveFengpanTotalPrice.setText("合计 ¥ " + bean.total_price);
        // Clearing first keeps repeated refreshes from piling up rows. Entries with a zero
        // total_amount are dropped, so amounts 3, 0 and 2 give two rows.
        patternInfos.clear();
        for(PatternInfosBean patternInfo: bean.pattern_infos){
            if(patternInfo.total_amount !=0 ){
                patternInfos.add(patternInfo);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
