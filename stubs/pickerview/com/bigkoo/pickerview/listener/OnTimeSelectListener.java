// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener of PickerView, which no registry
// serves: receives the date confirmed in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * @param date the date on the wheels when the submit button was pressed
     * @param v    the submit button
     */
    void onTimeSelect(Date date, View v);
}
