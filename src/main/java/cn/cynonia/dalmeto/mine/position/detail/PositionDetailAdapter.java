/*
 * Adapter for vlayout's DelegateAdapter that shows position rows, each inflated from item_position
 * and showing the row's name. It keeps the caller's list by reference instead of copying it, so
 * the caller and this adapter see the same list. The mutation helpers change that list and send
 * the matching fine-grained notifications. Layout comes from the LayoutHelper passed to the
 * constructor.
 */
package cn.cynonia.dalmeto.mine.position.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PositionBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PositionDetailAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private View parentView;
    private List<PositionBean.RowsBean> mItems = new ArrayList<>();
    private View mItemView;
    private LayoutHelper mLayoutHelper;

    public PositionDetailAdapter(final LayoutHelper layoutHelper, List<PositionBean.RowsBean> data) {
        mLayoutHelper = layoutHelper;
        // Replaces the list from the field initializer with the caller's own list, without copying
        // it.
        this.mItems = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the same helper on every call.
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        parentView.getContext();
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_position, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PositionBean.RowsBean bean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, possible after notifyDataSetChanged(null), counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }


    /**
     * position must be within the list, or remove throws IndexOutOfBoundsException.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, PositionBean.RowsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<PositionBean.RowsBean> items) {
        // The start index is read before addAll. With 3 rows and 2 new ones, the insert is
        // reported at index 3 with count 2.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Swaps in a new list reference and redraws every row.
     */
    public void notifyDataSetChanged(List<PositionBean.RowsBean> data) {
        this.mItems = data;
        this.notifyDataSetChanged();
    }

    public List<PositionBean.RowsBean> getItems() {
        return mItems;
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvPositionName;

        /**
         * Both counters are per-holder instance fields, so each holder's values start at 0 and
         * reach 1 in the constructor.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Writes the adapter-wide mItemView field, which ends up holding the view of the most
            // recently created holder.
            mItemView = itemView;

            ++createdTimes;
            ++existing;

            tvPositionName = (TextView) mItemView.findViewById(R.id.tv_position_name);
        }

        public void refreshView(PositionBean.RowsBean data) {
            // An empty name leaves the TextView unchanged, so a recycled holder keeps its previous
            // row's text.
            if (StringUtil.isNotEmpty(data.name)) {
                tvPositionName.setText(data.name);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs at garbage-collection time, not when the row leaves the screen.
            --existing;
            super.finalize();
        }

    }
}
