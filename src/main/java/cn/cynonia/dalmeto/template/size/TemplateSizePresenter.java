/*
 * Loads system size options through NetTaskRepository for the size screen and passes non-empty
 * results to refreshSysSizeOptions on the view given at construction.
 */
package cn.cynonia.dalmeto.template.size;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

public class TemplateSizePresenter extends Presenter implements TemplateSizeContract.Presenter {

    private final NetTaskRepository taskRepository;
    private final TemplateSizeContract.View view;

    public TemplateSizePresenter(NetTaskRepository taskRepository, TemplateSizeContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }


    @Override
    public void getSysSizeOptions() {
        taskRepository.getSystemSizeOptions(new CallBackProxy<CustomBaseResult<TemplateSizeBean>, TemplateSizeBean>(new NormalCallBack<TemplateSizeBean>() {
            @Override
            public void onSuccess(TemplateSizeBean data) {
                // Null data or an empty row list leaves the screen as it is. When data is present,
                // data.rows must be non-null.
                if(data!=null &&data.rows.size()>0){
                    view.refreshSysSizeOptions(data.rows);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        }){});
    }
}
