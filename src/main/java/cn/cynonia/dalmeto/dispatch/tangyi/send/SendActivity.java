/*
 * Collects one tangyi dispatch record and submits it through SendPresenter, acting as the View
 * half of SendContract. On start it asks the presenter for the processing units, which come back
 * through refreshUnit and fill a picker, while the date defaults to now and can be changed with a
 * time picker. Adding styles opens another screen for a result. Each returned id not seen before
 * triggers a detail request, whose answer arrives in refreshPattern and is prepended to three
 * parallel lists shared with SendTemplateAdapter. The title-bar action validates the choices,
 * builds one PatternInfosBean per chosen style and sends them, after which refreshSendTangyi
 * offers printing or resets the form.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send;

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
import android.widget.RadioGroup;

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
import cn.cynonia.dalmeto.databinding.ActTangyiSendBinding;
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
 * Opened through ARouter by this path; the style-choice screen and the print screen are reached
 * the same way below.
 */
@Route(path = "/shell/tangyi-send")
public class SendActivity extends BaseActivity implements SendContract.View {

    private ActTangyiSendBinding tangyiSendBinding;
    private SendPresenter sendPresenter;

    private SendTemplateAdapter adapter;
    /**
     * Chosen styles, newest first. Index i here matches index i in choiceExtras and
     * colorAdapterList, because refreshPattern inserts into all three at position 0 together.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();//选中的款式
    private List<TemplateExtraColorBean> choiceExtras = new ArrayList<>();
    private String sendDate;
    /**
     * -1 means no unit has been picked; submit refuses to send while it holds -1, and the negative
     * branch of the print dialog restores it.
     */
    private int processUnitId = -1;//烫衣师傅ID
    /**
     * Kept in the same order as the names in tangyiPw, so a picker index can be used directly on
     * this list.
     */
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();

    /**
     * Rebuilt from scratch on every submit tap.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    /**
     * Written only by the adapter's total-price callback and sent to the presenter as it stands.
     */
    private String mTotalPrice;//总价
    private String note;//备注

    private TimePickerView datePw;

    private String tangyiUnit;//选中的烫衣单位名称
    private OptionsPickerView tangyiPw;
    /**
     * 0 for no and 1 for yes, set by the radio group below.
     */
    private int fantang = 0;//是否返烫

