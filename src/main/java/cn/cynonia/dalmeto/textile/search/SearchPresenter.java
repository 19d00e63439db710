/*
 * Presenter that asks the repository for textiles matching a style number and hands a successful
 * result to the view. The NormalCallBack is wrapped in an anonymous CallBackProxy typed from
 * CustomBaseResult<TextileBean> to TextileBean, which is how the repository gets the callback.
 */
package cn.cynonia.dalmeto.textile.search;

import cc.dradebex.foundation.architecture.Presenter;
import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TextileBean;

public class SearchPresenter extends Presenter implements SearchContract.Presenter {

    private final SearchContract.View view;
    private final NetTaskRepository taskRepository;

    public SearchPresenter(NetTaskRepository taskRepository, SearchContract.View view) {
        super(view);
        this.taskRepository = taskRepository;
        this.view = view;
    }

    @Override
    public void searchTextile(String styleNo) {
        // Nothing here cancels an earlier request, so during fast typing each response calls
        // updateUI as it arrives.
        taskRepository.searchTextile(styleNo, new CallBackProxy<CustomBaseResult<TextileBean>, TextileBean>
                (new NormalCallBack<TextileBean>() {
            @Override
            public void onSuccess(TextileBean textileBean) {
                // Hands the unwrapped bean to the view; SearchActivity.updateUI then refills and
                // redraws its list.
                view.updateUI(textileBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        }) {

        });
    }
}
