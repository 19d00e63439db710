/*
 * Lets the user choose a copy count and print the injected dispatch pattern as a ticket on the
 * app's connected printer. initView injects bean, binds the layout and points the plus, minus and
 * print buttons at onClick, which goes through SingleClickAspect into onClick_aroundBody0.
 * Printing needs a connected printer; it then queues a PrintActivity$1 task on the app's print
 * executor, and that task calls printTicket with the count taken at the tap. printTicket builds
 * each copy from bean, the layout switches and stored enterprise settings.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse.print;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Screen reached through this router path; the pattern to print arrives in bean, which is injected
 * in initView. The re-dye screen opens it after a successful submit.
 */
@Route(path = "/shell/ranse-reverse-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {
    /**
     * Static description of onClick's execution, built once when the class loads, so each click
     * only makes a JoinPoint from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ActSendRansePrintBinding printBinding;
    private PrintPresenter printPresenter;
    /**
     * Copies to print; starts at 1, and the minus button never takes it below 1. It is
     * package-visible because PrintActivity$1 reads it when a task is built.
     */
    int printCount = 1;

    /**
     * Set by ARouter.inject in initView from the "bean" extra; printTicket reads it for every
     * copy.
     */
    @Autowired
    DispatchPatternBean bean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("PrintActivity.java", PrintActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.ranse.reverse.print.PrintActivity",
                "android.view.View", "v", "", "void"), 76);
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // Injection comes first so bean is set before any later step or click uses it.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_ranse_print);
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

    static final void onClick_aroundBody0(PrintActivity activity, View v, JoinPoint point) {
        // Base class click handling runs first for every view, before the id switch.
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus:
                activity.printCount++;
                activity.printBinding.tvSendZhipianPrintCount.setText("" + activity.printCount);
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // Floor of 1: returns without changing the count or its label.
                if (activity.printCount == 1) {
                    return;
                }
                activity.printCount--;
                activity.printBinding.tvSendZhipianPrintCount.setText("" + activity.printCount);
                break;
            case R.id.tv_send_zhipian_print:
                // Without a connected printer nothing is queued; the user is warned and sent to
                // the printer connection screen.
                if (!DalmetoApp.printerConnectStatus()) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                    return;
                }
                // Each print gets a new Pos set to the app's printer handle. The task captures
                // printCount now, so plus or minus taps afterwards don't change this job's copies.
                Pos pos = new Pos();
                pos.Set(DalmetoApp.getPrintBt());
                DalmetoApp.getPrintEs().submit(new PrintActivity$1(activity, pos));
                break;
        }
    }

    // Routes the click through SingleClickAspect before the handler body runs.
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.aroundJoinPoint(new PrintActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable from the aspect leave onClick unchanged, checked ones
            // included.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Writes up to len copies and returns the printer's ticket result. It stops early once the
     * port is no longer open, so with len 3 and the port closing after the first copy, one copy
     * prints.
     */
    final boolean printTicket(Pos pos, int len) {
        for (int i = 0; i < len && pos.GetIO().IsOpened(); i++) {
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            // Header lines follow the layout switches; enterprise name and address print as empty
            // text when nothing is stored.
            if (printBinding.swPrintOutName.isChecked())
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);

            pos.POS_S_TextOut("下色单\r\n\r\n", 0, 0, 1, 0, 0);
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
            pos.POS_S_TextOut("染厂：" + bean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("日期：" + bean.datet + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);
            // One block per pattern, each with its color rows, total and note.
            for (PatternInfosBean infosBean : bean.pattern_infos) {
                pos.POS_S_TextOut("款号：" + infosBean.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("描述：" + infosBean.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("毛料：" + infosBean.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("颜色      色号      件数      包数\r\n", 0, 0, 0, 0, 0);
                for (DispatchColorInfoBean colorInfosBean : infosBean.color_infos) {
                    String colorName = colorInfosBean.color_name;
                    for (TemplateSizeBean.SizeOptionsBean optionsBean : colorInfosBean.size_infos) {
                        // Sizes with amount 0 are skipped before colorName is cleared, so the name
                        // lands on the first size that is printed.
                        if (optionsBean.amount == 0)
                            continue;
                        pos.POS_S_TextOut(new StringBuilder().append(StringUtil.isEmpty(colorName) ? "     " : colorName).append("          ").append(optionsBean.size_name).append("码          ").append(optionsBean.amount).append("件\r\n").toString(), 0, 0, 0, 0, 0);
                        // Later rows of the same color get five spaces instead of the name. A
                        // color with S amount 2 and L amount 1 shows its name on the S row and
                        // blanks on the L row.
                        colorName = "";
                    }
                }
                pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("合计                        " + infosBean.total_amount + "件\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("*备注：" + infosBean.note + "\r\n\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("操作员：" + bean.operator_name + "     签名：\r\n\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_Align(1);
            // The extra closing lines print when the stored print_qrcode value is 1, which is also
            // the default when none is stored.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {
                pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("http://www.vendor.example\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("示例科技——毛织厂解决方案\n\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
        }
        // PrintActivity$1 discards this result.
        return pos.POS_TicketSucceed(0, 1000);
    }

    /**
     * The cast to an unchecked type parameter throws any Throwable without a throws clause. The
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onClick_aroundBody0 a way to call BaseActivity's onClick on the passed
     * activity.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }

}
