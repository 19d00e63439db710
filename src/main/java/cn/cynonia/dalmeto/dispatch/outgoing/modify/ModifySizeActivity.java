/*
 * Records a size change for outgoing stock. The user picks a pattern on a routed screen opened for
 * a result, then a color, a source size and a target size from wheel pickers, types a quantity,
 * and submits through the presenter. A returned pattern id makes the presenter load the pattern,
 * which arrives in refreshPattern and builds the color picker. Choosing a color rebuilds the size
 * lists from the pattern's stock entries and builds both size pickers. A successful submit arrives
 * in refreshSendOutgoing, whose dialog resets the form through clearUI. Each parallel list shares
 * its indexes with a picker's positions, so a list must be filled before its picker is built.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.util.TimeUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.StockInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.databinding.ActOutgoingModifySizeBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/outgoing-modify")
public class ModifySizeActivity extends BaseActivity implements ModifySizeContract.View {

    /**
     * Request code passed when the template screen is opened, and matched in onActivityResult to
     * tell its result apart.
     */
    private static final int RC_CHOICE_TEMPLATE = 0x01;
    private ActOutgoingModifySizeBinding outgoingSendBinding;
    private ModifySizePresenter modifyPresenter;
    /**
     * -1 means no pattern is chosen, and the submit check rejects it. A result without a choiceId
     * extra stores 0, which passes that check.
     */
    private int patternId = -1;
    /**
     * note is only ever set to the empty string, by clearUI, and is passed to modifyOutgoing as it
     * is. datet is stamped at submit time.
     */
    private String note, datet;

    /**
     * Quantity typed by the user. It is -1 whenever the field holds no valid int.
     */
    private int count = -1;

    /**
     * colorsName and colorsId are filled in the same loop, so index i in both is the color at
     * picker position i.
     */
    private List<String> colorsName = new ArrayList<>();
    private List<Integer> colorsId = new ArrayList<>();
    private List<Integer> sizesAmount = new ArrayList<>();
    /**
     * sizesId, sizesName and sizeParamName share indexes with both size pickers. sizesName holds
     * display labels with a stock count, and sizeParamName holds the bare size name that is
     * submitted.
     */
    private List<Integer> sizesId = new ArrayList<>();
    private List<String> sizesName = new ArrayList<>();
    private List<String> sizeParamName = new ArrayList<>();

    /**
     * Each picker stays null until its data exists, and clearUI sets all three back to null. A
     * null picker makes its click do nothing.
     */
    @Nullable
    private OptionsPickerView colorPw, srcSizePw, destSizePw;
    /**
     * The ids are not reset by clearUI. Only the names are, and the submit checks read the names
     * first.
     */
    private int destSizeId, srcSizeId;
    private String srcSizeName, destSizeName;
    private String colorName;
    private int colorId;
    /**
     * Loaded pattern detail. The color handler reads its sizes and stock_infos.
     */
    private TemplateBean.RowsBean mTemplateBean;
    private String patternPic;
    private String patternStyle;
    private String patternDesc;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        /* 添加布局 */
        addMiddleView(R.layout.act_outgoing_modify_size);
        // Binds to middleView, so it runs after the layout has been added.
        outgoingSendBinding = DataBindingUtil.bind(middleView);
        /* 界面标题 */
        showTitle(getString(R.string.outgoing_modify));
        showTitleRight(getString(R.string.complete));
        modifyPresenter = new ModifySizePresenter(NetTaskRepository.getInstance(), this);
        // The four fields open pickers or the template screen through this activity's onClick, not
        // through typing.
        outgoingSendBinding.etSendOutgoingTemplate.setOnClickListener(this);
        outgoingSendBinding.etSendOutgoingColor.setOnClickListener(this);
        outgoingSendBinding.etSendOutgoingSize.setOnClickListener(this);
        outgoingSendBinding.etSendOutgoingModifySize.setOnClickListener(this);
        outgoingSendBinding.etSendOutgoingCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, or a number past the int range, resets count to -1, so the submit
                // check fails.
                if (StringUtil.isNotEmpty(s.toString())) {
                    try {
                        // Negative input such as "-3" parses and is kept, but it then fails the
                        // count <= 0 check on submit.
                        count = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        count = -1;
                    }
                } else {
                    count = -1;
                }
            }
        });
    }

    private void initColorPw(final List<String> data) {
        // Built again each time a pattern loads, over the current colorsName list.
        colorPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both data and colorsId, since those lists were filled together.
                colorName = data.get(options1);
                colorId = colorsId.get(options1);
                outgoingSendBinding.etSendOutgoingColor.setText(colorName);
                // Sizes depend on the color, so any earlier size choice and its text are dropped
                // before the lists are rebuilt.
                srcSizeName = null;
                destSizeName = null;
                outgoingSendBinding.etSendOutgoingSize.setText("");
                outgoingSendBinding.etSendOutgoingModifySize.setText("");
                sizesId.clear();
                sizesName.clear();
                sizeParamName.clear();
                // Keeps each pattern size that has a stock entry for the chosen color, in the
                // pattern's size order. The break stops duplicates when several entries match. For
                // example, with sizes S, M and L, and stock for this color of M with 12 and L with
                // 0, the labels are "M码(12)" and "L码(0)", and S is left out.
                for (TemplateSizeBean.SizeOptionsBean bean : mTemplateBean.sizes) {
                    for (StockInfoBean stock : mTemplateBean.stock_infos) {
                        if (bean.size_id == stock.size_id && colorId == stock.color_id) {
                            sizesId.add(bean.size_id);
                            sizesName.add(bean.size_name + "码(" + stock.stock_count + ")");
                            sizeParamName.add(bean.size_name);
                            break;
                        }
                    }
                }
                // Both pickers get the same list object, so source and target positions map to the
                // same ids and names.
                initSrcSizePw(sizesName);
                initDestSizePw(sizesName);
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
                }).build();
        colorPw.setPicker(data);
    }

    private void initSrcSizePw(final List<String> data) {
        srcSizePw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stores the bare name and the id for submit. The field shows the label with the
                // stock count.
                srcSizeName = sizeParamName.get(options1);
                srcSizeId = sizesId.get(options1);
                outgoingSendBinding.etSendOutgoingSize.setText(data.get(options1));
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
                }).build();
        srcSizePw.setPicker(data);
    }

    private void initDestSizePw(final List<String> data) {
        destSizePw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Same index mapping as the source picker, kept in the dest fields.
                destSizeName = sizeParamName.get(options1);
                destSizeId = sizesId.get(options1);
                outgoingSendBinding.etSendOutgoingModifySize.setText(data.get(options1));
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
                }).build();
        destSizePw.setPicker(data);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // Lets the base class handle the click first. The title-right id is handled below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_send_outgoing_template:
                // Clears the form before a new pattern is chosen, so color and size picks from the
                // old pattern cannot be submitted with the new one.
                clearUI();
                ARouter.getInstance().build("/shell/dispatch-modify-outgoing-template").navigation(this, RC_CHOICE_TEMPLATE);
                break;
            case R.id.et_send_outgoing_color:
                // The picker is null until its data has loaded. The isShowing check stops a second
                // show while it is already open.
                if (colorPw != null && !colorPw.isShowing()) {
                    colorPw.show();
                }
                break;
            case R.id.et_send_outgoing_size:
                if (srcSizePw != null && !srcSizePw.isShowing()) {
                    srcSizePw.show();
                }
                break;
            case R.id.et_send_outgoing_modify_size:
                if (destSizePw != null && !destSizePw.isShowing()) {
                    destSizePw.show();
                }
                break;
            case R.id.tv_title_right:
                // Checks run in order, and the first one that fails shows its warning and returns
                // without submitting.
                if (patternId == -1) {
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }
                if (StringUtil.isEmpty(colorName)) {
                    CustomToast.showTopWarning("请选择颜色");
                    return;
                }
                if (StringUtil.isEmpty(srcSizeName)) {
                    CustomToast.showTopWarning("请选择变更尺码");
                    return;
                }
                if (StringUtil.isEmpty(destSizeName)) {
                    CustomToast.showTopWarning("请选择变更后尺码");
                    return;
                }
                // Compares ids, because the source and target sizes must be different sizes of the
                // same color.
                if (destSizeId == srcSizeId) {
                    CustomToast.showTopWarning("变更尺码和变更后尺码不能一样");
                    return;
                }
                // count is -1 while the field is empty, so an untouched or cleared field
                // fails here.
                if(count <= 0){
                    CustomToast.showTopWarning("请输入改码数量");
                    return;
                }
                // Timestamp for the record, as year-month-day and 24-hour time.
                datet = TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm:ss");
                modifyPresenter.modifyOutgoing(datet, note, patternId,
                        patternDesc, patternStyle, patternPic, count, colorId, colorName, srcSizeId, srcSizeName, destSizeId, destSizeName);
                break;
        }
    }

    @Override
    public void refreshSendOutgoing(DispatchPatternBean bean) {
        // Shown after a successful submit. Either button callback clears the form for the next
        // entry.
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .content("数据录入成功")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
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
     * Resets the form so it can take a new pattern. patternStyle, patternDesc and patternPic are
     * left as they are and are replaced by the next refreshPattern.
     */
    private void clearUI() {
        patternId = -1;
        note = "";
        colorsName.clear();
        colorsId.clear();
        sizesId.clear();
        sizesName.clear();
        sizeParamName.clear();
        mTemplateBean = null;
        colorName = null;
        srcSizeName = null;
        destSizeName = null;
        colorPw = null;
        srcSizePw = null;
        destSizePw = null;

        // Clearing this field fires afterTextChanged, which sets count back to -1.
        outgoingSendBinding.etSendOutgoingCount.setText("");
        outgoingSendBinding.etSendOutgoingModifySize.setText("");
        outgoingSendBinding.etSendOutgoingSize.setText("");
        outgoingSendBinding.etSendOutgoingColor.setText("");
        outgoingSendBinding.etSendOutgoingTemplate.setText("");
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean mTemplateBean) {
        // Kept for the color handler, which builds the size lists from it.
        this.mTemplateBean = mTemplateBean;
        patternStyle = mTemplateBean.styleno;
        patternDesc = mTemplateBean.description;
        // Uses the first picture, or null when the list is empty.
        patternPic = mTemplateBean.pics.isEmpty() ? null : mTemplateBean.pics.get(0);
        // Cleared before refilling, so the indexes line up with the new color picker.
        colorsId.clear();
        colorsName.clear();
        for (TemplateColorBean bean : mTemplateBean.colors) {
            colorsId.add(bean.id);
            colorsName.add(bean.name);
        }
        // Only the color picker is built here. The size pickers wait until a color is chosen.
        initColorPw(colorsName);
        outgoingSendBinding.etSendOutgoingTemplate.setText(mTemplateBean.styleno);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no intent, leaves the form unchanged.
        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == RC_CHOICE_TEMPLATE) {
                patternId = data.getIntExtra("choiceId", 0);
                // The presenter loads the detail. refreshPattern then writes the style number to
                // the template field, after the line below has set it.
                modifyPresenter.getPatternDetail(patternId);
                outgoingSendBinding.etSendOutgoingTemplate.setText(patternStyle);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any picker still on screen. Pickers that are not showing are left as they are.
        super.onDestroy();
        if (srcSizePw != null && srcSizePw.isShowing()) {
            srcSizePw.dismiss();
            srcSizePw = null;
        }
        if (destSizePw != null && destSizePw.isShowing()) {
            destSizePw.dismiss();
            destSizePw = null;
        }
        if (colorPw != null && colorPw.isShowing()) {
            colorPw.dismiss();
            colorPw = null;
        }
    }
}
