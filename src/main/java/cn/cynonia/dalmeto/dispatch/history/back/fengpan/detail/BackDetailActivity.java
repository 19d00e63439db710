/*
 * Detail screen for one entry, opened on the "/shell/fengpan-back-detail" route with an int id.
 * initView injects the id, inflates and binds the layout, attaches a vlayout adapter over
 * patternInfos and asks BackDetailPresenter for the detail. The presenter answers through
 * refreshBackFengpan, which sets the title and texts and refills patternInfos with the patterns
 * whose total is not zero. Tapping the remark title shows or hides the remark block and flips its
 * arrow.
 */
package cn.cynonia.dalmeto.dispatch.history.back.fengpan.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.databinding.ActFengpanBackDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/fengpan-back-detail")
public class BackDetailActivity extends BaseActivity implements BackDetailContract.View {

    @Autowired
    int id;
    private ActFengpanBackDetailBinding sendDetailBinding;
    private BackDetailPresenter receiveDetailPresenter;
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private BackDetailTemplateAdapter adapter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before getBackFengpanDetail below reads id.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_fengpan_back_detail);
        // addMiddleView sets middleView, so binding has to come after it.
        sendDetailBinding = DataBindingUtil.bind(middleView);
        receiveDetailPresenter = new BackDetailPresenter(NetTaskRepository.getInstance(), this);

        // The adapter shares patternInfos, so refreshBackFengpan changes this list in place and
        // then notifies instead of handing over a new list.
        adapter = new BackDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        sendDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        sendDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(),  LinearLayoutManager.VERTICAL, false));

        receiveDetailPresenter.getBackFengpanDetail(id);
        sendDetailBinding.flyRemarkTitle.setOnClickListener(this);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull android.view.View v) {
        super.onClick(v);
        if (v.getId() == R.id.fly_remark_title) {
            // isShown is true only when the remark block and all its ancestors are visible.
            if (sendDetailBinding.flyRemark.isShown()) {
                sendDetailBinding.flyRemark.setVisibility(android.view.View.GONE);
                sendDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
            } else {
                sendDetailBinding.flyRemark.setVisibility(android.view.View.VISIBLE);
                sendDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
            }
        }
    }

    @Override
    public void refreshBackFengpan(DispatchPatternBean bean) {
        showTitle(bean.number);
        sendDetailBinding.tvSendFengpanZhiji.setText(bean.process_unit_name);
        sendDetailBinding.tvSendFengpanDate.setText(bean.datet);

        // An empty note leaves the remark text as it is.
        if (StringUtil.isNotEmpty(bean.note)) {
            sendDetailBinding.tvRemark.setText(bean.note);
        }
        // Clearing first keeps repeated refreshes from duplicating rows; totals of 3, 0 and 5
        // leave two rows.
        patternInfos.clear();
        for (PatternInfosBean patternInfosBean : bean.pattern_infos) {
            if (patternInfosBean.total_amount != 0) {
                patternInfos.add(patternInfosBean);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
