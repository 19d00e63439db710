/*
 * Shows one inbound-stock record. The activity gets the record id from ARouter, asks
 * InlibDetailPresenter to load it, and the presenter calls refreshReceiveZhipian with the result.
 * That callback fills the header fields and refills the patternInfos list. The template adapter
 * reads that list by reference, so the list must be changed in place and then followed by a
 * notify.
 */
package cn.cynonia.dalmeto.dispatch.history.product.inlib.detail;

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
import cn.cynonia.dalmeto.databinding.ActInlibDetailBinding;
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
 * Callers open this screen through this ARouter path and pass the record id as the int extra "id".
 */
@Route(path = "/shell/inlib-detail")
public class InlibDetailActivity extends BaseActivity implements InlibDetailContract.View {

    private ActInlibDetailBinding inlibDetailBinding;
    private InlibDetailTemplateAdapter adapter;
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private InlibDetailPresenter inlibDetailPresenter;
    @Autowired
    int id;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // This must run before getRukuDetail below, or the request goes out with id still at its
        // default of 0.
        ARouter.getInstance().inject(this);
        //加入 compact act manager
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_inlib_detail);
        inlibDetailBinding = DataBindingUtil.bind(middleView);
        inlibDetailPresenter = new InlibDetailPresenter(NetTaskRepository.getInstance(), this);
        // The adapter keeps this same list instance, so refreshReceiveZhipian clears and refills
        // it rather than assigning a new list.
        adapter = new InlibDetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);

        inlibDetailBinding.rcvFengpanTemplate.setAdapter(adapter);
        inlibDetailBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // Starts the load; the views are filled only when the presenter's success callback calls
        // back into this activity.
        inlibDetailPresenter.getRukuDetail(id);

    }


    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
    }

    @Override
    public void refreshReceiveZhipian(DispatchPatternBean bean) {
        showTitle(bean.number);
        // The remark header is only switched to visible here, for a non-empty note. With an empty
        // note it keeps whatever visibility the layout gives it.
        if (StringUtil.isNotEmpty(bean.note)) {
            inlibDetailBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        }
        inlibDetailBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the remark body: a down arrow shows when it is collapsed and an
                // up arrow when it is expanded.
                if (inlibDetailBinding.flyRemark.isShown()) {
                    inlibDetailBinding.flyRemark.setVisibility(View.GONE);
                    inlibDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    inlibDetailBinding.flyRemark.setVisibility(View.VISIBLE);
                    inlibDetailBinding.tvRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });
        inlibDetailBinding.tvReceiveFengpanZhiji.setText(bean.object_name);
        inlibDetailBinding.tvReceiveFengpanDate.setText(bean.datet);
        // Only an is_paynow of 0 shows "否" (no); any other value shows "是" (yes).
        inlibDetailBinding.tvInlibXianjie.setText(bean.is_paynow == 0 ? "否" : "是");
        inlibDetailBinding.tvRemark.setText(bean.note);
        inlibDetailBinding.tvReceiveFengpanTotalPrice.setText("合计 ¥ " + bean.total_price);

        // Keeps only the patterns whose total_amount is non-zero. For totals 2, 0 and 5 the list
        // ends with two entries, the first and the last.
        patternInfos.clear();
        for (PatternInfosBean info : bean.pattern_infos) {
            if (info.total_amount != 0) {
                patternInfos.add(info);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
