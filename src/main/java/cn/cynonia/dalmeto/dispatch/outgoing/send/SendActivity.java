/*
 * Records an outgoing dispatch: the user picks a processing unit and a date, adds templates chosen
 * on another screen, fills in per-template colour amounts and notes, and submits. initView builds
 * the binding and presenter and asks for the unit list; the presenter answers through refreshUnit,
 * refreshPattern and refreshSendOutgoing. Template ids come back in onActivityResult, and each new
 * id is resolved into a template through refreshPattern. choiceTemplates, colorsAdapterList,
 * choiceColorExtras and selectedIds are handed to SendTemplateAdapter once, so they are only
 * changed in place, never reassigned. Submitting builds one PatternInfosBean per template, and a
 * successful send offers printing and then resets the form.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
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

@Route(path = "/shell/outgoing-send")
public class SendActivity extends BaseActivity implements SendContract.View {

    /**
     * Request code for the template chooser; onActivityResult acts on it only when the result is
     * RESULT_OK with data.
     */
    private final static int RC_CHOICE_TEMPLATE = 1;
    private ActOutgoingSendBinding outgoingSendBinding;
    private TimePickerView datePw;
    private OptionsPickerView fengpanPw;
    private SendPresenter sendPresenter;
    /**
     * Shared with SendTemplateAdapter and with each SendColorAdapter, so it must be cleared and
     * filled in place rather than replaced.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    private SendTemplateAdapter adapter;
    /**
     * -1 means no unit has been picked; submit refuses to send while it holds this value, and
     * clearUI puts it back.
     */
    private int processUnitId = -1;
    /**
     * Same order as the names shown in the unit picker, so a picker index also indexes this list.
     */
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    /**
     * Rebuilt from scratch on each submit; it is kept as a field only to reuse the list.
     */
    private List<PatternInfosBean> patternInfos=new ArrayList<>();
    /**
     * Full timestamp sent to the server, while the field on screen shows the same moment only to
     * the minute.
     */
    private String sendDate;
    private String fengpan;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_outgoing_send);
        outgoingSendBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.outgoing_send));
        showTitleRight(getString(R.string.complete));

        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);

        outgoingSendBinding.flyAddTemplate.setOnClickListener(this);
        // Field initializers run before initView, so the three lists declared lower in the class
        // already exist when they are handed to the adapter here.
        adapter = new SendTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates,colorsAdapterList,choiceColorExtras,selectedIds);
        outgoingSendBinding.rcvOutgoingTemplate.setAdapter(adapter);
        outgoingSendBinding.rcvOutgoingTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        outgoingSendBinding.etSendOutgoingUnit.setOnClickListener(this);
        outgoingSendBinding.etSendOutgoingDate.setOnClickListener(this);

        // The picker for units is built only after the presenter returns the list, so until then
        // tapping the unit field does nothing.
        sendPresenter.getUnit();

        initDatePw();
    }

    /**
     * Seeds the date with the current time so a fresh form already passes the date check on
     * submit, then builds the picker as a bottom dialog.
     */
    private void initDatePw() {
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        outgoingSendBinding.etSendOutgoingDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                outgoingSendBinding.etSendOutgoingDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).isDialog(true).build();
        Dialog mDialog = datePw.getDialog();
        if (mDialog != null) {
            // Full-width container anchored at the bottom so the dialog slides up like a bottom
            // sheet.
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

    /**
     * Called once per unit list from refreshUnit; each call replaces the previous picker.
     */
    private void initOutgoingUnit(final List<String> allOutgoing) {
        fengpanPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes both lists, because allOutgoing was built from processUnits in
                // the same order; for example, picking the third name stores the third unit's id.
                fengpan = allOutgoing.get(options1);
                processUnitId = processUnits.get(options1).id;
                outgoingSendBinding.etSendOutgoingUnit.setText(fengpan);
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
                .setBackgroundId(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        fengpanPw.setPicker(allOutgoing);
    }

    @Override
    public void refreshUnit(List<ProcessUnitsBean.RowsBean> beanList) {
        // Replaced by reference before the picker is built, so the picker's select callback reads
        // this new list.
        processUnits = beanList;
        List<String> allOutgoing = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean bean : beanList) {
            allOutgoing.add(bean.name);
        }
        initOutgoingUnit(allOutgoing);

    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // The base class still handles its own clicks before the cases below.
        super.onClick(v);
        switch (v.getId()) {
            // The title-bar "complete" button: it checks the unit, then the date, then that at
            // least one template was added, and stops with a warning at the first failure.
            case R.id.tv_title_right:
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择后整单位");
                    return;
                } else if (StringUtil.isEmpty(sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }
                patternInfos.clear();
                // Index i matches the adapter's rows because refreshPattern inserts into
                // choiceTemplates, choiceColorExtras and colorsAdapterList at the same position.
                for (int i = 0; i < choiceTemplates.size(); i++) {
                    TemplateBean.RowsBean bean = choiceTemplates.get(i);
                    //patternInfo数组
                    PatternInfosBean patternInfo = new PatternInfosBean();
                    patternInfo.pattern_id = bean.id;
                    patternInfo.pattern_desc = bean.description;
                    patternInfo.pattern_styleno = bean.styleno;
                    // A template without pictures sends an empty main picture.
                    patternInfo.pattern_pic_main = bean.pics.isEmpty() ? "" : bean.pics.get(0);
                    // The entered amounts and note for row i come from the adapter, not from the
                    // template bean.
                    List<DispatchColorInfoBean> colorInfos = adapter.getColorInfo(i);
                    patternInfo.color_infos = colorInfos;
                    patternInfo.note = adapter.getNote(i);
                    // Adds up the amounts of every colour row onto the new bean's total; for
                    // example, rows of 3 and 5 give a total of 8.
                    for (DispatchColorInfoBean colorInfo:colorInfos
                    ) {
                        patternInfo.total_amount += colorInfo.amount ;
                    }

                    patternInfos.add(patternInfo);
                }
                // Empty only when no template was added, since each template gives one entry.
                if (patternInfos.size()==0){
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }
                sendPresenter.sendOutgoing(processUnitId,sendDate,patternInfos);
                break;
            case R.id.et_send_outgoing_unit:
                // The null check covers the time before the unit list arrives; the isShowing check
                // stops a second show.
                if (fengpanPw != null && !fengpanPw.isShowing()) {
                    fengpanPw.show();
                }
                break;
            case R.id.et_send_outgoing_date:
                //选择日期
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            case R.id.fly_add_template:
                // The current choices are passed so the chooser screen knows what is already
                // selected, and the result comes back under RC_CHOICE_TEMPLATE.
                ARouter.getInstance().build("/shell/dispatch-send-outgoing-template")
                        .withObject("choiceTemplates",adapter.getItems())
                        .navigation(this,RC_CHOICE_TEMPLATE);
                break;
        }
    }

    /**
     * Called by the presenter after a successful send; both buttons reset the form, and the
     * positive one first opens the print screen with the returned bean.
     */
    @Override
    public void refreshSendOutgoing(final DispatchPatternBean zhipianBean) {
        new MaterialDialog.Builder(SendActivity.this)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .content("数据录入成功，是否打印")
                .canceledOnTouchOutside(false)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ARouter.getInstance().build("/shell/outgoing-send-print")
                                .withObject("bean", zhipianBean).navigation();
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
     * Empties the shared lists in place so the adapters that hold them see the reset, then
     * redraws. The date and its text are left as they were.
     */
    private void clearUI() {
        processUnitId = -1;
        patternInfos.clear();
        choiceTemplates.clear();
        choiceColorExtras.clear();
        colorsAdapterList.clear();
        selectedIds.clear();
        adapter.notifyDataSetChanged();
        outgoingSendBinding.etSendOutgoingUnit.setText("");
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean bean) {
        // New templates go on top, and the extra-note bean and colour adapter below are inserted
        // at the same index to keep the three lists aligned.
        choiceTemplates.add(0,bean);

        TemplateExtraColorBean extraColorBean=new TemplateExtraColorBean();
        extraColorBean.note=bean.houzheng_note;
        choiceColorExtras.add(0,extraColorBean);

        // Each template gets its own colour adapter built from its colours and sizes, which the
        // template adapter reads back through getColorInfo.
        SendColorAdapter colorAdapter=new SendColorAdapter(new LinearLayoutHelper(5),bean.colors,bean.sizes,choiceTemplates,bean);
        colorsAdapterList.add(0,colorAdapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * Held by SendTemplateAdapter from initView onward, like choiceTemplates.
     */
    private List<SendColorAdapter> colorsAdapterList=new ArrayList<>();
    private List<TemplateExtraColorBean> choiceColorExtras=new ArrayList<>();
    /**
     * Ids already requested; it keeps a template that is chosen again from being fetched and added
     * twice.
     */
    private List<Integer> selectedIds=new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&data!=null){
            switch (requestCode) {
                case RC_CHOICE_TEMPLATE:
                    ArrayList<Integer> choiceIds=data.getIntegerArrayListExtra("choiceIds");
                    for (int choiceId :choiceIds
                    ) {
                        if (!selectedIds.contains(choiceId)){
                            selectedIds.add(choiceId);
                            //查询版单详情
                            sendPresenter.getPatternDetail(choiceId,processUnitId);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a picker that is still showing is dismissed and dropped.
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
