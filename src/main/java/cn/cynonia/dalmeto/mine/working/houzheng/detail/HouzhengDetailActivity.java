/*
 * Shows one houzheng unit passed in by route and lets the user edit its name, phone and address.
 * Changes and deletes go through HouzhengDetailPresenter. The unit arrives as bean, filled by
 * ARouter's inject before anything reads it. The fields are pre-filled from bean, and watchers
 * added afterwards record only the user's later edits. The complete button sends those edits. The
 * title's right icon opens a popup whose delete item removes the unit. Success in either case
 * finishes the activity.
 */
package cn.cynonia.dalmeto.mine.working.houzheng.detail;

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
import cn.cynonia.dalmeto.databinding.ActZhijiDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/houzheng-detail")
public class HouzhengDetailActivity extends BaseActivity implements HouzhengDetailContract.View,
        PopupMenu.OnMenuItemClickListener {
    private ActZhijiDetailBinding detailBinding;
    private HouzhengDetailPresenter detailPresenter;
    /**
     * These are set only by the watchers and are not trimmed, unlike on the add screen. Clearing a
     * field therefore leaves an empty string rather than null.
     */
    private String modifyName;
    private String modifyAddress;
    private String modifyPhone;
    /**
     * Not private, because the injector in this package assigns it directly.
     */
    @Autowired
    ProcessUnitsBean.RowsBean bean;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come before showTitle and updateUI, both of which read bean.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_zhiji_detail);

        showTitle(bean.name);
        showTitleRightDrawable(getDrawable(R.drawable.ic_more));

        detailBinding = DataBindingUtil.bind(middleView);

        detailPresenter = new HouzhengDetailPresenter(NetTaskRepository.getInstance(), this);

        // Runs before the watchers are attached, so filling the fields from bean does not set the
        // modify members. They stay null until the user types.
        updateUI();

        detailBinding.tvZhijiComplete.setOnClickListener(this);

        // Hides the layout's zhenzhong and yanzhi rows, which matches the null and "" that onClick
        // sends for them.
        detailBinding.flyZhijiZhenzhong.setVisibility(View.GONE);
        detailBinding.flyZhijiYanzhi.setVisibility(View.GONE);
        detailBinding.etZhijiZhenzhong.setOnClickListener(this);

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
    }

    private void updateUI() {
        detailBinding.etZhijiName.setText(bean.name);
        detailBinding.etZhijiPhone.setText(bean.phone);
        detailBinding.etZhijiAddress.setText(bean.address);
    }

    /**
     * True as soon as any one edit is recorded. For example, changing only the phone is enough.
     */
    private boolean dataValidate() {
        return StringUtil.isNotEmpty(modifyName) || StringUtil.isNotEmpty(modifyPhone)
                || StringUtil.isNotEmpty(modifyAddress);
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.img_title_right:
                showPopup(bind.imgTitleRight);
                break;
            // Fields the user never touched are sent as null. zhenZhong is null and yanzhi is
            // empty.
            case R.id.tv_zhiji_complete:
                detailPresenter.modifyHouzheng(bean.id, modifyName, modifyPhone, modifyAddress, null, "");
                break;
            default:

                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_menu_delete:
                detailPresenter.deleteHouzheng(bean.id);
                break;
            default:
                break;
        }
        // Returns false for every item, including delete, so the click is reported as not handled.
        return false;
    }

    /**
     * Anchors a popup built from menu_delete at v and routes its item clicks to onMenuItemClick.
     */
    private void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_delete, popup.getMenu());
        popup.show();
    }
}
