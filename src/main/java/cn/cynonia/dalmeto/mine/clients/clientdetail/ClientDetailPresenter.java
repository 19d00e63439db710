/*
 * Forwards the activity's load, update and delete requests to NetTaskRepository. Each request's
 * callback is a NormalCallBack wrapped in a CallBackProxy over CustomBaseResult<ClientBean>. A
 * loaded client goes back to the view through refreshClient. A successful update or delete shows a
 * top success toast and finishes the activity. The error callbacks have empty bodies, so nothing
 * on screen changes when a request fails.
 */
package cn.cynonia.dalmeto.mine.clients.clientdetail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;

import java.util.List;

/**
 * 客户详情
 */
public class ClientDetailPresenter extends Presenter implements ClientDetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    /**
     * Kept besides being passed to super so that callbacks can call refreshClient. The update and
     * delete callbacks cast it to ClientDetailActivity to call finish(), so the view must be that
     * activity.
     */
    private final ClientDetailContract.View view;

    public ClientDetailPresenter(NetTaskRepository taskRepository, ClientDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getClientDetail(int id) {
        taskRepository.getClientDetail(id, new CallBackProxy<CustomBaseResult<ClientBean>, ClientBean>(new NormalCallBack<ClientBean>() {
            @Override
            public void onSuccess(ClientBean clientBean) {
                // Only the success path reaches the view; refreshClient then fills the fields and
                // the phone rows.
                view.refreshClient(clientBean);
            }

            @Override
            public void onError(ApiException e) {
            }
        }) {
        });
    }

    @Override
    public void modifyClient(int clientId, String modifyName, String modifyPhone, List extraPhones, String modifyAddress,
                             int modifyCreditLine) {
        // Arguments are forwarded exactly as the activity gave them, including nulls for fields it
        // never filled.
        taskRepository.modifyClient(clientId, modifyName, modifyPhone, extraPhones, modifyAddress, modifyCreditLine, new CallBackProxy<CustomBaseResult<ClientBean>, ClientBean>(new
                NormalCallBack<ClientBean>() {

            @Override
            public void onSuccess(ClientBean clientBean) {
                CustomToast.showTopSuccess("修改客户成功");
                ((ClientDetailActivity) view).finish();
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }

    @Override
    public void deleteClient(int clientId) {
        taskRepository.deleteClient(clientId, new CallBackProxy<CustomBaseResult<ClientBean>, ClientBean>(new NormalCallBack<ClientBean>() {
            @Override
            public void onSuccess(ClientBean clientBean) {
                // The activity finishes right after the toast, so no further view update follows
                // the deletion.
                CustomToast.showTopSuccess("删除客户成功");
                ((ClientDetailActivity) view).finish();
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
