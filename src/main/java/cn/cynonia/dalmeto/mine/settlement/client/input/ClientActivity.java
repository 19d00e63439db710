/*
 * Runs the customer settlement screen. The user picks a settlement object, a date range and any of
 * the unsettled receipts and return slips, and the ticked rows are sent for settlement; afterwards
 * a ticket can be printed on a Bluetooth printer. Choosing the object or a date asks
 * ClientPresenter for unsettled invoices, and refreshUnSettlementInvoices rebuilds the list and
 * adapter from the reply, while the adapter reports ticks through changeData, which recomputes the
 * totals line. Clicks pass through SingleClickAspect before reaching onClick_aroundBody0. A print
 * job waits in mPrintChukuBean until printTicket claims it on the print executor, possibly after a
 * trip to the printer connection screen and back through onResume.
 */
package cn.cynonia.dalmeto.mine.settlement.client.input;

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
import cn.cynonia.dalmeto.data.bean.ClientSettlementBean;
import cn.cynonia.dalmeto.data.bean.PrintRukuBean;
import cn.cynonia.dalmeto.data.bean.UnsettlementInvoicesBean;
import cn.cynonia.dalmeto.databinding.ActClientSettlementBinding;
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

/**
 * 客户结算页
 */
@Route(path = "/shell/client-settlement")
public class ClientActivity extends BaseActivity implements ClientContract.View, ChoiceInvoicesAdapter.DataChangeListener {
    /**
     * Request code for the object chooser; onActivityResult acts only on results carrying it.
     */
    private static final int RC_CHOICE_CLIENT = 1;
    private List<Integer> invoiceIds = new ArrayList<>();

    private ActClientSettlementBinding clientSettlementBinding;
    private ClientPresenter clientPresenter;
    /**
     * Chosen settlement object, set from the chooser's result extras; the id and type go with
     * every invoice request, and an empty name blocks the complete button.
     */
    private int objectId;
    private int objectType;
    private String objectName;

