/*
 * A ViewPager subclass that adds only its two constructors and a few touch-tracking fields. It
 * overrides no methods, so it pages exactly as ViewPager does.
 */
package cn.cynonia.dalmeto.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CustomViewPager extends ViewPager {
    private static String TAG = "CustomViewPager";

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int downRawX;
    private int downRawY;

    private int mLastX;
    private int mLastY;

    private int mTouchSlop = 10;
}
