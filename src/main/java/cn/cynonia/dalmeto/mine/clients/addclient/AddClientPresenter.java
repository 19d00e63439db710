/*
 * Sends the add-client form values to NetTaskRepository and, when the request succeeds, closes the
 * screen and shows a success toast. The view passed in is stored here and also given to the base
 * Presenter.
 */
package cn.cynonia.dalmeto.mine.clients.addclient;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.ClientBean;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;

import java.util.List;

public class AddClientPresenter extends Presenter implements AddClientContract.Presenter {

    private final NetTaskRepository repository;
    /**
     * Kept as the contract type but cast to AddClientActivity in onSuccess. That makes an
     * AddClientActivity a precondition for this presenter: any other View type would throw
     * ClassCastException on success.
     */
    private final AddClientContract.View view;

    public AddClientPresenter(NetTaskRepository repository, AddClientContract.View view) {
        super(view);
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void addClient(String clientName, String phone, List extraPhones, String address, int limit) {
        // The five form values are forwarded unchanged, so limit arrives as 0 when no credit limit
        // was given.
        repository.addClient(clientName,
                             phone,
                             extraPhones,
                             address,
                             limit,
                             new CallBackProxy<CustomBaseResult<ClientBean>, ClientBean>(new NormalCallBack<ClientBean>() {
                                 @Override
                                 public void onSuccess(ClientBean clientBean) {
                                     ((AddClientActivity)view).finish();
                                     // finish() only schedules the activity's teardown, so this
                                     // toast call still runs after it.
                                     CustomToast.showTopSuccess("添加客户成功");
                                 }

                                 @Override
                                 public void onError(ApiException e) {

                                 }
                             }) {
                             });

    }
}
