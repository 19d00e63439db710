/*
 * Shows one settlement's details and prints it as a ticket. initView takes type and id from the
 * launch intent and asks DetailPresenter for the detail, which comes back in
 * refreshRukuSettlementDetail to fill the header views and the pattern list. The print button asks
 * the presenter for print data by id. refreshPrintData stores the result in mPrintRukuBean as the
 * pending ticket and queues printTicket on the app's print executor, or first sends the user to
 * connect a printer. onResume queues any ticket still pending, and printTicket's claim under the
 * activity lock lets each ticket print once.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;
import cn.cynonia.dalmeto.databinding.ActRukuSettlementDetailBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lvrenyang.io.Pos;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/ruku-settlement-detail")
public class DetailActivity extends BaseActivity implements DetailContract.View {
    private DetailPresenter detailPresenter;
    private ActRukuSettlementDetailBinding detailBinding;

    private DetailTemplateAdapter adapter;
    /**
     * The adapter holds this same list, so refreshRukuSettlementDetail refills it in place and
     * then notifies the adapter rather than assigning a new list.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    @Autowired
    int type, id;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before getRukuSettlementDetail below, which reads type and id.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_ruku_settlement_detail);
        detailBinding = DataBindingUtil.bind(middleView);
        detailPresenter = new DetailPresenter(NetTaskRepository.getInstance(), this);

        adapter = new DetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        detailBinding.rcvZhipianTemplate.setAdapter(adapter);
        detailBinding.rcvZhipianTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        detailPresenter.getRukuSettlementDetail(type, id);

        detailBinding.tvPrintJiesuan.setOnClickListener(this);
    }

    /**
     * The ticket waiting to print, or null. It is written under the activity lock and is volatile,
     * so onResume on the main thread and printTicket on the executor both see the latest instance.
     */
    private volatile PrintRukuBean mPrintRukuBean;

    // A pending ticket (e.g. after returning from the printer connection screen) is printed on resume
    @Override
    protected void onResume() {
        super.onResume();
        // Read once, so the queued task carries the same instance that the null check saw.
        final PrintRukuBean pending = mPrintRukuBean;
        if (pending != null) {
            // There is no connection check here. If the link is closed, printTicket returns before
            // claiming the ticket, so it stays pending for the next resume.
            final Pos mPos = new Pos();
            mPos.Set(DalmetoApp.getPrintBt());
            DalmetoApp.getPrintEs().submit(new Runnable() {
                @Override
                public void run() {
                    printTicket(pending, mPos);
                }
            });
        }
    }

    @Override
    public void refreshPrintData(PrintRukuBean printRukuBean) {
        synchronized (this) {
            // Stored before the connection check, so a user sent to the connect-printer screen
            // gets the ticket printed by onResume on return.
            mPrintRukuBean = printRukuBean;
        }
        if (!DalmetoApp.printerConnectStatus()) {
            CustomToast.showTopWarning("请先配置蓝牙打印机");
            ARouter.getInstance().build("/shell/connect-printer").navigation();
            return;
        }

        final Pos mPos = new Pos();
        mPos.Set(DalmetoApp.getPrintBt());
        DalmetoApp.getPrintEs().submit(new Runnable() {
            @Override
            public void run() {
                printTicket(printRukuBean, mPos);
            }
        });
    }

    private void printTicket(PrintRukuBean printRukuBean, Pos pos) {
        if (!pos.GetIO().IsOpened()) {
            return;
        }
        // The ticket is claimed before printing, so a ticket queued twice prints once.
        synchronized (this) {
            // Example: ticket A is queued here and queued again by onResume before the executor
            // runs it. The first task sees A, sets the field to null and prints; the second finds
            // a mismatch and returns. A newer ticket B cancels A's task the same way.
            if (mPrintRukuBean != printRukuBean) {
                return;
            }
            mPrintRukuBean = null;
        }

        pos.POS_FeedLine();
        pos.POS_S_Align(1);
        pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0x00);
        pos.POS_S_TextOut("入货结算单" + "\r\n\r\n", 0, 0, 1, 0, 0x00);
        pos.POS_S_Align(0);
        pos.POS_S_TextOut("客户：" + printRukuBean.object_name + "\r\n", 0, 0, 0, 0, 0x00);
        pos.POS_S_TextOut("结算日期：" + printRukuBean.start_date + "-" + printRukuBean.end_date + "\r\n", 0, 0, 0, 0, 0x00);
        pos.POS_S_TextOut("结算单号：" + printRukuBean.number + "\r\n\r\n", 0, 0, 0, 0, 0x00);
        pos.POS_S_TextOut("款号      数量      单价      金额" + "\r\n", 0, 0, 0, 0, 0x00);
        // One row per pattern, with fields joined by four spaces and not padded to the header
        // columns.
        for (PrintRukuBean.PatternInfosBean bean : printRukuBean.pattern_infos) {
            pos.POS_S_TextOut(bean.pattern_styleno
                            + "    " + bean.total_amount+ "件"
                            + "    " + bean.price + "元/打"
                            + "    " + bean.total_price + "元" + "\r\n",
                    0, 0, 0, 0, 0x00);
        }

        pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0x00);
        pos.POS_S_TextOut("合计      " + printRukuBean.total_number + "件           " + printRukuBean.total_price + "元" +"\r\n\r\n", 0, 0, 0, 0, 0x00);

        pos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0x00);
        pos.POS_S_TextOut("操作员：" + printRukuBean.operator_name + "           签名：" + "\r\n\r\n", 0, 0, 0, 0, 0x00);
        pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0x00);


        pos.POS_FeedLine();
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_print_jiesuan:
                // Only id is sent; the result arrives later in refreshPrintData.
                detailPresenter.getPrintData(id);
                break;
        }
    }


    @Override
    public void refreshRukuSettlementDetail(DispatchPatternBean bean) {
        showTitle(bean.number);
        detailBinding.tvSendZhipianZhiji.setText(bean.object_name);
        detailBinding.tvSendZhipianDate.setText(bean.datet);
        detailBinding.tvReceiveZhipianTotalPrice.setText("合计： " + bean.total_amount + "件，结算总金额 ¥ " + bean.total_price);

        // The list is cleared first so a repeated refresh replaces the rows instead of appending
        // duplicates.
        patternInfos.clear();
        patternInfos.addAll(bean.pattern_infos);
        adapter.notifyDataSetChanged();
    }
}
