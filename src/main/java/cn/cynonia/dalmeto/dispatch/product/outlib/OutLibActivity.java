/*
 * Builds a product shipment record and submits it through the presenter. The user picks a
 * recipient from a routed chooser, picks a date from a bottom time picker, chooses whether it is
 * paid now, and adds patterns from a template chooser. The presenter fetches each added pattern
 * and hands it back through refreshPattern, which inserts it at the top of parallel lists that the
 * template adapter also holds. The title-right action turns those lists, index by index, into
 * PatternInfosBean entries for sendChuku. On success a dialog offers printing; a record with
 * object_type 3 first fetches a QR code through the presenter. Either dialog choice then resets
 * the form.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.util.TimeUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.QrcodeBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.databinding.ActProductOutBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * description: 产品出库
 */
@Route(path = "/shell/product-out")
public class OutLibActivity extends BaseActivity implements OutLibContract.View {
    /**
     * Request codes that tell the two chooser results apart in onActivityResult.
     */
    private static final int RC_CHOICE_CLIENT = 1;
    private static final int RC_CHOICE_TEMPLATE = 2;

    private TimePickerView datePw;

    private ActProductOutBinding outBinding;
    private OutLibPresenter outLibPresenter;

    /**
     * 1 when paid now, 0 otherwise; it starts at 0 to match the "no" button checked in initView.
     */
    private int isPaynow = 0;
    /**
     * Holds the full date-time string from getTimeformatYMDHMS, while the field on screen shows
     * minutes only.
     */
    private String outDate;
    /**
     * Set only by the adapter's total-price callback and sent unchanged to sendChuku, so it stays
     * null until the adapter first reports a total.
     */
    private String mTotalPrice;
    /**
     * objectId, objectType and objectName come back from the client chooser. An empty objectName
     * blocks submission.
     */
    private int objectId;
    private String objectName;
    private int objectType;
    private OutLibTemplateAdapter adapter;

    /**
     * These three lists are parallel: index i in each refers to the same pattern. They are passed
     * to the adapter's constructor, and this class changes them and then calls
     * notifyDataSetChanged.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    private List<TemplateExtraColorBean> choiceExtras = new ArrayList<>();
    private List<OutLibColorAdapter> colorAdapterList = new ArrayList<>();
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    /**
     * Filled only by refreshQrcode; it stays empty until the first QR response.
     */
    private String qrcode = "";
    /**
     * True when the saved record has object_type 3; that case prints through a QR fetch first.
     */
    private boolean isFriend;
    /**
     * Keeps the saved record between the QR request and refreshQrcode, which needs it to open the
     * print screen.
     */
    private DispatchPatternBean mZhipianBean;
    /**
     * Ids of patterns already requested, so a pattern chosen again is not fetched or added twice.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_product_out);
        // Binds to middleView, so it must follow addMiddleView, which inflates the layout.
        outBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.product_out));
        showTitleRight(getString(R.string.complete));
        outLibPresenter = new OutLibPresenter(NetTaskRepository.getInstance(), this);

        outBinding.etProductOutClient.setOnClickListener(this);
        outBinding.etProductOutDate.setOnClickListener(this);
        // initDatePw also fills in the current time, so outDate is never empty on a fresh screen.
        initDatePw();

        outBinding.rbProductOutXianjieNo.setChecked(true);
        // The handler also unchecks the other button by hand, which keeps exactly one option
        // checked and isPaynow in step with it.
        outBinding.rgProductOutXianjie.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_product_out_xianjie_yes:
                        isPaynow = 1;
                        outBinding.rbProductOutXianjieNo.setChecked(false);
                        break;
                    case R.id.rb_product_out_xianjie_no:
                        isPaynow = 0;
                        outBinding.rbProductOutXianjieYes.setChecked(false);
                        break;
                }
            }
        });
        outBinding.flyAddTemplate.setOnClickListener(this);

        adapter = new OutLibTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates, colorAdapterList, choiceExtras, selectedIds);
        outBinding.rcvProductOutTemplate.setAdapter(adapter);
        outBinding.rcvProductOutTemplate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter reports the new total as a string; it is stored for submission and shown in
        // the summary.
        adapter.setTotalPriceDataChangeListener(new OutLibTemplateAdapter.DataChangeListener() {
            @Override
            public void changeData(String s) {
                mTotalPrice = s;
                outBinding.tvProductOutTotalPrice.setText("合计 ¥" + mTotalPrice);
            }
        });
    }

    /**
     * Presets both the field and outDate to now, then builds the picker once; later taps only show
     * it again.
     */
    private void initDatePw() {
        outDate = TimeUtils.getTimeformatYMDHMS(new Date());
        outBinding.etProductOutDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        // The type array enables year, month, day, hour and minute and leaves out seconds, which
        // matches the minute-level text shown.
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                outDate = TimeUtils.getTimeformatYMDHMS(date);
                outBinding.etProductOutDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)// 是否显示为对话框样式
                .build();

