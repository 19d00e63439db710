/*
 * Shows print settings for a dispatch order and prints that order on a Pos receipt printer as many
 * times as the on-screen counter says. initView injects the order into bean through ARouter and
 * sends taps on three buttons to onClick. onClick packs the activity, the view and an AspectJ join
 * point into PrintActivity$AjcClosure1 and hands it to SingleClickAspect, so the switch in
 * onClickBody runs only when that aspect invokes the closure. A print tap binds mPos to the port
 * from DalmetoApp and submits printTicket to DalmetoApp's executor, or opens the printer
 * connection screen when no printer is connected. printTicket lays out each copy from bean, the
 * screen's switches and values read through SpUtils.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send.print;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.LogUtils;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 *     desc   : 发织单打印界面
 * </pre>
 */
@Route(path = "/shell/zhipian-send-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {
    // join point of onClick, handed to SingleClickAspect
    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Number of copies to print. It starts at 1, and the reduce button never takes it below 1.
     */
    int printCount = 1;
    /**
     * Created on the first print tap and reused for later taps.
     */
    Pos mPos;

    /**
     * Set by ARouter.getInstance().inject in initView from the "bean" intent extra, and read
     * throughout printTicket.
     */
    @Autowired
    DispatchPatternBean bean;

    private ActSendZhipianPrintBinding printBinding;
    private PrintPresenter printPresenter;

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any onClick call uses
        // it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PrintActivity.java", PrintActivity.class);
        // Describes onClick(View) as a method-execution join point. Every click reuses this static
        // part.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.zhipian.send.print.PrintActivity",
                        "android.view.View", "v", "", "void"), 88);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come before anything reads bean, because this call runs
        // PrintActivity$$ARouter$$Autowired.inject.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_zhipian_print);
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));
        printPresenter = new PrintPresenter( NetTaskRepository.getInstance(), this);
        // All three buttons use this activity as their listener, so every tap goes through onClick
        // and the aspect.
        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
        LogUtils.INSTANCE.d("address=======" + SpUtils.getDefaultSpValue("enterprise_address", ""));

    }

    @Override
    protected void onResume() {
        super.onResume();
        printSetting();

    }

    private void printSetting(){
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        try {
            // The dynamic join point records this activity as both the executing object and the
            // target, with the tapped view as the argument.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            Object[] state = {this, view, point};
            // The aspect's around advice receives the linked closure, and onClickBody runs only if
            // that advice invokes it.
            SingleClickAspect.aspectOf()
                    .aroundJoinPoint(new PrintActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes the original throwable on unchanged, checked ones included, instead of
            // wrapping it.
            throw rethrow(throwable);
        }
    }

    // the actual click handling, run by SingleClickAspect through PrintActivity$AjcClosure1
    static final void onClickBody(final PrintActivity activity, View view, JoinPoint point) {
        // BaseActivity.onClick runs first for every tapped id.
        activity.superOnClick(view);
        switch (view.getId()) {
            case R.id.tv_send_zhipian_print:
                // With no connected printer, the user sees a warning and is sent to the printer
                // connection route, and nothing is printed.
                if (DalmetoApp.printerConnectStatus()) {
                    if (activity.mPos == null) {
                        activity.mPos = new Pos();
                    }
                    // Binds the port handed out by DalmetoApp.getPrintBt() on every tap, so a
                    // reconnected printer is picked up.
                    activity.mPos.Set(DalmetoApp.getPrintBt());
                    // The print job runs on the executor from DalmetoApp.getPrintEs(). The boolean
                    // returned by printTicket is not used.
                    DalmetoApp.getPrintEs().submit(new Runnable() {
                        @Override
                        public void run() {
                            activity.printTicket(activity.mPos, activity.printCount);
                        }
                    });
                } else {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                }
                break;
            case R.id.tv_send_zhipian_print_count_plus:
                // The pre-increment makes the label show the new value, so a count of 1 displays
                // as 2.
                activity.printBinding.tvSendZhipianPrintCount.setText((++activity.printCount) + "");
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // The count has a floor of 1: at 1 the tap returns with nothing changed, while at
                // 3 it drops to 2.
                if (activity.printCount == 1) {
                    return;
                }
                activity.printBinding.tvSendZhipianPrintCount.setText((--activity.printCount) + "");
                break;
        }
    }

    /**
     * Prints times copies over pos and returns the POS_TicketSucceed(0, 1000) result, which is
     * checked even when no copy was written.
     */
    boolean printTicket(Pos pos, int times) {
        for (int i = 0; i<times; i++ ) {
            // The port is checked before each copy, so a closed port ends the loop early.
            if (!pos.GetIO().IsOpened())
                break;
            pos.POS_FeedLine();
            // Header lines are written under alignment 1 and body lines under alignment 0.
            pos.POS_S_Align(1);
            // The name, address and contact sections each print only when their switch is checked,
            // and each switch is read as the copy is printed.
            if(printBinding.swPrintOutName.isChecked())
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
            pos.POS_S_TextOut("发织单" + "\r\n\r\n", 0, 0, 1, 0, 0);
            if(printBinding.swPrintOutProductAddress.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("地址：" + SpUtils.getDefaultSpValue("enterprise_address", "") + "\r\n", 0, 0, 0, 0, 0);
            }
            if(printBinding.swPrintOutProductContract.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("电话：" + SpUtils.getDefaultSpValue("contact_phone") + "            联系人：" + SpUtils.getDefaultSpValue("contact_man") + "\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("_______________________________________________" + "\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("外机：" + bean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("日期：" + bean.datet + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("_______________________________________________" + "\r\n\r\n", 0, 0, 0, 0, 0);
            // Each pattern gets its own block: style and description, a color/size/quantity table,
            // total pieces, wool weights, total weight and note.
            for (PatternInfosBean patternInfosBean : bean.pattern_infos) {
                pos.POS_S_TextOut("款号：" + patternInfosBean.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("描述：" + patternInfosBean.pattern_desc + "\r\n", 0, 0, 0, 0,0);
                pos.POS_S_TextOut("颜色          尺码          数量\r\n",0,0,0,0,0);
                for (DispatchColorInfoBean dispatchColorInfoBean : patternInfosBean.color_infos) {
                    String color = dispatchColorInfoBean.color_name;
                    for (TemplateSizeBean.SizeOptionsBean sizeInfosBean : dispatchColorInfoBean.size_infos) {
                        // Sizes with an amount of 0 are left out of the table.
                        if (sizeInfosBean.amount !=0 ) {
                            pos.POS_S_TextOut((StringUtil.isEmpty(color) ? "     " : color) + "          " + sizeInfosBean.size_name + "码          " +
                                    sizeInfosBean.amount + "件" + "\r\n", 0, 0, 0, 0, 0);
                            // Only the first printed row of a color shows the color name, and
                            // later rows get five spaces instead. For example, red with S=2, M=0
                            // and L=3 gives a "red" row for S, no row for M and a padded row for
                            // L.
                            color = "";
                        }
                    }
                }
                pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("合计                        " + patternInfosBean.total_amount + "件" + "\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("毛料                          重量\r\n", 0,0,0,0,0);
                for (DispatchWoolInfoBean dispatchWoolInfoBean : patternInfosBean.wool_infos) {
                    // Wool rows are skipped by exact string match when real_weight is "0" or
                    // "0.00".
                    if ("0".equals(dispatchWoolInfoBean.real_weight) || "0.00".equals(dispatchWoolInfoBean.real_weight))
                        continue;
                    pos.POS_S_TextOut(dispatchWoolInfoBean.wool_name + "             " + dispatchWoolInfoBean.real_weight + "kg\r\n", 0, 0, 0, 0, 0);
                }
                pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0,0);
                pos.POS_S_TextOut("                          合计：" + patternInfosBean.total_weight + "kg\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("*备注：" + patternInfosBean.note + "\r\n\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("操作员：" + bean.operator_name + "     签名：\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_Align(1);
            // The extra lines print when the print_qrcode value under print_setting is 1, and 1 is
            // also the default when nothing is stored.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1) ==1) {
                pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("http://www.vendor-site.example" + "\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("样例软件——毛织厂解决方案" + "\n\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
        }
        return pos.POS_TicketSucceed(0, 1000);
    }

    // rethrows any throwable unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave a method that declares none. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private void superOnClick(View view) {
        // The static onClickBody cannot use super, so it reaches BaseActivity.onClick through this
        // method.
        super.onClick(view);
    }
}
