/*
 * Shows one RowsBean record, lets the user edit its name, phone, address, yanzhi and zhenzhong,
 * and sends the edit or a delete through ZhijiDetailPresenter. initView injects bean, fills the
 * fields through updateUI and appends a total row to zhiji_infos for the list. TextWatchers copy
 * each edit into the modify* fields, and the complete button sends those fields rather than
 * reading the views. Every click passes through onClick, which builds a join point so that
 * SingleClickAspect runs around onClick_aroundBody0.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.databinding.ActZhijiDetailBinding;
import cn.cynonia.dalmeto.global.DalmetoApp;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.DataUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/***************************************
 * 功能说明: 加工单位信息详情
 ***************************************/
@Route(path = "/shell/zhiji-detail")
public class ZhijiDetailActivity extends BaseActivity implements ZhijiDetailContract.View ,PopupMenu.OnMenuItemClickListener {
    /**
     * Describes the onClick execution join point. It is built once in the static initializer and
     * reused by every onClick call.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    @Autowired
    ProcessUnitsBean.RowsBean bean;

    private ActZhijiDetailBinding detailBinding;
    private ZhijiDetailPresenter detailPresenter;
    /**
     * Only the TextWatchers set these fields. updateUI writes the text before the watchers are
     * attached, so each field stays null until the user edits it, and an untouched field is sent
     * as null.
     */
    private String modifyName,modifyPhone,modifyAddress,modifyyYanzhi;
    /**
     * When bean.needle_t is present, this field becomes that same list object. The dialog's
     * clear-and-refill therefore changes bean.needle_t in place.
     */
    private List<String> modifyZhenZhong = new ArrayList<>();
    private ZhijiDetailInfoAdapter zhijiDetailInfoAdapter;
    private WrapContentListView listView_zhiji;
    private ZhijiZhongAdapter zhijiZhongAdapter;
    private List<Integer> indexs = new ArrayList<>(); //已选针种在针种列表中的索引

    static {
        // Runs once when the class loads, so onClickStaticPart is ready before the first click.
        initStaticParts();
    }

