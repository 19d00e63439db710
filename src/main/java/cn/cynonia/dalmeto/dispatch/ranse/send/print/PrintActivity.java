/*
 * Shows a print-settings screen for a dispatch order received through ARouter, lets the user
 * choose a copy count, and sends the order as text to a Bluetooth receipt printer. initView
 * injects the order, binds the layout and wires the three click targets. onClick changes the count
 * or, when a printer is connected, queues a job on the app's print executor, where printTicket
 * writes every copy through a Pos object. Switches on the screen decide which header lines are
 * printed, and stored preferences supply the enterprise details.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send.print;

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
import cn.cynonia.dalmeto.databinding.ActSendRansePrintBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lvrenyang.io.Pos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/ranse-send-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    /**
     * Set by ARouter injection in initView from the "bean" extra; printTicket reads it and its
     * pattern_infos list for every copy, so it must be non-null before printing.
     */
    @Autowired
    DispatchPatternBean bean;

    private ActSendRansePrintBinding printBinding;

    private PrintPresenter printPresenter;
    /**
     * Copies to print; it starts at 1 and the reduce button never lets it fall below 1.
     */
    int printCount = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection has to come first, because every later read of bean depends on it.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_send_ranse_print);
        // middleView is only available after addMiddleView, so binding must follow that call.
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));

        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);

        printSetting();
        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setClickable(true);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // The base class handles the click before this screen checks its own view ids.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus:
                printCount++;
                printBinding.tvSendZhipianPrintCount.setText("" + printCount);
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // Keeps at least one copy; returning here also skips the label update, since the
                // count has not changed.
                if (printCount == 1) {
                    return;
                }
                printCount--;
                printBinding.tvSendZhipianPrintCount.setText("" + printCount);
                break;
            case R.id.tv_send_zhipian_print:
                //没有蓝牙连接提示打印机连接
                if (!DalmetoApp.printerConnectStatus()) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    // Sends the user to the printer connection screen instead of printing.
                    ARouter.getInstance().build("/shell/connect-printer")
                            .navigation();
                    return;
                }
                // A new Pos is attached to the app's shared Bluetooth IO on each press, on the UI
                // thread, before the job is queued.
                Pos pos = new Pos();
                pos.Set(DalmetoApp.getPrintBt());
                //打印
                final int copies = printCount;
                // The printer writes run on the executor from DalmetoApp.getPrintEs(), so
                // Bluetooth I/O stays off the UI thread.
                DalmetoApp.getPrintEs().submit(new Runnable() {
                    @Override
                    public void run() {
                        printTicket(pos, copies);
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Writes printCount complete tickets one after another and then returns what POS_TicketSucceed
     * reports, with a 1000 timeout. If the IO closes between copies, the loop stops early, but the
     * final check still runs. The switch states are read from the background thread on every copy.
     */
    final boolean printTicket(Pos pos, int printCount) {
        for (int i = 0; i < printCount; i++) {
            //没有连接 状态
            if (!pos.GetIO().IsOpened()) {
                break;
            }
            pos.POS_FeedLine();//打印前走纸一行
            pos.POS_S_Align(1);//居中
            // Each optional header line has its own switch, and the switches are checked again for
            // every copy.
            if (printBinding.swPrintOutName.isChecked()) {
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
            }
            pos.POS_S_TextOut("下色单" + "\r\n\r\n", 0, 0, 1, 0, 0);
            if (printBinding.swPrintOutProductAddress.isChecked()) {
                pos.POS_S_Align(0);//靠左
                pos.POS_S_TextOut("地址：" + SpUtils.getDefaultSpValue("enterprise_address", "") + "\r\n", 0, 0, 0, 0, 0);
            }
            if (printBinding.swPrintOutProductContract.isChecked()) {
                pos.POS_S_Align(0);//靠左
                pos.POS_S_TextOut("电话：" + SpUtils.getDefaultSpValue("contact_phone") + "            联系人：" + SpUtils.getDefaultSpValue("contact_man") + "\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_Align(0);//靠左
            pos.POS_S_TextOut("_______________________________________________" + "\r\n\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_TextOut("染厂：" + bean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("日期：" + bean.datet + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("_______________________________________________" + "\r\n\r\n", 0, 0, 0, 0, 0);
            //处理染色明细
            for (PatternInfosBean patternInfosBean : bean.pattern_infos) {
                pos.POS_S_TextOut("款号：" + patternInfosBean.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("描述：" + patternInfosBean.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("毛料：" + patternInfosBean.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("颜色      色号      件数      包数" + "\r\n", 0, 0, 0, 0, 0);
                for (DispatchColorInfoBean colorInfo : patternInfosBean.color_infos) {
                    String color_name = colorInfo.color_name;
                    for (TemplateSizeBean.SizeOptionsBean size_info : colorInfo.size_infos) {
                        // Sizes with amount 0 are skipped, so a color whose sizes are all zero
                        // prints no row at all.
                        if(size_info.amount != 0){
                            // Example: color "Red", size "L", amount 5 gives "Red          L码
                            // 5件". An empty color name becomes five spaces to keep the columns
                            // aligned.
                            pos.POS_S_TextOut(new StringBuilder().append(StringUtil.isEmpty(color_name)?"     ":color_name).append("          ").append(size_info.size_name).append("码          ").append(size_info.amount).append("件\r\n").toString(), 0, 0, 0, 0, 0);
                            // 颜色名只在该颜色的第一行打印
                            color_name = "";
                        }
                    }
                }
                pos.POS_S_TextOut("_______________________________________________" + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("合计                        " + patternInfosBean.total_amount + "件" + "\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_Align(0);//靠左
                pos.POS_S_TextOut("*备注：" + patternInfosBean.note + "\r\n\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("操作员：" + bean.operator_name + "     签名：" + "\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_Align(1);
            // The stored print_qrcode value decides whether the two link lines are printed; it
            // defaults to 1, so they print when nothing is stored.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {
                pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("http://www.printshop.example\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("云织讯——毛织厂解决方案" + "\n\r\n\r\n", 0, 0, 0, 0, 0);
            //打印后走纸一行
            pos.POS_FeedLine();
        }
        // Reached once after the copy loop, whether it finished or stopped early because the IO
        // closed.
        return pos.POS_TicketSucceed(0, 1000);
    }

    private void printSetting(){
    }

}
