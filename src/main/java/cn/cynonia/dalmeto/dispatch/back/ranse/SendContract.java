/*
 * Declares both sides of this screen's presenter contract. The presenter loads processing units,
 * sends backRanse with a unit id, a date, a list and a note, and fetches a pattern's detail for a
 * unit. The view receives each result through its refresh methods.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface SendContract extends BaseContract {
  interface View extends BaseContract.View {
    void refreshUnit(List<ProcessUnitsBean.RowsBean> data);

    void refreshBackRanse();

    void refreshPattern(TemplateBean.RowsBean rowsBean);
  }

  interface Presenter extends BaseContract.Presenter {
    void getUnit();

    void backRanse(int processUnitId, String date, List patternInfos, String note);

    void getPatternDetail(int patternId, int processUnitId);
  }
}
