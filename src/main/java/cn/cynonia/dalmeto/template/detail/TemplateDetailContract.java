/*
 * Contract for the template detail screen. The presenter fetches, deletes and copies a pattern by
 * id and downloads a file by URL. The view receives a fetched pattern through refreshPattern and
 * has a refreshCopyPattern callback.
 */
package cn.cynonia.dalmeto.template.detail;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateBean;

public interface TemplateDetailContract extends BaseContract {
    interface View extends BaseContract.View {
        void refreshPattern(TemplateBean.RowsBean rowsBean);

        void refreshCopyPattern();

    }

    interface Presenter extends BaseContract.Presenter {
        void getPatternDetail(int patternId);

        void deletePattern(int patternId);

        void copyPattern(int patternId, String styleno);

        void downloadFile(String url);
    }
}
