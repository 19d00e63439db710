/*
 * Runs the product stock-in screen. The user picks a counterpart and then templates through routed
 * chooser screens, sets a date, a remark and a pay-now choice, and submits. onClick opens each
 * chooser with its own request code. onActivityResult either stores the chosen object or asks
 * InLibPresenter for details of each newly chosen template id. The presenter calls back
 * refreshPattern, which prepends the template to three parallel lists that are shared with
 * InLibTemplateAdapter. The complete action builds one PatternInfosBean per template and calls
 * sendRuku, and refreshRuku shows a success dialog that clears the template state.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib;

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
import android.widget.RadioGroup;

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
import cn.cynonia.dalmeto.databinding.ActProductInBinding;
import cn.cynonia.dalmeto.util.CocoPermissions;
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

@Route(path = "/shell/product-in")
public class InLibActivity extends BaseActivity implements InLibContract.View {
    /**
     * -1 means no object has been chosen yet; the add-template click checks for this value, and a
     * client result overwrites it.
     */
    private int objectId = -1; // -1 未选择
    private int objectType;
    private String objectName;
    private String outDate;
    private String remark;
    /**
     * Holds 0 or 1 from the radio group and starts at 0, matching the "no" button that initView
     * checks.
     */
    private int isPaynow = 0; //现结

    /**
     * Request codes that let onActivityResult tell a client-chooser result from a template-chooser
     * result.
     */
    private static final int RC_CHOICE_CLIENT = 1;
    private static final int RC_CHOICE_TEMPLATE = 2;

    private ActProductInBinding inBinding;
    private InLibTemplateAdapter adapter;

    // adapter
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    /**
     * choiceTemplates, choiceExtras and colorAdapterList are parallel: index i in each refers to
     * the same template, because refreshPattern inserts at index 0 in all three. The adapter holds
     * these same list objects, so it sees their changes after notifyDataSetChanged.
     */
    private List<TemplateExtraColorBean> choiceExtras = new ArrayList<>();
    private List<InLibColorAdapter> colorAdapterList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each submit tap.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    /**
     * Ids whose details have already been requested, so the template chooser's result never
     * fetches or adds the same template twice; the adapter also receives this list.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * Set only by the adapter's price listener and sent as a string with the submit; it is null
     * until the adapter first reports a price.
     */
    private String mTotalPrice;

    private InLibPresenter inLibPresenter;

    // pw
    private TimePickerView datePw;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injection runs before any other setup.
        ARouter.getInstance().inject(this);

        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_product_in);
        // addMiddleView must inflate the layout first, because the binding is made over
        // middleView.
        inBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.product_in));
        showTitleRight(getString(R.string.complete));

        // The presenter gets this activity as its view and answers through refreshPattern and
        // refreshRuku.
        inLibPresenter = new InLibPresenter(NetTaskRepository.getInstance(), this);

        // The activity is the shared click listener, and onClick dispatches on the view id.
        inBinding.etProductOutClient.setOnClickListener(this);
        inBinding.etProductOutDate.setOnClickListener(this);
        inBinding.tvScanIn.setOnClickListener(this);

        // Must run after inBinding exists, because it writes the date field.
        initDatePw();

        inBinding.etProductInRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // remark is stored trimmed, while the counter uses the raw length: 30 typed
                // characters show 70.
                remark = s.toString().trim();
                inBinding.tvTemplateRemarkCount.setText((100 - s.length()) + "");
            }
        });

        // The default is checked before the listener is attached, so isPaynow keeps its initial 0.
        inBinding.rbProductOutXianjieNo.setChecked(true);
        inBinding.rgProductOutXianjie.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_product_out_xianjie_no:
                        isPaynow = 0;
                        // The other button is cleared explicitly along with the flag update.
                        inBinding.rbProductOutXianjieYes.setChecked(false);
                        break;
                    case R.id.rb_product_out_xianjie_yes:
                        isPaynow = 1;
                        inBinding.rbProductOutXianjieNo.setChecked(false);
                        break;
                }
            }
        });

        inBinding.flyAddTemplate.setOnClickListener(this);

        // The adapter is built over the activity's own list instances rather than copies made
        // here.
        adapter = new InLibTemplateAdapter(new LinearLayoutHelper(5),
                choiceTemplates, colorAdapterList,
                choiceExtras, selectedIds);
        inBinding.rcvProductOutTemplate.setAdapter(adapter);
        // Each price change from the adapter updates both mTotalPrice and the total label.
        adapter.setTotalPriceDataChangeListener(new InLibTemplateAdapter.DataChangeListener() {
            @Override
            public void changeData(String totalPrice) {
                mTotalPrice = totalPrice;
                inBinding.tvProductOutTotalPrice.setText("合计 ¥" + mTotalPrice);
            }
        });
        inBinding.rcvProductOutTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
    }

    private void initDatePw() {
        // outDate defaults to now in the full-seconds format used for submission, while the field
        // shows the time only to the minute.
        outDate = TimeUtils.getTimeformatYMDHMS(new Date());
        inBinding.etProductOutDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));

        // The type array turns on year through minute and leaves seconds off, and the picker is
        // shown as a dialog.
        datePw = new
                TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                outDate = TimeUtils.getTimeformatYMDHMS(date);
                inBinding.etProductOutDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .build();

        // In dialog mode the container is stretched to full width and pinned to the bottom, with a
        // slide animation.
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
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @SingleClick
    @Override
    public void onClick(final @NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_product_out_client:
                // The current adapter items go to the chooser so that it can see what is already
                // chosen.
                ARouter.getInstance().build("/shell/product-in-client")
                        .withObject("choiceTemplates", adapter.getItems())
                        .navigation(this, RC_CHOICE_CLIENT);
                break;
            case R.id.fly_add_template:
                // Templates are looked up per object, so adding one needs objectId and objectType
                // to be set first.
                if (objectId == -1) {
                    CustomToast.showTopWarning("请选择对象");
                    return;
                }

                ARouter.getInstance().build("/shell/dispatch-inlib-template")
                        .withInt("objectId", objectId)
                        .withInt("objectType", objectType)
                        .withObject("choiceTemplates", adapter.getItems()).navigation(this, RC_CHOICE_TEMPLATE);
                break;
            case R.id.et_product_out_date:
                // The check stops a second show while the picker is already open.
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            case R.id.tv_scan_in:
                // Only the scan permission request happens here; nothing else in this method acts
                // on the scan.
                CocoPermissions permissions = new CocoPermissions();
                permissions.getScanPermission(InLibActivity.this);

                break;
            case R.id.tv_title_right: // 完成入库
                // Validation order is object name, then date, then at least one template, then the
                // pay-now choice, and the first failure shows a warning and stops.
                if (StringUtil.isEmpty(objectName)) {
                    CustomToast.showTopWarning("请选择对象");
                    return;
                }

                if (StringUtil.isEmpty(outDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }

                // Clearing first stops repeated taps from piling up duplicate entries.
                patternInfos.clear();
                int selectIndex = 0;
                // selectIndex moves in step with choiceTemplates and reads the adapter's color
                // info and extras at the same position, which relies on the lists staying aligned.
                for (TemplateBean.RowsBean template : choiceTemplates) {
                    PatternInfosBean bean = new PatternInfosBean();
                    bean.pattern_id = template.id;
                    bean.pattern_desc = template.description;
                    bean.pattern_styleno = template.styleno;
                    // A template with an empty pics list has no main picture.
                    bean.pattern_pic_main = template.pics.isEmpty() ? null : template.pics.get(0);
                    bean.color_infos = adapter.getColorInfo(selectIndex);
                    bean.price = adapter.getChoiceExtras().get(selectIndex).price;
                    // The amount of each color row is added into total_amount: rows of 3 and 5
                    // give 8.
                    for (DispatchColorInfoBean info : bean.color_infos) {
                        bean.total_amount += info.amount;
                    }
                    // price is the per-template price from the extras, and total_price is that
                    // entry's template_price.
                    bean.total_price = adapter.getChoiceExtras().get(selectIndex).template_price;

                    patternInfos.add(bean);

                    selectIndex++;
                }

                // An empty template list makes the loop build nothing, so this catches the case
                // where no templates were added.
                if (patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }

                if (isPaynow == -1) {
                    CustomToast.showTopWarning("请选择是否现结");
                    return;
                }

                // The outcome comes back through refreshRuku.
                inLibPresenter.sendRuku(objectId, objectType, objectName,
                        outDate, remark,
                        isPaynow, mTotalPrice, patternInfos);

                break;
            default:
                break;
        }
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean template) {
        // The first template added makes the total, summary and remark header visible.
        inBinding.tvProductOutTotalPrice.setVisibility(View.VISIBLE);
        inBinding.llyProductOutSummary.setVisibility(View.VISIBLE);
        inBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        // The listener is set again on each call and toggles the remark panel and its arrow icon.
        inBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inBinding.flyOutLibRemark.isShown()) {
                    inBinding.flyOutLibRemark.setVisibility(View.GONE);
                    inBinding.tvOutLibRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    inBinding.flyOutLibRemark.setVisibility(View.VISIBLE);
                    inBinding.tvOutLibRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });

        // The newest template goes to the top, and the matching extra and color adapter go to
        // index 0 too.
        choiceTemplates.add(0, template);

        TemplateExtraColorBean item = new TemplateExtraColorBean();
        // The price starts from the template's last stock-in price.
        item.price = template.last_ruku_price;
        choiceExtras.add(0, item);

        // Each template gets its own color adapter, built from that template's colors and sizes.
        InLibColorAdapter colorAdapter = new InLibColorAdapter(new LinearLayoutHelper(5), template.colors,
                template.sizes, choiceTemplates, template);

        colorAdapterList.add(0, colorAdapter);

        // A full refresh, since every row index shifted by one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshRuku() {
        // The positive handler is empty, so all the reset work sits in onAny.
        new MaterialDialog.Builder(InLibActivity.this)
                .positiveText(R.string.ensure)
                .content("数据录入成功")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // reset all
                        mTotalPrice = "";
                        // Resets the object name and all template state. objectId, outDate, remark
                        // and isPaynow keep their values.
                        objectName = "";
                        patternInfos.clear();
                        choiceTemplates.clear();
                        choiceExtras.clear();
                        colorAdapterList.clear();
                        selectedIds.clear();
                        // Notified after the shared lists are cleared so the adapter shows no
                        // rows.
                        adapter.notifyDataSetChanged();

                        inBinding.etProductOutClient.setText("");
                        // With mTotalPrice empty, the label shows only the prefix before it is
                        // hidden.
                        inBinding.tvProductOutTotalPrice.setText("合计 ¥" + mTotalPrice);
                        inBinding.tvProductOutTotalPrice.setVisibility(View.GONE);
                        inBinding.llyProductOutSummary.setVisibility(View.GONE);
                    }
                })
                .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed chooser results change nothing.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == RC_CHOICE_CLIENT && data != null) {
            objectId
                    = data.getIntExtra("objectId", 0);
            objectType = data.getIntExtra("objectType", 0);
            objectName = data.getStringExtra("objectName");
            inBinding.etProductOutClient.setText(objectName);
        } else if (requestCode == RC_CHOICE_TEMPLATE && data != null) {
            // Only ids not seen before are recorded and fetched. Each fetch leads to
            // refreshPattern, so picking the same template again adds no second row.
            for (Integer id : data.getIntegerArrayListExtra("choiceIds")) {
                if (!selectedIds.contains(id)) {
                    selectedIds.add(id);

                    inLibPresenter.getPatternDetail(id);
                }
            }
        }
    }
}
