/*
 * Contract for account network calls. Each method starts one request and returns at once, and the
 * reply arrives later through the callback it is given. T is the payload type inside the
 * BaseResult that each CallBackProxy receives.
 */
package cn.dalmeto.account.data;

import cc.dradebex.foundation.net.callback.CallBack;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.UIProgressResponseCallBack;
import cc.dradebex.foundation.net.model.BaseResult;

import java.io.File;
import java.util.List;

public interface NetTaskDataSource<T> {
    void login(String username, String password, String clientId,
               CallBackProxy<? extends BaseResult<T>, T> callback);

    void getSmsCode(String mobile, String type,
                    CallBackProxy<? extends BaseResult<T>, T> callback);

    void smsValidate(String mobile, int countryCode, String code, String action,
                     CallBackProxy<? extends BaseResult<T>, T> callback);

    void resetPassword(String account, String password, String code,
                       CallBackProxy<? extends BaseResult<T>, T> callback);

    void register(String account, String password, String code,
                  CallBackProxy<? extends BaseResult<T>, T> callback);

    void modifyPassword(String oldPassword, String newPassword,
                        CallBackProxy<? extends BaseResult<T>, T> callback);

    void userInfo(CallBackProxy<? extends BaseResult<T>, T> callback);

    /**
     * Unlike the other methods, this one takes a plain CallBack plus a progress callback instead
     * of a CallBackProxy typed by T.
     */
    void uploadFile(List<File> fileList, UIProgressResponseCallBack progressCallBack, CallBack callBack);

    void modifyInfo(String name, String nickname, String email, String avatar,
                    CallBackProxy<? extends BaseResult<T>, T> callback);

    void getUserProfile(CallBackProxy<? extends BaseResult<T>, T> callback);
}
