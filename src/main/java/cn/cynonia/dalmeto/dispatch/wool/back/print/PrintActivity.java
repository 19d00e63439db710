/*
 * Screen that chooses how many copies of a ticket to print and sends them to a receipt printer
 * through the Pos library. initView injects the routed bean, binds the layout and wires three
 * buttons to onClick. The plus and minus buttons change printCount. The print button first checks
 * the printer connection, then queues printTicket on the app's print executor. printTicket writes
 * each copy line by line from bean fields, stored company details and the layout's switches.
 */
package cn.cynonia.dalmeto.dispatch.wool.back.print;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.DispatchWoolInfoBean;
import cn.cynonia.dalmeto.databinding.ActSendZhipianPrintBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lvrenyang.io.Pos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/wool-back-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    /**
     * Filled by ARouter.inject from the "bean" intent extra; it stays null if no
     * SerializationService is available, and printTicket dereferences it without a check.
     */
    @Autowired
    DispatchPatternBean bean;

    private PrintPresenter printPresenter;
    private ActSendZhipianPrintBinding printBinding;
    /**
     * Number of copies to print, shown in tvSendZhipianPrintCount; the minus button never takes it
     * below 1.
     */
    int printCount = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before anything reads bean, since this is where the generated injector assigns
        // it.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_send_zhipian_print);
        // Binds the view inflated by addMiddleView, so it has to follow that call.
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

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print:
                // Without a printer connection nothing is printed: the user is warned and sent to
                // the connect-printer route instead.
                if (!DalmetoApp.printerConnectStatus()) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                	return;
                }
                final Pos pos = new Pos();
                // Gives this Pos the IO object from DalmetoApp.getPrintBt(); printTicket checks
                // that IO with GetIO().IsOpened() before each copy.
                pos.Set(DalmetoApp.getPrintBt());
                // Printing runs on the app's print executor rather than the click thread, and
                // run() discards printTicket's result. printCount is read when the task runs, not
                // when the button was clicked.
                DalmetoApp.getPrintEs().submit(new Runnable() {
                    public void run() {
                        printTicket(pos, printCount);
                    }
                });
                break;
            case R.id.tv_send_zhipian_print_count_plus:
                ++printCount;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // Keeps the count at a minimum of 1: with printCount at 1, a press returns without
                // changing the text.
                if (printCount == 1) {
                    return;
                }
                --printCount;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            default:
                break;
        }
    }

    /**
     * Prints printCount copies of the same ticket. For example, with printCount 3 it writes three
     * copies, unless the connection closes partway. In that case the loop stops at the next check
     * and the method still returns POS_TicketSucceed's result.
     */
    final boolean printTicket(Pos pos, int printCount) {
        for (int i = 0; i < printCount; i++ ) {
            // Stops printing further copies once the IO is closed instead of writing into a dead
            // connection.
            if (!pos.GetIO().IsOpened()) {
                break;
            }
        pos.POS_FeedLine();
        pos.POS_S_Align(1);

        // The switches are read while the task runs, so toggling them after pressing print can
        // affect copies not yet written.
        if (printBinding.swPrintOutName.isChecked()) {
            pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
        }
        pos.POS_S_TextOut("回毛单\r\n\r\n", 0, 0, 1, 0, 0);

        if (printBinding.swPrintOutProductAddress.isChecked()) {
            // Each optional block resets alignment to 0 itself, so body lines never inherit the
            // title's alignment whichever switches are on.
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("地址：" + SpUtils.getDefaultSpValue("enterprise_address", "") + "\r\n", 0, 0, 0, 0, 0);
        }
        if (printBinding.swPrintOutProductContract.isChecked()) {
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("电话：" + SpUtils.getDefaultSpValue("contact_phone") + "            联系人：" + SpUtils.getDefaultSpValue("contact_man") + "\r\n", 0, 0, 0, 0, 0);
        }

        // Reset again because both optional blocks above may be skipped.
        pos.POS_S_Align(0);
        pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("外机：" + bean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("日期：" + bean.datet + "\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("款号：" + bean.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("描述：" + bean.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("毛料                          重量\r\n", 0, 0, 0, 0, 0);

        // wool entries with a zero weight are left off the ticket
        for (DispatchWoolInfoBean woolInfoBean : bean.wool_infos) {
            if (!"0".equals(woolInfoBean.weight) && !"0.00".equals(woolInfoBean.weight)) {
                // A weight of "1.50", for example, prints as "1.50kg" after the wool name.
                pos.POS_S_TextOut(woolInfoBean.wool_name + "             " + woolInfoBean.weight + "kg\r\n", 0, 0, 0, 0, 0);
            }
        }
        pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);

        // The total comes from bean.total_weight as given and is not summed from the rows printed
        // above.
        pos.POS_S_TextOut("                          合计：" + bean.total_weight + "kg\r\n", 0, 0, 0, 0, 0);

        pos.POS_S_Align(0);
        pos.POS_S_TextOut("*备注：" + bean.note + "\r\n\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);

        pos.POS_S_TextOut("操作员：" + bean.operator_name + "     签名：\r\n\r\n", 0, 0, 0, 0, 0);

        pos.POS_S_Align(1);
        // When no value is stored, the default of 1 makes this block print.
        if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {
            pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("http://www.vendor.example\r\n", 0, 0, 0, 0, 0);
        }
        pos.POS_S_TextOut("示例系统——毛织厂解决方案\n\r\n\r\n", 0, 0, 0, 0, 0);
        pos.POS_FeedLine();
    }
        // Reports the printer's result for the whole run, not per copy.
        return pos.POS_TicketSucceed(0, 1000);
    }
}
