/*
 * Sends the add-zhiji form to the repository as a working unit of the zhiji type and handles the
 * reply. On success it shows a success toast and finishes the activity; on error it shows the
 * message carried by the ApiException.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.addzhiji;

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

public class AddZhijiPresenter  extends Presenter implements AddZhijiContract.Presenter {

    private final NetTaskRepository repository;
    private final AddZhijiContract.View view;

    /**
     * rootView must be an AddZhijiActivity, because onSuccess casts it to finish it; any other
     * View would throw ClassCastException there.
     */
    public AddZhijiPresenter(NetTaskRepository repository, AddZhijiContract.View rootView) {
        super(rootView);
        this.repository = repository;
        this.view = rootView;
    }

    @Override
    public void addZhiji(String name, String phone, String address, List<String> zhenZhong, String yanzhi) {
        // The unit type and the 0 are the same on every call; only the form values vary. The trailing {}
        // makes an anonymous CallBackProxy subclass, which keeps its generic type arguments
        // readable at runtime.
        repository.addWorkingUnit(name,
                phone,
                address,
                Constants.WORKING_TYPE_ZHIJI,
                zhenZhong,
                yanzhi,
                0,
                new CallBackProxy<CustomBaseResult<FactoryBean>, FactoryBean>(new NormalCallBack<FactoryBean>() {
                    @Override
                    public void onSuccess(FactoryBean bean) {
                        // finish closes the form only after the toast is shown.
                        CustomToast.showTopSuccess("添加织片外机成功");
                        ((AddZhijiActivity) view).finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The message from the exception is shown as it is, and the form stays
                        // open so the user can retry.
                        CustomToast.showTopError(e.getMsg());
                    }
                }) {});
    }
}
