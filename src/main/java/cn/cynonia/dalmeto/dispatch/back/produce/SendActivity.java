/*
 * Form screen that collects a counterpart, a date, templates with colour quantities and a note,
 * then submits them. A routed picker supplies the counterpart, a bottom time picker supplies the
 * date, and a template picker returns ids. onActivityResult de-duplicates those ids in selectedIds
 * and asks the presenter for details; refreshPattern pushes each template it is given to the front
 * of three parallel lists shared with SendTemplateAdapter. Clicks pass through onClick into
 * SingleClickAspect, which runs onClick_aroundBody0 via SendActivity$AjcClosure1. Submitting
 * builds PatternInfosBean rows from the parallel lists for SendPresenter, and refreshSendTuihuo
 * clears the form afterwards.
 */
package cn.cynonia.dalmeto.dispatch.back.produce;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.util.TimeUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.databinding.ActBackProduceBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: 新建
 */
@Route(path = "/shell/produce-back")
public class SendActivity extends BaseActivity implements SendContract.View {


    /**
     * Request codes for the two routed pickers; onActivityResult uses them to tell a counterpart
     * result from a template result.
     */
    private static final int RC_CHOICE_CLIENT = 1;
    private static final int RC_CHOICE_TEMPLATE = 2;
    /**
     * Static join-point description used by onClick; it is assigned in the static initializer, so
     * it is set before any click can arrive.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ActBackProduceBinding produceBinding;

    private TimePickerView datePw;
    private SendPresenter sendPresenter;
    private SendTemplateAdapter adapter;

    /**
     * Counterpart returned by the client picker; objectName doubles as the check for whether a
     * counterpart has been picked, both before adding templates and before submitting.
     */
    private int objectId;
    private int objectType;
    private String objectName;
    /**
     * Submission timestamp including seconds, kept apart from the minute-precision text shown in
     * the date field.
     */
    private String sendDate;
    /**
     * Latest total pushed by the adapter's DataChangeListener, submitted exactly as received.
     */
    private String mTotalPrice;
    private String note;

