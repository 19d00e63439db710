/*
 * Click handler for one shared-pattern row. It routes to the template detail screen through
 * ARouter and passes the row bean as the object named "bean".
 */
package cn.cynonia.dalmeto.template.shared;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.data.bean.PatternSharedBean;

import com.alibaba.android.arouter.launcher.ARouter;

class TemplateSharedAdapterItemClickListener implements View.OnClickListener {
    final TemplateSharedAdapter adapter;
    final PatternSharedBean.RowsBean itemBean;

    TemplateSharedAdapterItemClickListener(TemplateSharedAdapter adapter, PatternSharedBean.RowsBean itemBean) {
        this.adapter = adapter;
        this.itemBean = itemBean;

    }
    @SingleClick
    @Override
    public void onClick(View view) {
        // The path must match the @Route path declared by the detail screen, or navigation finds
        // no target.
        ARouter.getInstance().build("/shell/template-detail").withObject("bean", itemBean).navigation();

    }
}
