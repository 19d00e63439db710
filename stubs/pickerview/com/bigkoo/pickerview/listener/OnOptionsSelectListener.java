// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener of PickerView, which no
// registry serves: receives the positions confirmed in an OptionsPickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /**
     * @param options1 position in the first (only) list
     * @param options2 position in a second level; always 0, as there is one level
     * @param options3 position in a third level; always 0, as there is one level
     * @param v        the submit button
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
