package cn.cynonia.dalmeto.mine.position.manage;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.PositionBean;

public class PositionManagePresenter extends Presenter implements PositionManageContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final PositionManageContract.View view;

    public PositionManagePresenter(NetTaskRepository repository, PositionManageContract.View view) {
        super(view);
        taskRepository = repository;
        this.view = view;
    }

    @Override
    public void getPositions(int page) {
        // On failure the view keeps the rows it has.
        taskRepository.getPositions(page, new CallBackProxy<CustomBaseResult<PositionBean>, PositionBean>(new NormalCallBack<PositionBean>() {
            @Override
            public void onSuccess(PositionBean model) {
                view.refreshPositions(model.rows);
            }

            @Override
            public void onError(ApiException e) {
            }
        }) {
        });
    }
}
