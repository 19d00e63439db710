/*
 * Screen for recording wool returned from a process unit. Units load asynchronously through
 * BackPresenter.getUnit and fill an options picker. The date picker defaults to now, and the
 * remark is tracked as it is typed. A template chosen on another screen comes back through
 * onActivityResult, which leads to getPatternDetail and then refreshPattern, where its wool
 * entries are built into a BackWoolAdapter. The title's right button checks the unit, date and
 * template, then calls backWool. refreshBackWool then offers printing, and either choice resets
 * the form.
 */
package cn.cynonia.dalmeto.dispatch.wool.back;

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
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.util.TimeUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.DispatchWoolInfoBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.databinding.ActWoolBackBinding;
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

@Route(path = "/shell/wool-back")
public class BackActivity extends BaseActivity implements BackContract.View {

    /**
     * This request code links the template-choice navigation in onClick to its result in
     * onActivityResult.
     */
    private static final int RC_CHOICE_TEMPLATE = 1;
    private ActWoolBackBinding woolBackBinding;
    /**
     * This list is shared with BackTemplateAdapter. refreshPattern keeps it at one template, and
     * clearUI empties it.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    private TimePickerView datePw;
    private OptionsPickerView zhijiPw;
    /**
     * This is the date sent to the presenter, in the format from getTimeformatYMDHMS. etDate shows
     * a shorter yyyy-MM-dd HH:mm form of the same moment.
     */
    private String sendDate;
    private String note;
    private BackPresenter backPresenter;
    private String zhiji;
    /**
     * A value of -1 means no unit has been picked. Submitting is refused while it is -1, and
     * clearUI resets it to -1.
     */
    private int processUnitId = -1;
    /**
     * The order here matches the picker's option list, so a picked index maps straight to a unit
     * id.
     */
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    private BackTemplateAdapter adapter;
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    /**
     * Index 0 holds the wool adapter for the template at index 0 of choiceTemplates. The list is
     * handed to BackTemplateAdapter.
     */
    private List<BackWoolAdapter> woolsAdapterList = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_wool_back);
        // The layout has to be added by addMiddleView before middleView can be bound here.
        woolBackBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.wool_back));
        showTitleRight(getString(R.string.complete));

        backPresenter = new BackPresenter(NetTaskRepository.getInstance(), this);
        // This click listener and the later ones pass the activity itself, so the clicks are
        // handled in onClick by view id.
        woolBackBinding.etAddTemplate.setOnClickListener(this);

        // The adapter receives the same list objects this activity changes. Changes show up after
        // notifyDataSetChanged.
        adapter = new BackTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates, woolsAdapterList);
        woolBackBinding.rcvWoolBackTemplate.setAdapter(adapter);
        woolBackBinding.rcvWoolBackTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        woolBackBinding.etUnit.setOnClickListener(this);
        woolBackBinding.etDate.setOnClickListener(this);

        // The unit picker exists only after refreshUnit answers, which is why onClick checks
        // zhijiPw for null.
        backPresenter.getUnit();
        initDatePw();

        woolBackBinding.etBackWoolRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The note is saved trimmed. The counter uses the untrimmed length; for example,
                // 30 typed characters show "70".
                note = s.toString().trim();
                woolBackBinding.tvTemplateRemarkCount.setText((100 - s.length()) + "");
            }
        });
    }

    private void initDatePw() {
        // Setting a default of now means the date check on submit passes even if the picker is
        // never opened.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        woolBackBinding.etDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        // On selection, both the value to send and the displayed text are updated from the same
        // Date.
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                woolBackBinding.etDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).isDialog(true).build();
        Dialog mDialog = datePw.getDialog();

        // The dialog content is made full width and placed at the bottom of the window with a
        // slide animation.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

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

    private void initZhiji(final List<String> allZhiji) {
        // options1 is used to index both allZhiji and processUnits. This works because refreshUnit
        // builds the names in the same order as the units.
        zhijiPw = new OptionsPickerBuilder(BackActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                zhiji = allZhiji.get(options1);
                processUnitId = processUnits.get(options1).id;
                woolBackBinding.etUnit.setText(zhiji);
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
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

        // A single list gives a picker with one column.
        zhijiPw.setPicker(allZhiji);
    }

    @Override
    public void refreshUnit(List<ProcessUnitsBean.RowsBean> processUnits) {
        this.processUnits = processUnits;
        List<String> units = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean rowsBean : processUnits) {
            units.add(rowsBean.name);
        }
        initZhiji(units);
    }


    @Override
    public void onClick(@NotNull View v) {
        // The base class handles the click first. For example, tv_title_right may also be handled
        // there.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_add_template:
                ARouter.getInstance().build("/shell/dispatch-back-wool-template").navigation(this, RC_CHOICE_TEMPLATE);
                break;
            // The checks run in this order: unit, then date, then at least one template. Each one
            // stops with a warning toast.
            case R.id.tv_title_right:
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择织片外机");
                    return;
                }

                if (StringUtil.isEmpty(sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }

                patternInfos.clear();
                if (choiceTemplates.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }

                // Only the first template is sent; refreshPattern keeps at most one. A template
                // without pictures sends an empty pic.
                int patternId = choiceTemplates.get(0).id;
                String templateName = choiceTemplates.get(0).description;
                String styleno = choiceTemplates.get(0).styleno;
                // A template with no pictures sends an empty pic.
                String pic = choiceTemplates.get(0).pics.isEmpty() ? "" : choiceTemplates.get(0).pics.get(0);
                // This reads the wool entries from the first template's wool adapter, which
                // matches the single template being sent.
                List<DispatchWoolInfoBean> backWools = adapter.getWoolInfo(0);
                backPresenter.backWool(processUnitId, sendDate, note, patternId, templateName, styleno, pic, backWools);

                break;

            case R.id.et_date:
                // The null and isShowing checks stop a picker from being shown twice or before it
                // has been built.
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;

            case R.id.et_unit:
                if (zhijiPw != null && !zhijiPw.isShowing()) {
                    zhijiPw.show();
                }
                break;
        }

    }

    @Override
    public void refreshBackWool(final DispatchPatternBean zhipianBean) {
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
                        ARouter.getInstance().build("/shell/wool-back-print").withObject("bean", zhipianBean).navigation();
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
     * This resets the unit, the remark, the templates and the wool adapters. sendDate and etDate
     * are kept, so the next entry reuses the last chosen date. Clearing the remark text also fires
     * its watcher, which resets the counter to 100.
     */
    private void clearUI() {
        woolBackBinding.etUnit.setText("");
        zhiji = "";
        note = "";
        woolBackBinding.etBackWoolRemark.setText("");
        processUnitId = -1;
        patternInfos.clear();
        choiceTemplates.clear();
        woolsAdapterList.clear();
        adapter.notifyDataSetChanged();
        woolBackBinding.tvBackWoolRemark.setVisibility(View.GONE);
        woolBackBinding.flyRemarkTitle.setVisibility(View.GONE);
        woolBackBinding.flyAddTemplate.setVisibility(View.VISIBLE);
        woolBackBinding.rcvWoolBackTemplate.setVisibility(View.GONE);
    }

    /**
     * This only acts on an empty list. It shows the add-template row and hides the remark views; a
     * non-empty list changes nothing.
     */
    public void refreshAdapterUI(List<TemplateBean.RowsBean> list) {
        if (list.size() == 0) {
            woolBackBinding.flyAddTemplate.setVisibility(View.VISIBLE);
            woolBackBinding.tvBackWoolRemark.setVisibility(View.GONE);
            woolBackBinding.flyBackWoolRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean choicePatternBean) {
        woolBackBinding.tvBackWoolRemark.setVisibility(View.VISIBLE);
        woolBackBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        woolBackBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (woolBackBinding.flyBackWoolRemark.isShown()) {
                    woolBackBinding.flyBackWoolRemark.setVisibility(View.GONE);
                    woolBackBinding.tvBackWoolRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    woolBackBinding.flyBackWoolRemark.setVisibility(View.VISIBLE);
                    woolBackBinding.tvBackWoolRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });
        woolBackBinding.flyAddTemplate.setVisibility(View.GONE);
        woolBackBinding.rcvWoolBackTemplate.setVisibility(View.VISIBLE);
        choiceTemplates.clear();
        choiceTemplates.add(0, choicePatternBean);

        // The wool entries of every color are flattened into one list. For example, two colors
        // with 2 and 3 entries give 5 rows.
        List<WoolColorsBean.WoolInfosBean> woolInfosBeans = new ArrayList<>();
        for (WoolColorsBean woolColorsBean : choicePatternBean.wool_colors) {
            woolInfosBeans.addAll(woolColorsBean.wool_infos);
        }


        BackWoolAdapter backWoolAdapter = new BackWoolAdapter(new LinearLayoutHelper(5), woolInfosBeans);
        // The new adapter is inserted at index 0 so that it pairs with the template at index 0 of
        // choiceTemplates.
        woolsAdapterList.add(0, backWoolAdapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only when the result is RESULT_OK and data is present. A missing
        // choiceId reads as 0, and processUnitId may still be -1 at this point.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case RC_CHOICE_TEMPLATE:
                    backPresenter.getPatternDetail(data.getIntExtra("choiceId", 0), processUnitId);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pickers that are still showing are dismissed when the activity is destroyed.
        if (datePw != null && datePw.isShowing()) {
            datePw.dismiss();
            datePw = null;
        }
        if (zhijiPw != null && zhijiPw.isShowing()) {
            zhijiPw.dismiss();
            zhijiPw = null;
        }

    }
}
