/*
 * Builds a form for sending finished styles out to a post-processing unit: the user picks a unit
 * from a wheel picker, a send time from a date picker, adds style templates from another screen,
 * types an optional remark, then taps the title-bar action to submit. SendPresenter loads the unit
 * list and each template's detail and reports back through refreshUnit, refreshPattern and
 * refreshBackOutgoing. Chosen templates are kept in parallel lists (templates, color extras, color
 * adapters, ids) shared with SendTemplateAdapter, whose per-row color amounts and notes are read
 * back at submit time. A success dialog then resets the form.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng;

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
import cn.cynonia.dalmeto.databinding.ActOutgoingSendBinding;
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
 * Reached through ARouter by this path; the activity is the View side of SendContract and only
 * renders what SendPresenter delivers.
 */
@Route(path = "/shell/outgoing-back")
public class SendActivity extends BaseActivity implements SendContract.View {

    /**
     * Bound to the middle view added in initView, so every field access below depends on initView
     * having run first.
     */
    private ActOutgoingSendBinding outgoingSendBinding;
    private SendPresenter sendPresenter;
    private SendTemplateAdapter adapter;                                //派工单列表适配器

    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();//用户选择的派工单列表
    /**
     * -1 is the "no unit chosen" sentinel checked before submit and restored after a successful
     * send.
     */
    private int processUnitId = -1;                                     //工序单位id
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();  //获取所有后整理单位列表
    private List<PatternInfosBean> patternInfos = new ArrayList<>();           //提交的派工单列表
    /**
     * Built once in initDatePw; it writes sendDate and the date field text on confirm.
     */
    private TimePickerView datePw;
    /**
     * Stays null until refreshUnit delivers the unit list, so tapping the unit field does nothing
     * before then.
     */
    private OptionsPickerView outgoingPw;
    private String outgoingUnit;
    /**
     * Held apart from the displayed text, which drops seconds; this string is what gets submitted.
     */
    private String sendDate;
    /**
     * Trimmed remark text, updated on every edit; it is null if the remark field is never touched.
     */
    private String note;


