/*
 * Android screen for recording a "receive fengpan" entry: the user picks a unit, a date and time,
 * a yanzhi value, adds templates with color amounts and prices, and submits. initView wires the
 * views and asks the presenter for units. refreshUnit builds the unit picker, and choosing a unit
 * unlocks adding templates through another routed screen. Each id that screen returns is fetched
 * through the presenter and handed to refreshPattern, which prepends to index-aligned lists shared
 * with ReceiveTemplateAdapter. Submitting turns those lists into PatternInfosBean objects, and
 * refreshReceiveFengpan offers printing before clearUI resets the form.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive;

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
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.databinding.ActFengpanReceiveBinding;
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
 * Route path that ARouter uses to open this screen.
 */
@Route(path = "/shell/fengpan-receive")
public class ReceiveActivity extends BaseActivity implements ReceiveContract.View {

    /**
     * Request code passed when opening the template picker and checked again in onActivityResult.
     */
    private static final int RC_CHOICE_TEMPLATE = 1;

    /**
     * Created in initView; answers arrive through refreshUnit, refreshPattern and
     * refreshReceiveFengpan.
     */
    private ReceivePresenter sendPresenter;
    private ActFengpanReceiveBinding fengpanReceiveBinding;

    private String fengpan;
    private String yanzhi;
    /**
     * Holds the submitted date in TimeUtils' full YMDHMS format, while the date field only shows
     * "yyyy-MM-dd HH:mm".
     */
    private String sendDate;


    /**
     * Built once in initDatePw and cleared in onDestroy only if it was showing at that time.
     */
    private TimePickerView datePw;

    /**
     * Stays null until refreshUnit delivers units, so tapping the unit field before then does
     * nothing.
     */
    private OptionsPickerView fengpanPw;

    /**
     * Shares the list objects below by reference, so they must be changed in place, not
     * reassigned.
     */
    private ReceiveTemplateAdapter adapter;

    // 已选择的款式
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();

    // 每个款式的单价及合计
    private List<TemplateExtraColorBean> choiceExtras = new ArrayList<>();

    /**
     * -1 means no unit is chosen; it blocks both submitting and adding templates, and clearUI sets
     * it back.
     */
    private int processUnitId = -1;
    /**
     * Same order as the names given to the unit picker, so a picker index selects the matching row
     * here.
     */
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();

    // 款式信息明细
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    /**
     * Index i in choiceTemplates, choiceExtras and colorAdapterList describes the same template;
     * refreshPattern inserts at index 0 in every list to keep them aligned.
     */
    private List<ReceiveColorAdapter> colorAdapterList = new ArrayList<>();

    // 已选择的款式id，用于去重
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * Set only by the adapter's total price callback, so it stays null until that callback first
     * runs.
     */
    private String mTotalPrice;
    private String note;

