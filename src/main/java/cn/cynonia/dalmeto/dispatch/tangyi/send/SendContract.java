/*
 * Contract between a view and its presenter. The presenter loads working units, sends the
 * dispatch, and fetches one pattern's details. The view receives each result through its matching
 * refresh method.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.DispatchPatternBean;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {
	interface View extends BaseContract.View {
		void refreshUnit(List<ProcessUnitsBean.RowsBean> units);

		void refreshSendTangyi(DispatchPatternBean tangyiBean);

		void refreshPattern(TemplateBean.RowsBean rowsBean);
	}
	interface Presenter extends BaseContract.Presenter{
		void getUnit();

		/**
		 * patternInfos is a raw List, forwarded unchanged to the repository.
		 */
		void sendTangyi(int processUnitId,int fantang,String date, List patternInfos,String totalPrice, String note);

		/**
		 * The view gets the result through refreshPattern.
		 */
		void getPatternDetail(int patternId, int processUnitId);
	}
}
