/*
 * Shows one wage settlement's detail and prints its settlement slip on a Bluetooth receipt
 * printer. initView reads type and id from the launching Intent and asks DetailPresenter for the
 * detail. The DetailContract.View callbacks take the results: refreshWageDetail fills the header
 * views and refills the pattern list that DetailTemplateAdapter renders. The print button's click
 * passes through SingleClickAspect before it requests print data. refreshPrintData prints at once
 * when the printer is connected; otherwise it keeps the data in mSalariesBean and opens the
 * printer setup screen, and onResume prints the kept data on return. Printing runs in Runnables
 * submitted to DalmetoApp.getPrintEs(), not on the UI thread.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.PrintSalariesBean;
import cn.cynonia.dalmeto.databinding.ActWageDetailBinding;
import cn.cynonia.dalmeto.global.Constants;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lvrenyang.io.Pos;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registered under this path, so building it with ARouter and the int extras type and id opens
 * this screen.
 */
@Route(path = "/shell/wage-detail")
public class DetailActivity extends BaseActivity implements DetailContract.View {

    /**
     * Settlement kind and record id, filled by ARouter.inject from the Intent extras; an absent
     * extra leaves 0. Both getWageDetail and getPrintData receive these two values.
     */
    @Autowired
    int type;
    @Autowired
    int id;

    private ActWageDetailBinding detailBinding;
    private DetailTemplateAdapter adapter;
    private DetailPresenter detailPresenter;
    /**
     * The adapter renders this same list instance, so refreshWageDetail refills it in place and
     * the field must not be reassigned.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    /**
     * Print data waiting for a connected printer. It is volatile because it is written on the UI
     * thread and also cleared at the end of printTicket, which runs on the print executor.
     */
    private volatile PrintSalariesBean mSalariesBean;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // This must run before getWageDetail below; otherwise type and id would still be 0.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_wage_detail);
        detailBinding = DataBindingUtil.bind(middleView);

        detailPresenter = new DetailPresenter(NetTaskRepository.getInstance(), this);

