/*
 * RecyclerView adapter for vlayout's DelegateAdapter that shows picture URLs, one rounded image
 * per item, laid out by the LayoutHelper it was given. onCreateViewHolder records the parent view,
 * whose context later feeds Glide, and inflates each item. onBindViewHolder loads the item's URL
 * and attaches a listener that opens the process-sheet screen with the full list.
 * notifyDataSetChanged(List) swaps in a new list and redraws every item.
 */
package cn.cynonia.dalmeto.template.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.RoundedImageView;

import cn.cynonia.dalmeto.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private View parentView;
    private View mItemView;

    /**
     * Package-visible so that PicAdapter$1 can read it. The constructor replaces the initial empty
     * list, and a null list yields zero items.
     */
    List<String> mItems = new ArrayList<>();

    public PicAdapter(LayoutHelper layoutHelper, List<String> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before each holder is built, so refreshView always has a context for Glide.
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_horizontal_recyclerview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = mItems.get(position);

        SubViewHolder subViewHolder = (SubViewHolder) holder;

        subViewHolder.refreshView(item);
        // A new listener is attached on each bind. It carries no position, so every item opens the
        // same full list.
        holder.itemView.setOnClickListener(new PicAdapter$1(this));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so RecyclerView shows nothing instead of failing.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged(List<String> items) {
        // Only the reference is stored, so later changes to the passed list also show up here.
        this.mItems = items;
        notifyDataSetChanged();
    }

    /**
     * 图片条目的 ViewHolder
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both counters are per holder: they start at 0 and the constructor raises each to 1, and
         * existing drops back when the holder is finalized.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        private RoundedImageView rimgTemplatePic;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView is an adapter field, so it holds the view of the most recently created
            // holder.
            mItemView = itemView;
            createdTimes++;
            existing++;
            rimgTemplatePic = mItemView.findViewById(R.id.rimg_template_pic);
        }

        public void refreshView(String resPicUrl) {
            // Null or empty URLs load nothing, and the view is cleared.
            if (StringUtil.isNotEmpty(resPicUrl)) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext()).load(resPicUrl).apply(options).into(rimgTemplatePic);
            } else {
                // Clearing cancels any pending load on a recycled view, so an older image cannot
                // arrive later over the empty one.
                Glide.with(parentView.getContext()).clear(rimgTemplatePic);
                rimgTemplatePic.setImageDrawable(null);
            }

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

}