    /**
     * These three lists run in parallel: refreshPattern inserts into each at index 0 together, so
     * position i in every list describes the same template, and the adapter holds these same
     * instances.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();//模板
    private List<TemplateExtraColorBean> choiceExtras = new ArrayList<>();//模板的价格
    private List<PatternInfosBean> patternInfos = new ArrayList<>();//模板集合
    private List<SendColorAdapter> colorAdapterList = new ArrayList<>();//颜色ADAPTER
    private List<Integer> selectedIds = new ArrayList<>();//判断选择的模板是否被选过

    static {
        ajc$preClinit();
    }

    // Join point metadata for the onClick execution advised by SingleClickAspect
    private static void ajc$preClinit() {
        // Describes the advised onClick(View) method, so each click's join point carries that
        // signature.
        Factory factory = new Factory("SendActivity.java", SendActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.back.produce.SendActivity",
                        "android.view.View", "v", "", "void"), 167);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection and container registration come first; the layout must be added and bound
        // before produceBinding is used below.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_back_produce);
        produceBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.back_produce));
        showTitleRight(getString(R.string.complete));
        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);
        produceBinding.flyAddTemplate.setOnClickListener(this);

        // The adapter gets the activity's own list instances, so edits made here show up after
        // notifyDataSetChanged.
        adapter = new SendTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates, colorAdapterList, choiceExtras, selectedIds);
        produceBinding.rcvBackClientTemplate.setAdapter(adapter);
        adapter.setTotalPriceDataChangeListener(new SendTemplateAdapter.DataChangeListener() {
            @Override
            public void changeData(String totalPrice) {
                mTotalPrice = totalPrice;
                produceBinding.tvBackClientTemplateTotalPrice.setText("合计 ¥" + mTotalPrice);
            }
        });
        produceBinding.rcvBackClientTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        produceBinding.etBackClientClient.setOnClickListener(this);
        produceBinding.etBackClientDate.setOnClickListener(this);
        // Must run after binding because it writes the current time into the date field.
        initDatePw();
        produceBinding.etClientBackRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // note is trimmed but the counter uses the raw length: typing "  ab " stores "ab"
                // and shows 95, from 100 - 5.
                note = s.toString().trim();
                produceBinding.tvTemplateRemarkCount.setText(100 - s.length() + "");
            }
        });
    }

    private void initDatePw() {
        // Defaulting to now lets the date check on submit pass even if the picker is never opened.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        produceBinding.etBackClientDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        // Builds a dialog-mode picker whose selection rewrites both sendDate and the displayed
        // text; the type flags turn on the first five fields and leave the sixth off, matching the
        // minute-level display.
        datePw = new TimePickerBuilder(this,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        sendDate = TimeUtils.getTimeformatYMDHMS(date);
                        produceBinding.etBackClientDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date disDate) {

                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .build();
        // Restyling happens only when the picker actually built a dialog and window.
        Dialog mDialog = datePw.getDialog();
        if (mDialog != null) {
            // Full width, content height, pinned to the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePw.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Real click handling, static and given the activity explicitly so the aspect can run it
     * through the closure; it lets BaseActivity handle the click first, then dispatches on the
     * view id.
     */
    static final void onClick_aroundBody0(SendActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);
        switch (v.getId()) {
            case R.id.et_back_client_client:
                // The chosen counterpart comes back in onActivityResult under RC_CHOICE_CLIENT.
                ARouter.getInstance().build("/shell/product-in-client").navigation(activity, RC_CHOICE_CLIENT);
                break;
            case R.id.et_back_client_date:
                // Skips the call while the picker is already showing, so it is not opened twice.
                if (activity.datePw != null && !activity.datePw.isShowing()) {
                    activity.datePw.show();
                }

                break;
            case R.id.fly_add_template:
                if (StringUtil.isEmpty(activity.objectName)) {
                    CustomToast.showTopWarning("请选择对象");
                    return;
                }
                // Sends the counterpart and the adapter's current items to the template picker;
                // chosen ids return under RC_CHOICE_TEMPLATE.
                ARouter.getInstance().build("/shell/dispatch-back-produce-template")
                        .withInt("objectId", activity.objectId)
                        .withInt("objectType", activity.objectType)
                        .withObject("choiceTemplates", activity.adapter.getItems())
                        .navigation(activity, RC_CHOICE_TEMPLATE);
                break;
            case R.id.tv_title_right:
                if (StringUtil.isEmpty(activity.objectName)) {
                    CustomToast.showTopWarning("请选择对象");
                    return;
                }
                if (StringUtil.isEmpty(activity.sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }
                // Rebuilt from scratch on each submit, so tapping submit again does not append
                // duplicate rows.
                activity.patternInfos.clear();
                int index = 0;
                for (TemplateBean.RowsBean templateBean : activity.choiceTemplates) {
                    PatternInfosBean patternInfosBean = new PatternInfosBean();
                    patternInfosBean.pattern_id = templateBean.id;
                    patternInfosBean.pattern_desc = templateBean.description;
                    patternInfosBean.pattern_styleno = templateBean.styleno;
                    // A template with an empty pics list has no main picture.
                    patternInfosBean.pattern_pic_main = templateBean.pics.isEmpty() ? null : templateBean.pics.get(0);
                    // index ties each template to the adapter's colour info and extras at the same
                    // position, relying on the parallel order kept by refreshPattern.
                    patternInfosBean.color_infos = activity.adapter.getColorInfo(index);
                    patternInfosBean.price = activity.adapter.getChoiceExtras().get(index).price;
                    // total_amount adds up the colour amounts starting from the new bean's
                    // default; amounts 3 and 5 give 8.
                    for (DispatchColorInfoBean colorInfo : patternInfosBean.color_infos) {
                        patternInfosBean.total_amount += colorInfo.amount;
                    }
                    // total_price is taken from the extras' template_price rather than recomputed
                    // from price and amount.
                    patternInfosBean.total_price = activity.adapter.getChoiceExtras().get(index).template_price;
                    activity.patternInfos.add(patternInfosBean);
                    index++;
                }
                // Checked only after the object and date checks, so this warning appears once
                // those pass and no template has been added.
                if (activity.patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }
                // note and mTotalPrice are sent as their listeners last set them; note stays null
                // if the remark was never edited.
                activity.sendPresenter.sendTuihuo(2, activity.objectId, activity.objectType, activity.objectName,
                        activity.sendDate, activity.note, 0, activity.mTotalPrice, activity.patternInfos);
                break;
            default:
                break;
        }
    }

