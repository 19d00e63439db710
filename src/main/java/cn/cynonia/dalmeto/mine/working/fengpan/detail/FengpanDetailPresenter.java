/*
 * Sends the edit and delete requests for one working unit through NetTaskRepository and answers
 * the replies on screen. Both requests have the same shape: a NormalCallBack wrapped in a
 * CallBackProxy shows a top toast, and on success it closes the detail activity. A failure shows
 * the server's message and leaves the screen open.
 */
package cn.cynonia.dalmeto.mine.working.fengpan.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FactoryBean;

import java.util.List;

public class FengpanDetailPresenter extends Presenter implements FengpanDetailContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final FengpanDetailContract.View view;

    public FengpanDetailPresenter(NetTaskRepository taskRepository, FengpanDetailContract.View view) {
        // view goes to the base Presenter and is also kept here, because the callbacks cast it to
        // FengpanDetailActivity to finish it; any other View implementation would fail that cast
        // on success.
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void modifyFengpan(int unit_id, String name, String phone, String address, List<String> zhenZhong, String yanzhi, int self_p) {
        // All arguments are forwarded unchanged, nulls included, so fields the user did not edit
        // reach the repository as null.
        taskRepository.modifyWorkingUnit(unit_id, name, phone, address, zhenZhong, yanzhi, self_p, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new NormalCallBack<FactoryBean>() {
            @Override
            public void onSuccess(FactoryBean data) {
                // The success toast comes before finish, so it is already on screen as the detail
                // screen closes.
                CustomToast.showTopSuccess("修改缝盘成功");
                ((FengpanDetailActivity)(view)).finish();
            }

            // On failure a message is shown and the screen stays open.
            @Override
            public void onError(ApiException e) {
                CustomToast.showTopError(e.getMsg());
            }
        }) {
        });
    }

    @Override
    public void deleteFengpan(int unit_id) {
        // Same callback flow as modifyFengpan: on success a toast appears and the activity closes,
        // and on error the server's message is shown.
        taskRepository.deleteWorkingUnit(unit_id, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new NormalCallBack<FactoryBean>() {
            @Override
            public void onSuccess(FactoryBean data) {
                CustomToast.showTopSuccess("删除缝盘成功");
                ((FengpanDetailActivity)(view)).finish();
            }

            @Override
            public void onError(ApiException e) {
                CustomToast.showTopError(e.getMsg());
            }
        }) {
        });
    }
}
