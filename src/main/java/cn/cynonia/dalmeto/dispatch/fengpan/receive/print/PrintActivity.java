/*
 * Shows print settings for a received order and prints it as tickets on a Bluetooth POS printer.
 * initView injects the routed DispatchPatternBean, binds the layout, sets the price switch from
 * preferences and registers three buttons. Each click goes through onClick, which hands
 * SingleClickAspect a closure over onClick_aroundBody0. That body either adjusts printCount or,
 * with a printer connected, submits printTicket to the print executor. printTicket writes a
 * header, the order fields, each pattern's size lines and a footer once per copy, reading the
 * switches at print time.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive.print;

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
import cn.cynonia.dalmeto.databinding.ActReceiveZhipianPrintBinding;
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

@Route(path = "/shell/fengpan-receive-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {
    /**
     * Shared description of the onClick execution, set once from the static initializer and reused
     * to build every click's JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private ActReceiveZhipianPrintBinding printBinding;
    private PrintPresenter printPresenter;

    /**
     * Number of copies to print. It starts at 1, the reduce button never takes it below 1, and the
     * plus button has no upper limit.
     */
    int printCount = 1;

    @Autowired
    DispatchPatternBean bean;

    static {
        ajc$preClinit();
    }

    // Describes the onClick execution join point handed to the single-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("PrintActivity.java", PrintActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.fengpan.receive.print.PrintActivity",
                        "android.view.View", "v", "", "void"), 78);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection runs before the click listeners below are registered, so bean is set before
        // the print button can be pressed.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_receive_zhipian_print);
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));
        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);

        printSetting();

        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
    }

    private void printSetting() {
        // A stored value of 1 (also the default when nothing is stored) turns the price switch on,
        // and any other value turns it off. printTicket then uses the switch to add price headings
        // and totals.
        int printPrice = SpUtils.getValue("print_setting",
                "receiving_order_print_price", 1);
        printBinding.swPrintOutPrice.setChecked(printPrice == 1);
    }

    /**
     * Click body, reached only through PrintActivity$AjcClosure1. It is static and takes the
     * activity as a parameter so the closure can call it with the state it holds.
     */
    static final void onClick_aroundBody0(final PrintActivity activity, View v, JoinPoint point) {
        // Base class click handling runs first, for every clicked view.
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus:
                activity.printCount++;
                activity.printBinding.tvSendZhipianPrintCount.setText("" + activity.printCount);
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // The early return keeps the minimum of 1: from 2, one press shows 1, and a second
                // press changes nothing.
                if (activity.printCount == 1) return;
                activity.printCount--;
                activity.printBinding.tvSendZhipianPrintCount.setText("" + activity.printCount);
                break;
            case R.id.tv_send_zhipian_print:
                // Without a connected printer, the user is warned and routed to the printer
                // connection screen, and no print job is queued.
                if (!DalmetoApp.printerConnectStatus()) {
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                    return;
                }
                // A new Pos is created for each print request and bound to the IO object from
                // DalmetoApp.getPrintBt().
                final Pos pos = new Pos();
                pos.Set(DalmetoApp.getPrintBt());
                // printCount is read when the task runs, not at click time. The printer IO runs on
                // the executor from DalmetoApp.getPrintEs() rather than on the click thread.
                DalmetoApp.getPrintEs().submit(new Runnable() {
                    public void run() {
                        activity.printTicket(pos, activity.printCount);
                    }
                });
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            // A fresh JoinPoint is built per click from the shared static part, with this activity
            // as both this and target and v as the argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // The aspect decides whether the click body actually runs
            aspect.aroundJoinPoint(new PrintActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the click body leaves unchanged, checked ones
            // included, even though onClick declares none.
            throw rethrow$(throwable);
        }
    }

    /**
     * id is the copy count passed from printCount. Each loop pass prints one full ticket, so 3
     * gives three tickets unless the IO is found closed first, which ends the loop early.
     */
    final boolean printTicket(Pos pos, int id) {
        for (int i = 0; i < id; i++) {
            if (!pos.GetIO().IsOpened()) {
                break;
            }
            pos.POS_FeedLine();
            pos.POS_S_Align(1);

            // The header switches are read as each copy prints, not when the print button was
            // pressed.
            if (printBinding.swPrintOutName.isChecked()) {
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
            }
            pos.POS_S_TextOut("收缝单\r\n\r\n", 0, 0, 1, 0, 0);

            if (printBinding.swPrintOutProductAddress.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("地址：" + SpUtils.getDefaultSpValue("enterprise_address", "") + "\r\n", 0, 0, 0, 0, 0);
            }
            if (printBinding.swPrintOutProductContract.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("电话：" + SpUtils.getDefaultSpValue("contact_phone") +
                        "            联系人：" + SpUtils.getDefaultSpValue("contact_man") + "\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);

            // Order fields are joined into the text as they are; a null field prints as the word
            // null.
            pos.POS_S_TextOut("缝盘工：" + bean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("烟治号：" + bean.yanzhi + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("日期：" + bean.datet + "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("单号：" + bean.number + "\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);

            // Each pattern gets a block: style number, description, column header, one line per
            // size with a nonzero amount, then a totals line.
            for (PatternInfosBean patternJsonBean : bean.pattern_infos) {
                pos.POS_S_TextOut("款号：" + patternJsonBean.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("描述：" + patternJsonBean.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
                // The price switch adds two headings here and price figures on the totals line,
                // but the size lines never carry prices.
                pos.POS_S_TextOut("颜色    尺码    数量" + (printBinding.swPrintOutPrice.isChecked() ? "    工价    金额" : "") + "\r\n", 0, 0, 0, 0, 0);

                for (DispatchColorInfoBean colorsBean : patternJsonBean.color_infos) {
                    String name = colorsBean.color_name;
                    for (TemplateSizeBean.SizeOptionsBean sizesBean : colorsBean.size_infos) {
                        // Sizes with amount 0 are left off the ticket and do not use up the color
                        // name.
                        if (sizesBean.amount == 0)
                            continue;
                        pos.POS_S_TextOut((StringUtil.isEmpty(name) ? "     " : name) + "    " + sizesBean.size_name + "码    " + sizesBean.amount + "件\r\n", 0, 0, 0, 0, 0);
                        // The name is cleared only after a size line is printed, so the color
                        // appears once per color; later lines get padding in its place.
                        name = "";
                    }
                }

                pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("合计          " + patternJsonBean.total_amount + "件  " + (printBinding.swPrintOutPrice.isChecked() ? patternJsonBean.price + "元/打  " + patternJsonBean.total_price + "元" : "") + "\r\n", 0, 0, 0, 0, 0);
            }

            pos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("*备注：" + bean.note + "\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("操作员：" + bean.operator_name + "     签名：\r\n\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_Align(1);
            // The print_qrcode setting defaults to 1; only then are two blank lines and the web
            // address line printed before the closing line.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {
                pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("http://www.yilianbao.example\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("衣联宝——毛织厂解决方案\n\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
        }
        // Called once after all copies, even if the loop stopped early. The click runnable ignores
        // the returned result.
        return pos.POS_TicketSucceed(0, 1000);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T has no effect at run time, so checked exceptions pass through. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Gives the static click body a way to reach BaseActivity's onClick, which it cannot call
     * through super itself.
     */
    private void super$onClick(View view) {
        super.onClick(view);
    }

}
