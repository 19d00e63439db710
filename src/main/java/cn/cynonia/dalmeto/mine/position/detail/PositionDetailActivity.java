/*
 * Shows one position, with its name in an editable field and its permissions as text, plus a
 * multi-choice permission dialog, a delete popup and a complete button that submits changes.
 * initView injects bean, builds the views and asks the presenter for the full permission list.
 * refreshPermission later fills two parallel lists, and index i in each names the same permission.
 * The dialog maps the chosen indices back through permissionEn into the permissions list that
 * modifyPosition sends. Modify and delete go through the presenter, which closes this screen on
 * success.
 */
package cn.cynonia.dalmeto.mine.position.detail;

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
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PermissionsBean;
import cn.cynonia.dalmeto.data.bean.PositionBean;
import cn.cynonia.dalmeto.databinding.ActPositionDetailBinding;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.DataUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/shell/position-detail")
public class PositionDetailActivity extends BaseActivity implements PositionDetailContract.View, PopupMenu.OnMenuItemClickListener {

    @Autowired
    PositionBean.RowsBean bean;
    private ActPositionDetailBinding positionDetailBinding;
    private PositionDetailAdapter adapter;
    private PositionDetailPresenter positionDetailPresenter;
    /**
     * Shared by reference with the adapter, so rows appended by refreshPositions show up after a
     * notify.
     */
    private List<PositionBean.RowsBean> data = new ArrayList<>();
    /**
     * Permission names sent by modifyPosition. It starts as the position's own permissions, and
     * each dialog confirm clears and rebuilds it.
     */
    private List<String> permissions = new ArrayList<>();
    private int page = 1;
    /**
     * Display labels, one per permission, at the same index as its name in permissionEn.
     */
    private List<String> permissionStr = new ArrayList<>();
    /**
     * Permission names at the same indices as permissionStr; only names from here are sent to the
     * server.
     */
    private List<String> permissionEn = new ArrayList<>();
    /**
     * Set only by the name watcher, which is attached after the initial setText, so it stays null
     * until the user edits the field.
     */
    private String name;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must come before the first read of bean below, or bean would still be null there.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_position_detail);
        positionDetailBinding = DataBindingUtil.bind(middleView);
        this.showTitle(bean.name);
        // Type 1 gets the more icon, which opens the delete popup, and an editable name; for any
        // other type, setting focusable to false blocks typing into the name.
        if (bean.type == 1) {
            this.showTitleRightDrawable(getDrawable(R.drawable.ic_more));
            positionDetailBinding.etPositionDetailName.setFocusable(true);
        } else {
            positionDetailBinding.etPositionDetailName.setFocusable(false);
        }
        adapter = new PositionDetailAdapter(new LinearLayoutHelper(5), data);
        positionDetailBinding.etPositionDetailName.setText(bean.name);
        // Copies the position's own permissions, so rebuilding this list never changes
        // bean.permissions, which is still used for preselection and the initial text.
        permissions.addAll(bean.permissions);
        positionDetailBinding.flyPositionDetailPermission.setOnClickListener(this);
        positionDetailBinding.tvPositionDetailPermission.setOnClickListener(this);
        positionDetailBinding.tvPositionDetailComplete.setOnClickListener(this);
        positionDetailPresenter = new PositionDetailPresenter(NetTaskRepository.getInstance(), this);
        // The request runs asynchronously; until refreshPermission runs, permissionStr is empty
        // and tapping the permission row only shows a warning.
        positionDetailPresenter.getPermissions();
        positionDetailBinding.etPositionDetailName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
                // Turns the button on only when the text differs from the original. Going from "A"
                // to "AB" turns it on, and going back to "A" leaves it on.
                if (!bean.name.equals(name)) {
                    positionDetailBinding.tvPositionDetailComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                    positionDetailBinding.tvPositionDetailComplete.setFocusable(true);
                }
            }
        });
        positionDetailBinding.tvPositionDetailPermission.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, including the setText in refreshPermission, so the button
                // turns on as soon as the permissions load.
                positionDetailBinding.tvPositionDetailComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                positionDetailBinding.tvPositionDetailComplete.setFocusable(true);
            }
        });
    }


    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fly_position_detail_permission:
            case R.id.tv_position_detail_permission:
                // Empty until the permission list has arrived from the presenter.
                if (permissionStr.size() > 0) {
                    new MaterialDialog.Builder(this).title(R.string.position_permission).items(permissionStr)
                            .itemsCallbackMultiChoice(DataUtil.hasPermissionsIndex(bean.permissions, permissionEn), (dialog, which, text) -> {
                                // Each confirm clears and rebuilds the list; confirming with
                                // nothing checked leaves it empty.
                                permissions.clear();
                                StringBuilder stringBuilder = new StringBuilder();
                                // which holds the selected indices and text their labels, in the
                                // same order, so text[i] pairs with which[i].
                                for (int i = 0; i < which.length; i++) {
                                    stringBuilder.append(text[i] + " ");
                                    permissions.add(permissionEn.get(which[i]));
                                }
                                // Labels are joined with trailing spaces, and trim drops the last
                                // one: "View Edit " becomes "View Edit".
                                positionDetailBinding.tvPositionDetailPermission.setText(stringBuilder.toString().trim());
                                // Returning true lets the dialog accept the new selection.
                                return true;
                            })
                            .itemsDisabledIndices(bean.type == 0 ? DataUtil.disablePermissionsIndex(null, permissionEn) : new Integer[0]).positiveText(R.string.ensure).positiveColor(getResources().getColor(R.color.colorPrimary))
                            .show();
                } else {
                    // Shown when the permission list has not loaded or came back empty.
                    CustomToast.showTopWarning("获取职位权限失败");
                }
                break;
            case R.id.img_title_right:
                // The title's right icon opens the popup; only type 1 positions show that icon.
                showPopup(bind.imgTitleRight);
                break;
            case R.id.tv_position_detail_complete:
                // Sends the current name and permissions as they are. Permissions are the position's
                // own unless the dialog was confirmed.
                positionDetailPresenter.modifyPosition(bean.id, name, permissions);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_menu_delete:
                // Deletes right away with no confirmation; the presenter closes the screen on
                // success.
                positionDetailPresenter.deletePosition(bean.id);
                break;
            default:
                break;
        }
        // Returns false, reporting the click as not consumed, after the delete request has already
        // been sent.
        return false;
    }

    /**
     * Anchors a PopupMenu to v, inflates menu_delete into it and routes its clicks to
     * onMenuItemClick.
     */
    private void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_delete, popup.getMenu());
        popup.show();
    }

    @Override
    public void refreshPositions(List<PositionBean.RowsBean> positionList) {
        // Appends without clearing, so repeated calls add up rows.
        data.addAll(positionList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshPermission(List<PermissionsBean> permissions) {
        // Adds to both lists at the same index; a second call would add every entry twice.
        for (PermissionsBean permission : permissions) {
            permissionStr.add(permission.perm_desc);
            permissionEn.add(permission.perm_name);
        }
        // The text is derived from the position's own permission names matched against
        // permissionEn.
        positionDetailBinding.tvPositionDetailPermission.setText(DataUtil.getPermissionsText(bean.permissions, permissionEn));
    }
}
