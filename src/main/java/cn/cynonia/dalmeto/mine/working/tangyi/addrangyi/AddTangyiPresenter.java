/*
 * Sends the add request for a tangyi unit through NetTaskRepository.addWorkingUnit with the tangyi
 * working type, using a NormalCallBack wrapped in a CallBackProxy. On success it shows a toast and
 * finishes the activity; on error it shows the exception's message.
 */
package cn.cynonia.dalmeto.mine.working.tangyi.addrangyi;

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

public class AddTangyiPresenter extends Presenter implements AddTangyiContract.Presenter {
    /**
     * Held as the contract view, but cast back to the activity on success so the screen can be
     * finished.
     */
    private final AddTangyiContract.View view;
    private final NetTaskRepository repository;

    public AddTangyiPresenter(NetTaskRepository repository, AddTangyiContract.View view) {
        super(view);
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void addTangyi(String name, String phone, String address, List<String> zhenZhong, String yanzhi) {
        // The unit type and 0 are fixed for every unit added here. Only success closes the screen. The cast
        // below requires the view to be an AddTangyiActivity.
        this.repository.addWorkingUnit(name, phone, address, Constants.WORKING_TYPE_TANGYI, zhenZhong, yanzhi, 0, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new NormalCallBack<FactoryBean>() {
            @Override
            public void onSuccess(FactoryBean factoryBean) {
                CustomToast.showTopSuccess("添加烫衣师傅成功");
                ((AddTangyiActivity) view).finish();
            }

            @Override
            public void onError(ApiException e) {
                // The screen stays open after an error, so the user can correct the fields and tap
                // again.
                CustomToast.showTopError(e.getMsg());
            }
        }) {
        });
    }
}
