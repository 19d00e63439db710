/*
 * Click handler that switches one template row's colors list between shown and gone. The row's
 * holder attaches a new instance to its count text on every bind.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.modify.detail;

import android.view.View;

import cc.dradebex.foundation.clickevent.SingleClick;

/**
 * Shows or hides the colors list of a template item.
 */
class ColorToggleClickListener implements View.OnClickListener {

    final SendDetailTemplateAdapter.SubViewHolder subViewHolder;

    ColorToggleClickListener(SendDetailTemplateAdapter.SubViewHolder subViewHolder) {
        this.subViewHolder = subViewHolder;
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        toggleColorsVisibility(view);
    }

    private void toggleColorsVisibility(View view) {
        // isShown() also needs every ancestor to be visible, so a list hidden only through a
        // parent counts as hidden and is set to VISIBLE.
        if (subViewHolder.rcvZhipianTemplateColor.isShown()) {
            subViewHolder.rcvZhipianTemplateColor.setVisibility(View.GONE);

        } else {
            subViewHolder.rcvZhipianTemplateColor.setVisibility(View.VISIBLE);


        }
    }
}
