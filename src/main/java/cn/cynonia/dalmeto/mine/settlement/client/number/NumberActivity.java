/*
 * Shows one saved client settlement, chosen by the routed id, and prints it as a ticket on a
 * Bluetooth printer. On start the presenter fetches the settlement, and the success callback fills
 * the header fields and a list that merges invoices with negated returns. The print button asks
 * for print data, and refreshPrintData stores it in mPrintChukuBean as the pending ticket. It then
 * either queues a print job or sends the user to printer setup, and after that onResume queues the
 * ticket again. printTicket runs on the print executor and claims the pending ticket under a lock
 * before sending any lines.
 */
package cn.cynonia.dalmeto.mine.settlement.client.number;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientSettlementBean;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;
import cn.cynonia.dalmeto.databinding.ActClientSettlementNumberBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lvrenyang.io.Pos;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/client-settlement-number")
public class NumberActivity extends BaseActivity implements NumberContract.View {


    private ActClientSettlementNumberBinding numberBinding;
    private NumberPresenter numberPresenter;
    private List<ClientSettlementBean.InvoicesBean> invoices = new ArrayList<>();
    private InvoicesAdapter adapter;
    private Pos mPos;
    /**
     * The pending ticket is set by refreshPrintData and cleared only by the printTicket call that
     * claims it, so it survives a trip to the printer setup screen.
     */
    private PrintRukuBean mPrintChukuBean;

    @Autowired
    int id;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before getClientSettlementDetail below, which reads id.
        ARouter.getInstance().inject(NumberActivity.this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_client_settlement_number);
        // middleView is the layout added on the line above, so the binding only works after
        // addMiddleView.
        numberBinding = DataBindingUtil.bind(middleView);
        numberPresenter = new NumberPresenter(NetTaskRepository.getInstance(), this);
        numberBinding.tvPrintJiesuan.setOnClickListener(this);
        numberPresenter.getClientSettlementDetail(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resends a ticket that is still pending, for example after the user returns from the
        // printer setup screen.
        if (mPrintChukuBean != null) {
            if (mPos == null) {
                mPos = new Pos();
            }
            mPos.Set(DalmetoApp.getPrintBt());
            DalmetoApp.getPrintEs().submit(new Runnable() {
                @Override
                public void run() {
                    // Reads the field once, since another print job may clear it before this one
                    // runs.
                    PrintRukuBean pending = mPrintChukuBean;
                    if (pending != null) {
                        printTicket(pending, mPos);
                    }
                }
            });
        }
    }

    @Override
    public void refreshPrintData(PrintRukuBean body) {
        this.mPrintChukuBean = body;
        // The body stays in mPrintChukuBean, so onResume prints it once the user comes back.
        if (!DalmetoApp.printerConnectStatus()) {
            CustomToast.showTopWarning("请先配置蓝牙打印机");
            ARouter.getInstance().build("/shell/connect-printer").navigation();
            return;
        }
        if (mPos == null) {
            mPos = new Pos();
        }
        mPos.Set(DalmetoApp.getPrintBt());
        DalmetoApp.getPrintEs().submit(new Runnable() {
            @Override
            public void run() {
                printTicket(mPrintChukuBean, mPos);
            }
        });

    }
    private void printTicket(PrintRukuBean mPrintChukuBean, Pos mPos) {
        // A closed connection returns before the claim, which leaves the ticket pending for the
        // next onResume.
        if (!mPos.GetIO().IsOpened()) {
            return;
        }
        // The ticket is claimed before printing, so a ticket queued twice prints once.
        synchronized (this) {
            // Identity check: a null bean, or a job holding a bean that is no longer the pending
            // one, prints nothing.
            if (mPrintChukuBean == null || this.mPrintChukuBean != mPrintChukuBean) {
                return;
            }
            this.mPrintChukuBean = null;
        }
        mPos.POS_FeedLine();
        // 打印小票头部
        mPos.POS_S_Align(1);
        mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
        mPos.POS_S_TextOut("出货结算单" + "\r\n\r\n", 0, 0, 1, 0, 0);
        // 小票客户信息
        mPos.POS_S_Align(0);
        mPos.POS_S_TextOut("客户：" + mPrintChukuBean.object_name + "\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("结算日期：" + mPrintChukuBean.start_date + "-" + mPrintChukuBean.end_date + "\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("结算单号：" + mPrintChukuBean.number + "\r\n\r\n", 0, 0, 0, 0, 0);

        mPos.POS_S_TextOut("款号      数量      单价      金额" + "\r\n", 0, 0, 0, 0, 0);
        // One line per pattern, giving styleno, quantity, unit price and amount spaced under the
        // column header.
        for (PrintRukuBean.PatternInfosBean item : mPrintChukuBean.pattern_infos) {
            mPos.POS_S_TextOut(item.pattern_styleno + "    " + item.total_amount + "件    "
                    + item.price + "元/件    " + item.total_price + "元" + "\r\n", 0, 0, 0, 0, 0);
        }
        mPos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("合计      " + mPrintChukuBean.total_number + "件               "
                + mPrintChukuBean.total_price + "元" + "\r\n\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("操作员：" + mPrintChukuBean.operator_name + "           签名：\r\n\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
        mPos.POS_FeedLine();
    }

    @Override
    public void getClientSettlementDetailSuccess(ClientSettlementBean body) {
        showTitle(body.number);
        numberBinding.etInputClientName.setText(body.object_name);
        numberBinding.etInputClientStartDate.setText(body.start_date);
        numberBinding.etInputClientEndDate.setText(body.end_date);
        numberBinding.tvInvoicesTotalPrice.setText("合计： " + body.total_amount + "件，" + body.total_price + "元");
        invoices.clear();
        // Returns follow the invoices in one list, and each return's total_price gets a leading
        // minus, so "120" shows as "¥ -120"; this changes the bean itself.
        invoices.addAll(body.invoices);
        for (ClientSettlementBean.InvoicesBean bean : body.tuihuos) {
            bean.total_price = "-" + bean.total_price;
            invoices.add(bean);
        }
        // A new adapter is built on every success, and it shares the invoices list instead of
        // copying it.
        adapter = new InvoicesAdapter(new LinearLayoutHelper(5), invoices);
        numberBinding.rcvInvoices.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), numberBinding.rcvInvoices);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        // Base handling runs first, and only the print button is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_print_jiesuan:
                numberPresenter.getPrintData(this.id);
                break;
        }
    }
}
