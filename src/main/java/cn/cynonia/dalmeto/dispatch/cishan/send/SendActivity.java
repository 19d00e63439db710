/*
 * Collects a cishan record and hands it to SendPresenter, which answers through the
 * SendContract.View callbacks refreshGongxu, refreshPattern and refreshSendCishan. Tapping the
 * template field opens another route for a result. The returned id is fetched by the presenter,
 * and each pattern is prepended to three parallel lists shared with SendTemplateAdapter. Choosing
 * a process in the gongxu picker sets unitType, which decides whether waiji is typed freely or
 * chosen from a unit picker rebuilt from the presenter's reply. Text watchers keep the string
 * fields current, and the title-right button builds pattern data, checks required fields in order
 * and submits the first pattern.
 */
package cn.cynonia.dalmeto.dispatch.cishan.send;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchCishanBean;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.databinding.ActCishanSendBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 次衫录入
 */

@Route(path = "/shell/cishan-send")
public class SendActivity extends BaseActivity implements SendContract.View {
    /**
     * Request code for the template chooser; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int RC_CHOICE_TEMPLATE = 1;

    private ActCishanSendBinding cishanSendBinding;
    private SendPresenter sendPresenter;
    private SendTemplateAdapter adapter;

    /**
     * waijiPw stays null until the presenter first returns units, which is why the click handler
     * checks it for null before showing it.
     */
    private OptionsPickerView waijiPw, gongxuPw;

    /**
     * Replaced wholesale with the rows of each refreshGongxu reply.
     */
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    /**
     * choiceTemplates, colorsAdapterList and choiceColorExtras are parallel: refreshPattern
     * inserts into all three at index 0, so position i in each refers to the same pattern, and the
     * submit loop's index relies on that alignment.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    private List<SendColorAdapter> colorsAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> choiceColorExtras = new ArrayList<>();
    /**
     * Picker labels; positions 0 to 3 map to unitType 1, 2, 5 and 6 in initGongxuPw.
     */
    private List<String> allGongxu = Arrays.asList("织片外机", "缝盘", "染色", "其他");

    /**
     * Form values, set either by text watchers (trimmed) or by pickers; each stays null until
     * first set.
     */
    private String waiji, gongxu, yanzhi, reason, procedureNote;
    /**
     * -1 means no process chosen yet, and both submit and the waiji field refuse to continue while
     * it holds. Value 6 is the last option, which makes waiji free text and requires
     * procedureNote.
     */
    private int unitType = -1;