    // The click body runs through SingleClickAspect, which filters repeated clicks
    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        // Builds this call's join point and hands the aspect a closure holding the activity, view
        // and join point; the aspect decides whether onClick_aroundBody0 runs, and any Throwable
        // is rethrown unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new SendActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }


    @Override
    public void refreshSendTuihuo() {
        // Confirmation after submission; the form is cleared only when the positive button is
        // pressed.
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .content("数据录入成功")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // objectName is cleared but objectId, objectType and sendDate are kept, so
                        // the next entry must pick a counterpart again while reusing the last
                        // date.
                        objectName = "";
                        mTotalPrice = "";
                        note = "";
                        patternInfos.clear();
                        choiceTemplates.clear();
                        choiceExtras.clear();
                        // All parallel lists and selectedIds are cleared together, so indexes stay
                        // aligned and earlier templates can be picked again.
                        colorAdapterList.clear();
                        selectedIds.clear();
                        adapter.notifyDataSetChanged();
                        produceBinding.etBackClientClient.setText("");
                        produceBinding.tvBackClientTemplateTotalPrice.setText("合计 ¥" + mTotalPrice);
                        produceBinding.tvBackClientTemplateTotalPrice.setVisibility(View.GONE);
                        produceBinding.etClientBackRemark.setText("");
                        produceBinding.flyRemarkTitle.setVisibility(View.GONE);
                        produceBinding.flyClientBackRemark.setVisibility(View.GONE);

                    }
                })
                .show();
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean item) {
        // Each template shown reveals the total and the remark header; the header listener is
        // reattached on every call, replacing the previous one.
        produceBinding.tvBackClientTemplateTotalPrice.setVisibility(View.VISIBLE);
        produceBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        produceBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the remark area and flips the arrow icon to match its new state.
                if (produceBinding.flyClientBackRemark.isShown()) {
                    produceBinding.flyClientBackRemark.setVisibility(View.GONE);
                    produceBinding.tvBackClientRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    produceBinding.flyClientBackRemark.setVisibility(View.VISIBLE);
                    produceBinding.tvBackClientRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });
        // The new template goes to the front of all three parallel lists, so one index addresses
        // it in each; its extras start with the item's last_shengchantuihuo_price as unit price.
        choiceTemplates.add(0, item);
        TemplateExtraColorBean templateExtraColorBean = new TemplateExtraColorBean();
        templateExtraColorBean.price = item.last_shengchantuihuo_price;
        choiceExtras.add(0, templateExtraColorBean);
        SendColorAdapter colorAdapter = new SendColorAdapter(new LinearLayoutHelper(5), item.colors, item.sizes, choiceTemplates, item);
        colorAdapterList.add(0, colorAdapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches below require RESULT_OK and non-null data, which this outer condition
        // already ensures.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == RC_CHOICE_TEMPLATE) {
                List<Integer> choiceIds = data.getIntegerArrayListExtra("choiceIds");
                // An id already in selectedIds is skipped, so choosing template 7 twice requests
                // its detail only once; the id is recorded before the request goes out.
                for (Integer choiceId : choiceIds) {
                    if (!selectedIds.contains(choiceId)) {
                        selectedIds.add(choiceId);
                        sendPresenter.getPatternDetail(choiceId);
                    }
                }

            } else if (resultCode == RESULT_OK && requestCode == RC_CHOICE_CLIENT && data != null) {
                // Missing extras fall back to 0 for the id and type.
                objectId = data.getIntExtra("objectId", 0);
                objectType = data.getIntExtra("objectType", 0);
                objectName = data.getStringExtra("objectName");
                produceBinding.etBackClientClient.setText(objectName);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-open picker so its dialog does not outlive the activity.
        if (datePw != null && datePw.isShowing()) {
            datePw.dismiss();
            datePw = null;
        }
    }

    /**
     * Throws any Throwable without wrapping: the cast to T is erased, so a checked exception
     * passes through onClick, which declares none.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridge that lets the static onClick_aroundBody0 reach BaseActivity.onClick, which super
     * cannot do from a static context.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
