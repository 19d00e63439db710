/*
 * Runs the screen where a user records received dyeing work: choose a processing unit and a
 * date/time, add pattern templates, edit their colours and prices, then submit. initView wires the
 * listeners and asks the presenter for units, which come back in refreshUnit and fill the unit
 * picker. The add button opens a template chooser; each newly returned id is fetched through the
 * presenter and delivered to refreshPattern. The template, extra and colour-adapter lists and the
 * selected-id list are the same objects handed to the template adapter, so they are only changed
 * in place and followed by notifyDataSetChanged. Submitting builds one PatternInfosBean per
 * template and calls receiveRanse; on success refreshReceiveRanse offers printing and then resets
 * the form.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive;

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
import android.view.Window;
import android.widget.FrameLayout;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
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
import cn.cynonia.dalmeto.databinding.ActRanseReceiveBinding;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 染厂派单
 * <p>
 * 厂家接单
 */
@Route(path = "/shell/ranse-receive")
public class ReceiveActivity extends BaseActivity implements ReceiveContract.View {

    //region 变量声明
    private static final int RC_CHOICE_TEMPLATE = 1;
    /**
     * 布局
     */
    private ActRanseReceiveBinding ranseReceiveBinding;
    /**
     * 网络
     */
    private ReceivePresenter sendPresenter;

    /**
     * 日期、染厂选择弹层
     */
    private TimePickerView datePw;
    /**
     * Unit picker, built in initZhiji only once the unit list arrives, so it stays null until then
     * and onClick checks for null before showing it.
     */
    private OptionsPickerView fengpanPw;

    /**
     * 厂家
     */
    private int processUnitId = -1;
    /**
     * Name of the chosen unit, shown in the unit field; cleared by clearUI.
     */
    private String fengpan;
    /**
     * Replaced by refreshUnit; the picker row index is used directly as an index into this list,
     * so its order must match the names given to the picker.
     */
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();

    /**
     * 日期
     */
    private String sendDate;

    /**
     * 模板
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    /**
     * Parallel to choiceTemplates: entry i holds the price, weight and template_price for template
     * i, so both lists are always inserted at the same index.
     */
    private List<TemplateExtraColorBean> choiceExtras = new ArrayList<>();
    /**
     * Shown in the template list; it reads the shared lists and reports the total price through
     * DataChangeListener.
     */
    private ReceiveTemplateAdapter adapter;
    //合计金额
    private String mTotalPrice;


    /**
     * 染厂备注
     */
    private String note;


    /**
     * 模板对象
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    /**
     * 管理多个ColorAdapter
     */
    private List<ReceiveColorAdapter> colorAdapterList = new ArrayList<>();

