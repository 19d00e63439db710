/*
 * Shows the user's profile and current pay plan, and opens the pages that edit them. onResume
 * requests both from ProfilePresenter, whose callbacks fill the screen through refreshUI and
 * refreshCurrentPayPlan and keep the beans for later clicks. For the avatar row, a result with
 * request code RC_CHOOSE_PHOTO reaches onActivityResult, which previews the chosen file and
 * uploads it. refreshUploadImage then saves the returned URL as the new avatar, and refreshUI
 * redraws from the saved profile. Clicks run through SingleClickAspect: onClick wraps the
 * activity, View and JoinPoint in ProfileActivity$AjcClosure1.
 */
package cn.cynonia.dalmeto.mine.profile.main.info;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CurrentPayPlanBean;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;
import cn.cynonia.dalmeto.databinding.ActMineMainProfileBinding;
import cn.cynonia.dalmeto.util.CocoPermissions;
import cn.cynonia.dalmeto.util.CompatActivityContainer;
import cn.cynonia.dalmeto.util.DataUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 用户信息页面
 */
@Route(path = "/shell/mine-main-profile")
public class ProfileActivity extends BaseActivity implements ProfileContract.View {

    /**
     * Request code shared by the avatar permission request and the check in onActivityResult. Both
     * places must use the same value.
     */
    private static final int     RC_CHOOSE_PHOTO = 1;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private              String  avatarUrl;
    private              ProfilePresenter profilePresenter;
    private              ActMineMainProfileBinding profileBinding;
    /**
     * Latest profile from the server. It is null until the first refreshUI and is sent as the
     * "bean" extra to the edit pages.
     */
    private              UserProfileBean  profileBean;
    /**
     * Latest pay plan, passed to the pay page. It is null until refreshCurrentPayPlan runs.
     */
    private              CurrentPayPlanBean payPlanBean;

    static {
        ajc$preClinit();
    }

