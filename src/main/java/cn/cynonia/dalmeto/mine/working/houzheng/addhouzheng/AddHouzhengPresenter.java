/*
 * Sends a new houzheng unit to the server through NetTaskRepository.addWorkingUnit and reacts to
 * the reply. On success it shows a toast and closes the screen. On error it shows the message
 * carried by the ApiException. The view given to the constructor must be an AddHouzhengActivity,
 * because the success path casts it to that class in order to finish it.
 */
package cn.cynonia.dalmeto.mine.working.houzheng.addhouzheng;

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

public class AddHouzhengPresenter extends Presenter implements AddHouzhengContract.Presenter {
    private final NetTaskRepository repository;
    private final AddHouzhengContract.View view;

    public AddHouzhengPresenter(NetTaskRepository repository, AddHouzhengContract.View view) {
        super(view);
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void addHouzheng(String name, String phone, String address, List<String> zhenZhong, String yanzhi) {
        // The unit type and the 0 are passed to addWorkingUnit unchanged. Only the presenter decides
        // them; the screen never sets them.
        repository.addWorkingUnit(name, phone, address, Constants.WORKING_TYPE_HOUZHENG, zhenZhong,
                yanzhi, 0, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(
                        new NormalCallBack<FactoryBean>() {
                            @Override
                            public void onSuccess(FactoryBean bean) {
                                CustomToast.showTopSuccess("添加后整外机成功");
                                ((AddHouzhengActivity)view).finish();
                            }

                            @Override
                            public void onError(ApiException e) {
                                // The server's message is shown as it is, and the screen stays
                                // open with its input, so the user can press complete again.
                                CustomToast.showTopError(e.getMsg());
                            }
                        }) {
                });
    }
}
