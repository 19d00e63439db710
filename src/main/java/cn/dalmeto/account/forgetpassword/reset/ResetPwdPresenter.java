/*
 * Sends a password reset through the network repository and reports the result to the screen.
 * resetPassword passes phone, password and captcha with a callback wrapped in CallBackProxy; on
 * success it calls refreshReset on the screen, and on error it shows the message as a toast. Two
 * span classes open the web route with a fixed title, and getClickableSpan attaches them in the
 * primary colour to fixed ranges of the register_prompt text.
 */
package cn.dalmeto.account.forgetpassword.reset;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.dalmeto.account.R;
import cn.dalmeto.account.data.NetTaskRepository;
import cn.dalmeto.account.data.bean.CustomBaseResult;
import cn.dalmeto.account.data.bean.LoginBean;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 重置密码
 */
public class ResetPwdPresenter extends Presenter implements ResetPwdContract.Presenter {

    //model
    private final NetTaskRepository taskRepository;
    //ui
    private final ResetPwdContract.View view;

    /**
     * @param dataSource 数据仓库
     * @param view       视图
     */
    public ResetPwdPresenter(NetTaskRepository dataSource, ResetPwdContract.View view) {
        // The view is given to the base presenter and also kept here for the success callback and
        // resource lookups.
        super(view);
        this.taskRepository = dataSource;
        this.view = view;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void start() {
        super.start();
    }

    /**
     * 重置密码
     */
    @Override
    public void resetPassword(String phone, String password, String captcha) {
        // On success the view is cast to ResetPwdActivity, so only that activity can serve as the
        // view; any other implementation would throw ClassCastException.
        taskRepository.resetPassword(phone, password, captcha, new CallBackProxy<CustomBaseResult<LoginBean>, LoginBean>(new NormalCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                ((ResetPwdActivity) view).refreshReset();
            }

            @Override
            public void onError(ApiException e) {
                // The error is only shown as a toast, and the view is not called, so the screen
                // stays open for another try.
                CustomToast.showTopError(e.getMsg());
            }
        }) {
        });
    }

    //协议链接
    class UserAgreementSpan extends ClickableSpan {

        @SingleClick
        @Override
        public void onClick(View widget) {
            // Opens the web route with a fixed url text, the "base" target type and a title.
            ARouter.getInstance().build("/shell/web").withString("url", "用户协议还没有写")
                    .withString("targetType", "base").withString("title", "用户协议").navigation();
        }
    }

    //政策链接
    class PrivacyPolicySpan extends ClickableSpan {

        @SingleClick
        @Override
        public void onClick(View widget) {
            ARouter.getInstance().build("/shell/web").withString("url", "隐私政策还没有写")
                    .withString("targetType", "base").withString("title", "隐私政策").navigation();
        }
    }

    /**
     * Each range covers four characters: the user-agreement range is [48,52) and the privacy range
     * is [53,57), so character 52 stays plain. register_prompt must be at least 57 characters
     * long, or setSpan throws IndexOutOfBoundsException.
     */
    public SpannableString getClickableSpan() {
        SpannableString spanableInfo = new SpannableString(((ResetPwdActivity) view).getResources().getString(R.string.register_prompt));
        spanableInfo.setSpan(new UserAgreementSpan(), 48, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A colour span on the same range as the click span draws the clickable words in
        // colorPrimary.
        spanableInfo.setSpan(new ForegroundColorSpan(((ResetPwdActivity) view).getResources().getColor(R.color.colorPrimary)), 48, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new PrivacyPolicySpan(), 53, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(((ResetPwdActivity) view).getResources().getColor(R.color.colorPrimary)), 53, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }
}