    private TimePickerView startDatePw;
    private TimePickerView endDatePw;
    /**
     * Dates as yyyy-MM-dd text; while one is unset, the next invoice reply fills it from its
     * range_date.
     */
    private String startDate;
    private String endDate;
    /**
     * Piece count and amount of the ticked rows, rebuilt by changeData and reset whenever the list
     * is reloaded or cleared; the amount is kept as text and summed through BigDecimalUtil.
     */
    private int totalAmount;
    private String totalPrice = "0.00";
    private int page = 1;
    /**
     * 未结算的收货单
     */
    private List<UnsettlementInvoicesBean.RowsBean> invoices = new ArrayList<>();
    /**
     * Recreated on every invoice reply and set to null whenever the list is hidden; the complete
     * button does nothing while it is null.
     */
    private ChoiceInvoicesAdapter invoicesAdapter;
    /**
     * State of the select-all toggle; every reload or clear sets it back to false and the label
     * back to 全选.
     */
    private boolean selectedAll = false;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_client_settlement);
        // Every later method reaches the screen's views through this binding, so it must exist
        // before any listener or picker callback fires.
        clientSettlementBinding = DataBindingUtil.bind(middleView);
        // The presenter answers through this activity's refresh methods: invoices, settlement
        // result and print data.
        clientPresenter = new ClientPresenter(NetTaskRepository.getInstance(), this);

        showTitle(getString(R.string.client_settlement));
        showTitleRight(getString(R.string.history));

        // Each picker is built once here and reused for every later tap on its date field.
        if (startDatePw == null) {
            initStartDatePw();
        }
        if (endDatePw == null) {
            initEndDatePw();
        }

        // All five views share this activity's onClick, so every one of them goes through the
        // single-click aspect.
        clientSettlementBinding.etInputClient.setOnClickListener(this);
        clientSettlementBinding.etInputClientStartDate.setOnClickListener(this);
        clientSettlementBinding.etInputClientEndDate.setOnClickListener(this);
        clientSettlementBinding.tvInvoicesSelectAll.setOnClickListener(this);
        clientSettlementBinding.tvInputClientComplete.setOnClickListener(this);
    }

    private void initStartDatePw() {
        // Picking a start date resets the totals, reloads invoices for the new range and hides the
        // list until the reply rebuilds it. Only the first three of the picker's six columns are
        // enabled, so just a date is chosen, matching the yyyy-MM-dd format.
        startDatePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                totalAmount = 0;
                totalPrice = "0.00";
                startDate = TimeUtils.getTimeformat(date, "yyyy-MM-dd");
                clientSettlementBinding.etInputClientStartDate.setText(startDate);
                clientPresenter.getUnSettlementInvoices(objectId, objectType, startDate, endDate, page);

                clientSettlementBinding.tvInvoicesSelectAll.setText("全选");
                selectedAll = false;
                invoicesAdapter = null;

                clientSettlementBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount+"件，" + totalPrice + "元");
                clientSettlementBinding.llyListInvoices.setVisibility(View.GONE);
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

        // The picker runs as a dialog; its container is stretched to full width with zero side
        // margins and the window is pinned to the bottom with a slide animation.
        Dialog mDialog = startDatePw.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            startDatePw.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void initEndDatePw() {
        // Mirrors the start picker for endDate: resets the totals, reloads for the range and hides
        // the list until the reply arrives.
        endDatePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                totalAmount = 0;
                totalPrice = "0.00";
                endDate = TimeUtils.getTimeformat(date, "yyyy-MM-dd");
                clientSettlementBinding.etInputClientEndDate.setText(endDate);
                clientPresenter.getUnSettlementInvoices(objectId, objectType, startDate, endDate, page);

                clientSettlementBinding.tvInvoicesSelectAll.setText("全选");
                selectedAll = false;
                invoicesAdapter = null;

                clientSettlementBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，结算总金额： ¥" + totalPrice);
                clientSettlementBinding.llyListInvoices.setVisibility(View.GONE);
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Pending print job: set when print data arrives and cleared by printTicket once it claims the
     * job; null means nothing is waiting.
     */
    private PrintRukuBean mPrintChukuBean;
    /**
     * Printer handle, created on first use and pointed at the app's Bluetooth connection before
     * each print.
     */
    private Pos mPos;

    @Override
    protected void onResume() {
        super.onResume();
        // Retries a job left pending, for instance after refreshPrintData sent the user to the
        // printer connection screen. If the port is still closed, printTicket returns without
        // claiming the job, so it stays pending for the next resume; the form is cleared either
        // way.
        if (mPrintChukuBean != null) {
            if (mPos == null) {
                mPos = new Pos();
            }
            mPos.Set(DalmetoApp.getPrintBt());

            // Printing runs on the app's print executor, off the main thread.
            DalmetoApp.getPrintEs().submit(new Runnable() {
                @Override
                public void run() {
                    printTicket(mPrintChukuBean, mPos);
                }
            });

            clearUI();
        }
    }

    @Override
    public void refreshClientSettlement(ClientSettlementBean settlementBean) {
        // Called after a successful settlement: confirming requests the print data for the new
        // settlement id, which arrives in refreshPrintData, while cancelling only clears the form.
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
                        clientPresenter.getPrintData(settlementBean.id);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                clearUI();
            }
        })
                .show();
    }

    /**
     * Resets the form to its starting look: dates, totals, select-all state and adapter are
     * cleared and the invoice list is hidden.
     */
    private void clearUI() {
        totalAmount = 0;
        totalPrice = "";
        startDate = "";
        endDate = "";
        invoicesAdapter = null;

        clientSettlementBinding.tvInvoicesSelectAll.setText("全选");
        selectedAll = false;

        clientSettlementBinding.etInputClient.setText("");
        clientSettlementBinding.etInputClientStartDate.setText("");
        clientSettlementBinding.etInputClientEndDate.setText("");
        clientSettlementBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，结算总金额： ¥" + totalPrice);
        clientSettlementBinding.llyListInvoices.setVisibility(View.GONE);
    }

    @Override
    public void refreshUnSettlementInvoices(UnsettlementInvoicesBean unsettlementInvoices) {
        // Only a date the user has not set is taken from the server's range_date; a picked date is
        // kept. After choosing a client both are taken, because clearUI emptied them and the
        // request sent null dates.
        if (StringUtil.isEmpty(startDate)) {
            startDate = unsettlementInvoices.range_date.start_date;
            clientSettlementBinding.etInputClientStartDate.setText(startDate);
        }
        if (StringUtil.isEmpty(endDate)) {
            endDate = unsettlementInvoices.range_date.end_date;
            clientSettlementBinding.etInputClientEndDate.setText(endDate);
        }

        // Rebuilt from scratch on each reply, receipts first and returns after them, so every
        // return sits at a position past all receipts.
        invoices.clear();
        invoices.addAll(unsettlementInvoices.rows);
        // 退货单
        for (UnsettlementInvoicesBean.TuiHuosBean rowsBean : unsettlementInvoices.tuihuos) {
            UnsettlementInvoicesBean.RowsBean innerRow = new UnsettlementInvoicesBean.RowsBean();
            innerRow.number = rowsBean.number;
            innerRow.id = rowsBean.id;
            innerRow.datet = rowsBean.datet;
            innerRow.total_price = "-" + rowsBean.total_price;
            innerRow.pattern_stylenos = rowsBean.pattern_stylenos;
            innerRow.updated_at = rowsBean.updated_at;
            innerRow.created_at = rowsBean.created_at;
            innerRow.total_amount = rowsBean.total_amount;
            innerRow.is_tuihuo = true;
            invoices.add(innerRow);
        }

        clientSettlementBinding.llyListInvoices.setVisibility(View.VISIBLE);

        // A new adapter replaces the old one and its ticks; this activity then hears tick changes
        // through changeData.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(5);
        invoicesAdapter = new ChoiceInvoicesAdapter(layoutHelper, invoices);
        clientSettlementBinding.rcvChoiceInvoices.setAdapter(invoicesAdapter);
        ListUtil.setLayoutManager(getActivity(), clientSettlementBinding.rcvChoiceInvoices);

        invoicesAdapter.setDataChangeListener(this);

        // Shows the totals as last reset, since changeData has not yet run for the new list.
        clientSettlementBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，结算总金额： ¥" + totalPrice);
    }

    /**
     * Static description of the onClick join point, built once at class load by ajc$preClinit and
     * reused by every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ClientActivity.java", ClientActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.settlement.client.input.ClientActivity", "android.view.View", "v", "", "void"), 304);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // Each click builds a join point and hands the real handler, wrapped in
        // ClientActivity$AjcClosure1, to SingleClickAspect's around advice, which decides whether
        // onClick_aroundBody0 runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.aroundJoinPoint(new ClientActivity$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * The actual click handler; it is static and receives the activity as a parameter because the
     * closure calls it. The base class's onClick runs first for every click.
     */
    static final void onClick_aroundBody0(ClientActivity clientActivity, View v, JoinPoint joinPoint) {
        clientActivity.super$onClick(v);
        switch (v.getId()) {
            case R.id.et_input_client: // 选择客户
                // Clears the form before opening the chooser; its answer comes back in
                // onActivityResult under RC_CHOICE_CLIENT.
                clientActivity.clearUI();
                ARouter.getInstance().build("/shell/product-out-client").navigation(clientActivity, RC_CHOICE_CLIENT);
                break;
            case R.id.et_input_client_start_date: // 开始日期
                // The picker fields may have been set to null by onDestroy, hence the checks.
                if (clientActivity.startDatePw != null) clientActivity.startDatePw.show();
                break;
            case R.id.et_input_client_end_date: // 结束日期
                if (clientActivity.endDatePw != null) clientActivity.endDatePw.show();
                break;
            case R.id.tv_invoices_select_all:
                // Toggles select-all and pushes both an id list and position-keyed check states to
                // the adapter. Example: with three rows, selecting all puts positions 0, 1 and 2
                // as true and passes all three ids, receipts and returns alike; unselecting puts
                // all three as false and passes an empty list.
                clientActivity.selectedAll = !clientActivity.selectedAll;
                List<Integer> ids = new ArrayList<>();
                SparseBooleanArray mCheckStates = new SparseBooleanArray();
                clientActivity.totalPrice = "";
                if (clientActivity.selectedAll) {
                    clientActivity.clientSettlementBinding.tvInvoicesSelectAll.setText("取消全选");

                    for (int i = 0; i < clientActivity.invoices.size(); i++) {
                        mCheckStates.put(i, true);
                        ids.add(clientActivity.invoices.get(i).id);
                    }
                    clientActivity.invoicesAdapter.setChoiceIds(ids);

                } else {
                    clientActivity.clientSettlementBinding.tvInvoicesSelectAll.setText("全选");

                    for (int i = 0; i < clientActivity.invoices.size(); i++) {
                        mCheckStates.put(i, false);
                    }

                    ids.clear();
                    clientActivity.invoicesAdapter.setChoiceIds(ids);
                }
                clientActivity.invoicesAdapter.setCheckStates(mCheckStates);

                LogUtils.INSTANCE.d("==========ids========" + ids + "; selectedAll: " + clientActivity.selectedAll);
                break;
            // Checks run in order object, start date, end date; the first one missing shows a
            // warning and stops the tap.
            case R.id.tv_input_client_complete: // 完成
                // 检查数据（时间）
                if (StringUtil.isEmpty(clientActivity.objectName)) {
                    CustomToast.showTopWarning("请选择结算对象");
                    return;
                }
                if (StringUtil.isEmpty(clientActivity.startDate)) {
                    CustomToast.showTopWarning("请选择开始日期");
                    return;
                }
                if (StringUtil.isEmpty(clientActivity.endDate)) {
                    CustomToast.showTopWarning("请选择结束日期");
                    return;
                }
                // Without an adapter no list has been loaded, and the tap does nothing.
                if (clientActivity.invoicesAdapter != null) {
                    // The adapter's id list only decides whether anything is chosen; the ids
                    // actually sent are rebuilt from the check states below.
                    List<Integer> choiceIds = clientActivity.invoicesAdapter.getChoiceIds();
                    if (choiceIds.size() == 0) {
                        CustomToast.showTopWarning("请选择未结算收货单");
                        return;
                    }

                    List<Integer> settlementIds = new ArrayList<>();
                    List<Integer> tuihuoIds = new ArrayList<>();
                    // Walks the rows by position and sorts each ticked one with isTuihuoById:
                    // returns go to tuihuoIds, receipts to settlementIds. Example: ticking receipt
                    // 11 and return 42 sends settlementIds [11] and tuihuoIds [42].
                    for (int i = 0; i < clientActivity.invoices.size(); i++) {
                        // 判断是否选择
                        if (clientActivity.invoicesAdapter.getmCheckStates().get(i)) {
                            if (clientActivity.invoicesAdapter.isTuihuoById(clientActivity.invoicesAdapter.getItemByIndex(i).id)) {
                                tuihuoIds.add(clientActivity.invoicesAdapter.getItemByIndex(i).id);
                                LogUtils.INSTANCE.d("=======nettask amount: " + clientActivity.invoicesAdapter.getItemByIndex(i).total_amount);
                            } else {
                                settlementIds.add(clientActivity.invoicesAdapter.getItemByIndex(i).id);
                            }
                        }
                    }

                    // Sends the totals last computed by changeData along with both id lists;
                    // success comes back in refreshClientSettlement.
                    clientActivity.clientPresenter.clientSettlement(clientActivity.objectId, clientActivity.objectName, clientActivity.objectType,
                            clientActivity.startDate, clientActivity.endDate, settlementIds, clientActivity.totalPrice, tuihuoIds, clientActivity.totalAmount);
                }
                break;
            // The title's right-hand button, labelled with the history text in initView.
            case R.id.tv_title_right: // 结算历史
                ARouter.getInstance().build("/shell/client-settlement-history").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Called by the adapter on tick changes. Totals are recomputed from zero over every row rather
     * than adjusted, so they match the current check states. Example: ticking a receipt of 10
     * pieces and a return of 3 gives totalAmount 7, and the return's price is added as its
     * minus-prefixed text.
     */
    @Override
    public void changeData(SparseBooleanArray mCheckStates) {
        totalPrice = "0.00";
        totalAmount = 0;

        // Keys are row positions; a row never ticked has no key and counts as unticked.
        for (int i = 0; i < invoices.size(); i++) {
            if (mCheckStates.get(i)) {
                totalPrice = "" + BigDecimalUtil.add4StrResult(totalPrice, invoices.get(i).total_price);
                // Returns subtract their pieces, receipts add theirs.
                if (invoicesAdapter.isTuihuoById(invoicesAdapter.getItemByIndex(i).id)) {
                    totalAmount -= invoicesAdapter.getItemByIndex(i).total_amount;
                } else {
                    totalAmount += invoices.get(i).total_amount;
                }
            }
        }

        clientSettlementBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，结算总金额： ¥" + totalPrice);
    }

    @Override
    public void refreshPrintData(PrintRukuBean printChukuBean) {
        // The job is stored before the printer check so that, when no printer is connected, it
        // survives the trip to the connection screen and is printed from onResume.
        mPrintChukuBean = printChukuBean;

        if (!DalmetoApp.printerConnectStatus()) {
            CustomToast.showTopWarning("请先配置蓝牙打印机");
            ARouter.getInstance().build("/shell/connect-printer")
                    .navigation();
            return;
        }

        if (mPos == null) {
            mPos = new Pos();
        }

        // Re-points the printer at the app's current Bluetooth connection before printing.
        mPos.Set(DalmetoApp.getPrintBt());

        DalmetoApp.getPrintEs().submit(new Runnable() {
            @Override
            public void run() {
                printTicket(mPrintChukuBean, mPos);
            }
        });
        // The form is cleared right after submitting, without waiting for the print to finish.
        clearUI();
    }

    private void printTicket(PrintRukuBean printRuku, Pos pos) {
        // With the port closed the job is left unclaimed, so a later onResume can still print it.
        if (!pos.GetIO().IsOpened()) {
            return;
        }
        // The job is claimed before printing, so a job submitted more than once prints at most once.
        synchronized (this) {
            // A submission whose job has been replaced by newer print data stops here as well.
            if (printRuku == null || mPrintChukuBean != printRuku) {
                return;
            }
            mPrintChukuBean = null;
        }

        // Prints the enterprise name and title, then object, date range, number, one line per
        // pattern, the totals and the operator; every line ends in a carriage return and line
        // feed.
        pos.POS_FeedLine();      //打印并进纸一行
        pos.POS_S_Align(1);
        pos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n", 0, 0, 1, 0, 0);
        pos.POS_S_TextOut("出货结算单\r\n\r\n", 0, 0, 1, 0, 0);
        pos.POS_S_Align(0);

        pos.POS_S_TextOut("客户：" + printRuku.object_name + "\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("结算日期：" + printRuku.start_date + "-" + printRuku.end_date + "\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("结算单号：" + printRuku.number + "\r\n\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("款号      数量      单价      金额\r\n", 0, 0, 0, 0, 0);

        // One line per pattern: style number, pieces, unit price and amount.
        for (PrintRukuBean.PatternInfosBean patternInfo : printRuku.pattern_infos) {
            pos.POS_S_TextOut(patternInfo.pattern_styleno + "    " + patternInfo.total_amount + "件    " + patternInfo.price + "元/件    " + patternInfo.total_price + "元\r\n", 0, 0, 0, 0, 0);
        }

        pos.POS_S_TextOut("_______________________________________________\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("合计      " + printRuku.total_number + "件               " + printRuku.total_price + "元\r\n\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("操作员：" + printRuku.operator_name + "           签名：\r\n\r\n", 0, 0, 0, 0, 0);
        pos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
        pos.POS_FeedLine();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the chooser is used; objectId and objectType default to 0
        // when the extras are absent.
        if (resultCode == RESULT_OK && data != null) {
            if (resultCode == RESULT_OK && requestCode == RC_CHOICE_CLIENT && data != null) {
                objectId = data.getIntExtra("objectId", 0);
                objectType = data.getIntExtra("objectType", 0);
                objectName = data.getStringExtra("objectName");

                clientSettlementBinding.etInputClient.setText(objectName);
                // Dates are sent as null so the reply's range_date supplies both.
                clientPresenter.getUnSettlementInvoices(objectId, objectType, null, null, page);

                // The old list is dropped and hidden until the new reply rebuilds it.
                invoicesAdapter = null;
                clientSettlementBinding.tvInvoicesTotalPrice.setText("合计： " + totalAmount + "件，结算总金额： ¥" + totalPrice);
                clientSettlementBinding.llyListInvoices.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pickers still on screen are dismissed and released; a picker that is not showing keeps its
     * reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (startDatePw != null && startDatePw.isShowing()) {
            startDatePw.dismiss();
            startDatePw = null;
        }
        if (endDatePw != null && endDatePw.isShowing()) {
            endDatePw.dismiss();
            endDatePw = null;
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click handler reach the base class's onClick, which super cannot do from a
     * static method.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
