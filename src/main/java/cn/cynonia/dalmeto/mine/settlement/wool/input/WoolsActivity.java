/*
 * Runs a wool settlement screen for an outside knitting unit: the user picks a unit, optionally a
 * date range, then a style template on another screen. The presenter returns pre-settlement
 * figures, which fill a summary panel and a rate list, and the Complete button sends those figures
 * back as a settlement. After a successful save the user may print a receipt to a Bluetooth
 * printer on the app's print executor; a receipt that cannot print yet is kept and retried on the
 * next resume. processUnitId, patternId, the two dates and mPreWoolInfoBean form the shared form
 * state, and a unit must be chosen before the template, and the template before submission.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.input;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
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
import cn.cynonia.dalmeto.data.bean.PrintWoolsBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.SettlementPreWoolInfoBean;
import cn.cynonia.dalmeto.data.bean.WoolSettlementBean;
import cn.cynonia.dalmeto.databinding.ActWoolsSettlementBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lvrenyang.io.Pos;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Other screens reach this activity through ARouter by this path, in the same way this class opens
 * the template, history and printer screens by their paths.
 */
@Route(path = "/shell/wools-settlement")
public class WoolsActivity extends BaseActivity implements WoolsContract.View {

    /**
     * Bound in initView to the inflated middle view; every view access in this class goes through
     * it, so it must exist before any callback touches the screen.
     */
    private ActWoolsSettlementBinding settlementBinding;
    /**
     * Created in initView with the shared repository and this view; every server request in this
     * class goes through it, and results come back through the WoolsContract.View methods below.
     */
    private WoolsPresenter woolsPresenter;
    /**
     * Request code for the template screen; onActivityResult acts on it only when the result is
     * RESULT_OK and carries data.
     */
    private static final int RC_CHOICE_TEMPLATE = 1;
    private TimePickerView startDatePw; //开始日期选择器
    private TimePickerView endDatePw; //结束日期选择器
    /**
     * Built only in refreshUnit, so it stays null and taps on the unit field do nothing until the
     * unit list has arrived.
     */
    private OptionsPickerView zhijiPw; //织片外机
    /**
     * Kept in the same order as the picker's names, so a picker index selects the matching unit id
     * here.
     */
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>(); //全部外机
    /**
     * -1 means no unit chosen; the template and Complete taps warn and stop while it holds -1, and
     * both form resets put it back to -1.
     */
    private int processUnitId = -1; //外机ID
    /**
     * Taken from the template screen's choiceId extra, 0 when absent; neither form reset changes
     * it.
     */
    private int patternId; //款式ID
    private String startDate;
    private String endDate;
    /**
     * Non-null only once figures have loaded for a template; it gates the refetch after a picker
     * change and the Complete submission, and each reset or template clear sets it back to null.
     */
    private SettlementPreWoolInfoBean mPreWoolInfoBean;
    /**
     * Passed to every getPreWoolInfo call; no code in this class changes it from 1.
     */
    private int page = 1;
    /**
     * description, styleNo and picMain are set only from the template screen's result and are used
     * only to fill the template card.
     */
    private String description; //款式描述
    private String styleNo; //款号
    private String picMain; //款式主图
    private WoolsRateAdapter adapter;
    /**
     * Backing data for adapter; refreshPreWoolInfo clears and refills this same list and then
     * notifies the adapter.
     */
    private List<SettlementPreWoolInfoBean.WoolRateBean> woolRateBeans = new ArrayList<>();
    /**
     * From the template screen's stockCount extra, 0 when absent, and shown on the template card.
     */
    private int stockCount; //库存量
    /**
     * Written on the UI thread and read and cleared by print jobs on the executor thread, hence
     * volatile; non-null means a receipt is still waiting to be printed.
     */
    private volatile PrintWoolsBean mPrintWoolsBean; //毛料结算打印数据

