package cn.cynonia.dalmeto.dispatch.fengpan.send;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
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
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.databinding.ActFengpanSendBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 发缝盘: picks a linking unit, a date and styles with per-colour/size amounts, sends them and
 * offers to print the slip.
 */
@Route(path = "/shell/fengpan-send")
public class SendActivity extends BaseActivity implements SendContract.View {

    private static final int RC_CHOICE_TEMPLATE = 1;

    private ActFengpanSendBinding fengpanSendBinding;
    private SendPresenter sendPresenter;
    private SendTemplateAdapter adapter;

    private OptionsPickerView fengpanPw;
    private TimePickerView datePw;

    /**
     * -1 means no linking unit is chosen; submit refuses to send while it stays -1.
     */
    private int processUnitId = -1;
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    private String sendDate;

    /**
     * Parallel lists, index for index, shared with the adapter: cleared in place, never
     * reassigned.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    private List<SendColorAdapter> colorAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> choiceColorExtras = new ArrayList<>();
    private List<Integer> selectedIds = new ArrayList<>();
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_fengpan_send);
        fengpanSendBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.i6b_send_fengpan));
        showTitleRight(getString(R.string.complete));

        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);

        adapter = new SendTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates,
                colorAdapterList, choiceColorExtras, selectedIds);
        fengpanSendBinding.rcvFengpanTemplate.setAdapter(adapter);
        fengpanSendBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        fengpanSendBinding.flyAddTemplate.setOnClickListener(this);
        fengpanSendBinding.etSendFengpanUnit.setOnClickListener(this);
        fengpanSendBinding.etSendFengpanDate.setOnClickListener(this);

        sendPresenter.getFengpanUnit();
        initDatePw();
    }

    private void initDatePw() {
        // The date defaults to now; sendDate keeps seconds while the field shows minutes.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        fengpanSendBinding.etSendFengpanDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                fengpanSendBinding.etSendFengpanDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .isDialog(true)
                .build();

        Dialog mDialog = datePw.getDialog();
        if (mDialog != null) {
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

    private void initFengpanUnit(List<String> names) {
        fengpanPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // names was built from processUnits in the same order.
                processUnitId = processUnits.get(options1).id;
                fengpanSendBinding.etSendFengpanUnit.setText(names.get(options1));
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
                .build();
        fengpanPw.setPicker(names);
    }

    @Override
    public void refreshFengpanUnit(List<ProcessUnitsBean.RowsBean> units) {
        this.processUnits = units;
        List<String> names = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean unit : units) {
            names.add(unit.name);
        }
        initFengpanUnit(names);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_send_fengpan_unit:
                // fengpanPw stays null until the units have loaded.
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
                // The picker sees the styles already chosen.
                ARouter.getInstance().build("/shell/dispatch-send-fengpan-template")
                        .withObject("choiceTemplates", adapter.getItems())
                        .navigation(this, RC_CHOICE_TEMPLATE);
                break;
            case R.id.tv_title_right:
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择缝盘单位");
                    return;
                }
                if (StringUtil.isEmpty(sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }
                // Rebuilt on every submit, so a retry does not append duplicates.
                patternInfos.clear();
                for (int i = 0; i < choiceTemplates.size(); i++) {
                    TemplateBean.RowsBean bean = choiceTemplates.get(i);
                    PatternInfosBean patternInfo = new PatternInfosBean();
                    patternInfo.pattern_id = bean.id;
                    patternInfo.pattern_desc = bean.description;
                    patternInfo.pattern_styleno = bean.styleno;
                    // The first picture is the main one; a style without pictures sends an empty one.
                    patternInfo.pattern_pic_main = bean.pics.isEmpty() ? "" : bean.pics.get(0);
                    patternInfo.color_infos = adapter.getColorInfo(i);
                    patternInfo.note = adapter.getNote(i);
                    for (DispatchColorInfoBean color : patternInfo.color_infos) {
                        patternInfo.total_amount += color.amount;
                    }
                    patternInfos.add(patternInfo);
                }
                if (patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }
                // The repository sends the second argument as datet.
                sendPresenter.sendFengpan(processUnitId, sendDate, patternInfos);
                break;
        }
    }

    @Override
    public void refreshSendFengpan(DispatchPatternBean dispatchPatternBean) {
        // Both buttons reset the form; "ensure" opens the print screen first.
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .content("数据录入成功，是否打印")
                .canceledOnTouchOutside(false)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive((dialog, which) -> {
                    ARouter.getInstance().build("/shell/fengpan-send-print")
                            .withObject("bean", dispatchPatternBean)
                            .navigation();
                    clearUI();
                })
                .onNegative((dialog, which) -> clearUI())
                .show();
    }

    /**
     * The date is kept so the next batch can reuse it.
     */
    private void clearUI() {
        processUnitId = -1;
        fengpanSendBinding.etSendFengpanUnit.setText("");
        patternInfos.clear();
        choiceTemplates.clear();
        colorAdapterList.clear();
        choiceColorExtras.clear();
        selectedIds.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean item) {
        // New styles go to the front of every parallel list, keeping the indexes aligned.
        choiceTemplates.add(0, item);

        TemplateExtraColorBean colorExtra = new TemplateExtraColorBean();
        colorExtra.note = item.fengpan_note;
        choiceColorExtras.add(0, colorExtra);

        // 检染款式: the wool colours stand in for the style's colours (id and name only).
        if (item.is_jianran == 1) {
            List<TemplateColorBean> colors = new ArrayList<>();
            for (WoolColorsBean woolBean : item.wool_colors) {
                TemplateColorBean colorBean = new TemplateColorBean();
                colorBean.id = woolBean.id;
                colorBean.name = woolBean.name;
                colors.add(colorBean);
            }
            item.colors = colors;
        }

        colorAdapterList.add(0, new SendColorAdapter(new LinearLayoutHelper(5), item.colors, item.sizes, choiceTemplates, item));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == RC_CHOICE_TEMPLATE) {
            ArrayList<Integer> choiceIds = data.getIntegerArrayListExtra("choiceIds");
            for (Integer id : choiceIds) {
                // Each id is fetched once; its detail arrives through refreshPattern.
                if (!selectedIds.contains(id)) {
                    selectedIds.add(id);
                    sendPresenter.getPatternDetail(id, processUnitId);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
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
