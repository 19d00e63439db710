package cn.cynonia.dalmeto.dispatch.product.inlib.template;

import cc.dradebex.foundation.net.callback.CallBackProxy;
import cc.dradebex.foundation.net.callback.NormalCallBack;
import cc.dradebex.foundation.net.exception.ApiException;

import cn.cynonia.dalmeto.data.NetTaskRepository;
import cn.cynonia.dalmeto.data.bean.CustomBaseResult;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.global.Constants;

public class ChoiceTemplatePresenter implements ChoiceTemplateContract.Presenter {

	private final NetTaskRepository taskRepository;
	private final ChoiceTemplateContract.View view;

	public ChoiceTemplatePresenter(NetTaskRepository taskRepository,
								   ChoiceTemplateContract.View view) {
		this.taskRepository = taskRepository;
		this.view = view;
	}

	/**
	 * 获取列表
	 */
	@Override
	public void getTemplates(int page, int objectId, int objectType) {
		// The constants -1, 10 and -1 are passed through unchanged. Only the object id, object type
		// and page come from the caller. On success the whole TemplateBean goes to the view,
		// and any ApiException only disables refresh.
		taskRepository.queryPatterns(-1,objectId,objectType,Constants.FILTER_ORDER_IN_LIB,-1,page, new CallBackProxy<CustomBaseResult<TemplateBean>, TemplateBean>(
				new NormalCallBack<TemplateBean>() {
					@Override
					public void onSuccess(TemplateBean models) {
						view.updateUI(models);
					}

					@Override
					public void onError(ApiException exception) {
						view.disableRefresh();
					}
				}) {
		});
	}

}
