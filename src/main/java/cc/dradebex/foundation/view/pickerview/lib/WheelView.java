package cc.dradebex.foundation.view.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel that OnWheelChangedListener and OnWheelScrollListener report on. Nothing in the app
 * draws one (its pickers come from com.bigkoo.pickerview), so it is only the view type those
 * listeners name.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
