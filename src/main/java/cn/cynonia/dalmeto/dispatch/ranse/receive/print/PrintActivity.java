/*
 * Shows print options for the record in bean and prints it on a Bluetooth receipt printer.
 * initView first injects bean from the intent, then binds the layout, creates the presenter and
 * attaches click listeners to the plus, minus and print buttons. onClick keeps a copy count and,
 * once a printer is connected, hands printTicket to the DalmetoApp print executor. printTicket
 * writes each copy with Pos commands, reading switch states and saved preferences while it runs.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive.print;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.databinding.ActReceiveRansePrintBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lvrenyang.io.Pos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/ranse-receive-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    /**
     * Set by ARouter.getInstance().inject(this) in initView from the "bean" intent extra.
     */
    @Autowired
    DispatchPatternBean bean;
    private PrintPresenter printPresenter;
    private ActReceiveRansePrintBinding printBinding;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // This injection must run before anything reads bean, since printTicket prints every line
        // from it.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_receive_ranse_print);
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));
        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);
        printSetting();

        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setClickable(true);
    }


    private void printSetting() {

    }

    /**
     * The number of copies to print, starting at 1. The minus button returns early at 1, so the
     * count never drops below 1. No upper limit is checked. The count label is updated after each
     * change.
     */
    int printCount = 1;

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus:
                printCount++;
                printBinding.tvSendZhipianPrintCount.setText("" + printCount);
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // For example, pressing minus at 1 leaves the count at 1 and does not touch the
                // label.
                if (printCount == 1) {
                    return;
                }
                printCount--;
                printBinding.tvSendZhipianPrintCount.setText("" + printCount);
                break;
            case R.id.tv_send_zhipian_print:
                // When no printer is connected, the user gets a warning and the connect-printer
                // route is opened instead of printing.
                if (!DalmetoApp.printerConnectStatus()) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                    return;
                }
                // Each print click builds a fresh Pos and passes it the object returned by
                // DalmetoApp.getPrintBt().
                final Pos pos = new Pos();
                pos.Set(DalmetoApp.getPrintBt());
                // The copy count is taken when the button is clicked.
                final int copies = printCount;
                // The ticket is written on the executor from getPrintEs, not in the click handler.
                // The option switches are read when the task runs, not when the button is clicked.
                DalmetoApp.getPrintEs().submit(new Runnable() {
                    @Override
                    public void run() {
                        printTicket(pos, copies);
                    }
                });
                break;
        }
    }

    /**
     * Writes count copies one after another. Before each copy it checks that the IO is open and
     * stops the loop if not. For example, with count 3 and a connection that closes after the
     * first copy, only one copy is written. POS_TicketSucceed is called once at the end even when
     * no copy was written.
     */
    final boolean printTicket(Pos pos, int count) {
        for (int times = 0; times < count; times++) {
            if (!pos.GetIO().IsOpened()) {
                break;
            }
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            pos.POS_S_TextOut("云织讯平台" + "\r\n\r\n", 0, 1, 1, 0, 0);
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("收染色单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("染厂：" + bean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_TextOut("收染色日期：" + bean.datet + "\r\n", 0, 0, 0, 0, 0);

            // Each optional company line is printed only when its switch is checked. The values
            // come from the default shared preferences.
            if (printBinding.swPrintOutName.isChecked()) {
                pos.POS_S_TextOut("公司名称：" + SpUtils.getDefaultSpValue("enterprise_name") + "\r\n", 0, 0, 0, 0, 0);
            }

            if (printBinding.swPrintOutProductAddress.isChecked()) {
                pos.POS_S_TextOut("公司地址：" + SpUtils.getDefaultSpValue("enterprise_address") + "\r\n", 0, 0, 0, 0, 0);
            }

            if (printBinding.swPrintOutProductContract.isChecked()) {
                pos.POS_S_TextOut("公司联系人：" + SpUtils.getDefaultSpValue("contact_man") + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("联系电话：" + SpUtils.getDefaultSpValue("contact_phone") + "\r\n", 0, 0, 0, 0, 0);
            }

            pos.POS_S_TextOut("签名：" + "\r\n\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_Align(1);

            // For each pattern the ticket prints the style number, one line per colour, the
            // weight, and then, under the price switch, the unit price and the pattern total.
            for (PatternInfosBean info : bean.pattern_infos) {
                pos.POS_S_TextOut("款号：" + info.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
                for (DispatchColorInfoBean infoBean : info.color_infos) {
                    StringBuffer sb = new StringBuffer();
                    for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : infoBean.size_infos) {
                        // Sizes with amount 0 are left out, and entries are joined with no
                        // separator. For example, sizes S×2 and M×3 give "S码x2件M码x3件". If every
                        // amount is 0, the colour line shows only the name and a colon.
                        if (sizeOptionsBean.amount != 0) {
                            sb.append(sizeOptionsBean.size_name + "码x" + sizeOptionsBean.amount + "件");
                        }
                    }
                    pos.POS_S_TextOut(infoBean.color_name + ": " + sb + "\r\n", 0, 0, 0, 0, 0);
                }
                pos.POS_S_TextOut("重量：" + info.weight + "\r\n", 0, 0, 0, 0, 0);

                if (printBinding.swPrintOutPrice.isChecked()) {
                    pos.POS_S_TextOut("工价：" + info.price + "元" + "\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("合计：" + info.total_price + "元" + "\r\n", 0, 0, 0, 0, 0);
                }
            }

            // The total for the whole record comes after all patterns, under the same price switch
            // as the per-pattern totals.
            if (printBinding.swPrintOutPrice.isChecked()) {
                pos.POS_S_TextOut("合计：" + bean.total_price + "元" + "\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("收染色备注：" + bean.note + "\r\n", 0, 0, 0, 0, 0);


            // The QR block is printed only when print_qrcode under print_setting reads as 1.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {
                pos.POS_S_TextOut("\r\n\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("扫描二维码下载云织讯APP" + "\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_SetQRcode("https://fir.im/zrdh", 8, 0, 3);
            }

            pos.POS_S_TextOut("\r\n\r\n\r\n", 0, 0, 0, 0, 0);

            pos.POS_FeedLine();
        }
        // Called once after all copies, with arguments 0 and 1000. Its result becomes
        // printTicket's return value.
        return pos.POS_TicketSucceed(0, 1000);
    }

}
