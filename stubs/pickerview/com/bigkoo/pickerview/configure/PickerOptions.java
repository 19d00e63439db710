// Stand-in for the option holder of PickerView (com.bigkoo.pickerview), which no registry serves:
// what the builders collect and the picker views read when they are built.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Settings of one picker. The fields keep the defaults below unless a builder call sets them.
 */
public class PickerOptions {
    public final Context context;

    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    /** Which time wheels show: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** Earliest and latest year the time wheels offer. */
    public int startYear = 1900;
    public int endYear = 2100;

    /** Shown in a Dialog of its own; otherwise laid over the activity's content. */
    public boolean isDialog;

    /** Positions the option wheels start at. */
    public int option1;
    public int option2;
    /**
     * Kept as set. They concern lower levels and labels of the option wheels, and the option
     * picker here has one level and no labels.
     */
    public boolean restoreItem;
    public boolean centerLabel = true;

    public String textTitle = "";
    public String textCancel = "取消";
    public String textSubmit = "确定";

    /** Wheel text size in sp. */
    public int contentTextSize = 18;
    public int dividerColor = 0xFFD5D5D5;
    public int textColorCenter = 0xFF2A2A2A;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textColorTitle = Color.BLACK;
    public int textColorCancel = 0xFF057DFF;
    public int textColorSubmit = 0xFF057DFF;
    /** Colour around the picker when it lies over the activity's content. */
    public int outSideColor = 0x60000000;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
