/*
 * Ends the user's session: logout sends a logout request through NetTaskRepository, then blanks
 * the stored session keys and opens the login route.
 */
package cn.cynonia.dalmeto.mine.settings.setting;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.SpUtils;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.LogoutBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class SettingPresenter extends Presenter implements SettingContract.Presenter{

    private final NetTaskRepository taskRepository;
    private final SettingContract.View view;

    public SettingPresenter(NetTaskRepository taskRepository,SettingContract.View view){
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void logout() {
        // Both callbacks are empty, so neither success nor failure of the request changes
        // anything; the lines after this call run whatever the request returns.
        taskRepository.logout(new CallBackProxy<CustomBaseResult<LogoutBean>, LogoutBean>(new NormalCallBack<LogoutBean>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(LogoutBean logoutBean) {

            }
        }){});
        // SettingActivity's delete prompt blanks this same list of keys, so any new session key
        // has to be added in both places.
        SpUtils.setDefaultSpValue("token","");
        SpUtils.setDefaultSpValue("enterprise_name","");
        SpUtils.setDefaultSpValue("user_avatar","");
        SpUtils.setDefaultSpValue("enterprise_address","");
        SpUtils.setDefaultSpValue("contract_phone","");
        SpUtils.setDefaultSpValue("user_name","");
        SpUtils.setDefaultSpValue("name","");
        SpUtils.setDefaultSpValue("account_type","");
        SpUtils.setDefaultSpValue("permissions","");
        SpUtils.setDefaultSpValue("user_id","");
        SpUtils.setDefaultSpValue("user_avatar","");
        // Login navigation is requested here, before SettingActivity calls exit() on the settings
        // screen.
        ARouter.getInstance().build("/account/login").navigation();
    }
}