    private final static int RC_CHOICE_TEMPLATE = 1;
    private List<SendColorAdapter> colorAdapterList = new ArrayList<>();
    /**
     * Ids whose details were already requested. The list is also handed to the adapter, and it is
     * cleared on reset so the same styles can be added again.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        // The layout is added into the base activity's middle view and then bound, so the binding
        // fields are usable only after these two steps.
        addMiddleView(R.layout.act_tangyi_send);
        tangyiSendBinding = DataBindingUtil.bind(middleView);


        showTitle(getString(R.string.tangyi_count));

        showTitleRight(getString(R.string.complete));

        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);

        tangyiSendBinding.flyAddTemplate.setOnClickListener(this);
        // The adapter receives this activity's own list objects, so later add and clear calls on
        // them, followed by notifyDataSetChanged, are what refresh the list.
        adapter = new SendTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates, colorAdapterList, choiceExtras, selectedIds);
        tangyiSendBinding.rcvTangyiTemplate.setAdapter(adapter);

        // Each time the adapter recalculates the total, the string is stored for submission and
        // shown after the fixed prefix.
        adapter.setTotalPriceDataChangeListener(new SendTemplateAdapter.DataChangeListener() {
            @Override
            public void changeData(String s) {
                mTotalPrice = s;
                tangyiSendBinding.tvTangyiTemplateTotalPrice.setText("合计 ¥" + mTotalPrice);
            }
        });

        // The group starts on "no", matching fantang's initial 0.
        tangyiSendBinding.rbFantangNo.setChecked(true);
        tangyiSendBinding.rgFantang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_fantang_no:
                        fantang = 0;
                        tangyiSendBinding.rbFantangYes.setChecked(false);
                        break;
                    case R.id.rb_fantang_yes:
                        fantang = 1;
                        tangyiSendBinding.rbFantangNo.setChecked(false);
                        break;
                }
            }
        });

        tangyiSendBinding.rcvTangyiTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        tangyiSendBinding.etSendUnit.setOnClickListener(this);
        tangyiSendBinding.etSendDate.setOnClickListener(this);

        // The answer arrives later in refreshUnit; until then tangyiPw stays null and the unit
        // field does nothing when tapped.
        sendPresenter.getUnit();

        initDatePw();

        tangyiSendBinding.etTangyiRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                note = s.toString().trim();
                // The counter shows 100 minus the raw length, so 30 typed characters show 70. note
                // keeps the trimmed text, so trailing spaces count here but are not sent.
                tangyiSendBinding.tvTemplateRemarkCount.setText(100 - s.length() + "");
            }
        });
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fly_add_template://款式添加
                // The current items go along so the choice screen can see what is already chosen;
                // the answer comes back in onActivityResult under RC_CHOICE_TEMPLATE.
                ARouter.getInstance().build("/shell/dispatch-send-tangyi-template")
                        .withObject("choiceTemplates", adapter.getItems())
                        .navigation(this, RC_CHOICE_TEMPLATE);
                break;
            case R.id.et_send_unit://烫衣单位
                // tangyiPw stays null until refreshUnit has delivered the unit list, so taps
                // before that do nothing.
                if (tangyiPw != null && !tangyiPw.isShowing()) {
                    tangyiPw.show();
                }

                break;
            case R.id.et_send_date://烫衣日期
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            case R.id.tv_title_right://发送烫衣数据
                // Unit, return flag and date are checked before any pattern data is built, and the
                // first failing check shows its warning and stops the submit.
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择烫衣师傅");
                    return;
                }
                if (fantang == -1) {
                    CustomToast.showTopWarning("请选择是否返烫");
                    return;
                }
                if (StringUtil.isEmpty(sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }
                // Cleared first, because a previous tap that failed on the empty check, or a
                // successful send, may have left entries here.
                patternInfos.clear();
                for (int i = 0, n = choiceTemplates.size(); i < n; i++) {
                    TemplateBean.RowsBean bean = choiceTemplates.get(i);
                    PatternInfosBean patternInfo = new PatternInfosBean();
                    patternInfo.pattern_id = bean.id;
                    patternInfo.pattern_desc = bean.description;
                    patternInfo.pattern_styleno = bean.styleno;
                    // The first picture becomes the main picture of the submitted pattern; a
                    // template without pictures sends an empty one.
                    patternInfo.pattern_pic_main = bean.pics.isEmpty() ? "" : bean.pics.get(0);
                    // Color rows and price extras are read from the adapter by the same index i,
                    // which relies on the three parallel lists staying aligned.
                    patternInfo.color_infos = adapter.getColorInfo(i);
                    patternInfo.price = adapter.getChoiceExtras().get(i).price;
                    // Adds each color's amount onto total_amount, so colors with 3 and 5 pieces
                    // add 8.
                    for (DispatchColorInfoBean colorInfo : patternInfo.color_infos) {
                        patternInfo.total_amount += colorInfo.amount;
                    }
                    patternInfo.total_price = adapter.getChoiceExtras().get(i).template_price;
                    patternInfos.add(patternInfo);
                }

                // Checked after the loop, so an empty style list is reported only once the unit,
                // return-flag and date checks have passed.
                if (patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }

                sendPresenter.sendTangyi(processUnitId, fantang, sendDate, patternInfos, mTotalPrice, note);
                break;
        }
    }

    private void initDatePw() {
        // sendDate holds the full date-time string sent to the presenter, while the field shows
        // time only down to minutes. Both are set from the same Date, here and in the select
        // callback.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        tangyiSendBinding.etSendDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));

        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                tangyiSendBinding.etSendDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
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

        // The dialog exists in dialog mode. Its container is made full width and placed at the
        // bottom, and its window slides in from the bottom.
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

    /**
     * Builds the single-column unit picker from names listed in processUnits order.
     */
    private void initTangyiUnit(final List<String> allTangyi) {
        tangyiPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both allTangyi and processUnits, which line up because
                // refreshUnit builds the names in list order.
                tangyiUnit = allTangyi.get(options1);
                processUnitId = processUnits.get(options1).id;

                tangyiSendBinding.etSendUnit.setText(tangyiUnit);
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

        tangyiPw.setPicker(allTangyi);
    }

