/*
 * Screen that sets up and prints an outbound finished-goods ticket on a Bluetooth receipt printer.
 * On start, ARouter fills `bean`, `isFriend` and `qrcode` from the intent, and the layout is
 * bound. The presenter then fetches the saved print settings, which come back through
 * `refreshPrintSetting` to set the switches. Plus and minus buttons change the copy count, which
 * never drops below 1. The print button, when a printer is connected, hands `printTicket` to the
 * app's executor. `printTicket` reads the switch states as it prints, so the switches decide which
 * sections appear on paper.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.print;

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
import cn.cynonia.dalmeto.data.bean.PrintSettingBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.databinding.ActOutLibPrintBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lvrenyang.io.Pos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/product-out-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    private ActOutLibPrintBinding printBinding;
    /**
     * Starts at 1, and the reduce button stops at 1, so it stays at least 1. The plus button has
     * no upper bound.
     */
    int printCount = 1;

    private PrintPresenter printPresenter;

    /**
     * Filled by the generated injector from the "bean" string extra. `printTicket` reads its
     * header fields, totals and `pattern_infos`.
     */
    @Autowired
    DispatchPatternBean bean;
    @Autowired
    boolean isFriend;
    @Autowired
    String qrcode;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection runs before anything else, so `bean`, `isFriend` and `qrcode` are set before a
        // print can be triggered.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_out_lib_print);
        // The binding must exist before the listeners below are attached and before
        // `refreshPrintSetting` is called back.
        printBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.print_setting));

        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);

        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);

        // The result arrives later through the presenter's callback into `refreshPrintSetting`.
        // Until then the switches keep whatever state the layout gives them.
        printPresenter.getPrintSetting();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void refreshPrintSetting(PrintSettingBean bean) {
        // A flag counts as on only when it equals exactly 1; 0 or any other value leaves the
        // switch unchecked.
        printBinding.swPrintOutName.setChecked(bean.shipment_print_self_name == 1);
        printBinding.swPrintOutProductAddress.setChecked(bean.shipment_print_self_address == 1);
        printBinding.swPrintOutProductContract.setChecked(bean.shipment_print_self_contact == 1);
        printBinding.swPrintOutPrice.setChecked(bean.shipment_print_price == 1);
        printBinding.swPrintOutQrcode.setChecked(bean.shipment_print_qrcode == 1);
        printBinding.swPrintOutOweCharge.setChecked(bean.shipment_print_owe_charge == 1);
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
                // Taps at 1 are ignored. For example, 2 becomes 1, and further reduce taps change
                // nothing.
                if (printCount == 1) break;
                printCount--;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            case R.id.tv_send_zhipian_print:
                // With no connected printer, the user is warned and sent to the printer-connection
                // route, and nothing is printed.
                if (!DalmetoApp.printerConnectStatus()) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                    return;
                }
                Pos pos = new Pos();
                pos.Set(DalmetoApp.getPrintBt());
                // Printing runs on the app's executor, off the UI thread. The copy count is
                // captured at the moment of the tap.
                final int copies = printCount;
                // The Runnable uses the local `copies`, so later taps on plus or minus do not
                // affect a print already submitted.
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
     * Prints the whole ticket `printCount` times, one copy per loop pass. It then returns whatever
     * `POS_TicketSucceed` reports, also when the loop ended early.
     */
    final boolean printTicket(Pos pos, int printCount) {
        for (int i = 0; i < printCount; ++i) {
            // The connection is checked at the start of each copy. Once it is closed, the
            // remaining copies are skipped, but the final status call still runs.
            if (!pos.GetIO().IsOpened()) {
                break;
            }
            pos.POS_FeedLine();
            // The title block uses alignment mode 1; the address, contact and body lines switch
            // back to mode 0.
            pos.POS_S_Align(1);
            if (printBinding.swPrintOutName.isChecked()) {
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
            }
            pos.POS_S_TextOut("成品出库单\r\n\r\n", 0, 0, 1, 0, 0);
            if (printBinding.swPrintOutProductAddress.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("地址：" + SpUtils.getDefaultSpValue("enterprise_address", "") + "\r\n", 0, 0, 0, 0, 0);
            }
            if (printBinding.swPrintOutProductContract.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("电话：" + SpUtils.getDefaultSpValue("contact_phone")
                                + "            联系人：" + SpUtils.getDefaultSpValue("contact_man")
                                + "\r\n", 0, 0
                        , 0, 0, 0);
            }
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("客户：" + bean.object_name + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("日期：" + bean.datet + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("是否现结：" + (bean.is_paynow == 0 ? "否" : "是") + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
            // One block per pattern: style numbers and description, then a column header. The
            // price and amount headings appear only when the price switch is on.
            for (PatternInfosBean info : bean.pattern_infos) {
                pos.POS_S_TextOut("客户款号：" + info.client_number + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("生产款号：" + info.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("描述：" + info.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("颜色    尺码    数量" + (printBinding.swPrintOutPrice.isChecked() ? "    单价    金额" : "") + "\r\n", 0, 0, 0, 0, 0);
                for (DispatchColorInfoBean color : info.color_infos) {
                    String colorName = color.color_name;
                    for (TemplateSizeBean.SizeOptionsBean size : color.size_infos) {
                        // Sizes with zero amount are skipped entirely. The colour name appears
                        // only on the first printed row of each colour; later rows get an empty
                        // name and print five spaces. Example: Red with S=2, M=0, L=3 prints "Red
                        // S码    2件", skips M, then "         L码    3件" (the five-space blank name
                        // plus the four-space separator).
                        if (size.amount != 0) {
                            pos.POS_S_TextOut((StringUtil.isEmpty(colorName) ? "     " : colorName) + "    " + size.size_name + "码    " + size.amount + "件\r\n", 0, 0, 0, 0, 0);
                        } else {
                            continue;
                        }
                        colorName = "";
                    }
                }
                pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                // The price per piece and total price are appended only when the price switch is
                // checked; the piece total always prints.
                pos.POS_S_TextOut("合计        " + info.total_amount + "件    " + (printBinding.swPrintOutPrice.isChecked() ? info.price + "元/件      " + info.total_price + "元" : "") + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("*备注：" + info.note + "\r\n\r\n", 0, 0, 0, 0, 0);
            }
            if (printBinding.swPrintOutOweCharge.isChecked()) {
                pos.POS_S_TextOut("本单金额：" + bean.total_price + "元     未结算金额：" + bean.owe_charge + "元\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("操作员：" + bean.operator_name + "     签名：\r\n\r\n", 0, 0, 0, 0, 0);
            // Only for this case are the "scan to stock in" heading and a QR code built from
            // `qrcode` printed.
            if (isFriend) {
                pos.POS_S_Align(1);
                pos.POS_S_TextOut("扫描入库\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_SetQRcode(qrcode, 8, 0, 3);//打印二维码
            }
            // The QR-code switch adds only blank lines and a web-address text line. The scannable
            // code depends on `isFriend` above.
            if (printBinding.swPrintOutQrcode.isChecked()) {
                pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("http://www.sample-vendor.example\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("示例品牌——毛织厂解决方案\n\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();// 走纸（结束时）
        }
        return pos.POS_TicketSucceed(0, 1000);
    }

}
