/*
 * Sends the password change through NetTaskRepository and reacts to the server's answer. A loading
 * indicator is shown before the request and dismissed in both callbacks. On success the stored
 * session and profile values are cleared, the app routes to the login page and the activity
 * closes. On error the API message is shown.
 */
package cn.cynonia.dalmeto.mine.settings.changepwd;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ChangePwdBean;
import cn.dalmeto.account.data.bean.CustomBaseResult;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @desc Presenter for ChangePwdActivity.
 */
public class ChangePwdPresenter extends Presenter implements ChangePwdContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final ChangePwdContract.View view;

    public ChangePwdPresenter(NetTaskRepository taskRepository, ChangePwdContract.View view) {
        // The base presenter also receives the view.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void changePassword(String oldPwd, String newPwd) {
        // The empty message still shows the indicator, and whichever callback fires dismisses it.
        view.showLoading("");
        // The proxy takes the response typed as CustomBaseResult of ChangePwdBean and passes only
        // the ChangePwdBean payload to the wrapped callback.
        taskRepository.changePassword(oldPwd, newPwd,
                new CallBackProxy<CustomBaseResult<ChangePwdBean>, ChangePwdBean>(
                        new NormalCallBack<ChangePwdBean>() {
                            @Override
                            public void onSuccess(ChangePwdBean bean) {
                                view.dismissLoading();
                                CustomToast.showTopSuccess("修改密码成功，请重新登录");
                                // Each value is overwritten with an empty string, which removes
                                // the stored token and profile data so the user has to sign in
                                // again with the new password.
                                SpUtils.setDefaultSpValue("token", "");
                                SpUtils.setDefaultSpValue("enterprise_name", "");
                                SpUtils.setDefaultSpValue("user_avatar", "");
                                SpUtils.setDefaultSpValue("enterprise_address", "");
                                SpUtils.setDefaultSpValue("phone", "");
                                SpUtils.setDefaultSpValue("contract_phone", "");
                                SpUtils.setDefaultSpValue("user_name", "");
                                SpUtils.setDefaultSpValue("name", "");
                                SpUtils.setDefaultSpValue("account_type", "");
                                SpUtils.setDefaultSpValue("permissions", "");
                                SpUtils.setDefaultSpValue("user_id", "");
                                SpUtils.setDefaultSpValue("user_avatar", "");
                                // The view passed to the constructor must be a ChangePwdActivity,
                                // because the next statement casts it in order to close the page
                                // after routing to login.
                                ARouter.getInstance().build("/account/login").navigation();
                                ((ChangePwdActivity) view).finish();
                            }

                            @Override
                            public void onError(ApiException e) {
                                view.dismissLoading();
                                // The error text is taken from the ApiException as it is.
                                CustomToast.showTopError(e.getMsg());
                            }
                        }) {
                });
    }
}
