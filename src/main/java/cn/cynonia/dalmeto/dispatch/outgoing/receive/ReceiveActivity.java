/*
 * Form screen that collects a process unit, a date, a set of patterns with per-color amounts and
 * prices, and a note, then submits them through ReceivePresenter. Unit names reach refreshUnit,
 * which builds the unit picker. Pattern ids picked on another screen come back through
 * onActivityResult, and each fetched pattern arrives in refreshPattern. refreshPattern prepends it
 * to choiceTemplates, choiceExtras and colorAdapterList, which ReceiveTemplateAdapter shares by
 * reference. Every click in onClick goes through the SingleClickAspect advice into
 * onClick_aroundBody0, which validates and submits. After the success dialog, clearUI resets
 * everything except the date.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.util.TimeUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.databinding.ActOutgoingReceiveBinding;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/outgoing-receive")
public class ReceiveActivity extends BaseActivity implements ReceiveContract.View {

    /**
     * Join-point static part for onClick, built once in the static initializer and reused by every
     * onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    private ReceivePresenter sendPresenter;
    private ActOutgoingReceiveBinding outgoingReceiveBinding;

    /**
     * Kept index-aligned with choiceExtras and colorAdapterList: refreshPattern inserts into all
     * three at position 0, and submission reads them by the same index.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    private List<TemplateExtraColorBean> choiceExtras = new ArrayList<>();
    private ReceiveTemplateAdapter adapter;
    private TimePickerView datePw;
    private OptionsPickerView fengpanPw;
    private String fengpan, mTotalPrice, note, sendDate;
    /**
     * -1 means no unit chosen yet; both the submit and add-pattern branches refuse to continue
     * while it is -1, and clearUI sets it back.
     */
    private int processUnitId = -1;
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private List<ReceiveColorAdapter> colorAdapterList = new ArrayList<>();
    /**
     * Ids of patterns already added, used to skip fetching the same pattern twice when the picker
     * screen returns.
     */
    private List<Integer> selectedIds= new ArrayList<>();
    private static final int RC_CHOICE_TEMPLATE = 0x1;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReceiveActivity.java", ReceiveActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.outgoing.receive.ReceiveActivity",
                        "android.view.View", "v", "", "void"), 219);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_outgoing_receive);
        // Must follow addMiddleView, since binding needs middleView to already hold the inflated
        // layout.
        outgoingReceiveBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.outgoing_receive));
        showTitleRight(getString(R.string.complete));
        sendPresenter = new ReceivePresenter(NetTaskRepository.getInstance(), this);
        outgoingReceiveBinding.flyAddTemplate.setOnClickListener(this);
        // The adapter gets the same list instances this activity mutates, so changes here only
        // show after notifyDataSetChanged.
        adapter = new ReceiveTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates, colorAdapterList,choiceExtras, selectedIds);
        outgoingReceiveBinding.rcvOutgoingTemplate.setAdapter(adapter);
        adapter.setTotalPriceDataChangeListener(new ReceiveTemplateAdapter.DataChangeListener() {
            @Override
            public void changeData(String totalPrice) {
                mTotalPrice = totalPrice;
                outgoingReceiveBinding.tvOutgoingTemplateTotalPrice.setText("合计 ¥" + mTotalPrice);
            }
        });
        outgoingReceiveBinding.rcvOutgoingTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        outgoingReceiveBinding.etReceiveUnit.setOnClickListener(this);
        outgoingReceiveBinding.etReceiveDate.setOnClickListener(this);
        // Unit picker is not built here; it is created when the unit list arrives in refreshUnit,
        // so until then tapping the unit field does nothing.
        sendPresenter.getUnit();
        initDatePw();
        //备注
        outgoingReceiveBinding.etOutgoingRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                note = s.toString().trim();
                // Counter shows remaining characters out of 100 using the untrimmed length, e.g.
                // 30 typed characters show 70, while note keeps the trimmed text.
                outgoingReceiveBinding.tvTemplateRemarkCount.setText(String.valueOf(100 - s.length()));
            }
        });
    }

    private void initDatePw() {
        // sendDate defaults to now, so the date check on submit passes without touching the
        // picker; it holds seconds while the field shows only up to minutes.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        outgoingReceiveBinding.etReceiveDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        //时间选择器
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                outgoingReceiveBinding.etReceiveDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, true, true, false}).isDialog(true).build();

        Dialog mDialog = datePw.getDialog();

        if (mDialog != null) {

            // Stretches the picker content full width and pins it to the bottom of its dialog
            // container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            datePw.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void initZhiji(final List<String> allOutgoing) {
        fengpanPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists because refreshUnit builds allOutgoing from
                // processUnits in the same order, so name and id always match.
                fengpan = allOutgoing.get(options1);
                processUnitId = processUnits.get(options1).id;
                outgoingReceiveBinding.etReceiveUnit.setText(fengpan);
            }
        }).setContentTextSize(20).setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1).setBgColor(getResources().getColor(R.color.white)).setTitleBgColor(getResources().getColor(R.color.gray)).setTitleColor(Color.BLACK).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).setTextColorCenter(Color.LTGRAY).isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        fengpanPw.setPicker(allOutgoing);
    }

    @Override
    public void refreshUnit(List<ProcessUnitsBean.RowsBean> rowsBeans) {
        // Replaces the unit list and rebuilds the picker, so a later call discards the earlier
        // picker and its selection.
        this.processUnits = rowsBeans;
        List<String> allOutgoing = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean rowsBean : rowsBeans)
            allOutgoing.add(rowsBean.name);
        initZhiji(allOutgoing);
    }

    // Body of onClick, run through SingleClickAspect
    static final void onClick_aroundBody0(ReceiveActivity activity, View v, JoinPoint point) {
        // Calls BaseActivity.onClick through the helper, because a static method cannot use super
        // on the activity.
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Submit needs a chosen unit and a non-empty date before anything is built.
                if (activity.processUnitId == -1) {
                    CustomToast.showTopWarning("请选择后整单位");
                    return;
                }
                if (StringUtil.isEmpty(activity.sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }
                // Rebuilt from scratch on each submit so repeated taps do not append duplicates of
                // the same patterns.
                activity.patternInfos.clear();
                int i = 0;
                for (TemplateBean.RowsBean rowsBean : activity.choiceTemplates) {
                    PatternInfosBean pattern = new PatternInfosBean();
                    pattern.pattern_id = rowsBean.id;
                    pattern.pattern_desc = rowsBean.description;
                    pattern.pattern_styleno = rowsBean.styleno;
                    // A pattern with no pictures sends an empty main picture instead of reading
                    // index 0.
                    pattern.pattern_pic_main = rowsBean.pics.isEmpty() ? "" : rowsBean.pics.get(0);
                    pattern.color_infos = activity.adapter.getColorInfo(i);
                    pattern.price = activity.adapter.getChoiceExtras().get(i).price;
                    // Adds each color's amount to total_amount, e.g. colors with amounts 3 and 5
                    // add 8.
                    for (DispatchColorInfoBean colorInfoBean : pattern.color_infos)
                        pattern.total_amount += colorInfoBean.amount;
                    // Per-pattern price and total come from the adapter's extras at the same index
                    // i as the template.
                    pattern.total_price = activity.adapter.getChoiceExtras().get(i).template_price;
                    activity.patternInfos.add(pattern);
                    i++;
                }
                // Empty only when no templates were added, since every template yields one entry.
                if (activity.patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }
                activity.sendPresenter.receiveOutgoing(activity.processUnitId, activity.sendDate, activity.patternInfos, activity.mTotalPrice, activity.note);
                break;
            case R.id.fly_add_template:
                if (activity.processUnitId == -1) {
                    CustomToast.showTopWarning("请选择后整单位");
                    return;
                }
                // Passes the unit id and current items to the picker screen; its chosen ids return
                // to onActivityResult under RC_CHOICE_TEMPLATE.
                ARouter.getInstance().build("/shell/dispatch-receive-outgoing-template").
                        withInt("objectId", activity.processUnitId).withObject("choiceTemplates", activity.adapter.getItems()).
                        navigation(activity, RC_CHOICE_TEMPLATE);
                break;
            case R.id.et_receive_date:
                // Guards against a second show while open and against a missing picker.
                if (activity.datePw != null && !activity.datePw.isShowing())
                    activity.datePw.show();
                break;
            case R.id.et_receive_unit:
                // fengpanPw stays null until refreshUnit has run.
                if (activity.fengpanPw != null && !activity.fengpanPw.isShowing())
                    activity.fengpanPw.show();
                break;
        }

    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        try {
            // Wraps the activity, view and join point into a closure and hands it to
            // SingleClickAspect's around advice; onClick_aroundBody0 runs only if that advice
            // proceeds through the closure.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new ReceiveActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable from the advice is rethrown unchanged rather than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void refreshReceiveOutgoing(final DispatchPatternBean zhipianBean) {
        // Both buttons clear the form; only the positive one first opens the print screen with the
        // returned bean, and the dialog cannot be closed by tapping outside.
        new MaterialDialog.Builder(this).positiveText(R.string.ensure).negativeText(R.string.cancel).content("数据录入成功，是否打印").canceledOnTouchOutside(false).positiveColor(getResources().getColor(R.color.colorPrimary)).negativeColor(getResources().getColor(R.color.grey_40)).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                ARouter.getInstance().build("/shell/outgoing-receive-print").withObject("bean", zhipianBean).navigation();
                clearUI();
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                clearUI();
            }
        }).show();

    }

    /**
     * Resets everything a new entry needs, including selectedIds so the same patterns can be
     * picked again, while sendDate and the date field keep their last value.
     */
    private void clearUI() {
        fengpan = "";
        processUnitId = -1;
        mTotalPrice = "";
        note = "";
        patternInfos.clear();
        choiceTemplates.clear();
        choiceExtras.clear();
        colorAdapterList.clear();
        selectedIds.clear();
        adapter.notifyDataSetChanged();
        outgoingReceiveBinding.etReceiveUnit.setText("");
        // With mTotalPrice now empty the label reads the currency prefix alone before being
        // hidden.
        outgoingReceiveBinding.tvOutgoingTemplateTotalPrice.setText("合计 ¥" + mTotalPrice);
        outgoingReceiveBinding.tvOutgoingTemplateTotalPrice.setVisibility(View.GONE);
        // Clearing the remark also fires the TextWatcher, which sets note to empty and the counter
        // back to 100.
        outgoingReceiveBinding.etOutgoingRemark.setText("");
        outgoingReceiveBinding.flyRemarkTitle.setVisibility(View.GONE);
        outgoingReceiveBinding.flyOutgoingRemark.setVisibility(View.GONE);
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean patternItem) {
        outgoingReceiveBinding.tvOutgoingTemplateTotalPrice.setVisibility(View.VISIBLE);
        outgoingReceiveBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        // Toggles the remark area on each tap and swaps the arrow icon to match; the listener is
        // set again on every pattern added.
        outgoingReceiveBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outgoingReceiveBinding.flyOutgoingRemark.isShown()) {
                    outgoingReceiveBinding.flyOutgoingRemark.setVisibility(View.GONE);
                    outgoingReceiveBinding.tvOutgoingRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    outgoingReceiveBinding.flyOutgoingRemark.setVisibility(View.VISIBLE);
                    outgoingReceiveBinding.tvOutgoingRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });

        // Prepending keeps the newest pattern on top and keeps the three parallel lists
        // index-aligned.
        choiceTemplates.add(0, patternItem);
        TemplateExtraColorBean bean = new TemplateExtraColorBean();
        // Each new pattern's price starts from its last_shouhouzheng_price.
        bean.price = patternItem.last_shouhouzheng_price;
        choiceExtras.add(0, bean);
        ReceiveColorAdapter colorAdapter = new ReceiveColorAdapter(new LinearLayoutHelper(5), patternItem.colors, patternItem.sizes, choiceTemplates, patternItem);
        colorAdapterList.add(0, colorAdapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case RC_CHOICE_TEMPLATE:
                    ArrayList<Integer> choiceIds = data.getIntegerArrayListExtra("choiceIds");
                    // Only unseen ids are fetched, e.g. with 4 already selected a return of 4 and
                    // 7 fetches only 7, for the current unit.
                    for(Integer id:choiceIds){
                        if(!selectedIds.contains(id)){
                            selectedIds.add(id);
                            sendPresenter.getPatternDetail(id, processUnitId);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pickers are dismissed only if still showing; a picker that is not showing keeps its
        // reference.
        if (datePw != null && datePw.isShowing()) {
            datePw.dismiss();
            datePw = null;
        }
        if (fengpanPw != null && fengpanPw.isShowing()) {
            fengpanPw.dismiss();
            fengpanPw = null;
        }
    }

    /**
     * Generic erasure lets the cast pass any throwable through as-is, so checked exceptions leave
     * onClick without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridge that gives the static click body access to the superclass onClick.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
