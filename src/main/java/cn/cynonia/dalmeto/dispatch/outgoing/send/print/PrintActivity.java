/*
 * Screen that prints a dispatch ticket for a DispatchPatternBean received through ARouter.
 * initView injects the bean, binds the layout and points three buttons at onClick, which passes
 * through SingleClickAspect before onClickBody handles them. The plus and minus buttons change the
 * copy count shown on screen. The print button first checks the Bluetooth printer, then runs
 * printTicket on the app's print executor, which writes each copy line by line to a Pos.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send.print;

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

/**
 * 发整单打印
 *
 */
@Route(path = "/shell/outgoing-send-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    /**
     * Filled by ARouter.inject from the "bean" intent extra; printTicket reads its header fields
     * and its pattern_infos list.
     */
    @Autowired DispatchPatternBean bean;
    private PrintPresenter printPresenter;
    private ActSendZhipianPrintBinding printBinding;
    /**
     * Number of copies to print; it starts at 1 and the minus button never takes it below 1.
     */
    int printCount = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Runs before anything else so that bean is already set when other code reads it.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_send_zhipian_print);
        // Binds to middleView, so addMiddleView has to run before this call.
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));
        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);

        printSetting();
        // All three buttons share this activity as their listener, and onClickBody tells them
        // apart by view id.
        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Describes the onClick execution join point once per class, and onClick reuses it for
        // every click.
        Factory factory = new Factory("PrintActivity.java", PrintActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.outgoing.send.print.PrintActivity",
                        "android.view.View", "v", "", "void"), 70);
    }

    // Click body, reached through PrintActivity$AjcClosure1 when SingleClickAspect proceeds.
    static final void onClick_aroundBody0(PrintActivity activity, View v, JoinPoint point) {
        activity.onClickBody(v);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // The state array order has to match the indices that PrintActivity$AjcClosure1.run
            // reads. The aspect's around advice decides whether that closure, and therefore
            // onClickBody, runs.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, point};
            SingleClickAspect.aspectOf().aroundJoinPoint(new PrintActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever the advice throws, checked or unchecked, leaves onClick as the same
            // throwable.
            throw rethrow$(thrown);
        }
    }

    /**
     * Throws its argument unchanged. The unchecked cast to T lets a checked throwable pass without
     * being declared, and the RuntimeException return type only lets callers write throw
     * rethrow$(...). The method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void onClickBody(View v) {
        // The base class handler runs for every click before the id switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus:
                printCount ++;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            case R.id.tv_send_zhipian_print_count_reduce:
                // At 1 the count and its label stay unchanged: for example, 2 then minus gives 1,
                // and a further minus does nothing.
                if (printCount == 1){
                    return;
                }
                printCount --;
                printBinding.tvSendZhipianPrintCount.setText(printCount + "");
                break;
            case R.id.tv_send_zhipian_print:
                // Without a connected printer, a warning toast asks the user to set up a Bluetooth
                // printer first, opens the connect-printer route, and nothing is printed.
                if (!DalmetoApp.printerConnectStatus()){
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                    return;
                }
                final Pos pos = new Pos();
                pos.Set(DalmetoApp.getPrintBt());
                // Printing runs as a task on the app's print executor, not in the click handler.
                // printCount is read when the task runs, not when the button is pressed.
                DalmetoApp.getPrintEs().submit(new Runnable() {
                    public void run() {
                        printTicket(pos, printCount);
                    }
                });
                break;
        }
    }

    private void printSetting() {
    }

    /**
     * Writes count copies one after another and returns what POS_TicketSucceed reports after the
     * last one; the click handler ignores this result.
     */
    final boolean printTicket(Pos pos, int count) {
        for (int i = 0; i < count; i++) {
            // Checked before each copy, so once the IO reports closed no further copy starts.
            if (!pos.GetIO().IsOpened()) {
                break;
            }
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
            // The switches choose which optional header lines print: enterprise name, address, and
            // phone with contact person, all taken from saved preferences.
            if (printBinding.swPrintOutName.isChecked()){
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "")+"\r\n", 0, 0, 1, 0, 0);
            }
            pos.POS_S_TextOut("发整单"+"\r\n\r\n", 0, 0, 1, 0, 0);

            if (printBinding.swPrintOutProductAddress.isChecked()){
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("地址："+SpUtils.getDefaultSpValue("enterprise_address", "")+"\r\n", 0, 0, 0, 0, 0);
            }
            if (printBinding.swPrintOutProductContract.isChecked()){
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("电话："+SpUtils.getDefaultSpValue("contact_phone") + "            " + "联系人："+SpUtils.getDefaultSpValue("contact_man")+"\r\n" , 0, 0, 0, 0, 0);
            }
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("_______________________________________________"+"\r\n\r\n", 0, 0, 0, 0, 0);

            // 外机、日期、单号
            pos.POS_S_TextOut("外机："+bean.process_unit_name+ "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("日期："+bean.datet+ "\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("单号："+bean.number + "\r\n" , 0, 0, 0, 0, 0);

            pos.POS_S_TextOut("_______________________________________________"+"\r\n\r\n", 0, 0, 0, 0, 0);
            // Prints one block per pattern: style number, description, a colour/size/quantity
            // table, the total and the note.
            for (PatternInfosBean eachInfo : bean.pattern_infos) {
                pos.POS_S_TextOut("款号："+eachInfo.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("描述："+eachInfo.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("颜色          尺码          数量"+"\r\n", 0, 0, 0, 0, 0);

                for (DispatchColorInfoBean colorInfo : eachInfo.color_infos) {
                    String color = colorInfo.color_name;
                    for (TemplateSizeBean.SizeOptionsBean sizeInfo : colorInfo.size_infos) {
                        // Sizes with a zero amount print no row.
                        if (sizeInfo.amount == 0) continue;
                        pos.POS_S_TextOut((StringUtil.isEmpty(color) ? "     " : color) + "          " +
                                sizeInfo.size_name + "码          " + sizeInfo.amount + "件" + "\r\n",0, 0, 0, 0, 0);
                        // Clearing color shows the colour only on its first printed row. For
                        // example, red with S=2, M=0 and L=3 prints a red row for S, skips M, and
                        // starts the L row with five spaces instead of the colour.
                        color = "";
                    }
                }
                pos.POS_S_TextOut("_______________________________________________"+"\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("合计                        " +eachInfo.total_amount+ "件" + "\r\n\r\n", 0, 0,0, 0, 0);
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("*备注："+eachInfo.note+ "\r\n\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
            pos.POS_S_TextOut("操作员：" + bean.operator_name + "     签名：" + "\r\n\r\n", 0, 0, 0, 0, 0);

            pos.POS_S_Align(1);
            // When print_qrcode under print_setting is 1, which is also the default, two blank
            // lines and a web address line come before the footer.
            if(SpUtils.getValue("print_setting", "print_qrcode", 1) == 1){
                pos.POS_S_TextOut("\r\n" + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("http://www.vendor.example"+"\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("云织讯——毛织厂解决方案"+"\n\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
        }
        return pos.POS_TicketSucceed(0, 1000);
    }
}
