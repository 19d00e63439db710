/*
 * Lets the user record returned knitted pieces: pick a knitting unit and a date, add patterns,
 * then submit the per-pattern color and wool data through SendPresenter. The presenter answers
 * through the View callbacks: refreshZhiji builds the unit picker, refreshPattern adds one
 * pattern's detail, and refreshSendZhipian confirms success. choiceTemplates, choiceColorExtras,
 * colorsAdapterList and woolsAdapterList are parallel lists that each new pattern enters at index
 * 0, so position i in each refers to the same pattern. A unit must be chosen before patterns can
 * be added or data sent, and a successful send clears the screen for the next entry.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian;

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
import cn.cynonia.dalmeto.databinding.ActZhipianBackBinding;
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

@Route(path = "/shell/zhipian-back")
public class SendActivity extends BaseActivity implements SendContract.View{
    /**
     * Request code for the pattern chooser, matched again in onActivityResult.
     */
    private static final int RC_CHOICE_TEMPLATE = 0x01;

    private ActZhipianBackBinding backBinding;

    private SendPresenter sendPresenter;

    private TimePickerView datePw;     //日期选择器
    private OptionsPickerView zhijiPw;     //织机选择器

    private String sendDate;       //发送日期
    private String zhiji;
    private String note;           //备注


    private SendTemplateAdapter adapter;
    /**
     * The lists from here down are handed to SendTemplateAdapter by reference, so they are mutated
     * in place (never reassigned) and then the adapter is notified.
     */
    private List<TemplateBean.RowsBean> choiceTemplates = new ArrayList<>();
    /**
     * -1 means no unit chosen; the add-pattern and send branches of onClick both refuse to proceed
     * while it is -1.
     */
    private int processUnitId = -1;      //选择的工序单元id
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();

    private List<PatternInfosBean> patternInfos = new ArrayList<>();   //所有款式的颜色和羊毛数据
    private List<SendColorsAdapter> colorsAdapterList = new ArrayList<>();       //所有款式颜色适配器
    private List<SendWoolsAdapter> woolsAdapterList = new ArrayList<>();         //所有款式羊毛适配器
    private List<TemplateExtraColorBean> choiceColorExtras = new ArrayList<>();   //款式颜色额外的信息,如织片备注
    private List<Integer> selectedIds = new ArrayList<>();     //已经选择的款式ids

    @Override
    public void initView(@Nullable Bundle savedInstanceState){
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_zhipian_back);
        // Binds the layout that addMiddleView just placed in middleView.
        backBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.back_zhipian));
        showTitleRight(getString(R.string.complete));

        sendPresenter = new SendPresenter(NetTaskRepository.getInstance(), this);


        backBinding.flyAddTemplate.setOnClickListener(this);

        adapter = new SendTemplateAdapter(new LinearLayoutHelper(5), choiceTemplates, colorsAdapterList, woolsAdapterList,choiceColorExtras, selectedIds);
        backBinding.rcvZhipianTemplate.setAdapter(adapter);
        backBinding.rcvZhipianTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        backBinding.etSendZhipianZhiji.setOnClickListener(this);
        backBinding.etSendZhipianDate.setOnClickListener(this);

        // The unit list arrives later in refreshZhiji; until then zhijiPw is null and tapping the
        // unit field does nothing.
        sendPresenter.getZhiji();

        initDatePw();
        backBinding.etBackRemark.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
            }

            @Override
            public void afterTextChanged(Editable s){
                note = s.toString().trim();
                // Shows the characters left out of 100, counted on the untrimmed text, e.g. 30
                // typed characters shows 70; note itself keeps the trimmed text.
                backBinding.tvTemplateRemarkCount.setText(100 - s.length() + "");
            }
        });
    }

    /**
     * 初始化时间选择器弹窗
     */
    private void initDatePw(){
        // sendDate defaults to now, so the send check on an empty date passes unless this is
        // cleared; the field shows minutes while sendDate keeps full seconds.
        sendDate = TimeUtils.getTimeformatYMDHMS(new Date());
        backBinding.etSendZhipianDate.setText(TimeUtils.getTimeformat(new Date(), "yyyy-MM-dd HH:mm"));
        //时间选择器
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener(){
            @Override
            public void onTimeSelect(Date date, View v){//选中事件回调
                sendDate = TimeUtils.getTimeformatYMDHMS(date);
                backBinding.etSendZhipianDate.setText(TimeUtils.getTimeformat(date, "yyyy-MM-dd HH:mm"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener(){
            @Override
            public void onTimeSelectChanged(Date date){

            }
        }).setType(new boolean[]{true, true, true, true, true, false}).isDialog(true).build();

        Dialog mDialog = datePw.getDialog();
        if(mDialog != null){
            // Stretches the picker container to full width and pins it to the bottom of the
            // dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePw.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if(dialogWindow != null){
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * 初始化织机选择器
     *
     * @param allZhiji 全部织机名称
     */
    private void initZhiji(List<String> allZhiji){
        // Builds a one-level picker over the unit names; it is rebuilt each time refreshZhiji
        // runs.
        zhijiPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener(){
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v){
                zhiji = allZhiji.get(options1);
                // options1 indexes both allZhiji and processUnits, which stay aligned because
                // refreshZhiji builds the names in the same order as the units.
                processUnitId = processUnits.get(options1).id;
                backBinding.etSendZhipianZhiji.setText(zhiji);
            }
        }).setContentTextSize(20)//设置滚轮文字大小
            .setDividerColor(Color.LTGRAY)//设置分割线的颜色
            .setSelectOptions(0, 1)//默认选中项
            .setBgColor(getResources().getColor(R.color.white))
            .setTitleBgColor(getResources().getColor(R.color.gray))
            .setTitleColor(Color.BLACK)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(Color.BLACK)
            .setTextColorCenter(Color.LTGRAY)
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setBackgroundId(0).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener(){
                @Override
                public void onOptionsSelectChanged(int options1, int options2, int options3){

                }
            })
            .build();

        zhijiPw.setPicker(allZhiji);//添加数据
    }


    @Override
    public void refreshZhiji(List<ProcessUnitsBean.RowsBean> processUnits){
        // Keeps the units so the picker's chosen row can be turned into a unit id.
        this.processUnits = processUnits;
        List<String> zhiJi = new ArrayList<>();
        for(ProcessUnitsBean.RowsBean processUnit : processUnits){
            zhiJi.add(processUnit.name);
        }

        initZhiji(zhiJi);
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v){
        super.onClick(v);
        switch(v.getId()){
            case R.id.et_send_zhipian_date:   //选择日期
                // Skips opening when the picker is not built yet or is already visible, so taps
                // cannot stack dialogs.
                if(datePw == null || datePw.isShowing()){
                    break;
                }
                datePw.show();
                break;
            case R.id.et_send_zhipian_zhiji:     //选择织机
                if(zhijiPw == null || zhijiPw.isShowing()){
                    break;
                }
                zhijiPw.show();
                break;
            case R.id.fly_add_template:    //选择款式
                if(processUnitId == -1){
                    CustomToast.showTopWarning("请选择织片外机");
                    break;
                }
                // Passes the patterns already on screen and the chosen unit to the chooser; the
                // picked ids come back in onActivityResult under RC_CHOICE_TEMPLATE.
                ARouter.getInstance().build("/shell/dispatch-back-zhipian-template").withObject("choiceTemplates", adapter.getItems()).withInt("processUnitId", processUnitId).navigation(this, RC_CHOICE_TEMPLATE);
                break;
            case R.id.tv_title_right:    //点击发送
                if(processUnitId == -1){
                    CustomToast.showTopWarning("请选择织片外机");
                    break;
                }
                if(StringUtil.isEmpty(sendDate)){
                    CustomToast.showTopWarning("请选择日期");
                    break;
                }

                //封装参数
                patternInfos.clear();
                // Builds one PatternInfosBean per pattern; index i is also used to read that
                // pattern's color and wool rows from the adapter.
                for(int i = 0; i < choiceTemplates.size(); i++){
                    TemplateBean.RowsBean pattern = choiceTemplates.get(i);
                    PatternInfosBean patternInfo = new PatternInfosBean();
                    patternInfo.pattern_id = pattern.id;
                    patternInfo.pattern_desc = pattern.description;
                    patternInfo.pattern_styleno = pattern.styleno;
                    // A pattern with an empty pics list has no main picture.
                    patternInfo.pattern_pic_main = pattern.pics.isEmpty() ? null : pattern.pics.get(0);
                    patternInfo.color_infos = adapter.getColorInfo(i);
                    // Adds each color row's amount onto total_amount, e.g. rows of 10 and 5 add
                    // 15.
                    for(DispatchColorInfoBean colorInfo : patternInfo.color_infos){
                        patternInfo.total_amount += colorInfo.amount;
                    }
                    patternInfo.wool_infos = adapter.getWoolInfo(i);

                    patternInfos.add(patternInfo);
                }
                // Also catches the case where no pattern was ever added, since then the loop
                // produced nothing.
                if(patternInfos.size() == 0){
                    CustomToast.showTopWarning("请添加款式信息");
                    break;
                }

                // The loading state stays up until the presenter reports back; on success
                // refreshSendZhipian offers to reset the screen.
                showLoading("");
                sendPresenter.backZhipian(processUnitId, sendDate, patternInfos, note);
                break;
        }
    }

    @Override
    public void refreshSendZhipian(DispatchPatternBean sendZhiPianBean){//提交成功后确认清空界面
        new MaterialDialog.Builder(this).positiveText(R.string.ensure).content("数据录入成功").positiveColor(getResources().getColor(R.color.colorPrimary)).onPositive(new MaterialDialog.SingleButtonCallback(){
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                // Clearing waits for the user to confirm the success dialog.
                clearUI();
            }
        }).show();
    }

    /**
     * Clears the shared lists in place so the adapter sees empty data; sendDate and the date field
     * are left as they were, so the next entry starts with the last chosen time.
     */
    private void clearUI(){
        backBinding.etSendZhipianZhiji.setText("");
        backBinding.flyRemarkTitle.setVisibility(View.GONE);
        backBinding.etBackRemark.setText("");
        backBinding.flyBackRemark.setVisibility(View.GONE);
        zhiji = "";
        note = "";
        // Back to -1, so a new unit must be picked before adding patterns or sending again.
        processUnitId = -1;
        patternInfos.clear();
        choiceTemplates.clear();
        colorsAdapterList.clear();
        woolsAdapterList.clear();
        choiceColorExtras.clear();
        selectedIds.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshPattern(TemplateBean.RowsBean pattern){ //显示款式的颜色和羊毛信息
        backBinding.flyRemarkTitle.setVisibility(View.VISIBLE);
        // The listener is set again on every call; it toggles the remark panel and swaps the arrow
        // icon to match.
        backBinding.flyRemarkTitle.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(backBinding.flyBackRemark.isShown()){
                    backBinding.flyBackRemark.setVisibility(View.GONE);
                    backBinding.tvBackRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
                }else{
                    backBinding.flyBackRemark.setVisibility(View.VISIBLE);
                    backBinding.tvBackRemark.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            }
        });

        // New patterns go to index 0, and the extras, color adapters and wool adapters below do
        // the same so all four lists stay aligned by position.
        choiceTemplates.add(0, pattern);

        TemplateExtraColorBean templateExtraColor = new TemplateExtraColorBean();
        templateExtraColor.note = pattern.zhipian_note;
        choiceColorExtras.add(0, templateExtraColor);

        // For these patterns the color rows come from the wool colors, copying only id and name.
        if(pattern.is_jianran == 1){  //加染织片使用羊毛颜色列表
            List<TemplateColorBean> colors = new ArrayList<>();
            for(WoolColorsBean woolColor : pattern.wool_colors){
                TemplateColorBean templateColor = new TemplateColorBean();
                templateColor.id = woolColor.id;
                templateColor.name = woolColor.name;
                colors.add(templateColor);
            }
            pattern.colors = colors;
        }

        // The color adapter gets choiceTemplates itself, so it sees later additions as well.
        SendColorsAdapter sendColorsAdapter = new SendColorsAdapter(new LinearLayoutHelper(5), pattern.colors, pattern.sizes, choiceTemplates, pattern);
        colorsAdapterList.add(0, sendColorsAdapter);

        List<WoolColorsBean.WoolInfosBean> allWools = new ArrayList<>();
        for(WoolColorsBean woolColor : pattern.wool_colors){
            List<WoolColorsBean.WoolInfosBean> woolInfos = new ArrayList<>();
            // The new list holds the same wool objects, so the fields set below change the objects
            // inside pattern.wool_colors.
            woolInfos.addAll(woolColor.wool_infos);
            for(WoolColorsBean.WoolInfosBean woolInfo : woolInfos){
                woolInfo.parentId = woolColor.id;
                woolInfo.pre_loss = pattern.pre_loss;//返单显示损耗率
            }
            allWools.addAll(woolInfos);
        }
        List<String> rawWools = new ArrayList<>();   //去重后的nameNumberColor
        List<WoolColorsBean.WoolInfosBean> rawData = new ArrayList<>();    //去重的数据
        int originIndex = 0;   //原始的序号
        // Merges wools that share name, color number and color name. The first occurrence stays in
        // allWools and later ones move to rawData. originIndex counts every wool in its original
        // order. Example A, B, A2 where A2 matches A: A keeps 0, B keeps 1; at i = 2 A2 gets index
        // 2, goes to rawData and is removed. A then gets duplicateIndex 0, originIndex 2, and
        // originIndexes gains 0 and 2.
        for(int i = 0; i < allWools.size(); i++){
            allWools.get(i).s_weight = pattern.s_weight + "";//款式重量,返单显示
            String nameNumberColor = allWools.get(i).w_name + allWools.get(i).c_number + allWools.get(i).c_name;
            if(rawWools.contains(nameNumberColor)){
                // Kept items in allWools stay in the same order as rawWools, so the key's position
                // in rawWools is also the first occurrence's position in allWools.
                allWools.get(rawWools.indexOf(nameNumberColor)).duplicateIndex = rawWools.indexOf(nameNumberColor);//去重前所在的index
                allWools.get(i).originIndex = originIndex;//保存当前公斤数在rawData的index
                allWools.get(i).originIndexes.add(originIndex);//保存当前公斤数在rawData的index
                rawData.add(allWools.get(i));
                allWools.remove(i);
                // Steps back because the removal shifted the next item into position i.
                i--;
            }else{
                rawWools.add(nameNumberColor);
            }
            // Runs for both new and repeated keys: a new item records its own index, and a repeat
            // adds its index to the first occurrence and overwrites that item's originIndex with
            // the latest.
            allWools.get(rawWools.indexOf(nameNumberColor)).originIndex = originIndex;//保存原始的公斤数序号
            allWools.get(rawWools.indexOf(nameNumberColor)).originIndexes.add(originIndex);//保存原始的公斤数序号
            originIndex++;//原始的序号+1
        }
        SendWoolsAdapter sendWoolsAdapter = new SendWoolsAdapter(new LinearLayoutHelper(5), allWools, rawData);
        woolsAdapterList.add(0, sendWoolsAdapter);

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // choiceIds holds the pattern ids picked in the chooser.
        if(resultCode == RESULT_OK && data != null){

            List<Integer> choiceIds = data.getIntegerArrayListExtra("choiceIds");
            switch(requestCode){
                case RC_CHOICE_TEMPLATE:
                    for(Integer choiceTemplate : choiceIds){
                        // Ids already requested are skipped, so a pattern is fetched only once;
                        // each new id leads to a refreshPattern call for its detail.
                        if(!selectedIds.contains(choiceTemplate)){
                            selectedIds.add(choiceTemplate);
                            sendPresenter.getPatternDetail(choiceTemplate, processUnitId);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Dismisses any picker still on screen when the activity goes away.
        if(datePw != null && datePw.isShowing()){
            datePw.dismiss();
            datePw = null;
        }
        if(zhijiPw != null && zhijiPw.isShowing()){
            zhijiPw.dismiss();
            zhijiPw = null;
        }
    }


}
