/*
 * Submits the edited amounts through NetTaskRepository.handleWeihuo and reacts to the reply. On
 * success, it finishes the screen and then shows a top success toast. The view is cast to
 * HandleActivity, so this presenter works only when that activity is its view.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.handle;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.PatternStockBean;

import java.util.List;

public class HandlePresenter extends Presenter implements HandleContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final HandleContract.View view;

    public HandlePresenter(NetTaskRepository taskRepository, HandleContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void handleWeihuo(int id, List<DispatchColorInfoBean> list) {
        // CallBackProxy takes CustomBaseResult<PatternStockBean> as the reply type and passes the
        // PatternStockBean inside it to the NormalCallBack; the trailing empty braces make an
        // anonymous subclass of the proxy.
        taskRepository.handleWeihuo(id, list, new CallBackProxy<CustomBaseResult<PatternStockBean>, PatternStockBean>(new NormalCallBack<PatternStockBean>() {
            @Override
            public void onSuccess(PatternStockBean patternStockBean) {
                ((HandleActivity) view).finish();
                CustomToast.showTopSuccess("处理尾货成功");
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {
        });
    }
}