        adapter = new DetailTemplateAdapter(new LinearLayoutHelper(5), patternInfos);
        detailBinding.rcvZhipianTemplate.setAdapter(adapter);
        detailBinding.rcvZhipianTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        detailPresenter.getWageDetail(type, id);
        // This activity is the listener, so clicks reach onClick, which SingleClickAspect wraps.
        detailBinding.tvPrintJiesuan.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is pending unless refreshPrintData found no printer connected and left the data
        // here before opening the printer screen.
        if (mSalariesBean == null) {
            return;
        }
        // The data is taken and the field is cleared before submitting, so a second onResume
        // cannot print the same slip again.
        final PrintSalariesBean pendingBean = mSalariesBean;
        mSalariesBean = null;
        Pos mPos = new Pos();
        // The Pos is attached to the app's Bluetooth IO. printTicket checks that this IO is open
        // and prints nothing if it is closed.
        mPos.Set(DalmetoApp.getPrintBt());
        DalmetoApp.getPrintEs().submit(new Runnable() {
            @Override
            public void run() {
                printTicket(pendingBean, mPos);
            }
        });
    }

    @Override
    public void refreshPrintData(PrintSalariesBean salariesBean) {
        // The data is stored before the connection check so it survives the trip to the printer
        // setup screen, and onResume can print it.
        mSalariesBean = salariesBean;

        if (!DalmetoApp.printerConnectStatus()) {
            CustomToast.showTopWarning("请先配置蓝牙打印机");
            ARouter.getInstance().build("/shell/connect-printer").navigation();
            return;
        }

        // The printer is connected, so the data prints now and nothing is left pending for
        // onResume.
        mSalariesBean = null;
        Pos mPos = new Pos();
        mPos.Set(DalmetoApp.getPrintBt());
        DalmetoApp.getPrintEs().submit(new Runnable() {
            @Override
            public void run() {
                printTicket(salariesBean, mPos);
            }
        });

    }

    /**
     * 工种类型  1 外机  2 缝盘  3 后整  4 烫衣  5 染厂
     */
    private void printTicket(PrintSalariesBean salariesBean, Pos mPos) {
        // Every case prints only if the printer IO is open. A closed IO or an unknown
        // process_unit_type prints nothing. Each slip has the same shape: centered enterprise name
        // and title, left-aligned header lines, one row per pattern, a rule line, totals, and an
        // operator and signature line.
        switch (salariesBean.process_unit_type) {
            case Constants.WORKING_TYPE_ZHIJI:
                if (!mPos.GetIO().IsOpened()) {
                    break;
                }
                mPos.POS_FeedLine();
                // Align 1 centers the two header lines, and the later Align 0 returns to left
                // alignment for the body.
                mPos.POS_S_Align(1);
                mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
                mPos.POS_S_TextOut("织片结算单\r\n\r\n", 0, 0, 1, 0, 0);
                mPos.POS_S_Align(0);
                mPos.POS_S_TextOut("外机：" + salariesBean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算日期：" + salariesBean.start_date + "-" + salariesBean.end_date + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算单号：" + salariesBean.number + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("款号      数量      工价      金额\r\n", 0, 0, 0, 0, 0);
                // A null pattern_infos throws NullPointerException here, on the print executor
                // thread.
                for (PrintSalariesBean.PatternInfosBean infosBean : salariesBean.pattern_infos) {
                    // Row fields are joined by fixed gaps, not padded to column width, so they
                    // line up under the header only for short values. For example, style A1 with
                    // 12 pieces, price 3.5 and total 42 prints "A1    12件    3.5元/打    42元".
                    mPos.POS_S_TextOut(infosBean.pattern_styleno + "    " + infosBean.total_amount + "件    " + infosBean.price + "元/打    " + infosBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                }
                mPos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("合计：    " + salariesBean.total_number + "件          " + salariesBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("操作员：" + salariesBean.operator_name + "           签名：" + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_FeedLine();
                break;
            case Constants.WORKING_TYPE_FENGPAN:
                if (!mPos.GetIO().IsOpened()) {
                    break;
                }
                mPos.POS_FeedLine();
                mPos.POS_S_Align(1);
                mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 1, 1, 0, 0);
                mPos.POS_S_TextOut("缝盘结算单\r\n\r\n", 0, 1, 1, 0, 0);
                mPos.POS_S_Align(0);
                mPos.POS_S_TextOut("缝盘工：" + salariesBean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算日期：" + salariesBean.start_date + "-" + salariesBean.end_date + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算单号：" + salariesBean.number + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("款号      数量      工价      金额\r\n", 0, 0, 0, 0, 0);
                for (PrintSalariesBean.PatternInfosBean infosBean : salariesBean.pattern_infos) {
                    mPos.POS_S_TextOut(infosBean.pattern_styleno + "    " + infosBean.total_amount + "件    " + infosBean.price + "元/打    " + infosBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                }
                mPos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("合计：  " + salariesBean.total_number + "件          " + salariesBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("操作员：" + salariesBean.operator_name + "         签名：" + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_FeedLine();
                break;
            case Constants.WORKING_TYPE_HOUZHENG:
                if (!mPos.GetIO().IsOpened()) {
                    break;
                }
                mPos.POS_FeedLine();
                mPos.POS_S_Align(1);
                mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 1, 1, 0, 0);
                mPos.POS_S_TextOut("后整结算单\r\n\r\n", 0, 1, 1, 0, 0);
                mPos.POS_S_Align(0);
                mPos.POS_S_TextOut("外机：" + salariesBean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算日期：" + salariesBean.start_date + "-" + salariesBean.end_date + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算单号：" + salariesBean.number + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("款号      数量      工价      金额\r\n", 0, 0, 0, 0, 0);
                for (PrintSalariesBean.PatternInfosBean infosBean : salariesBean.pattern_infos) {
                    mPos.POS_S_TextOut(infosBean.pattern_styleno + "    " + infosBean.total_amount + "件    " + infosBean.price + "元/打    " + infosBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                }
                mPos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("合计：  " + salariesBean.total_number + "件          " + salariesBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("操作员：" + salariesBean.operator_name + "         签名：" + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_FeedLine();
                break;
            case Constants.WORKING_TYPE_TANGYI:
                if (!mPos.GetIO().IsOpened()) {
                    break;
                }
                mPos.POS_FeedLine();
                mPos.POS_S_Align(1);
                mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 1, 1, 0, 0);
                mPos.POS_S_TextOut("烫衣结算单\r\n\r\n", 0, 1, 1, 0, 0);
                mPos.POS_S_Align(0);
                mPos.POS_S_TextOut("烫衣师傅：" + salariesBean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算日期：" + salariesBean.start_date + "-" + salariesBean.end_date + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算单号：" + salariesBean.number + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("款号      数量      工价      金额\r\n", 0, 0, 0, 0, 0);
                for (PrintSalariesBean.PatternInfosBean infosBean : salariesBean.pattern_infos) {
                    mPos.POS_S_TextOut(infosBean.pattern_styleno + "    " + infosBean.total_amount + "件    " + infosBean.price + "元/打    " + infosBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                }
                mPos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("合计：  " + salariesBean.total_number + "件          " + salariesBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("操作员：" + salariesBean.operator_name + "         签名：" + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_FeedLine();
                break;
            case Constants.WORKING_TYPE_RANCHANG:
                if (!mPos.GetIO().IsOpened()) {
                    break;
                }
                mPos.POS_FeedLine();
                mPos.POS_S_Align(1);
                mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 1, 1, 0, 0);
                // The dye-factory slip differs from the others: it has no settlement-date line,
                // its rows use ranse_wool_t with weight in pounds and a per-pound price, and its
                // total uses total_weight instead of total_number.
                mPos.POS_S_TextOut("染厂对账单\r\n\r\n", 0, 1, 1, 0, 0);
                mPos.POS_S_Align(0);
                mPos.POS_S_TextOut("染厂：" + salariesBean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算单号：" + salariesBean.number + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("毛料      重量      工价      金额\r\n", 0, 0, 0, 0, 0);
                for (PrintSalariesBean.PatternInfosBean infosBean : salariesBean.pattern_infos) {
                    mPos.POS_S_TextOut(infosBean.ranse_wool_t + "    " + infosBean.weight + "磅    " + infosBean.price + "元/磅    " + infosBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                }
                mPos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("合计：  " + salariesBean.total_weight + "磅          " + salariesBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("操作员：" + salariesBean.operator_name + "         签名：" + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_FeedLine();
                break;
            default:
                break;
        }
        //发送完，置空
        mSalariesBean = null;
    }

    @Override
    public void refreshWageDetail(DispatchPatternBean dispatchPatternBean) {
        // The settlement number becomes the screen title, and the total line joins total_amount
        // pieces with total_price.
        showTitle(dispatchPatternBean.number);
        detailBinding.tvSendZhipianZhiji.setText(dispatchPatternBean.process_unit_name);
        detailBinding.tvSendZhipianDate.setText(dispatchPatternBean.datet);
        detailBinding.tvReceiveZhipianTotalPrice.setText("合计： " + dispatchPatternBean.total_amount + "件，结算总金额 ¥ " + dispatchPatternBean.total_price);
        // The list is refilled in place because the adapter holds it; addAll throws
        // NullPointerException if pattern_infos is null.
        patternInfos.clear();
        patternInfos.addAll(dispatchPatternBean.pattern_infos);
        adapter.notifyDataSetChanged();
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // A static descriptor of onClick's execution, built once per class and reused by each
        // click to create its JoinPoint.
        Factory factory = new Factory("DetailActivity.java", DetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.settlement.wage.detail.DetailActivity",
                        "android.view.View", "v", "", "void"), 272);
    }

    // Click body, reached through DetailActivity$AjcClosure1 when SingleClickAspect proceeds.
    static final void onClick_aroundBody0(DetailActivity activity, View v, JoinPoint point) {
        activity.onClickBody(v);
    }

    /**
     * The body runs only if SingleClickAspect's around advice proceeds through
     * DetailActivity$AjcClosure1, which reaches onClick_aroundBody0 and then onClickBody.
     */
    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The closure reads this order: activity, view, join point.
            Object[] state = {this, v, point};
            SingleClickAspect.aspectOf().aroundJoinPoint(new DetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice is rethrown unchanged through rethrow$, so checked
            // exceptions pass out without a throws clause.
            throw rethrow$(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as it is. The
     * RuntimeException return type only lets callers write "throw rethrow$(...)"; the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void onClickBody(View v) {
        // BaseActivity handles the click first; then only the print button is acted on here.
        super.onClick(v);
        if (v.getId() == R.id.tv_print_jiesuan) {
            // Requests print data with the same type and id used to load the detail. Printing
            // continues when refreshPrintData receives the data.
            detailPresenter.getPrintData(type, id);
        }
    }
}
