/*
 * Loads one modify-outgoing record for its view. The repository receives the id and a
 * CallBackProxy wrapping a NormalCallBack, and on success the ModifyOutgoingDetailBean goes
 * straight to the view's refreshModifyOutgoing.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.modify.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ModifyOutgoingDetailBean;

public class SendDetailPresenter extends Presenter implements SendDetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final SendDetailContract.View view;

    public SendDetailPresenter(NetTaskRepository taskRepository, SendDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getModifyOutgoingDetail(int detail_id) {
        // The proxy's type arguments pair the response envelope CustomBaseResult with the bean
        // handed to onSuccess. The trailing braces create an anonymous subclass, whose generic
        // superclass can still be read by reflection.
        taskRepository.getModifyOutgoingDetail(detail_id, new CallBackProxy<CustomBaseResult<ModifyOutgoingDetailBean>, ModifyOutgoingDetailBean>(new NormalCallBack<ModifyOutgoingDetailBean>() {

            @Override
            public void onSuccess(ModifyOutgoingDetailBean detailBean) {
                view.refreshModifyOutgoing(detailBean);
            }

            @Override
            public void onError(ApiException exception) {

            }

        }) {
        });
    }
}
