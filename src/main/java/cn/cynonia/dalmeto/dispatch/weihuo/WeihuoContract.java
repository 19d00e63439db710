/*
 * The weihuo presenter loads rows by page and status, and the view receives the rows of each
 * loaded page.
 */
package cn.cynonia.dalmeto.dispatch.weihuo;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

import java.util.List;

public interface WeihuoContract extends BaseContract {

    interface View extends BaseContract.View {
        void refreshData(List<TemplateBean.RowsBean> rows);
    }

    interface Presenter extends BaseContract.Presenter {
        void getWeihuo(int page, int status);
    }

}