    //构建 onClick 的切面连接点描述
    private static void initStaticParts() {
        Factory factory = new Factory("ZhijiDetailActivity.java", ZhijiDetailActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "cn.cynonia.dalmeto.mine.working.zhiji.detail.ZhijiDetailActivity", "android.view.View", "v", "",
                        "void"), 214);
    }

    /**
     * The order of steps matters. inject must run before bean is read, and addMiddleView must run
     * before middleView is bound. updateUI runs before the watchers are attached, so its setText
     * calls do not fill the modify* fields.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //必须首先添加这句
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_zhiji_detail);
        showTitle(bean.name);
        // If needle_t is null, modifyZhenZhong keeps its empty list.
        if (bean != null && bean.needle_t != null) {
            modifyZhenZhong = bean.needle_t;
        }

        showTitleRightDrawable(getDrawable(R.drawable.ic_more));

        detailBinding = DataBindingUtil.bind(middleView);
        detailPresenter = new ZhijiDetailPresenter(NetTaskRepository.getInstance(),this);

        updateUI();

        // The activity is the listener for the complete button and both zhenzhong views. All three
        // clicks reach the switch in onClick_aroundBody0.
        detailBinding.tvZhijiComplete.setOnClickListener(this);
        detailBinding.flyZhijiZhenzhong.setOnClickListener(this);
        detailBinding.etZhijiZhenzhong.setOnClickListener(this);
        // Each watcher records only the final text, in afterTextChanged. The other two callbacks
        // do nothing.
        detailBinding.etZhijiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                modifyName = s.toString();
            }
        });

        detailBinding.etZhijiAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                modifyAddress = s.toString();
            }
        });

        detailBinding.etZhijiPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                modifyPhone = s.toString();
            }
        });

        detailBinding.etZhijiYanzhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                modifyyYanzhi = s.toString();
            }
        });

        // Appends a 合计 row that holds the sums of zhiji_counts and of the weights. For example,
        // rows with counts 3 and 5 and weights 1.5 and 2.0 produce a row of 8 and 3.5. The row
        // goes into bean.zhiji_infos itself, so it is the last item the adapter shows. parseInt
        // and parseFloat throw on empty or non-numeric values, and that exception ends initView.
        if (bean.zhiji_infos != null && bean.zhiji_infos.size() > 0) {
            int zhijiTotalCounts = 0;
            float zhijiTotalWeight = 0;

            ProcessUnitsBean.ZhijiInfoBean totalBean = new ProcessUnitsBean.ZhijiInfoBean();
            totalBean.styleno = "合计";

            for (ProcessUnitsBean.ZhijiInfoBean zhijiInfoBean : bean.zhiji_infos){
                zhijiTotalCounts += Integer.parseInt(zhijiInfoBean.zhiji_counts);

                zhijiTotalWeight += Float.parseFloat(zhijiInfoBean.getWeight());
            }

            totalBean.zhiji_counts = zhijiTotalCounts + "";
            totalBean.s_weight = zhijiTotalWeight + "";

            bean.zhiji_infos.add(totalBean);
        }

        // The adapter receives the same list object, including the total row.
        zhijiDetailInfoAdapter = new ZhijiDetailInfoAdapter(this, bean.zhiji_infos);
        detailBinding.listZhiji.setAdapter(zhijiDetailInfoAdapter);
    }

    /**
     * Fills the edit fields from bean and builds the zhenzhong text as names, each followed by a
     * space, so [a, b] gives "a b ". For each name it also stores that name's index in
     * R.array.typeZhenzhong, which lets the dialog preselect those items.
     */
    private void updateUI(){
        //设置编辑框里的文字
        detailBinding.etZhijiName.setText(bean.name);
        detailBinding.etZhijiPhone.setText(bean.phone);
        detailBinding.etZhijiAddress.setText(bean.address);

        StringBuffer stringBuffer = new StringBuffer();
        for (String zhenzhong : modifyZhenZhong){
            stringBuffer.append(zhenzhong + " ");

            //记录已有针种在针种列表里的索引
            indexs.add(DataUtil.queryStringArrayIndex(zhenzhong, DalmetoApp.getInstance().getResources().getStringArray(R.array.typeZhenzhong)));

        }
        detailBinding.etZhijiZhenzhong.setText(stringBuffer.toString());

        detailBinding.etZhijiYanzhi.setText(bean.yanzhi);
    }

    /**
     * Returns true when any text field was edited or any zhenzhong is selected. modifyZhenZhong
     * starts as bean.needle_t, so a record with saved zhenzhong always passes.
     */
    private boolean dataValidate(){
        return (StringUtil.isNotEmpty(modifyName) || StringUtil.isNotEmpty(modifyPhone) || StringUtil.isNotEmpty(modifyAddress) || modifyZhenZhong.size() > 0 || StringUtil.isNotEmpty(modifyyYanzhi) ) ? true : false;
    }

    /**
     * Holds the real click body and is static so the closure can call it with the activity as an
     * argument. superOnClick first passes the click to BaseActivity.onClick, and then the switch
     * handles this screen's ids.
     */
    static final void onClick_aroundBody0(ZhijiDetailActivity activity, View v, JoinPoint joinPoint) {
        activity.superOnClick(v);

        switch (v.getId()){
            case R.id.tv_zhiji_complete: //完成按钮点击事件
                // Sends the modify* fields as they stand, so fields the user never touched go as
                // null.
                activity.detailPresenter.modifyZhiji(activity.bean.id,activity.modifyName,activity.modifyPhone,activity.modifyAddress,activity.modifyZhenZhong,activity.modifyyYanzhi);
                break;

            case R.id.et_zhiji_zhenzhong:
            case R.id.fly_zhiji_zhenzhong:
                new MaterialDialog.Builder(activity)
                        .title(R.string.zhenzhong)
                        .items(R.array.typeZhenzhong)
                        .itemsCallbackMultiChoice(activity.indexs.toArray(new Integer[activity.indexs.size()]), (dialog, which, text) -> {

                            // Clearing first replaces the old selection instead of adding to it.
                            // Because the list may be bean.needle_t, this also rewrites that list.
                            activity.modifyZhenZhong.clear();

                            StringBuilder stringBuilder = new StringBuilder();

                            for (int i = 0; i < which.length; i ++) {
                                activity.modifyZhenZhong.add(text[i].toString());
                                stringBuilder.append(text[i] + " ");
                            }

                            // When nothing is chosen, the list is emptied but the text field keeps
                            // its previous text.
                            if (activity.modifyZhenZhong.size() > 0) {
                                activity.detailBinding.etZhijiZhenzhong.setText(stringBuilder);
                            }

                            // Returning true keeps the user's selection.
                            return true;
                        })
                        .positiveText(R.string.ensure)
                        .negativeText(R.string.cancel)
                        .positiveColor(activity.getResources().getColor(R.color.colorPrimary))
                        .negativeColor(activity.getResources().getColor(R.color.grey_40))
                        .show();
                break;

            case R.id.img_title_right: //更多按钮（删除）
                // Anchors the delete popup on the title's right icon. Its menu item is handled in
                // onMenuItemClick.
                activity.showPopup(activity.bind.imgTitleRight);

                break;

        }
    }

    //点击处理经由单击切面执行
    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        // Builds a join point for this call and passes SingleClickAspect.aroundJoinPoint a closure
        // that holds this, v and the join point. The aspect decides whether the closure, and with
        // it onClick_aroundBody0, runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ZhijiDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or unchecked, is thrown again unchanged
            // through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Only the delete item does anything: it asks the presenter to delete bean.id. Returning false
     * reports the click as not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_menu_delete: //菜单中删除按钮点击事件
                detailPresenter.deleteZhiji(bean.id);

                break;
        }

        return false;
    }

    /**
     * Builds a new PopupMenu on each call, anchored at view, with this activity as its listener
     * and R.menu.menu_delete as its items.
     */
    private void showPopup(View view){
        PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();

        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_delete, popup.getMenu());
        popup.show();
    }

    //原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onClick_aroundBody0 a way to reach BaseActivity.onClick, because super
     * cannot be used from a static method.
     */
    private void superOnClick(View v) {
        super.onClick(v);
    }
}
