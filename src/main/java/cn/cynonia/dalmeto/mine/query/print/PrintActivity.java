/*
 * Lets the user pick a copy count and print a query-result ticket on a Bluetooth receipt printer,
 * and is reached through an ARouter route. ARouter injects the ComposeQueryBean in initView. The
 * plus and minus buttons change printCount, which never drops below 1. The print button first
 * checks the printer connection and opens the printer connection screen if there is none.
 * Otherwise it binds a Pos to the app's printer connection and submits printTicket to the app's
 * print executor. For each copy, printTicket writes the title, the query criteria, one padded line
 * per row, the total, the operator and a closing line, then asks the printer for the ticket
 * status.
 */
package cn.cynonia.dalmeto.mine.query.print;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ComposeQueryBean;
import cn.cynonia.dalmeto.databinding.ActSendZhipianPrintBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.global.Constants;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lvrenyang.io.Pos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/query-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    private ActSendZhipianPrintBinding printBinding;
    private PrintPresenter printPresenter;

    /**
     * Filled from the navigation extras by ARouter.inject; printTicket reads its fields and rows.
     */
    @Autowired
    ComposeQueryBean  bean;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection must come before anything reads bean.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_zhipian_print);
        // middleView is the layout added by addMiddleView on the line above, so the binding has to
        // come after it.
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));
        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);
        printSetting();
        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
    }

    private void printSetting() {

    }

    /**
     * Starts at 1, the floor that the reduce button enforces.
     */
    int printCount = 1;

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus:
                printCount++;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // Stops at one copy; the displayed count is left unchanged.
                if (printCount == 1) return;
                printCount--;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            case R.id.tv_send_zhipian_print:
                if (!DalmetoApp.printerConnectStatus()) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                    return;
                }
                // Printing runs on the app's print executor, off the UI thread. The copy count is
                // the one chosen when the button was tapped.
                final Pos pos = new Pos();
                pos.Set(DalmetoApp.getPrintBt());
                // Snapshots the count, so taps made while printing do not change the job already
                // submitted.
                final int count = printCount;
                DalmetoApp.getPrintEs().submit(new Runnable() {
                    @Override
                    public void run() {
                        printTicket(pos, count);
                    }
                });
                break;
            default:
        }
    }

    /**
     * Loops once per copy and stops early when the printer connection is no longer open; it
     * returns the result of POS_TicketSucceed after the loop.
     */
    final boolean printTicket(Pos pos, int count) {
        for (int i = 0; i < count; ++i) {
            if (!pos.GetIO().IsOpened()) {
                break;
            }
            pos.POS_FeedLine();
            // The title lines use alignment mode 1, and the body switches to mode 0 below.
            pos.POS_S_Align(1);
            // Reads the switch state from the executor thread at print time.
            if (printBinding.swPrintOutName.isChecked()) {
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
            }

            pos.POS_S_TextOut("查询结果\r\n\r\n", 0, 0, 1, 0, 0);

            pos.POS_S_Align(0);
            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_TextOut("对象类型：" + bean.workingTypes + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("名称和单位：" + bean.processName + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("查询日期：" + bean.startDate + " - " + bean.endDate + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("收发类型：" + bean.shoufaType + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("款号：" + bean.patternStyle + "\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("日期                   类型          数量\r\n", 0, 0, 0, 0, 0);

            // Finds the longest op_name across the rows; for names of lengths 2 and 4, maxLength
            // becomes 4.
            int maxLength = 0;
            for (ComposeQueryBean.RowsBean rowsBean:bean.rows) {
                if (maxLength <= rowsBean.op_name.length()){
                    maxLength = rowsBean.op_name.length();
                }
            }

            for (ComposeQueryBean.RowsBean rowsBean:bean.rows) {
                String opName =  rowsBean.op_name;
                if (opName.length() < maxLength){
                    // Each missing character adds two spaces, so a name of length 2 with maxLength
                    // 4 gets four spaces appended.
                    for (int j = 0, pad = maxLength - opName.length(); j < pad; j++) {
                        opName +=  "  ";
                    }
                }
                pos.POS_S_TextOut(rowsBean.datet + "    " + opName + "      "+ rowsBean.amount + "件\r\n",  0, 0, 0, 0, 0);

            }

            pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_TextOut("合计                                " + bean.total_amount + "件\r\n\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_Align(0);
            pos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
            String accountName = SpUtils.getDefaultSpValue("name", "");
            // Main accounts print "admin" in place of the stored name.
            if (SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_MAIN) == Constants.ACCOUNT_MAIN) {
                accountName = "admin";
            }
            pos.POS_S_TextOut("操作员：" + accountName + "     签名：\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_Align(1);
            // The print_qrcode setting defaults to 1, so the link line is printed unless it is set
            // to another value.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {
                pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("http://www.vendor.example\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("云织讯——毛织厂解决方案\n\r\n\r\n", 0, 0, 0, 0, 0);

            // Feeds a line to end each copy before the next one starts.
            pos.POS_FeedLine();
        }
        // Asks the printer for the ticket status once, after all copies have been sent.
        return pos.POS_TicketSucceed(0, 1000);
    }
}
