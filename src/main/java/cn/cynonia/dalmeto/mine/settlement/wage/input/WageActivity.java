/*
 * Runs the wage settlement screen. The user picks a processing type, then a processing unit that
 * the presenter loads for that type, then a date range. The presenter returns the unsettled
 * invoices for that choice, and they appear in a checkable list whose check changes are totalled
 * in changeData. Complete validates the form and submits the chosen invoice and rework ids. The
 * success dialog can request print data, which is printed on a Bluetooth receipt printer through
 * the app's executor, or parked in mSalariesBean and printed in onResume after the user returns
 * from connecting a printer. The selection fields are shared by every callback and are reset
 * together after a settlement.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.input;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.util.TimeUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PrintSalariesBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.UnsettlementInvoicesBean;
import cn.cynonia.dalmeto.data.bean.WageSettlementBean;
import cn.cynonia.dalmeto.databinding.ActWageBinding;
import cn.cynonia.dalmeto.global.Constants;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.BigDecimalUtil;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lvrenyang.io.Pos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The route path lets other screens open this activity through ARouter; the two interfaces receive
 * presenter results (refresh* methods) and adapter check changes (changeData).
 */
@Route(path = "/shell/wage-settlement")
public class WageActivity extends BaseActivity implements WageContract.View, ChoiceInvoicesAdapter.DataChangeListener {
    /**
     * Bound to middleView in initView, so it is null before that call and every view access
     * depends on initView having run.
     */
    private ActWageBinding wageBinding;

    /**
     * All network work goes through the presenter, and its answers come back asynchronously
     * through the refresh* methods of this class.
     */
    private WagePresenter wagePresenter;
    private TimePickerView startDatePw;
    private TimePickerView endDatePw;
    private OptionsPickerView workingTypePw;
    private OptionsPickerView workingUnitPw;
    /**
     * Kept in the same order as the names shown in the unit picker, so the picker's selected index
     * also indexes this list to find the unit id.
     */
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    /**
     * -1 means no unit chosen; Complete refuses to submit while it is -1, and a new processing
     * type resets it to -1.
     */
    private int processUnitId = -1;
    private String processUnitName;
    /**
     * -1 means no type chosen; otherwise it is the working-type picker index plus one, so 1 to 5
     * for the five listed types.
     */
    private int processUnitType = -1;
    private List<Integer> invoiceIds = new ArrayList<>();
    /**
     * Dates are kept as yyyy-MM-dd strings; empty or null means not chosen, and
     * refreshUnSettlementInvoices fills a blank one from the server's range.
     */
    private String startDate;
    private String endDate;
    /**
     * Decimal sum kept as a string and accumulated with BigDecimalUtil.add4StrResult starting from
     * the empty string; it is also sent with the settlement request.
     */
    private String totalPrice = "";
    /**
     * Net piece count of the checked rows: regular invoices add their amount and rework rows
     * subtract theirs.
     */
    private int totalAmount;
    /**
     * Passed as the page argument of every invoice query; nothing in this class changes it from 1.
     */
    private int page = 1;
    /**
     * Cleared and refilled in place on each response and handed to the adapter, so adapter
     * positions and the SparseBooleanArray keys in changeData refer to the same indices.
     */
    private List<UnsettlementInvoicesBean.RowsBean> invoices = new ArrayList<>();
    private ChoiceInvoicesAdapter invoicesAdapter;
    /**
     * Tracks the select-all toggle; the button text is switched alongside it and reset when a new
     * processing type is picked.
     */
    private boolean selectedAll = false;
    private ChoiceInvoicesAdapter.DataChangeListener dataChangeListener;
    /**
     * Print data waiting for a printer connection; set only when refreshPrintData finds no
     * connection, and consumed in onResume.
     */
    private PrintSalariesBean mSalariesBean;

