/*
 * Opens the sub-account detail screen for one list row. The adapter makes one listener per bound
 * row, and a click routes to "/shell/sub-account-detail" with that row's bean attached under the
 * key "bean".
 */
package cn.cynonia.dalmeto.mine.subaccounts.subaccount;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.data.bean.SubAccountBean;

import com.alibaba.android.arouter.launcher.ARouter;

class ItemClickListener implements View.OnClickListener {
    final SubAccountAdapter adapter;
    final SubAccountBean.RowsBean itemBean;

    ItemClickListener(SubAccountAdapter adapter, SubAccountBean.RowsBean itemBean) {
        this.adapter = adapter;
        this.itemBean = itemBean;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        ARouter.getInstance()
                .build("/shell/sub-account-detail")
                .withObject("bean", itemBean)
                .navigation();
    }

}
