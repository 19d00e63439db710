/*
 * Screen for creating a sub account: it collects name, login, password, one or more positions, an
 * active flag and an avatar, and submits them through AddSubAccountPresenter. On start it asks the
 * presenter for page 1 of positions, whose rows come back through refreshPositions into two
 * index-aligned lists used by the position dialog. Text watchers keep name, username and passwd in
 * fields and turn the complete button blue and clickable once dataIsValid holds. A picked avatar
 * is shown locally at once and uploaded, and the resulting URL arrives later through
 * refreshUploadImage to be sent with the account.
 */
package cn.cynonia.dalmeto.mine.subaccounts.addsubaccount;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.SubAccountPositionBean;
import cn.cynonia.dalmeto.databinding.ActAddSubAccountBinding;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 增加子账号
 */
@Route(path = "/shell/add-sub-account")
public class AddSubAccountActivity extends BaseActivity implements AddSubAccountContract.View {

    /**
     * Request code for the image picker; onActivityResult handles only this code, and it must stay
     * equal to the 1 that the picker observer passes to forResult.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private AddSubAccountPresenter subAccountPresenter;
    private ActAddSubAccountBinding subAccountBinding;
    private List<SubAccountPositionBean.RowsBean> positions = new ArrayList<>();
    /**
     * Position names shown in the dialog, in the order received; positionStr.get(j) names the
     * position whose id is origIds.get(j), and refreshPositions appends to both together to keep
     * that pairing.
     */
    private List<String> positionStr = new ArrayList<>();
    /**
     * Ids of the positions picked in the dialog, rebuilt on each confirm; dataIsValid needs at
     * least one, and the list is sent as is with addSubAccount.
     */
    private List<Integer> positionIds = new ArrayList<>();
    private Integer[] selectedIndex = new Integer[20];
    /**
     * Only page 1 is ever requested; nothing in this class changes it.
     */
    private int pageNo = 1;
    /**
     * Remote avatar URL from the upload; it stays null until refreshUploadImage runs, and it is
     * submitted even when null.
     */
    private String avatarUrl;
    /**
     * Trimmed contents of the login, password and name fields, set by the text watchers; each
     * stays null until its field is first edited.
     */
    private String username;
    private String passwd;
    private String name;
    private List<Integer> origIds = new ArrayList<>();
    /**
     * Whether the password is shown as plain text; flipped on each eye icon click.
     */
    private boolean passwdVisible;
    /**
     * Active flag sent with the account: 1 for the yes button, 0 for no; it starts at 1 to match
     * rbActiveYes being checked in initView.
     */
    private int isActive = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);
        addMiddleView(R.layout.act_add_sub_account);
        subAccountBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.add_sub_account));

        subAccountPresenter = new AddSubAccountPresenter(NetTaskRepository.getInstance(), this);
        // Loads page 1 of positions; until refreshPositions fills positionStr, clicks on the
        // position field open no dialog.
        subAccountPresenter.getPositions(pageNo);

        subAccountBinding.flyAccountAvatar.setOnClickListener(this);
        subAccountBinding.flyAddSubAccountPosition.setOnClickListener(this);
        subAccountBinding.etAddSubAccountPosition.setOnClickListener(this);
        subAccountBinding.tvAddAccountComplete.setOnClickListener(this);
        subAccountBinding.imgPasswdVisible.setOnClickListener(this);

        subAccountBinding.etAddSubAccountName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                name = s.toString().trim();
                if (dataIsValid()) {
                    subAccountBinding.tvAddAccountComplete.setClickable(true);
                    subAccountBinding.tvAddAccountComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });

        subAccountBinding.etAddSubAccountUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                username = s.toString().trim();
                if (dataIsValid()) {
                    subAccountBinding.tvAddAccountComplete.setClickable(true);
                    subAccountBinding.tvAddAccountComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });

        subAccountBinding.etAddSubAccountPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                passwd = s.toString().trim();
                if (dataIsValid()) {
                    subAccountBinding.tvAddAccountComplete.setClickable(true);
                    subAccountBinding.tvAddAccountComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });

        // This watcher stores nothing: its text is set by the position dialog after positionIds is
        // rebuilt, so the validity check here already sees the new ids.
        subAccountBinding.etAddSubAccountPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (dataIsValid()) {
                    subAccountBinding.tvAddAccountComplete.setClickable(true);
                    subAccountBinding.tvAddAccountComplete.setBackground(getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                }
            }
        });

        // Checked before the listener is attached, so the listener does not fire for it; the
        // initial isActive of 1 covers this default.
        subAccountBinding.rbActiveYes.setChecked(true);
        subAccountBinding.rgActive.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_active_yes:
                        isActive = 1;
                        break;
                    case R.id.rb_active_no:
                        isActive = 0;
                        break;
                }
            }
        });
    }

    /**
     * True when name, username and passwd are non-empty per StringUtil and at least one position
     * id is chosen; the avatar is not checked.
     */
    private boolean dataIsValid() {
        return StringUtil.isNotEmpty(name)
                && StringUtil.isNotEmpty(username)
                && StringUtil.isNotEmpty(passwd)
                && positionIds.size() > 0;
    }

    /**
     * Appends each row's name and id at the same index of positionStr and origIds; earlier entries
     * are kept, not cleared.
     */
    @Override
    public void refreshPositions(List<SubAccountPositionBean.RowsBean> rows) {
        for (SubAccountPositionBean.RowsBean row : rows) {
            positionStr.add(row.name);
            origIds.add(row.id);
        }
    }

    @Override
    @SingleClick
    public void onClick(@NotNull View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fly_account_avatar:
                // Passes RC_CHOOSE_PHOTO, the request code that onActivityResult handles.
                new CocoPermissions().getCameraPermission(this, RC_CHOOSE_PHOTO, 1);
                break;
            case R.id.img_passwd_visible:
                // Each click toggles between the visible-password input type with the open eye
                // icon and the masked password type with the closed eye icon.
                passwdVisible = !passwdVisible;
                if (passwdVisible) {
                    subAccountBinding.imgPasswdVisible.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye));
                    subAccountBinding.etAddSubAccountPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    subAccountBinding.imgPasswdVisible.setImageDrawable(getResources().getDrawable(R.drawable.ic_eye_blind));
                    subAccountBinding.etAddSubAccountPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.et_add_sub_account_position:
            case R.id.fly_add_sub_account_position:
                // The dialog opens only after positions have loaded; it starts with nothing
                // preselected, so each open needs a full choice again.
                if (positionStr != null && positionStr.size() > 0)
                    new MaterialDialog.Builder(this)
                            .title(R.string.choice_position)
                            .items(positionStr)
                            .itemsCallbackMultiChoice(new Integer[]{}, (dialog, which, text) -> {
                                // the new choice replaces any earlier one
                                positionIds.clear();
                                StringBuilder sb = new StringBuilder();
                                // Each checked name is matched against every entry of positionStr
                                // to find its id. Example: names [Sales, Ops] with ids [7, 8] and
                                // both checked give the text "Sales Ops" and positionIds [7, 8];
                                // if two positions share a name, choosing either one adds both
                                // ids.
                                for (int i = 0; i < which.length; i++) {
                                    sb.append(text[i] + " ");
                                    for (int j = 0; j < positionStr.size(); j++) {
                                        if (positionStr.get(j).equals(text[i])) {
                                            positionIds.add(origIds.get(j));
                                        }
                                    }
                                }
                                // Setting the text only after positionIds is filled lets the
                                // position watcher enable the button with the new choice.
                                subAccountBinding.etAddSubAccountPosition.setText(sb.toString().trim());
                                return true; // allow selection
                            })
                            .positiveText(R.string.ensure)
                            .negativeText(R.string.cancel)
                            .positiveColor(getResources().getColor(R.color.colorPrimary))
                            .negativeColor(getResources().getColor(R.color.grey_40))
                            .show();
                break;
            case R.id.tv_add_account_complete:
                // Validity is checked again at submit time; avatarUrl is passed even if no upload
                // has returned yet, in which case it is null.
                if (dataIsValid())
                    subAccountPresenter.addSubAccount(avatarUrl, username, passwd, name, positionIds, isActive);
                break;
        }
    }

    /**
     * Called on the main thread with each uploaded URL; a later pick replaces the earlier URL.
     */
    @Override
    public void refreshUploadImage(String url) {
        this.avatarUrl = url;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                if (data != null && requestCode == RC_CHOOSE_PHOTO && resultCode == RESULT_OK) {
                    // The picker allows one image, so the first path is the pick.
                    String photoPath = Matisse.obtainPathResult(data).get(0);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_blank_user)
                            .centerCrop()
                            .fitCenter();
                    // The local file is shown at once, before the upload, so the avatar on screen
                    // can differ from avatarUrl until the upload returns.
                    Glide.with(this)
                            .load(photoPath)
                            .apply(options)
                            .into(subAccountBinding.civAccountAvatar);
                    List<File> files = new ArrayList<>();
                    files.add(new File(photoPath));
                    // Uploads the single file; its remote URL reaches avatarUrl through
                    // refreshUploadImage.
                    subAccountPresenter.uploadImages(files);
                }
                break;
        }
    }

}
