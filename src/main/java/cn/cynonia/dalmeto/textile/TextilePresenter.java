package cn.cynonia.dalmeto.textile;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TextileBean;

/**
 * Forwards pages of production styles to the view. An error only stops the refresh spinner.
 */
public class TextilePresenter implements TextileContract.Presenter {
    private final NetTaskRepository taskRepository;
    private final TextileContract.View view;

    public TextilePresenter(NetTaskRepository taskRepository, TextileContract.View view) {
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void dalmetoPatterns(int page) {
        taskRepository.dalmetoPatterns(page, new CallBackProxy<CustomBaseResult<TextileBean>, TextileBean>(new NormalCallBack<TextileBean>() {
            @Override
            public void onError(ApiException e) {
                view.disableRefresh();
            }

            @Override
            public void onSuccess(TextileBean bean) {
                view.updateUI(bean);
            }
        }){});
    }
}
