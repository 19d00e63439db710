/*
 * Shows print options for a settlement record that the router passes in, and prints it as a
 * ticket. The user changes the copy count with the plus and minus buttons. Tapping print first
 * checks the app's printer connection and, if there is none, opens the connect-printer route.
 * Otherwise a Pos bound to the app's printer is handed to the app's print executor, where
 * printTicket writes the ticket once per copy. The presenter is created but has no print role
 * here.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.print;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.RukuSettlementBean;
import cn.cynonia.dalmeto.databinding.ActSendZhipianPrintBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lvrenyang.io.Pos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/ruku-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    /**
     * 数据绑定类
     */
    private ActSendZhipianPrintBinding printBinding;


    /**
     * 打印页面的presenter
     */
    private PrintPresenter printPresenter;
    /**
     * This is the copy count shown in tvSendZhipianPrintCount. It starts at 1, and the minus
     * button never takes it below 1.
     */
    int printCount = 1;

    @Autowired
    RukuSettlementBean bean;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // This must run first, so that bean is filled before printTicket reads its fields.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_zhipian_print);
        printBinding = DataBindingUtil.bind(middleView);
        //设置标题
        showTitle(getString(R.string.print_setting));
        //设置presenter
        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);
        //初始化打印设置项
        printSetting();
        //设置监听
        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
    }


    /**
     * 初始化打印设置项
     */
    private void printSetting() {

    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // The base click handling runs before the screen's own cases.
        super.onClick(v);
        switch (v.getId()) {
            //小票打印
            case R.id.tv_send_zhipian_print:
                // If no printer is connected, the tap only shows a warning and navigates; nothing
                // is queued to print.
                if (!DalmetoApp.printerConnectStatus()) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                    break;
                }
                // A new Pos is made for each tap and set to the app's shared printer, so each
                // queued job writes through that printer.
                final Pos pos = new Pos();
                pos.Set(DalmetoApp.getPrintBt());
                final int count = printCount;
                DalmetoApp.getPrintEs().submit(new Runnable() {
                    @Override
                    public void run() {
                        // The copy count is the one chosen when the button was tapped.
                        printTicket(pos, count);
                    }
                });
                break;
            //打印份数自增
            case R.id.tv_send_zhipian_print_count_plus:
                printCount++;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            //打印份数自减
            case R.id.tv_send_zhipian_print_count_reduce:
                // At 1 the tap does nothing, so the count stays 1 and the label is not rewritten.
                if (printCount == 1) {
                    break;
                } else {
                    printCount--;
                    printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                    break;
                }
            default:
                break;
        }
    }

    /**
     * 打印小票
     * @param pos 打印机
     * @param count 打印份数
     * @return 打印是否成功
     */
    final boolean printTicket(Pos pos, int count) {
        // Each pass writes one full ticket. For example, a count of 3 writes three tickets one
        // after another.
        for (int i = 0; i < count; i++) {
            // If the printer link closes part way, the loop stops at the next copy. The
            // ticket-succeeded check below still runs.
            if (!pos.GetIO().IsOpened()) {
                break;
            }
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut("云织讯平台" + "\r\n" + "\r\n", 0, 1, 1, 0, 0);
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("结算单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("结算时间：" + bean.updated_at + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("结算范围：" + bean.start_date + "-" + bean.end_date + "\r\n", 0, 0, 0, 0, 0);
            // These switches are read on every copy, so their states when each pass runs decide
            // which company lines appear.
            if (printBinding.swPrintOutName.isChecked())
                pos.POS_S_TextOut("公司名称：" + SpUtils.getDefaultSpValue("enterprise_name") + "\r\n", 0, 0, 0, 0, 0);
            if (printBinding.swPrintOutProductAddress.isChecked())
                pos.POS_S_TextOut("公司地址：" + SpUtils.getDefaultSpValue("enterprise_address") + "\r\n", 0, 0, 0, 0, 0);
            if (printBinding.swPrintOutProductContract.isChecked()) {
                pos.POS_S_TextOut("公司联系人：" + SpUtils.getDefaultSpValue("contact_man") + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("联系电话：" + SpUtils.getDefaultSpValue("contact_phone") + "\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("签名：" + "\r\n" + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_Align(1);
            // With no stored value the default is 1, so the QR code and its caption print unless
            // the setting holds something else.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {
                pos.POS_S_TextOut("\r\n" + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("扫描二维码下载云织讯APP" + "\r\n" + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_SetQRcode("https://app-download.example/app", 8, 0, 3);
            }
            pos.POS_S_TextOut("\r\n" + "\r\n" + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
        }
        // The result reports only the printer's final ticket check.
        return pos.POS_TicketSucceed(0, 1000);
    }
}
