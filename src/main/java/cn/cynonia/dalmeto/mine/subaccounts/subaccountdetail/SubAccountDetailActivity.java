/*
 * Edit screen for one sub-account received through the route. It copies the bean into working
 * fields and tracks user edits in name, username, pwd, secletedIds, isActive and avatarUrl.
 * Tapping complete sends these to the presenter. The presenter answers through refreshPositions,
 * with the position list requested at start, and refreshUploadImage, with the avatar's uploaded
 * URL. A picked avatar is previewed locally and uploaded first. The title-bar menu offers
 * deletion.
 */
package cn.cynonia.dalmeto.mine.subaccounts.subaccountdetail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.SubAccountBean;
import cn.cynonia.dalmeto.data.bean.SubAccountPositionBean;
import cn.cynonia.dalmeto.databinding.ActSubAccountDetailBinding;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.DataUtil;
import cn.cynonia.dalmeto.global.Constants;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 子账户详情
 */
@Route(path = "/shell/sub-account-detail")
public class SubAccountDetailActivity extends BaseActivity implements SubAccountDetailContract.View, PopupMenu.OnMenuItemClickListener {

    /**
     * Set by ARouter injection at the start of initView; every later read of the original values
     * goes through it.
     */
    @Autowired
    SubAccountBean.RowsBean bean;
    private ActSubAccountDetailBinding accountDetailBinding;
    /**
     * Toggled by the eye icon; false means the password is masked.
     */
    private boolean passwdVisible;

    /**
     * Only page 1 of positions is ever requested.
     */
    private int page = 1;
    private SubAccountDetailPresenter detailPresenter;

    /**
     * Ids of the chosen positions. They are seeded from bean.positions in updateUI and replaced
     * wholesale by the position dialog. Saving needs at least one.
     */
    private List<Integer> secletedIds = new ArrayList<>();
    /**
     * Parallel lists filled by refreshPositions: positionStr.get(j) is the name for the id at
     * positionIds.get(j).
     */
    private List<Integer> positionIds = new ArrayList<>();
    private List<String> positionStr = new ArrayList<>();
    /**
     * Indexes into positionStr of the account's current positions, used to pre-check items in the
     * dialog.
     */
    private List<Integer> indexs = new ArrayList<>();

