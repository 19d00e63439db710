/*
 * Edits or deletes one existing ranchang record that is passed in through the route as bean.
 * initView shows bean's name as the title, fills the edit fields from bean, and then adds watchers
 * that copy later edits into the modify fields. The complete button sends bean.id and those fields
 * to RanchangDetailPresenter. The title's right icon opens a popup menu whose delete item asks the
 * presenter to delete the record. The presenter finishes this activity after either request
 * succeeds.
 */
package cn.cynonia.dalmeto.mine.working.ranchang.detail;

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
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.databinding.ActRanchangDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/ranchang-detail")
public class RanchangDetailActivity extends BaseActivity implements RanchangDetailContract.View, PopupMenu.OnMenuItemClickListener {


    private ActRanchangDetailBinding detailBinding;
    private RanchangDetailPresenter detailPresenter;


    /**
     * Package-visible so that the injector class can assign it; it must be set before initView
     * reads bean.name.
     */
    @Autowired
    ProcessUnitsBean.RowsBean bean;

    /**
     * Untrimmed text from the watchers, unlike the add screen, which trims its input.
     */
    private String modifyName,modifyPhone,modifyAddress,modifyZhenZhong,modifyyYanzhi;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before showTitle, which reads bean.name.
        ARouter.getInstance()
                .inject(this);
        // 向Activity管理器中添加
        CompatActivityContainer.getInstance()
                .add(this);
        addMiddleView(R.layout.act_ranchang_detail);
        showTitle(bean.name);
        showTitleRightDrawable(getDrawable(R.drawable.ic_more));
        detailBinding = DataBindingUtil.bind(middleView);
        detailPresenter = new RanchangDetailPresenter(NetTaskRepository.getInstance(),this);

        // updateUI runs before the watchers are added, so its setText calls do not fill the modify
        // fields. For example, if only the phone is edited, the name and address are sent to
        // modifyRanchang as null.
        updateUI();
        detailBinding.tvRanchangComplete.setOnClickListener(this);

        detailBinding.etRanchangName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Set on every change, so clearing the field leaves "" rather than null.
                modifyName = s.toString();
            }
        });

        detailBinding.etRanchangAddress.addTextChangedListener(new TextWatcher() {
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

        detailBinding.etRanchangPhone.addTextChangedListener(new TextWatcher() {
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
    }

    private void updateUI() {
        detailBinding.etRanchangName.setText(bean.name);
        detailBinding.etRanchangPhone.setText(bean.phone);
        detailBinding.etRanchangAddress.setText(bean.address);
    }


    /**
     * True if any one field is filled, which is a looser rule than the add screen's, where all
     * three are required.
     */
    private boolean dataValidate(){
        return StringUtil.isNotEmpty(modifyName) || StringUtil.isNotEmpty(modifyPhone) || StringUtil.isNotEmpty(modifyAddress) || StringUtil.isNotEmpty(modifyZhenZhong) || StringUtil.isNotEmpty(modifyyYanzhi);
    }



    @SingleClick
    @Override
    public void onClick(@NotNull View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id){
            case R.id.img_title_right:
                // The popup is anchored to the title's right image.
                showPopup(bind.imgTitleRight);
                break;
            case R.id.tv_ranchang_complete:
                // The modify fields are sent as they stand, so any that were never edited are
                // null; zhenZhong is sent as null and yanzhi as "", as on the add screen.
                detailPresenter.modifyRanchang(bean.id,modifyName,modifyPhone,modifyAddress,null,"");
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_menu_delete:
                // The popup's delete item asks the presenter to delete the record with bean's id.
                detailPresenter.deleteRanchang(bean.id);
                break;
        }
        // Returns false even after handling delete, so the event is reported as not consumed.
        return false;
    }

    /**
     * menu_delete is inflated into the popup, and its item clicks go to onMenuItemClick on this
     * activity.
     */
    private void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_delete, popup.getMenu());
        popup.show();
    }
}
