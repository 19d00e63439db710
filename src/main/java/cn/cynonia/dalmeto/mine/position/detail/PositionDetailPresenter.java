/*
 * Passes the screen's three actions to NetTaskRepository, each with a NormalCallBack wrapped in a
 * CallBackProxy. A successful modify or delete shows a top toast and finishes the screen by
 * casting the view to PositionDetailActivity, so the view passed in must be that activity.
 * Permission loading hands the result list to view.refreshPermission. Every onError body is empty,
 * so a failed request changes nothing on screen here.
 */
package cn.cynonia.dalmeto.mine.position.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PermissionsBean;
import cn.cynonia.dalmeto.data.bean.PositionBean;

import java.util.List;

public class PositionDetailPresenter extends Presenter implements PositionDetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final PositionDetailContract.View view;

    public PositionDetailPresenter(NetTaskRepository repository, PositionDetailContract.View view) {
        // The base Presenter gets the same view that is kept below for the callbacks.
        super(view);
        taskRepository = repository;
        this.view = view;
    }

    @Override
    public void modifyPosition(int id, String name, List<String> permissions) {
        // The trailing empty braces make an anonymous CallBackProxy subclass, whose generic type
        // arguments can then be read by reflection.
        taskRepository.modifyPosition(id, name, permissions, new CallBackProxy<CustomBaseResult<PositionBean>, PositionBean>(new NormalCallBack<PositionBean>() {
            @Override
            public void onSuccess(PositionBean bean) {
                // The toast says the position was modified successfully.
                CustomToast.showTopSuccess("职位修改成功");
                ((PositionDetailActivity) view).finish();
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void deletePosition(int id) {
        taskRepository.deletePosition(id, new CallBackProxy<CustomBaseResult<PositionBean>, PositionBean>(new NormalCallBack<PositionBean>() {
            @Override
            public void onSuccess(PositionBean bean) {
                // The toast says the position was deleted.
                CustomToast.showTopSuccess("删除职位成功");
                ((PositionDetailActivity) view).finish();
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void getPermissions() {
        taskRepository.getPermissions(new CallBackProxy<CustomBaseResult<List<PermissionsBean>>, List<PermissionsBean>>(new NormalCallBack<List<PermissionsBean>>() {
            @Override
            public void onSuccess(List<PermissionsBean> permissions) {
                // Passes the list through unchanged; the activity builds its label and name lists
                // from it.
                view.refreshPermission(permissions);
            }

            // A failure leaves the activity's permission lists empty, so the dialog keeps showing
            // its warning.
            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