    @Override
    public void refreshUnit(List<ProcessUnitsBean.RowsBean> rows) {
        // Replaces the list rather than copying it, and builds a fresh picker on every call, so
        // any earlier picker is dropped.
        processUnits = rows;
        List<String> tangyis = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean bean : rows) {
            tangyis.add(bean.name);
        }
        initTangyiUnit(tangyis);
    }


    @Override
    public void refreshPattern(TemplateBean.RowsBean rowsBean) {
        // The total and the remark header appear once the first style detail arrives; the reset
        // path hides them again.
        tangyiSendBinding.tvTangyiTemplateTotalPrice.setVisibility(View.VISIBLE);
        tangyiSendBinding.flyRemarkTitle.setVisibility(View.VISIBLE);

        // Set again on every call, each time replacing the previous listener. It toggles the
        // remark panel and swaps the arrow icon to match.
        tangyiSendBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tangyiSendBinding.flyTangyiRemark.isShown()) {
                    tangyiSendBinding.flyTangyiRemark.setVisibility(View.GONE);
                    tangyiSendBinding.tvTangyiRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    tangyiSendBinding.flyTangyiRemark.setVisibility(View.VISIBLE);
                    tangyiSendBinding.tvTangyiRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });

        // All three parallel lists get the new entry at index 0 so their indexes stay aligned, and
        // the style's last tangyi price seeds its extra price.
        choiceTemplates.add(0, rowsBean);
        TemplateExtraColorBean extraColor = new TemplateExtraColorBean();
        extraColor.price = rowsBean.last_tangyi_price;
        choiceExtras.add(0, extraColor);
        // The color adapter takes the fantang value at the moment this detail arrives; changing
        // the radio afterwards does not reach adapters already built.
        SendColorAdapter colorAdapter = new SendColorAdapter(new LinearLayoutHelper(5),
                rowsBean.colors, rowsBean.sizes, choiceTemplates, rowsBean, fantang == 1);
        colorAdapterList.add(0, colorAdapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSendTangyi(final DispatchPatternBean tangyiBean) {
        // Shown after a successful send. It cannot be dismissed by touching outside, so the user
        // must pick print or cancel.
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
                        // Printing hands over the returned bean and leaves this form's data
                        // untouched.
                        ARouter.getInstance().build("/shell/tangyi-send-print").withObject("bean", tangyiBean).navigation();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //重置界面数据
                        tangyiUnit = "";
                        // Everything except the date and the unit picker is reset. processUnitId
                        // back at -1 forces a new unit choice, and clearing selectedIds lets the
                        // same styles be added again.
                        processUnitId = -1;
                        fantang = 0;
                        mTotalPrice = "";
                        note = "";

                        patternInfos.clear();
                        choiceTemplates.clear();
                        choiceExtras.clear();
                        colorAdapterList.clear();
                        selectedIds.clear();
                        adapter.notifyDataSetChanged();

                        tangyiSendBinding.etSendUnit.setText("");
                        tangyiSendBinding.rbFantangNo.setChecked(true);
                        tangyiSendBinding.rbFantangYes.setChecked(false);
                        // mTotalPrice is empty here, so the label shows only the prefix before it
                        // is hidden.
                        tangyiSendBinding.tvTangyiTemplateTotalPrice.setText("合计 ¥" + mTotalPrice);
                        tangyiSendBinding.tvTangyiTemplateTotalPrice.setVisibility(View.GONE);
                        tangyiSendBinding.etTangyiRemark.setText("");
                        tangyiSendBinding.flyRemarkTitle.setVisibility(View.GONE);
                        tangyiSendBinding.flyTangyiRemark.setVisibility(View.GONE);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data and matches the style request code is handled.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == RC_CHOICE_TEMPLATE) {
                    List<Integer> choiceIds = data.getIntegerArrayListExtra("choiceIds");
                    for (Integer id : choiceIds) {
                        // Ids already requested are skipped so a style is not added twice. Each
                        // new id is sent with the current processUnitId, which is still -1 if no
                        // unit has been picked.
                        if (!selectedIds.contains(id)) {
                            selectedIds.add(id);//记录已获取详情的id
                            sendPresenter.getPatternDetail(id, processUnitId);//请求款式详情
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pickers that are still showing when the screen is destroyed are dismissed and released.
        if (datePw != null && datePw.isShowing()) {
            datePw.dismiss();
            datePw = null;
        }
        if (tangyiPw != null && tangyiPw.isShowing()) {
            tangyiPw.dismiss();
            tangyiPw = null;
        }
    }
}
