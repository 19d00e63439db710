/*
 * Edits or deletes one houzheng unit through NetTaskRepository, keyed by the unit's id. Both calls
 * show a success toast and finish the screen when the server replies. On failure they show the
 * ApiException's message and leave the screen open. The view must be a HouzhengDetailActivity,
 * because both success paths cast it to that class.
 */
package cn.cynonia.dalmeto.mine.working.houzheng.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FactoryBean;

import java.util.List;

public class HouzhengDetailPresenter extends Presenter implements HouzhengDetailContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final HouzhengDetailContract.View view;

    public HouzhengDetailPresenter(NetTaskRepository taskRepository, HouzhengDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void modifyHouzheng(int id, String name, String phone, String address,
                               List<String> zhenZhong, String yanzhi) {
        // A null name, phone or address from the screen is passed through unchanged. Unlike
        // addWorkingUnit, no unit type is sent here, only the id, and the trailing 0 is fixed here
        // as in the add presenter.
        taskRepository.modifyWorkingUnit(id, name, phone, address, zhenZhong, yanzhi, 0,
                new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(
                        new NormalCallBack<FactoryBean>() {
                            @Override
                            public void onSuccess(FactoryBean bean) {
                                CustomToast.showTopSuccess("修改后整外机成功");
                                ((HouzhengDetailActivity) view).finish();
                            }

                            @Override
                            public void onError(ApiException e) {
                                // The screen stays open, so the user's edits remain and can be
                                // sent again.
                                CustomToast.showTopError(e.getMsg());
                            }
                        }
                ) {
                });
    }

    @Override
    public void deleteHouzheng(int id) {
        // The request goes out as soon as the delete menu item is tapped.
        taskRepository.deleteWorkingUnit(id,
                new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(
                        new NormalCallBack<FactoryBean>() {
                            @Override
                            public void onSuccess(FactoryBean bean) {
                                // Finishing closes the detail screen after a successful delete.
                                CustomToast.showTopSuccess("删除后整外机成功");
                                ((HouzhengDetailActivity) view).finish();
                            }

                            @Override
                            public void onError(ApiException e) {
                                // On failure the screen stays open with the unit still shown, so
                                // delete can be tried again.
                                CustomToast.showTopError(e.getMsg());
                            }
                        }
                ) {
                });
    }
}
