/*
 * Lets the user edit their name, nickname, e-mail and avatar. initView builds the views and asks
 * ModifyInfoPresenter for the current info, which comes back through refreshUI. Each click goes
 * through SingleClickAspect by way of a closure before onClick_aroundBody0 picks the action: the
 * title-right button sends the trimmed fields to the presenter, and the avatar calls
 * CocoPermissions with REQUEST_CODE_CHOOSE. A picked image returns in onActivityResult, where it
 * is shown and uploaded, so the presenter can send its URL on the next save.
 */
package cn.dalmeto.account.modifyinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cc.dradebex.foundation.architecture.BaseActivity;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.clickevent.SingleClickAspect;
import cc.dradebex.foundation.view.CircleImageView;

import cn.dalmeto.account.R;
import cn.dalmeto.account.data.NetTaskRepository;
import cn.dalmeto.account.data.bean.UserInfoBean;
import cn.cynonia.dalmeto.util.CocoPermissions;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/account/modify-info")
public class ModifyInfoActivity extends BaseActivity implements ModifyInfoContract.View {
    private static final int REQUEST_CODE_CHOOSE = 1;
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    /**
     * Static description of onClick's execution. It is set once in ajc$preClinit and passed to
     * every JoinPoint that onClick builds.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * These three fields are set from Intent extras when initView calls ARouter inject.
     */
    @Autowired
    public String mobile;
    @Autowired
    public String code;
    @Autowired
    public int country_code;
    private int mMaxScrollSize;
    private boolean mIsAvatarShown = true;
    private ModifyInfoPresenter infoPresenter; //网络请求
    private CircleImageView civAvatarProfile;
    private MaterialEditText etProfileName;
    private MaterialEditText etProfileNick;
    private MaterialEditText etProfileMail;

    /**
     * Holds the picked image paths; onActivityResult replaces the list and uses only its first
     * entry.
     */
    private List<String> selectedPhotos = new ArrayList<>();

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any click builds a join point.
        ajc$preClinit();
    }

    // static join point describing onClick for the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ModifyInfoActivity.java", ModifyInfoActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "cn.dalmeto.account.modifyinfo.ModifyInfoActivity",
                        "android.view.View", "v", "", "void"), 156);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection comes first so the routed fields are set before any later code reads them.
        ARouter.getInstance().inject(this);
        // The layout must be added before the findViewById calls below, which search
        // getMiddleView().
        addMiddleView(R.layout.act_modify_info);
        showTitle("修改个人信息");
        showTitleRight(getString(R.string.save));

        civAvatarProfile = getMiddleView().findViewById(R.id.img_modify_info_avatar);
        etProfileName = getMiddleView().findViewById(R.id.met_profile_name);
        etProfileNick = getMiddleView().findViewById(R.id.met_profile_nick);
        etProfileMail = getMiddleView().findViewById(R.id.met_profile_mail);
        // The activity itself is the listener, so avatar taps go through onClick and its
        // single-click aspect.
        civAvatarProfile.setOnClickListener(this);
        // The presenter keeps this view. getUserInfo answers asynchronously through refreshUI,
        // which needs the edit texts found above.
        infoPresenter = new ModifyInfoPresenter(NetTaskRepository.getInstance(), this); //请求
        infoPresenter.getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void refreshUI(UserInfoBean infoBean) {
        RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter();
        // A null avatar leaves whatever image the layout already shows.
        if (infoBean.avatar != null) {
            Glide.with(this).load(infoBean.avatar).apply(requestOptions).into(civAvatarProfile);
        }
        // A null or empty value is shown as an empty string rather than passed on as null.
        etProfileName.setText(TextUtils.isEmpty(infoBean.user_name) ? "" : infoBean.user_name);
        etProfileNick.setText(TextUtils.isEmpty(infoBean.nick_name) ? "" : infoBean.nick_name);
        etProfileMail.setText(TextUtils.isEmpty(infoBean.email_address) ? "" : infoBean.email_address);
    }

    /**
     * Click body that the closure runs once SingleClickAspect lets the click through. It is
     * static, so it receives the activity as an argument. BaseActivity's click handling runs
     * first, then the view id picks the branch.
     */
    static final void onClick_aroundBody0(ModifyInfoActivity activity, View v, JoinPoint joinPoint) {
        activity.super$onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            // The texts are trimmed before sending, so a nickname of "  " becomes "" and
            // modifyInfo sends the previously loaded nickname instead.
            String profileName = activity.etProfileName.getText().toString().trim();
            String profileNick = activity.etProfileNick.getText().toString().trim();
            String profileMail = activity.etProfileMail.getText().toString().trim();
            activity.infoPresenter.modifyInfo(profileName, profileNick, profileMail);
        } else if (v.getId() == R.id.img_modify_info_avatar) {
            // REQUEST_CODE_CHOOSE is the request code that onActivityResult checks for the picked
            // image.
            new CocoPermissions().getCameraPermission(activity, REQUEST_CODE_CHOOSE, 1);
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // Pairs the static onClick description with this activity as both this and target, and
            // v as the only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: the closure's run reads index 0 as the activity, 1 as the view and 2
            // as the join point.
            Object[] closureState = {this, v, joinPoint};
            // hands the click body to SingleClickAspect
            aspect.aroundJoinPoint(new ModifyInfoActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked ones included, is rethrown unchanged through
            // rethrow$, because onClick cannot declare them.
            throw rethrow$(throwable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold; a cancelled pick or a different request code does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE && null != data) {
            selectedPhotos = Matisse.obtainPathResult(data);
            // Only the first picked path is displayed and uploaded.
            Glide.with(this).load(selectedPhotos.get(0))
                    .thumbnail(1.0f)
                    .into(civAvatarProfile);
            List<File> files = Arrays.asList(new File(selectedPhotos.get(0).toString()));
            // The finished upload sets the presenter's avatarUrl, which the next modifyInfo sends.
            // A save made before that sends the old avatar instead.
            infoPresenter.uploadFile(files);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static click body reach BaseActivity's onClick, which super cannot reach from a
     * static method.
     */
    private void super$onClick(View v) {
        super.onClick(v);
    }
}