    /**
     * Copied from the chosen unit and handed to each new ReceiveColorAdapter; templates added
     * earlier keep the value they were created with.
     */
    private int selfP;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_fengpan_receive);
        // middleView is the layout just added by addMiddleView, so binding has to come after that
        // call.
        fengpanReceiveBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.receive_fengpan));
        showTitleRight(getString(R.string.complete));
        sendPresenter = new ReceivePresenter(NetTaskRepository.getInstance(), this);
        fengpanReceiveBinding.flyAddTemplate.setOnClickListener(this);

        // The adapter gets the same list objects this activity edits, so later inserts and clears
        // reach it after notifyDataSetChanged.
        adapter = new ReceiveTemplateAdapter(
                new LinearLayoutHelper(5),
                choiceTemplates,
                colorAdapterList,
                choiceExtras,
                selectedIds);
        fengpanReceiveBinding.rcvFengpanTemplate.setAdapter(adapter);

        // The adapter reports the recalculated total as a string; it is stored for submission and
        // shown in the total label.
        adapter.setTotalPriceDataChangeListener(new ReceiveTemplateAdapter.DataChangeListener() {
            @Override
            public void changeData(String price) {
                mTotalPrice = price;
                fengpanReceiveBinding.tvFengpanTemplateTotalPrice.setText("合计 ¥"+ mTotalPrice);
            }
        });

        fengpanReceiveBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        fengpanReceiveBinding.etReceiveUnit.setOnClickListener(this);
        fengpanReceiveBinding.etReceiveFengpanYanzhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank input clears yanzhi, so clearing the field by hand also clears the value
                // that gets submitted.
                if (StringUtil.isNotEmpty(editable.toString().trim())) {
                    yanzhi = editable.toString().trim();
                } else {
                    yanzhi = "";
                }
            }
        });
        fengpanReceiveBinding.etReceiveFengpanDate.setOnClickListener(this);
        // The unit list comes back asynchronously through refreshUnit, which builds the picker.
        sendPresenter.getUnit();
        // Sets sendDate to the current time, so the date check on submit passes even if the user
        // never opens the picker.
        initDatePw();

        // Keeps note trimmed for submission and updates the remaining-character counter.
        fengpanReceiveBinding.etFengpanRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                note = editable.toString().trim();
                // The counter uses the untrimmed length, so 12 typed characters show 88.
                fengpanReceiveBinding.tvTemplateRemarkCount.setText(""+(100 - editable.length()));
            }
        });
    }

    /**
     * 初始化日期选择器
     */
    private void initDatePw() {

        // Default date is now, in the same two formats the picker callback writes.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        fengpanReceiveBinding.etReceiveFengpanDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        // A picked date updates both the submitted value and the displayed text.
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                fengpanReceiveBinding.etReceiveFengpanDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 最后一个 false 表示秒隐藏
                .isDialog(true)// 是否显示为对话框样式
                .build();

        // With isDialog(true) the picker runs inside a dialog, which is stretched to full width
        // and pinned to the bottom here.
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
     * 初始化逢盘单位选择器
     */
    private void initZhiji(List<String> allFengpan) {
        // options1 indexes both allFengpan and processUnits, which refreshUnit filled in the same
        // order, so the name, id, yanzhi and self_p all come from one unit.
        fengpanPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                fengpan = allFengpan.get(options1);
                processUnitId = processUnits.get(options1).id;
                fengpanReceiveBinding.etReceiveUnit.setText(fengpan);
                yanzhi = processUnits.get(options1).yanzhi;
                selfP = processUnits.get(options1).self_p;
                // Choosing a unit overwrites any yanzhi typed earlier with the unit's stored
                // value. This setText also fires the text watcher, which stores the value again, or
                // an empty string if it is blank.
                fengpanReceiveBinding.etReceiveFengpanYanzhi.setText(yanzhi);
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
                .setBackgroundId(0) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        // Only one level of options is used.
        fengpanPw.setPicker(allFengpan);

    }


    @Override
    public void refreshUnit(List<ProcessUnitsBean.RowsBean> units) {
        // Replaces the whole list, so indexes the picker hands back line up with this new list.
        this.processUnits = units;
        List<String> names = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean rowsBean : units) {
            names.add(rowsBean.name);
        }
        // A new picker is built on every call, replacing any earlier one.
        initZhiji(names);

    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        // Dispatches on the clicked view id.
        switch (v.getId()) {
            case R.id.et_receive_unit:
                if (fengpanPw != null && !fengpanPw.isShowing()) {
                    fengpanPw.show();
                }
                break;
            case R.id.et_receive_fengpan_date:
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            case R.id.tv_title_right:
                // Submit checks run in order: unit first, then date, then template rows, with a
                // warning and early return at the first failure.
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择逢盘单位");
                    return;
                }

                if (StringUtil.isEmpty(sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }

                // Cleared first so that pressing submit again rebuilds the rows instead of
                // appending duplicates.
                patternInfos.clear();
                for (int i = 0; i < choiceTemplates.size(); i++) {
                    // Rows are built in the adapters' order, newest template first, because
                    // refreshPattern inserts at index 0.
                    TemplateBean.RowsBean patternBean = choiceTemplates.get(i);
                    PatternInfosBean infosBean = new PatternInfosBean();
                    infosBean.pattern_id = patternBean.id;
                    infosBean.pattern_desc = patternBean.description;
                    infosBean.pattern_styleno = patternBean.styleno;
                    // A template without pictures sends an empty main picture.
                    infosBean.pattern_pic_main = patternBean.pics.isEmpty() ? "" : patternBean.pics.get(0);
                    // Color rows for template i come from the adapter; this relies on the parallel
                    // lists staying aligned.
                    infosBean.color_infos = adapter.getColorInfo(i);
                    infosBean.price = adapter.getChoiceExtras().get(i).price;
                    // Adds each color row's amount into the new bean's total_amount.
                    for (DispatchColorInfoBean infoBean: infosBean.color_infos) {
                        infosBean.total_amount += infoBean.amount;
                    }
                    // Per-template price and total come from the extras entry at the same index.
                    infosBean.total_price = adapter.getChoiceExtras().get(i).template_price;
                    patternInfos.add(infosBean);
                }

                // Checked after building because the row count equals the number of chosen
                // templates.
                if (patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }

                // Sends everything gathered on this screen; the result comes back in
                // refreshReceiveFengpan.
                sendPresenter.receiveFengpan(processUnitId,
                        yanzhi,
                        sendDate,
                        patternInfos,
                        mTotalPrice,
                        note
                );
                break;
            case R.id.fly_add_template:
                // Templates are fetched for a unit, so a unit must be chosen before the picker
                // opens.
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择织片外机");
                    return;
                }
                // The current items are passed along so the picker knows what is already on this
                // screen.
                ARouter.getInstance().build("/shell/dispatch-receive-fengpan-template")
                        .withInt("objectId", processUnitId)
                        .withObject("choiceTemplates", adapter.getItems())
                        .navigation(this, RC_CHOICE_TEMPLATE);
                break;
        }
    }

    @Override
    public void refreshReceiveFengpan(DispatchPatternBean zhipianBean) {
        // Shown after a successful submit; both buttons end with clearUI, and only the positive
        // one opens the print screen with the returned bean.
        new MaterialDialog.Builder(ReceiveActivity.this)
                .positiveText(R.string.ensure).negativeText(R.string.cancel)
                .content("数据录入成功，是否打印")
                .canceledOnTouchOutside(false)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ARouter.getInstance().build("/shell/fengpan-receive-print")
                                .withObject("bean", zhipianBean)
                                .navigation();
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
     * Resets the form for a new entry; sendDate, selfP, the date field and the loaded unit list
     * are kept.
     */
    private void clearUI() {
        fengpan = "";
        yanzhi = "";
        processUnitId = -1;
        mTotalPrice = "";
        note = "";
        // Lists are cleared in place because the adapters hold these same objects.
        patternInfos.clear();
        choiceTemplates.clear();
        choiceExtras.clear();
        colorAdapterList.clear();
        selectedIds.clear();
        adapter.notifyDataSetChanged();
        fengpanReceiveBinding.etReceiveUnit.setText("");
        // setText fires the yanzhi watcher, which sets yanzhi to an empty string again.
        fengpanReceiveBinding.etReceiveFengpanYanzhi.setText("");
        fengpanReceiveBinding.tvFengpanTemplateTotalPrice.setText("合计 ¥"+ mTotalPrice);
        fengpanReceiveBinding.tvFengpanTemplateTotalPrice.setVisibility(View.GONE);
        // Fires the remark watcher, which sets note to an empty string and resets the counter to
        // 100.
        fengpanReceiveBinding.etFengpanRemark.setText("");
        fengpanReceiveBinding.flyRemarkTitle.setVisibility(View.GONE);
        fengpanReceiveBinding.flyFengpanRemark.setVisibility(View.GONE);
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean patternBean) {
        fengpanReceiveBinding.tvFengpanTemplateTotalPrice.setVisibility(View.VISIBLE);
        fengpanReceiveBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        // The toggle listener is attached again on every call; it flips the remark panel and swaps
        // the arrow icon.
        fengpanReceiveBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fengpanReceiveBinding.flyFengpanRemark.isShown()) {
                    fengpanReceiveBinding.flyFengpanRemark.setVisibility(View.GONE);
                    fengpanReceiveBinding.tvFengpanRemark.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            getResources().getDrawable(R.drawable.ic_arrow_down),
                            null
                    );
                } else {
                    fengpanReceiveBinding.flyFengpanRemark.setVisibility(View.VISIBLE);
                    fengpanReceiveBinding.tvFengpanRemark.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            getResources().getDrawable(R.drawable.ic_arrow_up),
                            null
                    );
                }
            }
        });
        // Newest template goes to the top, at index 0, like its extra and color adapter below.
        choiceTemplates.add(0, patternBean);

        TemplateExtraColorBean extra = new TemplateExtraColorBean();
        // Price starts from the template's last_shoufengpan_price.
        extra.price = patternBean.last_shoufengpan_price;
        choiceExtras.add(0, extra);

        //针对简染款式的处理，复制数据到 colors，复用后面的程序
        if (patternBean.is_jianran == 1){
            // Only id and name are copied from each wool color.
            List<TemplateColorBean> colorBeans = new ArrayList<>();
            for (WoolColorsBean wc: patternBean.wool_colors) {
                TemplateColorBean c = new TemplateColorBean();
                c.id = wc.id;
                c.name = wc.name;
                colorBeans.add(c);
            }
            patternBean.colors = colorBeans;
        }

        // Each template gets its own color adapter with its colors, sizes and the selfP value
        // current at this moment.
        ReceiveColorAdapter colorAdapter = new ReceiveColorAdapter(
                new LinearLayoutHelper(5),
                patternBean.colors,
                patternBean.sizes,
                choiceTemplates,
                patternBean,
                selfP);
        colorAdapterList.add(0, colorAdapter);

        // One refresh redraws every row after all three lists have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and results without data.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == RC_CHOICE_TEMPLATE) {
                ArrayList<Integer> choiceIds = data.getIntegerArrayListExtra("choiceIds");
                // selectedIds filters duplicates: with 4 already chosen and result [4, 7], only 7
                // is fetched.
                for (Integer id : choiceIds) {
                    if (!selectedIds.contains(id)) {
                        // The id is marked before its detail arrives, so a repeated result cannot
                        // fetch it twice.
                        selectedIds.add(id);
                        sendPresenter.getPatternDetail(id, processUnitId);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pickers are dismissed only when showing, so a hidden picker is never dismissed.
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
