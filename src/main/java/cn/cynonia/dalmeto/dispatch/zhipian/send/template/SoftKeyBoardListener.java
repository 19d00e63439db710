package cn.cynonia.dalmeto.dispatch.zhipian.send.template;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the visible height of the window's decor
 * view: a shrink of more than a fifth of the view is taken as the keyboard.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private int visibleHeight;

    private SoftKeyBoardListener(final View decorView, final OnSoftKeyBoardChangeListener listener) {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                if (visibleHeight == 0) {
                    visibleHeight = height;
                } else if (visibleHeight - height > decorView.getHeight() / 5) {
                    listener.keyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (height - visibleHeight > decorView.getHeight() / 5) {
                    listener.keyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        });
    }

    public static void setListener(View decorView, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(decorView, listener);
    }
}
