/*
 * Lets the user pick a copy count and print a client settlement ticket on the Bluetooth printer.
 * ARouter injection fills bean from the launch intent, initView wires the plus, minus and print
 * buttons, and onClick keeps printCount at 1 or more. When printing, a missing printer connection
 * sends the user to the connect-printer route. Otherwise printTicket runs on the app's print
 * executor and writes the bean's fields, plus the optional company, contact and QR blocks, once
 * per copy.
 */
package cn.cynonia.dalmeto.mine.settlement.client.print;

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
import cn.cynonia.dalmeto.databinding.ActSendZhipianPrintBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lvrenyang.io.Pos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/client-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {
    private PrintPresenter printPresenter;
    private ActSendZhipianPrintBinding printBinding;

    /**
     * Set by the inject call in initView from the intent's "bean" extra. printTicket reads it on
     * the executor thread, so it must be filled before the print button is used.
     */
    @Autowired
    ClientSettlementBean bean;
    /**
     * Copies per print. It starts at 1, the minus button never takes it below 1, and plus has no
     * upper limit.
     */
    int printCount = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_zhipian_print);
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

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus:
                // The pre-increment updates the field and the label together, so 1 becomes 2 and
                // the label shows 2.
                printBinding.tvSendZhipianPrintCount.setText(++printCount + "");
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                if (printCount == 1) return;
                printBinding.tvSendZhipianPrintCount.setText(--printCount + "");
                break;
            case R.id.tv_send_zhipian_print:
                // Nothing is queued while no printer is connected; the user is sent to the
                // connection route and must tap print again after returning.
                if (!DalmetoApp.printerConnectStatus()) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                    return;
                }
                // Bluetooth output runs on the app's print executor, off the UI thread. The copy
                // count is the one chosen when the button was tapped.
                final Pos pos = new Pos();
                // The Pos is bound on the UI thread to the app's shared Bluetooth handle, and the
                // task uses it as is.
                pos.Set(DalmetoApp.getPrintBt());
                final int count = printCount;
                DalmetoApp.getPrintEs().submit(new Runnable() {
                    @Override
                    public void run() {
                        printTicket(pos, count);
                    }
                });
                break;
        }
    }

    /**
     * Prints printcount copies in sequence and returns the result of POS_TicketSucceed(0, 1000),
     * called after the loop. Switch states and stored company values are read again for each copy.
     */
    final boolean printTicket(Pos pos, int printcount) {
        for (int i = 0; i < printcount; i++) {
            // A closed connection ends the loop before the next copy. With 3 requested and the
            // link dropping after the first, only one copy is sent, yet POS_TicketSucceed is still
            // called.
            if (!pos.GetIO().IsOpened()) {
                break;
            }
            pos.POS_FeedLine();

            pos.POS_S_Align(1);
            pos.POS_S_TextOut("云织讯平台\r\n\r\n", 0, 1, 1, 0, 0x00);
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("结算单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0x00);
            pos.POS_S_TextOut("结算时间：" + bean.updated_at + "\r\n", 0, 0, 0, 0, 0x00);
            pos.POS_S_TextOut("结算范围：" + bean.start_date + "-" + bean.end_date + "\r\n", 0, 0, 0, 0, 0x00);
            // Each company block is printed only when its switch is checked at the moment the copy
            // is built.
            if (printBinding.swPrintOutName.isChecked())
                pos.POS_S_TextOut("公司名称：" + SpUtils.getDefaultSpValue("enterprise_name") + "\r\n", 0, 0, 0, 0, 0x00);
            if (printBinding.swPrintOutProductAddress.isChecked())
                pos.POS_S_TextOut("公司地址：" + SpUtils.getDefaultSpValue("enterprise_address") + "\r\n", 0, 0, 0, 0, 0x00);
            if (printBinding.swPrintOutProductContract.isChecked()) {
                pos.POS_S_TextOut("公司联系人：" + SpUtils.getDefaultSpValue("contact_man") + "\r\n", 0, 0, 0, 0, 0x00);
                pos.POS_S_TextOut("联系电话：" + SpUtils.getDefaultSpValue("contact_phone") + "\r\n", 0, 0, 0, 0, 0x00);
            }
            pos.POS_S_TextOut("签名：" + "\r\n\r\n", 0, 0, 0, 0, 0x00);

            pos.POS_S_Align(1);
            // The QR block is on by default, because a missing print_qrcode value reads as 1.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {
                pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0x00);
                pos.POS_S_TextOut("扫描二维码下载云织讯APP" + "\r\n\r\n", 0, 0, 0, 0, 0x00);
                pos.POS_S_SetQRcode("https://app-download.example/app", 8, 0, 3);
            }

            pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0x00);
            pos.POS_FeedLine();
            pos.POS_FeedLine();
        }

        return pos.POS_TicketSucceed(0, 1000);
    }

}
