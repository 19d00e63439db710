/*
 * Sends modify and delete requests for one ranchang record to NetTaskRepository, addressed by the
 * record's id. Both requests wrap a NormalCallBack in an anonymous CallBackProxy subclass. On
 * success each shows its own toast and finishes the view, cast to RanchangDetailActivity. Each
 * error path shows the exception's message.
 */
package cn.cynonia.dalmeto.mine.working.ranchang.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FactoryBean;

import java.util.List;

public class RanchangDetailPresenter extends Presenter implements RanchangDetailContract.Presenter {

    /**
     * Shared repository that performs both network calls.
     */
    private final NetTaskRepository taskRepository;
    private final RanchangDetailContract.View view;

    public RanchangDetailPresenter(NetTaskRepository repository, RanchangDetailContract.View view) {
        super(view);
        this.taskRepository = repository;
        this.view = view;
    }

    @Override
    public void modifyRanchang(int id, String name, String phone, String address, List<String> zhenZhong, String yanzhi) {
        // Unlike the add request, no unit type is passed here; the trailing 0 is a fixed value on
        // every call.
        taskRepository.modifyWorkingUnit(id, name, phone, address, zhenZhong, yanzhi, 0, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new
                NormalCallBack<FactoryBean>() {
            @Override
            public void onSuccess(FactoryBean bean) {
                // The cast requires the view to be a RanchangDetailActivity; finishing it returns
                // the user to the previous screen.
                CustomToast.showTopSuccess("修改染厂成功");
                ((RanchangDetailActivity) view).finish();
            }

            // On failure a message is shown and the screen stays open.
            @Override
            public void onError(ApiException exception) {
                CustomToast.showTopError(exception.getMsg());
            }
        }) {});
    }

    @Override
    public void deleteRanchang(int id) {
        // The id is the only input to the delete request, and the reply is read as the same
        // FactoryBean type that modify uses.
        taskRepository.deleteWorkingUnit(id, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new NormalCallBack<FactoryBean>() {
            @Override
            public void onSuccess(FactoryBean bean) {
                // The toast is shown first, and then the detail screen is finished, because the
                // record it showed has been deleted.
                CustomToast.showTopSuccess("删除染厂成功");
                ((RanchangDetailActivity) view).finish();
            }

            // A failed deletion shows a message, and the detail screen stays open.
            @Override
            public void onError(ApiException exception) {
                CustomToast.showTopError(exception.getMsg());
            }
        }) {
        });
    }
}