        // Restyles the picker dialog as a full-width bottom sheet with a slide animation; a
        // missing dialog or window is skipped.
        Dialog mDialog = datePw.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            datePw.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @Override
    @SingleClick(1000L)
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_product_out_client:
                ARouter.getInstance().build("/shell/product-out-client")
                        .withObject("choiceTemplates", adapter.getItems())
                        .navigation(this, RC_CHOICE_CLIENT);
                break;
            case R.id.et_product_out_date:
                // Skips show() while the picker is already open.
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            case R.id.tv_title_right:
                // Checks run in order: the recipient first, then the date; only when both pass are
                // patterns collected.
                if (StringUtil.isEmpty(objectName)) {
                    CustomToast.showTopWarning("请选择对象");
                } else if (StringUtil.isEmpty(outDate)) {
                    CustomToast.showTopWarning("请选择日期");
                } else {
                    // Cleared first so a repeated tap does not append a second copy of each
                    // pattern.
                    patternInfos.clear();
                    int index = 0; // 按照款号添加颜色 颜色信息记录在款号里面传递给服务器
                    // index walks choiceTemplates in step with the adapter's per-position data,
                    // relying on both keeping the same order.
                    for (TemplateBean.RowsBean bean : choiceTemplates) {
                        PatternInfosBean patternInfosBean = new PatternInfosBean();
                        patternInfosBean.pattern_id = bean.id;
                        patternInfosBean.pattern_desc = bean.description;
                        patternInfosBean.pattern_styleno = bean.styleno;
                        // The first picture is sent as the main picture; a pattern without
                        // pictures has none.
                        patternInfosBean.pattern_pic_main = bean.pics.isEmpty() ? null : bean.pics.get(0);
                        // The same colour list is stored on the bean and then summed into
                        // total_amount below.
                        List<DispatchColorInfoBean> colorInfos = adapter.getColorInfo(index);
                        patternInfosBean.color_infos = colorInfos;
                        // The unit price comes from the extra's price, first seeded from
                        // last_chuku_price, while total_price comes from its template_price.
                        patternInfosBean.price = adapter.getChoiceExtras().get(index).price;
                        patternInfosBean.note = adapter.getNote(index);
                        patternInfosBean.client_number = adapter.getClientNumber(index);
                        LogUtils.INSTANCE.d("==========note index==========" + index + "; name: " + patternInfosBean.pattern_styleno + "; note===" + patternInfosBean.note + "=====clientNumber=====" + patternInfosBean.client_number);
                        // Adds each colour's amount to total_amount; for example, amounts 3 and 5
                        // add 8.
                        for (DispatchColorInfoBean infoBean : colorInfos) {
                            patternInfosBean.total_amount += infoBean.amount;
                        }
                        patternInfosBean.total_price = adapter.getChoiceExtras().get(index).template_price;
                        patternInfos.add(patternInfosBean);
                        index++;
                    }

                    // The list is empty only when no pattern was added, so nothing is sent.
                    if (patternInfos.size() == 0){
                        CustomToast.showTopWarning("请添加款式信息");
                    } else {
                        outLibPresenter.sendChuku(objectId, objectType, objectName, outDate, "", isPaynow, mTotalPrice, patternInfos);
                    }
                }
                break;
            case R.id.fly_add_template:
                ARouter.getInstance().build("/shell/dispatch-outlib-template")
                        .withObject("choiceTemplates", adapter.getItems())
                        .navigation(this, RC_CHOICE_TEMPLATE);
                break;
        }
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean bean) {
        // The summary and total are hidden after clearUI, so each new pattern makes them visible
        // again.
        outBinding.tvProductOutTotalPrice.setVisibility(View.VISIBLE);
        outBinding.llyProductOutSummary.setVisibility(View.VISIBLE);
        // Inserting at position 0 in all three lists keeps them aligned and puts the newest
        // pattern first.
        choiceTemplates.add(0, bean);
        TemplateExtraColorBean extraBean = new TemplateExtraColorBean();
        extraBean.note = bean.shipment_note;
        extraBean.price = bean.last_chuku_price;
        choiceExtras.add(0, extraBean);
        // Each pattern gets its own colour adapter, built from that pattern's colours and sizes.
        OutLibColorAdapter colorAdapter = new OutLibColorAdapter(new LinearLayoutHelper(5), bean.colors, bean.sizes, choiceTemplates, bean);
        colorAdapterList.add(0, colorAdapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void refreshChuku(DispatchPatternBean zhipianBean) {
        isFriend = (zhipianBean.object_type == 3);
        // The dialog cannot be dismissed by tapping outside, so one of its two buttons runs, and
        // both reset the form.
        new MaterialDialog.Builder(this).positiveText(R.string.ensure).negativeText(R.string.cancel).content("数据录入成功，是否打印").canceledOnTouchOutside(false).positiveColor(getResources().getColor(R.color.colorPrimary)).negativeColor(getResources().getColor(R.color.grey_40)).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (isFriend) {
                    // Saved before the QR request because clearUI runs next and refreshQrcode uses
                    // this field later.
                    mZhipianBean = zhipianBean;
                    outLibPresenter.outlibQrcode(zhipianBean.id);
                } else {
                    ARouter.getInstance().build("/shell/product-out-print")
                            .withString("qrcode", qrcode)
                            .withBoolean("isFriend", isFriend)
                            .withObject("bean", zhipianBean)
                            .navigation();
                }
                // The form is reset right after the QR request starts or the print screen opens;
                // it does not wait for either.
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
     * Resets the recipient name, total, pattern lists and selected ids. objectId, objectType,
     * outDate and isPaynow keep their values. With objectName empty, the next submit needs the
     * client chooser again.
     */
    private void clearUI() {
        mTotalPrice = "";
        objectName = "";
        patternInfos.clear();
        choiceTemplates.clear();
        choiceExtras.clear();
        colorAdapterList.clear();
        selectedIds.clear();
        adapter.notifyDataSetChanged();
        outBinding.etProductOutClient.setText("");
        // With mTotalPrice now empty, the label reads just "合计 ¥" before it is hidden.
        outBinding.tvProductOutTotalPrice.setText("合计 ¥" + mTotalPrice);
        outBinding.tvProductOutTotalPrice.setVisibility(View.GONE);
        outBinding.llyProductOutSummary.setVisibility(View.GONE);
    }

    @Override
    public void refreshQrcode(QrcodeBean.QrContentBean content) {
        // The QR content is serialised to JSON with fastjson so it can travel to the print screen
        // as a string extra.
        qrcode = JSON.toJSONString(content);
        ARouter.getInstance().build("/shell/product-out-print")
                .withString("qrcode", qrcode)
                .withBoolean("isFriend", isFriend)
                .withObject("bean", mZhipianBean)
                .navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need RESULT_OK and non-null data; any other result leaves the form
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == RC_CHOICE_CLIENT && data != null) {
            objectId = data.getIntExtra("objectId", 0);
            objectType = data.getIntExtra("objectType", 0);
            objectName = data.getStringExtra("objectName");
            outBinding.etProductOutClient.setText(objectName);
        } else if (resultCode == RESULT_OK && requestCode == RC_CHOICE_TEMPLATE && data != null) {
            // Only ids not yet in selectedIds are recorded and fetched, and refreshPattern adds
            // each one when its detail arrives. For example, with 4 and 7 already selected and 4,
            // 7 and 9 returned, only 9 is requested.
            for (Integer id : data.getIntegerArrayListExtra("choiceIds")) {
                if (!selectedIds.contains(id)) {
                    selectedIds.add(id);
                    outLibPresenter.getPatternDetail(id);
                }
            }
        }
    }
}
