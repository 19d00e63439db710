/*
 * Drives a form where a zhiji unit, a zhenZhong value, a send time and one or more patterns are
 * chosen, then submitted through SendPresenter. The presenter answers through the
 * SendContract.View callbacks: refreshZhiji loads the units, refreshPattern adds one pattern
 * detail, and refreshSendZhipian reports a finished submit. Several lists are handed to
 * SendTemplateAdapter by reference and kept index-aligned, with each new pattern inserted at
 * position 0 in all of them. The zhiji picker only lists units whose needle_t holds the chosen
 * zhenZhong. Submission checks zhenZhong, unit, date and at least one pattern, in that order.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send;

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
import cn.cynonia.dalmeto.databinding.ActZhipianSendBinding;
import cn.cynonia.dalmeto.dispatch.zhipian.send.template.SoftKeyBoardListener;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/zhipian-send")
public class SendActivity extends BaseActivity implements SendContract.View {

    /**
     * Orders strings such as "7G" numerically after removing every "G". For example, "12G" against
     * "7G" compares 12 > 7 and returns 1, so "7G" sorts first. Equal values also return -1. Text
     * that is not a number after stripping throws NumberFormatException.
     */
    class TypeComparable implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            if (Float.parseFloat(((String) o1).replace("G", "")) > Float.parseFloat(((String) o2).replace("G", ""))) {
                return 1;
            }
            return -1;
        }
    }

    private ActZhipianSendBinding zhipianSendBinding;
    /**
     * Request code passed with the template-picking navigation and matched again in
     * onActivityResult.
     */
    private static final int RC_CHOICE_TEMPLATE = 1;

    private OptionsPickerView zhijiPw;
    private TimePickerView datePw;
    private SendTemplateAdapter adapter;
    private SendPresenter sendPresenter;

    /**
     * This same list object is handed to SendTemplateAdapter, so it is only changed in place.
     * Position i here matches position i in colorsAdapterList, woolsAdapterList and
     * choiceColorExtras, and the index used with the adapter's getters on submit.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    /**
     * -1 means no unit is chosen. It is set from the zhiji picker, reset whenever zhenZhong
     * changes or the form is cleared, and checked before submit.
     */
    private int processUnitId = -1;
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    /**
     * Rebuilt from scratch on every submit attempt, so it never keeps entries from an earlier one.
     */
    private List<PatternInfosBean> patternInfos = new ArrayList<>();

    private List<SendColorsAdapter> colorsAdapterList = new ArrayList<>();
    private List<SendWoolsAdapter> woolsAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> choiceColorExtras = new ArrayList<>();

    /**
     * Pattern ids already requested; onActivityResult skips any id found here, so the same pattern
     * detail is not fetched twice.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * sendDate holds the full timestamp text passed to the presenter, while the date field shows
     * the time only to the minute.
     */
    private String sendDate, zhiji;
    private String zhenZhong;
    private String note;
    /**
     * zhenzhongList is the chosen unit's needle_t, forwarded to the template screen. typeZhenZhong
     * holds the distinct values across all units, sorted, and feeds the zhenZhong dialog.
     */
    private List<String> zhenzhongList = new ArrayList<>();
    private List<String> typeZhenZhong = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_zhipian_send);
        // The binding is attached to middleView, which only exists after addMiddleView has
        // inflated the layout, so this order must stay.
        zhipianSendBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.send_zhipian));
        showTitleRight(getString(R.string.complete));

        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);

        zhipianSendBinding.flyAddTemplate.setOnClickListener(this);
        adapter = new SendTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates,
                colorsAdapterList, woolsAdapterList, choiceColorExtras, selectedIds);
        zhipianSendBinding.rcvZhipianTemplate.setAdapter(adapter);
        zhipianSendBinding.rcvZhipianTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        zhipianSendBinding.tvSendZhipianZhenzhong.setOnClickListener(this);
        zhipianSendBinding.etSendZhipianZhiji.setOnClickListener(this);
        zhipianSendBinding.etSendZhipianDate.setOnClickListener(this);

        // Requests the unit list. refreshZhiji builds the zhiji picker from it, and until then
        // zhijiPw is null and clicks on its field do nothing.
        sendPresenter.getZhiji();
        initDatePw();
    }

    private void initDatePw() {
        // Defaults to now, so a submit made without opening the picker still carries a date.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        zhipianSendBinding.etSendZhipianDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        // The type array shows year, month, day, hour and minute, but no seconds. A selection
        // updates both sendDate and the visible field.
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                zhipianSendBinding.etSendZhipianDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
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

        // In dialog mode the picker content is laid out full width and pinned to the bottom with a
        // slide animation. This step is skipped when there is no dialog or no window.
        Dialog mDialog = datePw.getDialog();
        if (null != mDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePw.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (null != dialogWindow) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        // Refreshes the adapter's wool data each time the soft keyboard closes; the submit handler
        // makes the same call before it reads any values.
        SoftKeyBoardListener.setListener(getWindow().getDecorView(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                adapter.notifyWoolDataSetChange();
            }
        });
    }

    private void initZhiji(List<String> zhiji) {
        zhijiPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (zhiji.isEmpty()) {
                    return;
                }
                // The picker reports only an index into the captured zhiji list, and the name is
                // matched back to a unit by equality. If several units share that name, the last
                // match sets processUnitId and zhenzhongList.
                SendActivity.this.zhiji = zhiji.get(options1);
                for (ProcessUnitsBean.RowsBean bean : processUnits) {
                    if (SendActivity.this.zhiji.equals(bean.name)) {
                        SendActivity.this.processUnitId = bean.id;
                        SendActivity.this.zhenzhongList = bean.needle_t;
                    }
                }
                zhipianSendBinding.etSendZhipianZhiji.setText(SendActivity.this.zhiji);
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
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0)//设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        zhijiPw.setPicker(zhiji);
    }

    @Override
    public void refreshZhiji(List<ProcessUnitsBean.RowsBean> beans) {

        // Keeps the full unit list so initData can filter it again each time zhenZhong changes.
        processUnits = beans;
        List<String> needleTList = new ArrayList<>();

        for (ProcessUnitsBean.RowsBean bean : beans) {
            needleTList.addAll(bean.needle_t);
        }
        // Example: needle_t lists ["12G","7G"] and ["7G","14G"] give the set {12G, 7G, 14G}.
        // TypeComparable then sorts them into 7G, 12G, 14G. The HashSet drops the repeated 7G but
        // leaves the order unspecified, hence the sort.
        typeZhenZhong = new ArrayList<>(new HashSet(needleTList));
        TypeComparable comparable = new TypeComparable();
        Collections.sort(typeZhenZhong, comparable);
        initData(beans);
    }

    /**
     * Keeps only units whose needle_t contains the current zhenZhong and builds a new zhiji picker
     * from their names, replacing any earlier picker.
     */
    private void initData(List<ProcessUnitsBean.RowsBean> beans) {
        List<String> zhiji = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean bean : beans) {
            if (bean.needle_t.contains(zhenZhong)) {
                zhiji.add(bean.name);
            }
        }
        initZhiji(zhiji);
    }

    /**
     * SendActivity$AjcClosure1 calls this method with the clicked view when the around advice runs
     * it.
     */
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_zhipian_zhenzhong:
                new MaterialDialog.Builder(this)
                        .title(R.string.zhenzhong)
                        .items(typeZhenZhong)
                        .itemsCallbackSingleChoice(0, (dialog, itemView, which, text) -> {
                            zhenZhong = text.toString();
                            if (StringUtil.isNotEmpty(zhenZhong)) {
                                zhipianSendBinding.tvSendZhipianZhenzhong.setText(zhenZhong);
                                zhipianSendBinding.etSendZhipianZhiji.setText("");
                                processUnitId = -1;
                                initData(processUnits);
                            }
                            return true;
                        })
                        .positiveText(R.string.ensure)
                        .negativeText(R.string.cancel)
                        .positiveColor(getResources().getColor(R.color.colorPrimary))
                        .negativeColor(getResources().getColor(R.color.grey_40))
                        .show();
                break;
            case R.id.et_send_zhipian_zhiji:
                // zhijiPw is null until refreshZhiji has run, and the isShowing check keeps it
                // from being shown twice.
                if (zhijiPw != null && !zhijiPw.isShowing()) {
                    zhijiPw.show();
                }
                break;
            case R.id.et_send_zhipian_date:
                if (datePw != null && !datePw.isShowing()) {
                    datePw.show();
                }
                break;
            case R.id.fly_add_template:
                // Sends the current items and the chosen unit's zhenzhongList. The picked ids come
                // back in onActivityResult under RC_CHOICE_TEMPLATE.
                ARouter.getInstance().build("/shell/dispatch-send-zhipian-template")
                        .withObject("choiceTemplates", adapter.getItems())
                        .withObject("zhenzhong", zhenzhongList)
                        .navigation(this, RC_CHOICE_TEMPLATE);
                break;
            case R.id.tv_title_right:
                // Runs before any check so the wool data is refreshed before the adapter's values
                // are read below.
                adapter.notifyWoolDataSetChange();

                // Each check stops at the first failure with a top warning: zhenZhong, then unit,
                // then date, then at least one pattern.
                if (StringUtil.isEmpty(zhenZhong)) {
                    CustomToast.showTopWarning("请选择针种");
                    return;
                }
                if (processUnitId == -1) {
                    CustomToast.showTopWarning("请选择织片外机");
                    return;
                }
                if (StringUtil.isEmpty(sendDate)) {
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }
                patternInfos.clear();
                int index = 0;
                // index walks choiceTemplates in step with the adapter's per-position getters,
                // which relies on the parallel lists staying aligned.
                for (TemplateBean.RowsBean bean : choiceTemplates) {
                    PatternInfosBean patternInfo = new PatternInfosBean();
                    patternInfo.pattern_id = bean.id;
                    patternInfo.pattern_desc = bean.description;
                    patternInfo.pattern_styleno = bean.styleno;
                    // The first picture is used as the main one; an empty pics list leaves it unset.
                    if (!bean.pics.isEmpty()) {
                        patternInfo.pattern_pic_main = bean.pics.get(0);
                    }
                    patternInfo.color_infos = adapter.getColorInfo(index);
                    patternInfo.note = adapter.getNote(index);
                    // total_amount adds up the color amounts on top of the new bean's initial
                    // value; for example, amounts 10 and 5 add 15.
                    for (DispatchColorInfoBean subBean : patternInfo.color_infos) {
                        patternInfo.total_amount += subBean.amount;
                    }
                    patternInfo.wool_infos = adapter.getWoolInfo(index);
                    patternInfos.add(patternInfo);
                    index++;
                }
                // The list can only be empty here when choiceTemplates is empty.
                if (patternInfos.size() == 0) {
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }
                // The loading indicator goes up before the request; refreshSendZhipian handles the
                // success path.
                showLoading("");
                sendPresenter.sendZhipian(processUnitId, sendDate, patternInfos);
                break;
        }
    }

    @Override
    public void refreshSendZhipian(DispatchPatternBean zhipianBean) {

        // Either button clears the form, and the positive one first opens the print screen with
        // the returned bean. A touch outside does not close the dialog, so one button must be
        // chosen.
        new MaterialDialog.Builder(this)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .content("数据录入成功，是否打印")
                .canceledOnTouchOutside(false)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive((dialog, which) -> {
                    ARouter.getInstance().build("/shell/zhipian-send-print")
                            .withObject("bean", zhipianBean)
                            .navigation();
                    clearUI();
                })
                .onNegative((dialog, which) -> {
                    clearUI();
                })
                .show();
    }

    /**
     * Resets the unit and all pattern lists in place, so the list objects the adapter holds stay
     * the same. zhenZhong, its label and sendDate are kept for the next entry.
     */
    private void clearUI() {

        zhipianSendBinding.etSendZhipianZhiji.setText("");
        this.zhiji = "";
        this.processUnitId = -1;
        patternInfos.clear();
        choiceTemplates.clear();
        selectedIds.clear();
        colorsAdapterList.clear();
        woolsAdapterList.clear();
        choiceColorExtras.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean item) {

        // Inserted at 0 in every parallel list, so index i still points to the same pattern in all
        // of them.
        choiceTemplates.add(0, item);

        TemplateExtraColorBean colorExtra = new TemplateExtraColorBean();
        colorExtra.note = item.zhipian_note;
        choiceColorExtras.add(0, colorExtra);

        // When is_jianran is 1, the colors come from wool_colors instead, copying only id and
        // name.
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

        SendColorsAdapter colorAdapter = new SendColorsAdapter(new LinearLayoutHelper(5), item.colors, item.sizes, choiceTemplates, item);
        colorsAdapterList.add(0, colorAdapter);

        // Flattens every wool_infos entry. addAll copies references, so parentId, pre_loss and
        // s_weight are written onto the objects inside item.wool_colors.
        List<WoolColorsBean.WoolInfosBean> woolInfos = new ArrayList<>();

        for (WoolColorsBean woolBean : item.wool_colors) {
            List<WoolColorsBean.WoolInfosBean> infos = new ArrayList<>();
            infos.addAll(woolBean.wool_infos);
            for (WoolColorsBean.WoolInfosBean woolInfosBean : infos) {
                woolInfosBean.parentId = woolBean.id;
                woolInfosBean.pre_loss = item.pre_loss;
            }
            woolInfos.addAll(infos);
        }
        int index = 0;
        List<String> mergeWools = new ArrayList<>();
        List<WoolColorsBean.WoolInfosBean> woolInfosBeans = new ArrayList<>();
        // Merges entries that share w_name + c_number + c_name. mergeWools holds one key per kept
        // entry, in woolInfos order, so indexOf(key) finds the kept entry. Example with A, B, A2,
        // where A2 shares A's key: A and B are kept. At i = 2, A2 gets originIndex 2, gains 2 in
        // originIndexes, moves to woolInfosBeans and is removed. A then gets duplicateIndex 0 and
        // originIndex 2, with 0 and 2 in its originIndexes.
        for (int i = 0; i < woolInfos.size(); i++) {
            woolInfos.get(i).s_weight = item.s_weight + "";
            String index_key = woolInfos.get(i).w_name + woolInfos.get(i).c_number + woolInfos.get(i).c_name;
            if (mergeWools.contains(index_key)) {
                woolInfos.get(mergeWools.indexOf(index_key)).duplicateIndex = mergeWools.indexOf(index_key);
                woolInfos.get(i).originIndex = index;
                woolInfos.get(i).originIndexes.add(index);
                woolInfosBeans.add(woolInfos.get(i));
                woolInfos.remove(i);
                // Stepping back stops the element that shifted into slot i from being skipped,
                // while index keeps counting original positions.
                i--;
            } else {
                mergeWools.add(index_key);
            }
            woolInfos.get(mergeWools.indexOf(index_key)).originIndex = index;
            woolInfos.get(mergeWools.indexOf(index_key)).originIndexes.add(index);
            index++;
        }

        // The merged entries and the removed duplicates are handed to the wool adapter as separate
        // lists.
        SendWoolsAdapter woolsAdapter = new SendWoolsAdapter(new LinearLayoutHelper(5), woolInfos, woolInfosBeans);
        woolsAdapterList.add(0, woolsAdapter);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case RC_CHOICE_TEMPLATE:
                    ArrayList<Integer> extra = data.getIntegerArrayListExtra("choiceIds");
                    for (Integer id : extra) {
                        // Each new id triggers a detail request using the current processUnitId,
                        // and its pattern is added when refreshPattern receives it.
                        if (!selectedIds.contains(id)) {
                            selectedIds.add(id);
                            sendPresenter.getPatternDetail(id, processUnitId);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses whichever picker is still showing; a picker that is not showing keeps its
        // reference.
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
