package cn.cynonia.dalmeto.mine.working.ranchang.ranchang;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.global.Constants;

public class RanchangPresenter extends Presenter implements RanchangContract.Presenter {

    private final RanchangContract.View ranchangView;
    private final NetTaskRepository taskRepository;

    public RanchangPresenter(NetTaskRepository repository, RanchangContract.View view) {
        super(view);
        taskRepository = repository;
        ranchangView = view;
    }

    @Override
    public void getRanchang( int page) {
        // Dye houses are unit type 5. The trailing braces make an anonymous subclass of
        // CallBackProxy.
        taskRepository.getWorkingUnits(Constants.WORKING_TYPE_RANCHANG, page, new CallBackProxy<CustomBaseResult<ProcessUnitsBean>, ProcessUnitsBean>(new NormalCallBack<ProcessUnitsBean>() {
            @Override
            public void onError(ApiException e) {
                // On failure the activity stops the spinner and steps a raised page back.
                ranchangView.disableRefresh();
            }

            @Override
            public void onSuccess(ProcessUnitsBean model) {
                // Rows go to the view unchanged, and the view calls size() on them, so they must
                // not be null.
                ranchangView.refreshRanchang(model.rows);
            }
        }) {
        });
    }
}
