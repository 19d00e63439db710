/*
 * Opens the template detail screen for a tapped supply message row; the adapter creates one
 * listener per bind, holding that row's item.
 */
package cn.cynonia.dalmeto.message.supply;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.data.bean.SupplyMessageBean.SupplyMessageContent;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 描述：列表视图Item点击事件监听器
 */

class SupplyMessageItemClickListener implements View.OnClickListener {
    final SupplyMessageAdapter adapter;
    final SupplyMessageContent itemBean;

    SupplyMessageItemClickListener(SupplyMessageAdapter adapter, SupplyMessageContent item) {
        this.adapter = adapter;
        itemBean = item;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Navigation passes the item's pattern_id, not the message id, under the key "id".
        ARouter.getInstance().
                build("/shell/template-detail").
                withInt("id", itemBean.pattern_id).
                navigation();
    }
}
