/*
 * Collects and submits one dispatch record: the user picks a processing unit, a date and one or
 * more templates, then taps the title's right button to send them through SendPresenter. Units
 * arrive asynchronously through refreshFengpanUnit, which builds the unit picker. Each template
 * chosen on the routed picker screen comes back as an id; the presenter fetches its detail and
 * returns it through refreshPattern. choiceTemplates, colorsAdapterList, choiceColorExtras and
 * selectedIds are handed by reference to SendTemplateAdapter, so they are only changed in place
 * and kept index-aligned. A successful submit ends in refreshBackFengpan, which empties that
 * shared state after the user confirms.
 */
package cn.cynonia.dalmeto.dispatch.back.fengpan;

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
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.databinding.ActFengpanBackBinding;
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

@Route(path = "/shell/fengpan-back")
public class SendActivity extends BaseActivity implements SendContract.View {

    /**
     * Request code for the template picker route, matched again in onActivityResult.
     */
    private static final int RC_CHOICE_TEMPLATE = 0X01;

    private ActFengpanBackBinding backBinding;
    private SendPresenter sendPresenter;
    private SendTemplateAdapter adapter;

    /**
     * The same list instance is read by the adapter and each SendColorAdapter, so it is never
     * reassigned, only mutated.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    /**
     * -1 means no unit is chosen; submit refuses it, but it is still passed to the template screen
     * and to detail requests.
     */
    private int processUnitId = -1;
    /**
     * Replaced wholesale in refreshFengpanUnit; positions line up with the unit picker's option
     * indexes.
     */
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    private OptionsPickerView fengpanPw;
    private String fengpan;
    /**
     * Rebuilt from choiceTemplates on every submit attempt.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private TimePickerView datePw;
    /**
     * Holds the full timestamp string that gets submitted, while the visible field shows only
     * minutes.
     */
    private String sendDate;
    private List<SendColorAdapter> colorsAdapterList = new ArrayList<>();  //每个款式一个颜色适配器
    private List<TemplateExtraColorBean> choiceColorExtras = new ArrayList<>(); //颜色备注
    private String note;
    /**
     * Ids already requested from the presenter, used to drop duplicates from later picker results.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_fengpan_back);
        backBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.back_fengpan));
        showTitleRight(getString(R.string.complete));

        // The presenter calls back into this activity through the SendContract.View methods.
        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);
        backBinding.flyAddTemplate.setOnClickListener(this);
        // The adapter is created over the shared lists before any refreshPattern call can add to
        // them.
        adapter = new SendTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates,colorsAdapterList,choiceColorExtras,selectedIds);
        backBinding.rcvFengpanTemplate.setAdapter(adapter);
        backBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        backBinding.etSendFengpanUnit.setOnClickListener(this);
        backBinding.etSendFengpanDate.setOnClickListener(this);
        // Asynchronous; until refreshFengpanUnit runs, fengpanPw is null and tapping the unit
        // field does nothing.
        sendPresenter.getFengpanUnit();

        // Runs after binding because it writes the default date into the date field.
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
                // The note is kept trimmed, but the counter uses the raw length, e.g. typing 7
                // characters shows 93.
                note = s.toString().trim();
                backBinding.tvTemplateRemarkCount.setText((100-s.length())+"");
            }
        });
    }

    private void initDatePw() {
        // Defaulting to now lets a submit pass the date check without opening the picker.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        backBinding.etSendFengpanDate.setText(TimeUtils.getTimeformat(new Date(),"yyyy-MM-dd HH:mm"));
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                backBinding.etSendFengpanDate.setText(TimeUtils.getTimeformat(date,"yyyy-MM-dd HH:mm"));
            }
        })
        .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
        .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .isDialog(true)//是否显示为对话框样式
                .build();

        // With isDialog(true) the picker has a dialog, which is re-laid out full width and
        // anchored to the bottom.
        Dialog mDialog = datePw.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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

    /**
     * The selected index is applied to both allFengpan and processUnits, so option 2 sets the
     * third name and the third row's id.
     */
    private void initFengpanUnit(List<String> allFengpan) {
        fengpanPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                fengpan = allFengpan.get(options1);
                processUnitId = processUnits.get(options1).id;
                backBinding.etSendFengpanUnit.setText(fengpan);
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
        })
        .build();
        fengpanPw.setPicker(allFengpan);
    }

    /**
     * Builds a name list in the same order as the rows, then makes a new picker on each call.
     */
    @Override
    public void refreshFengpanUnit(List<ProcessUnitsBean.RowsBean> processUnits) {
        this.processUnits = processUnits;
        List<String>  allFengpan = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean p : this.processUnits)
            allFengpan.add(p.name);
        initFengpanUnit(allFengpan);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_send_fengpan_unit:
                // The isShowing guard keeps a second tap from showing the picker again.
                if (fengpanPw != null && !fengpanPw.isShowing()) {
                    fengpanPw.show();
                }
                break;
            case R.id.et_send_fengpan_date:
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            case R.id.fly_add_template:
                // Sends the current unit id and the adapter's current items to the template
                // screen; its result returns under RC_CHOICE_TEMPLATE.
                ARouter.getInstance().build("/shell/dispatch-back-fengpan-template")
                        .withInt("processUnitId",processUnitId)
                        .withObject("choiceTemplates",adapter.getItems())
                        .navigation(this,RC_CHOICE_TEMPLATE);
                break;
            case R.id.tv_title_right:
                //提交
                if (processUnitId == -1){
                    CustomToast.showTopWarning("请选择缝盘单位");
                    return;
                }

                if (StringUtil.isEmpty(sendDate)){
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }
                // Cleared first so repeated taps do not pile up entries from earlier attempts.
                patternInfos.clear();
                for (int i = 0; i < choiceTemplates.size(); i++) {
                    PatternInfosBean patternInfosBean = new PatternInfosBean();
                    TemplateBean.RowsBean rowsBean = choiceTemplates.get(i);
                    patternInfosBean.pattern_id = rowsBean.id;
                    patternInfosBean.pattern_desc = rowsBean.description;
                    patternInfosBean.pattern_styleno = rowsBean.styleno;
                    // The first picture is used as the main picture; a template with an empty
                    // pics list has none.
                    patternInfosBean.pattern_pic_main = rowsBean.pics.isEmpty() ? null : rowsBean.pics.get(0);
                    // Index i is used for both choiceTemplates and the adapter, which relies on
                    // the two lists being aligned.
                    patternInfosBean.color_infos = adapter.getColorInfo(i);
                    patternInfosBean.note = adapter.getNote(i);

                    // Adds every color amount onto the new bean's total, e.g. amounts 3 and 5 give
                    // 8.
                    for (DispatchColorInfoBean c : patternInfosBean.color_infos){
                        patternInfosBean.total_amount += c.amount;
                    }
                    patternInfos.add(patternInfosBean);
                }

                // Checked after the loop because patternInfos has one entry per chosen template,
                // so this means none were added.
                if (patternInfos.size() == 0){
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }
                // On success the presenter answers through refreshBackFengpan.
                sendPresenter.backFengpan(processUnitId,sendDate,patternInfos,note);
                break;
        }
    }

    @Override
    public void refreshBackFengpan() {
        // Nothing is reset until the user presses the positive button.
        new MaterialDialog.Builder(SendActivity.this)
                .positiveText(R.string.ensure)
                .content("数据录入成功")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // sendDate and the date field are left alone, so the next record reuses
                        // the last chosen date.
                        processUnitId = -1;
                        fengpan = "";
                        note = "";
                        backBinding.flyRemarkTitle.setVisibility(View.GONE);
                        backBinding.etClientBackRemark.setText("");
                        backBinding.flyBackRemark.setVisibility(View.GONE);
                        backBinding.etSendFengpanUnit.setText("");
                        patternInfos.clear();
                        // The shared lists are cleared in place so the adapter sees them empty
                        // after notifyDataSetChanged.
                        choiceTemplates.clear();
                        choiceColorExtras.clear();
                        colorsAdapterList.clear();
                        // Clearing selectedIds lets the same templates be picked again for a new
                        // record.
                        selectedIds.clear();
                        adapter.notifyDataSetChanged();
                    }
                }).show();
    }

    /**
     * Called once per fetched template detail; the newest template is shown first.
     */
    @Override
    public void refreshPattern(TemplateBean.RowsBean rowsBean) {
        backBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        // The listener is set again on every call and toggles the remark panel, swapping the arrow
        // icon to match.
        backBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backBinding.flyBackRemark.isShown()){
                    backBinding.flyBackRemark.setVisibility(View.GONE);
                    backBinding.tvBackRemark.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(R.drawable.ic_arrow_down),null);
                }else {
                    backBinding.flyBackRemark.setVisibility(View.VISIBLE);
                    backBinding.tvBackRemark.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(R.drawable.ic_arrow_up),null);
                }
            }
        });

        // choiceTemplates, choiceColorExtras and colorsAdapterList all insert at index 0 so one
        // index refers to the same template in each.
        choiceTemplates.add(0,rowsBean);
        TemplateExtraColorBean extraColorBean = new TemplateExtraColorBean();
        extraColorBean.note = rowsBean.fengpan_note;
        choiceColorExtras.add(0,extraColorBean);

        // When is_jianran is 1 the template's colors are replaced by its wool colors, copying only
        // id and name.
        if (rowsBean.is_jianran == 1){//检染
            List<TemplateColorBean> colorBeans = new ArrayList<>();
            for (WoolColorsBean c: rowsBean.wool_colors){
                TemplateColorBean colorBean = new TemplateColorBean();
                colorBean.id = c.id;
                colorBean.name = c.name;
                colorBeans.add(colorBean);
            }
            rowsBean.colors = colorBeans;
        }

        // Each template gets its own color adapter built from its colors and sizes.
        SendColorAdapter colorAdapter = new SendColorAdapter(new LinearLayoutHelper(5),rowsBean.colors, rowsBean.sizes,choiceTemplates,rowsBean);
        colorsAdapterList.add(0,colorAdapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case RC_CHOICE_TEMPLATE:
                    List<Integer> choiceIds = data.getIntegerArrayListExtra("choiceIds");
                    // An id is recorded before its detail is requested, so a repeat in a later
                    // result is skipped even if the first request has not returned yet.
                    for (Integer id : choiceIds) {
                        if (!selectedIds.contains(id)){
                            selectedIds.add(id);
                            sendPresenter.getPatternDetail(id,processUnitId);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pickers still on screen are dismissed when the activity is destroyed.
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
