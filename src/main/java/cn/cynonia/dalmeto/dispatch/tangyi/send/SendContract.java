package cn.cynonia.dalmeto.dispatch.tangyi.send;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

/**
 * Contract between the send screen and SendPresenter.
 */
public interface SendContract extends BaseContract {
	interface View extends BaseContract.View {
		void refreshUnit(List<ProcessUnitsBean.RowsBean> units);

		void refreshSendTangyi(DispatchPatternBean tangyiBean);

		void refreshPattern(TemplateBean.RowsBean rowsBean);
	}
	interface Presenter extends BaseContract.Presenter{
		void getUnit();

		/**
		 * sizeInfos is a raw List, forwarded unchanged to the repository.
		 */
		void sendTangyi(int fromTeamId,int templateId,String templateCode, List sizeInfos,String partId, String remark);

		/**
		 * Arguments pass by position. The implementation forwards the first one to the repository
		 * as teamId.
		 */
		void getPatternDetail(int id, int teamId);
	}
}
