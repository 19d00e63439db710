/*
 * Runs the login request for LoginActivity. On a successful response carrying a token, it saves
 * the session to shared preferences, sets the Authorization header on the NetTask singleton,
 * closes the login screen, opens /shell/home and then requests the user profile. The profile
 * response adds or overwrites a few of the saved keys. A failed login only clears the loading
 * indicator, and a failed profile request does nothing.
 */
package cn.dalmeto.account.login;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.HttpHeaders;
import cc.dradebex.foundation.net.NetTask;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;

import cn.dalmeto.account.data.NetTaskRepository;
import cn.dalmeto.account.data.bean.CustomBaseResult;
import cn.dalmeto.account.data.bean.LoginBean;
import cn.dalmeto.account.data.bean.UserProfileBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginPresenter extends Presenter implements LoginContract.Presenter {

    private final NetTaskRepository taskRepository;
    /**
     * Held as the contract type but cast to LoginActivity on success, so it must be a
     * LoginActivity instance.
     */
    private final LoginContract.View loginView;

    public LoginPresenter(NetTaskRepository taskRepository, LoginContract.View loginView) {
        super(loginView);
        this.taskRepository = taskRepository;
        this.loginView = loginView;
    }


    @Override
    public void start() {
        super.start();
    }
    
    /**
     * 登录获取token，成功后跳转主页
     * @param account
     * @param password
     */
    @Override
    public void login(String account, String password) {
        // The loading shown here is dismissed in both callbacks, so every completed request clears
        // it.
        loginView.showLoading("loading...");
        // Cleared before the request is sent, so it stays empty whether the login then succeeds or
        // fails.
        SpUtils.cleanValueByKey("permission_table");
        // client_id falls back to "" when nothing was ever saved under that key.
        taskRepository.login(account, password, SpUtils.getDefaultSpValue("client_id", ""), new CallBackProxy<CustomBaseResult<LoginBean>, LoginBean>(new NormalCallBack<LoginBean>() {
            @Override
            public void onError(ApiException e) {
                // Errors only hide the loading; nothing is shown from here and the user stays on
                // the login screen.
                loginView.dismissLoading();
            }

            @Override
            public void onSuccess(LoginBean bean) {
                loginView.dismissLoading();
                // A null result or an empty token is treated like a failure: loading is hidden and
                // nothing is saved or opened.
                if (bean != null && StringUtil.isNotEmpty(bean.access_token)) {
                    // contact_phone is first set from the login phone and may be overwritten later
                    // by the profile response in getUserProfile.
                    SpUtils.setDefaultSpValue("contact_phone", bean.phone);
                    SpUtils.setDefaultSpValue("token", bean.access_token);
                    SpUtils.setDefaultSpValue("user_name", bean.username);
                    SpUtils.setDefaultSpValue("name", bean.name);
                    SpUtils.setDefaultSpValue("enterprise_name", bean.enterprise_name);
                    SpUtils.setDefaultSpValue("account_type", bean.type);
                    SpUtils.setDefaultSpValue("permissions", bean.permissions);
                    SpUtils.setDefaultSpValue("user_id", bean.id);
                    SpUtils.setDefaultSpValue("user_avatar", bean.avatar);

                    //登录成功后，设置http统一头部token
                    HttpHeaders headers = new HttpHeaders();
                    // The header value is the raw token, with no scheme prefix added here.
                    headers.put("Authorization", bean.access_token);
                    LogUtils.INSTANCE.d("NetTask: " + NetTask.getInstance());
                    NetTask.getInstance().addCommonHeaders(headers);

                    ((LoginActivity) loginView).finish();

                    //页面跳转到主页
                    ARouter.getInstance()
                            .build("/shell/home")
                            .navigation();


                    //登录成功后，去获取用户信息
                    getUserProfile();
                }

            }
        }) {
        });

    }


    /**
     * 获取用户信息
     */
    private void getUserProfile() {
        // Called last, after the token was saved and the header added; on success it overwrites
        // contact_phone, while an error leaves the values saved at login in place.
        taskRepository.getUserProfile(new CallBackProxy<CustomBaseResult<UserProfileBean>, UserProfileBean>(new NormalCallBack<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean bean) {
                SpUtils.setDefaultSpValue("enterprise_address", bean.address);
                SpUtils.setDefaultSpValue("contact_man", bean.contact_man);
                SpUtils.setDefaultSpValue("contact_phone", bean.contact_phone);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

}
