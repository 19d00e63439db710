/*
 * Sends a new fengpan unit to the server through the repository's shared working-unit call. On
 * success it shows a toast and finishes the add screen. On failure it shows the server's message
 * and leaves the screen open. Closing casts the view to AddFengpanActivity, so that activity must
 * be the view.
 */
package cn.cynonia.dalmeto.mine.working.fengpan.addfengpan;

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

public class AddFengpanPresenter extends Presenter implements AddFengpanContract.Presenter {

    /**
     * Repository that makes the add request.
     */
    private final NetTaskRepository repository;
    private final AddFengpanContract.View view;

    public AddFengpanPresenter(NetTaskRepository repository, AddFengpanContract.View view) {
        super(view);
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void addFengpan(String unitName, String phone, String contactAddress, List<String> zhenZhong, String yanzhi, int selfP) {
        // This presenter always passes the fengpan unit type as the fourth argument of the shared
        // addWorkingUnit call.
        repository.addWorkingUnit(unitName, phone, contactAddress, Constants.WORKING_TYPE_FENGPAN, zhenZhong, yanzhi, selfP, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new NormalCallBack<FactoryBean>() {
            @Override
            public void onSuccess(FactoryBean bean) {
                // The screen closes only after the server confirms the unit was added.
                CustomToast.showTopSuccess("添加缝盘成功");
                ((AddFengpanActivity) view).finish();
            }

            // On failure the error is shown and the screen stays open.
            @Override
            public void onError(ApiException exception) {
                // Shows the message carried by the ApiException to the user.
                CustomToast.showTopError(exception.getMsg());
            }
        }) {
        });
    }
}