    private List<SendColorAdapter> colorsAdapterList = new ArrayList<>();       //单个派工单适配器列表
    private List<TemplateExtraColorBean> choiceColorExtras = new ArrayList<>(); //补充数据(派工单颜色备注)
    private List<Integer> selectedIds=new ArrayList<>();//所有被选中的派工单id
    private static final int RC_CHOICE_TEMPLATE = 1;    //选择款式页面requestCode

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        // The layout must be added before binding, because DataBindingUtil.bind works on
        // middleView.
        addMiddleView(R.layout.act_outgoing_send);
        outgoingSendBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.back_outgoing));
        showTitleRight(getString(R.string.complete));

        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);
        outgoingSendBinding.flyAddTemplate.setOnClickListener(this);

        // The four lists are passed in by reference, so changes made here (adds, clears) become
        // visible to the adapter after notifyDataSetChanged.
        adapter = new SendTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates, colorsAdapterList, choiceColorExtras,selectedIds);
        outgoingSendBinding.rcvOutgoingTemplate.setAdapter(adapter);
        outgoingSendBinding.rcvOutgoingTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        outgoingSendBinding.etSendOutgoingUnit.setOnClickListener(this);
        outgoingSendBinding.etSendOutgoingDate.setOnClickListener(this);
        // The unit list is fetched right away; the unit picker only exists after the reply reaches
        // refreshUnit.
        sendPresenter.getUnit();
        initDatePw();

        outgoingSendBinding.etBackRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                note = s.toString().trim();
                // Shows the characters left out of 100 using the untrimmed length, e.g. 30 typed
                // characters display 70, while note keeps the trimmed text.
                outgoingSendBinding.tvTemplateRemarkCount.setText(100 - s.length() + "");
            }
        });
    }

    private void initDatePw() {
        // Sets a default send time of now, so a date is present even if the picker is never
        // opened.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        outgoingSendBinding.etSendOutgoingDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        //自定义底部布局
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                outgoingSendBinding.etSendOutgoingDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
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

        Dialog mDialog = datePw.getDialog();
        if (mDialog != null) {
            // Stretches the dialog content to full width at the bottom edge, so the picker reads
            // as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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

    private void initOutgoingUnit(final List<String> allOutgoing) {
        //条件选择器初始化,无标题
        outgoingPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both lists; they line up because refreshUnit builds the name
                // list from the same rows, in the same order, that it stores in processUnits.
                outgoingUnit = allOutgoing.get(options1);
                processUnitId = processUnits.get(options1).id;
                outgoingSendBinding.etSendOutgoingUnit.setText(outgoingUnit);
            }

        })
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.gray)) //标题背景:
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.LTGRAY)//设置文字颜色
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() { //滚轮选择事件
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                    }
                })
                .build();

        // Only one level of data is set, so only options1 carries meaning in the select callback.
        outgoingPw.setPicker(allOutgoing);//添加数据源,也可以单独添加options1,options2,options3数据
    }


    @Override
    public void refreshUnit(List<ProcessUnitsBean.RowsBean> rows) {
        // Must be stored before the picker is built, since the picker callback reads processUnits
        // by index.
        this.processUnits = rows;
        List<String> units = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean item : rows) {
            units.add(item.name);
        }
        initOutgoingUnit(units);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.et_send_outgoing_unit:
                // The isShowing checks stop a second show call while a picker is already open,
                // e.g. on a quick double tap.
                if (outgoingPw != null && !outgoingPw.isShowing()) {
                    outgoingPw.show();
                }
                break;
            case R.id.et_send_outgoing_date:
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            case R.id.tv_title_right:
                // Checks run in this order: unit, then date, then whether any style was added, and
                // the first failure shows a warning and stops the submit.
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择后整单位");
                    return;
                }
                if (StringUtil.isEmpty(sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }
                // Rebuilt from scratch on each tap, so resubmitting after an edit never carries
                // stale entries.
                patternInfos.clear();
                int i = 0;
                for (TemplateBean.RowsBean template : choiceTemplates) {
                    PatternInfosBean bean = new PatternInfosBean();
                    bean.pattern_id = template.id;
                    bean.pattern_desc = template.description;
                    bean.pattern_styleno = template.styleno;
                    // Only the first picture is sent; a template with an empty pics list has none.
                    bean.pattern_pic_main = template.pics.isEmpty() ? null : template.pics.get(0);
                    // i is the template's position in choiceTemplates and is used to fetch that
                    // row's colors and note from the adapter.
                    bean.color_infos = adapter.getColorInfo(i);
                    bean.note = adapter.getNote(i);
                    // Adds each color's amount onto the bean's total, e.g. colors of 10 and 15 add
                    // 25.
                    for (DispatchColorInfoBean info : bean.color_infos) {
                        bean.total_amount += info.amount;
                    }
                    patternInfos.add(bean);
                    i++;
                }
                if (patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }
                // The result comes back asynchronously through refreshBackOutgoing.
                sendPresenter.backOutgoing(processUnitId, sendDate, patternInfos, note);
                break;
            case R.id.fly_add_template:
                //发起跳转
                ARouter.getInstance()
                        .build("/shell/dispatch-back-outgoing-template")
                        .withInt("processUnitId", processUnitId)
                        .withObject("choiceTemplates", adapter.getItems())
                        .navigation(this, RC_CHOICE_TEMPLATE);
                break;
        }
    }


    @Override
    public void refreshBackOutgoing() {
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .content("数据录入成功")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Clearing the text below would also reset note through the text watcher;
                        // setting it here first makes the reset explicit.
                        note = "";
                        //清空备注
                        outgoingSendBinding.flyRemarkTitle.setVisibility(View.GONE);
                        outgoingSendBinding.etBackRemark.setText("");
                        outgoingSendBinding.flyBackRemark.setVisibility(View.GONE);
                        //清空页面数据
                        processUnitId = -1;
                        patternInfos.clear();
                        choiceTemplates.clear();
                        choiceColorExtras.clear();
                        colorsAdapterList.clear();
                        selectedIds.clear();
                        // All parallel lists are emptied together before the refresh, so the
                        // adapter never sees them with different lengths.
                        adapter.notifyDataSetChanged();
                        outgoingSendBinding.etSendOutgoingUnit.setText("");
                    }
                })
                .show();
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean pattern) {
        // The remark section only shows once at least one style exists; each call sets a new
        // toggle listener in place of the old one.
        outgoingSendBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        outgoingSendBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the remark body and flips the arrow icon to match: down when collapsed,
                // up when expanded.
                if(outgoingSendBinding.flyBackRemark.isShown()){
                    outgoingSendBinding.flyBackRemark.setVisibility(View.GONE);
                    outgoingSendBinding.tvBackRemark.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.ic_arrow_down),null);
                }else{
                    outgoingSendBinding.flyBackRemark.setVisibility(View.VISIBLE);
                    outgoingSendBinding.tvBackRemark.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.ic_arrow_up),null);
                }

            }
        });
        // Each new style goes in at index 0 of every parallel list, keeping the lists aligned by
        // position with the newest style shown first.
        choiceTemplates.add(0, pattern);
        TemplateExtraColorBean bean = new TemplateExtraColorBean();
        bean.note = pattern.houzheng_note;
        choiceColorExtras.add(0, bean);
        // Each style gets its own color adapter, built from that pattern's colors and sizes.
        SendColorAdapter colorAdapter = new SendColorAdapter(new LinearLayoutHelper(5), pattern.colors, pattern.sizes, choiceTemplates, pattern);
        colorsAdapterList.add(0, colorAdapter);
        adapter.notifyDataSetChanged();
    }

    //选择款式
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted, non-empty results from the style chooser are handled; cancels and other
        // request codes are ignored.
        if (Activity.RESULT_OK == resultCode && data != null && requestCode == RC_CHOICE_TEMPLATE) {
            for (Integer id : data.getIntegerArrayListExtra("choiceIds")) {
                // An id already in selectedIds is skipped, so a style picked again is not fetched
                // or added twice; each new id leads to one refreshPattern call.
                if(!selectedIds.contains(id)){
                    selectedIds.add(id);
                    sendPresenter.getPatternDetail(id, processUnitId);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any picker dialog that is still open, so it does not outlive the destroyed
        // window.
        if (datePw != null && datePw.isShowing()) {
            datePw.dismiss();
            datePw = null;
        }
        if (outgoingPw != null && outgoingPw.isShowing()) {
            outgoingPw.dismiss();
            outgoingPw = null;
        }
    }
}
