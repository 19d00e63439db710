/*
 * Turns the detail screen's modify and delete requests into NetTaskRepository calls. Each call
 * wraps a NormalCallBack in an anonymous CallBackProxy subclass from CustomBaseResult<FactoryBean>
 * to FactoryBean. The success path casts the stored view to ZhijiDetailActivity, so the view given
 * to the constructor must be that activity.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.detail;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.FactoryBean;

import java.util.List;

/**
 * Sends edits and deletions through NetTaskRepository and closes the screen on success. onError
 * shows the error, and the screen stays open after a failure.
 */
public class ZhijiDetailPresenter extends Presenter implements ZhijiDetailContract.Presenter {
    private final NetTaskRepository taskRepository;
    /**
     * Kept in addition to the view given to super, so the callbacks can reach the activity and
     * finish it.
     */
    private final ZhijiDetailContract.View view;

    public ZhijiDetailPresenter(NetTaskRepository taskRepository, ZhijiDetailContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void modifyZhiji(int zhiji_id, String modifyName, String modifyPhone, String modifyAddress, List<String> modifyZhenZhong, String modifyyYanzhi) {
        // The trailing {} makes an anonymous subclass of CallBackProxy, which keeps its generic
        // type arguments readable at runtime through getGenericSuperclass.
        taskRepository.modifyWorkingUnit(zhiji_id, modifyName,modifyPhone,modifyAddress,modifyZhenZhong, modifyyYanzhi,0, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new NormalCallBack<FactoryBean>() {
            @Override
            public void onSuccess(FactoryBean factoryBean) {
                CustomToast.showTopSuccess("修改织片外机成功");
                ((ZhijiDetailActivity) ZhijiDetailPresenter.this.view).finish();
            }

            @Override
            public void onError(ApiException e) {
                // e.getMsg() is shown unchanged, and the activity stays open with the user's edits
                // still in place.
                CustomToast.showTopError(e.getMsg());
            }
        }) {});
    }

    @Override
    public void deleteZhiji(int id) {
        // Needs only the id. On success it takes the same toast-and-finish path as modifyZhiji.
        taskRepository.deleteWorkingUnit(id, new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new NormalCallBack<FactoryBean>() {
            @Override
            public void onSuccess(FactoryBean baseBean) {
                CustomToast.showTopSuccess("删除织片外机成功");
                ((ZhijiDetailActivity) ZhijiDetailPresenter.this.view).finish();
            }

            @Override
            public void onError(ApiException e) {
                CustomToast.showTopError(e.getMsg());
            }
        }) {});
    }
}
