/*
 * Sends the list and discard requests through NetTaskRepository and passes the results to the
 * view. A successful discard shows a top toast and then requests page 1, whose rows replace the
 * list because the activity set its page to 1 before discarding. Both error callbacks are empty,
 * so a failed request leaves the view as it was.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.receive;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.SendZhipianListBean;

public class HistoryReceiveRansePresenter extends Presenter implements
        HistoryReceiveRanseContract.Presenter {

    private final NetTaskRepository taskRepository;

    private final HistoryReceiveRanseContract.View view;

    public HistoryReceiveRansePresenter(NetTaskRepository taskRepository,
                                     HistoryReceiveRanseContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void historyReceiveRanse(int page) {

        // The callback is wrapped in an anonymous CallBackProxy subclass typed by the
        // CustomBaseResult wrapper and its SendZhipianListBean payload.
        taskRepository.receiveRanseHistory(page,
                new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(
                        new NormalCallBack<SendZhipianListBean>() {
                            @Override
                            public void onSuccess(SendZhipianListBean data) {
                                // rows is passed on unchanged; refreshData accepts null or empty,
                                // and treats an empty later page as the end of the list.
                                view.refreshData(data.rows);
                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        }
                ) {
                }
        );
    }

    @Override
    public void discardReceiveRanse(int id) {
        taskRepository.discardReceiveRanse(id,
                new CallBackProxy<CustomBaseResult<SendZhipianListBean>, SendZhipianListBean>(
                        new NormalCallBack<SendZhipianListBean>() {
                            @Override
                            public void onSuccess(SendZhipianListBean data) {
                                CustomToast.showTopSuccess("废弃发染色单成功");
                                historyReceiveRanse(1);
                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        }
                ) {
                }
        );
    }
}
