/*
 * Shows the print settings for a received order passed in as bean, and prints it on a Bluetooth
 * receipt printer. Plus and minus buttons change the copy count. The print button checks the app's
 * printer connection and then hands a Pos, bound to the app's Bluetooth IO, to the app executor as
 * a PrintTicketTask. That task calls printTicket off the UI thread. printTicket writes one full
 * ticket per copy, and the screen's switches decide whether the name, address, contact and price
 * sections are printed.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive.print;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.databinding.ActReceiveZhipianPrintBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lvrenyang.io.Page;
import com.lvrenyang.io.Pos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/zhipian-receive-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    private ActReceiveZhipianPrintBinding printBinding;
    private PrintPresenter printPresenter;

    /**
     * Set by ARouter.getInstance().inject in initView, so it stays null until that call has run.
     */
    @Autowired
    DispatchPatternBean bean;

    /**
     * Number of copies to print, kept at 1 or more by the minus button, and read by
     * PrintTicketTask when it runs.
     */
    int printCount = 1;

    private Page mPage = new Page();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before bean is read; it fills bean from the intent.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_receive_zhipian_print);
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));
        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);

        printSetting();

        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
    }

    private void printSetting() {
        // A missing stored value counts as 1, so prices are printed unless the setting was saved
        // as something else.
        int int_price = SpUtils.getValue("print_setting", "receiving_order_print_price", 1).intValue();
        printBinding.swPrintOutPrice.setChecked(int_price == 1);
    }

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
                // Returning here keeps the count from dropping below 1 and skips the redraw.
                if (printCount == 1) {
                    return;
                }
                printCount--;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            case R.id.tv_send_zhipian_print:
                // With no printer connected, nothing is printed; the user is warned and sent to
                // the printer connection screen instead.
                if (DalmetoApp.printerConnectStatus()) {
                    Pos pos = new Pos();
                    pos.Set(DalmetoApp.getPrintBt());
                    // The ticket is written on the app executor, not the UI thread, and printCount
                    // is read only when the task starts.
                    DalmetoApp.getPrintEs().submit(new PrintTicketTask(this, pos));
                } else {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                }
                break;
        }
    }

    /**
     * 打印票据
     *
     * @param pos Pos类
     * @param xml 打印份数
     * @return 是否打印成功
     */
    final boolean printTicket(Pos pos, int xml) {
        // Each pass writes one complete ticket; a count of 0 prints nothing but still asks the
        // printer for its result below.
        for (int i = 0; i < xml; ++i) {
            // If the connection closes, the remaining copies are skipped and the final status
            // check still runs.
            if (!pos.GetIO().IsOpened())
                break;

            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            if (printBinding.swPrintOutName.isChecked())
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);

            pos.POS_S_TextOut("收织单\r\n\r\n", 0, 0, 1, 0, 0);

            if (printBinding.swPrintOutProductAddress.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("地址：" + SpUtils.getDefaultSpValue("enterprise_address", "") + "\r\n", 0, 0, 0, 0, 0);
            }

            if (printBinding.swPrintOutProductContract.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("电话：" + SpUtils.getDefaultSpValue("contact_phone") + "            联系人：" + SpUtils.getDefaultSpValue("contact_man") + "\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("外机：" + bean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("烟治号：" + bean.yanzhi + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("日期：" + bean.datet + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);

            for (PatternInfosBean p : bean.pattern_infos) {
                pos.POS_S_TextOut("款号：" + p.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("描述：" + p.pattern_desc + "\r\n", 0, 0, 0,
                        0, 0);
                // The price and amount column titles appear only when the price switch is on.
                pos.POS_S_TextOut("颜色    尺码    数量" + (printBinding.swPrintOutPrice.isChecked() ? "    工价    金额" : "") + "\r\n",
                        0, 0, 0, 0, 0);
                for (DispatchColorInfoBean c : p.color_infos) {
                    // The color name goes only on the first printed size row of each color; it is
                    // then blanked. For example, red with sizes S=3, M=0, L=2 prints "red    S码
                    // 3件" followed by "         L码    2件".
                    String color = c.color_name;
                    for (TemplateSizeBean.SizeOptionsBean s : c.size_infos) {
                        // Zero-amount sizes are skipped before the color is blanked, so they never
                        // take the color label.
                        if (s.amount == 0) continue;
                        // An empty color name is padded with five spaces so the size column stays
                        // roughly in place.
                        pos.POS_S_TextOut((StringUtil.isEmpty(color) ? "     " : color) + "    " + s.size_name + "码" + "    " + s.amount + "件\r\n", 0, 0, 0, 0, 0);
                        color = "";
                    }
                }
                pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                // The price per dozen and the total price are appended only when the price switch
                // is on; otherwise only the total piece count is printed.
                pos.POS_S_TextOut("合计          " + p.total_amount + "件" + "  " + (printBinding.swPrintOutPrice.isChecked() ? p.price + "元/打" + "  " + p.total_price + "元" : "") + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("重量：" + p.weight + "kg\r\n\r\n", 0, 0, 0, 0, 0);
            }

            pos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("*备注：" + bean.note + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("操作员：" + bean.operator_name + "     签名：" + "\r\n\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_Align(1);
            // A missing QR-code setting also defaults to 1, which prints the web address line.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1).intValue() == 1) {
                pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("http://www.yarnworks.example\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("云织讯——毛织厂解决方案\n\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
        }

        // Asks the printer for the ticket result, with 1000 passed as the wait, after all copies
        // have been written.
        return pos.POS_TicketSucceed(0, 1000);
    }
}
