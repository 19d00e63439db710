/*
 * Loads the enterprise profile for the unit-info view and submits edits to it. Both calls return
 * at once and finish in repository callbacks. A loaded bean goes to refreshUI; a successful save
 * shows a toast and closes the activity.
 */
package cn.cynonia.dalmeto.mine.settings.unitinfo;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;

public class UnitInfoPresenter extends Presenter implements UnitInfoContract.Presenter {
    private final NetTaskRepository repository;
    private final UnitInfoContract.View view;

    public UnitInfoPresenter(NetTaskRepository netTaskRepository, UnitInfoContract.View view) {
        super(view);
        repository = netTaskRepository;
        this.view = view;
    }

    @Override
    public void getUserProfile() {
        repository.getUserProfile(new CallBackProxy<CustomBaseResult<UserProfileBean>, UserProfileBean>(new NormalCallBack<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean userProfileBean) {
                view.refreshUI(userProfileBean);
            }

            @Override
            public void onError(ApiException error) {

            }
        }) {
        });
    }

    @Override
    public void changeEnterpriseProfile(String name, String contract, String phone, String address) {
        // The repository takes contact, phone, name and address in that order, while this method
        // takes the name first; any change to either signature must keep this mapping.
        repository.modifyEnterpriseProfile(contract, phone, name, address, new CallBackProxy<CustomBaseResult<UserProfileBean>, UserProfileBean>(new NormalCallBack<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean userProfileBean) {
                // The view must be a UnitInfoActivity for the cast that closes it after the toast.
                CustomToast.showTopSuccess("修改单位信息成功");
                ((UnitInfoActivity) view).finish();
            }

            @Override
            public void onError(ApiException error) {

            }
        }) {
        });
    }
}
