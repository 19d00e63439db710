/*
 * Makes a TextView scroll vertically inside a scrolling parent. While a finger is down or moving,
 * the parent is told not to intercept touches, so the text scrolls rather than the page, and on
 * release the parent gets them back.
 */
package cn.cynonia.dalmeto.util;

import android.annotation.SuppressLint;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 滚动
 */

public class TextScrollUtil {
    @SuppressLint("ClickableViewAccessibility")
    public static void setTextScroll(TextView contentTv){
        //设置支持竖直滑动
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        //根据触摸事件开、关闭父控件对事件的拦截
        contentTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the TextView itself, which the movement
                // method needs in order to scroll.
                return false;
            }
        });
    }
}