    /**
     * Sets up the screen in order: routing injection, layout and binding, presenter, title with a
     * history link, the two date pickers, then the unit request. The unit picker only appears
     * later in refreshUnit, and each tap listener is this activity, so taps reach onClick.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_wools_settlement);
        settlementBinding = DataBindingUtil.bind(middleView);
        woolsPresenter = new WoolsPresenter(NetTaskRepository.getInstance(), this);
        showTitle(getString(R.string.wools_settlement));
        showTitleRight(getResources().getString(R.string.history));
        initStartDatePw();
        initEndDatePw();
        woolsPresenter.getUnit();
        settlementBinding.etInputWoolsUnit.setOnClickListener(this);
        settlementBinding.etInputWoolsStartDate.setOnClickListener(this);
        settlementBinding.etInputWoolsEndDate.setOnClickListener(this);
        settlementBinding.etInputWoolsTemplate.setOnClickListener(this);
        settlementBinding.tvInputWoolsComplete.setOnClickListener(this);
        settlementBinding.imgTemplateClear.setOnClickListener(this);
        adapter = new WoolsRateAdapter(new LinearLayoutHelper(5), woolRateBeans);
        settlementBinding.rcvWoolsTemplate.setAdapter(adapter);
        settlementBinding.rcvWoolsTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
    }

    /**
     * 初始化开始日期pickerView
     */
    private void initStartDatePw() {
        // Only the year, month and day columns are shown, and the picker is wrapped in a dialog so
        // that its window can be restyled further down.
        startDatePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The yyyy-MM-dd text is what getPreWoolInfo and woolsSettlement receive.
                // startDate stays null until a date is picked or the figures load, and a reset
                // makes it "".
                startDate = TimeUtils.getTimeformat(date, "yyyy-MM-dd");
                // Figures are refetched only when a template's figures are already on screen;
                // before that the date is only stored and goes out with the first getPreWoolInfo
                // call from onActivityResult.
                settlementBinding.etInputWoolsStartDate.setText(startDate);
                //刷新模板信息
                if (mPreWoolInfoBean != null) woolsPresenter.getPreWoolInfo(processUnitId, patternId, startDate, endDate, page);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        LogUtils.INSTANCE.d("onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)//是否使用dialog框包裹，默认否
                .build();
        // When a dialog exists, its container is stretched to full width at the bottom and the
        // window slides in from the bottom, so the picker sits along the screen's lower edge.
        Dialog mDialog = startDatePw.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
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

    /**
     * Same setup as initStartDatePw, but for endDate and the end-date field.
     */
    private void initEndDatePw() {
        endDatePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endDate = TimeUtils.getTimeformat(date, "yyyy-MM-dd");
                // As with the start date, a change refetches only when figures are shown, sending
                // both current dates.
                settlementBinding.etInputWoolsEndDate.setText(endDate);
                //刷新模板信息
                if (mPreWoolInfoBean != null) woolsPresenter.getPreWoolInfo(processUnitId, patternId, startDate, endDate, page);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        LogUtils.INSTANCE.d("onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)//是否使用dialog框包裹，默认否
                .build();
        Dialog mDialog = endDatePw.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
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
     * Replaces the unit list and rebuilds the picker from the names in the same order, so picker
     * index i names processUnits.get(i); an empty list gives a picker with no entries.
     */
    @Override
    public void refreshUnit(List<ProcessUnitsBean.RowsBean> units) {
        this.processUnits = units;
        List<String> allZhiji = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean row : units) {
            allZhiji.add(row.name);
        }
        initZhiji(allZhiji);
    }

    /**
     * Builds a single-level picker over the unit names; each call replaces zhijiPw.
     */
    private void initZhiji(final List<String> allZhiji) {
        zhijiPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String unitName = allZhiji.get(options1);
                // The index reads processUnits at selection time, which stays aligned with
                // allZhiji because refreshUnit replaces both together.
                processUnitId = processUnits.get(options1).id;
                // Changing the unit while figures are shown refetches them for the new unit;
                // otherwise the id only waits for the template step.
                settlementBinding.etInputWoolsUnit.setText(unitName);
                //刷新模板信息
                if (mPreWoolInfoBean != null) woolsPresenter.getPreWoolInfo(processUnitId, patternId, startDate, endDate, page);
            }
        }).setContentTextSize(20)//设置滚轮字体大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//设置默认选中项
                .setBgColor(getResources().getColor(R.color.white)) //背景颜色
                .setTitleBgColor(getResources().getColor(R.color.gray)) //标题背景颜色
                .setTitleColor(Color.BLACK) //标题文字颜色
                .setCancelColor(Color.BLACK) //取消按钮颜色
                .setSubmitColor(Color.BLACK) //确定按钮颜色
                .setTextColorCenter(Color.LTGRAY) //选中项的文字颜色
                .isRestoreItem(true) //切换时，是否还原，设置默认选中第一项
                .isCenterLabel(false) //是否只显示中间选中项的Label文字，false则每项Item后都有Label文字
                .setBackgroundId(0) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();
        // A single list makes this a one-level picker, so only options1 is used on selection.
        zhijiPw.setPicker(allZhiji);//单级选择器
    }

