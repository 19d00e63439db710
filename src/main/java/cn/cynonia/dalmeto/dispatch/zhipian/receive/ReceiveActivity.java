/*
 * Records knitted pieces received back from an outside knitting unit: the user picks a needle
 * type, then a unit offering it, a date and one or more templates, then submits per-colour,
 * per-size amounts. Units arrive from the presenter in refreshZhiji, which fills the needle-type
 * list and builds the unit picker; choosing a needle type clears the chosen unit and rebuilds that
 * picker with only the matching units. Templates are chosen on another screen and come back
 * through onActivityResult; refreshPattern receives each template's details and prepends them to
 * three lists shared with ReceiveTemplateAdapter, so one index addresses the same template in
 * each. Submitting checks the header fields, turns every template into a PatternInfosBean, warns
 * where a received size exceeds the count still on the machine, and sends everything through the
 * presenter; refreshReceiveZhipian then offers printing and resets the form.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive;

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
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.util.TimeUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.StockInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.databinding.ActZhipianReceiveBinding;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registered with ARouter under this path; the fields below hold the form's state and are shared
 * by the pickers, the adapters and the submit handler.
 */
@Route(path = "/shell/zhipian-receive")
public class ReceiveActivity extends BaseActivity implements ReceiveContract.View{



    /**
     * Request code passed to the template chooser and matched again in onActivityResult.
     */
    private static final int RC_CHOICE_TEMPLATE=1;


    private ActZhipianReceiveBinding zhipianReceiveBinding;

    private ReceiveTemplateAdapter adapter;
    private TimePickerView datePw;
    private OptionsPickerView zhijiPw;

    /**
     * choiceTemplates, choiceExtras and colorsAdapterList are handed to the adapter and grow only
     * at index 0, so entry i of each belongs to the same template.
     */
    private List<TemplateBean.RowsBean> choiceTemplates=new ArrayList<>();
    private List<TemplateExtraColorBean> choiceExtras=new ArrayList<>();

    private String zhenZhong;
    /**
     * Holds the full timestamp text from TimeUtils.getTimeformatYMDHMS, while the date field shows
     * only minutes.
     */
    String sendDate;
    String mTotalPrice;
    /**
     * -1 means no unit is chosen; submitting and adding templates are both refused while it is -1.
     */
    int processUnitId=-1;
    private String zhiji;
    String yanzhi;
    String note;

    private List<ProcessUnitsBean.RowsBean> processUnits=new ArrayList<>();
    List<PatternInfosBean> patternInfos=new ArrayList<>();
    private List<ReceiveColorsAdapter> colorsAdapterList=new ArrayList<>();
    private int colorPosition=0;
    /**
     * Template ids already requested, so the same template is not fetched and added twice.
     */
    private List<Integer> selectedIds=new ArrayList<>();
    /**
     * Distinct needle types from all units, in numeric order (see TypeComparable).
     */
    private List<String> typeZhenZhong=new ArrayList<>();