    /**
     * Order matters: the layout must be added to middleView before binding it, and the presenter
     * needs the bound view before any picker callback can fire.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Lets ARouter fill any route-injected fields before the rest of setup reads them.
        ARouter.getInstance().inject(this);
        // Registers the activity in the app-wide activity container.
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_wage);
        wageBinding = DataBindingUtil.bind(middleView);
        wagePresenter = new WagePresenter(NetTaskRepository.getInstance(), this);
        showTitle(getString(R.string.wage));
        showTitleRight(getString(R.string.history));

        // The date pickers are built once; the null checks skip rebuilding if they already exist.
        if (startDatePw == null) {
            initStartDatePw();
        }
        if (endDatePw == null) {
            initEndDatePw();
        }
        // The type picker has a fixed list, so it is built now; the unit picker can only be built
        // after the units for a type arrive.
        initWorkingType();

        //监听器
        wageBinding.etInputWageType.setOnClickListener(this);
        // All these clicks land in onClick below, which switches on the view id.
        wageBinding.etInputWageUnit.setOnClickListener(this);
        wageBinding.etInputWageStartDate.setOnClickListener(this);
        wageBinding.etInputWageEndDate.setOnClickListener(this);
        wageBinding.tvInputWageComplete.setOnClickListener(this);
        wageBinding.tvInvoicesSelectAll.setOnClickListener(this);

    }

    /**
     * Builds a bottom-anchored date picker that shows year, month and day only; choosing a date
     * stores it, reloads the invoice list and hides the list until the new result arrives.
     */
    private void initStartDatePw() {
        //时间选择器
        startDatePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the picked date, e.g. 5 March 2021 becomes "2021-03-05", which is the
                // form sent to the presenter.
                startDate = TimeUtils.getTimeformat(date, "yyyy-MM-dd");
                wageBinding.etInputWageStartDate.setText(startDate);
                // Queries with whatever type, unit and end date are current, including the -1
                // sentinels if they are not chosen yet.
                wagePresenter.getUnSettlementInvoices(processUnitId, processUnitType, startDate, endDate, page);
                // Dropping the adapter makes Complete submit nothing until
                // refreshUnSettlementInvoices builds a new one from the reloaded rows.
                invoicesAdapter = null;
                // Totals are redisplayed with their current values, not reset here.
                wageBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，结算总金额： ¥" + totalPrice);
                wageBinding.llyListInvoices.setVisibility(View.GONE);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                LogUtils.INSTANCE.d("onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true)
                .build();
        // With isDialog(true) the picker lives in a dialog; its container is stretched full width
        // and pinned to the bottom.
        Dialog mDialog = startDatePw.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            // Zero side margins make the picker span the full screen width.
            params.leftMargin = 0;
            params.rightMargin = 0;
            startDatePw.getDialogContainerLayout().setLayoutParams(params);
            // The window may be null, so the animation and gravity are set only when it exists.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Same as the start-date picker, except the picked value goes to endDate and its field.
     */
    private void initEndDatePw() {
        endDatePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endDate = TimeUtils.getTimeformat(date, "yyyy-MM-dd");
                wageBinding.etInputWageEndDate.setText(endDate);
                // Queries with the new end date and whatever start date, type and unit are
                // current.
                wagePresenter.getUnSettlementInvoices(processUnitId, processUnitType, startDate, endDate, page);
                invoicesAdapter = null;
                wageBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，结算总金额： ¥" + totalPrice);
                wageBinding.llyListInvoices.setVisibility(View.GONE);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                LogUtils.INSTANCE.d("onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true)
                .build();
        Dialog mDialog = endDatePw.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            endDatePw.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private void initWorkingType() {
        //加工类型
        final List<String> workingTypes = Arrays.asList("织片外机", "缝盘", "后整", "烫衣", "染色");
        // The selected index becomes the processing type: e.g. the third entry has index 2, so
        // processUnitType is 3 and the units for type 3 are requested.
        workingTypePw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = workingTypes.get(options1);
                wageBinding.etInputWageType.setText(tx);
                processUnitType = options1 + 1;
                // The answer arrives in refreshProcessUnits, which rebuilds the unit picker for
                // this type.
                wagePresenter.getProcessUnits(processUnitType);
                // A new type invalidates the chosen unit, the totals and the select-all state; the
                // chosen dates are kept.
                processUnitName = "";
                totalAmount = 0;
                processUnitId = -1;
                wageBinding.tvInvoicesSelectAll.setText("全选");
                selectedAll = false;
                // Clears the shown unit name so it matches processUnitId being -1.
                wageBinding.etInputWageUnit.setText("");
                totalPrice = "";
                // With the adapter gone and the list hidden, Complete cannot submit rows that
                // belonged to the old type.
                invoicesAdapter = null;
                wageBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，结算总金额： ¥" + totalPrice);
                wageBinding.llyListInvoices.setVisibility(View.GONE);
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.gray))
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();
        // Loads the five labels into the picker once it has been built.
        workingTypePw.setPicker(workingTypes);
    }

    /**
     * Called after a settlement is saved; the dialog asks whether to print it, and cancelling
     * clears the whole form for the next settlement.
     */
    @Override
    public void refreshSalariesSettlement(WageSettlementBean wageSettlementBean) {
        // Touching outside does not close the dialog, so the user has to choose print or cancel.
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .content("数据录入成功，是否打印")
                .canceledOnTouchOutside(false)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Requests the print data for this settlement by type and server id; it
                        // arrives in refreshPrintData.
                        wagePresenter.getPrintData(processUnitType, wageSettlementBean.id);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Resets every selection field to its not-chosen value, matching the
                        // checks Complete performs.
                        totalAmount = 0;
                        processUnitType = -1;
                        processUnitName = "";
                        processUnitId = -1;
                        totalPrice = "";
                        startDate = "";
                        endDate = "";
                        selectedAll = false;
                        // Clears the adapter's check states before the adapter reference is
                        // dropped.
                        invoicesAdapter.setCheckStates(new SparseBooleanArray());
                        invoicesAdapter = null;
                        wageBinding.etInputWageType.setText("");
                        wageBinding.etInputWageUnit.setText("");
                        wageBinding.etInputWageStartDate.setText("");
                        wageBinding.etInputWageEndDate.setText("");
                        wageBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，结算总金额： ¥" + totalPrice);
                        wageBinding.llyListInvoices.setVisibility(View.GONE);
                    }
                })
                .show();
    }

    /**
     * Prints a ticket that was parked while no printer was connected, typically when the user
     * comes back from the connect-printer screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //打印
        if (mSalariesBean != null) {
            // Takes a local copy and clears the field first, so a later resume does not print the
            // same ticket again.
            final PrintSalariesBean salariesBean = mSalariesBean;
            mSalariesBean = null;
            // Each print job gets its own Pos bound to the app's shared Bluetooth IO.
            Pos mPos = new Pos();
            mPos.Set(DalmetoApp.getPrintBt());
            // Printing runs on the app's executor, off the main thread.
            DalmetoApp.getPrintEs().submit(new Runnable() {
                @Override
                public void run() {
                    printTicket(salariesBean, mPos);
                }
            });

            // After queuing the print, the form is cleared as in the dialog's cancel path.
            totalAmount = 0;
            processUnitType = -1;
            processUnitName = "";
            processUnitId = -1;
            totalPrice = "";
            startDate = "";
            endDate = "";
            invoicesAdapter.setCheckStates(new SparseBooleanArray());
            invoicesAdapter = null;
            wageBinding.etInputWageType.setText("");
            wageBinding.etInputWageUnit.setText("");
            wageBinding.etInputWageStartDate.setText("");
            wageBinding.etInputWageEndDate.setText("");
            wageBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，结算总金额： ¥" + totalPrice);
            wageBinding.llyListInvoices.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshPrintData(PrintSalariesBean salariesBean) {
        // Kept only without a connection, so onResume can print after the user comes back from
        // the connect screen.
        //判断打印机是否已连接
        if (DalmetoApp.printerConnectStatus()) {
            // A fresh Pos is bound to the shared Bluetooth IO for this job.
            Pos mPos = new Pos();
            mPos.Set(DalmetoApp.getPrintBt());
            DalmetoApp.getPrintEs().submit(new Runnable() {
                @Override
                public void run() {
                    printTicket(salariesBean, mPos);
                }
            });
        } else {
            // The data is parked before navigating so onResume can print it when this screen is
            // shown again.
            mSalariesBean = salariesBean;
            CustomToast.showTopWarning("请先配置蓝牙打印机");
            ARouter.getInstance()
                    .build("/shell/connect-printer").navigation();
        }
    }

    /**
     * Runs on the print executor. Each known processing type writes the same ticket outline:
     * header, unit name, date range, number, one line per pattern, totals and signature line. The
     * dye case prints wool and weight columns and no date line. Nothing is written when the IO is
     * not open or the type matches no case.
     */
    private void printTicket(PrintSalariesBean salariesBean, Pos pos) {
        switch (salariesBean.process_unit_type) {
            case Constants.WORKING_TYPE_ZHIJI:
                // Writing is skipped entirely, without any message, when the printer IO is not
                // open.
                if (pos.GetIO().IsOpened()) {
                    pos.POS_FeedLine();
                    // Alignment is switched for the title block and switched back before the body
                    // lines.
                    pos.POS_S_Align(1);
                    // The header uses the enterprise name from the default shared preferences, or
                    // the empty string if it was never saved.
                    pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
                    pos.POS_S_TextOut("织片结算单\r\n\r\n", 0, 0, 1, 0, 0);
                    pos.POS_S_Align(0);
                    pos.POS_S_TextOut("外机：" + salariesBean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("结算日期：" + salariesBean.start_date + "-" + salariesBean.end_date + "\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("结算单号：" + salariesBean.number + "\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("款号      数量      工价      金额\r\n", 0, 0, 0, 0, 0);
                    // Columns are separated by fixed runs of spaces, so longer values push the
                    // later columns to the right.
                    for (PrintSalariesBean.PatternInfosBean bean : salariesBean.pattern_infos) {
                        pos.POS_S_TextOut(bean.pattern_styleno + "    " + bean.total_amount + "件    " + bean.price +
                                "元/打    " + bean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                    }
                    // A rule line separates the pattern rows from the totals line.
                    pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("合计：    " + salariesBean.total_number + "件          " + salariesBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("操作员：" + salariesBean.operator_name + "           签名：\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_FeedLine();
                }
                break;
            case Constants.WORKING_TYPE_FENGPAN:
                if (pos.GetIO().IsOpened()) {
                    pos.POS_FeedLine();
                    pos.POS_S_Align(1);
                    pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
                    pos.POS_S_TextOut("缝盘结算单\r\n\r\n", 0, 0, 1, 0, 0);
                    pos.POS_S_Align(0);
                    pos.POS_S_TextOut("缝盘工：" + salariesBean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("结算日期：" + salariesBean.start_date + "-" + salariesBean.end_date + "\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("结算单号：" + salariesBean.number + "\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("款号      数量      工价      金额\r\n", 0, 0, 0, 0, 0);
                    for (PrintSalariesBean.PatternInfosBean bean : salariesBean.pattern_infos) {
                        pos.POS_S_TextOut(bean.pattern_styleno + "    " + bean.total_amount + "件    " + bean.price +
                                "元/打    " + bean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                    }
                    pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("合计：  " + salariesBean.total_number + "件          " + salariesBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("操作员：" + salariesBean.operator_name + "         签名：\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_FeedLine();
                }
                break;
            case Constants.WORKING_TYPE_HOUZHENG:
                if (pos.GetIO().IsOpened()) {
                    pos.POS_FeedLine();
                    pos.POS_S_Align(1);
                    pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
                    pos.POS_S_TextOut("后整结算单\r\n\r\n", 0, 0, 1, 0, 0);
                    pos.POS_S_Align(0);
                    pos.POS_S_TextOut("外机：" + salariesBean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("结算日期：" + salariesBean.start_date + "-" + salariesBean.end_date + "\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("结算单号：" + salariesBean.number + "\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("款号      数量      工价      金额\r\n", 0, 0, 0, 0, 0);
                    for (PrintSalariesBean.PatternInfosBean bean : salariesBean.pattern_infos) {
                        pos.POS_S_TextOut(bean.pattern_styleno + "    " + bean.total_amount + "件    " + bean.price +
                                "元/打    " + bean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                    }
                    pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("合计：  " + salariesBean.total_number + "件          " + salariesBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("操作员：" + salariesBean.operator_name + "         签名：\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_FeedLine();
                }
                break;
            case Constants.WORKING_TYPE_TANGYI:
                if (pos.GetIO().IsOpened()) {
                    pos.POS_FeedLine();
                    pos.POS_S_Align(1);
                    pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
                    pos.POS_S_TextOut("烫衣结算单\r\n\r\n", 0, 0, 1, 0, 0);
                    pos.POS_S_Align(0);
                    pos.POS_S_TextOut("烫衣师傅：" + salariesBean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("结算日期：" + salariesBean.start_date + "-" + salariesBean.end_date + "\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("结算单号：" + salariesBean.number + "\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("款号      数量      工价      金额\r\n", 0, 0, 0, 0, 0);
                    for (PrintSalariesBean.PatternInfosBean bean : salariesBean.pattern_infos) {
                        pos.POS_S_TextOut(bean.pattern_styleno + "    " + bean.total_amount + "件    " + bean.price +
                                "元/打    " + bean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                    }
                    pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("合计：  " + salariesBean.total_number + "件          " + salariesBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("操作员：" + salariesBean.operator_name + "         签名：\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_FeedLine();
                }
                break;
            // The dye ticket has no date line and totals in pounds using total_weight instead of
            // the piece count.
            case Constants.WORKING_TYPE_RANCHANG:
                if (pos.GetIO().IsOpened()) {
                    pos.POS_FeedLine();
                    pos.POS_S_Align(1);
                    pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
                    pos.POS_S_TextOut("染厂对账单\r\n\r\n", 0, 0, 1, 0, 0);
                    pos.POS_S_Align(0);
                    pos.POS_S_TextOut("染厂：" + salariesBean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("结算单号：" + salariesBean.number + "\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("毛料      重量      工价      金额\r\n", 0, 0, 0, 0, 0);
                    // Each row shows the wool field, weight in pounds, price per pound and row
                    // total.
                    for (PrintSalariesBean.PatternInfosBean bean : salariesBean.pattern_infos) {
                        pos.POS_S_TextOut(bean.ranse_wool_t + "    " + bean.weight + "磅    " + bean.price +
                                "元/磅    " + bean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                    }
                    pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("合计：  " + salariesBean.total_weight + "磅          " + salariesBean.total_price + "元\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("操作员：" + salariesBean.operator_name + "         签名：\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
                    pos.POS_FeedLine();
                }
                break;
        }
        // Clears any parked print data once the ticket has been handled, whether or not the
        // printer was open.
        mSalariesBean = null;
    }

    /**
     * Stores the units and builds their names in the same order, so picker index i names
     * processUnits.get(i); an empty list yields a picker with no entries.
     */
    @Override
    public void refreshProcessUnits(List<ProcessUnitsBean.RowsBean> processUnits) {
        this.processUnits = processUnits;
        List<String> sList = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean bean : processUnits) {
            sList.add(bean.name);
        }
        // The unit picker is rebuilt on every response, so it always lists the units of the latest
        // type.
        initUnit(sList);
    }

    /**
     * Builds the unit picker over the given names; choosing an entry records the unit name and id
     * and reloads the invoices for it.
     */
    private void initUnit(final List<String> processUnitNames) {
        //加工单位
        workingUnitPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = processUnitNames.get(options1);
                processUnitName = tx;
                // The same index picks the id from processUnits, which relies on the names having
                // been built in that list's order.
                processUnitId = processUnits.get(options1).id;
                wageBinding.etInputWageUnit.setText(tx);
                // A unit selection queries with the dates already chosen, or null for a blank one.
                // refreshUnSettlementInvoices then fills only a blank start or end date from the
                // server's range_date.
                wagePresenter.getUnSettlementInvoices(processUnitId, processUnitType,
                        StringUtil.isEmpty(startDate) ? null : startDate,
                        StringUtil.isEmpty(endDate) ? null : endDate, page);
                // Until the new invoice result arrives, the list stays hidden and Complete has no
                // adapter to submit from.
                invoicesAdapter = null;
                wageBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，结算总金额： ¥" + totalPrice);
                wageBinding.llyListInvoices.setVisibility(View.GONE);
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.gray))
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();
        workingUnitPw.setPicker(processUnitNames);
    }

    /**
     * Fills any blank date from the server's range, rebuilds the rows from the regular invoices
     * followed by the reworks, then shows them in a fresh adapter. E.g. with no dates chosen, both
     * fields take range_date's start and end.
     */
    @Override
    public void refreshUnSettlementInvoices(UnsettlementInvoicesBean bean) {
        if (StringUtil.isEmpty(startDate)) {
            startDate = bean.range_date.start_date;
            wageBinding.etInputWageStartDate.setText(startDate);
        }
        if (StringUtil.isEmpty(endDate)) {
            endDate = bean.range_date.end_date;
            wageBinding.etInputWageEndDate.setText(endDate);
        }
        // The list is refilled in place because the adapter is handed this same list object.
        invoices.clear();
        invoices.addAll(bean.rows);
        // Reworks are appended after the regular rows as type-2 rows, so changeData subtracts
        // their amounts.
        if (bean.zhipianreworks != null && bean.zhipianreworks.size() > 0) {
            for (UnsettlementInvoicesBean.ZhipianReworkBean reworkBean : bean.zhipianreworks) {
                UnsettlementInvoicesBean.RowsBean rowsBean = new UnsettlementInvoicesBean.RowsBean();
                rowsBean.id = reworkBean.id;
                rowsBean.created_at = reworkBean.created_at;
                rowsBean.datet = reworkBean.datet;
                rowsBean.number = reworkBean.number;
                // A non-zero rework price is stored negated so that summing all rows nets it out,
                // e.g. "12.50" becomes "-12.50"; "0.00" is kept as is.
                if (!"0.00".equals(reworkBean.total_price)) {
                    rowsBean.total_price = "-" + reworkBean.total_price;
                } else {
                    rowsBean.total_price = reworkBean.total_price;
                }
                rowsBean.updated_at = reworkBean.updated_at;
                rowsBean.pattern_stylenos = reworkBean.pattern_stylenos;
                rowsBean.total_amount = reworkBean.total_amount;
                rowsBean.type = 2;
                invoices.add(rowsBean);
            }
        }
        wageBinding.llyListInvoices.setVisibility(View.VISIBLE);
        // A new adapter per response starts with no rows checked.
        invoicesAdapter = new ChoiceInvoicesAdapter(new LinearLayoutHelper(5), invoices, processUnitType);
        wageBinding.rcvChoiceInvoices.setAdapter(invoicesAdapter);
        ListUtil.setLayoutManager(getActivity(), wageBinding.rcvChoiceInvoices);
        // Check changes in the adapter call changeData on this activity.
        invoicesAdapter.setDataChangeListener(this);
        // The label shows the totals carried over from before this response.
        wageBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，结算总金额： ¥" + totalPrice);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.et_input_wage_start_date://开始时间
                if (startDatePw != null) {
                    startDatePw.show();
                }
                break;
            case R.id.et_input_wage_end_date://结束时间
                if (endDatePw != null) {
                    endDatePw.show();
                }
                break;
            case R.id.et_input_wage_type://加工类型
                // The type picker is always built in initView, so it needs no null check.
                workingTypePw.show();
                break;
            case R.id.et_input_wage_unit://加工单位
                // The unit picker exists only after the first refreshProcessUnits, so a type has
                // to be chosen first.
                if (workingUnitPw == null) {
                    CustomToast.showTopWarning("请选择加工类型");
                    return;
                }
                workingUnitPw.show();
                break;
            // Builds a check state for every row and recomputes totalPrice over all rows; e.g.
            // selecting rows priced 100.00 and -12.50 gives 87.50.
            case R.id.tv_invoices_select_all://全选/取消全选
                totalPrice = "";
                SparseBooleanArray states = new SparseBooleanArray();
                if (selectedAll) {
                    wageBinding.tvInvoicesSelectAll.setText("全选");
                    for (int i = 0; i < invoices.size(); i++) {
                        states.put(i, false);
                        totalPrice = "" + BigDecimalUtil.add4StrResult(totalPrice, invoices.get(i).total_price);
                    }
                } else {
                    wageBinding.tvInvoicesSelectAll.setText("取消全选");
                    for (int i = 0; i < invoices.size(); i++) {
                        states.put(i, true);
                        totalPrice = "" + BigDecimalUtil.add4StrResult(totalPrice, invoices.get(i).total_price);
                    }
                }
                invoicesAdapter.setCheckStates(states);
                // The flag flips after the adapter update, so the next click does the opposite
                // action.
                selectedAll = !selectedAll;
                break;
            case R.id.tv_input_wage_complete://完成
                // Checks run in form order (type, unit, start, end) and stop at the first missing
                // field with a warning.
                if (processUnitType == -1) {
                    CustomToast.showTopWarning("请选择加工类型");
                    return;
                }
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择加工单位");
                    return;
                }
                if (StringUtil.isEmpty(startDate)) {
                    CustomToast.showTopWarning("请选择开始日期");
                    return;
                }
                if (StringUtil.isEmpty(endDate)) {
                    CustomToast.showTopWarning("请选择结束日期");
                    return;
                }


                // When the list is still loading or was never loaded, there is no adapter and the
                // click does nothing.
                if (invoicesAdapter != null) {
                    // At least one regular invoice or one rework has to be checked before
                    // submitting.
                    if (invoicesAdapter.getChoiceIds().size() == 0 && invoicesAdapter.getChoiceReworkIds().size() == 0) {
                        CustomToast.showTopWarning("请选择未结算收货单");
                        return;
                    }
                    // Submits the checked invoice and rework ids with the current totalPrice
                    // string; the saved result comes back in refreshSalariesSettlement.
                    wagePresenter.salariesSettlement(processUnitId, processUnitName, processUnitType, startDate,
                            endDate, invoicesAdapter.getChoiceIds(),
                            invoicesAdapter.getChoiceReworkIds(), totalPrice, 0);
                }

                break;
            // This id belongs to the title's right-hand text set in initView, which opens the
            // settlement history.
            case R.id.tv_title_right://查看历史结算
                ARouter.getInstance()
                        .build("/shell/wage-history")
                        .navigation();
                break;
        }
    }

    /**
     * Recomputes both totals from scratch on every check change, keyed by row position. E.g. a
     * checked regular row of 10 pieces at 100.00 and a checked rework of 2 pieces at -12.50 give 8
     * pieces and 87.50.
     */
    @Override
    public void changeData(SparseBooleanArray states) {
        totalPrice = "";
        totalAmount = 0;
        for (int i = 0; i < invoices.size(); i++) {
            if (states.get(i)) {
                // Type 1 rows add their pieces and any other type subtracts them; prices are
                // always added because rework prices are already negative.
                if (invoices.get(i).type == 1) {
                    totalPrice = "" + BigDecimalUtil.add4StrResult(totalPrice, invoices.get(i).total_price);
                    totalAmount = totalAmount + invoices.get(i).total_amount;
                } else {
                    totalPrice = "" + BigDecimalUtil.add4StrResult(totalPrice, invoices.get(i).total_price);
                    totalAmount = totalAmount - invoices.get(i).total_amount;
                }
            }
        }
        // This label uses a shorter wording than the other places that set the totals text.
        wageBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，" + totalPrice + "元");
    }

    /**
     * Dismisses any picker that is still showing when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (startDatePw != null) {
            if (startDatePw.isShowing()) {
                startDatePw.dismiss();
                startDatePw = null;
            }
        }
        if (endDatePw != null) {
            if (endDatePw.isShowing()) {
                endDatePw.dismiss();
                endDatePw = null;
            }
        }
        if (workingTypePw != null) {
            if (workingTypePw.isShowing()) {
                workingTypePw.dismiss();
                workingTypePw = null;
            }
        }
    }
}
