/*
 * Screen for entering a rework dispatch. The user picks a zhiji from process units the presenter
 * loads, a date, and optional yanzhi and note text, then adds templates on a separate chooser
 * screen. Each returned id is fetched through the presenter, and `refreshPattern` prepends the
 * template, its extras entry and its colors adapter to lists shared with `ReworkTemplateAdapter`.
 * Tapping the title's right button validates the form and builds one `PatternInfosBean` per
 * template from the adapter's per-position data. It then submits through the presenter; on success
 * a dialog is shown and `clearUI` resets every field and list in place.
 */
package cn.cynonia.dalmeto.dispatch.back.rework;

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
import cn.cynonia.dalmeto.databinding.ActZhipianReworkBinding;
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

@Route(path = "/shell/zhipian-rework")
public class ReworkActivity extends BaseActivity implements ReworkContract.View {

    /**
     * Bound in `initView` right after `addMiddleView`, so every handler below assumes `initView`
     * has already run.
     */
    private ActZhipianReworkBinding reworkBinding;
    /**
     * Kept index-aligned with `choiceExtras` and `colorsAdapterList`: `refreshPattern` inserts
     * into all three at position 0, and submission reads extras by the same position.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    /**
     * Each entry's price is seeded from the template's `last_shouzhipian_price`; weight and
     * `template_price` are read back through the adapter at submit time.
     */
    private List<TemplateExtraColorBean> choiceExtras = new ArrayList<>();
    private ReworkTemplateAdapter adapter;
    private ReworkPresenter sendPresenter;
    private String sendDate;
    private String yanzhi;
    private String note;
    private String zhiji;
    /**
     * -1 means no zhiji has been picked. Both submit and add-template refuse to continue while it
     * is -1, and `clearUI` puts it back.
     */
    private int processUnitId = -1;
    /**
     * Set only by the adapter's total-price callback and passed unchanged to `reworkZhipian`; it
     * stays null if the adapter never reports.
     */
    private String mTotalPrice;

