/*
 * Sends size-change and pattern-detail requests through NetTaskRepository and passes the results
 * to the view. Each request wraps a NormalCallBack in a CallBackProxy. On error the view only
 * hides its loading state; on success it hides that state and receives the result.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

public class ModifySizePresenter extends Presenter implements ModifySizeContract.Presenter {
    private final ModifySizeContract.View view;
    private final NetTaskRepository taskRepository;

    public ModifySizePresenter(NetTaskRepository taskRepository, ModifySizeContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void modifyOutgoing(String date, String note, int patternId, String patternDesc, String patternStyleno, String patternPic, int totalAmount, int colorId, String colorName, int srcSizeId, String srcSizeName, int destSizeId, String destSizeName) {
        // Loading is shown before the request, and both callbacks hide it.
        view.showLoading("");
        taskRepository.modifyOutgoing(date, note, patternId, patternDesc, patternStyleno, patternPic, totalAmount, colorId, colorName, srcSizeId, srcSizeName, destSizeId, destSizeName, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onError(ApiException e) {
                // The ApiException is not passed on; the view only leaves its loading state.
                view.dismissLoading();
            }

            @Override
            public void onSuccess(DispatchPatternBean dispatchPatternBean) {
                view.dismissLoading();
                view.refreshSendOutgoing(dispatchPatternBean);
            }
        }) {
        });
    }

    @Override
    public void getPatternDetail(int pattern_id) {
        // Unlike modifyOutgoing, no loading is shown before this request, but both callbacks still
        // call dismissLoading; the second argument is passed as -1.
        taskRepository.getPatternDetail(pattern_id, -1, new CallBackProxy<CustomBaseResult<TemplateBean.RowsBean>, TemplateBean.RowsBean>(new NormalCallBack<TemplateBean.RowsBean>() {
            @Override
            public void onError(ApiException e) {
                view.dismissLoading();
            }

            @Override
            public void onSuccess(TemplateBean.RowsBean rowsBean) {
                view.dismissLoading();
                view.refreshPattern(rowsBean);
            }
        }) {
        });
    }
}
