// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener of PickerView, which no
// registry serves: told of the positions each time the wheel of an OptionsPickerView moves.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
