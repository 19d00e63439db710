package cn.cynonia.dalmeto.mine.working.tangyi.tangyi;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.global.Constants;

public class TangyiPresenter extends Presenter implements TangyiContract.Presenter {

    private final TangyiContract.View tangyiView;
    private final NetTaskRepository taskRepository;

    public TangyiPresenter(NetTaskRepository repository, TangyiContract.View view) {
        super(view);
        taskRepository = repository;
        tangyiView = view;
    }

    @Override
    public void getTangyi( int page) {
        // The same unit type is sent with every page. The trailing braces make an anonymous
        // subclass of CallBackProxy.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_TANGYI, page, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onError(ApiException e) {
                // On failure the activity stops the spinner and steps a raised page back.
                tangyiView.disableRefresh();
            }

            @Override
            public void onSuccess(ProcessUnitsBean model) {
                // Rows go to the view unchanged, and the view calls size() on them, so they must
                // not be null.
                tangyiView.refreshTangyi(model.rows);
            }
        }) {
        });
    }
}
