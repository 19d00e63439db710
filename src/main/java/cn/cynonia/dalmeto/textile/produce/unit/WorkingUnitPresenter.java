/*
 * Sends unit stats requests for the view through the network repository and hands the outcome back
 * on the view. Each call passes id, type and page through unchanged; a success forwards the parsed
 * bean to updateUnitStats, and an ApiException calls disableRefresh. No state is kept between
 * calls apart from the view and repository references.
 */
package cn.cynonia.dalmeto.textile.produce.unit;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ProduceUnitStatsBean;

public class WorkingUnitPresenter extends Presenter implements WorkingUnitContract.Presenter {

    private final WorkingUnitContract.View view;
    private final NetTaskRepository taskRepository;

    public WorkingUnitPresenter(NetTaskRepository taskRepository, WorkingUnitContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void unitStats(int id, int type, int page) {
        // CallBackProxy unwraps the CustomBaseResult envelope, so NormalCallBack receives only the
        // ProduceUnitStatsBean.
        taskRepository.dalmetoProcessUnitStats(id, type, page,
                new CallBackProxy<CustomBaseResult<ProduceUnitStatsBean>, ProduceUnitStatsBean>(new NormalCallBack<ProduceUnitStatsBean>() {
                    @Override
                    public void onSuccess(ProduceUnitStatsBean result) {
                        view.updateUnitStats(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The error detail is dropped; the view only stops its refresh spinner.
                        view.disableRefresh();
                    }
                }) {
                });
    }
}
