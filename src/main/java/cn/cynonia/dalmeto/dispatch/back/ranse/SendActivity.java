/*
 * Collects a unit, a date, a remark and a set of patterns on one form, then submits them through
 * SendPresenter as a list of PatternInfosBean. initView binds the layout, asks the presenter for
 * units and sets up a date picker that defaults to now. The pattern chooser screen returns ids in
 * onActivityResult; each new id is fetched, and refreshPattern prepends the result to three
 * parallel lists that the adapter also holds. The title-right click checks the unit and date,
 * builds one PatternInfosBean per chosen pattern from the adapter's state and submits it.
 * refreshBackRanse then shows a success dialog whose confirm button resets the form.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse;

import android.app.Activity;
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
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.util.TimeUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.databinding.ActRanseBackBinding;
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
 * 客户退染Activity
 */
@Route(path = "/shell/ranse-back")
public class SendActivity extends BaseActivity implements SendContract.View {

    private SendPresenter sendPresenter;
    private SendTemplateAdapter adapter;
    private ActRanseBackBinding backBinding;
    private TimePickerView datePw;
    /**
     * Parallel to choiceExtras and colorAdapterList: index i in each refers to the same pattern.
     * All three instances are handed to the adapter, so changes made here show up after
     * notifyDataSetChanged.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    private List<TemplateExtraColorBean> choiceExtras = new ArrayList<>();

    /**
     * Request code for the pattern chooser, matched in onActivityResult.
     */
    private static final int RC_CHOICE_TEMPLATE = 0x01;
    /**
     * -1 means no unit chosen yet. Submitting is blocked while it is -1, but it is still passed
     * as-is to the chooser and to pattern detail requests.
     */
    private int processUnitId = -1;
    private OptionsPickerView ransePw;
    private String ranchang;
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    /**
     * Full timestamp sent to the presenter, while the text field shows only minute precision.
     */
    private String sendDate;
    private String note;
    /**
     * Rebuilt from scratch on every submit.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private List<SendColorAdapter> colorAdapterList = new ArrayList<>();
    /**
     * Pattern ids already requested, so a pattern returned twice by the chooser is fetched only
     * once.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_ranse_back);
        // Binds the view that addMiddleView just inflated, so the order of these two calls
        // matters.
        backBinding = DataBindingUtil.bind(middleView);

        //标题
        showTitle(getString(R.string.back_ranse));
        // The right title item is the submit button, handled by the tv_title_right case in
        // onClick.
        showTitleRight(getString(R.string.complete));

        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);

        backBinding.flyAddTemplate.setOnClickListener(this);

        // The adapter receives the same list instances held by this activity rather than copies of
        // them.
        adapter = new SendTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates, colorAdapterList, choiceExtras, selectedIds);
        backBinding.rcvRanseTemplate.setAdapter(adapter);
        backBinding.rcvRanseTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // Both fields open pickers through onClick instead of taking typed input.
        backBinding.etSendUnit.setOnClickListener(this);
        backBinding.etSendRanseDate.setOnClickListener(this);

        //获取单位
        sendPresenter.getUnit();

        //初始化日期选择器
        initDatePw();

        backBinding.etClientBackRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                note = s.toString().trim();
                // Shows the characters left out of 100, e.g. 30 typed gives 70. The count uses the
                // untrimmed length, while note keeps the trimmed text.
                backBinding.tvTemplateRemarkCount.setText((100 - s.length()) + "");
            }
        });
    }

    private void initDatePw() {
        // Defaulting to now means the date check on submit passes even if the picker is never
        // opened.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        backBinding.etSendRanseDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));

        // The type array shows year, month, day, hour and minute and hides seconds. The picker
        // runs as a dialog, and the block below docks it full width at the bottom.
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                backBinding.etSendRanseDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .build();

        Dialog mDialog = datePw.getDialog();
        if (mDialog != null) {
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

    private void initRanseUnit(List<String> allRanse) {
        //条件选择器
        ransePw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes both allRanse and processUnits. This works because refreshUnit
                // builds allRanse in the same order as processUnits.
                ranchang = allRanse.get(options1);
                processUnitId = processUnits.get(options1).id;
                backBinding.etSendUnit.setText(ranchang);
            }
        }).setContentTextSize(20)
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
                })
                .build();

        // A single-level list of unit names, so only options1 is meaningful in the select
        // callback.
        ransePw.setPicker(allRanse);
    }

    @Override
    public void refreshUnit(List<ProcessUnitsBean.RowsBean> processUnits) {
        // Kept so a picker index can be mapped back to a unit id. The picker is rebuilt each time
        // units arrive.
        this.processUnits = processUnits;
        List<String> allRanse = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean processUnit : processUnits) {
            allRanse.add(processUnit.name);
        }
        initRanseUnit(allRanse);
    }

    @Override
    public void refreshBackRanse() {
        // The confirm button clears the remark, the unit and every pattern list, including
        // selectedIds, so the same patterns can be added again. sendDate and its field keep their
        // last value.
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .content("数据录入成功")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        note = "";
                        backBinding.flyRemarkTitle.setVisibility(View.GONE);
                        backBinding.etClientBackRemark.setText("");
                        backBinding.flyBackRemark.setVisibility(View.GONE);

                        processUnitId = -1;
                        ranchang = "";
                        backBinding.etSendUnit.setText("");
                        patternInfos.clear();
                        choiceTemplates.clear();
                        choiceExtras.clear();
                        colorAdapterList.clear();
                        selectedIds.clear();
                        // Needed because the lists were cleared in place while the adapter holds
                        // the same instances.
                        adapter.notifyDataSetChanged();
                    }
                }).show();
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean rowsBean) {
        // The remark section appears once a pattern has been added. The listener toggles the
        // remark body and swaps the arrow icon, and it is reattached on every call.
        backBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        backBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(backBinding.flyBackRemark.isShown()) {
                    backBinding.flyBackRemark.setVisibility(View.GONE);
                    backBinding.tvBackRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                }else {
                    backBinding.flyBackRemark.setVisibility(View.VISIBLE);
                    backBinding.tvBackRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });

        // Inserting at index 0 in all three lists keeps their indices aligned. Each later
        // refreshPattern call lands ahead of earlier ones.
        choiceTemplates.add(0, rowsBean);
        TemplateExtraColorBean templateExtraColorBean = new TemplateExtraColorBean();
        templateExtraColorBean.note = rowsBean.ranse_note;
        choiceExtras.add(0, templateExtraColorBean);
        // Each pattern gets its own color adapter built from its colors and sizes. The shared
        // choiceTemplates list is passed in as well.
        SendColorAdapter colorAdapter = new SendColorAdapter(new LinearLayoutHelper(5), rowsBean.colors, rowsBean.sizes, choiceTemplates, rowsBean);
        colorAdapterList.add(0, colorAdapter);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == RC_CHOICE_TEMPLATE) {
                // Ids already in selectedIds are skipped. Each new id is requested one at a time,
                // and its detail comes back through refreshPattern.
                for (Integer patternId : data.getIntegerArrayListExtra("choiceIds")) {
                    if (!selectedIds.contains(patternId)) {
                        selectedIds.add(patternId);
                        // Uses the unit chosen at this moment, which may still be -1.
                        sendPresenter.getPatternDetail(patternId, processUnitId);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a picker that is still on screen while the activity goes away.
        if (datePw != null && datePw.isShowing()) {
            datePw.dismiss();
            datePw = null;
        }
        if (ransePw != null && ransePw.isShowing()) {
            ransePw.dismiss();
            ransePw = null;
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_send_ranse_date:
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            case R.id.et_send_unit:
                if (ransePw != null && !ransePw.isShowing()) {
                    ransePw.show();
                }
                break;
            case R.id.tv_title_right:
                // Checks run in order: unit, then date, then at least one pattern, and only the
                // first failure is shown.
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择染厂单位");
                } else if (StringUtil.isEmpty(sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                } else {
                    // Cleared first so that repeated taps on submit do not accumulate duplicate
                    // entries.
                    patternInfos.clear();
                    int i = 0;
                    for (TemplateBean.RowsBean choiceTemplate : choiceTemplates) {
                        PatternInfosBean patternInfosBean = new PatternInfosBean();
                        patternInfosBean.pattern_id = choiceTemplate.id;
                        patternInfosBean.pattern_desc = choiceTemplate.description;
                        patternInfosBean.pattern_styleno = choiceTemplate.styleno;
                        // The first picture is used as the main one, or null when the pattern has
                        // none.
                        patternInfosBean.pattern_pic_main = choiceTemplate.pics.isEmpty() ? null : choiceTemplate.pics.get(0);
                        // Adapter position i matches choiceTemplates index i because of the
                        // aligned insertions in refreshPattern.
                        patternInfosBean.color_infos = adapter.getColorInfo(i);
                        patternInfosBean.note = adapter.getNote(i);
                        patternInfosBean.packet = adapter.getChoiceExtras().get(i).packet;
                        // The total is the sum of the color amounts, e.g. amounts 3 and 5 give a
                        // total of 8. It starts from the value a freshly created bean holds.
                        for (DispatchColorInfoBean colorInfo : patternInfosBean.color_infos) {
                            patternInfosBean.total_amount += colorInfo.amount;
                        }
                        patternInfos.add(patternInfosBean);
                        i++;
                    }

                    // Checked after building, so an empty choiceTemplates list yields an empty
                    // patternInfos and the submit is refused.
                    if (patternInfos.size() == 0) {
                        CustomToast.showTopWarning("请添加款式信息");
                    } else {
                        // On success the presenter is expected to call back refreshBackRanse.
                        sendPresenter.backRanse(processUnitId, sendDate, patternInfos, note);
                    }
                }
                break;
            case R.id.fly_add_template:
                // Passes the current unit and the adapter's items to the chooser. Its result
                // returns under RC_CHOICE_TEMPLATE.
                ARouter.getInstance().build("/shell/dispatch-back-ranse-template")
                        .withInt("processUnitId", processUnitId)
                        .withObject("choiceTemplates", adapter.getItems())
                        .navigation(SendActivity.this, RC_CHOICE_TEMPLATE);
                break;
        }
    }
}
