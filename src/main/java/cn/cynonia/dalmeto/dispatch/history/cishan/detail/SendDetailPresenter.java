package cn.cynonia.dalmeto.dispatch.history.cishan.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchCishanBean;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

/**
 * Connects the contract to `NetTaskRepository`, sending one request per call for the given id.
 * Each callback is a `NormalCallBack` wrapped in an anonymous `CallBackProxy` subclass typed with
 * the `CustomBaseResult` envelope and the payload type. When a load succeeds, the record goes to
 * `view.refreshSendCishan`. When a discard succeeds, a success toast appears and the view is
 * finished, which requires the view to be a `SendDetailActivity`. Both `onError` bodies are empty,
 * so a failed request shows no message and leaves the screen unchanged.
 */
public class SendDetailPresenter extends Presenter implements SendDetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    /**
     * The view is kept here as well as passed to `super`, so the callbacks can call contract
     * methods on it directly.
     */
    private final SendDetailContract.View view;

    public SendDetailPresenter(NetTaskRepository taskRepository,
                               SendDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getSendCishanDetail(int id) {
        taskRepository.getSendCishanDetail(id,
                new CallBackProxy<CustomBaseResult<DispatchCishanBean>, DispatchCishanBean>
                        (new NormalCallBack<DispatchCishanBean>() {
                    @Override
                    public void onSuccess(DispatchCishanBean model) {
                        // This runs when the request returns and fills the screen through the
                        // view's `refreshSendCishan`.
                        view.refreshSendCishan(model);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
                });
    }

    @Override
    public void discardSendCishan(int id) {
        taskRepository.discardSendCishan(id,
                new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>
                        (new NormalCallBack<SendZhipianListBean>() {
                    @Override
                    public void onSuccess(SendZhipianListBean model) {
                        // The toast comes before `finish`, so it stays visible after the screen
                        // closes.
                        CustomToast.showTopSuccess("删除次衫单成功");
                        ((SendDetailActivity) view).finish();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {
                });
    }
}
