/*
 * Adapter for vlayout's DelegateAdapter that shows each size option as a row with its name and the
 * "码" suffix, and attaches a SizeItemClickListener to each row. The listener reads mItems,
 * mStyleno and parentView back from this adapter, so those fields are shared state, and parentView
 * is set only once onCreateViewHolder has run. The list passed to the constructor is kept by
 * reference, so the mutators below change the caller's list as well.
 */
package cn.cynonia.dalmeto.template.detail.size;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SizeDetailAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, which may be null.
     */
    List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private View mItemView;
    View parentView;
    String mStyleno;

    public SizeDetailAdapter(LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> items, String styleno) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mStyleno = styleno;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    @NonNull
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so click handlers can get a Context; each new holder overwrites it.
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_size_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TemplateSizeBean.SizeOptionsBean itemBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(itemBean);
        // The listener captures the position at bind time and looks the item up in mItems only
        // when the row is clicked.
        holder.itemView.setOnClickListener(new SizeItemClickListener(SizeDetailAdapter.this, position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the screen still works when no sizes were injected.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * mItems must be non-null and modifiable here; notifying only the removed slot lets the list
     * animate that one row.
     */
    public void removeAt(int pos) {
        mItems.remove(pos);
        notifyItemRemoved(pos);
    }

    public void addItem(int pos, TemplateSizeBean.SizeOptionsBean bean) {
        mItems.add(pos, bean);
        notifyItemInserted(pos);
    }

    /**
     * start is the old size, e.g. 3 existing items plus 2 new ones notifies an inserted range
     * starting at 3 with a count of 2.
     */
    public void addItems(List<TemplateSizeBean.SizeOptionsBean> list) {
        int start = mItems.size();
        mItems.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }


    /**
     * Swaps the list reference and redraws every row, unlike the per-item methods above.
     */
    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public List<TemplateSizeBean.SizeOptionsBean> getItems() {
        return mItems;
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSizeName;
        CheckBox cbSize;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Writes the adapter's shared mItemView, so it ends up pointing at the most recently
            // created row.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSizeName = mItemView.findViewById(R.id.tv_size_name);
            cbSize = mItemView.findViewById(R.id.cb_size);
        }

        /**
         * A name "M" is shown as "M码"; when size_name is empty the TextView is not touched and
         * keeps whatever text it held before.
         */
        public void refreshView(TemplateSizeBean.SizeOptionsBean bean) {
            if (StringUtil.isNotEmpty(bean.size_name)) {
                tvSizeName.setText(bean.size_name + "码");
            }

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }


}
