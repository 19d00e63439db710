/*
 * Sends the unit-name change to the network repository and reacts to the result. The
 * NormalCallBack is wrapped in a CallBackProxy typed to unwrap a CustomBaseResult<UserProfileBean>
 * into its UserProfileBean. On success it shows a toast, stores the returned enterprise_name under
 * the "enterprise_name" default preference key, and closes the screen.
 */
package cn.cynonia.dalmeto.mine.profile.main.name;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;

public class CompanyNamePresenter extends Presenter implements CompanyNameContract.Presenter {

    private final NetTaskRepository taskRepository;
    /**
     * Declared as the contract type but cast to CompanyNameActivity on success, so only that
     * activity may be passed to the constructor.
     */
    private final CompanyNameContract.View view;

    public CompanyNamePresenter(NetTaskRepository taskRepository, CompanyNameContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void modifyUserProfile(String name, String address, String avatar, String contact_man, String contact_phone, String enterprise_name) {
        taskRepository.modifyUserProfile(name, address, avatar, contact_man, contact_phone, enterprise_name, new CallBackProxy<CustomBaseResult<UserProfileBean>, UserProfileBean>(new NormalCallBack<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean data) {
                CustomToast.showTopSuccess("单位名称修改成功");
                // The name saved to preferences is the one the server returned in data, not the
                // string that was sent.
                SpUtils.setDefaultSpValue("enterprise_name", data.enterprise_name);
                ((CompanyNameActivity) view).finish();
            }

            @Override
            public void onError(ApiException exception) {

            }
        }) {
        });
    }
}