    private TimePickerView datePw;
    private OptionsPickerView zhijiPw;
    /**
     * Replaced wholesale by `refreshZhiji`; the picker's option index is used directly as an index
     * into this list.
     */
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private List<ReworkColorsAdapter> colorsAdapterList = new ArrayList<>();
    private int colorPosition = 0;
    /**
     * Ids already sent to `getPatternDetail`, so choosing the same template twice fetches and adds
     * it only once per form.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * Request code for the template chooser, matched again in `onActivityResult`.
     */
    private static final int RC_CHOICE_TEMPLATE = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_zhipian_rework);
        // Binding has to follow `addMiddleView`, which inflates the layout into `middleView`.
        reworkBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.zhipian_rework));
        showTitleRight(getString(R.string.complete));

        sendPresenter = new ReworkPresenter(NetTaskRepository.getInstance(), this);

        reworkBinding.flyAddTemplate.setOnClickListener(this);

        // These list objects are only mutated in place from here on (`add`, `clear`), never
        // reassigned, and each change is followed by `notifyDataSetChanged`.
        adapter = new ReworkTemplateAdapter(
                new LinearLayoutHelper(5), choiceTemplates, colorsAdapterList, choiceExtras, selectedIds
        );
        reworkBinding.rcvZhipianTemplate.setAdapter(adapter);
        // The adapter pushes a new total whenever it recomputes one; the label shows it as "合计 ¥"
        // followed by the value.
        adapter.setTotalPriceDataChangeListener(new ReworkTemplateAdapter.DataChangeListener() {
            @Override
            public void changeData(String totalPrice) {
                mTotalPrice = totalPrice;
                reworkBinding.tvZhipianTemplateTotalPrice.setText("合计 ¥" + mTotalPrice);
            }
        });
        reworkBinding.rcvZhipianTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // Tapping the zhiji field opens the options picker through `onClick`.
        reworkBinding.etReceiveZhipianZhiji.setOnClickListener(this);
        reworkBinding.etReceiveZhipianYanzhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only input clears yanzhi.
                yanzhi = s.toString().trim();
            }
        });
        reworkBinding.etReceiveZhipianDate.setOnClickListener(this);
        // The zhiji picker is built only when `refreshZhiji` delivers the units. Until then
        // `zhijiPw` is null and tapping the field does nothing.
        sendPresenter.getZhiji();
        // Also fills the date field with the current time, so a form can be submitted without ever
        // opening the picker.
        initDatePw();
        reworkBinding.etZhipianRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored trimmed, so a note of only spaces is sent as an empty string.
                note = s.toString().trim();
                // The counter uses the untrimmed length: "  hello" (7 characters) shows 93.
                reworkBinding.tvTemplateRemarkCount.setText(100 - s.length() + "");
            }
        });
    }

    private void initDatePw() {
        // Two formats are kept: `sendDate` is what gets submitted, while the field shows the same
        // moment without seconds.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        reworkBinding.etReceiveZhipianDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        // A confirmed selection overwrites both the submitted value and the displayed text
        // together, keeping them in step.
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                reworkBinding.etReceiveZhipianDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false}) // year month day hour : minute
                .isDialog(true).build();

        // With `isDialog(true)` the picker is hosted in a dialog; the steps below stretch its
        // content to full width and anchor it at the bottom.
        Dialog mDialog = datePw.getDialog();

        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // Zero side margins combined with `MATCH_PARENT` make the picker span the whole screen
            // width.
            datePw.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void initZhiji(final List<String> allZhiji) {
        // `options1` indexes both `allZhiji` and `processUnits`, which line up because
        // `refreshZhiji` builds the names from the same rows in order.
        zhijiPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                zhiji = allZhiji.get(options1);
                processUnitId = processUnits.get(options1).id;
                reworkBinding.etReceiveZhipianZhiji.setText(zhiji);
                // Picking a unit replaces any yanzhi typed so far. The `setText` below fires the
                // text watcher, which stores the trimmed value again.
                yanzhi = processUnits.get(options1).yanzhi;
                reworkBinding.etReceiveZhipianYanzhi.setText(yanzhi);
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
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // A single-level list, so only `options1` is meaningful in the select callback.
        zhijiPw.setPicker(allZhiji);
    }

    @Override
    public void refreshZhiji(List<ProcessUnitsBean.RowsBean> rows) {
        // Replaced before the names are built so picker indexes and `processUnits` indexes refer
        // to the same rows.
        processUnits = rows;
        List<String> zhijis = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean datum : rows) {
            zhijis.add(datum.name);
        }

        initZhiji(zhijis);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Checks run in a fixed order (zhiji, then date, then templates), and the first
                // failure shows its warning and stops the submit.
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择织片外机");
                    return;
                }

                if (StringUtil.isEmpty(sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }

                // Rebuilt from scratch on each tap, so repeated taps after a failed submit do not
                // duplicate entries.
                patternInfos.clear();
                // Runs in step with the `choiceTemplates` iteration, giving the shared index into
                // the adapter's color info and extras.
                int chooseTemplatePosition = 0;
                for (TemplateBean.RowsBean bean : choiceTemplates) {
                    PatternInfosBean itemBean = new PatternInfosBean();
                    itemBean.pattern_id = bean.id;
                    itemBean.pattern_desc = bean.description;
                    itemBean.pattern_styleno = bean.styleno;
                    // The first picture is used as the main one; a pattern with an empty pics list
                    // has no main picture.
                    itemBean.pattern_pic_main = bean.pics.isEmpty() ? null : bean.pics.get(0);
                    // Color quantities come from the adapter for this position, which is the
                    // colors adapter inserted alongside this template.
                    itemBean.color_infos = adapter.getColorInfo(chooseTemplatePosition);
                    itemBean.weight = adapter.getChoiceExtras().get(chooseTemplatePosition).weight;
                    itemBean.price = adapter.getChoiceExtras().get(chooseTemplatePosition).price;
                    // Sums color amounts onto the fresh bean's starting `total_amount`: amounts 3
                    // and 5 on a zero start give 8.
                    for (DispatchColorInfoBean colorInfo : itemBean.color_infos) {
                        itemBean.total_amount = itemBean.total_amount + colorInfo.amount;
                    }
                    itemBean.total_price = adapter.getChoiceExtras().get(chooseTemplatePosition).template_price;

                    patternInfos.add(itemBean);
                    chooseTemplatePosition = chooseTemplatePosition + 1;
                }

                // Checked after the loop because an empty `choiceTemplates` leaves `patternInfos`
                // empty.
                if (patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }

                // `yanzhi`, `mTotalPrice` and `note` may still be null here if their fields were
                // never touched.
                sendPresenter.reworkZhipian(processUnitId, yanzhi, sendDate, patternInfos, mTotalPrice, note);
                break;
            case R.id.et_receive_zhipian_date:
                // Skips `show()` when the picker is already visible, so a second tap does not
                // reopen it.
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            case R.id.fly_add_template:
                // The chooser needs a unit id, so a zhiji must be picked before templates can be
                // added.
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择织片外机");
                    return;
                }
                // Sends the templates already shown plus the unit id; the chosen ids come back in
                // `onActivityResult` under `RC_CHOICE_TEMPLATE`.
                ARouter.getInstance().build("/shell/dispatch-rework-zhipian-template")
                        .withObject("choiceTemplates", adapter.getItems())
                        .withInt("objectId", processUnitId)
                        .navigation(this, RC_CHOICE_TEMPLATE);
                break;
            case R.id.et_receive_zhipian_zhiji:
                if (zhijiPw != null && !zhijiPw.isShowing()) {
                    zhijiPw.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshReceiveZhipian(DispatchPatternBean bean) {
        // Shown after a successful submit. Either button clears the form, and the positive one
        // also opens the print screen with the returned bean.
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .content("数据录入成功")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The rework slip is printed from its own print screen.
                        ARouter.getInstance().build("/shell/zhipian-rework-print").withObject("bean", bean).navigation();
                        // Runs after navigation starts, so the print screen receives `bean` before
                        // the form is emptied.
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
     * Clears the shared lists in place so the adapter and its colors adapters see the empty state.
     * The date and `sendDate` keep their last values, so the next entry starts from that date.
     */
    private void clearUI() {
        zhiji = "";
        yanzhi = "";
        processUnitId = -1;
        mTotalPrice = "";
        note = "";
        patternInfos.clear();
        choiceTemplates.clear();
        choiceExtras.clear();
        selectedIds.clear();

        colorsAdapterList.clear();
        adapter.notifyDataSetChanged();

        reworkBinding.etReceiveZhipianZhiji.setText("");
        reworkBinding.etReceiveZhipianYanzhi.setText("");
        reworkBinding.etZhipianRemark.setText("");
        // `mTotalPrice` is now empty, so the label reads only "合计 ¥" until the next template
        // brings a total.
        reworkBinding.tvZhipianTemplateTotalPrice.setText("合计 ¥" + mTotalPrice);
        reworkBinding.tvZhipianTemplateTotalPrice.setVisibility(View.GONE);
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean rowsBean) {
        // The total label and the remark header, hidden by `clearUI`, reappear once a template
        // arrives.
        reworkBinding.tvZhipianTemplateTotalPrice.setVisibility(View.VISIBLE);
        reworkBinding.flyZhipianRemarkTitle.setVisibility(View.VISIBLE);
        // Toggles the remark body and swaps the arrow icon: down when collapsed, up when expanded.
        reworkBinding.flyZhipianRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reworkBinding.flyZhipianRemark.isShown()) {
                    reworkBinding.flyZhipianRemark.setVisibility(View.GONE);
                    reworkBinding.tvZhipianRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    reworkBinding.flyZhipianRemark.setVisibility(View.VISIBLE);
                    reworkBinding.tvZhipianRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });
        // Newest template goes to the top, in the same slot as its extras entry and colors adapter
        // inserted below.
        choiceTemplates.add(0, rowsBean);
        TemplateExtraColorBean bean = new TemplateExtraColorBean();
        // Only the price is seeded; the other extras fields keep the new bean's defaults until the
        // adapter fills them.
        bean.price = rowsBean.last_shouzhipian_price;
        choiceExtras.add(0, bean);

        if (rowsBean.is_jianran == 1) { // 减染染色，替换选择的色号
            // The template's own color list is replaced by its wool colors, copying only id and
            // name into new color beans.
            List<TemplateColorBean> colors = new ArrayList<>();
            for (WoolColorsBean woolColor : rowsBean.wool_colors) {
                TemplateColorBean color = new TemplateColorBean();
                color.id = woolColor.id;
                color.name = woolColor.name;
                colors.add(color);
            }
            // Mutates the incoming bean, so the colors adapter built next and anything else
            // holding `rowsBean` see the wool colors.
            rowsBean.colors = colors;
        }

        // Built for this template alone, from its colors and sizes, with the shared template list.
        ReworkColorsAdapter colorAdapter = new ReworkColorsAdapter(
                new LinearLayoutHelper(5), rowsBean.colors, rowsBean.sizes, choiceTemplates, rowsBean
        );

        colorsAdapterList.add(0, colorAdapter);
        // Incremented per added template and never reset by `clearUI`.
        colorPosition = colorPosition + 1;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the chooser returned OK with an intent.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case RC_CHOICE_TEMPLATE:
                        // Each new id triggers one detail request, and each response is prepended
                        // by `refreshPattern`. Ids removed in the chooser are not dropped from
                        // `selectedIds` or the list.
                        for (Integer choiceId : data.getIntegerArrayListExtra("choiceIds")) {
                            if (!selectedIds.contains(choiceId)) {
                                selectedIds.add(choiceId);
                                sendPresenter.getPatternDetail(choiceId, processUnitId);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a picker that is still on screen when the activity is destroyed, and drops the
        // reference to it.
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
