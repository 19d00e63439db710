/*
 * Fetches one page of pattern templates through the repository and forwards the outcome to the
 * view. A successful model goes to updateUI and an API error goes to disableRefresh. The class
 * keeps no state beyond the repository and view passed to its constructor.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter
{
    private final NetTaskRepository taskRepository;

    private final ChoiceTemplateContract.View view;

    public ChoiceTemplatePresenter(NetTaskRepository taskRepository, ChoiceTemplateContract.View view)
    {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void getTemplates(int page)
    {
        // Only the page changes between calls; the other filter arguments are fixed at -1 and the
        // outgoing-modify filter constant. The trailing empty braces make an anonymous subclass of
        // CallBackProxy that wraps the NormalCallBack.
        taskRepository.queryPatterns( -1, -1, -1, Constants.FILTER_ORDER_OUTGOING_MODIFY, -1, page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(new NormalCallBack<TemplateBean>() {
            @Override
            public void onError(ApiException e)
            {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(TemplateBean model)
            {
                view.updateUI(model);
            }
        })
        {
        });
    }
}