    //已选中模板id
    private List<Integer> selectedIds = new ArrayList<>();
    //endregion

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injects routing parameters and registers this activity with CompatActivityContainer
        // before the layout is built.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_ranse_receive);
        // Must follow addMiddleView, because the binding is created from the middleView that call
        // inflates.
        ranseReceiveBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.receive_coloring));
        showTitleRight(getString(R.string.complete));

        // The presenter answers through this activity's view callbacks: refreshUnit,
        // refreshPattern and refreshReceiveRanse.
        sendPresenter = new ReceivePresenter(NetTaskRepository.getInstance(), this);
        ranseReceiveBinding.flyAddTemplate.setOnClickListener(this);

        // The adapter gets the four shared lists, and refreshPattern and clearUI later change them
        // in place.
        adapter = new ReceiveTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates, colorAdapterList, choiceExtras, selectedIds);
        ranseReceiveBinding.rcvRanseTemplate.setAdapter(adapter);
        adapter.setTotalPriceDataChangeListener(new ReceiveTemplateAdapter.DataChangeListener() {
            @Override
            public void changeData(String price) {
                // mTotalPrice holds only the last total the adapter reported; it is null until the
                // first callback and is sent unchanged on submit.
                mTotalPrice = price;
                ranseReceiveBinding.tvRanseTemplateTotalPrice.setText("合计 ¥" + mTotalPrice);
            }
        });
        ranseReceiveBinding.rcvRanseTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        ranseReceiveBinding.etReceiveUnit.setOnClickListener(this);
        ranseReceiveBinding.etReceiveDate.setOnClickListener(this);
        // The request runs in the background and its result reaches refreshUnit; until then the
        // unit field does nothing when tapped.
        sendPresenter.getUnit();

        // The date picker is built right away, so the date field works before the unit list has
        // loaded.
        initDatePw();


        ranseReceiveBinding.etRanseRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The note is trimmed and stays null if the remark box is never edited.
                note = editable.toString().trim();

                // Counts down from 100 using the untrimmed length, so 30 typed characters show 70.
                ranseReceiveBinding.tvTemplateRemarkCount.setText("" + (100 - editable.length()));
            }
        });
    }

    /**
     * 日期控件初始化
     */
    private void initDatePw() {
        // Preset to the current time so the date check on submit passes even if the picker is
        // never opened; the field shows minutes, while sendDate keeps the full format.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        ranseReceiveBinding.etReceiveDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        // Shown as a dialog with year, month, day, hour and minute wheels and no seconds; a
        // confirmed choice updates both sendDate and the visible field.
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                ranseReceiveBinding.etReceiveDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
            }

        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {

                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .build();

        // In dialog mode the picker content is resized to full width at the bottom, and its window
        // slides up from the bottom edge.
        Dialog dialog = datePw.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            datePw.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(cn.cynonia.dalmeto.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Builds a single-column picker over the unit names; the chosen row index selects both the
     * name and the unit id.
     */
    private void initZhiji(final List<String> allRanse) {
        fengpanPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // For example, picking the third row sets fengpan to the third name and
                // processUnitId to the id of processUnits.get(2).
                fengpan = allRanse.get(options1);
                processUnitId = processUnits.get(options1).id;
                ranseReceiveBinding.etReceiveUnit.setText(fengpan);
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
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }).build();

        // Only one list of options is given, so only options1 carries a meaning in the select
        // callback.
        fengpanPw.setPicker(allRanse);
    }

    @Override
    public void refreshUnit(List<ProcessUnitsBean.RowsBean> units) {
        // The loop keeps the units' order, so picker row i matches processUnits entry i.
        processUnits = units;
        List<String> fengpans = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean bean : units) {
            fengpans.add(bean.name);
        }

        // Each refresh builds a new picker over the latest list.
        initZhiji(fengpans);
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean bean) {
        // The first pattern added makes the total and the remark header visible; clearUI hides
        // them again.
        ranseReceiveBinding.tvRanseTemplateTotalPrice.setVisibility(View.VISIBLE);
        ranseReceiveBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        // Clicking the header shows or hides the remark box and switches the arrow icon to match;
        // the listener is set again on every call.
        ranseReceiveBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ranseReceiveBinding.flyRanseRemark.isShown()) {
                    ranseReceiveBinding.flyRanseRemark.setVisibility(View.GONE);
                    ranseReceiveBinding.tvRanseRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    ranseReceiveBinding.flyRanseRemark.setVisibility(View.VISIBLE);
                    ranseReceiveBinding.tvRanseRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });


        // The template, its extra and its colour adapter are all inserted at index 0, so the three
        // lists stay aligned and the newest pattern is listed first.
        choiceTemplates.add(0, bean);
        TemplateExtraColorBean extraColorBean = new TemplateExtraColorBean();
        // The price starts from the last price stored on the template.
        extraColorBean.price = bean.last_shouranse_price;
        choiceExtras.add(0, extraColorBean);
        ReceiveColorAdapter colorAdapter = new ReceiveColorAdapter(new LinearLayoutHelper(5), bean.colors, bean.sizes, choiceTemplates, bean);
        colorAdapterList.add(0, colorAdapter);
        adapter.notifyDataSetChanged();

    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        // The base class handles its own clicks first; this switch then handles this screen's
        // views.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.et_receive_unit:
                //弹出染厂选择弹层
                if (fengpanPw != null && !fengpanPw.isShowing()) {
                    // Only shown when it exists and is not already showing, which prevents a
                    // second show.
                    fengpanPw.show();
                }
                break;
            case R.id.et_receive_date:
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            case R.id.fly_add_template:
                //选择模板
                if (processUnitId == -1) {
                    // A unit must be chosen first because its id is sent to the chooser screen.
                    CustomToast.showTopWarning("请选择染厂");
                    return;
                }
                // The current items go to the chooser with the unit id; the result returns to
                // onActivityResult under RC_CHOICE_TEMPLATE.
                ARouter.getInstance().build("/shell/dispatch-receive-ranse-template")
                        .withObject("choiceTemplates", adapter.getItems())
                        .withInt("objectId", processUnitId)
                        .navigation(this, RC_CHOICE_TEMPLATE);
                break;
            case R.id.tv_title_right:
                //填充数据
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择染厂");
                    return;
                }
                // sendDate is set in initDatePw and clearUI does not reset it, so this check fails
                // only if sendDate is empty.
                if (StringUtil.isEmpty(sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }

                // Cleared first so repeated submits rebuild the list rather than add to it.
                patternInfos.clear();
                for (int i = 0; i < choiceTemplates.size(); i++) {
                    TemplateBean.RowsBean template = choiceTemplates.get(i);
                    PatternInfosBean detail = new PatternInfosBean();
                    detail.pattern_id = template.id;
                    detail.pattern_desc = template.description;
                    detail.pattern_styleno = template.styleno;
                    // The first picture is used as the main one, or null when the template has
                    // none.
                    detail.pattern_pic_main = template.pics.isEmpty() ? null : template.pics.get(0);
                    // getColorInfo(i) and getChoiceExtras().get(i) rely on index i matching
                    // position i in choiceTemplates.
                    detail.color_infos = adapter.getColorInfo(i);
                    detail.price = adapter.getChoiceExtras().get(i).price;
                    detail.weight = adapter.getChoiceExtras().get(i).weight;
                    // Adds each colour's amount to total_amount, so colours with amounts 3 and 5
                    // add 8.
                    for (DispatchColorInfoBean color : detail.color_infos) {
                        detail.total_amount += color.amount;
                    }
                    detail.total_price = adapter.getChoiceExtras().get(i).template_price;
                    patternInfos.add(detail);
                }

                // An empty template list gives an empty result here, so this check is what blocks
                // a submit with no patterns.
                if (patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }
                // Sends the unit, date, built patterns, adapter total and trimmed note; on success
                // the presenter calls refreshReceiveRanse.
                sendPresenter.receiveRanse(processUnitId, sendDate, patternInfos, mTotalPrice, note);
                break;
        }
    }

    @Override
    public void refreshReceiveRanse(final DispatchPatternBean zhipianBean) {
        // Tapping outside cannot close the dialog, so both buttons lead to clearUI; confirm first
        // opens the print screen with the returned bean.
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
                        ARouter.getInstance().build("/shell/ranse-receive-print").withObject("bean", zhipianBean).navigation();
                        clearUI();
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
     * Resets the unit, the total, the note and all shared lists in place; the date and both
     * pickers are kept, so the unit picker still has its loaded list.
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
        ranseReceiveBinding.etReceiveUnit.setText("");
        // mTotalPrice is empty here, so the label reads just "合计 ¥" before it is hidden.
        ranseReceiveBinding.tvRanseTemplateTotalPrice.setText("合计 ¥" + mTotalPrice);
        ranseReceiveBinding.tvRanseTemplateTotalPrice.setVisibility(View.GONE);
        ranseReceiveBinding.etRanseRemark.setText("");
        ranseReceiveBinding.flyRemarkTitle.setVisibility(View.GONE);
        ranseReceiveBinding.flyRanseRemark.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case RC_CHOICE_TEMPLATE:
                    List<Integer> choiceIds = data.getIntegerArrayListExtra("choiceIds");
                    // Ids already in selectedIds are skipped, so a template already on screen is
                    // not fetched or added twice; each new id starts its own detail request, which
                    // ends in refreshPattern.
                    for (Integer id : choiceIds) {
                        if (!selectedIds.contains(id)) {
                            //添加新款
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
        // Any picker still showing is dismissed so its dialog does not outlive the activity.
        super.onDestroy();

        if (datePw != null && datePw.isShowing()) {
            datePw.dismiss();
            datePw = null;
        }

        if (fengpanPw != null && fengpanPw.isShowing()) {
            fengpanPw.dismiss();
            fengpanPw = null;
        }
    }
}
