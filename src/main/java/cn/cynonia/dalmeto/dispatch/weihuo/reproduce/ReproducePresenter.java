/*
 * Sends a reproduce request for one record together with its color and size entries through the
 * repository, and reacts to the reply. On success the screen is closed and a top success toast is
 * shown.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.reproduce;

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

public class ReproducePresenter extends Presenter implements ReproduceContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final ReproduceContract.View view;



    /**
     * The view is handed to the base Presenter and also kept here, because the success callback
     * needs it to finish the activity.
     */
    public ReproducePresenter(NetTaskRepository taskRepository, ReproduceContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void reproduceWeihuo(int id, List<DispatchColorInfoBean> colorInfoBeans) {
        // The id and colorInfoBeans go to the repository as given. The CallBackProxy type
        // parameters pair the CustomBaseResult reply with its PatternStockBean payload, which is
        // what NormalCallBack receives.
        taskRepository.reproduceWeihuo(id, colorInfoBeans, new CallBackProxy<CustomBaseResult<PatternStockBean>, PatternStockBean>(new NormalCallBack<PatternStockBean>() {

            // This requires the view to be a ReproduceActivity, since it is cast in order to call
            // finish(). The activity is finished before the toast is shown.
            @Override
            public void onSuccess(PatternStockBean originBean) {
                ((ReproduceActivity)view).finish();
                CustomToast.showTopSuccess("重新生产尾货成功");
            }

            @Override
            public void onError(ApiException ex) {

            }
        }){});

    }
}
