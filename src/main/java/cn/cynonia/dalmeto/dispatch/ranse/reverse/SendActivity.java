/*
 * Runs the screen that sends patterns back to a dye unit for reverse coloring: the user picks a
 * unit and a date, adds patterns with their colors, then submits. initView wires the listeners and
 * asks the presenter for units; refreshUnit builds the unit picker, onActivityResult requests
 * details for newly chosen templates, and refreshPattern adds each one to lists shared with
 * SendTemplateAdapter. Clicks pass from onClick through SingleClickAspect, which reaches
 * handleClick through the closure. handleClick checks the form and turns the adapter's per-pattern
 * data into ReversePatternInfosBean items for the presenter; refreshSendRanse then offers
 * printing, and clearUI resets the form.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse;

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
import android.widget.RadioGroup;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.util.TimeUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.ReverseColorInfoBean;
import cn.cynonia.dalmeto.data.bean.ReversePatternInfosBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.databinding.ActRanseReverseBinding;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/ranse-reverse")

public class SendActivity extends BaseActivity implements SendContract.View {

    private ActRanseReverseBinding reverseBinding;
    private TimePickerView datePw;
    /**
     * Stays null until refreshUnit delivers units, so until then handleClick ignores clicks on the
     * unit field.
     */
    private OptionsPickerView ransePw;

    //requestcode
    private static final int RC_CHOICE_TEMPLATE = 0x01;
    //onClick 的切点，交给 SingleClickAspect 处理
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Holds the date in the full TimeUtils.getTimeformatYMDHMS form that is submitted, while the
     * field on screen shows only up to minutes.
     */
    private String sendDate;
    private String ranchang;
    private SendPresenter sendPresenter;
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    private SendTemplateAdapter adapter;
    private List<TemplateExtraColorBean> choiceExtras = new ArrayList<>();
    /**
     * -1 means no unit is chosen; the picker sets a real id and clearUI puts -1 back, and
     * handleClick refuses to submit while it is -1.
     */
    private int processUnitId = -1;
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    /**
     * 0 or 1, taken from the radio group; it starts at 0 to match the radio button checked in
     * initView.
     */
    private int finishedProduct = 0;
    /**
     * Rebuilt from scratch on each submit attempt, so entries from an earlier attempt never
     * remain.
     */
    private List<ReversePatternInfosBean> patternInfos = new ArrayList<>();
    private String note;
    /**
     * Index i of this list, choiceTemplates and choiceExtras all belong to the same pattern,
     * because refreshPattern inserts into all three at index 0 together.
     */
    private List<SendColorAdapter> colorAdapterList = new ArrayList<>();
    /**
     * Template ids already requested, so a template returned again by the chooser is not fetched
     * or added twice.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    static {
        // Built once when the class loads; it describes the onClick signature, and each click then
        // turns it into a JoinPoint.
        Factory factory = new Factory("SendActivity.java", SendActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.dispatch.ranse.reverse.SendActivity",
                        "android.view.View", "v", "", "void"), 232);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Injects any route parameters before the views and presenter that may use them are set
        // up.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_ranse_reverse);
        reverseBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.reverse_coloring));
        showTitleRight(getString(R.string.complete));

        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);

        reverseBinding.flyAddTemplate.setOnClickListener(this);
        //选择的款式列表
        adapter = new SendTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates, colorAdapterList, choiceExtras, selectedIds);
        // The adapter gets the activity's own list objects rather than copies of them, so clearUI
        // and refreshPattern can change them in place and then call notifyDataSetChanged;
        // assigning new lists to these fields would leave the adapter showing stale ones.
        reverseBinding.rcvRanseTemplate.setAdapter(adapter);
        reverseBinding.rcvRanseTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        //单位与日期选择
        reverseBinding.etSendUnit.setOnClickListener(this);
        reverseBinding.etSendRanseDate.setOnClickListener(this);
        // Unit loading starts here; the picker is built later, in refreshUnit, when the names
        // arrive.
        sendPresenter.getUnit();
        initDatePw();
        // Checked before the listener is attached, so finishedProduct keeps its starting 0 and the
        // listener does not fire for this.
        reverseBinding.rbProduceSelfSend.setChecked(true);
        reverseBinding.rgProduceSelf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_produce_self_send:
                        //未成品完结
                        finishedProduct = 0;
                        break;
                    case R.id.rb_produce_self_receive:
                        //成品完结
                        finishedProduct = 1;
                        break;
                    default:
                        break;
                }
            }
        });

        reverseBinding.etBackRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The note is trimmed, but the counter uses the untrimmed length: 30 typed
                // characters, spaces included, show 70.
                note = s.toString().trim();
                reverseBinding.tvTemplateRemarkCount.setText(100 - s.length() + "");
            }
        });
    }

    private void initDatePw() {
        // Defaults to the current time, so a date always exists even if the picker is never
        // opened.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        reverseBinding.etSendRanseDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        // 时间选择器
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                reverseBinding.etSendRanseDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, true, true, false}).isDialog(true).build();
        //设置位置
        Dialog dialog = datePw.getDialog();
        if (dialog != null) {
            // Puts the picker's content at the bottom of its dialog at full width with no side
            // margins; the window gravity below does the same for the dialog itself.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePw.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM); //改成Bottom,底部显示
            }
        }
    }

    /**
     * The picker lists names only; the chosen index is also used on processUnits, which relies on
     * allRanse being built in the same order.
     */
    private void initZhiji(final List<String> allRanse) {
        ransePw = new OptionsPickerBuilder(this, new
                OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // For example, picking the third row sets ranchang to the third name and
                        // processUnitId to the id of the third unit in processUnits.
                        ranchang = allRanse.get(options1);
                        processUnitId = processUnits.get(options1).id;

                        reverseBinding.etSendUnit.setText(ranchang);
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
                .setBackgroundId(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // Only a single column is set, so options2 and options3 are not used by the select
        // listener.
        ransePw.setPicker(allRanse);
    }

    @Override
    public void refreshUnit(List<ProcessUnitsBean.RowsBean> processUnits) {
        // Each call replaces the unit list and builds a new picker, so the picker's indices always
        // match this list.
        this.processUnits = processUnits;
        List<String> units = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean unit : processUnits) {
            units.add(unit.name);
        }
        initZhiji(units);
    }

    static final void handleClick(SendActivity activity, View v, JoinPoint joinPoint) {
        // The base activity handles the click first, so its own views, such as the title bar,
        // still behave as usual before the cases below.
        activity.superOnClick(v);
        switch (v.getId()) {
            case R.id.fly_add_template:
                //添加款式
                ARouter.getInstance().build("/shell/dispatch-reverse-ranse-template")
                        .withObject("choiceTemplates", activity.adapter.getItems())
                        .navigation(activity, RC_CHOICE_TEMPLATE);
                break;
            case R.id.tv_title_right:
                //提交回厂染色派发
                if (activity.processUnitId == -1) {
                    CustomToast.showTopWarning("请选择染厂单位");
                    return;
                }

                if (StringUtil.isEmpty(activity.sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }
                if (activity.finishedProduct == -1) {
                    CustomToast.showTopWarning("请选择是否成品");
                    return;
                }


                activity.patternInfos.clear();
                int p = 0;
                //是否有明确的染色信息
                boolean isHasColor = false;
                // p walks choiceTemplates together with the adapter's color info, notes and
                // extras, so the same index selects the same pattern in each.
                for (TemplateBean.RowsBean template : activity.choiceTemplates) {
                    ReversePatternInfosBean patternInfo = new ReversePatternInfosBean();

                    patternInfo.pattern_id = template.id;
                    patternInfo.pattern_desc = template.description;

                    patternInfo.pattern_styleno = template.styleno;
                    // The first picture becomes the main picture, or null when the pattern has
                    // none.
                    patternInfo.pattern_pic_main = template.pics.isEmpty() ? null : template.pics.get(0);
                    patternInfo.color_infos = activity.adapter.getColorInfo(p);
                    // At least one pattern with a non-empty color list is enough for submission;
                    // patterns without colors are still sent.
                    if (patternInfo.color_infos != null && patternInfo.color_infos.size() > 0) {
                        isHasColor = true;
                    }
                    patternInfo.note = activity.adapter.getNote(p);

                    patternInfo.packet = activity.adapter.getChoiceExtras().get(p).packet;
                    // Adds every color amount into total_amount, so colors of 10 and 5 add 15 to
                    // it.
                    if (patternInfo.color_infos != null) {
                        for (ReverseColorInfoBean colorInfo : patternInfo.color_infos) {
                            patternInfo.total_amount += colorInfo.amount;
                        }
                    }
                    activity.patternInfos.add(patternInfo);
                    p++;
                }
                // This check must come after the loop, because patternInfos is filled only by it;
                // no chosen templates means no entries.
                if (activity.patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }
                if (!isHasColor) {
                    CustomToast.showTopWarning("请至少提供一个返染颜色");
                    return;
                }

                activity.sendPresenter.reverseRanse(activity.processUnitId, activity.sendDate, activity.patternInfos, activity.finishedProduct, activity.note);
                break;
            case R.id.et_send_unit:
                //选择回厂厂家
                if (activity.ransePw != null && !activity.ransePw.isShowing()) {
                    activity.ransePw.show();
                }
                break;
            case R.id.et_send_ranse_date:
                //选择染色日期
                if (activity.datePw != null && !activity.datePw.isShowing()) {
                    activity.datePw.show();
                }
                break;
            default:
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        try {
            // Builds the runtime join point for this click from the static part made in the static
            // block.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The aspect's around advice receives the closure; handleClick runs only if that
            // advice proceeds, in which case the closure's run method calls it.
            aspect.aroundJoinPoint(new SendActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow lets any Throwable from the aspect, checked ones included, leave onClick
            // unchanged, although onClick declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public void refreshSendRanse(DispatchPatternBean patternBean) {
        // Both buttons reset the form; ensure also opens the print screen. sendDate and
        // finishedProduct keep their values.
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .content("数据录入成功，是否打印")
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The print screen receives the pattern bean returned by the submit; the
                        // form is cleared after navigation starts.
                        ARouter.getInstance().build("/shell/ranse-reverse-print").withObject("bean", patternBean).navigation();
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


    private void clearUI() {
        ranchang = "";
        // Resetting to -1 makes the next submit ask for a unit again.
        processUnitId = -1;
        patternInfos.clear();
        choiceExtras.clear();
        note = "";
        reverseBinding.etBackRemark.setText("");
        // These lists are shared with the adapter and are cleared in place, so the
        // notifyDataSetChanged call below empties the list on screen.
        colorAdapterList.clear();
        choiceTemplates.clear();
        // Emptying selectedIds lets the same templates be chosen again for the next dispatch.
        selectedIds.clear();
        adapter.notifyDataSetChanged();
        reverseBinding.etSendUnit.setText("");
        reverseBinding.flyBackRemark.setVisibility(View.GONE);
    }


    @Override
    public void refreshPattern(TemplateBean.RowsBean rowsBean) {
        reverseBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        // Shows the remark section header, whose click opens or closes the remark area and flips
        // its arrow between down and up.
        reverseBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reverseBinding.flyBackRemark.isShown()) {
                    reverseBinding.flyBackRemark.setVisibility(View.GONE);
                    reverseBinding.tvBackRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    reverseBinding.flyBackRemark.setVisibility(View.VISIBLE);
                    reverseBinding.tvBackRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);

                }
            }
        });
        // The new pattern goes first in each of the three parallel lists, so the latest pattern is
        // shown at the top and indices stay aligned.
        choiceTemplates.add(0, rowsBean);
        TemplateExtraColorBean bean = new TemplateExtraColorBean();
        bean.note = rowsBean.ranse_note;
        choiceExtras.add(0, bean);
        // The current finishedProduct is passed when the color adapter is built, so changing the
        // radio button later does not reach patterns that are already added.
        SendColorAdapter colorAdapter = new SendColorAdapter(new LinearLayoutHelper(5), rowsBean.colors, rowsBean.sizes, choiceTemplates, rowsBean, finishedProduct);
        colorAdapterList.add(0, colorAdapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case RC_CHOICE_TEMPLATE:
                List<Integer> ids = data.getIntegerArrayListExtra("choiceIds");
                for (Integer templateId : ids) {
                    // Only new ids are fetched: with [3] already selected and [3, 7] returned,
                    // only 7 is requested, and it is tagged with the current processUnitId, which
                    // may still be -1.
                    if (!selectedIds.contains(templateId)) {
                        selectedIds.add(templateId);
                        sendPresenter.getPatternDetail(templateId, processUnitId);
                    }
                }

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pickers still open are dismissed so their dialogs do not outlive the activity.
        if (datePw != null && datePw.isShowing()) {
            datePw.dismiss();
            datePw = null;
        }
        if (ransePw != null && ransePw.isShowing()) {
            ransePw.dismiss();
            ransePw = null;
        }
    }

    //不声明受检异常而重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original Throwable is rethrown as it
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(...), and
        // the method never returns normally.
        throw (T) thrown;
    }

    private void superOnClick(View v) {
        // Exposes the base class onClick to the static handleClick, which cannot call super
        // itself.
        super.onClick(v);
    }
}
