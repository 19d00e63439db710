/*
 * Print settings screen that prints a dispatch order, received as the route's bean argument, to a
 * receipt printer as many times as the chosen count. initView injects bean, binds the layout and
 * sends three buttons' clicks to onClick. onClick hands the click body to SingleClickAspect
 * through PrintActivity$AjcClosure1. The body changes the count or, when DalmetoApp reports a
 * printer connection, submits printTicket through DalmetoApp.getPrintEs(). printTicket writes the
 * header, the order fields, a color and size table per pattern, and the footer, once per copy.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify.print;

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

@Route(path = "/shell/outgoing-modify-print")
public class PrintActivity extends BaseActivity implements PrintContract.View{
    /**
     * Describes the execution of onClick. It is built once during class initialization and read by
     * every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private ActSendZhipianPrintBinding printBinding;
    private PrintPresenter printPresenter;
    @Autowired
    DispatchPatternBean bean;
    /**
     * Number of copies to print. It starts at 1, and the reduce button never takes it below 1.
     */
    int printCount = 1;

    static {
        ajc$preClinit();
    }

    // Join point metadata for the woven onClick advice
    private static void ajc$preClinit() {
        Factory factory = new Factory("PrintActivity.java", PrintActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.outgoing.modify.print.PrintActivity",
                        "android.view.View", "v", "", "void"), 76);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection comes first, so bean is filled from the intent extra before anything else on
        // this screen runs.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_zhipian_print);
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));

        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);
        printSetting();

        // All three views report to this activity's onClick, which tells them apart by view id.
        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
    }

    private void printSetting() {

    }

    /**
     * Click body that onClick passes to the aspect. It runs the base class's onClick before
     * handling this screen's own buttons.
     */
    static final void onClick_aroundBody0(final PrintActivity activity, View v, JoinPoint point) {
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus:
                activity.printCount++;
                activity.printBinding.tvSendZhipianPrintCount.setText("" + activity.printCount);
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // At 1 the click returns without changing anything. Example: a count of 3 becomes
                // 2, but a count of 1 stays 1.
                if (activity.printCount == 1) return;
                activity.printCount--;
                activity.printBinding.tvSendZhipianPrintCount.setText("" + activity.printCount);
                break;
            case R.id.tv_send_zhipian_print:
                // With no printer connection, it shows a warning and opens the printer connection
                // route instead of printing.
                if (!DalmetoApp.printerConnectStatus()) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                    return;
                }
                // A new Pos is attached to DalmetoApp.getPrintBt() on each print press.
                final Pos pos = new Pos();
                pos.Set(DalmetoApp.getPrintBt());
                DalmetoApp.getPrintEs().submit(new Runnable() {

                    @Override
                    public void run() {
                        // printCount is read when the task runs, not when the button was pressed.
                        activity.printTicket(pos, activity.printCount);
                    }
                });
        }
    }

    /**
     * Builds the join point and passes it to SingleClickAspect.aroundJoinPoint, together with a
     * closure holding this activity, the view and that join point. Whether the body runs is up to
     * that aspect.
     */
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new PrintActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ passes on whatever the aspect throws, checked or not, without onClick
            // declaring it.
            throw rethrow$(thrown);
        }
    }

    /**
     * Writes count copies and then returns the result of POS_TicketSucceed. The executor task does
     * not use that result.
     */
    final boolean printTicket(Pos pos, int count) {
        for (int i = 0; i < count; i++) {
            // Checked before each copy. If the connection is not open, the remaining copies are
            // skipped, but the status call still runs.
            if (!pos.GetIO().IsOpened()) break;
            pos.POS_FeedLine(); //打印空行

            pos.POS_S_Align(1);
            // The switches on the screen decide whether the enterprise name, address and contact
            // lines are printed.
            if (printBinding.swPrintOutName.isChecked())
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n",0,0,1,0,0);
            pos.POS_S_TextOut("发整单" + "\r\n" + "\r\n", 0, 0, 1, 0, 0);
            if (printBinding.swPrintOutProductAddress.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("地址：" + SpUtils.getDefaultSpValue("enterprise_address", "") + "\r\n",0,0,0,0,0);
            }
            if (printBinding.swPrintOutProductContract.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("电话：" + SpUtils.getDefaultSpValue("contact_phone") + "            " + "联系人：" + SpUtils.getDefaultSpValue("contact_man") +  "\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("_______________________________________________" + "\r\n" + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("外机：" + bean.process_unit_name + "\r\n",0,0,0,0,0);
            pos.POS_S_TextOut("日期：" + bean.datet + "\r\n",0,0,0,0,0);
            pos.POS_S_TextOut("单号：" + bean.number + "\r\n",0,0,0,0,0);
            pos.POS_S_TextOut("_______________________________________________" + "\r\n" + "\r\n", 0, 0, 0, 0, 0);
            // One block per pattern: style number, description, a color, size and amount table,
            // then a total and a note.
            for (PatternInfosBean patternInfosBean : bean.pattern_infos) {
                pos.POS_S_TextOut("款号：" + patternInfosBean.pattern_styleno + "\r\n",0,0,0,0,0);
                pos.POS_S_TextOut("描述：" + patternInfosBean.pattern_desc + "\r\n",0,0,0,0,0);
                pos.POS_S_TextOut("颜色          尺码          数量" + "\r\n",0,0,0,0,0);
                for (DispatchColorInfoBean colorInfoBean : patternInfosBean.color_infos) {
                    String color = colorInfoBean.color_name;
                    for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : colorInfoBean.size_infos) {
                        // Sizes with a zero amount are skipped.
                        if (sizeOptionsBean.amount != 0) {
                            pos.POS_S_TextOut((StringUtil.isEmpty(color) ? "     " : color) + "          "
                                    + sizeOptionsBean.size_name + "码          " + sizeOptionsBean.amount + "件" + "\r\n",0,0,0,0,0);
                            // A color's name appears only on its first printed line, and later
                            // lines get blank padding. Example: a color with sizes S=2, M=0 and
                            // L=1 prints its name with S, prints L under padding, and skips M.
                            color = "";
                        }
                    }
                }
                pos.POS_S_TextOut( "_______________________________________________" + "\r\n",0,0,0,0,0);
                // The total is the pattern's own total_amount field, not a sum of the lines
                // printed above.
                pos.POS_S_TextOut("合计                        "+patternInfosBean.total_amount+"件" + "\r\n" + "\r\n",0,0,0,0,0);
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("*备注："+patternInfosBean.note + "\r\n"+ "\r\n",0,0,0,0,0);
            }
            pos.POS_S_TextOut("\r\n", 0,0,0,0,0);
            pos.POS_S_TextOut("操作员：" + bean.operator_name + "     签名：" + "\r\n"+ "\r\n",0,0,0,0,0);
            pos.POS_S_Align(1);
            // These lines are printed when the stored print_qrcode setting is 1, and also when it
            // is unset, because the default is 1.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {
                pos.POS_S_TextOut("\r\n"+ "\r\n",0,0,0,0,0);
                pos.POS_S_TextOut("http://www.vendor-site.example" + "\r\n",0,0,0,0,0);
            }
            pos.POS_S_TextOut("百川软件——毛织厂解决方案" + "\n" + "\r\n" + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
        }

        return pos.POS_TicketSucceed(0, 1000);
    }

    /**
     * The unchecked cast to T, whose type is erased at run time, lets a checked Throwable leave a
     * method that does not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static click body a way to reach BaseActivity's onClick, which it cannot call
     * through super itself.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
