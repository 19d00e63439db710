/*
 * Screen where the user chooses how many copies of a dispatch-pattern receipt to print, then sends
 * them to the printer held by DalmetoApp. initView must run first: it injects bean from the
 * intent, binds the layout, reads the saved price setting and registers the three buttons. Each
 * click passes through SingleClickAspect before onClick_aroundBody0 either changes printCount or,
 * when the printer is connected, queues printTicket on the app's print executor. printTicket
 * writes each copy in turn, and the switches on screen decide which optional lines appear.
 */
package cn.cynonia.dalmeto.dispatch.back.rework.print;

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
import com.lvrenyang.io.Page;
import com.lvrenyang.io.Pos;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/zhipian-rework-print")
public class PrintActivity extends BaseActivity implements PrintContract.View {

    /**
     * Static description of the onClick execution, built once in the static initializer and reused
     * for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private PrintPresenter printPresenter;
    private ActReceiveZhipianPrintBinding printBinding;
    private Page mPage = new Page();
    /**
     * Set by ARouter injection in initView and read throughout printTicket, so it has to be filled
     * before anything is printed.
     */
    @Autowired
    DispatchPatternBean bean;

    static {
        ajc$preClinit();
    }

    // Join point description of onClick, used by the SingleClick aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("PrintActivity.java", PrintActivity.class);
        // The signature names onClick, with one View parameter v and a void return, which matches
        // the method whose clicks it describes.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.back.rework.print.PrintActivity",
                        "android.view.View", "v", "", "void"), 81);
    }
    
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection comes first so that bean is set before any click can start printing.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_receive_zhipian_print);
        // The layout is added and then bound here; printBinding is used by every later step, so
        // this has to come before printSetting and the listener calls.
        printBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.print_setting));
        printPresenter = new PrintPresenter(NetTaskRepository.getInstance(), this);
        printSetting();
        // All three buttons share this activity's onClick, which routes each click by view id.
        printBinding.tvSendZhipianPrintCountPlus.setOnClickListener(this);
        printBinding.tvSendZhipianPrintCountReduce.setOnClickListener(this);
        printBinding.tvSendZhipianPrint.setOnClickListener(this);
    }
    
    private void printSetting() {//用户设置
        // The price switch starts on only when the stored receiving_order_print_price value is 1,
        // and 1 is given as the fallback; any other value leaves it off.
        printBinding.swPrintOutPrice.setChecked(SpUtils.getValue("print_setting", "receiving_order_print_price", 1) == 1);
    }



    /**
     * Number of copies to print; it starts at 1, and the reduce button never takes it below 1.
     */
    int printCount = 1;

    /**
     * Real click body, reached through PrintActivity$AjcClosure1.run; it is static, so it takes
     * the activity as a parameter. The base class onClick runs first, then the view id picks the
     * action.
     */
    static final void onClick_aroundBody0(final PrintActivity activity, final View v, JoinPoint point) {
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_print_count_plus:
                activity.printCount++;
                activity.printBinding.tvSendZhipianPrintCount.setText(activity.printCount + "");
                break;
    
            case R.id.tv_send_zhipian_print_count_reduce:
                // At 1 the click returns without any change; for example 2 goes to 1, and further
                // presses then do nothing.
                if (activity.printCount == 1) return;
                activity.printCount--;
                activity.printBinding.tvSendZhipianPrintCount.setText(activity.printCount + "");
                break;
    
            case R.id.tv_send_zhipian_print:
                if (DalmetoApp.printerConnectStatus()) {
                    // A new Pos is bound to the app's shared printer IO here, while the printing
                    // itself runs on the print executor rather than on the click thread.
                    final Pos pos = new Pos();
                    pos.Set(DalmetoApp.getPrintBt());
                    DalmetoApp.getPrintEs().submit(new Runnable() {
                        @Override
                        public void run() {
                            // printCount is read when the task runs, not when it was queued.
                            activity.printTicket(pos, activity.printCount);
                        }
                    });
                } else {
                    // With no connected printer, the click shows a warning and opens the printer
                    // connection screen instead of printing.
                    CustomToast.showTopWarning("请先配置蓝牙打印机");
                    ARouter.getInstance().build("/shell/connect-printer").navigation();
                }
                break;
        }
    }
    
    // Click handling runs through the SingleClick aspect, which calls onClick_aroundBody0
    @Override
    @SingleClick
    public void onClick(@NotNull final View v) {
        // Builds the join point, packs this, v and the point into the closure state, and hands it
        // to the aspect's around advice; the click body runs only if the aspect calls the closure.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new PrintActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ passes any throwable on unchanged, checked ones included, even though
            // onClick declares none.
            throw rethrow$(thrown);
        }
    }
    
    /**
     * Prints printCount copies, then returns the printer's ticket-succeeded result. A copy that
     * starts while the IO is closed ends the loop, but the status check still runs. With
     * printCount 3 and the link dropping after the first copy, only one copy prints.
     */
    final boolean printTicket(Pos pos, int printCount) {
        for (int i = 0; i < printCount; i++) {
            if (!pos.GetIO().IsOpened()) {
                break;
            }
            pos.POS_FeedLine();
            pos.POS_S_Align(1);
    
            if (printBinding.swPrintOutName.isChecked()) {
                pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);//公司名称
            }
            pos.POS_S_TextOut("收织单\r\n\r\n", 0, 0, 1, 0, 0);
            if (printBinding.swPrintOutProductAddress.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("地址：" + SpUtils.getDefaultSpValue("enterprise_address", "") + "\r\n", 0, 0, 0, 0, 0);//企业地址
            }
            if (printBinding.swPrintOutProductContract.isChecked()) {
                pos.POS_S_Align(0);
                pos.POS_S_TextOut("电话：" + SpUtils.getDefaultSpValue("contact_phone") + "            " + "联系人：" + SpUtils.getDefaultSpValue("contact_man") + "\r\n", 0, 0, 0, 0, 0);//企业电话、联系人
            }
            pos.POS_S_Align(0);
            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);

            // These values come straight from bean, so printing depends on injection having filled
            // it.
            pos.POS_S_TextOut("外机：" + bean.process_unit_name + "\r\n", 0, 0,0, 0, 0);//收件单位名称
            pos.POS_S_TextOut("烟治号：" + bean.yanzhi + "\r\n", 0, 0,0, 0, 0);//烟支号
            pos.POS_S_TextOut("日期：" + bean.datet + "\r\n", 0, 0,0, 0, 0);//日期
            pos.POS_S_TextOut("单号：" + bean.number + "\r\n", 0, 0,0, 0, 0);//单号
            pos.POS_S_TextOut("_______________________________________________\r\n\r\n", 0, 0, 0, 0, 0);
            //循环打印款式信息
            for (PatternInfosBean patternInfo : bean.pattern_infos) {
                pos.POS_S_TextOut("款号：" + patternInfo.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("描述：" + patternInfo.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("颜色    尺码    数量" + (printBinding.swPrintOutPrice.isChecked() ? "    工价    金额" : "") + "\r\n", 0, 0,0, 0, 0);//尺码数量描述

                for(DispatchColorInfoBean colorInfo : patternInfo.color_infos){
                    String color_name = colorInfo.color_name;
                    for(TemplateSizeBean.SizeOptionsBean sizeInfo : colorInfo.size_infos){
                        // Sizes with a zero amount are left off the ticket.
                        if(sizeInfo.amount == 0){
                            continue;
                        }
                        pos.POS_S_TextOut((StringUtil.isEmpty(color_name) ? "     " : color_name) + "    " + sizeInfo.size_name + "码    " + sizeInfo.amount + "件\r\n", 0, 0,0,0,0);
                        // Clearing color_name means only a color's first printed size shows the
                        // name. For example, red with S=2, M=0 and L=3 prints "red    S码    2件",
                        // skips M, and starts the L row with padding instead of the name.
                        color_name = "";
                    }
                }
                pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0,0, 0, 0);
                // total_amount always prints, while price and total_price appear only when the
                // price switch is on.
                pos.POS_S_TextOut("合计          " + patternInfo.total_amount + "件  " + (printBinding.swPrintOutPrice.isChecked() ? (patternInfo.price + "元/打  " + patternInfo.total_price + "元") : "") + "\r\n", 0, 0,0, 0, 0);
                pos.POS_S_TextOut("重量：" + patternInfo.weight + "kg\r\n\r\n", 0, 0,0, 0, 0);
            }

            pos.POS_S_TextOut("\r\n", 0, 0,0, 0, 0);
            pos.POS_S_TextOut("*备注：" + bean.note + "\r\n", 0, 0,0, 0, 0);//备注
            pos.POS_S_TextOut("操作员：" + bean.operator_name + "     签名：" + "\r\n\r\n", 0, 0,0, 0, 0);

            pos.POS_S_Align(1);
            // The two extra lines print only when the stored print_qrcode value is 1, with 1 given
            // as the fallback.
            if (SpUtils.getValue("print_setting", "print_qrcode", 1) == 1) {
                pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                pos.POS_S_TextOut("http://www.weave-hub.example\r\n", 0, 0, 0, 0, 0);
            }
            pos.POS_S_TextOut("星纺通——毛织厂解决方案\n\r\n\r\n", 0, 0, 0, 0, 0);
            pos.POS_FeedLine();
        }
        
        return pos.POS_TicketSucceed(0, 1000);
    }

    /**
     * An unchecked cast to the type parameter lets a checked Throwable leave a method that
     * declares none; this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body reach the base class onClick, which a static method cannot call
     * through super.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
