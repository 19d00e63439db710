package cc.dradebex.foundation.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose weight is chosen by a font type number.
 */
public class SLTextView extends TextView {

    /**
     * The bold type; any other number gives the normal weight.
     */
    public static final int FONT_TYPE_BOLD = 5;

    public SLTextView(Context context) {
        super(context);
    }

    public SLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFontType(int type) {
        setTypeface(Typeface.DEFAULT, type == FONT_TYPE_BOLD ? Typeface.BOLD : Typeface.NORMAL);
    }
}
