/*
 * Collects a processing unit, a send date and a list of chosen patterns with their colour data,
 * then submits them as one dye dispatch order through SendPresenter. initView binds the layout,
 * builds the template adapter and asks the presenter for units, which come back in refreshUnit to
 * build the unit picker. Adding templates opens a chooser screen for a result, each new id is
 * looked up through the presenter, and refreshPattern puts the answer at the top of the list. The
 * title-right click checks the form, builds one PatternInfosBean per template and calls sendRanse,
 * and refreshSendRanse then offers printing and resets the form. choiceTemplates, choiceExtras,
 * colorAdapterList and selectedIds are passed to the adapter's constructor and are only ever
 * changed in place, then the adapter is notified.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.cynonia.dalmeto.databinding.ActRanseSendBinding;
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
 * 染色单派单界面
 */
@Route(path = "/shell/ranse-send")
public class SendActivity extends BaseActivity implements SendContract.View {

    /**
     * Bound to middleView in initView after the layout is added, so it is null before initView
     * runs.
     */
    private ActRanseSendBinding ranseSendBinding;

    private SendPresenter sendPresenter;

    private TimePickerView datePw;
    private OptionsPickerView ransePw;

    /**
     * This list, choiceExtras and colorAdapterList are kept in step: refreshPattern inserts into
     * all three at index 0, so position i in each describes the same pattern.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    private List<TemplateExtraColorBean> choiceExtras = new ArrayList<>();
    private String ranchang;
    /**
     * -1 means no unit has been picked; submit refuses to run with it, and clearUI sets it back.
     */
    private int processUnitId = -1;
    /**
     * Holds the full year-to-second string that is sent to the presenter, while the date field
     * shows only up to minutes.
     */
    private String sendDate;

    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    /**
     * Rebuilt from scratch on every submit, so it never carries rows over from an earlier attempt.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    private List<SendColorAdapter> colorAdapterList = new ArrayList<>();

    /**
     * Ids already requested from the template chooser, used to skip repeats; ids are appended, so
     * their order does not follow the template rows.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * Request code matched in onActivityResult to recognise the template chooser's result.
     */
    private static final int RC_CHOICE_TEMPLATE = 1;

