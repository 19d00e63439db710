package cn.cynonia.dalmeto.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list that does not scroll by itself, so a list nested in a row of an outer list
 * shows all its rows and the outer list does the scrolling.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
