/*
 * Lets the user build a query from a work type, a unit or contact of that type, a start and end
 * date, a send or receive mode and a style, sends it through QueryPresenter and lists the returned
 * rows. Choosing a work type resets the form and asks the presenter for the matching list. The
 * presenter answers through one of the refresh methods, which builds the unit picker from names
 * kept in the same order as the stored beans, so a picked index finds its bean. The style comes
 * back from a second screen through onActivityResult. Choices are held in int fields where -1
 * means not chosen, and onClick checks them before calling composeQuery. composeQueryBean gathers
 * the labels and rows that the print screen receives.
 */
package cn.cynonia.dalmeto.mine.query;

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
import android.widget.RadioGroup;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.util.TimeUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientBean;
import cn.cynonia.dalmeto.data.bean.ComposeQueryBean;
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.data.bean.FriendBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.databinding.ActQueryBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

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
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/query")
public class QueryActivity extends BaseActivity implements QueryContract.View {
    /**
     * Request code for the style screen; onActivityResult only reads a result that comes back with
     * this code.
     */
    private static final int RC_CHOICE_TEMPLATE = 1;
    private ActQueryBinding queryBinding;
    private OptionsPickerView workingUnitPw;
    private OptionsPickerView workingTypePw;
    private TimePickerView endDatePw;
    private TimePickerView startDatePw;
    private QueryTemplateAdapter adapter;
    /**
     * Id of the chosen process unit, -1 until one is picked; only the first five work types set
     * it, while the last three set objectId instead.
     */
    private int processUnitId = -1;
    private int processUnitType = -1;
    /**
     * 1 for send and 0 for receive, matching the two radio buttons; composeQueryBean gets the
     * matching label when the query runs.
     */
    private int shoufaType = -1;
    private int objectId = -1;
    /**
     * 1 for partners, 2 for clients, 3 for friends, -1 for the process-unit types; the unit picker
     * branches on it to choose which list its index reads.
     */
    private int objectType = -1;
    private int patternId = -1;
    private String patternStyle;
    private QueryPresenter queryPresenter;
    
