/*
 * Shows one modify-outgoing record in detail. initView reads the routed id, inflates and binds the
 * layout, builds a presenter over the shared repository and asks it for the record. When the
 * request succeeds, the presenter calls refreshModifyOutgoing, which sets the record number as the
 * title and fills the text views.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.modify.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ModifyOutgoingDetailBean;
import cn.cynonia.dalmeto.databinding.ActOutgoingModifyDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/outgoing-modify-detail")
public class SendDetailActivity extends BaseActivity implements SendDetailContract.View {

    @Autowired int id;
    private SendDetailPresenter receiveDetailPresenter;
    private ActOutgoingModifyDetailBinding sendDetailBinding;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection must come before the request below, because it copies the routed id into the
        // field; without it the request would be sent with id 0.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_outgoing_modify_detail);
        // The binding is created before the request so that it exists when the success callback
        // writes into it.
        sendDetailBinding = DataBindingUtil.bind(middleView);
        receiveDetailPresenter = new SendDetailPresenter(NetTaskRepository.getInstance(), this);
        receiveDetailPresenter.getModifyOutgoingDetail(id);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public void refreshModifyOutgoing(ModifyOutgoingDetailBean detailBean) {
        showTitle(detailBean.number);
        sendDetailBinding.tvModifyDetailTemplate.setText(detailBean.pattern_styleno);
        sendDetailBinding.tvModifyDetailColor.setText(detailBean.color_name);
        sendDetailBinding.tvModifyDetailSize.setText(detailBean.src_size_name);
        sendDetailBinding.tvModifyDetailDestSize.setText(detailBean.dest_size_name);
        // Concatenating with an empty string turns the total into text before it is shown.
        sendDetailBinding.tvModifyDetailCount.setText(detailBean.total_amount + "");
    }

}