    /**
     * Receives the saved settlement and asks whether to print; the dialog cannot be dismissed by
     * touching outside, so one of the two buttons must be chosen. Confirm requests print data by
     * the settlement's id, and Cancel resets the form at once.
     */
    @Override
    public void woolsSettlementSuccess(WoolSettlementBean settlementBean) {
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
                        woolsPresenter.getPrintData(settlementBean.id);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Clears the unit, dates, figures and date row and brings back the
                        // template placeholder; patternId and the card's texts remain, but nothing
                        // can be submitted until a template is chosen again, since
                        // mPreWoolInfoBean is null.
                        processUnitId = -1;
                        startDate = "";
                        endDate = "";
                        mPreWoolInfoBean = null;
                        settlementBinding.flyInputWoolsDate.setVisibility(View.GONE);
                        settlementBinding.etInputWoolsUnit.setText("");
                        settlementBinding.etInputWoolsStartDate.setText("");
                        settlementBinding.etInputWoolsEndDate.setText("");
                        settlementBinding.flyInputWoolsTemplate.setVisibility(View.VISIBLE);
                        settlementBinding.llyWoolsTemplate.setVisibility(View.GONE);
                    }
                })
                .show();
    }

    /**
     * Dispatches taps by view id after the base class's own handling; the title's right-hand text
     * reaches this method under tv_title_right.
     */
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_input_wools_unit:
                // Showing is skipped while the picker is already open, and before refreshUnit has
                // built it.
                if (zhijiPw != null && !zhijiPw.isShowing()) {
                    zhijiPw.show();
                }
                break;
            case R.id.et_input_wools_start_date: //开始日期
                if (startDatePw != null) startDatePw.show();
                break;
            case R.id.et_input_wools_end_date: //结束日期
                if (endDatePw != null) endDatePw.show();
                break;
            // The unit id travels to the template screen, which hands its choice back to
            // onActivityResult under RC_CHOICE_TEMPLATE.
            case R.id.et_input_wools_template:
                if (processUnitId == -1) { //未选择织片外机
                    CustomToast.showTopWarning("请选择织片外机");
                    return;
                }
                //跳转款式模板
                ARouter.getInstance().build("/shell/wools-settlement-template")
                        .withInt("processUnitId", processUnitId)
                        .navigation(this, RC_CHOICE_TEMPLATE);
                break;
            case R.id.tv_input_wools_complete:
                // Submission needs a unit and loaded figures; the weights, loss rate and wool
                // rates are sent as the server returned them, together with patternId and the
                // current dates.
                if (processUnitId == -1) { //未选择织片外机
                    CustomToast.showTopWarning("请选择织片外机");
                    return;
                }
                if (mPreWoolInfoBean == null) { //未选择款式
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }
                woolsPresenter.woolsSettlement(processUnitId, patternId, startDate, endDate,
                        mPreWoolInfoBean.send_weight, mPreWoolInfoBean.receive_weight,
                        mPreWoolInfoBean.recycle_weight, mPreWoolInfoBean.owe_weight,
                        mPreWoolInfoBean.loss_rate, mPreWoolInfoBean.wool_rates);
                break;
            // Dropping the template removes the figures and brings back the placeholder but keeps
            // the unit, dates and patternId, so the next template choice refetches with them.
            case R.id.img_template_clear:
                mPreWoolInfoBean = null;
                settlementBinding.flyInputWoolsTemplate.setVisibility(View.VISIBLE);
                settlementBinding.llyWoolsTemplate.setVisibility(View.GONE);
                break;
            // Opens the history screen with no extras.
            case R.id.tv_title_right:
                //跳转历史结算
                ARouter.getInstance().build("/shell/wools-settlement-history")
                        .navigation();
                break;
        }
    }

    /**
     * Marks the figures as loaded, shows the date row, swaps the placeholder for the template
     * panel, refills the rate list and writes each summary line as label, raw value and suffix; a
     * loss_rate of 3.5, for example, gives "实际损耗率 3.5%".
     */
    @Override
    public void refreshPreWoolInfo(SettlementPreWoolInfoBean preWoolInfoBean) {
        // The server's start_date and end_date fill the text fields and become startDate and
        // endDate, so woolsSettlement sends the range shown.
        mPreWoolInfoBean = preWoolInfoBean;
        settlementBinding.flyInputWoolsDate.setVisibility(View.VISIBLE);
        startDate = preWoolInfoBean.start_date;
        endDate = preWoolInfoBean.end_date;
        settlementBinding.etInputWoolsStartDate.setText(startDate);
        settlementBinding.etInputWoolsEndDate.setText(endDate);

        settlementBinding.flyInputWoolsTemplate.setVisibility(View.GONE);
        settlementBinding.llyWoolsTemplate.setVisibility(View.VISIBLE);
        // Cleared before refilling so that rates from an earlier template do not remain;
        // wool_rates must be non-null for addAll.
        woolRateBeans.clear();
        woolRateBeans.addAll(preWoolInfoBean.wool_rates);
        adapter.notifyDataSetChanged();
        settlementBinding.tvLossRate.setText("实际损耗率 " + preWoolInfoBean.loss_rate + "%");
        settlementBinding.tvOweWeight.setText("欠毛重量 " + preWoolInfoBean.owe_weight + "kg");
        settlementBinding.tvDelivery.setText("交货数量 " + preWoolInfoBean.delivery_amount + "件");
        settlementBinding.tvSendWeight.setText("发出重量 " + preWoolInfoBean.send_weight + "kg");
        settlementBinding.tvReceiveWeight.setText("交货重量 " + preWoolInfoBean.receive_weight + "kg");
        settlementBinding.tvRecycleWeight.setText("回毛重量 " + preWoolInfoBean.recycle_weight + "kg");
        settlementBinding.tvReworkWeight.setText("返工重量 " + preWoolInfoBean.rework_weight + "kg");
        settlementBinding.tvBackWeight.setText("退货重量 " + preWoolInfoBean.tuihuo_weight + "kg");
    }

    /**
     * Retries a receipt that is still waiting, as when refreshPrintData sent the user to connect a
     * printer first. Once the port is open, a job is queued and the form is reset here on the UI
     * thread; with the port still closed, the bean stays for the next resume.
     */
    @Override
    protected void onResume() {
        // 回调中等待打印状态准备好
        if (mPrintWoolsBean != null) {
            Pos mPos = new Pos();
            // The printer connection from DalmetoApp is read now, before the job runs on the print
            // executor.
            mPos.Set(DalmetoApp.getPrintBt());
            // The form is reset only when the port is open, so a receipt that cannot print yet
            // leaves the current entry alone.
            if (mPos.GetIO().IsOpened()) {
                // The bean is read again inside the lock, because a job queued by refreshPrintData
                // may already have printed it and set it to null.
                DalmetoApp.getPrintEs().submit(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (WoolsActivity.this) {
                            if (mPrintWoolsBean != null) printTicket(mPrintWoolsBean, mPos);
                        }
                    }
                });
                // The reset matches the Cancel branch of woolsSettlementSuccess.
                processUnitId = -1;
                startDate = "";
                endDate = "";
                settlementBinding.flyInputWoolsDate.setVisibility(View.GONE);
                mPreWoolInfoBean = null;
                settlementBinding.etInputWoolsUnit.setText("");
                settlementBinding.etInputWoolsStartDate.setText("");
                settlementBinding.etInputWoolsEndDate.setText("");
                settlementBinding.flyInputWoolsTemplate.setVisibility(View.VISIBLE);
                settlementBinding.llyWoolsTemplate.setVisibility(View.GONE);
            }
        }
        super.onResume();
    }

    /**
     * Stores the bean before the connection check, so that a receipt blocked by a missing printer
     * is kept for onResume to print after the printer screen returns. Unlike onResume, this path
     * leaves the form as it is.
     */
    @Override
    public void refreshPrintData(PrintWoolsBean printWoolsBean) {
        mPrintWoolsBean = printWoolsBean;
        if (!DalmetoApp.printerConnectStatus()) {
            CustomToast.showTopWarning("请先配置蓝牙打印机");
            ARouter.getInstance().build("/shell/connect-printer").navigation();
            return;
        }
        // 执行打印任务
        Pos mPos = new Pos();
        // Printing runs on DalmetoApp's print executor, never on the UI thread.
        mPos.Set(DalmetoApp.getPrintBt());
        DalmetoApp.getPrintEs().submit(new Runnable() {
            @Override
            public void run() {
                // Locking on the activity makes this job and any queued from onResume run one
                // after the other; printTicket clears the bean at its end, so one bean yields one
                // receipt.
                synchronized (WoolsActivity.this) {
                    if (mPrintWoolsBean != null) printTicket(mPrintWoolsBean, mPos);
                }
            }
        });
    }

    /**
     * 打印
     */
    private void printTicket(PrintWoolsBean printWoolsBean, Pos mPos) {
        if (!mPos.GetIO().IsOpened()) {
            return;
        }
        mPos.POS_FeedLine();
        mPos.POS_S_Align(1); //居中
        // The enterprise name is read from stored preferences under "enterprise_name"; when none
        // is stored, only the line break is printed.
        mPos.POS_S_TextOut(SpUtils.getDefaultSpValue("enterprise_name", "") + "\r\n",
                0, 0, 1, 0, 0); //公司名称
        mPos.POS_S_TextOut("织片毛料结算单\r\n\r\n", 0, 0, 1, 0, 0); //标题
        mPos.POS_S_Align(0); //居左
        mPos.POS_S_TextOut("外机：" + printWoolsBean.process_unit_name + "\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("款号：" + printWoolsBean.pattern_styleno + "\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("描述：" + printWoolsBean.pattern_desc + "\r\n", 0, 0, 0, 0, 0);
        // start_date and end_date are printed joined by a single "-" with no spaces.
        mPos.POS_S_TextOut("生产日期范围："
                + printWoolsBean.start_date + "-"
                + printWoolsBean.end_date + "\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("发出重量：" + printWoolsBean.send_weight + "kg\r\n", 0, 0, 0, 0, 0);
        // One indented line per wool entry, placed between the sent and received weights; an empty
        // list prints no lines.
        for (PrintWoolsBean.WoolInfosBean woolInfosBean : printWoolsBean.wool_infos) {
            mPos.POS_S_TextOut("    " + woolInfosBean.name + "："
                    + woolInfosBean.weight + "kg（合计）" + "\r\n", 0, 0, 0, 0, 0);
        }
        mPos.POS_S_TextOut("交货重量：" + printWoolsBean.receive_weight + "kg\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("回毛重量：" + printWoolsBean.recycle_weight + "kg\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("实际欠毛：" + printWoolsBean.owe_weight + "kg\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("交货数量：" + printWoolsBean.delivery_amount + "件\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("实际损耗：" + printWoolsBean.loss_rate + "%\r\n", 0, 0, 0, 0, 0);
        mPos.POS_S_TextOut("\r\n", 0, 0, 0, 0, 0);
        // The operator name is followed by a run of spaces and an empty 签名 label.
        mPos.POS_S_TextOut("操作员：" + printWoolsBean.operator_name + "           签名：\r\n\r\n", 0 ,0, 0, 0, 0);
        mPos.POS_S_TextOut("\r\n\r\n", 0, 0, 0, 0, 0);
        mPos.POS_FeedLine();
        // Cleared only after a full print, which marks the receipt as done so that later jobs and
        // onResume skip it.
        mPrintWoolsBean = null;
    }

    /**
     * Ignores results that are not RESULT_OK or carry no data. For a template choice it stores the
     * extras, fills the template card and fetches figures with the current unit, dates and page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case RC_CHOICE_TEMPLATE: //选择毛料模板
                    // Missing int extras read as 0.
                    patternId = data.getIntExtra("choiceId", 0);
                    stockCount = data.getIntExtra("stockCount", 0);
                    description = data.getStringExtra("description");
                    styleNo = data.getStringExtra("styleNo");
                    picMain = data.getStringExtra("picMain");
                    // The picture and style number are applied when non-empty. An empty value
                    // clears the old image or text from an earlier template.
                    if (StringUtil.isNotEmpty(picMain)) {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .fitCenter()
                                ;
                        Glide.with(this).load(picMain).apply(options).into(settlementBinding.imgWoolTemplate);
                    } else {
                        Glide.with(this).clear(settlementBinding.imgWoolTemplate);
                        settlementBinding.imgWoolTemplate.setImageDrawable(null);
                    }
                    if (StringUtil.isNotEmpty(styleNo)) {
                        settlementBinding.tvWoolTemplateStyleno.setText(styleNo);
                    } else {
                        settlementBinding.tvWoolTemplateStyleno.setText("");
                    }
                    if (StringUtil.isNotEmpty(description)) {
                        settlementBinding.tvWoolTemplateDescription.setText(description);
                    } else {
                        settlementBinding.tvWoolTemplateDescription.setText("");
                    }
                    // The count is shown as the number plus 件, so 12 gives "12件" and a missing
                    // extra gives "0件".
                    settlementBinding.tvWoolTemplateCount.setText(stockCount + "件");
                    // This call is what first loads the figures; startDate and endDate are still
                    // unset here when no date has been picked.
                    woolsPresenter.getPreWoolInfo(processUnitId, patternId, startDate, endDate, page);
                    break;
            }
        }
    }

    /**
     * Each picker is dismissed and its reference dropped only when it is showing; a picker that is
     * not showing keeps its reference.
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
        if (zhijiPw != null && zhijiPw.isShowing()) {
            zhijiPw.dismiss();
            zhijiPw = null;
        }
    }
}
