package cn.cynonia.dalmeto.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that lays out all its children at their full height and does not scroll by itself, so
 * a picture grid placed in a ScrollView shows every row and the ScrollView does the scrolling.
 * The RecyclerView's auto-measure (on for GridLayoutManager) measures every child when the
 * ScrollView gives it an unbounded height.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