    @Override
    public void initView(@Nullable Bundle bundle) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_ranse_send);
        ranseSendBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.send_coloring));
        showTitleRight(getString(R.string.complete));
        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);

        ranseSendBinding.flyAddTemplate.setOnClickListener(this);
        // The adapter field is declared further down but must be set here, before any click or
        // presenter callback uses it.
        adapter = new SendTemplateAdapter(
                new LinearLayoutHelper(5), choiceTemplates, colorAdapterList, choiceExtras, selectedIds);
        ranseSendBinding.rcvRanseTemplate.setAdapter(adapter);
        ranseSendBinding.rcvRanseTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        ranseSendBinding.etSendUnit.setOnClickListener(this);
        ranseSendBinding.etSendRanseDate.setOnClickListener(this);
        // The answer arrives in refreshUnit; until then ransePw is null and tapping the unit field
        // does nothing.
        sendPresenter.getUnit();
        // Called last so the date defaults to now, which lets submit pass the date check without
        // the user opening the picker.
        initDatePw();
    }

    private void initDatePw() {
        // Default value so that sendDate is never empty at startup.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        ranseSendBinding.etSendRanseDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                ranseSendBinding.etSendRanseDate.setText(TimeUtils.getTimeformat(
                        date, "yyyy-MM-dd HH:mm"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .build();
        // In dialog mode the picker gets zero side margins and bottom gravity, so it spans the
        // full width at the bottom of the screen.
        Dialog mDialog = datePw.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            datePw.getDialogContainerLayout().setLayoutParams(params);

            // The window can be null, so the slide animation and gravity are only set when it
            // exists.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private void initZhiji(List<String> allRanse) {
        ransePw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both allRanse and processUnits; this holds because refreshUnit
                // builds allRanse from processUnits in the same order, so picking the third name
                // gives processUnits.get(2).id.
                ranchang = allRanse.get(options1);
                processUnitId = processUnits.get(options1).id;
                ranseSendBinding.etSendUnit.setText(ranchang);
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)  //设置默认选中项
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.gray))
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.LTGRAY) //设置选中项文字颜色
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false)
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        // Only one level of options is given, so options2 and options3 in the listener are not
        // used.
        ransePw.setPicker(allRanse);//添加数据
    }

    @Override
    public void refreshUnit(List<ProcessUnitsBean.RowsBean> processUnits) {
        // Replaces the list and rebuilds the picker, so a later call discards the previous unit
        // options.
        this.processUnits = processUnits;
        List<String> list = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean rowsBean : processUnits) {
            list.add(rowsBean.name);
        }
        // Builds a new picker on every refresh; the old one is simply replaced.
        initZhiji(list);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Checks run in order: unit first, then date, then whether any pattern rows exist,
                // and each failure shows a warning and stops.
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择染厂单位");
                    return;
                }
                if (StringUtil.isEmpty(sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }
                patternInfos.clear();
                // index walks choiceTemplates in display order and reads the adapter's colour
                // info, note and extras at the same position.
                int index = 0;
                for (TemplateBean.RowsBean rowsBean : choiceTemplates) {
                    PatternInfosBean patternInfosBean = new PatternInfosBean();
                    patternInfosBean.pattern_id = rowsBean.id;
                    patternInfosBean.pattern_desc = rowsBean.description;
                    patternInfosBean.pattern_styleno = rowsBean.styleno;
                    // Uses the first picture as the main image, or null when the pattern has no
                    // pictures.
                    patternInfosBean.pattern_pic_main = rowsBean.pics.isEmpty() ? null : rowsBean.pics.get(0);
                    patternInfosBean.color_infos = adapter.getColorInfo(index);
                    patternInfosBean.note = adapter.getNote(index);
                    patternInfosBean.packet = adapter.getChoiceExtras().get(index).packet;
                    // Adds every colour's amount to total_amount; for example amounts of 10, 20
                    // and 5 add 35.
                    for (DispatchColorInfoBean dispatchColor : patternInfosBean.color_infos) {
                        patternInfosBean.total_amount += dispatchColor.amount;
                    }
                    patternInfos.add(patternInfosBean);
                    index++;
                }

                // Checked after the loop, so an order with no templates ends here and nothing is
                // sent.
                if (patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }

                sendPresenter.sendRanse(processUnitId, sendDate, patternInfos);

                break;
            case R.id.fly_add_template:
                ARouter.getInstance().build("/shell/dispatch-send-ranse-template")
                        .withObject("choiceTemplates", adapter.getItems())
                        .navigation(this, RC_CHOICE_TEMPLATE);
                break;
            case R.id.et_send_unit:
                // Guards against a tap before units have loaded and against opening the picker
                // twice.
                if (ransePw != null && !ransePw.isShowing()) {
                    ransePw.show();
                }
                break;
            case R.id.et_send_ranse_date:
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshSendRanse(DispatchPatternBean zhipianBean) {
        // Tapping outside cannot close the dialog, so the user must choose, and both buttons end
        // in clearUI.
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
                        // The print screen gets the returned dispatch bean directly, then the form
                        // is cleared.
                        ARouter.getInstance().build("/shell/ranse-send-print")
                                .withObject("bean", zhipianBean)
                                .navigation();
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
     * Resets the unit and all pattern lists, but leaves sendDate and the date field unchanged, so
     * the next order keeps the last date.
     */
    private void clearUI() {
        ranchang = "";
        processUnitId = -1;
        patternInfos.clear();
        choiceExtras.clear();
        colorAdapterList.clear();
        choiceTemplates.clear();
        // Clearing the ids lets the same templates be chosen again for the next order.
        selectedIds.clear();
        adapter.notifyDataSetChanged();
        ranseSendBinding.etSendUnit.setText("");
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean pattern) {
        // New patterns go to the top, and the matching extras and colour adapter are put at index
        // 0 as well so positions stay aligned.
        choiceTemplates.add(0, pattern);
        TemplateExtraColorBean colorBean = new TemplateExtraColorBean();
        // The note for the row starts from the pattern's own dye note.
        colorBean.note = pattern.ranse_note;
        choiceExtras.add(0, colorBean);
        SendColorAdapter colorAdapter = new SendColorAdapter(
                new LinearLayoutHelper(5),
                pattern.colors,
                pattern.sizes,
                choiceTemplates,
                pattern);
        colorAdapterList.add(0, colorAdapter);
        adapter.notifyDataSetChanged();
    }

    private SendTemplateAdapter adapter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or a missing intent changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == RC_CHOICE_TEMPLATE) {
            for (Integer id : data.getIntegerArrayListExtra("choiceIds")) {
                // Ids already chosen are skipped; each new one is looked up with the current
                // processUnitId, which is -1 if no unit has been picked yet.
                if (!selectedIds.contains(id)) {
                    selectedIds.add(id);
                    sendPresenter.getPatternDetail(id, processUnitId);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pickers are dismissed only if they are showing, and only then set to null.
        super.onDestroy();
        if (datePw != null && datePw.isShowing()) {
            datePw.dismiss();
            datePw = null;
        }
        if (ransePw != null && ransePw.isShowing()) {
            ransePw.dismiss();
            ransePw = null;
        }
    }
}
