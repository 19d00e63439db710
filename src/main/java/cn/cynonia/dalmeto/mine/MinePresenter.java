/*
 * Loads three pieces of account data from NetTaskRepository (the user profile, the permission list
 * and the current pay plan) and passes each result to the matching refresh method on the view.
 * Each public method starts its own request, and the calls share no state apart from the view and
 * repository fields, so they may be made in any order. Each request wraps a NormalCallBack in a
 * CallBackProxy whose first type argument is the CustomBaseResult envelope; onSuccess receives
 * only the payload type.
 */
package cn.cynonia.dalmeto.mine;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CurrentPayPlanBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PermissionsBean;
import cn.cynonia.dalmeto.data.bean.UserProfileBean;

import java.util.List;

public class MinePresenter implements MineContract.Presenter {

    /**
     * Receives every successful result; it is set once in the constructor and held for this
     * presenter's lifetime.
     */
    private final MineContract.View view;
    private final NetTaskRepository taskRepository;

    public MinePresenter(NetTaskRepository taskRepository, MineContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getUserProfile() {
        // The profile request; on success the UserProfileBean goes straight to view.refreshUI.
        taskRepository.getUserProfile(new CallBackProxy<CustomBaseResult<UserProfileBean>, UserProfileBean>(new NormalCallBack<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean userProfileBean) {
                view.refreshUI(userProfileBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void getPermissions() {
        // The permissions request; on success the list is handed to view.refreshPermission as it
        // arrives.
        taskRepository.getPermissions(new CallBackProxy<CustomBaseResult<List<PermissionsBean>>, List<PermissionsBean>>(new NormalCallBack<List<PermissionsBean>>() {
            @Override
            public void onSuccess(List<PermissionsBean> permissionsBeans) {
                view.refreshPermission(permissionsBeans);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void getCurrentPayPlan() {
        // The pay plan request goes through the repository's currentPayPlan and ends in
        // view.refreshCurrentPayPlan.
        taskRepository.currentPayPlan(new CallBackProxy<CustomBaseResult<CurrentPayPlanBean>, CurrentPayPlanBean>(new NormalCallBack<CurrentPayPlanBean>() {
            @Override
            public void onSuccess(CurrentPayPlanBean currentPayPlanBean) {
                view.refreshCurrentPayPlan(currentPayPlanBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
