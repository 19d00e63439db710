/*
 * Sends edit and delete requests for one tangyi unit through NetTaskRepository, each with a
 * NormalCallBack wrapped in a CallBackProxy. Both requests handle the outcome the same way: on
 * success, a toast and finishing the detail activity; on error, a toast with the exception's
 * message that leaves the screen open. The view is cast to TangyiDetailActivity in both success
 * paths, so it must be that activity.
 */
package cn.cynonia.dalmeto.mine.working.tangyi.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FactoryBean;

import java.util.List;

public class TangyiDetailPresenter extends Presenter implements TangyiDetailContract.Presenter {
    private final TangyiDetailContract.View view;
    private final NetTaskRepository taskRepository;

    public TangyiDetailPresenter(NetTaskRepository taskRepository, TangyiDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void modifyTangyi(int id, String unitName, String contactNumber, String address, List<String> zhenZhong, String yanzhi) {
        // Passes the id and fields through as given, null name or phone included, with 0 fixed in
        // the same position as in the add flow.
        taskRepository.modifyWorkingUnit(id, unitName, contactNumber, address, zhenZhong, yanzhi, 0, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new NormalCallBack<FactoryBean>() {
            @Override
            public void onSuccess(FactoryBean factoryBean) {
                CustomToast.showTopSuccess("修改烫衣师傅成功");
                ((TangyiDetailActivity) view).finish();
            }

            @Override
            public void onError(ApiException e) {
                CustomToast.showTopError(e.getMsg());
            }
        }) {
        });
    }

    @Override
    public void deleteTangyi(int id) {
        // Only the id is sent; the FactoryBean in the result is not read.
        taskRepository.deleteWorkingUnit(id, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new NormalCallBack<FactoryBean>() {
            @Override
            public void onSuccess(FactoryBean factoryBean) {
                CustomToast.showTopSuccess("删除烫衣师傅成功");
                ((TangyiDetailActivity) view).finish();
            }

            @Override
            public void onError(ApiException e) {
                CustomToast.showTopError(e.getMsg());
            }
        }) {
        });
    }
}
