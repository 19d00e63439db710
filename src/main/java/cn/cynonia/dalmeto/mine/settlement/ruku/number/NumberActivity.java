/*
 * Shows one ruku settlement by its id and prints its slip on a Bluetooth receipt printer. initView
 * fills id through ARouter injection and then asks NumberPresenter for the detail, whose result
 * fills the header fields and the invoice list. Tapping the print button requests print data, and
 * refreshPrintData stores it in mPrintRukuBean. If a printer is connected, it queues printTicket
 * on the app's print executor; if not, it opens the printer-connection screen so that onResume can
 * queue the print on return. printTicket prints only the bean that is still pending and clears it
 * when done, so the two paths don't print one stored bean twice.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.number;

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
import cn.cynonia.dalmeto.data.bean.RukuSettlementBean;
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

@Route(path = "/shell/ruku-settlement-number")
public class NumberActivity extends BaseActivity implements NumberContract.View {
    @Autowired
    int id;
    /**
     * Volatile because refreshPrintData and printTicket write it, and onResume and tasks on the
     * print executor read it.
     */
    private volatile PrintRukuBean mPrintRukuBean;
    private ActClientSettlementNumberBinding numberBinding;
    private NumberPresenter numberPresenter;
    private List<ClientSettlementBean.InvoicesBean> invoices = new ArrayList<>();
    private InvoicesAdapter adapter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before id is used below, because it fills id from the launching Intent.
        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_client_settlement_number);
        numberBinding = DataBindingUtil.bind(middleView);
        numberPresenter = new NumberPresenter(NetTaskRepository.getInstance(), this);
        numberBinding.tvPrintJiesuan.setOnClickListener(this);
        numberPresenter.getRukuSettlementDetail(id);
    }

    @Override
    public void getRukuSettlementDetailSuccess(RukuSettlementBean rukuSettlementBean) {
        showTitle(rukuSettlementBean.number);
        numberBinding.etInputClientName.setText(rukuSettlementBean.object_name);
        numberBinding.etInputClientStartDate.setText(rukuSettlementBean.start_date);
        numberBinding.etInputClientEndDate.setText(rukuSettlementBean.end_date);
        numberBinding.tvInvoicesTotalPrice.setText("合计： " + rukuSettlementBean.total_amount + "件，"
        + rukuSettlementBean.total_price + "元");
        // The adapter keeps the bean's invoices list itself. Each time the detail arrives, a new
        // adapter replaces any earlier one.
        adapter = new InvoicesAdapter(new LinearLayoutHelper(5), rukuSettlementBean.invoices);
        numberBinding.rcvInvoices.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), numberBinding.rcvInvoices);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null value here means a print was requested but not yet done, for example after
        // returning from the printer-connection screen. The bean is captured so the queued task
        // prints this one.
        if (mPrintRukuBean != null) {
            final Pos mPos = new Pos();
            mPos.Set(DalmetoApp.getPrintBt());
            final PrintRukuBean bean = mPrintRukuBean;
            DalmetoApp.getPrintEs().submit(new Runnable() {
                public void run() {
                    printTicket(bean, mPos);
                }
            });
        }
    }

    @Override
    public void refreshPrintData(PrintRukuBean printRukuBean) {
        mPrintRukuBean = printRukuBean;
        // The bean is stored before this check, so onResume can print it once the user comes back
        // with a printer connected.
        if (!DalmetoApp.printerConnectStatus()) { // 如果没连接打印机
            CustomToast.showTopWarning("请先配置蓝牙打印机");
            ARouter.getInstance().build("/shell/connect-printer").navigation();
            return;
        } else {
            final Pos mPos = new Pos();
            mPos.Set(DalmetoApp.getPrintBt());
            DalmetoApp.getPrintEs().submit(new Runnable() {
                public void run() {
                    printTicket(printRukuBean, mPos);
                }
            });
        }
    }

    private synchronized void printTicket(PrintRukuBean printRukuBean, Pos mPos) {
        // A slip that an earlier queued task has already printed is not printed again.
        if (printRukuBean == null || printRukuBean != mPrintRukuBean) {
            return;
        }
        // If the printer IO is not open, mPrintRukuBean stays set, so the next onResume queues the
        // print again.
        if (!mPos.GetIO().IsOpened()) {
            return;
        }
        mPos.POS_FeedLine();
        mPos.POS_S_Align(1);
        mPos.POS_S_TextOut(SpUtils.getDefaultSpValue(
                "enterprise_name", "")
                + "\r\n", 0, 0, 1, 0, 0);

        mPos.POS_S_TextOut("入货结算单" + "\r\n" + "\r\n",
                0, 0, 1, 0, 0);

        mPos.POS_S_Align(0);
        mPos.POS_S_TextOut("客户：" + printRukuBean.object_name + "\r\n",
                0, 0, 0, 0, 0); // 客户：
        mPos.POS_S_TextOut("结算日期：" + printRukuBean.start_date
                + "-" + printRukuBean.end_date + "\r\n",
                0, 0, 0, 0, 0); // 结算日期：
        mPos.POS_S_TextOut("结算单号：" + printRukuBean.number + "\r\n"
                        + "\r\n",
                0, 0, 0, 0, 0); // 结算单号：

        mPos.POS_S_TextOut("款号      数量      单价      金额" + "\r\n",
                0, 0, 0, 0, 0); // 表头

        // One line per style; for example, style X with 12 pieces, price 30 and total 30 prints as
        // 'X    12件    30元/打    30元'.
        for (PrintRukuBean.PatternInfosBean patternInfo : printRukuBean.pattern_infos) {
            mPos.POS_S_TextOut(patternInfo.pattern_styleno + "    " + patternInfo.total_amount
                    + "件    " + patternInfo.price + "元/打    " + patternInfo.total_price + "元"
                    + "\r\n", 0, 0, 0, 0, 0);
        }
        mPos.POS_S_TextOut("_______________________________________________"
                + "\r\n",
                0, 0, 0, 0, 0); // 分割线
        mPos.POS_S_TextOut("合计      " + printRukuBean.total_number + "件           "
                + printRukuBean.total_price + "元" + "\r\n"
                + "\r\n", 0, 0, 0, 0, 0); // 合计：
        mPos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0); // 换行
        mPos.POS_S_TextOut("操作员：" + printRukuBean.operator_name + "           签名：" + "\r\n"
                        + "\r\n",
                0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("\r\n" + "\r\n",
                0, 0, 0, 0, 0); // 换行
        mPos.POS_FeedLine();
        // Cleared only after the whole slip is sent, which stops a duplicate queued task from
        // printing it again.
        mPrintRukuBean = null;
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        int viewId = view.getId();
        // The print button only starts the fetch; printing happens when refreshPrintData receives
        // the result.
        if (viewId == R.id.tv_print_jiesuan) {
            // 打印结算单
            numberPresenter.getPrintData(id);
        }
    }
}
