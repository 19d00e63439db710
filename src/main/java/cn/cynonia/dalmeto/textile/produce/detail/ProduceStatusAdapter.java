/*
 * Feeds the per-colour production list to a vlayout DelegateAdapter, with an optional header at
 * position 0 and an optional footer at the last position. getItemCount, getItemViewType and
 * onBindViewHolder share one position scheme: a header shifts every data row down by one. Data
 * rows inflate item_produce_status and show colour, producing count, stock count and their sum.
 * Header and footer rows reuse the views passed to their setters.
 */
package cn.cynonia.dalmeto.textile.produce.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ProduceStatsBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class ProduceStatusAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private View footerView, headerView, parentView, mItemView;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * The constructor replaces this with the caller's list, so the adapter reads and changes that
     * same list object.
     */
    private List<ProduceStatsBean.PatternProduceInfoBean> mItems = new ArrayList<>();

    public ProduceStatusAdapter(LayoutHelper layoutHelper, List<ProduceStatsBean.PatternProduceInfoBean> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header becomes position 0, which pushes every data row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * 设置页脚
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already includes the new footer, so this announces the last position; for
        // example, 3 items with no header give position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A header or footer type is honoured only while its view is set; in every other case a
        // normal item row is inflated.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(inflater.inflate(R.layout.item_produce_status, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // For example, with a header set, position 1 binds mItems[0].
            final int index = headerView == null ? position : position - 1;
            ProduceStatsBean.PatternProduceInfoBean item = mItems.get(index);
            ((SubViewHolder) viewHolder).refreshView(index, item);
            // A new listener object is attached each time a row is bound.
            viewHolder.itemView.setOnClickListener(new ProduceStatusItemClickListener(this));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither header nor footer, every position is a data row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // For example, with a header, a footer and 3 items: position 0 is the header, positions 1
        // to 3 are items and position 4 is the footer.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        // 可以自己扩展
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The count is the item count plus one for each extra view set, so 3 items give 3, 4 or 5.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        } else {
            return mItems.size() + 2;
        }
    }

    public void removeFooter() {
        // Returns early when the list is null or empty or no footer is set; otherwise it only
        // notifies removal of the last position.
        if (mItems == null || mItems.size() == 0 || footerView == null) return;
        notifyItemRemoved(getItemCount() - 1);
    }

    /**
     * 添加单条数据
     */
    public void addItem(int position, ProduceStatsBean.PatternProduceInfoBean item) {
        // position is the list index and is passed unchanged to notifyItemInserted.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * 添加一组数据
     */
    public void addItems(List<ProduceStatsBean.PatternProduceInfoBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // For example, with a header and 3 items, adding 2 items announces positions 4 and 5.
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * 刷新某组数据集
     */
    public void notifyDataSetChanged(List<ProduceStatsBean.PatternProduceInfoBean> items) {
        // Switches to the given list object and redraws every row, header and footer included.
        this.mItems = items;
        this.notifyDataSetChanged();
    }

    /**
     * Item ViewHolder
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvColor, tvInProduction, tvFinishedProduct, tvTotal;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes += 1;
            existing += 1;
            // The four views are looked up once per holder and then reused by every refreshView
            // call.
            tvColor = mItemView.findViewById(R.id.tv_color);
            tvInProduction = mItemView.findViewById(R.id.tv_in_production);
            tvFinishedProduct = mItemView.findViewById(R.id.tv_finished_product);
            tvTotal = mItemView.findViewById(R.id.tv_total);
        }

        public void refreshView(int position, ProduceStatsBean.PatternProduceInfoBean item) {
            tvColor.setText(item.color_name);
            tvInProduction.setText(item.producing_count + "");
            tvFinishedProduct.setText(item.stock_count + "");
            // The two counts are summed as ints before being turned into text.
            tvTotal.setText(item.producing_count + item.stock_count + "");
        }

        @Override
        protected void finalize() throws Throwable {
            existing -= 1;
            super.finalize();
        }
    }

    /**
     * 尾部ViewHolder
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }

        public void refreshView() {
        }
    }


}
