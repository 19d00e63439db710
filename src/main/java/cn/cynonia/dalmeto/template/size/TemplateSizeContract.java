/*
 * Pairs the size screen with its presenter: the presenter's getSysSizeOptions loads system sizes
 * and hands the rows back through the view's refreshSysSizeOptions.
 */
package cn.cynonia.dalmeto.template.size;

import cc.dradebex.foundation.architecture.BaseContract;

import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import java.util.List;

public interface TemplateSizeContract extends BaseContract {



    interface View extends BaseContract.View{
        void refreshSysSizeOptions(List<TemplateSizeBean.SizeOptionsBean> rows);
    }

    interface Presenter extends BaseContract.Presenter{

        void getSysSizeOptions();
    }
}
