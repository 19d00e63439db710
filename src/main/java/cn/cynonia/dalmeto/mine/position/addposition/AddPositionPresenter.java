/*
 * Turns the add-position screen's two requests into repository calls. getPermissions hands the
 * fetched list to the view's refreshPermission, and addPosition submits the name together with the
 * selected permission keys. Each call wraps a NormalCallBack in an anonymous CallBackProxy
 * subclass, typed with the CustomBaseResult wrapper and the payload inside it.
 */
package cn.cynonia.dalmeto.mine.position.addposition;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.AddPositionBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PermissionsBean;

import java.util.List;

public class AddPositionPresenter extends Presenter implements AddPositionContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final AddPositionContract.View view;

    public AddPositionPresenter(NetTaskRepository taskRepository, AddPositionContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getPermissions() {
        taskRepository.getPermissions(new CallBackProxy<CustomBaseResult<List<PermissionsBean>>, List<PermissionsBean>>(new NormalCallBack<List<PermissionsBean>>() {
            @Override
            public void onSuccess(List<PermissionsBean> permissionBeans) {
                // Passes the list straight through, and the view appends each entry to its
                // parallel lists.
                view.refreshPermission(permissionBeans);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void addPosition(String name, List<String> permissions) {
        // On success it shows a toast and closes the screen. This cast needs the view to be an
        // AddPositionActivity. On error a toast is shown, and the screen stays open with its input.
        taskRepository.addPosition(name, permissions, new CallBackProxy<CustomBaseResult<AddPositionBean>, AddPositionBean>(new NormalCallBack<AddPositionBean>() {
            @Override
            public void onSuccess(AddPositionBean addPositionBean) {
                CustomToast.showTopSuccess("添加职位成功");
                ((AddPositionActivity)view).finish();
            }

            @Override
            public void onError(ApiException e) {
                // The request is not retried; the user has to tap complete again.
                CustomToast.showTopError("添加职位失败");
            }
        }) {
        });

    }
}