    @Override
    public void initView(@Nullable Bundle bundle) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_cishan_send);
        cishanSendBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.cishan_management));
        showTitleRight(getString(R.string.complete));
        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);

        cishanSendBinding.etSendCishanTemplate.setOnClickListener(this);
        // The same list instances are handed to the adapter; refreshPattern mutates them and then
        // only calls notifyDataSetChanged.
        adapter = new SendTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates, colorsAdapterList, choiceColorExtras);
        cishanSendBinding.rcvCishanTemplate.setAdapter(adapter);
        cishanSendBinding.rcvCishanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        cishanSendBinding.etSendCishanGongxu.setOnClickListener(this);
        // The process picker is built once here, while the unit picker is built only after units
        // arrive in refreshGongxu.
        initGongxuPw();

        cishanSendBinding.etSendCishanWaiji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing sets waiji only in free-text mode (type 6); for other types waiji comes
                // from the unit picker, so the setText that picker performs is ignored here.
                if (unitType == 6) {
                    waiji = s.toString().trim();
                }
            }
        });

        cishanSendBinding.etSendCishanYanzhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                yanzhi = s.toString().trim();
            }
        });

        cishanSendBinding.etCishanReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                reason = s.toString().trim();
                // Shows characters left out of 50 using the untrimmed length, so 12 typed
                // characters show 38, while reason is stored trimmed: "  ab " counts 5 but saves
                // "ab".
                cishanSendBinding.tvCishanReasonCount.setText("" + (50 - s.length()));
            }
        });

        cishanSendBinding.etCishanProcedureNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                procedureNote = s.toString().trim();
                // Same remaining-count scheme with a limit of 100; "abc" shows 97.
                cishanSendBinding.tvTemplateRemarkCount.setText("" + (100 - s.length()));
            }
        });
    }

    private void initGongxuPw() {
        gongxuPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Kept so a change of type can be detected after the switch below updates
                // unitType.
                int previousType = unitType;
                gongxu = allGongxu.get(options1);
                cishanSendBinding.etSendCishanGongxu.setText(gongxu);
                // Maps picker position to the process type later sent to getUnit; an index outside
                // 0 to 3 leaves unitType unchanged.
                switch (options1) {
                    case 0:
                        unitType = 1;
                        break;
                    case 1:
                        unitType = 2;
                        break;
                    case 2:
                        unitType = 5;
                        break;
                    case 3:
                        unitType = 6;
                        break;
                    default:
                        break;
                }

                // A unit chosen for another process type no longer applies.
                if (unitType != previousType) {
                    waiji = null;
                    // unitType is already updated, so the waiji watcher fired by this clear sees
                    // the new type: switching to 6 stores an empty string, other types leave waiji
                    // null.
                    cishanSendBinding.etSendCishanWaiji.setText("");
                }

                cishanSendBinding.etSendCishanWaiji.clearFocus();

                // Type 6 turns the unit field into an editable box and reveals a collapsible
                // procedure-note section. The field's click listener is removed so taps edit text
                // instead of reaching onClick.
                if (unitType == 6) {
                    cishanSendBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
                    cishanSendBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the note body on its current visibility and swaps the arrow
                            // icon to match, down when collapsed and up when expanded.
                            if (cishanSendBinding.flyCishanProcedureNote.isShown()) {
                                cishanSendBinding.flyCishanProcedureNote.setVisibility(View.GONE);
                                cishanSendBinding.tvCishanProcedureNote.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                            } else {
                                cishanSendBinding.flyCishanProcedureNote.setVisibility(View.VISIBLE);
                                cishanSendBinding.tvCishanProcedureNote.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                            }
                        }
                    });
                    cishanSendBinding.etSendCishanWaiji.setFocusable(true);
                    cishanSendBinding.etSendCishanWaiji.setFocusableInTouchMode(true);
                    cishanSendBinding.etSendCishanWaiji.setOnClickListener(null);
                } else {
                    // Other types hide both note views and make the field non-focusable, routing
                    // taps to the waiji case in onClick; procedureNote keeps whatever was last
                    // typed.
                    cishanSendBinding.flyRemarkTitle.setVisibility(View.GONE);
                    cishanSendBinding.flyCishanProcedureNote.setVisibility(View.GONE);
                    cishanSendBinding.etSendCishanWaiji.setFocusable(false);
                    cishanSendBinding.etSendCishanWaiji.setOnClickListener(SendActivity.this);
                }

                // Requested for every type, including 6; the reply arrives in refreshGongxu and
                // rebuilds waijiPw even though type 6 never shows it.
                sendPresenter.getUnit(unitType);
            }
        }).setTitleText("工序").setContentTextSize(20).setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1).setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.gray)).setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true).isCenterLabel(false).setBackgroundId(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {
                    }
                }).build();
        gongxuPw.setPicker(allGongxu);
    }

    private void initUnit(List<String> allWaiji) {
        waijiPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the captured list, the same one passed to setPicker below, so
                // the chosen label and stored value match.
                waiji = allWaiji.get(options1);
                cishanSendBinding.etSendCishanWaiji.setText(waiji);
            }
        }).setTitleText("外机").setContentTextSize(20).setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1).setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.gray)).setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK).setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true).isCenterLabel(false).setBackgroundId(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {
                    }
                }).build();
        waijiPw.setPicker(allWaiji);
    }

    @Override
    public void refreshGongxu(List<ProcessUnitsBean.RowsBean> unitsBeans) {
        // Names are collected in row order and a new picker is built on every reply, replacing any
        // earlier waijiPw.
        processUnits = unitsBeans;
        List<String> allWaiji = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean rowsBean : unitsBeans) {
            allWaiji.add(rowsBean.name);
        }

        initUnit(allWaiji);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_title_right:
                // Rebuilt on each press so repeated taps do not accumulate entries.
                patternInfos.clear();
                // index follows choiceTemplates' order, which matches the adapter's color sections
                // because all parallel lists are prepended together.
                int index = 0;
                for (TemplateBean.RowsBean rowsBean : choiceTemplates) {
                    PatternInfosBean patternInfosBean = new PatternInfosBean();
                    patternInfosBean.pattern_id = rowsBean.id;
                    patternInfosBean.pattern_desc = rowsBean.description;
                    patternInfosBean.pattern_styleno = rowsBean.styleno;
                    // A pattern with no pictures gets an empty main-picture string instead of an
                    // index error.
                    patternInfosBean.pattern_pic_main = rowsBean.pics.isEmpty() ? "" : rowsBean.pics.get(0);
                    patternInfosBean.color_infos = adapter.getColorInfo(index);
                    for (DispatchColorInfoBean info : patternInfosBean.color_infos) {
                        // Each color entry's amount is added to total_amount, so entries of 3 and
                        // 4 add 7.
                        patternInfosBean.total_amount += info.amount;
                    }
                    patternInfos.add(patternInfosBean);
                    index ++;
                }

                // Checks run in this order and stop at the first failure with a top warning, so
                // one press shows at most one message.
                if (patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }
                if (unitType == -1) {
                    CustomToast.showTopWarning("请选择工序");
                    return;
                }
                // A procedure note is demanded only for type 6.
                if (unitType == 6 && StringUtil.isEmpty(procedureNote)) {
                    CustomToast.showTopWarning("请填写工序备注");
                    return;
                }
                if (StringUtil.isEmpty(waiji)) {
                    CustomToast.showTopWarning("请选择外机");
                    return;
                }

                if (StringUtil.isEmpty(reason)) {
                    CustomToast.showTopWarning("请填写次衫原因");
                    return;
                }

                // Only the entry at index 0 is sent, which is the pattern added most recently
                // since refreshPattern inserts at the front.
                sendPresenter.sendCishan(waiji, gongxu, procedureNote, reason, yanzhi,
                        patternInfos.get(0).pattern_id, patternInfos.get(0).pattern_desc, patternInfos.get(0).pattern_styleno,
                        patternInfos.get(0).pattern_pic_main, patternInfos.get(0).total_amount, patternInfos.get(0).color_infos);

                break;
            case R.id.et_send_cishan_waiji:
                if (unitType == -1) {
                    CustomToast.showTopWarning("请选择工序");
                    return;
                }
                // For type 6 the tap does nothing here because the field is typed into; otherwise
                // the picker opens unless units have not arrived or it is already showing.
                if (unitType != 6) {
                    if (waijiPw == null || waijiPw.isShowing()) return;
                    waijiPw.show();
                }
                break;
            case R.id.et_send_cishan_gongxu:
                // Guards against stacking a second picker over one already open.
                if (gongxuPw == null || gongxuPw.isShowing()) return;
                gongxuPw.show();
                break;
            case R.id.et_send_cishan_template:
                // The chosen id comes back through onActivityResult under RC_CHOICE_TEMPLATE.
                ARouter.getInstance().build("/shell/dispatch-send-cishan-template")
                        .navigation(this, RC_CHOICE_TEMPLATE);
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshSendCishan(final DispatchCishanBean cishanBean) {
        // Runs after a successful send. Confirming opens the print route with the returned bean
        // while this screen stays open, and cancelling finishes the screen; tapping outside does
        // not close the dialog.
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
                        ARouter.getInstance().build("/shell/cishan-send-print").withObject("bean", cishanBean).navigation();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        }).show();
    }

    /**
     * Shows the empty-template placeholder again when the given list is empty; a non-empty list
     * changes nothing.
     */
    public void refreshAdapterUI(List<TemplateBean.RowsBean> choices) {
        if (choices.size() == 0)
            cishanSendBinding.flySendCishanTemplate.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean rowsBean) {
        // The first pattern swaps the placeholder for the list and reveals the reason section;
        // later patterns set the same listener again, which just replaces it.
        cishanSendBinding.flySendCishanTemplate.setVisibility(View.GONE);
        cishanSendBinding.rcvCishanTemplate.setVisibility(View.VISIBLE);
        cishanSendBinding.flyReasonTitle.setVisibility(View.VISIBLE);
        cishanSendBinding.flyReasonTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cishanSendBinding.flyCishanReason.isShown()) {
                    cishanSendBinding.flyCishanReason.setVisibility(View.GONE);
                    cishanSendBinding.tvCishanReason.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    cishanSendBinding.flyCishanReason.setVisibility(View.VISIBLE);
                    cishanSendBinding.tvCishanReason.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });
        // Prepended to all three lists in step so index i refers to the same pattern everywhere;
        // each pattern gets its own color adapter built from its colors and sizes.
        choiceTemplates.add(0, rowsBean);
        choiceColorExtras.add(0, new TemplateExtraColorBean());
        SendColorAdapter colorAdapter = new SendColorAdapter(new LinearLayoutHelper(5), rowsBean.colors, rowsBean.sizes, choiceTemplates, rowsBean);
        colorsAdapterList.add(0, colorAdapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored, and a missing choiceId extra falls back to
        // 0.
        if (resultCode == RESULT_OK && data != null && requestCode == RC_CHOICE_TEMPLATE) {
            sendPresenter.getPatternDetail(data.getIntExtra("choiceId", 0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a picker still showing is dismissed and cleared; a hidden one keeps its reference.
        if (waijiPw != null && waijiPw.isShowing()) {
            waijiPw.dismiss();
            waijiPw = null;
        }
        if (gongxuPw != null && gongxuPw.isShowing()) {
            gongxuPw.dismiss();
            gongxuPw = null;
        }
    }
}
