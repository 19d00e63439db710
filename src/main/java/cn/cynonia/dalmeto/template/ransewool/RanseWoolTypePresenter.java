/*
 * Links the activity and NetTaskRepository. The view goes both to the base Presenter and to a
 * field here that the callback uses, and each getRanseWoolType call sends one request through a
 * CallBackProxy around a NormalCallBack.
 */
package cn.cynonia.dalmeto.template.ransewool;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.RanseWoolTypeBean;

/**
 * Requests the wool-type options for a pattern and passes the rows to the view.
 */
public class RanseWoolTypePresenter extends Presenter implements RanseWoolTypeContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final RanseWoolTypeContract.View view;

    public RanseWoolTypePresenter(NetTaskRepository taskRepository,RanseWoolTypeContract.View view) {
        super(view);
        this.taskRepository=taskRepository;
        this.view=view;
    }

    @Override
    public void getRanseWoolType(int patternId) {

        // CallBackProxy is typed on CustomBaseResult<RanseWoolTypeBean> and RanseWoolTypeBean, so
        // onSuccess receives the inner bean; the trailing braces make an anonymous subclass.
        taskRepository.getRanseWoolOptions(patternId,new CallBackProxy<CustomBaseResult<RanseWoolTypeBean>, RanseWoolTypeBean>(new NormalCallBack<RanseWoolTypeBean>() {
            @Override
            public void onSuccess(RanseWoolTypeBean data) {
                // rows is passed as it is; refreshRanseWoolType copies its elements into the
                // activity's own list.
                view.refreshRanseWoolType(data.rows);
            }

            @Override
            public void onError(ApiException apiException) {

            }
        }){});
    }
}
