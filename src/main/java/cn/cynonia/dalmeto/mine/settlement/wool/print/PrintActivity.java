/*
 * Lets the user choose a copy count and print a wool settlement ticket on a Bluetooth printer.
 * ARouter fills bean from the route extras in initView. The count buttons and the print button all
 * feed onClick, which goes through SingleClickAspect before onClick_aroundBody0 runs the switch.
 * On print, the app-wide printer connection is checked first; when it is connected, a Pos set to
 * the app's printer handle is handed, with the current count, to a task on the app's print
 * executor, which calls printTicket to format each copy from bean, three switches in the binding
 * and stored settings.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.print;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.WoolSettlementBean;
import cn.cynonia.dalmeto.databinding.ActSendZhipianPrintBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lvrenyang.io.Pos;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *  @Description:    毛条打印
*/
@Route(path = "/shell/wool-print")
public class PrintActivity extends BaseActivity implements PrintContract.View{
    /**
     * Static description of the onClick execution, built once when the class loads and reused by
     * every click to make its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Filled by ARouter.inject in initView from the route's extras; printTicket reads its number,
     * unit name, time and date range, so inject must run before any print.
     */
    @Autowired
    WoolSettlementBean bean;
    private ActSendZhipianPrintBinding printBinding;

    private PrintPresenter printPresenter;
    /**
     * Copies per print; it starts at 1, and the reduce button never takes it below 1, while plus
     * has no upper bound.
     */
    int printCount = 1;

    static {
        ajc$preClinit();
    }

    // Join point describing onClick for the SingleClick aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("PrintActivity.java", PrintActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.settlement.wool.print.PrintActivity",
                        "android.view.View", "v", "", "void"), 71);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_zhipian_print);
        // middleView exists only after addMiddleView, so bind must come after it.
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));

        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);
        printSetting();

        // All three buttons use this activity as listener, so every tap passes through onClick and
        // the aspect.
        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
    }

    static final void onClick_aroundBody0(PrintActivity activity, View v, JoinPoint point) {
        // The base activity's onClick runs before the switch on every tap.
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus:
                activity.printCount++;
                activity.printBinding.tvSendZhipianPrintCount.setText(activity.printCount+"");
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // At 1, reduce returns without changing the count or its text; from 3 a tap gives
                // 2 and shows "2".
                if (activity.printCount == 1) return;
                activity.printCount--;
                activity.printBinding.tvSendZhipianPrintCount.setText(activity.printCount+"");
                break;
            case R.id.tv_send_zhipian_print:
                // With no connected printer the tap only warns and opens the connect-printer
                // route; nothing is queued.
                boolean connectStatus = DalmetoApp.printerConnectStatus();
                if (!connectStatus) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                    return;
                }
                // Each tap makes a new Pos set to the app's printer handle.
                final Pos pos = new Pos();
                pos.Set(DalmetoApp.getPrintBt());
                // Printing runs as a task on the DalmetoApp executor, not in the click handler. The
                // copy count is the one chosen at click time.
                DalmetoApp.getPrintEs().submit(new PrintActivity$1(activity, pos, activity.printCount));

                break;
            default:
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        // Builds the join point for this call and passes a closure holding the activity, the view
        // and the join point to SingleClickAspect; the click body runs only if the aspect runs the
        // closure.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new PrintActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect or the body, checked or not, is rethrown unchanged
            // through rethrow$.
            throw rethrow$(thrown);
        }
    }

    /**
     * Prints count tickets and stops early once the port is closed. It returns POS_TicketSucceed,
     * which is checked even when no copy printed.
     */
    final boolean printTicket(Pos pos, int count) {
        // Each pass prints one full copy; with count 3 and the port closed after the first copy,
        // one copy prints and the loop ends.
        for (int i = 0; i < count; i++) {
            if (!pos.GetIO().IsOpened()) {
                break;
            }

            pos.POS_FeedLine();//打印空白，忽略前面连续的回车

            pos.POS_S_Align(1);
            pos.POS_S_TextOut("云织讯平台" + "\r\n" + "\r\n", 0, 1, 1, 0, 0);

            pos.POS_S_Align(0);
            pos.POS_S_TextOut("结算单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("加工类型：" + bean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("姓名/单位：" + bean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("结算时间：" + bean.updated_at + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("结算范围：" + bean.start_date + "-" + bean.end_date + "\r\n", 0, 0, 0, 0, 0);
            // Each switch is read once per copy; the contact switch adds both the contact name
            // line and the phone line.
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
            pos.POS_S_TextOut("签名：" + "\r\n" + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("\r\n" + "\r\n" + "\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_Align(1);
            // The QR block prints when the stored print_qrcode value is 1, which is also the
            // default when nothing is stored.
            Integer printQrcode = SpUtils.getValue("print_setting", "print_qrcode",1);
            if (printQrcode == 1) {
                pos.POS_S_TextOut("\r\n" + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("扫描二维码下载云织讯APP" + "\r\n" + "\r\n", 0, 0, 0, 0, 0);
                //二维码
                pos.POS_S_SetQRcode("https://fir.im/zrdh", 8, 0, 3);
            }
            pos.POS_S_TextOut("\r\n" + "\r\n" + "\r\n", 0, 0, 0, 0, 0);

            pos.POS_FeedLine();//打印走纸并换行
        }
        return pos.POS_TicketSucceed(0, 1000);
    }

    private void printSetting() {

    }

    /**
     * Casting to the type parameter T lets a checked Throwable leave onClick without a throws
     * clause, since the cast is unchecked at runtime.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static onClick_aroundBody0 cannot use super, so it reaches BaseActivity.onClick through
     * this method.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }

}
