/*
 * Extends SwipeRecyclerView so that a caller-supplied empty view is shown in place of the list
 * whenever there is no adapter or the adapter has no items. setAdapter moves a single data
 * observer from the old adapter to the new one. That observer and setEmptyView both lead to
 * initEmptyView, which switches the two views' visibility.
 */
package cn.cynonia.dalmeto.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class EmptyRecyclerView extends SwipeRecyclerView {

    private static final int ANIM_TIME = 280;
    private static final float MOVE_FACTOR = 0.5f;
    private static final String TAG = "YshrinkScrollView ";
    private View contentView;
    private int downX;
    private int downY;
    private View mEmptyView;
    private GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;
    private float startY;
    private Rect originalRect = new Rect();
    private boolean canPullDown = false;
    private boolean canPullUp = false;
    private boolean isMoved = false;
    private int mTouchSlop = 0;

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * checkIfEmpty
     */
    private void initEmptyView() {
        // If no empty view has been set, nothing is switched, and the list keeps its own
        // visibility even with zero items.
        if (mEmptyView != null) {
            boolean emptyViewVisible = getAdapter() == null || getAdapter().getItemCount() == 0;
            mEmptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            // The list and the empty view are kept mutually exclusive. For example, 0 items gives
            // the empty view VISIBLE and the list GONE, while 3 items gives the reverse.
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    /**
     * Only change, insert and remove notifications trigger a recheck. Range-changed and moved
     * notifications leave the item count as it was.
     */
    final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            initEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            initEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            initEmptyView();
        }
    };

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter must be read before super.setAdapter replaces it. Otherwise the observer
        // could not be detached from it.
        RecyclerView.Adapter oldAdapter = getAdapter();
        super.setAdapter(adapter);

        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }

        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Runs after registration so the initial state matches the new adapter's count. A null
        // adapter counts as empty.
        initEmptyView();
    }


    //     开放出去一个方法让外面设置 setEmptyView 的方法
    public void setEmptyView(View emptyView) {
        // Can be called before or after setAdapter, because the check runs at once either way.
        mEmptyView = emptyView;
        initEmptyView();
    }
}
