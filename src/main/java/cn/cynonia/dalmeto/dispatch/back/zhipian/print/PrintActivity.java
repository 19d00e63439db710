/*
 * Shows a print screen for a dispatched order and prints the order as a text receipt on a
 * Bluetooth printer. initView injects the routed order, inflates the layout and sends clicks from
 * the plus, minus and print buttons to onClick. The count buttons keep printCount at 1 or more.
 * The print button either opens printer setup when no printer is connected, or hands printTicket
 * to the app's print executor. printTicket writes a header, the order fields, a size table and a
 * wool table for each pattern, and a footer, once per copy; the screen's switches decide whether
 * the name, address and phone lines are printed.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian.print;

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
import cn.cynonia.dalmeto.data.bean.DispatchWoolInfoBean;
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

/**
 * 发单打印的Activity
 */
@Route(path = "/shell/zhipian-back-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    private PrintPresenter printPresenter;
    private ActSendZhipianPrintBinding printBinding;

    /**
     * Number of copies to print; it starts at 1, and the minus button never lowers it below 1.
     */
    int printCount = 1;
    /**
     * Created on the first print and then reused; each print first calls Set to attach it to the
     * app's current Bluetooth connection.
     */
    Pos mPos;

    /**
     * Filled by ARouter.inject in initView from the route's extras; printTicket reads it with no
     * null check, so the screen must be opened with this extra.
     */
    @Autowired
    DispatchPatternBean bean;//发单信息


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first so that bean is populated before any print can read it.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_zhipian_print);

        // Binds to middleView, which addMiddleView has just filled with the layout, so the order
        // of these two calls matters.
        printBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.print_setting));
        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);
        // All three buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        printSetting();
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus://打印数量加号键
                printCount++;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            case R.id.tv_send_zhipian_print_count_reduce://打印数量减号键
                // At 1 the click returns early, so the count and its label stay unchanged.
                if (printCount == 1)
                    return;
                else
                    printCount--;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;

            case R.id.tv_send_zhipian_print://打印键

                // Without a connected printer nothing is printed; the user gets a warning and is
                // sent to the printer connection screen.
                if (!DalmetoApp.printerConnectStatus()) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                } else {
                    if (mPos == null) mPos = new Pos();
                    mPos.Set(DalmetoApp.getPrintBt());
                    // The printer writes run on the app's executor rather than the UI thread.
                    // printCount is read when the task runs, not when the button is clicked.
                    DalmetoApp.getPrintEs().submit(new Runnable() {
                        @Override
                        public void run() {
                            printTicket(mPos, printCount);
                        }
                    });
                }

                break;
        }
    }

    private void printSetting() {

    }

    /**
     * 小票打印
     */
    final boolean printTicket(Pos pos, int times) {
        // Each pass prints one full copy. If the connection is closed, that copy is skipped
        // without notice and the loop goes on.
        for (int i = 0; i < times; i++) {
            if (pos.GetIO().IsOpened()) {
                pos.POS_FeedLine();

                //小标题
                pos.POS_S_Align(1);
                // The switches are read again for every copy, so each copy follows their state at
                // the time it is printed.
                boolean print_name = printBinding.swPrintOutName.isChecked(),
                        print_address = printBinding.swPrintOutProductAddress.isChecked(),
                        print_phone = printBinding.swPrintOutProductContract.isChecked();
                //打印厂名
                if (print_name)
                    pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
                pos.POS_S_TextOut("发织单\r\n\r\n", 0, 0, 1, 0, 0);
                //打印地址
                if (print_address) {
                    pos.POS_S_Align(0);
                    pos.POS_S_TextOut("地址：" + SpUtils.getDefaultSpValue("enterprise_address", "") + "\r\n", 0, 0, 0, 0, 0);
                }
                //打印电话
                if (print_phone) {
                    pos.POS_S_Align(0);
                    pos.POS_S_TextOut("电话：" + SpUtils.getDefaultSpValue("contact_phone") + "            联系人：" + SpUtils.getDefaultSpValue("contact_man") + "\r\n", 0, 0, 0, 0, 0);
                }
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("外机：" + bean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("日期：" + bean.datet + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0);
                //循环打印信息
                pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);

                // Each pattern in the order gets its own block: style and description, a table of
                // color, size and amount, a wool weight table, totals and a note.
                for (PatternInfosBean info : bean.pattern_infos) {
                    pos.POS_S_TextOut("款号：" + info.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("描述：" + info.pattern_desc + "\r\n", 0, 0, 0, 0, 0);

                    pos.POS_S_TextOut("颜色          尺码          数量\r\n", 0, 0, 0, 0, 0);
                    for (DispatchColorInfoBean colorInfoBean : info.color_infos) {
                        String color_name = colorInfoBean.color_name;
                        //循环该款下面所有的尺码信息
                        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : colorInfoBean.size_infos) {
                            // Sizes with zero amount are left out. The color name is printed only
                            // on the first row that has a non-zero amount. Example: Red with S=2,
                            // M=0, L=3 prints "Red … S码 2件", skips M, then prints five spaces in
                            // place of the name before "L码 3件".
                            if (sizeOptionsBean.amount == 0) continue;
                            pos.POS_S_TextOut((StringUtil.isEmpty(color_name) ? "     " : color_name) + "          " + sizeOptionsBean.size_name + "码          " + sizeOptionsBean.amount + "件\r\n", 0, 0, 0, 0, 0);
                            color_name = "";
                        }
                    }
                    pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("合计                        " + info.total_amount + "件\r\n\r\n", 0, 0, 0, 0, 0);

                    pos.POS_S_TextOut("毛料                          重量\r\n", 0, 0, 0, 0, 0);
                    for (DispatchWoolInfoBean woolInfoBean : info.wool_infos) {
                        // Only the exact strings "0" and "0.00" are treated as zero weight and
                        // skipped; any other text, such as "0.0", is still printed.
                        if ("0".equals(woolInfoBean.real_weight) || "0.00".equals(woolInfoBean.real_weight))
                            continue;
                        pos.POS_S_TextOut(woolInfoBean.wool_name + "             " + woolInfoBean.real_weight + "kg\r\n", 0, 0, 0, 0, 0);
                    }
                    pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("                          合计：" + info.total_weight + "kg\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_Align(0);
                    pos.POS_S_TextOut("*备注：" + info.note + "\r\n\r\n", 0, 0, 0, 0, 0);
                }

                pos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);

                pos.POS_S_TextOut("操作员：" + bean.operator_name + "     签名：\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_Align(1);

                //打印网址
                if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {//开启打印二维码
                    // The stored setting defaults to 1, so these footer lines are printed unless
                    // the setting has been saved with another value.
                    pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("http://www.vendor.example\r\n", 0, 0, 0, 0, 0);
                }
                pos.POS_S_TextOut("云织讯——毛织厂解决方案\n\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_FeedLine();
            }
        }
        // The result comes from one check made after all copies have been written, with arguments
        // 0 and 1000, not from a check on each copy; the click handler ignores it.
        return pos.POS_TicketSucceed(0, 1000);
    }

}
