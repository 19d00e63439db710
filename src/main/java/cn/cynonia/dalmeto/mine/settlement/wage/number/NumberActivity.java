/*
 * Shows one wage settlement and prints its slip on a Bluetooth receipt printer. initView takes id
 * and type from the route, binds the layout and asks the presenter for the settlement detail,
 * which comes back through getSalariesSettlementDetailSuccess and fills the form and the invoice
 * list. A click on the print button asks the presenter for print data. refreshPrintData then
 * either queues printTicket on the app's print executor or, with no printer connected, keeps the
 * bean in mSalariesBean and opens the printer connection screen. onResume retries the print from
 * there, and printTicket writes one of five layouts picked by the bean's process_unit_type.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.number;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PrintSalariesBean;
import cn.cynonia.dalmeto.data.bean.SalariesSettlementBean;
import cn.cynonia.dalmeto.databinding.ActWageNumberBinding;
import cn.cynonia.dalmeto.global.Constants;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lvrenyang.io.Pos;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/wage-number")
public class NumberActivity extends BaseActivity implements NumberContract.View {

    private ActWageNumberBinding wageBinding;
    private NumberPresenter numberPresenter;
    /**
     * Rebuilt on each detail response, so a second response replaces the list rather than adding
     * to it.
     */
    private InvoicesAdapter adapter;
    private List<SalariesSettlementBean.InvoicesBean> invoices = new ArrayList<>();
    /**
     * Settlement id sent to both the detail request and the print request; it stays 0 when the
     * Intent has no "id" extra.
     */
    @Autowired
    int id;
    /**
     * Chooses the print endpoint in NumberPresenter (dye-factory or salaries); the printed layout
     * is chosen separately by the returned bean's process_unit_type.
     */
    @Autowired
    int type;

    /**
     * A bean waiting to be printed. refreshPrintData sets it, and it is cleared when a print job is
     * queued and after any print attempt, so a non-null value means a print is still pending.
     */
    private PrintSalariesBean mSalariesBean;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //ARouter注入绑定
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_wage_number);
        // Binds the view that addMiddleView put into middleView, so it has to come after that
        // call.
        wageBinding = DataBindingUtil.bind(middleView);
        numberPresenter = new NumberPresenter(NetTaskRepository.getInstance(), this);
        // Clicks land in onClick, which starts the print flow.
        wageBinding.tvPrintJiesuan.setOnClickListener(this);
        // The answer arrives in getSalariesSettlementDetailSuccess; the presenter ignores errors,
        // so on failure the form stays empty.
        numberPresenter.getSalariesSettlementDetail(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the printer connection screen lands here with the pending bean still set,
        // so the print is retried. The connection status is not checked again; printTicket writes
        // nothing when the port is not open, and the bean is cleared before the job is queued.
        if (mSalariesBean != null) {
            // The bean is copied to a local and the field cleared at once, so a second onResume
            // before the job runs cannot queue the same slip twice.
            final PrintSalariesBean pendingBean = mSalariesBean;
            mSalariesBean = null;
            // Each print job gets its own Pos wrapped around the shared Bluetooth I/O from
            // DalmetoApp.getPrintBt().
            Pos mPos = new Pos();
            mPos.Set(DalmetoApp.getPrintBt());
            DalmetoApp.getPrintEs().submit(new Runnable() {
                @Override
                public void run() {
                    printTicket(pendingBean, mPos);
                }
            });
        }
    }

    @Override
    public void refreshPrintData(final PrintSalariesBean salariesBean) {
        // Set before the connection check so that, on the branch that opens the connect screen,
        // onResume still finds the bean when the user comes back.
        mSalariesBean = salariesBean;
        if (!DalmetoApp.printerConnectStatus()) {
            CustomToast.showTopWarning("请先配置蓝牙打印机");
            ARouter.getInstance().build("/shell/connect-printer").navigation();
            return;
        }
        // Cleared because this bean prints now; left set, the next onResume would print it a
        // second time.
        mSalariesBean = null;
        Pos mPos = new Pos();
        mPos.Set(DalmetoApp.getPrintBt());
        // The job runs on the executor from DalmetoApp.getPrintEs() rather than the caller's
        // thread, so the Bluetooth writes do not hold up the UI callback.
        DalmetoApp.getPrintEs().submit(new Runnable() {
            @Override
            public void run() {
                printTicket(salariesBean, mPos);
            }
        });
    }

    /**
     * Runs on the print executor. Each case writes nothing unless the port is open, and a
     * process_unit_type matching no case also prints nothing. The four piece-work types share one
     * layout: centered enterprise name and title, then unit, date range and slip number, one row
     * per pattern with count, price per dozen and amount, and a totals line. pattern_infos must
     * not be null; an empty list prints the header and totals with no rows.
     */
    private void printTicket(PrintSalariesBean salariesBean, Pos mPos) {
        switch (salariesBean.process_unit_type) {
            case Constants.WORKING_TYPE_ZHIJI:
                if (!mPos.GetIO().IsOpened()) {
                    break;
                }
                mPos.POS_FeedLine();
                mPos.POS_S_Align(1);
                // Reads the enterprise name from SharedPreferences under "enterprise_name"; when
                // nothing is stored the centered line is blank.
                mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
                mPos.POS_S_TextOut("织片结算单\r\n\r\n", 0, 0, 1, 0, 0);
                mPos.POS_S_Align(0);
                mPos.POS_S_TextOut("外机：" + salariesBean .process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算日期：" + salariesBean .start_date + "-" + salariesBean .end_date + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算单号：" + salariesBean .number + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("款号      数量      工价      金额\r\n", 0, 0, 0,0, 0);
                for (PrintSalariesBean.PatternInfosBean patternInfosBean :salariesBean .pattern_infos) {
                    // For example, a pattern with total_amount 24, price 12 and total_price 24
                    // prints its style number followed by "24件", "12元/打" and "24元".
                    mPos.POS_S_TextOut(patternInfosBean.pattern_styleno + "    " + patternInfosBean.total_amount + "件    " + patternInfosBean.price + "元/打    " + patternInfosBean.total_price + "元\r\n",  0, 0, 0, 0, 0);
                }
                mPos.POS_S_TextOut("_______________________________________________\r\n",  0, 0, 0, 0, 0);
                // The totals come from the bean's own total_number and total_price and are not
                // summed from the rows above.
                mPos.POS_S_TextOut("合计：    " + salariesBean.total_number + "件          "+ salariesBean.total_price+ "元\r\n",   0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n",   0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("操作员：" + salariesBean .operator_name + "           签名：\r\n\r\n",   0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n",   0, 0, 0, 0, 0);
                mPos.POS_FeedLine();
                break;
            case Constants.WORKING_TYPE_FENGPAN:
                if (!mPos.GetIO().IsOpened()) {
                    break;
                }
                mPos.POS_FeedLine();
                mPos.POS_S_Align(1);
                // This header passes 1 in the second style argument, where the other layouts pass
                // 0.
                mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 1, 1, 0, 0);
                mPos.POS_S_TextOut("缝盘结算单\r\n\r\n", 0, 0, 1, 0, 0);
                mPos.POS_S_Align(0);
                mPos.POS_S_TextOut("缝盘工：" + salariesBean .process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算日期：" + salariesBean .start_date + "-" + salariesBean .end_date + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算单号：" + salariesBean .number + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("款号      数量      工价      金额\r\n", 0, 0, 0,0, 0);
                for (PrintSalariesBean.PatternInfosBean patternInfosBean : salariesBean .pattern_infos) {
                    mPos.POS_S_TextOut(patternInfosBean.pattern_styleno + "    " + patternInfosBean.total_amount + "件    " + patternInfosBean.price + "元/打    " + patternInfosBean.total_price + "元\r\n",  0, 0, 0, 0, 0);
                }
                mPos.POS_S_TextOut("_______________________________________________\r\n",  0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("合计：  " + salariesBean.total_number + "件          "+ salariesBean.total_price+ "元\r\n" ,  0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n",   0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("操作员：" + salariesBean .operator_name + "         签名：\r\n\r\n",   0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n",   0, 0, 0, 0, 0);
                mPos.POS_FeedLine();
                break;
            case Constants.WORKING_TYPE_HOUZHENG:
                if (!mPos.GetIO().IsOpened()) {
                    break;
                }
                mPos.POS_FeedLine();
                mPos.POS_S_Align(1);
                mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
                mPos.POS_S_TextOut("后整结算单\r\n\r\n", 0, 0, 1, 0, 0);
                mPos.POS_S_Align(0);
                mPos.POS_S_TextOut("外机：" + salariesBean .process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算日期：" + salariesBean .start_date + "-" + salariesBean .end_date + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算单号：" + salariesBean .number + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("款号      数量      工价      金额\r\n", 0, 0, 0,0, 0);
                for (PrintSalariesBean.PatternInfosBean patternInfosBean : salariesBean .pattern_infos) {
                    mPos.POS_S_TextOut(patternInfosBean.pattern_styleno + "    " + patternInfosBean.total_amount + "件    " + patternInfosBean.price + "元/打    " + patternInfosBean.total_price + "元\r\n",  0, 0, 0, 0, 0);
                }
                mPos.POS_S_TextOut("_______________________________________________\r\n",  0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("合计：  " + salariesBean.total_number + "件          "+ salariesBean.total_price+ "元\r\n" ,  0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n",   0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("操作员：" + salariesBean .operator_name + "         签名：\r\n\r\n",   0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n",   0, 0, 0, 0, 0);
                mPos.POS_FeedLine();
                break;
            case Constants.WORKING_TYPE_TANGYI:
                if (!mPos.GetIO().IsOpened()) {
                    break;
                }
                mPos.POS_FeedLine();
                mPos.POS_S_Align(1);
                mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
                mPos.POS_S_TextOut("烫衣结算单\r\n\r\n", 0, 0, 1, 0, 0);
                mPos.POS_S_Align(0);
                mPos.POS_S_TextOut("烫衣师傅：" + salariesBean .process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算日期：" + salariesBean .start_date + "-" + salariesBean .end_date + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算单号：" + salariesBean .number + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("款号      数量      工价      金额\r\n", 0, 0, 0,0, 0);
                for (PrintSalariesBean.PatternInfosBean patternInfosBean : salariesBean .pattern_infos) {
                    mPos.POS_S_TextOut(patternInfosBean.pattern_styleno + "    " + patternInfosBean.total_amount + "件    " + patternInfosBean.price + "元/打    " + patternInfosBean.total_price + "元\r\n",  0, 0, 0, 0, 0);
                }
                mPos.POS_S_TextOut("_______________________________________________\r\n",  0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("合计：  " + salariesBean.total_number + "件          "+ salariesBean.total_price+ "元\r\n",  0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n",  0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("操作员：" + salariesBean .operator_name + "         签名：\r\n\r\n",  0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n",  0, 0, 0, 0, 0);
                mPos.POS_FeedLine();
                break;
            // The dye-factory slip has no date line. Its rows give wool and weight in pounds with
            // a per-pound price, and its totals use total_weight instead of total_number.
            case Constants.WORKING_TYPE_RANCHANG:
                if (!mPos.GetIO().IsOpened()) {
                    break;
                }
                mPos.POS_FeedLine();
                mPos.POS_S_Align(1);
                mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
                mPos.POS_S_TextOut("染厂对账单\r\n\r\n", 0, 0, 1, 0, 0);
                mPos.POS_S_Align(0);
                mPos.POS_S_TextOut("染厂：" + salariesBean .process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("结算单号：" + salariesBean .number + "\r\n\r\n", 0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("毛料      重量      工价      金额\r\n", 0, 0, 0,0, 0);
                for (PrintSalariesBean.PatternInfosBean patternInfosBean : salariesBean .pattern_infos) {
                    mPos.POS_S_TextOut(patternInfosBean.ranse_wool_t + "    " + patternInfosBean.weight + "磅    " + patternInfosBean.price + "元/磅    " + patternInfosBean.total_price + "元\r\n",  0, 0, 0, 0, 0);
                }
                mPos.POS_S_TextOut("_______________________________________________\r\n",  0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("合计：  " + salariesBean.total_weight + "磅          "+ salariesBean.total_price+ "元\r\n",  0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n",  0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("操作员：" + salariesBean .operator_name + "         签名：\r\n\r\n",  0, 0, 0, 0, 0);
                mPos.POS_S_TextOut("\r\n\r\n",  0, 0, 0, 0, 0);
                mPos.POS_FeedLine();
                break;
        }
        // Reached after every attempt, including a closed port or an unmatched type, and written
        // from the executor thread rather than the UI thread.
        mSalariesBean = null;
    }

    /**
     * Fills the read-only form from the detail. A process_unit_type that matches no case leaves
     * the type label as it was.
     */
    @Override
    public void getSalariesSettlementDetailSuccess(SalariesSettlementBean bean) {
        showTitle(bean.number);
        switch (bean.process_unit_type) {
            case Constants.WORKING_TYPE_ZHIJI:
                wageBinding.etInputWageType.setText("织片外机");
                break;
            case Constants.WORKING_TYPE_FENGPAN:
                wageBinding.etInputWageType.setText("缝盘");
                break;
            case Constants.WORKING_TYPE_HOUZHENG:
                wageBinding.etInputWageType.setText("后整");
                break;
            case Constants.WORKING_TYPE_TANGYI:
                wageBinding.etInputWageType.setText("烫衣");
                break;
            case Constants.WORKING_TYPE_RANCHANG:
                wageBinding.etInputWageType.setText("染色");
                break;
        }
        wageBinding.etInputWageUnit.setText(bean.process_unit_name);
        wageBinding.etInputWageStartDate.setText(bean.start_date);
        wageBinding.etInputWageEndDate.setText(bean.end_date);
        // Shows total_amount and total_price as sent by the server; nothing here adds up the
        // invoices.
        wageBinding.tvInvoicesTotalPrice.setText("合计： " + bean.total_amount + "件，" + bean.total_price + "元");
        // The adapter gets the unit type too, so each invoice row can follow the same type.
        adapter = new InvoicesAdapter(new LinearLayoutHelper(5), bean.invoices, bean.process_unit_type);
        wageBinding.rcvInvoices.setAdapter(adapter);
        ListUtil.setLayoutManager(getActivity(), wageBinding.rcvInvoices);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // The base handler runs first; only the print button is handled here, and its result
        // returns through refreshPrintData.
        super.onClick(v);
        if (v.getId() == R.id.tv_print_jiesuan) {
           // Passes the route's type and id; the print itself starts only when the presenter calls
           // refreshPrintData.
           numberPresenter.getPrintData(type, id);
        }
    }
}