    ReceivePresenter sendPresenter;


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Injects routed extras before any view setup.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);


        addMiddleView(R.layout.act_zhipian_receive);
        // The layout is added into the base activity's middle view first, so middleView exists
        // when it is bound here.
        zhipianReceiveBinding= DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.receive_zhipian));
        showTitleRight(getString(R.string.complete));

        sendPresenter=new ReceivePresenter(NetTaskRepository.getInstance(),this);

        zhipianReceiveBinding.flyAddTemplate.setOnClickListener(this);


        // The adapter is built over this activity's own lists, so clearing or prepending to them
        // and then notifying is enough to redraw it.
        adapter = new ReceiveTemplateAdapter(new LinearLayoutHelper(5),choiceTemplates,colorsAdapterList,choiceExtras,selectedIds);
        zhipianReceiveBinding.rcvZhipianTemplate.setAdapter(adapter);
        // The adapter reports its running total; the value is kept for submission and shown in the
        // footer.
        adapter.setTotalPriceDataChangeListener(new ReceiveTemplateAdapter.DataChangeListener() {
            @Override
            public void changeData(String totalPrice) {
                mTotalPrice=totalPrice;
                zhipianReceiveBinding.tvZhipianTemplateTotalPrice.setText("合计 ¥"+mTotalPrice);
            }
        });
        zhipianReceiveBinding.rcvZhipianTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        zhipianReceiveBinding.tvReceiveZhipianZhenzhong.setOnClickListener(this);
        zhipianReceiveBinding.etReceiveZhipianZhiji.setOnClickListener(this);
        zhipianReceiveBinding.etReceiveZhipianYanzhi.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only input clears yanzhi.
                yanzhi=s.toString().trim();
            }
        });

        zhipianReceiveBinding.etReceiveZhipianDate.setOnClickListener(this);
        // Starts loading the units; the result comes back in refreshZhiji, which builds the unit
        // picker.
        sendPresenter.getZhiji();
        // Sets the default date to now before any user choice, so the date check on submit passes
        // unless the user changes it.
        initDatePw();

        zhipianReceiveBinding.etZhipianRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                note=s.toString().trim();
                // Shows the characters left out of 100, counted on the untrimmed text; for example
                // 30 typed characters show 70.
                zhipianReceiveBinding.tvTemplateRemarkCount.setText(100-s.length()+"");
            }
        });

    }


    private void initDatePw(){
        // Stored and displayed values are derived from the same Date but in two formats: one with
        // seconds for sending, one to the minute for display.
        sendDate= TimeUtils.getTimeformatYMDHMS(new Date());
        zhipianReceiveBinding.etReceiveZhipianDate.setText(TimeUtils.getTimeformat(new Date(),"yyyy-MM-dd HH:mm"));
        // setType shows year, month, day, hour and minute and hides the last field; isDialog(true)
        // makes the picker a dialog, whose layout is adjusted below.
        datePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                sendDate= TimeUtils.getTimeformatYMDHMS(date);
                zhipianReceiveBinding.etReceiveZhipianDate.setText(TimeUtils.getTimeformat(date,"yyyy-MM-dd HH:mm"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {// 选中时间的回调
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, true, true,false}).isDialog(true).build();

        Dialog mDialog = datePw.getDialog();

        if (mDialog != null) {

            // Stretches the picker content across the full width at the bottom of the dialog, with
            // no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            datePw.getDialogContainerLayout().setLayoutParams(params);

            // The window may be null, so animation and gravity are set only when it exists.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim); //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM); //改成Bottom,底部显示
            }
        }
    }

    /**
     * Builds a fresh single-column picker over the given unit names; every call replaces the
     * previous zhijiPw.
     */
    private void initZhiji(List<String> allZhiji){
        //条件选择器初始化
        zhijiPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // options1 is the index in allZhiji of the chosen name.
                zhiji=allZhiji.get(options1);
                // Units are matched by name; if two units share a name the last one in
                // processUnits sets the id and yanzhi.
                for (ProcessUnitsBean.RowsBean processUnit:processUnits){
                    if (zhiji.equals(processUnit.name)){
                        processUnitId=processUnit.id;
                        yanzhi=processUnit.yanzhi;
                    }
                }
                zhipianReceiveBinding.etReceiveZhipianZhiji.setText(zhiji);
                // Setting this text fires the yanzhi watcher, which stores the trimmed text back
                // into yanzhi, so the user can then override the unit's default.
                zhipianReceiveBinding.etReceiveZhipianYanzhi.setText(yanzhi);

            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0,1)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.gray))
                .setTitleColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                    }
                })
                .build();


        // Only the first level is filled, so options2 and options3 in the callback carry no data.
        zhijiPw.setPicker(allZhiji);
    }




    @Override
    public void refreshZhiji(List<ProcessUnitsBean.RowsBean> beans) {
        processUnits=beans;
        List<String> allZhenZhong=new ArrayList<>();
        for (ProcessUnitsBean.RowsBean bean:beans){
            allZhenZhong.addAll(bean.needle_t);
        }
        // The HashSet removes duplicates across units before sorting.
        typeZhenZhong = new ArrayList<String>(new HashSet<String>(allZhenZhong));
        ReceiveActivity.TypeComparable comp=new ReceiveActivity.TypeComparable();
        Collections.sort(typeZhenZhong,comp);
        initData(beans);

    }

    /**
     * Lists the names of units whose needle_t contains the current zhenZhong and rebuilds the unit
     * picker with them.
     */
    private void initData(List<ProcessUnitsBean.RowsBean> beans) {
        List<String> allZhiji=new ArrayList<>();
        for (ProcessUnitsBean.RowsBean bean:beans) {
            if (bean.needle_t.contains(zhenZhong)){
                allZhiji.add(bean.name);
            }
        }
        initZhiji(allZhiji);
    }

    /**
     * Orders needle types by the number left after removing "G", so "7G" comes before "12G", where
     * plain string order would put "12G" first.
     */
    class TypeComparable implements Comparator
    {

        @Override
        public int compare(Object o1, Object o2)
        {
            // Example: "14G" and "7G" parse to 14 and 7; 14 > 7 returns 1, so "14G" sorts after
            // "7G".
            return Float.parseFloat(((String)o1).replace("G", ""))>Float.parseFloat(((String)o2).replace("G", ""))?1:-1;
        }

    }

    /**
     * Handles the needle-type, unit and date fields, the Complete title button and the
     * add-template area.
     */
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);

        switch (v.getId()){
            case R.id.tv_receive_zhipian_zhenzhong://针种
                // Single-choice list of the sorted needle types with the first one preselected.
                new MaterialDialog.Builder(ReceiveActivity.this)
                        .title(R.string.zhenzhong)
                        .items(typeZhenZhong)
                        .itemsCallbackSingleChoice(0, (dialog, itemView, which, text) -> {
                            zhenZhong=text.toString();
                            if (StringUtil.isNotEmpty(zhenZhong)){
                                zhipianReceiveBinding.tvReceiveZhipianZhenzhong.setText(zhenZhong);
                                // A new needle type may not be offered by the current unit, so the
                                // unit, its yanzhi and processUnitId are reset; templates already
                                // added stay.
                                zhipianReceiveBinding.etReceiveZhipianZhiji.setText("");

                                zhipianReceiveBinding.etReceiveZhipianYanzhi.setText("");
                                zhiji="";
                                yanzhi="";
                                processUnitId=-1;

                                // Rebuilds the unit picker so it lists only units with the new
                                // needle type.
                                initData(processUnits);
                            }
                            return true; // allow selection
                        })
                        .positiveText(R.string.ensure)
                        .negativeText(R.string.cancel)
                        .positiveColor(getResources().getColor(R.color.colorPrimary))
                        .negativeColor(getResources().getColor(R.color.grey_40))
                        .show();
                break;
            case R.id.et_receive_zhipian_zhiji://织机
                // The picker exists only after the units have loaded, and a second tap while it is
                // open does nothing.
                if (zhijiPw != null ) {
                    if (zhijiPw.isShowing())
                        return;
                    zhijiPw.show();
                }
                break;
            case R.id.et_receive_zhipian_date://日期
                if (datePw!=null){
                    if (datePw.isShowing())
                        return;
                    datePw.show();
                }
                break;
            case R.id.tv_title_right:



                // Checks run in order needle type, unit, date, and the first one missing stops
                // submission with a warning.
                if (StringUtil.isEmpty(zhenZhong)){
                    CustomToast.showTopWarning("请选择针种");
                    return;
                }

                if (processUnitId==-1){
                    CustomToast.showTopWarning("请选择织片外机");
                    return;
                }

                if (StringUtil.isEmpty(sendDate)){
                    CustomToast.showTopWarning("请选择日期");
                    return;
                }


                // Cleared first so repeated taps rebuild the list instead of appending to it.
                patternInfos.clear();
                int position=0;
                StringBuffer alertNotes=new StringBuffer();
                // position runs alongside choiceTemplates, so it indexes the matching colour
                // adapter and extras entry.
                for (TemplateBean.RowsBean templateBean:choiceTemplates){
                    PatternInfosBean patternBean=new PatternInfosBean();
                    patternBean.pattern_id=templateBean.id;
                    patternBean.pattern_desc=templateBean.description;
                    patternBean.pattern_styleno=templateBean.styleno;
                    // The first picture is used as the main picture; a template with an empty pics
                    // list has none.
                    patternBean.pattern_pic_main=templateBean.pics.isEmpty() ? null : templateBean.pics.get(0);
                    // The colours and sizes entered for this template, read from its colour
                    // adapter by index.
                    patternBean.color_infos=adapter.getColorInfo(position);
                    patternBean.weight=adapter.getChoiceExtras().get(position).weight;
                    patternBean.price=adapter.getChoiceExtras().get(position).price;
                    patternBean.stock_info=templateBean.stock_infos;
                    //合计数量
                    for (DispatchColorInfoBean colorInfoBean:patternBean.color_infos){
                        // total_amount is the sum of the amounts over all colours.
                        patternBean.total_amount+=colorInfoBean.amount;

                        //判断每个颜色尺码收织状况

                        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean:colorInfoBean.size_infos){
                            // Finds the stock entry for the same colour and size to compare the
                            // received amount with what is still on the machine.
                            for (StockInfoBean stockInfoBean:patternBean.stock_info){
                                if (stockInfoBean.color_id==colorInfoBean.color_id
                                        &&stockInfoBean.size_id==sizeOptionsBean.size_id){
                                    // Example: 12 received against zhiji_count 10 adds a line
                                    // reporting 2 pieces too many; equal or lower amounts add
                                    // nothing.
                                    if (sizeOptionsBean.amount>stockInfoBean.zhiji_count){
                                        alertNotes.append("款号"+patternBean.pattern_styleno+colorInfoBean.color_name+"【"+sizeOptionsBean.size_name+"码】收织数量比织机中数量多"+(sizeOptionsBean.amount-stockInfoBean.zhiji_count)+"件\n");
                                    }
                                }
                            }
                            LogUtils.INSTANCE.d("=======sizeOptionsBean===="+colorInfoBean.color_name+sizeOptionsBean.size_name+"==="+sizeOptionsBean.amount);
                        }
                    }


                    // The template's price comes from its extras entry, kept up to date by the
                    // adapter.
                    patternBean.total_price=adapter.getChoiceExtras().get(position).template_price;
                    patternInfos.add(patternBean);
                    position++;
                }

                // With no templates the loop builds nothing, so an empty list means none were
                // added.
                if (patternInfos.size()==0){
                    CustomToast.showTopWarning("请添加款式信息");
                    return;
                }

                // Any excess is shown for confirmation; only the positive button submits, and
                // cancelling leaves the form as it is for correction.
                if (alertNotes.length()>0){
                    new MaterialDialog.Builder(this)
                            .positiveText(R.string.ensure)
                            .negativeText(R.string.cancel)
                            .content(alertNotes)
                            .positiveColor(getResources().getColor(R.color.colorPrimary))
                            .negativeColor(getResources().getColor(R.color.grey_40))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    sendPresenter.receiveZhipian(processUnitId,yanzhi,sendDate,patternInfos,mTotalPrice,note);
                                }
                            })
                            .show();
                }else {
                    // No excess amounts, so the data is submitted without asking.
                    sendPresenter.receiveZhipian(processUnitId,yanzhi,sendDate,patternInfos,mTotalPrice,note);
                }

                break;
            case R.id.fly_add_template:
                // The chooser needs the unit id, so a unit must be picked first.
                if (processUnitId==-1){
                    CustomToast.showTopWarning("请选择织片外机");
                    return;
                }
                // Passes the templates already chosen and the unit id; the chosen ids return
                // through onActivityResult with RC_CHOICE_TEMPLATE.
                ARouter.getInstance().build("/shell/dispatch-receive-zhipian-template")
                        .withObject("choiceTemplates",adapter.getItems())//已选模板
                        .withInt("objectId",processUnitId)//外机id
                        .navigation(this,RC_CHOICE_TEMPLATE);

                break;
            default:
        }


    }
    private void amountCompare(){
        StringBuffer alertNotes=new StringBuffer();
        for (PatternInfosBean bean:patternInfos){
            int total=0;//制单数量
            for (StockInfoBean stockBean:bean.stock_info){
                total+=stockBean.zhiji_count;
            }
            if (bean.total_amount>total){
                alertNotes.append("款号"+bean.pattern_styleno+"收织数量比织机中数量多"+(bean.total_amount-total)+"件\n");
            }

        }
        if (alertNotes.length()>0){
            new MaterialDialog.Builder(this)
                    .positiveText(R.string.ensure)
                    .negativeText(R.string.cancel)
                    .content(alertNotes)
                    .positiveColor(getResources().getColor(R.color.colorPrimary))
                    .negativeColor(getResources().getColor(R.color.grey_40))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            sendPresenter.receiveZhipian(processUnitId,yanzhi,sendDate,patternInfos,mTotalPrice,note);
                        }
                    })
                    .show();
        }else {
            sendPresenter.receiveZhipian(processUnitId,yanzhi,sendDate,patternInfos,mTotalPrice,note);
        }
    }

    @Override
    public void refreshReceiveZhipian(DispatchPatternBean zhipianBean) {
        // Called after a successful submit; the dialog cannot be dismissed by tapping outside, so
        // one of the two buttons always runs and both reset the form.
        new MaterialDialog.Builder(ReceiveActivity.this)
                .positiveText(R.string.ensure)
                .negativeText(R.string.cancel)
                .content("数据录入成功，是否打印")
                .canceledOnTouchOutside(false)
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeColor(getResources().getColor(R.color.grey_40))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // The print screen gets the result and the chosen templates for their
                        // pictures; the extras are added before clearUI empties those lists.
                        ARouter.getInstance().build("/shell/zhipian-receive-print")
                                .withObject("bean",zhipianBean)
                                //传递所有选中的模板，便于获取图片等相关信息
                                .withObject("choiceTemplates",adapter.getItems())
                                .navigation();
                        clearUI();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                clearUI();
            }
        })
                .show();

    }

    /**
     * Resets the unit, yanzhi, total, note and every shared list for a new entry; the needle type
     * and date are kept.
     */
    private void clearUI() {
        zhiji="";
        yanzhi="";
        processUnitId=-1;
        mTotalPrice="";
        note="";

        patternInfos.clear();
        choiceTemplates.clear();
        // Emptying selectedIds lets the same templates be chosen again on the next entry.
        selectedIds.clear();
        choiceExtras.clear();
        colorsAdapterList.clear();

        // The adapter reads the emptied shared lists, so this redraw removes every template row.
        adapter.notifyDataSetChanged();
        zhipianReceiveBinding.etReceiveZhipianZhiji.setText("");
        zhipianReceiveBinding.etReceiveZhipianYanzhi.setText("");
        zhipianReceiveBinding.etZhipianRemark.setText("");

        zhipianReceiveBinding.tvZhipianTemplateTotalPrice.setText("合计 ¥"+mTotalPrice);
        // The total stays hidden until refreshPattern adds a template again.
        zhipianReceiveBinding.tvZhipianTemplateTotalPrice.setVisibility(View.GONE);
    }

    /**
     * Receives one template's details, shows the total and remark sections, and adds the template
     * in front of those already chosen.
     */
    @Override
    public void refreshPattern(TemplateBean.RowsBean templateBean) {
        zhipianReceiveBinding.tvZhipianTemplateTotalPrice.setVisibility(View.VISIBLE);
        zhipianReceiveBinding.flyZhipianRemarkTitle.setVisibility(View.VISIBLE);

        //处理备注箭头
        zhipianReceiveBinding.flyZhipianRemarkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the remark area and switches its arrow between down when closed and up
                // when open.
                if (zhipianReceiveBinding.flyZhipianRemark.isShown()){
                    zhipianReceiveBinding.flyZhipianRemark.setVisibility(View.GONE);
                    zhipianReceiveBinding. tvZhipianRemark.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(R.drawable.ic_arrow_down),  null);

                }else {
                    zhipianReceiveBinding.flyZhipianRemark.setVisibility(View.VISIBLE);
                    zhipianReceiveBinding.tvZhipianRemark.setCompoundDrawablesWithIntrinsicBounds(null, null,getResources().getDrawable(R.drawable.ic_arrow_up),  null);
                }
            }
        });


        // Each of the three shared lists gets its new entry at index 0, keeping them aligned by
        // index with the newest template first.
        choiceTemplates.add(0,templateBean);
        TemplateExtraColorBean colorExtraBean=new TemplateExtraColorBean();

        // The unit's last receiving price for this template is offered as the starting price.
        colorExtraBean.price=templateBean.last_shouzhipian_price;
        choiceExtras.add(0,colorExtraBean);


        // When is_jianran is 1, the template's colours are replaced by its wool colours, copying
        // only id and name.
        if (templateBean.is_jianran==1){
            List<TemplateColorBean> colors=new ArrayList<>();
            for (WoolColorsBean bean:templateBean.wool_colors){
                TemplateColorBean colorBean=new TemplateColorBean();
                colorBean.id=bean.id;
                colorBean.name=bean.name;
                colors.add(colorBean);
            }
            templateBean.colors=colors;
        }

        // The colour adapter is built after the colour list is settled, so it sees the wool
        // colours in that case.
        ReceiveColorsAdapter colorsAdapter=new ReceiveColorsAdapter(
                new LinearLayoutHelper(5),
                templateBean.colors,templateBean.sizes,choiceTemplates,templateBean);

        colorsAdapterList.add(0,colorsAdapter);
        colorPosition++;
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than an OK result with data, such as a cancelled chooser, is ignored.
        if (resultCode==RESULT_OK&& data!=null){
            switch(requestCode){
                case RC_CHOICE_TEMPLATE:
                    List<Integer> ids=data.getIntegerArrayListExtra("choiceIds");
                    for (Integer id : ids) {
                        //判断选中的款式是不是以前有的
                        if (!selectedIds.contains(id)){
                            // Only ids not seen before are recorded and requested, so returning
                            // from the chooser with templates already shown does not duplicate
                            // them.
                            selectedIds.add(id);

                            // Asks the presenter for this template's details for the chosen unit.
                            sendPresenter.getPatternDetail(id,processUnitId);
                        }
                    }
                    break;
            }
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open picker is dismissed before the activity goes away; a picker that is not showing
        // is left as it is.
        if (datePw!=null){
            if (datePw.isShowing()){
                datePw.dismiss();
                datePw=null;
            }
        }

        if (zhijiPw!=null){
            if (zhijiPw.isShowing()){
                zhijiPw.dismiss();
                zhijiPw=null;
            }
        }
    }
}
