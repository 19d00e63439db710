/*
 * Android screen that gathers an object, a date, a remark and a set of templates, then submits
 * them as one record through SendPresenter. The user picks the object and templates on other
 * routed screens: each newly chosen template id is fetched by the presenter, and the detail comes
 * back through refreshPattern. The lists of chosen templates, their extras, their colour adapters
 * and their ids are the same list objects handed to SendTemplateAdapter. Tapping the title's right
 * button checks the input, turns each template row into a PatternInfosBean and calls sendTuihuo.
 * Success arrives in refreshSendTuihuo, which clears the form after the user confirms.
 */
package cn.cynonia.dalmeto.dispatch.back.client;

import android.app.Activity;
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
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.util.TimeUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.databinding.ActBackClientBinding;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/client-back")
public class SendActivity extends BaseActivity implements SendContract.View {

    /**
     * Request codes that onActivityResult uses to tell a template-picker result from an
     * object-picker result.
     */
    private static final int RC_CHOICE_TEMPLATE = 0x02;
    private static final int RC_CHOICE_CLIENT = 0x01;

    private ActBackClientBinding clientBinding;
    private SendTemplateAdapter adapter;

    /**
     * refreshPattern inserts into this list, choiceExtras and colorAdapterList together at index
     * 0, so index i of each refers to the same template; the submit loop depends on that
     * alignment.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    private List<TemplateExtraColorBean> choiceExtras = new ArrayList<>();
    /**
     * Rebuilt from scratch on every submit attempt.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();
    private List<SendColorAdapter> colorAdapterList = new ArrayList<>();
    /**
     * Ids already requested, so choosing a template twice does not fetch or add it again.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    private TimePickerView datePw;
    private String objectName;
    private int objectId;
    private int objectType;
    private String mTotalPrice;
    /**
     * Full timestamp sent to the server, while the date field shows only down to the minute.
     */
    private String sendDate;
    /**
     * Trimmed remark text; it stays null until the remark field first changes.
     */
    private String note;
    private SendPresenter sendPresenter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_back_client);
        clientBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.back_client));
        showTitleRight(getString(R.string.complete));
        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);
        clientBinding.flyAddTemplate.setOnClickListener(this);

        adapter = new SendTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates, colorAdapterList, choiceExtras, selectedIds);
        clientBinding.rcvBackClientTemplate.setAdapter(adapter);
        // The adapter reports the running total as a string; it is kept in mTotalPrice because the
        // submit call sends it unchanged.
        adapter.setTotalPriceDataChangeListener(new SendTemplateAdapter.DataChangeListener() {
            @Override
            public void changeData(String price) {
                mTotalPrice = price;
                clientBinding.tvBackClientTemplateTotalPrice.setText("合计 ¥" + mTotalPrice);
            }
        });
        clientBinding.rcvBackClientTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        clientBinding.etBackClientClient.setOnClickListener(this);
        clientBinding.etBackClientDate.setOnClickListener(this);

        initDatePw();

        clientBinding.etClientBackRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                note = s.toString().trim();
                // Shows how many of 100 characters are left, using the untrimmed length: 30 typed
                // characters shows 70.
                clientBinding.tvTemplateRemarkCount.setText((100 - s.length()) + "");
            }
        });
    }

    private void initDatePw() {
        // Defaults to now, so the date check in onClick passes even if the picker is never opened.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        clientBinding.etBackClientDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                clientBinding.etBackClientDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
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

        // In dialog mode the picker is pinned full width to the bottom with a slide animation,
        // instead of the default placement.
        Dialog mDialog = datePw.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    , Gravity.BOTTOM);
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

    @Override
    @SingleClick
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Object and date are checked before the templates are turned into beans, so a
                // failed check leaves patternInfos untouched.
                if (StringUtil.isEmpty(objectName)) {
                    CustomToast.showTopWarning("请选择对象");
                    return;
                }
                if (StringUtil.isEmpty(sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }
                // Without this clear, tapping submit again after a failed send would add every
                // template a second time.
                patternInfos.clear();
                // Index i reads the adapter's colour info and extras for the same template, which
                // holds only while the lists stay aligned.
                for (int i = 0; i < choiceTemplates.size(); i++) {
                    TemplateBean.RowsBean rowsBean = choiceTemplates.get(i);
                    PatternInfosBean patternInfosBean = new PatternInfosBean();
                    patternInfosBean.pattern_id = rowsBean.id;
                    patternInfosBean.pattern_desc = rowsBean.description;
                    patternInfosBean.pattern_styleno = rowsBean.styleno;
                    // A template with an empty pics list has no main picture.
                    patternInfosBean.pattern_pic_main = rowsBean.pics.isEmpty() ? null : rowsBean.pics.get(0);
                    patternInfosBean.color_infos = adapter.getColorInfo(i);
                    patternInfosBean.price = adapter.getChoiceExtras().get(i).price;
                    // The template's quantity is the sum of its colour amounts, added to the
                    // bean's starting value: amounts 3 and 5 add 8.
                    for (DispatchColorInfoBean colorInfos : patternInfosBean.color_infos) {
                        patternInfosBean.total_amount += colorInfos.amount;
                    }
                    // price is the per-template price held in the extras, while total_price comes
                    // from template_price in the same extras object.
                    patternInfosBean.total_price = adapter.getChoiceExtras().get(i).template_price;
                    patternInfos.add(patternInfosBean);
                }
                // Submission needs at least one template row; an empty form only shows a warning.
                if (patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }
                sendPresenter.sendTuihuo(1, objectId, objectType, objectName, sendDate, note
                        , 0, mTotalPrice, patternInfos);

                break;
            case R.id.et_back_client_date:
                // Skips the call while the picker is open, so a second tap does not show it again.
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            case R.id.et_back_client_client:
                // The chosen object comes back in onActivityResult under RC_CHOICE_CLIENT.
                ARouter.getInstance().build("/shell/product-out-client").navigation(this, RC_CHOICE_CLIENT);
                break;
            case R.id.fly_add_template:
                // An object must be chosen first because the template picker is given its objectId
                // and objectType.
                if (StringUtil.isEmpty(objectName)) {
                    CustomToast.showTopWarning("请选择对象");
                    return;
                }
                ARouter.getInstance().build("/shell/dispatch-back-client-template")
                        .withInt("objectId", objectId)
                        .withInt("objectType", objectType)
                        .withObject("choiceTemplates", adapter.getItems())
                        .navigation(this, RC_CHOICE_TEMPLATE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK and data; the repeated test in the else-if is always true
        // once reached.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == RC_CHOICE_TEMPLATE) {
                ArrayList<Integer> choiceIds = data.getIntegerArrayListExtra("choiceIds");
                for(Integer id : choiceIds) {
                    // Each new id triggers one detail request; the result is added later by
                    // refreshPattern, so rows appear as responses arrive.
                    if (!selectedIds.contains(id)) {
                        selectedIds.add(id);
                        sendPresenter.getPatternDetail(id);
                    }
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOICE_CLIENT && data != null) {
                // Missing extras fall back to 0 for id and type.
                objectId = data.getIntExtra("objectId", 0);
                objectType = data.getIntExtra("objectType", 0);
                objectName = data.getStringExtra("objectName");
                clientBinding.etBackClientClient.setText(objectName);
            }
        }
    }

    @Override
    public void refreshSendTuihuo() {
        // Success dialog; the form is cleared only after the user presses the positive button.
        new MaterialDialog.Builder(SendActivity.this)
                .positiveText(R.string.ensure)
                .content("数据录入成功")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // An empty objectName blocks the next submit until an object is picked
                        // again; objectId, objectType, sendDate and the date field keep their old
                        // values.
                        objectName = "";
                        mTotalPrice = "";
                        note = "";
                        patternInfos.clear();
                        choiceTemplates.clear();
                        choiceExtras.clear();
                        colorAdapterList.clear();
                        // Clearing the ids lets the same templates be picked again for the next
                        // record.
                        selectedIds.clear();
                        adapter.notifyDataSetChanged();
                        clientBinding.etBackClientClient.setText("");
                        // The total label is reset to the prefix with an empty price, then hidden
                        // until a template is added.
                        clientBinding.tvBackClientTemplateTotalPrice.setText("合计 ¥" + mTotalPrice);
                        clientBinding.tvBackClientTemplateTotalPrice.setVisibility(View.GONE);
                        clientBinding.etClientBackRemark.setText("");
                        clientBinding.flyRemarkTitle.setVisibility(View.GONE);
                        clientBinding.flyClientBackRemark.setVisibility(View.GONE);
                    }
                })
                .show();
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean item) {
        // The first template shown reveals the total and the remark header, which stay hidden on
        // an empty form.
        clientBinding.tvBackClientTemplateTotalPrice.setVisibility(View.VISIBLE);
        clientBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        // The listener is set again on every call, each time replacing the previous one with the
        // same behaviour.
        clientBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the remark area and swaps the arrow icon to match its new state.
                if (clientBinding.flyClientBackRemark.isShown()) {
                    clientBinding.flyClientBackRemark.setVisibility(View.GONE);
                    clientBinding.tvBackClientRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    clientBinding.flyClientBackRemark.setVisibility(View.VISIBLE);
                    clientBinding.tvBackClientRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });
        // New templates go to the top, and all three lists insert at index 0 so their indexes stay
        // matched.
        choiceTemplates.add(0, item);
        TemplateExtraColorBean extraColorBean = new TemplateExtraColorBean();
        // The price starts from the template's last_kehutuihuo_price.
        extraColorBean.price = item.last_kehutuihuo_price;
        choiceExtras.add(0, extraColorBean);
        // Each template gets its own colour adapter built from its colours and sizes.
        SendColorAdapter colorAdapter = new SendColorAdapter(new LinearLayoutHelper(5), item.colors, item.sizes, choiceTemplates, item);
        colorAdapterList.add(0, colorAdapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open picker dialog is dismissed before the screen goes away; datePw is set to null
        // only in that case.
        if (datePw != null && datePw.isShowing()) {
            datePw.dismiss();
            datePw = null;
        }
    }
}
