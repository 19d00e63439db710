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
    public void modifyOutgoing(String dispatch_no, String is_option, int calc_style, String price_calc_style, String pattern_name, String pattern_type, int calc_value, int is_send_all, String barcode_array, int unique_id, String req_info, int send_type, String style_array) {
        // Loading is shown before the request, and both callbacks dismiss it.
        view.showLoading("");
        taskRepository.modifyOutgoing(dispatch_no, is_option, calc_style, price_calc_style, pattern_name, pattern_type, calc_value, is_send_all, barcode_array, unique_id, req_info, send_type, style_array, new CallBackProxy<CustomBaseResult<DispatchPatternBean>, DispatchPatternBean>(new NormalCallBack<DispatchPatternBean>() {
            @Override
            public void onError(ApiException e) {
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