    private String startDate;
    private String endDate;
    /**
     * Each of these lists holds the last beans the presenter sent, in the same order as the names
     * given to the unit picker.
     */
    private List<ProcessUnitsBean.RowsBean> processUnits = new ArrayList<>();
    private int totalCount = 0;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced, or the
     * adapter would keep showing the old list.
     */
    private List<ComposeQueryBean.RowsBean> queryBeans = new ArrayList<>();
    private List<FactoryBean> factoryBeans = new ArrayList<>();
    private List<ClientBean> clientBeans = new ArrayList<>();
    private List<FriendBean> friendBeans = new ArrayList<>();
    private String processUnitName;
    /**
     * Collects labels and rows for the print screen; its rows list is separate from queryBeans, so
     * clearing the display does not empty it.
     */
    private ComposeQueryBean composeQueryBean;
    
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_query);
        queryBinding = DataBindingUtil.bind(middleView);
        showTitle(getString(R.string.query));
        showTitleRight("打印");
        // The print action stays hidden until a query returns at least one row.
        setTvTitleRightVisibility(View.GONE);
        composeQueryBean = new ComposeQueryBean();
        composeQueryBean.rows = new ArrayList<>();
        queryPresenter = new QueryPresenter(NetTaskRepository.getInstance(), this);
        adapter = new QueryTemplateAdapter(new LinearLayoutHelper(5), queryBeans);
        queryBinding.rcvFengpanTemplate.setAdapter(adapter);
        queryBinding.rcvFengpanTemplate.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        queryBinding.etInputWageType.setOnClickListener(this);
        queryBinding.etInputWageUnit.setOnClickListener(this);
        queryBinding.etStartDate.setOnClickListener(this);
        queryBinding.etEndDate.setOnClickListener(this);
        queryBinding.etQueryStyle.setOnClickListener(this);
        queryBinding.tvQuery.setOnClickListener(this);
        // The listener is set after this call, so it does not fire for the initial check, and
        // shoufaType is set to match by hand.
        queryBinding.rbProduceSelfSend.setChecked(true);
        shoufaType = 1;
        queryBinding.rgProduceSelf.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_produce_self_send:
                    shoufaType = 1;
                    break;
                case R.id.rb_produce_self_receive:
                    shoufaType = 0;
                    break;
            }
        });
        
        // The date and work-type pickers are built once here; the unit picker is built later, each
        // time a list arrives.
        initDatePw();
        initWorkingType();
    }
    
    private void initDatePw() {
        //开始时间选择器
        startDatePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the date part is kept, for example a pick on the fifth of March gives a
                // string such as yyyy-05... in the form year-month-day with two-digit month and
                // day.
                startDate = TimeUtils.getTimeformat(date, "yyyy-MM-dd");
                queryBinding.etStartDate.setText(startDate);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        LogUtils.INSTANCE.d("onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        
        // The picker is built as a dialog showing year, month and day only; when the dialog exists
        // its content is stretched to full width with no side margins and pinned to the bottom
        // with a slide animation.
        Dialog startDateDialog = startDatePw.getDialog();
        if (startDateDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            
            params.leftMargin = 0;
            params.rightMargin = 0;
            startDatePw.getDialogContainerLayout().setLayoutParams(params);
            
            Window dialogWindow = startDateDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        //结束时间选择器
        endDatePw = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Same handling as the start date; both strings are sent as they are to
                // composeQuery.
                endDate = TimeUtils.getTimeformat(date, "yyyy-MM-dd");
                queryBinding.etEndDate.setText(endDate);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        LogUtils.INSTANCE.d("onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        
        // Same full-width bottom placement as the start picker.
        Dialog mDialog = endDatePw.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            endDatePw.getDialogContainerLayout().setLayoutParams(layoutParams);
            
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
    
    private void initWorkingType() {
        // Position in this list plus one is the type number, as in the table below; positions 5, 6
        // and 7 load clients, partners and friends instead of process units.
        final List<String> workingTypes = Arrays.asList("织片外机", "缝盘师傅", "后整外机", "烫衣师傅", "染厂", "客户", "合作厂家", "好友");
        //织片外机1， 缝盘师傅，  后整外机， 烫衣师傅，      染厂     客户     合作厂家  好友
        //   1             2           3        4          5         6         7          8
        workingTypePw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                clearUI();
                // clearUI above must run before these assignments, since it empties this field and
                // resets processUnitType and objectType; it also drops the chosen style, so a
                // style must be picked again after each type change.
                queryBinding.etInputWageType.setText(workingTypes.get(options1));
                // Example: picking the third entry gives options1 2 and processUnitType 3, which
                // falls to the else branch and requests process units of type 3.
                processUnitType = options1 + 1;
                composeQueryBean.workingTypes = workingTypes.get(options1);
                if (options1 == 5) {
                    objectType = 2;
                    processUnitId = -1;
                    queryPresenter.getClients();
                } else if (options1 == 6) {
                    objectType = 1;
                    processUnitId = -1;
                    queryPresenter.getPartners();
                } else if (options1 == 7) {
                    objectType = 3;
                    processUnitId = -1;
                    queryPresenter.getFriends();
                } else {
                    objectType = -1;
                    objectId = -1;
                    queryPresenter.getProcessUnits(processUnitType);
                }
                processUnitId = -1;
                // Dropping the old picker keeps a list for the previous type from being picked for
                // the new one.
                workingUnitPw = null;
                totalCount = 0;
            }
        })

                .setContentTextSize(20)//设置滚轮文字大小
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
                .setBackgroundId(0x00000000) //设置external布局的背景，
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                    }
                })
                .build();
        workingTypePw.setPicker(workingTypes);//添加数据源
    }
    
    @Override
    public void refreshProcessUnits(List<ProcessUnitsBean.RowsBean> processUnits) {
        // The bean list is stored and the names are built in the same order, so the index the unit
        // picker returns addresses the same bean.
        this.processUnits = processUnits;
        List<String> processUnitNames = new ArrayList<>();
        for (ProcessUnitsBean.RowsBean bean : processUnits) {
            
            processUnitNames.add(bean.name);
        }
        initUnit(processUnitNames);
    }
    
    @Override
    public void refreshPartners(List<FactoryBean> partners) {
        // Read by the unit picker's objectType 1 branch.
        this.factoryBeans = partners;
        List<String> partnersBeanName = new ArrayList<>();
        for (FactoryBean bean : partners) {
            partnersBeanName.add(bean.name);
        }
        initUnit(partnersBeanName);
    }
    
    @Override
    public void refreshFriends(List<FriendBean> friends) {
        // Read by the unit picker's objectType 3 branch.
        this.friendBeans = friends;
        List<String> friendsBeanName = new ArrayList<>();
        for (FriendBean bean : friends) {
            friendsBeanName.add(bean.name);
        }
        initUnit(friendsBeanName);
    }
    
    @Override
    public void refreshClients(List<ClientBean> clients) {
        // Read by the unit picker's objectType 2 branch.
        this.clientBeans = clients;
        List<String> clientBeanName = new ArrayList<>();
        for (ClientBean bean : clients) {
            clientBeanName.add(bean.name);
        }
        initUnit(clientBeanName);
    }
    
    /**
     * The unit picker is rebuilt each time a list arrives. Until the list for the chosen type
     * arrives it is null, and tapping the unit field only shows a warning.
     */
    private void initUnit(List<String> processUnitNames) {
        // The listener reads objectType when the user confirms, not when the picker was built, and
        // indexes the stored bean list for that type; for process units it takes the name from the
        // captured name list and the id from processUnits.
        workingUnitPw = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (objectType == 1) {
                    // objectId and the shown name both come from the bean at the picked index,
                    // while processUnitId stays -1 from the type choice.
                    objectId = factoryBeans.get(options1).id;
                    queryBinding.etInputWageUnit.setText(factoryBeans.get(options1).name);
                    composeQueryBean.processName = factoryBeans.get(options1).name;
                    
                } else if (objectType == 2) {
                    objectId = clientBeans.get(options1).id;
                    queryBinding.etInputWageUnit.setText(clientBeans.get(options1).name);
                    composeQueryBean.processName = clientBeans.get(options1).name;
                    
                } else if (objectType == 3) {
                    objectId = friendBeans.get(options1).id;
                    queryBinding.etInputWageUnit.setText(friendBeans.get(options1).name);
                    composeQueryBean.processName = friendBeans.get(options1).name;
                    
                } else {
                    // objectId stays -1 here, so only processUnitId identifies the unit in the
                    // query.
                    processUnitName = processUnitNames.get(options1);
                    queryBinding.etInputWageUnit.setText(processUnitName);
                    processUnitId = processUnits.get(options1).id;
                    composeQueryBean.processName = processUnitName;
                }
            }
        })

                .setContentTextSize(20)//设置滚轮文字大小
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
                .setBackgroundId(0x00000000) //设置external布局的背景，
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                    }
                })
                .build();
        workingUnitPw.setPicker(processUnitNames);//添加数据源
    }
    
    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_input_wage_type://选择工种
                workingTypePw.show();
                break;
            case R.id.et_input_wage_unit://选择单位
                if (workingUnitPw == null) {
                    CustomToast.showTopWarning("请选择对象类型");
                    return;
                }
                workingUnitPw.show();
                break;
            case R.id.et_start_date:
                // The picker is only opened when it is not already showing, so repeated taps don't
                // open it twice.
                if (null != startDatePw && !startDatePw.isShowing()) {
                    startDatePw.show();
                }
                break;
            case R.id.et_end_date:
                if (endDatePw != null && !endDatePw.isShowing()) {
                    endDatePw.show();
                }
                break;
            case R.id.et_query_style:
                // Both this field and the add-template view open the style screen with the request
                // code; the choice arrives in onActivityResult.
                ARouter.getInstance().build("/shell/query-template").navigation(this, RC_CHOICE_TEMPLATE);
                break;
            case R.id.fly_add_template:
                ARouter.getInstance().build("/shell/query-template").navigation(this, RC_CHOICE_TEMPLATE);
                break;
            case R.id.tv_query://查询
                // Checks run in order and stop at the first missing choice, so one tap shows at
                // most one warning and sends nothing.
                if (processUnitType == -1) {
                    CustomToast.showTopWarning("请选择对象类型");
                    return;
                }
                // This passes when a process unit is chosen, or when a client, partner or friend
                // is chosen.
                if ((processUnitId == -1 && objectType == -1) || (objectType != -1 && objectId == -1)) {
                    CustomToast.showTopWarning("请选择名称/单位");
                    return;
                }
                if (StringUtil.isEmpty(startDate)) {
                    CustomToast.showTopWarning("请选择开始日期");
                    return;
                }
                if (StringUtil.isEmpty(endDate)) {
                    CustomToast.showTopWarning("请选择结束日期");
                    return;
                }
                if (shoufaType == -1) {
                    CustomToast.showTopWarning("请选择收发类型");
                    return;
                }
                if (patternId == -1) {
                    CustomToast.showTopWarning("请选择款式");
                    return;
                }
                // The label stored for printing follows the numeric mode: 0 gives the receive
                // label and 1 the send label.
                if (shoufaType == 0) {
                    composeQueryBean.shoufaType = "收";
                } else if (shoufaType == 1) {
                    composeQueryBean.shoufaType = "发";
                }
                composeQueryBean.endDate = endDate;
                composeQueryBean.startDate = startDate;
                composeQueryBean.patternStyle = patternStyle;
                // Both ids are sent; the one not in use for the chosen type is -1.
                queryPresenter.composeQuery(shoufaType, startDate, endDate,
                        processUnitId, objectId, objectType, patternId);
                break;
            case R.id.tv_title_right:
                // The bean is passed as an object and holds the rows of the last non-empty result
                // together with the labels set above.
                ARouter.getInstance().build("/shell/query-print").withObject("bean", composeQueryBean)
                        .navigation();
                break;
        }
    }
    
    @Override
    public void refreshComposeQuery(ComposeQueryBean data) {
        // A null or empty row list resets the type, unit and style through clearUI and hides the
        // print action, while dates and the send/receive mode are kept.
        if (data.rows == null || data.rows.size() == 0) {
            clearUI();
            setTvTitleRightVisibility(View.GONE);
            return;
        }
        setTvTitleRightVisibility(View.VISIBLE);
        queryBeans.clear();
        queryBeans.addAll(data.rows);
        // The rows are copied into the bean's own list, so later clears of queryBeans leave the
        // printed data intact.
        composeQueryBean.rows.clear();
        composeQueryBean.rows.addAll(queryBeans);
        composeQueryBean.total_amount = data.total_amount;
        adapter.notifyDataSetChanged();
        // Example: a total_amount of 120 shows 120 between the total prefix and the piece suffix.
        queryBinding.tvQueryCount.setText("合计:" + data.total_amount + "件");
        queryBinding.tvQueryCount.setVisibility(View.VISIBLE);
    }
    
    /**
     * Resets the type, unit and style choices to -1 and empties their fields and the result list;
     * dates, shoufaType and composeQueryBean are left as they are.
     */
    private void clearUI() {
        queryBinding.etInputWageType.setText("");
        queryBinding.etInputWageUnit.setText("");
        queryBinding.etQueryStyle.setText("");
        queryBinding.tvQueryCount.setText("");
        queryBinding.tvQueryCount.setVisibility(View.GONE);
        totalCount = 0;
        processUnitType = -1;
        processUnitId = -1;
        patternId = -1;
        patternStyle = "";
        objectType = -1;
        objectId = -1;
        queryBeans.clear();
        adapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == RC_CHOICE_TEMPLATE) {
                // The style id comes from the choiceId extra and its label from choiceStyle; the
                // label is both shown and kept for printing.
                patternId = data.getIntExtra("choiceId", 0);
                patternStyle = data.getStringExtra("choiceStyle");
                queryBinding.etQueryStyle.setText(patternStyle);
            }
        }
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each picker is dismissed and released only if it is showing at the time.
        if (startDatePw != null && startDatePw.isShowing()) {
            startDatePw.dismiss();
            startDatePw = null;
        }
        if (endDatePw != null && endDatePw.isShowing()) {
            endDatePw.dismiss();
            endDatePw = null;
        }
        if (workingTypePw != null && workingTypePw.isShowing()) {
            workingTypePw.dismiss();
            workingTypePw = null;
        }
    }
}
