/*
 * Shows the signed-in user's profile screen by driving SubProfilePresenter and drawing the results
 * it sends back. Loading is chained: initView asks for the profile, refreshUI stores it and only
 * then asks for permissions, and refreshPermission draws the avatar, names and positions, so
 * nothing is drawn unless both requests succeed. Tapping the avatar requests camera permission; a
 * picked image is shown at once, uploaded, and its returned URL is saved through
 * modifyUserProfile. Tapping the position row opens a multi-choice dialog preselected from the
 * permissions the user's positions hold.
 */
package cn.cynonia.dalmeto.mine.profile.sub.info;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.PermissionsBean;
import cn.cynonia.dalmeto.data.bean.PositionBean;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;
import cn.cynonia.dalmeto.databinding.ActMineSubProfileBinding;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.DataUtil;

import com.afollestad.materialdialogs.MaterialDialog;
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

@Route(path = "/shell/mine-sub-profile")
public class SubProfileActivity extends BaseActivity implements SubProfileContract.View {

  private static final int RC_CHOOSE_PHOTO = 1;

  /**
   * Indices into permissionEn of each permission held by the user's positions, passed to the
   * position dialog as its checked items.
   */
  private List<Integer> indexs = new ArrayList<>();

  private List<Integer> permissionsIds = new ArrayList<>();

  private SubProfilePresenter subProfilePresenter;

  private ActMineSubProfileBinding profileBinding;

  private UserProfileBean mProfileBean;

  private String avatarUrl;

  /**
   * Distinct permission names seen across the user's positions, used only to skip duplicates while
   * filling indexs.
   */
  private List<String> permissionsStr = new ArrayList<>();

  /**
   * Permission descriptions, kept in the same order as permissionEn so one index points at both.
   */
  private List<String> permissionStr = new ArrayList<>();

  private List<String> permissionEn = new ArrayList<>();

  @Override public void initView(@Nullable Bundle savedInstanceState) {
    ARouter.getInstance().inject(this);
    CompatActivityContainer.getInstance().add(this);
    addMiddleView(R.layout.act_mine_sub_profile);
    profileBinding=DataBindingUtil.bind(middleView);
    showTitle(getString(R.string.mine_profile));
    subProfilePresenter = new SubProfilePresenter(NetTaskRepository.getInstance(), this);
    profileBinding.flyAccountAvatar.setOnClickListener(this);
    profileBinding.flyUsername.setOnClickListener(this);
    profileBinding.flyName.setOnClickListener(this);
    profileBinding.flyPosition.setOnClickListener(this);
    // Starts the load chain that ends in refreshPermission.
    subProfilePresenter.getUserProfile();
  }

  @Override public void refreshUI(UserProfileBean data) {
    mProfileBean = data;
    subProfilePresenter.getPermissions();
  }

  /**
   * The profile loaded earlier supplies every field except the avatar, so only the picture
   * changes; without that profile nothing is saved.
   */
  @Override public void refreshUploadImage(String data) {
    avatarUrl = data;
    if (mProfileBean == null) {
      CustomToast.showTopWarning("获取个人信息失败，请稍后再试");
      return;
    }
    subProfilePresenter.modifyUserProfile(mProfileBean.name, mProfileBean.address, avatarUrl,
        mProfileBean.contact_man, mProfileBean.contact_phone, mProfileBean.enterprise_name);
  }

  @SingleClick @Override public void onClick(@NotNull View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.fly_account_avatar:
        CocoPermissions cocoPermissions = new CocoPermissions();
        cocoPermissions.getCameraPermission(this, RC_CHOOSE_PHOTO, 1);
        break;
      case R.id.fly_position:
        // permissionEn stays empty until refreshPermission has run, so this keeps the dialog from
        // opening before permissions load.
        if (permissionEn.size() > 0) {
          // The checked items start from indexs, and returning true from the callback lets each
          // tap change the selection.
          new MaterialDialog.Builder(this).title(R.string.position_permission)
              .items(R.array.positionPermissionsText)
              .itemsCallbackMultiChoice(indexs.toArray(new Integer[indexs.size()]),
                  (dialog, which, text) -> true)
              .itemsDisabledIndices(DataUtil.disablePermissionsIndex(null, permissionEn))
              .positiveText(R.string.ensure)
              .positiveColor(getResources().getColor(R.color.colorPrimary))
              .negativeColor(getResources().getColor(R.color.grey_40))
              .show();
        } else {
          CustomToast.showTopWarning("获取职位权限失败，请稍后再试");
        }
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == RC_CHOOSE_PHOTO && resultCode == RESULT_OK) {
      // The picker allows one image, so only the first path is read.
      String path = Matisse.obtainPathResult(data).get(0);
      RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter();
      Glide.with(this).load(path).apply(requestOptions).into(profileBinding.civAccountAvatar);
      // The upload result arrives in refreshUploadImage, which then saves the profile.
      subProfilePresenter.uploadImages(Arrays.asList(new File(path)));
    }
  }

  /**
   * Runs only after refreshUI has set mProfileBean, because refreshUI is what asks for
   * permissions.
   */
  @Override public void refreshPermission(List<PermissionsBean> data) {
    for (PermissionsBean bean : data) {
      permissionStr.add(bean.perm_desc);
      permissionEn.add(bean.perm_name);
    }
    RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter();
    Glide.with(this)
        .load(mProfileBean.avatar)
        .apply(requestOptions)
        .into(profileBinding.civAccountAvatar);
    profileBinding.tvUsername.setText(mProfileBean.username);
    profileBinding.tvName.setText(mProfileBean.name);
    StringBuilder builder = new StringBuilder();
    // Each position's name is joined with a trailing slash, and each permission it holds is
    // recorded once, even when several positions share it.
    for (PositionBean.RowsBean p : mProfileBean.positions) {
      builder.append(p.name + "/");
      for (String perm : p.permissions) {
        if (!permissionsStr.contains(perm)) {
          permissionsStr.add(perm);
          indexs.add(DataUtil.queryPermissionsIndex(perm, permissionEn));
        }
      }
    }
    // Drops the final slash: for positions A and B the builder holds "A/B/", and cutting its last
    // character gives "A/B". With no positions the row keeps its previous text.
    if (builder.length() > 0) {
      profileBinding.tvPosition.setText(
          builder.toString().trim().substring(0, builder.length() - 1));
    }
  }
}
