/*
 * Loads one send detail for SendDetailActivity through NetTaskRepository and passes the result to
 * the view. The view's refreshSendZhipian is called only from the success callback.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;

/**
 * <Pre>
 * 描述:  发送详情页面，MVP的一个实现
 * </Pre>
 */
public class SendDetailPresenter extends Presenter implements SendDetailContract.Presenter {
    private final SendDetailContract.View view;
    private final NetTaskRepository taskRepository;

    public SendDetailPresenter(NetTaskRepository repository, SendDetailContract.View view) {
        super(view);
        this.taskRepository = repository;
        this.view = view;
    }


    @Override
    public void getSendZhipianDetail(int id) {
        // The trailing braces make an anonymous CallBackProxy subclass, so its generic type
        // arguments can be read by reflection at runtime; the inner NormalCallBack gets a
        // DispatchPatternBean, not the CustomBaseResult around it.
        taskRepository.getSendZhipianDetail(id, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {

            @Override
            public void onSuccess(DispatchPatternBean bean) {
                // The anonymous callback holds this presenter, and through it the view.
                SendDetailPresenter.this.view.refreshSendZhipian(bean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
