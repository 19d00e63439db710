/*
 * Lets the user pick a copy count and print a dispatch ticket for the injected DispatchPatternBean
 * on a Bluetooth receipt printer. initView injects bean through ARouter, binds the layout and
 * routes three buttons to onClick. The plus and minus buttons change printCount and its label.
 * Once a printer is connected, the print button gives the shared print executor a Pos bound to the
 * app's Bluetooth connection. printTicket then writes each copy line by line, taking optional
 * header lines from the switches on screen and one closing block from the stored print_qrcode
 * setting.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send.print;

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
import cn.cynonia.dalmeto.databinding.ActSendZhipianPrintBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lvrenyang.io.Pos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/fengpan-send-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {
    @Autowired
    DispatchPatternBean bean;
    private PrintPresenter printPresenter;
    private ActSendZhipianPrintBinding printBinding;
    
    /**
     * Number of copies to print per tap; it starts at 1, and the reduce branch keeps it from going
     * below 1.
     */
    int printCount = 1;
    
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Must run before printTicket reads bean; without a SerializationService, bean stays null.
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
                printCount ++;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;

            case R.id.tv_send_zhipian_print_count_reduce:

                // At 1 the tap returns early, so both the count and its label stay at 1.
                if (printCount == 1) return;

                printCount --;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");

                break;

            case R.id.tv_send_zhipian_print:

                // With no connected printer, the user gets a warning and is sent to the
                // connect-printer route instead of printing.
                if (!DalmetoApp.printerConnectStatus()) {

                    CustomToast.showTopWarning("请先配置蓝牙打印机");

                    ARouter.getInstance()
                            .build("/shell/connect-printer")
                            .navigation();

                    return;

                }

                Pos pos = new Pos();
                // Binds the Pos to the Bluetooth connection held by DalmetoApp.
                pos.Set(DalmetoApp.getPrintBt());

                // Bluetooth output runs on the shared print executor, not the UI thread.
                // printCount is read when the task is submitted, not when it runs.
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
     * Writes count copies of the ticket to pos and returns the result of POS_TicketSucceed; the
     * Runnable that calls it ignores that result. It runs on the print executor thread, not the UI
     * thread.
     */
    final boolean printTicket(Pos pos, int count) {

        for (int i = 0; i < count; ++i) {
            // A closed connection stops the remaining copies, but the final POS_TicketSucceed call
            // still runs.
            if (!pos.GetIO().IsOpened()) {
                break;
            }

            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            // Each optional header line prints only when its switch is on; the stored enterprise
            // name and address fall back to an empty string when absent.
            if (printBinding.swPrintOutName.isChecked()) {
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n",0, 0, 1, 0, 0);
            }
            pos.POS_S_TextOut("发缝单" + "\r\n\r\n", 0, 0, 1, 0, 0);

            if (printBinding.swPrintOutProductAddress.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("地址："+SpUtils.getDefaultSpValue("enterprise_address", "") + "\r\n", 0, 0, 0, 0, 0);
            }
            if (printBinding.swPrintOutProductContract.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("电话："+SpUtils.getDefaultSpValue("contact_phone") + "            联系人：" +
                                SpUtils.getDefaultSpValue("contact_man") + "\r\n", 0, 0, 0, 0, 0);
            }

            pos.POS_S_Align(0);
            pos.POS_S_TextOut("_______________________________________________" + "\r\n\r\n", 0,0,0,0,0);
            pos.POS_S_TextOut("缝盘工："+bean.process_unit_name +"\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("日期："+bean.datet +"\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("单号："+bean.number +"\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("_______________________________________________" + "\r\n\r\n", 0,0,0,0,0);

            // One block per pattern: style number, description, a color/size/amount table, then
            // the total and the note.
            for (PatternInfosBean patternbean : bean.pattern_infos){
                pos.POS_S_TextOut("款号："+patternbean.pattern_styleno +"\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("描述："+patternbean.pattern_desc +"\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("颜色          尺码          数量" +"\r\n", 0, 0, 0, 0, 0);

                for (DispatchColorInfoBean color: patternbean.color_infos){

                    // the color name is only printed on the first size line of each color
                    String tempcolor = color.color_name;

                    for (TemplateSizeBean.SizeOptionsBean size: color.size_infos){
                        // Zero-amount sizes are skipped without clearing tempcolor, so the color
                        // name lands on the first size that prints; for example, sizes S=0, M=2,
                        // L=3 put the name on M's line and four spaces on L's.
                        if (size.amount == 0) continue;

                        pos.POS_S_TextOut(new StringBuilder()
                                .append(StringUtil.isEmpty(tempcolor) ? "    " : tempcolor)
                                .append("    ").append("      ")
                                .append(size.size_name).append("码          ")
                                .append(size.amount).append("件\r\n").toString(),0,0,0,0,0);

                        // Later sizes of the same color print blank padding in the color column.
                        tempcolor = "";
                    }

                }

                pos.POS_S_TextOut("_______________________________________________" + "\r\n", 0,0,0,0,0);
                pos.POS_S_TextOut("合计                        "+patternbean.total_amount +"件\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("*备注："+patternbean.note +"\r\n\r\n", 0, 0, 0, 0, 0);

            }

            pos.POS_S_TextOut("\r\n",0,0,0,0,0);
            pos.POS_S_TextOut("操作员："+bean.operator_name +"     签名：\r\n\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_Align(1);

            // The default of 1 means this block prints when the setting was never stored.
            if (SpUtils.getValue("print_setting","print_qrcode", 1) == 1){
                pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("http://www.vendor.example\r\n", 0, 0, 0, 0, 0);
            }

            pos.POS_S_TextOut("星河通——毛织厂解决方案\n"+"\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();

        }
        // Called once after all copies, not once per copy, with the arguments 0 and 1000.
        return pos.POS_TicketSucceed(0, 1000);
    }

}
