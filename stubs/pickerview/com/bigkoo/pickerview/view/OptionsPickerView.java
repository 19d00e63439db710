// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView of PickerView, which no registry
// serves: a picker with one wheel over a list of items.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each item of the list set by setPicker by its toString(). The wheel starts at the builder's
 * first select option and keeps the last position between shows.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = newWheel();
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (OptionsPickerView.this.options.optionsSelectChangeListener != null) {
                    OptionsPickerView.this.options.optionsSelectChangeListener
                            .onOptionsSelectChanged(newVal, 0, 0);
                }
            }
        });
        setWheelItems(new String[0]);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Sets the items of the wheel and moves it to the builder's first select option. */
    public void setPicker(List<T> optionsItems) {
        items = optionsItems;
        String[] texts = new String[optionsItems.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(optionsItems.get(i));
        }
        setWheelItems(texts);
        wheel.setValue(Math.max(0, Math.min(options.option1, texts.length - 1)));
    }

    @Override
    protected void onSubmit(View submitButton) {
        // With an empty list there is nothing to choose, so the listener is not told.
        if (options.optionsSelectListener != null && !items.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submitButton);
        }
    }

    private void setWheelItems(String[] texts) {
        // The old texts go first, so that they never cover fewer values than the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length > 0 ? texts : new String[]{""});
        wheel.setWrapSelectorWheel(false);
    }
}
