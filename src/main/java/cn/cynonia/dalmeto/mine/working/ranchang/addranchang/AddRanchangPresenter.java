/*
 * Sends a new ranchang record to NetTaskRepository as a working unit tagged with
 * Constants.WORKING_TYPE_RANCHANG. The reply arrives through a NormalCallBack wrapped in
 * CallBackProxy. On success the presenter shows a toast and finishes the activity. On error it
 * shows the server's message.
 */
package cn.cynonia.dalmeto.mine.working.ranchang.addranchang;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FactoryBean;
import cn.cynonia.dalmeto.global.Constants;

import java.util.List;

public class AddRanchangPresenter extends Presenter implements AddRanchangContract.Presenter {

    /**
     * Shared repository instance that performs the network call.
     */
    private final NetTaskRepository repository;
    /**
     * Kept so the success callback can close the screen.
     */
    private final AddRanchangContract.View view;

    public AddRanchangPresenter(NetTaskRepository repository, AddRanchangContract.View view) {
        super(view);
        this.repository = repository;
        this.view = view;
    }


    /**
     * Arguments go to addWorkingUnit in the same order, with the unit type inserted after address.
     * The empty braces after the proxy make an anonymous subclass, so CallBackProxy's type
     * arguments can be read from that subclass's generic superclass.
     */
    @Override
    public void addRanchang(String name, String phone, String address, List<String> zhenZhong, String yanzhi) {
        // The unit type and the trailing 0 are fixed values, sent the same way on every call from this
        // screen.
        repository.addWorkingUnit(name, phone, address, Constants.WORKING_TYPE_RANCHANG, zhenZhong, yanzhi, 0, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new
                NormalCallBack<FactoryBean>() {
            @Override
            public void onSuccess(FactoryBean bean) {
                // The view is then cast to AddRanchangActivity and finished, so this presenter
                // works only when that activity is its view.
                CustomToast.showTopSuccess("添加染厂成功");

                ((AddRanchangActivity) view).finish();
            }

            @Override
            public void onError(ApiException exception) {
                // The screen stays open with the entered values, so the user can press complete
                // again.
                CustomToast.showTopError(exception.getMsg());
            }
        }) {});
    }
}