    private String avatarUrl;
    private String name;
    private String username;
    private String pwd;
    private int accountType;
    /**
     * 1 when the active switch is on, 0 when off.
     */
    private int isActive = 0;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run before anything reads bean below.
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_sub_account_detail);
        accountDetailBinding = DataBindingUtil.bind(middleView);
        showTitleRightDrawable(getDrawable(R.drawable.ic_more));
        detailPresenter = new SubAccountDetailPresenter(NetTaskRepository.getInstance(), this);
        // Working copies start as the original values; the watchers overwrite them as the user
        // types.
        name = bean.name;
        username = bean.username;
        pwd = bean.password;
        avatarUrl = bean.avatar;
        isActive = bean.is_active;
        // updateUI sets the field texts before the watchers below are attached, so filling the
        // form does not mark it as changed.
        updateUI();
        accountDetailBinding.flyAccountPosition.setOnClickListener(this);
        accountDetailBinding.etAccountPosition.setOnClickListener(this);
        accountDetailBinding.tvSubAccountComplete.setOnClickListener(this);
        accountDetailBinding.imgPasswdVisible.setOnClickListener(this);

        // Each watcher stores the new text. If that text differs from the original, it switches
        // the complete button to the active style. Nothing switches it back when the text returns
        // to the original.
        accountDetailBinding.etAccountName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString();
                if (!name.equals(bean.name)) {
                    accountDetailBinding.tvSubAccountComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                    accountDetailBinding.tvSubAccountComplete.setFocusable(true);
                }
            }
        });

        accountDetailBinding.etAccountUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                username = s.toString();
                if (!username.equals(bean.username)) {
                    accountDetailBinding.tvSubAccountComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                    accountDetailBinding.tvSubAccountComplete.setFocusable(true);
                }
            }
        });

        accountDetailBinding.etAccountPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so clearing the field leaves pwd at its last non-empty
                // value.
                if (StringUtil.isNotEmpty(s.toString())) {
                    pwd = s.toString();
                    if (!pwd.equals(bean.password)) {
                        accountDetailBinding.tvSubAccountComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                        accountDetailBinding.tvSubAccountComplete.setFocusable(true);
                    }
                }

            }
        });

        accountDetailBinding.etAccountPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any change to the position text counts as an edit, including text the dialog writes.
            @Override
            public void afterTextChanged(Editable s) {
                accountDetailBinding.tvSubAccountComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                accountDetailBinding.tvSubAccountComplete.setFocusable(true);
            }
        });
        // Positions arrive asynchronously; until refreshPositions runs, positionStr is empty and
        // tapping the position field does nothing.
        detailPresenter.getPositions(page);
    }

    private void updateUI() {
        if (StringUtil.isNotEmpty(bean.avatar)) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter();
            Glide.with(this)
                    .load(bean.avatar)
                    .apply(options)
                    .into(accountDetailBinding.civAccountAvatar);
            avatarUrl = bean.avatar;
        }
        showTitle(StringUtil.isNotEmpty(bean.name) ? bean.name : "");

        accountDetailBinding.etAccountName.setText(bean.name);
        accountDetailBinding.etAccountUsername.setText(bean.username);
        accountDetailBinding.etAccountPwd.setText(bean.password);
        accountDetailBinding.etAccountPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        StringBuilder snameBuilder = new StringBuilder();
        // Joins the names with a trailing slash, then cuts the last character. For example,
        // "Sales" and "Ops" become "Sales/Ops/" and then "Sales/Ops".
        for (SubAccountBean.RowsBean.SubAccountPositionBean positionBean : bean.positions
                ) {
            snameBuilder.append(positionBean.name + "/");
            secletedIds.add(positionBean.id);
        }
        if (snameBuilder.length() > 0)
            accountDetailBinding.etAccountPosition.setText(snameBuilder.toString().trim().substring(0, snameBuilder.length() - 1));
        // Account type falls back to Constants.ACCOUNT_SUB when nothing is stored.
        accountType = SpUtils.getDefaultSpValue("account_type", Constants.ACCOUNT_SUB);
        // The switch is set before its listener is attached, so only user toggles change isActive.
        accountDetailBinding.swActive.setChecked(bean.is_active == 1);
        accountDetailBinding.swActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isActive = 1;
                } else {
                    isActive = 0;
                }
            }
        });
        accountDetailBinding.flyAccountAvatar.setOnClickListener(this);
    }

    /**
     * Requires non-empty name, username and password and at least one position. Otherwise the
     * complete tap returns silently.
     */
    private boolean dataIsValid() {
        return StringUtil.isNotEmpty(name) && StringUtil.isNotEmpty(username) && StringUtil.isNotEmpty(pwd)
                && secletedIds.size() > 0;
    }

    /**
     * Request code shared with the picker's forResult(1).
     */
    private static final int RC_CHOOSE_PHOTO = 1;

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_title_right:
                // The title-right icon opens the popup that holds the delete action.
                showPopup(bind.imgTitleRight);
                break;
            case R.id.et_account_position:
            case R.id.fly_account_position:
                // Nothing to choose until the position list has loaded.
                if (positionStr == null || positionStr.size() <= 0)
                    return;
                new MaterialDialog.Builder(this)
                        .title(R.string.choice_position)
                        .items(positionStr)
                        .itemsCallbackMultiChoice(indexs.toArray(new Integer[indexs.size()]), (dialog, which, text) -> {
                            StringBuilder builder = new StringBuilder();
                            secletedIds.clear();
                            for (int i = 0; i < which.length; i++) {
                                builder.append(text[i] + " ");
                                for (int j = 0; j < positionStr.size(); j++) {
                                    if (positionStr.get(j).equals(text[i])) {
                                        secletedIds.add(positionIds.get(j));
                                    }
                                }
                            }
                            accountDetailBinding.etAccountPosition.setText(builder.toString().trim());
                            // Returning true accepts the selection.
                            return true;
                        })
                        .positiveText(R.string.ensure)
                        .negativeText(R.string.cancel)
                        .positiveColor(getResources().getColor(R.color.colorPrimary))
                        .negativeColor(getResources().getColor(R.color.grey_40))
                        .show();
                break;
            case R.id.fly_account_avatar:
                // The chosen photo comes back through onActivityResult with RC_CHOOSE_PHOTO.
                new CocoPermissions().getCameraPermission(SubAccountDetailActivity.this, RC_CHOOSE_PHOTO, 1);
                break;
            case R.id.img_passwd_visible:
                passwdVisible = !passwdVisible;
                // Switches between visible and masked password input types and swaps the eye icon
                // to match.
                if (passwdVisible) {
                    accountDetailBinding.imgPasswdVisible.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    accountDetailBinding.etAccountPwd.setText(accountDetailBinding.etAccountPwd.getText().toString());
                    accountDetailBinding.etAccountPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    accountDetailBinding.imgPasswdVisible.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_blind));
                    accountDetailBinding.etAccountPwd.setText(accountDetailBinding.etAccountPwd.getText().toString());
                    accountDetailBinding.etAccountPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.tv_sub_account_complete:
                if (!dataIsValid())
                    return;
                // bean.id picks the account; all other arguments are the working copies, so
                // unchanged fields are sent as their original values.
                detailPresenter.modifySubAccount(bean.id, avatarUrl, name, username,
                        pwd, secletedIds, isActive);
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // The presenter performs the removal.
            case R.id.action_menu_delete:
                detailPresenter.deleteSubAccount(bean.id);
                break;
        }
        return false;
    }

    private void showPopup(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_delete, popup.getMenu());
        popup.show();
    }

    @Override
    public void refreshPositions(List<SubAccountPositionBean.RowsBean> rows) {
        // The loop variable shadows the field bean; after the loop, bean again means the routed
        // account. The lists are appended, not cleared, so a second call would duplicate entries.
        for (SubAccountPositionBean.RowsBean bean : rows) {
            positionStr.add(bean.name);
            positionIds.add(bean.id);
        }
        for (SubAccountBean.RowsBean.SubAccountPositionBean sub : bean.positions) {
            // Maps each current position name to its index in the fresh name array, for
            // pre-checking in the dialog.
            indexs.add(DataUtil.queryStringArrayIndex(sub.name, positionStr.toArray(new String[rows.size()])));
        }
    }

    @Override
    public void refreshUploadImage(String imageUrl) {
        // The uploaded URL replaces the avatar sent on the next save, and the button turns active.
        avatarUrl = imageUrl;
        accountDetailBinding.tvSubAccountComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
        accountDetailBinding.tvSubAccountComplete.setFocusable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the avatar unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case RC_CHOOSE_PHOTO:
                    List<String> paths = Matisse.obtainPathResult(data);
                    // The picker allows only one image, so the first path is the choice.
                    String path = paths.get(0);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_blank_user)
                            .centerCrop()
                            .fitCenter();
                    // Previews the local file at once; the placeholder and error images cover
                    // loading and failure.
                    Glide.with(this)
                            .load(path)
                            .apply(options)
                            .into(accountDetailBinding.civAccountAvatar);
                    // Uploads the single file; its URL returns through refreshUploadImage.
                    detailPresenter.uploadImages(Arrays.asList(new File(path)));
                    break;
            }
        }
    }
}
