/*
 * Click listener that SwitchAccountAdapter attaches to each normal account row while binding,
 * holding a reference to that adapter.
 */
package cn.dalmeto.account.switchaccount;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;

class ItemClickListener implements View.OnClickListener {

    final SwitchAccountAdapter adapter;


    ItemClickListener(SwitchAccountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SingleClick
    public void onClick(View view) {

    }
}
