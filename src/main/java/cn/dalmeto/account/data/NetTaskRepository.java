/*
 * Singleton that sends each account request to one fixed server path through the NetTask builder
 * and hands the reply to the caller's callback. login, getSmsCode, resetPassword and register
 * upload a request bean. smsValidate, modifyPassword and modifyInfo send named params, uploadFile
 * sends files, and userInfo sends nothing. getUserProfile is the only GET; every other call is a
 * POST. The class implements the data source as a raw type, so its callbacks carry no checked
 * payload type.
 */
package cn.dalmeto.account.data;

import cc.dradebex.foundation.net.HttpParams;
import cc.dradebex.foundation.net.NetTask;
import cc.dradebex.foundation.net.callback.CallBack;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.UIProgressResponseCallBack;
import cc.dradebex.foundation.util.StringUtil;

import cn.dalmeto.account.data.bean.ApiLoginBean;
import cn.dalmeto.account.data.bean.ApiRegisterBean;
import cn.dalmeto.account.data.bean.ApiResetPasswordBean;
import cn.dalmeto.account.data.bean.ApiSmsCodeBean;

import java.util.List;

public class NetTaskRepository implements NetTaskDataSource {
    private String USER_AGENT;
    private NetTaskDataSource taskDataSource;
    private static NetTaskRepository INSTANCE = null;

    private NetTaskRepository() {
    }

    /**
     * Creates the instance on the first call and returns that same one until destoryInstance
     * clears it.
     */
    public static NetTaskRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NetTaskRepository();
        }
        return INSTANCE;
    }

    /**
     * The next getInstance builds a fresh instance. A caller still holding the old reference keeps
     * that object.
     */
    public static void destoryInstance() {
        INSTANCE = null;
    }

    @Override
    public void login(String account, String password, String clientId, CallBackProxy callBackProxy) {
        ApiLoginBean apiLoginBean =
                new ApiLoginBean(account, password, clientId);
        NetTask.post("/api/auth/login")
                .upObject(apiLoginBean)
                .execute(callBackProxy);
    }

    @Override
    public void getSmsCode(String phone, String type, CallBackProxy callBackProxy) {
        ApiSmsCodeBean apiSmsCodeBean = new ApiSmsCodeBean(phone, type);
        NetTask.post("/api/auth/phonecaptcha")
                .upObject(apiSmsCodeBean)
                .execute(callBackProxy);
    }

    @Override
    public void smsValidate(String mobile, int countryCode, String code, String action, CallBackProxy callBackProxy) {
        // country_code is sent as text: 86 becomes "86" through countryCode + "".
        NetTask.post("/api/rest/1.0/sms/validate")
                .params("mobile", mobile)
                .params("country_code", countryCode + "")
                .params("code", code)
                .params("action", action)
                .execute(callBackProxy);
    }

    @Override
    public void resetPassword(String account, String password, String code, CallBackProxy callBackProxy) {
        ApiResetPasswordBean bean = new ApiResetPasswordBean(account, password, code);
        NetTask.post("/api/auth/reset_password")
                .upObject(bean)
                .execute(callBackProxy);
    }

    @Override
    public void register(String account, String password, String code, CallBackProxy callBackProxy) {
        ApiRegisterBean bean = new ApiRegisterBean(account, password, code);
        NetTask.post("/api/auth/signup")
                .upObject(bean)
                .execute(callBackProxy);
    }

    @Override
    public void modifyPassword(String oldPassword, String newPassword, CallBackProxy callBackProxy) {
        NetTask.post("/api/rest/1.0/user/password/modify")
                .params("old_password", oldPassword)
                .params("new_password", newPassword)
                .execute(callBackProxy);
    }

    @Override
    public void userInfo(CallBackProxy callBackProxy) {
        // Posts with no body or parameters.
        NetTask.post("/api/rest/1.0/user/info").execute(callBackProxy);
    }

    @Override
    public void uploadFile(List fileList, UIProgressResponseCallBack progressCallBack, CallBack callBack) {
        NetTask.post("/api/rest/1.0/document/file/upload")
                .addFileParams("files", fileList, progressCallBack)
                .execute(callBack);
    }

    @Override
    public void modifyInfo(String userName, String nickName, String emailAddress, String avatar, CallBackProxy callBackProxy) {
        // Only non-empty arguments become params. With nickName "n" and the other three empty, the
        // request carries only nick_name. With all four empty, it posts no params at all.
        HttpParams params = new HttpParams();
        if (StringUtil.isNotEmpty(userName)) {
            params.put("user_name", userName);
        }
        if (StringUtil.isNotEmpty(nickName)) {
            params.put("nick_name", nickName);
        }
        if (StringUtil.isNotEmpty(emailAddress)) {
            params.put("email_address", emailAddress);
        }
        if (StringUtil.isNotEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        NetTask.post("/api/rest/1.0/user/info/modify")
                .params(params)
                .execute(callBackProxy);
    }

    @Override
    public void getUserProfile(CallBackProxy callBackProxy) {
        // The only GET here, sent with no params.
        NetTask.get("/api/user/profile")
                .execute(callBackProxy);
    }
}
