/*
 * Prints the defect slip ("次衫单") for a saved record on a connected receipt printer. initView
 * injects the routed record, inflates the layout into the base activity's middle view, builds the
 * presenter and wires three click targets. The plus and minus buttons change the copy count, which
 * never goes below 1. The print button checks the printer connection, binds a Pos to the app's
 * printer IO, and runs printTicket on the app's print executor. Switches on screen decide which
 * header lines go on each copy.
 */
package cn.cynonia.dalmeto.dispatch.cishan.send.print;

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
import cn.cynonia.dalmeto.data.bean.DispatchCishanBean;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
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

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/shell/cishan-send-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    /**
     * The saved defect record, filled by ARouter.inject from the "bean" extra the send screen
     * hands over.
     */
    @Autowired
    DispatchCishanBean bean;

    private PrintPresenter printPresenter;
    private ActSendZhipianPrintBinding printBinding;
    //default
    private int printCount = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before anything reads bean, because it fills the @Autowired field from the
        // intent extras.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_zhipian_print);
        // Binds to the view that addMiddleView just inflated, so the binding must follow that
        // call.
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));
        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(),this);
        printSetting();
        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_send_zhipian_print_count_plus:
                printCount ++;
                // Concatenated into a String because TextView.setText(int) would treat a number as
                // a resource id.
                printBinding.tvSendZhipianPrintCount.setText(""+ printCount);
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // Keeps the copy count at 1 or more.
                if(printCount==1){
                    return;
                }
                printCount --;
                printBinding.tvSendZhipianPrintCount.setText(""+ printCount);
                break;
            case R.id.tv_send_zhipian_print:
                // Without a connected printer the user is warned and sent to connect one.
                if (!DalmetoApp.printerConnectStatus()) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                    return;
                }
                final Pos pos = new Pos();
                // The Pos must be bound to the printer IO before the task uses pos.GetIO().
                pos.Set(DalmetoApp.getPrintBt());
                // Printing runs on the app's print executor, not the click thread.
                DalmetoApp.getPrintEs().submit(new Runnable() {
                    @Override
                    public void run() {
                        printTicket(pos, printCount);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Has an empty body, so calling it in initView changes nothing.
     */
    private void printSetting(){

    }

    /**
     * Prints count copies of the defect slip, stopping once the printer IO is closed.
     */
    final boolean printTicket(Pos pos, int count) {
        for (int i = 0; i < count; i++) {
            // Checked before each copy, so copies not yet started are skipped once the IO closes.
            if (!pos.GetIO().IsOpened()) {
                break;
            }
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            if (printBinding.swPrintOutName.isChecked()) {
                // A missing stored enterprise name prints an empty line.
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
            }
            pos.POS_S_TextOut("次衫单\r\n\r\n", 0, 0, 1, 0, 0);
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
            // The procedure note is only filled for the procedure "其他".
            pos.POS_S_TextOut("工序：" + bean.procedure_name + (StringUtil.isEmpty(bean.procedure_note) ? "" : "（" + bean.procedure_note + "）") + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("外机：" + bean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("验织：" + (StringUtil.isEmpty(bean.yanzhi) ? "" : bean.yanzhi) + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("日期：" + bean.updated_at + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("款号：" + bean.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("描述：" + bean.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("颜色          尺码          数量\r\n", 0, 0, 0, 0, 0);
            for (DispatchColorInfoBean colorInfo : bean.color_infos) {
                // The colour name goes only on its first printed row; zero amounts get none.
                String colorName = colorInfo.color_name;
                // Example: a colour with sizes S 2, M 0 and L 3 prints two rows. The S row shows
                // the colour name, the zero M row is skipped, and the L row shows five spaces in
                // the name column.
                for (TemplateSizeBean.SizeOptionsBean sizeInfo : colorInfo.size_infos) {
                    if (sizeInfo.amount == 0) continue;
                    pos.POS_S_TextOut((StringUtil.isEmpty(colorName) ? "     " : colorName) + "          " + sizeInfo.size_name + "码          " + sizeInfo.amount + "件\r\n", 0, 0, 0, 0, 0);
                    colorName = "";
                }
            }
            pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
            // The total comes from the saved record, not from summing the rows printed above.
            pos.POS_S_TextOut("合计                        " + bean.total_amount + "件\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("*次衫原因：" + bean.reason + "\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("操作员：" + bean.operator_name + "     签名：\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_Align(1);
            // Defaults to 1, so the link line prints unless the setting was stored as another value.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {
                pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("http://www.vendor.example\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("云织讯——毛织厂解决方案\n\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
        }
        // Called once after the loop, also when the loop stopped early on a closed IO, and its
        // result is returned.
        return pos.POS_TicketSucceed(0, 1000);
    }
}
