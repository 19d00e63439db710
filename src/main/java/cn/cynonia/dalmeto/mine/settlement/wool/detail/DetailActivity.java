/*
 * Shows one wool settlement by id and prints its ticket on a Bluetooth printer. initView injects
 * the routed id, builds the screen and asks DetailPresenter for the detail, which comes back
 * through refreshWoolsSettlementDetail to fill the text views and the rate list. The print button
 * asks the presenter for print data. refreshPrintData keeps that data as a pending ticket, then
 * either sends the user to printer setup or queues printTicket on the app's print executor.
 * onResume queues any ticket still pending, and printTicket claims the pending field under a lock
 * before writing, so one ticket prints once even when it is queued twice.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PrintWoolsBean;
import cn.cynonia.dalmeto.data.bean.WoolsSettlementDetailBean;
import cn.cynonia.dalmeto.databinding.ActWoolsSettlementDetailBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lvrenyang.io.Pos;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/wools-settlement-detail")
public class DetailActivity extends BaseActivity implements DetailContract.View {
    /**
     * Filled from the intent extra "id" by the generated injector; the same id drives both the
     * detail request and the print request.
     */
    @Autowired
    int id;
    private WoolsRateAdapter adapter;
    /**
     * Print data waiting to be printed. refreshPrintData sets it and printTicket clears it once
     * claimed. It stays set while the printer is not connected or its IO is closed, so onResume
     * can retry.
     */
    private PrintWoolsBean mPrintWoolsBean;

    private ActWoolsSettlementDetailBinding detailBinding;
    private DetailPresenter detailPresenter;
    private List<WoolsSettlementDetailBean.WoolRatesBean> woolRateBeans = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first so that id holds the routed value before the detail request below uses
        // it.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_wools_settlement_detail);
        detailBinding = DataBindingUtil.bind(middleView);
        detailPresenter = new DetailPresenter(NetTaskRepository.getInstance(), this);

        // The adapter keeps this same list, so refreshWoolsSettlementDetail refills it in place
        // and then only needs to notify.
        adapter = new WoolsRateAdapter(new LinearLayoutHelper(5), woolRateBeans);
        detailBinding.rcvWoolsTemplate.setAdapter(adapter);
        detailBinding.rcvWoolsTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        //往列表添加数据
        detailPresenter.getWoolsSettlementDetail(id);
        detailBinding.tvPrintJiesuan.setOnClickListener(this);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        // Print data is fetched again on every tap, and the answer arrives in refreshPrintData.
        if (v.getId() == R.id.tv_print_jiesuan) {
            detailPresenter.getPrintData(id);
        }
    }

    /**
     * Handles the return from the printer-connect screen: a ticket that refreshPrintData left
     * pending is queued now.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPrintWoolsBean != null) {
            // The task gets its own reference, because the field can be cleared or replaced before
            // the executor runs the task.
            final PrintWoolsBean pendingBean = mPrintWoolsBean;
            final Pos mPos = new Pos();
            mPos.Set(DalmetoApp.getPrintBt());
            DalmetoApp.getPrintEs().submit(new Runnable() {
                @Override
                public void run() {
                    printTicket(pendingBean, mPos);
                }
            });
        }
    }

    @Override
    public void refreshPrintData(PrintWoolsBean mPrintWoolsBean) {
        // Stored before the printer check so the ticket survives the trip to printer setup.
        this.mPrintWoolsBean = mPrintWoolsBean;
        if (!DalmetoApp.printerConnectStatus()) {
            CustomToast.showTopWarning("请先配置蓝牙打印机");
            ARouter.getInstance().build("/shell/connect-printer").navigation();
        } else {
            final PrintWoolsBean printBean = mPrintWoolsBean;
            final Pos mPos = new Pos();
            mPos.Set(DalmetoApp.getPrintBt());
            DalmetoApp.getPrintEs().submit(new Runnable() {
                @Override
                public void run() {
                    // Uses the bean captured when the task was queued.
                    printTicket(printBean, mPos);
                }
            });
        }
    }

    /**
     * Runs on the print executor. Example: the printer is connected, so refreshPrintData stores
     * bean B and queues a task. If onResume runs before that task starts, it queues a second task
     * for B. The first task to run finds the field equal to B, sets it to null and prints; the
     * second task then sees null and returns.
     */
    private void printTicket(PrintWoolsBean mPrintWoolsBean, Pos mPos) {
        // With the IO closed nothing is claimed, so the ticket stays pending for the next
        // onResume.
        if (!mPos.GetIO().IsOpened()) {
            return;
        }
        // The ticket is claimed before printing, so a ticket queued twice prints once.
        synchronized (this) {
            // This is an identity check. A different bean stored in the meantime makes this task's
            // bean stale, and null means another task has already claimed it.
            if (this.mPrintWoolsBean != mPrintWoolsBean) {
                return;
            }
            this.mPrintWoolsBean = null;
        }
        mPos.POS_FeedLine();
        mPos.POS_S_Align(1);
        mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
        mPos.POS_S_TextOut("织片毛料结算单\r\n\r\n", 0, 0, 1, 0, 0);
        mPos.POS_S_Align(0);
        mPos.POS_S_TextOut("外机：" + mPrintWoolsBean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("款号：" + mPrintWoolsBean.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("描述：" + mPrintWoolsBean.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("生产日期范围：" + mPrintWoolsBean.start_date + "-" + mPrintWoolsBean.end_date + "\r\n", 0,
                0, 0, 0, 0);
        mPos.POS_S_TextOut("发出重量：" + mPrintWoolsBean.send_weight + "kg\r\n", 0, 0, 0, 0, 0);
        // Prints one indented line for each entry in wool_infos, with that wool's total weight.
        for (PrintWoolsBean.WoolInfosBean mWoolInfosBean : mPrintWoolsBean.wool_infos) {
            mPos.POS_S_TextOut("    " + mWoolInfosBean.name + "：" + mWoolInfosBean.weight + "kg（合计）\r\n", 0,
                    0, 0, 0, 0);
        }
        mPos.POS_S_TextOut("交货重量：" + mPrintWoolsBean.receive_weight + "kg\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("回毛重量：" + mPrintWoolsBean.recycle_weight + "kg\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("实际欠毛：" + mPrintWoolsBean.owe_weight + "kg\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("交货数量：" + mPrintWoolsBean.delivery_amount + "件\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("实际损耗：" + mPrintWoolsBean.loss_rate + "%\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("操作员：" + mPrintWoolsBean.operator_name + "           签名：\r\n\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
        mPos.POS_FeedLine();
    }

    /**
     * Each text field is overwritten only when its matching string is not empty; otherwise the
     * view keeps what it already shows.
     */
    @Override
    public void refreshWoolsSettlementDetail(WoolsSettlementDetailBean woolsSettlementDetailBean) {
        if (StringUtil.isNotEmpty(woolsSettlementDetailBean.number)) {
            showTitle(woolsSettlementDetailBean.number);
        }

        if (StringUtil.isNotEmpty(woolsSettlementDetailBean.process_unit_name)) {
            detailBinding.etInputWoolsUnit.setText(woolsSettlementDetailBean.process_unit_name);
        }

        if (StringUtil.isNotEmpty(woolsSettlementDetailBean.pattern_pic_main)) {
            RequestOptions mRequestOptions = new RequestOptions().centerCrop().fitCenter();
            Glide.with(this).load(woolsSettlementDetailBean.pattern_pic_main).apply(mRequestOptions).into
                    (detailBinding.imgWoolTemplate);
        }
        if (StringUtil.isNotEmpty(woolsSettlementDetailBean.start_date)) {
            detailBinding.etInputWoolsStartDate.setText(woolsSettlementDetailBean.start_date);
        }

        if (StringUtil.isNotEmpty(woolsSettlementDetailBean.end_date)) {
            detailBinding.etInputWoolsEndDate.setText(woolsSettlementDetailBean.end_date);
        }

        if (StringUtil.isNotEmpty(woolsSettlementDetailBean.pattern_styleno)) {
            detailBinding.tvWoolTemplateStyleno.setText(woolsSettlementDetailBean.pattern_styleno);
        }

        if (StringUtil.isNotEmpty(woolsSettlementDetailBean.pattern_desc)) {
            detailBinding.tvWoolTemplateDescription.setText(woolsSettlementDetailBean.pattern_desc);
        }

        // The shared list is refilled rather than replaced, so the adapter's reference stays
        // valid. notifyDataSetChanged then rebinds every row, which also works out again which row
        // hides its divider.
        woolRateBeans.clear();
        woolRateBeans.addAll(woolsSettlementDetailBean.wool_rates);
        adapter.notifyDataSetChanged();

        // The numeric totals are written without any emptiness check and are appended to their
        // labels as given.
        detailBinding.tvLossRate.setText("实际损耗率 " + woolsSettlementDetailBean.loss_rate + "%");
        detailBinding.tvOweWeight.setText("欠毛重量 " + woolsSettlementDetailBean.owe_weight + "kg");
        detailBinding.tvDelivery.setText("交货数量 " + woolsSettlementDetailBean.delivery_amount + "件");
        detailBinding.tvSendWeight.setText("发出重量 " + woolsSettlementDetailBean.send_weight + "kg");
        detailBinding.tvReceiveWeight.setText("交货重量 " + woolsSettlementDetailBean.receive_weight + "kg");
        detailBinding.tvRecycleWeight.setText("回毛重量 " + woolsSettlementDetailBean.recycle_weight + "kg");
    }

}