    // 为 onClick 建立 AspectJ 连接点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("ProfileActivity.java", ProfileActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.cynonia.dalmeto.mine.profile.main.info.ProfileActivity",
                        "android.view.View", "view", "", "void"), 107);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        CompatActivityContainer.getInstance().add(this);

        addMiddleView(R.layout.act_mine_main_profile);
        profileBinding = DataBindingUtil.bind(middleView);

        showTitle(getString(R.string.mine_profile));
        profilePresenter = new ProfilePresenter(NetTaskRepository.getInstance(), this);

        // 点击事件
        profileBinding.flyAccountAvatar.setOnClickListener(this);
        profileBinding.flyCompanyName.setOnClickListener(this);
        profileBinding.flyAccountQrCode.setOnClickListener(this);
        profileBinding.flyAccountContact.setOnClickListener(this);
        profileBinding.flyFeeState.setOnClickListener(this);
        profileBinding.flyAccountLevel.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so a change saved on a child page, such as the contact page,
        // shows once that page finishes.
        profilePresenter.getUserProfile();
        profilePresenter.getCurrentPayPlan();
    }

    @Override
    public void refreshUI(UserProfileBean bean) {
        this.profileBean = bean;
        RequestOptions options = new RequestOptions().centerCrop().fitCenter();
        Glide.with(this).load(bean.avatar).apply(options).into(profileBinding.civAccountAvatar);
        profileBinding.tvCompanyName.setText(bean.enterprise_name);
        profileBinding.tvAccountTract.setText(bean.contact_phone);
    }

    @Override
    public void refreshUploadImage(String url) {
        this.avatarUrl = url;
        // Before the profile has loaded there are no other fields to send with the new avatar, so
        // the URL is only kept and nothing is saved.
        if (profileBean == null) {
            return;
        }
        // Resends the loaded profile with only the avatar replaced. The presenter's success
        // callback then calls refreshUI with the saved result.
        profilePresenter.modifyUserProfile(
                profileBean.name,
                profileBean.address,
                avatarUrl,
                profileBean.contact_man,
                profileBean.contact_phone,
                profileBean.enterprise_name);
    }

    // 点击处理的实际内容，由 SingleClickAspect 包裹后调用
    static final void onClick_aroundBody0(ProfileActivity activity, View view, JoinPoint joinPoint) {
        activity.super$onClick(view);
        switch (view.getId()) {
            case R.id.fly_account_avatar:
                CocoPermissions cocoPermissions = new CocoPermissions();
                // The request code lets onActivityResult recognize this request's result.
                cocoPermissions.getCameraPermission(activity, RC_CHOOSE_PHOTO, 1);
                break;
            case R.id.fly_company_name:
                // 点击进入公司名称-设置页面 （携带企业名称||详细地址）
                ARouter.getInstance().build("/shell/profile-company-name")
                        .withObject("bean", activity.profileBean)
                        .navigation();
                break;
            case R.id.fly_account_qr_code:
                // 点击进入二维码-展示页面
                ARouter.getInstance().build("/shell/profile-qr-code")
                        .withObject("bean", activity.profileBean)
                        .navigation();
                break;
            // The "bean" key matches ContactActivity's @Autowired field name, which its ARouter
            // injection reads back.
            case R.id.fly_account_contact:
                // 点击进入联系方式-设置页面（携带联系方式）
                ARouter.getInstance().build("/shell/profile-contact")
                        .withObject("bean", activity.profileBean)
                        .navigation();
                break;
            case R.id.fly_fee_state:
                // payPlanBean is still null here if the plan request has not returned.
                ARouter.getInstance().build("/shell/pay")
                        .withObject("payPlanBean",activity.payPlanBean)
                        .navigation();
                break;
            case R.id.fly_account_level:
                break;
            default:
                break;
        }
    }

    @SingleClick
    @Override
    public void onClick(@NotNull View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The body in onClick_aroundBody0 runs only when the aspect's advice proceeds through
            // the closure. args must follow the order the closure's run reads.
            aspect.aroundJoinPoint(new ProfileActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public void refreshCurrentPayPlan(CurrentPayPlanBean bean) {
        this.payPlanBean = bean;

        profileBinding.tvAccountEndDate.setText(DataUtil.splitStr(bean.end_time," "));
        // Seven days or fewer left turns the date red. remain_days 7 shows red, and 8 shows black.
        if (bean.remain_days <= 7){
            profileBinding.tvAccountEndDate.setTextColor(getResources().getColor(R.color.sl_red));
        }else {
            profileBinding.tvAccountEndDate.setTextColor(getResources().getColor(R.color.black_text));
        }

        // Unlisted plan_type values keep this default: 4 or -1 also show 体验版, the same label as 0.
        String planType = "体验版";
        if (bean.plan_type == 0){
            planType = "体验版";
        }else if (bean.plan_type == 1){
            planType = "基础版";
        }else if (bean.plan_type == 2){
            planType = "标准版";
        }else if (bean.plan_type == 3){
            planType = "旗舰版";
        }
        profileBinding.tvAccountLevel.setText(planType);
    }

    // Matisse返回图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and any result besides RESULT_OK, are ignored here.
        if (requestCode == RC_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // Uses only the first selected image.
            String path = Matisse.obtainPathResult(data).get(0);
            String imagePath = Matisse.obtainPathResult(data).get(0);
            Glide.with(this)
                    .load(imagePath)
                    .into(profileBinding.civAccountAvatar);
            // The placeholder and error drawables cover the local file while it loads and if it
            // fails to load.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_blank_user)
                    .centerCrop()
                    .fitCenter();
            Glide.with(this)
                    .load(imagePath)
                    .apply(options)
                    .into(profileBinding.civAccountAvatar);
            // Upload success continues at refreshUploadImage with the first returned URL.
            profilePresenter.uploadImages(Arrays.asList(new File(imagePath)));
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to T is erased.
     * The RuntimeException return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A static method can't use super, so this accessor lets onClick_aroundBody0 reach
     * BaseActivity.onClick.
     */
    private void super$onClick(View view) {
        super.onClick(view);
    }

}
