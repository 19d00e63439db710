/*
 * Shows a print-settings screen for a received order and prints the order as one or more tickets
 * on a Bluetooth printer. initView injects the order into bean through ARouter, builds the layout
 * and binding, sets the price switch from stored settings and wires up the three buttons. onClick
 * either changes printCount or, when the printer is connected, submits printTicket to the app's
 * print executor with a Pos bound to the app's Bluetooth connection. Without a connection it warns
 * the user and opens the printer-connection screen instead.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive.print;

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
import com.lvrenyang.io.Pos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/outgoing-receive-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    /**
     * Set from the intent's "bean" extra by the inject call in initView. printTicket dereferences
     * it and its pattern and color lists without null checks, so it must be filled before
     * printing.
     */
    @Autowired
    DispatchPatternBean bean;

    private ActReceiveZhipianPrintBinding printBinding;
    private PrintPresenter printPresenter;
    /**
     * Number of copies to print. It starts at 1, and the reduce button refuses to go below 1.
     */
    int printCount = 1;

    /**
     * Injection must run first so that bean is set before anything reads it. The binding must
     * exist before printSetting and the listener calls, because both dereference printBinding.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //注册解析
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
        // The price switch starts on only when the stored value under "print_setting" equals 1;
        // the third argument, 1, is passed as the fallback.
        printBinding.swPrintOutPrice.setChecked(SpUtils.getValue("print_setting", "receiving_order_print_price", 1) == 1);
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
                // Keeps at least one copy. For example, from 2 one tap gives 1, and any further
                // taps change nothing.
                if (printCount == 1) return;
                printCount--;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            case R.id.tv_send_zhipian_print:
                if (DalmetoApp.printerConnectStatus()) {

                    // The Pos uses the app's shared Bluetooth connection. The ticket is written by
                    // the app's print executor rather than inside the click handler.
                    final Pos pos = new Pos();
                    pos.Set(DalmetoApp.getPrintBt());
                    DalmetoApp.getPrintEs().submit(new Runnable() {
                        @Override
                        public void run() {
                            printTicket(pos, printCount);
                        }
                    });
                } else {
                    // Nothing is printed in this branch; the user is warned and sent to the
                    // printer-connection route.
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                }
                break;
        }
    }

    /**
     * Prints num copies of the same ticket and checks before each copy that the connection is
     * still open, leaving the loop if it is not. For example, with num 3 and the link closing
     * after the first copy, one ticket prints and then the status is read.
     */
    final boolean printTicket(Pos pos, int num) {
        for (int i = 0; i < num; i++) {
            if (!pos.GetIO().IsOpened()) {
                break;
            }
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            // The optional name, address and contact lines follow the screen's switches, which are
            // read each time a copy is laid out.
            if (printBinding.swPrintOutName.isChecked()) {
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
            }
            pos.POS_S_TextOut("收整单\r\n\r\n", 0, 0, 1, 0, 0);
            if (printBinding.swPrintOutProductAddress.isChecked()) {//地址
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("地址：" + (SpUtils.getDefaultSpValue("enterprise_address", "")) + "\r\n", 0, 0, 0, 0, 0);
            }
            if (printBinding.swPrintOutProductContract.isChecked()) {//联系方式
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("电话：" + (SpUtils.getDefaultSpValue("contact_phone")) + "            联系人：" + (SpUtils.getDefaultSpValue("contact_man")) + "\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("外机：" + this.bean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);  //收整单填写的外机
            pos.POS_S_TextOut("日期：" + this.bean.datet + "\r\n", 0, 0, 0, 0, 0); //收整单填写的日期
            pos.POS_S_TextOut("单号：" + this.bean.number + "\r\n", 0, 0, 0, 0, 0); //收整单填写的单号
            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);
            // Each pattern gets its own block: style number, description, a header row, one line
            // per nonzero size and a total line. The header's price columns appear only when the
            // price switch is on.
            for (PatternInfosBean patternInfo : bean.pattern_infos) {
                pos.POS_S_TextOut("款号：" + patternInfo.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("描述：" + patternInfo.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("颜色" + "    " + "尺码" + "    " + "数量" + (printBinding.swPrintOutPrice.isChecked() ? "    " + "工价" + "    " + "金额" : "") + "\r\n", 0, 0, 0, 0, 0); //表头
                for (DispatchColorInfoBean color_info : patternInfo.color_infos) {
                    String color_name = color_info.color_name;
                    for (TemplateSizeBean.SizeOptionsBean size_info : color_info.size_infos) {
                        // Sizes with amount 0 print nothing. For example, with color Red and sizes
                        // S=0, M=3, L=2, S is skipped, M prints with Red and L prints with two
                        // spaces in the color column.
                        if (size_info.amount != 0) {
                            // the color is only printed on the first line of each color group
                            pos.POS_S_TextOut((StringUtil.isEmpty(color_name) ? "  " : color_name) + "    " + size_info.size_name + "码" + "    " + size_info.amount + "件\r\n", 0, 0, 0, 0, 0);
                            // After the first printed size, later sizes of this color take the
                            // blank branch. color_name is reloaded from color_info for the next
                            // color.
                            color_name = "";
                        }
                    }
                }
                pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                // The unit price and total price are added only under the same price switch as the
                // header, so the columns stay consistent.
                pos.POS_S_TextOut("合计" + "          " + patternInfo.total_amount + "件" + "  " + (printBinding.swPrintOutPrice.isChecked() ? patternInfo.price + "元/打" + "  " + patternInfo.total_price + "元" : "") + "\r\n\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("*备注：" + this.bean.note + "\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("操作员：" + this.bean.operator_name + "     签名：" + "\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_Align(1);
            // When the stored print_qrcode value is 1, two blank lines and a web address line are
            // added before the closing line.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {
                pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("http://www.vendor.example\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("云织讯——毛织厂解决方案" + "\n" + "\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
        }
        // This result is read once after all copies, including when the loop stopped early.
        return pos.POS_TicketSucceed(0, 1000);
    }
}
