// Stand-in for cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout of BGAPhotoPicker,
// which no registry serves: a grid of photo thumbnails with an add cell. Taps and drags are handed
// to the Delegate; the layout itself only appends (addMoreData) and reorders.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

/**
 * Three photos a row, then an add cell while fewer than nine photos are shown. Each photo has a
 * delete badge in its corner; a long press drags a photo to another place.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {
    private static final int SPAN_COUNT = 3;
    private static final int MAX_COUNT = 9;
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    /**
     * Told of taps on a photo, its delete badge or the add cell, and of a photo dragged to another
     * place. models is the layout's own list of paths.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private final ArrayList<String> mData = new ArrayList<>();
    private final PhotoAdapter mAdapter = new PhotoAdapter();
    private Delegate mDelegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // The grid shows all its cells inside the screen's own scroll view.
        setNestedScrollingEnabled(false);
        setAdapter(mAdapter);
        new ItemTouchHelper(new DragCallback()).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Appends the photos at these paths after those already shown.
     */
    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            mData.addAll(photos);
            mAdapter.notifyDataSetChanged();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * A cell as tall as it is wide.
     */
    private static class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class PhotoHolder extends ViewHolder {
        final ImageView photo;
        final TextView delete;

        PhotoHolder(View itemView, ImageView photo, TextView delete) {
            super(itemView);
            this.photo = photo;
            this.delete = delete;
        }
    }

    private static class AddHolder extends ViewHolder {
        AddHolder(View itemView) {
            super(itemView);
        }
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return mData.size() < MAX_COUNT ? mData.size() + 1 : mData.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position < mData.size() ? TYPE_PHOTO : TYPE_ADD;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            SquareFrameLayout cell = new SquareFrameLayout(context);
            cell.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            cell.setPadding(dp(4), dp(4), dp(4), dp(4));
            if (viewType == TYPE_ADD) {
                TextView add = new TextView(context);
                add.setText("+");
                add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                add.setTextColor(Color.GRAY);
                add.setGravity(Gravity.CENTER);
                add.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
                cell.addView(add, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return new AddHolder(cell);
            }
            ImageView photo = new ImageView(context);
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photo.setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
            cell.addView(photo, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            TextView delete = new TextView(context);
            delete.setText("\u00D7");
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            delete.setTextColor(Color.WHITE);
            delete.setGravity(Gravity.CENTER);
            delete.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
            cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
            return new PhotoHolder(cell, photo, delete);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            if (holder instanceof AddHolder) {
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mDelegate != null) {
                            mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v,
                                    holder.getAdapterPosition(), mData);
                        }
                    }
                });
                return;
            }
            PhotoHolder photoHolder = (PhotoHolder) holder;
            int size = getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
            BGAImage.display(photoHolder.photo, mData.get(position), size, size);
            photoHolder.photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int at = holder.getAdapterPosition();
                    if (mDelegate != null && at != NO_POSITION) {
                        mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, at, mData.get(at), mData);
                    }
                }
            });
            photoHolder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int at = holder.getAdapterPosition();
                    if (mDelegate != null && at != NO_POSITION) {
                        mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, at, mData.get(at), mData);
                    }
                }
            });
        }
    }

    /**
     * Long-press dragging among the photos; the add cell neither moves nor takes a photo's place.
     */
    private class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
            if (viewHolder instanceof AddHolder) {
                return 0;
            }
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder source, @NonNull ViewHolder target) {
            if (target instanceof AddHolder) {
                return false;
            }
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (from == NO_POSITION || to == NO_POSITION) {
                return false;
            }
            mData.add(to, mData.remove(from));
            mAdapter.notifyItemMoved(from, to);
            if (mDelegate != null) {
                mDelegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, from, to, mData);
            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
        }
    }
}
