/*
 * Screen for settling inbound goods with one client: the user picks a client and optionally a date
 * range, ticks unsettled invoices and returns, and submits a settlement. Picking a client or a
 * date asks RukuPresenter for invoices. refreshUnSettlementInvoices merges returns in as negative
 * rows and rebuilds the adapter, whose check changes come back through changeData to recompute the
 * totals. Submitting sends the chosen ids and totals; refreshRukuSettlement then offers printing.
 * refreshPrintData either prints on the shared print executor or, with no printer connected, keeps
 * the data pending in mPrintRukuBean for onResume. Clicks are wrapped in onClick and handed to
 * SingleClickAspect with a closure that calls onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.input;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.util.TimeUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;
import cn.cynonia.dalmeto.data.bean.RukuSettlementBean;
import cn.cynonia.dalmeto.data.bean.UnsettlementInvoicesBean;
import cn.cynonia.dalmeto.databinding.ActRukuSettlementBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.BigDecimalUtil;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.ListUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lvrenyang.io.Pos;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/ruku-settlement")
public class RukuActivity extends BaseActivity implements RukuContract.View,
        ChoiceInvoicesAdapter.DataChangeListener {

    /**
     * Request code for the client picker opened from et_input_client; onActivityResult reads the
     * result only when the request code matches.
     */
    private static final int RC_CHOICE_CLIENT = 1;
    private static JoinPoint.StaticPart ajc$tjp_0;

    private ActRukuSettlementBinding rukuSettlementBinding;
    private RukuPresenter rukuPresenter;
    /**
     * Client id, type and name come from the picker result; an empty objectName blocks submission
     * in the complete handler.
     */
    private int objectId;
    private int objectType;
    private String objectName;
    private ChoiceInvoicesAdapter invoicesAdapter;
    private List<Integer> invoiceIds = new ArrayList<>();
    /**
     * Settlement total as a decimal string: empty until a check change, then computed by
     * changeData starting from "0.00"; it is sent with the settlement and shown in the footer.
     */
    private String totalPrice = "";

    /**
     * Net piece count of the checked rows: invoices add their total_amount, returns subtract it.
     */
    private int totalAmount;
    /**
     * Empty means no date chosen; the complete handler turns an empty value into null before
     * submitting.
     */
    private String startDate = "";
    private String endDate = "";
    private TimePickerView startDatePw;
    private TimePickerView endDatePw;
    /**
     * Sent as the page number with every invoice request; nothing in this class changes it.
     */
    private int page = 1;
    /**
     * Rows shown in the list: the server's invoices first, then returns converted to rows; a row's
     * index here is the position used as the key in the check-state arrays.
     */
    private List<UnsettlementInvoicesBean.RowsBean> invoices = new ArrayList<>();
    /**
     * Whether the select-all toggle last checked every row; it also flips the button label between
     * select all and cancel.
     */
    private boolean selectedAll = false;

    /**
     * Print data waiting for the printer; it is cleared when a print is submitted and put back
     * by printTicket if the port is closed.
     */
    private volatile PrintRukuBean mPrintRukuBean;
    /**
     * Printer handle created lazily and reused; it is rebound to DalmetoApp.getPrintBt() before
     * each print job.
     */
    private Pos mPos;

    static {
        ajc$preClinit();
    }

    // 为 @SingleClick 切面准备 onClick 的连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("RukuActivity.java", RukuActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.settlement.ruku.input.RukuActivity",
                        "android.view.View", "v", "", "void"), 364);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);/*注入框架*/
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_ruku_settlement);
        // Binds the view that addMiddleView just inflated, so it must follow that call.
        rukuSettlementBinding = DataBindingUtil.bind(middleView);
        // The picker callbacks built next call this presenter, so it exists before any date can be
        // picked.
        rukuPresenter = new RukuPresenter(NetTaskRepository.getInstance(), this);
        showTitle(getString(R.string.storage_settlement));
        showTitleRight(getString(R.string.history));
        // Pickers are built once here and reused; each click only shows them.
        if (startDatePw == null) {
            initStartDatePw();
        }
        if (endDatePw == null) {
            initEndDatePw();
        }
        // These views route their clicks to this activity's onClick, and so through the click
        // aspect.
        rukuSettlementBinding.etInputClient.setOnClickListener(this);
        rukuSettlementBinding.etInputClientStartDate.setOnClickListener(this);
        rukuSettlementBinding.etInputClientEndDate.setOnClickListener(this);
        rukuSettlementBinding.tvInvoicesSelectAll.setOnClickListener(this);
        rukuSettlementBinding.tvInputClientComplete.setOnClickListener(this);
    }

    private void initStartDatePw() {
        // Choosing a start date refetches invoices with the current end date, which may still be
        // empty, and hides the list until refreshUnSettlementInvoices shows a new one.
        startDatePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startDate = TimeUtils.getTimeformat(date, "yyyy-MM-dd");
                rukuSettlementBinding.etInputClientStartDate.setText(startDate);
                rukuPresenter.getUnSettlementInvoices(objectId, objectType, startDate,
                        endDate, page);
                // Dropping the adapter makes the complete button send nothing until the new list
                // arrives.
                invoicesAdapter = null;
                rukuSettlementBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，"
                        + totalPrice + "元");
                rukuSettlementBinding.llyListInvoices.setVisibility(View.GONE);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        LogUtils.INSTANCE.d("onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        // The picker runs as a dialog showing only year, month and day; its container is stretched
        // to full width and its window anchored to the bottom with a slide animation.
        Dialog dialog = startDatePw.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            startDatePw.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void initEndDatePw() {
        // Works like the start picker, but sets the end date and refetches with the current start
        // date.
        endDatePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endDate = TimeUtils.getTimeformat(date, "yyyy-MM-dd");
                rukuSettlementBinding.etInputClientEndDate.setText(endDate);
                rukuPresenter.getUnSettlementInvoices(objectId, objectType, startDate,
                        endDate, page);
                invoicesAdapter = null;
                rukuSettlementBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，"
                        + "结算总金额： ¥" + totalPrice);
                rukuSettlementBinding.llyListInvoices.setVisibility(View.GONE);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        LogUtils.INSTANCE.d("onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        Dialog dialog = endDatePw.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            endDatePw.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @Override
    public void refreshRukuSettlement(RukuSettlementBean settlementBean) {
        // After a successful settlement the user must choose print or cancel, since tapping
        // outside does not dismiss the dialog; printing asks the presenter for this settlement's
        // print data, cancelling clears the form.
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
                        rukuPresenter.getPrintData(settlementBean.id);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        clearUI();
                    }
                })
                .show();
    }

    /**
     * Resets everything the user entered after a settlement is done, totalAmount included.
     */
    private void clearUI() {
        // Only form state is reset here; objectId, objectType and objectName are not touched.
        totalPrice = "";
        totalAmount = 0;
        startDate = "";
        endDate = "";
        rukuSettlementBinding.tvInvoicesSelectAll.setText("全选");
        selectedAll = false;
        //恢复全为未选中状态
        if (invoicesAdapter != null) {
            // Empties the old adapter's check states before the reference is dropped.
            invoicesAdapter.setCheckStates(new SparseBooleanArray());
        }
        invoicesAdapter = null;
        rukuSettlementBinding.etInputClient.setText("");
        rukuSettlementBinding.etInputClientStartDate.setText("");
        rukuSettlementBinding.etInputClientEndDate.setText("");
        rukuSettlementBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，"
                + "结算总金额： ¥" + totalPrice);
        rukuSettlementBinding.llyListInvoices.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up print data left pending when no printer was connected or the port was closed;
        // reading it once into a local and clearing the field means a pending ticket is submitted
        // once per resume.
        final PrintRukuBean pendingBean = mPrintRukuBean;
        if (pendingBean != null) {
            mPrintRukuBean = null;
            if (mPos == null) {
                mPos = new Pos();
            }
            // Rebound to the current printer handle each time, since a printer may have been
            // connected on the screen that refreshPrintData opened.
            mPos.Set(DalmetoApp.getPrintBt());
            // Printing is handed to the shared print executor, and the form is cleared straight
            // away without waiting for the job.
            DalmetoApp.getPrintEs().submit(new Runnable() {
                @Override
                public void run() {
                    printTicket(pendingBean, mPos);//调用公用方法。实现打印功能
                }
            });
            clearUI();
        }
    }

    @Override
    public void refreshPrintData(PrintRukuBean printRukuBean) {
        // Stored first so that, if no printer is connected, the data stays pending while the
        // printer setup screen is open, and onResume prints it on return.
        mPrintRukuBean = printRukuBean;
        if (!DalmetoApp.printerConnectStatus()) {
            CustomToast.showTopWarning("请先配置蓝牙打印机");
            ARouter.getInstance().build("/shell/connect-printer").navigation();
            return;
        }
        if (mPos == null) {
            mPos = new Pos();
        }
        mPos.Set(DalmetoApp.getPrintBt());
        // Cleared before submitting so onResume does not print the same ticket again; printTicket
        // may set it back if the port is closed.
        mPrintRukuBean = null;
        DalmetoApp.getPrintEs().submit(new Runnable() {
            @Override
            public void run() {
                // The job prints the parameter, not the field, so clearing the field does not
                // affect it.
                printTicket(printRukuBean, mPos);//调用公用方法。实现打印功能
            }
        });
        clearUI();
    }

    private void printTicket(PrintRukuBean mPrintRukuBean, Pos mPos) {
        // If the port is closed nothing prints and mPrintRukuBean is put back as pending, so the
        // next onResume tries again.
        if (!mPos.GetIO().IsOpened()) {
            this.mPrintRukuBean = mPrintRukuBean;
            return;
        }

        // Ticket layout: feed, enterprise name and title under one alignment, then under the other
        // the client, date range, number, a column header, one line per pattern, a rule, the
        // totals and an operator and signature line.
        mPos.POS_FeedLine();
        mPos.POS_S_Align(1);
        // The enterprise name is read with getDefaultSpValue under enterprise_name, with an empty
        // default.
        mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "")
                + "\r\n", 0, 0, 1, 0, 0);//名字
        mPos.POS_S_TextOut("入货结算单" + "\r\n\r\n", 0, 0, 1, 0, 0);
        mPos.POS_S_Align(0);
        mPos.POS_S_TextOut("客户：" + mPrintRukuBean.object_name + "\r\n", 0, 0, 0, 0, 0);//客户
        mPos.POS_S_TextOut("结算日期：" + mPrintRukuBean.start_date + "-" + mPrintRukuBean.end_date + "\r\n",
                0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("结算单号：" + mPrintRukuBean.number + "\r\n\r\n",
                0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("款号      数量      单价      金额\r\n", 0, 0, 0, 0, 0);
        // pattern_infos must be non-null; each entry becomes one line whose columns are separated
        // by fixed spaces rather than padded to a width.
        for (PrintRukuBean.PatternInfosBean patternInfo : mPrintRukuBean.pattern_infos) {
            mPos.POS_S_TextOut(patternInfo.pattern_styleno
                    + "    " + patternInfo.total_amount
                    + "件    " + patternInfo.price + "元/打    "
                    + patternInfo.total_price + "元" + "\r\n",
                    0, 0, 0, 0, 0);
        }
        mPos.POS_S_TextOut("_______________________________________________"
                + "\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("合计      " + mPrintRukuBean.total_number + "件           "
                + mPrintRukuBean.total_price + "元\r\n\r\n",
                0, 0, 0, 0, 0);

        mPos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("操作员：" + mPrintRukuBean.operator_name + "           签名："
                + "\r\n\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);

        mPos.POS_FeedLine();
    }

    @Override
    public void refreshUnSettlementInvoices(UnsettlementInvoicesBean bean) {
        // Dates the user has not chosen take the response's range_date values, so a request sent
        // with null dates fills both fields.
        if (StringUtil.isEmpty(startDate)) {
            startDate = bean.range_date.start_date;
            rukuSettlementBinding.etInputClientStartDate.setText(startDate);
        }
        if (StringUtil.isEmpty(endDate)) {
            endDate = bean.range_date.end_date;
            rukuSettlementBinding.etInputClientEndDate.setText(endDate);
        }
        // The list is rebuilt, not appended to: rows first, then each return copied into a
        // RowsBean.
        invoices.clear();
        invoices.addAll(bean.rows);
        for (UnsettlementInvoicesBean.TuiHuosBean tuiHuo : bean.tuihuos) {
            UnsettlementInvoicesBean.RowsBean invoice = new UnsettlementInvoicesBean.RowsBean();
            invoice.number = tuiHuo.number;
            invoice.id = tuiHuo.id;
            invoice.datet = tuiHuo.datet;
            // A minus sign is prefixed to the return's price so that adding it in changeData
            // lowers the settlement total.
            invoice.total_price = "-" + tuiHuo.total_price;
            invoice.pattern_stylenos = tuiHuo.pattern_stylenos;
            invoice.updated_at = tuiHuo.updated_at;
            invoice.created_at = tuiHuo.created_at;
            invoice.total_amount = tuiHuo.total_amount;
            // is_tuihuo makes changeData subtract this row's pieces instead of adding them.
            invoice.is_tuihuo = true;
            invoices.add(invoice);
        }
        rukuSettlementBinding.llyListInvoices.setVisibility(View.VISIBLE);
        // A new adapter replaces the old one, so earlier check states are gone; the totals restart
        // at zero pieces and an empty price.
        invoicesAdapter = new ChoiceInvoicesAdapter(new LinearLayoutHelper(5), invoices);
        rukuSettlementBinding.rcvChoiceInvoices.setAdapter(invoicesAdapter);
        ListUtil.setLayoutManager(getActivity(), rukuSettlementBinding.rcvChoiceInvoices);
        invoicesAdapter.setDataChangeListener(this);
        totalAmount = 0;
        totalPrice = "";
        rukuSettlementBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，"
                + "结算总金额： ¥" + totalPrice);
    }

    // onClick 的实际处理，由 @SingleClick 切面通过 RukuActivity$AjcClosure1 调用
    static final void onClick_aroundBody0(RukuActivity activity, View v, JoinPoint point) {
        // BaseActivity's click handling runs first, through superOnClick, because this method is
        // static.
        activity.superOnClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                ARouter.getInstance().build("/shell/ruku-settlement-history").navigation();
                break;
            case R.id.et_input_client:
                // Opens the client picker for a result; the answer arrives in onActivityResult
                // with RC_CHOICE_CLIENT.
                ARouter.getInstance().build("/shell/product-out-client")
                        .navigation(activity, RC_CHOICE_CLIENT);
                break;
            case R.id.et_input_client_start_date:
                if (activity.startDatePw != null) {
                    activity.startDatePw.show();
                }
                break;
            case R.id.et_input_client_end_date:
                if (activity.endDatePw != null) {
                    activity.endDatePw.show();
                }
                break;
            case R.id.tv_invoices_select_all:
                // Keys are row positions 0 to invoices.size()-1, matching the indices changeData
                // reads; with three rows, select all puts 0, 1 and 2 as true.
                SparseBooleanArray checkStates = new SparseBooleanArray();
                activity.selectedAll = !activity.selectedAll;
                if (activity.selectedAll) {
                    activity.rukuSettlementBinding.tvInvoicesSelectAll.setText("取消全选");
                    for (int i = 0; i < activity.invoices.size(); i++) {
                        checkStates.put(i, true);
                    }
                } else {
                    activity.rukuSettlementBinding.tvInvoicesSelectAll.setText("全选");
                    for (int i = 0; i < activity.invoices.size(); i++) {
                        checkStates.put(i, false);
                    }
                }
                activity.invoicesAdapter.setCheckStates(checkStates);
                break;
            case R.id.tv_input_client_complete:
                // Submission needs a chosen client and, when a list is loaded, a non-empty
                // getChoiceIds(); with no adapter the click sends nothing.
                if (StringUtil.isEmpty(activity.objectName)) {
                    CustomToast.showTopWarning("请选择结算对象");
                    return;
                }
                // Unchosen dates are sent as null rather than as empty strings.
                if (StringUtil.isEmpty(activity.startDate)) {
                    activity.startDate = null;
                }
                if (StringUtil.isEmpty(activity.endDate)) {
                    activity.endDate = null;
                }
                if (activity.invoicesAdapter != null) {
                    if (activity.invoicesAdapter.getChoiceIds().size() == 0) {
                        CustomToast.showTopWarning("请选择未结算收货单");
                        return;
                    }
                    // Sends both id lists from the adapter along with the totals last computed by
                    // changeData.
                    activity.rukuPresenter.rukuSettlement(activity.objectId, activity.objectName,
                            activity.objectType, activity.startDate, activity.endDate,
                            activity.invoicesAdapter.getChoiceIds(), activity.invoicesAdapter.getTuiHuoChoiceIds(),
                            activity.totalPrice, activity.totalAmount);
                }
                break;
            default:
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            // Builds the join point for this call, packs this, the view and the join point into
            // RukuActivity$AjcClosure1 and hands it to SingleClickAspect.aroundJoinPoint; the
            // handler runs when the closure's run is called.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] closureState = {this, v, point};
            aspect.aroundJoinPoint(new RukuActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown as is without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 勾选状态变化时重新计算合计件数和结算总金额
     */
    @Override
    public void changeData(SparseBooleanArray checkedStates) {
        // Recomputed from scratch on every check change; for example, a checked invoice of 10
        // pieces and a checked return of 3 pieces give totalAmount 10 - 3 = 7, while the price sum
        // includes the return's negative amount.
        totalPrice = "0.00";
        totalAmount = 0;
        for (int i = 0; i < invoices.size(); i++) {
            // checkedStates is indexed by row position; a position missing from it reads as false
            // and counts as unchecked.
            if (checkedStates.get(i)) {
                totalPrice = "" + BigDecimalUtil.add4StrResult(totalPrice, invoices.get(i).total_price);
                if (!invoices.get(i).is_tuihuo) {
                    totalAmount += invoices.get(i).total_amount;
                } else {
                    totalAmount -= invoices.get(i).total_amount;
                }
            }
        }
        rukuSettlementBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，"
                + "结算总金额： ¥" + totalPrice);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null
                && resultCode == RESULT_OK && requestCode == RC_CHOICE_CLIENT && data != null) {
            // Missing extras fall back to 0 and null; invoices are requested only when a name came
            // back, with null dates, so empty date fields are filled from the response.
            objectId = data.getIntExtra("objectId", 0);
            objectType = data.getIntExtra("objectType", 0);
            objectName = data.getStringExtra("objectName");
            rukuSettlementBinding.etInputClient.setText(objectName);
            if (StringUtil.isNotEmpty(objectName)) {
                rukuPresenter.getUnSettlementInvoices(objectId, objectType, null,
                        null, page);
            }
            // Any previous list is hidden and dropped until the new response rebuilds it.
            invoicesAdapter = null;
            rukuSettlementBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，"
                    + "结算总金额： ¥" + totalPrice);
            rukuSettlementBinding.llyListInvoices.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pickers still showing are dismissed as the activity is destroyed.
        if (startDatePw != null && startDatePw.isShowing()) {
            startDatePw.dismiss();
            startDatePw = null;
        }
        if (endDatePw != null && endDatePw.isShowing()) {
            endDatePw.dismiss();
            endDatePw = null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superOnClick(View v) {
        // Gives the static handler access to BaseActivity.onClick, which it cannot reach with
        // super.
        super.onClick(v);
    }
}
