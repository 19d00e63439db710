// Stand-in for com.bigkoo.pickerview.view.TimePickerView of PickerView, which no registry serves:
// a date/time picker with one wheel for each field the builder's type turns on.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Starts at the current date and time. The wheels run over the years of the options, months 1 to
 * 12, the days of the chosen month, hours 0 to 23, minutes and seconds 0 to 59. Fields without a
 * wheel keep the value they had when the picker was built.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar calendar = Calendar.getInstance();
    /** One wheel per field of FIELDS; null where the type leaves the field out. */
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        };
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
                if (TimePickerView.this.options.timeSelectChangeListener != null) {
                    TimePickerView.this.options.timeSelectChangeListener
                            .onTimeSelectChanged(getSelectedDate());
                }
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker wheel = newWheel();
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    wheel.setMinValue(options.startYear);
                    wheel.setMaxValue(options.endYear);
                    break;
                case Calendar.MONTH:
                    wheel.setMinValue(1);
                    wheel.setMaxValue(12);
                    break;
                case Calendar.DAY_OF_MONTH:
                    wheel.setMinValue(1);
                    wheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case Calendar.HOUR_OF_DAY:
                    wheel.setMinValue(0);
                    wheel.setMaxValue(23);
                    wheel.setFormatter(twoDigits);
                    break;
                default:
                    wheel.setMinValue(0);
                    wheel.setMaxValue(59);
                    wheel.setFormatter(twoDigits);
                    break;
            }
            wheel.setWrapSelectorWheel(false);
            wheel.setValue(valueOf(FIELDS[i]));
            wheel.setOnValueChangedListener(onChange);
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheelsLayout.addView(newLabel(LABELS[i]));
        }
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getSelectedDate(), submitButton);
        }
    }

    /** The date the wheels show now. */
    private Date getSelectedDate() {
        Calendar selected = (Calendar) calendar.clone();
        // The day is set last, after year and month have fixed how many days there are.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                int value = wheels[i].getValue();
                selected.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH,
                Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return selected.getTime();
    }

    /** Keeps the day wheel within the days of the chosen year and month. */
    private void updateDayRange() {
        if (wheels[2] == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(Calendar.YEAR, wheels[0] != null ? wheels[0].getValue()
                : calendar.get(Calendar.YEAR));
        month.set(Calendar.MONTH, wheels[1] != null ? wheels[1].getValue() - 1
                : calendar.get(Calendar.MONTH));
        // setMaxValue brings the value down when it lies above the new maximum.
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[2].setWrapSelectorWheel(false);
    }

    private int valueOf(int field) {
        int value = calendar.get(field);
        return field == Calendar.MONTH ? value + 1 : value;
    }
}
