/*
 * RecyclerView adapter for a vlayout DelegateAdapter that shows history rows, with an optional
 * header slot and an optional footer slot. The header, when set, takes position 0 and the footer,
 * when set, takes the last position. getItemCount and getItemViewType work these positions out
 * from whether each view is non-null, and onBindViewHolder shifts by one to index the rows. The
 * row list is the caller's own instance, so the caller can change it and then notify. Tapping a
 * row opens the "/shell/ruku-settlement-number" route with that row's id.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.history;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.RukuHistoryBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 入库结算历史记录recycler adapter
 */
public class RukuHistoryAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to DelegateAdapter through onCreateLayoutHelper to lay out this section.
     */
    private LayoutHelper mLayoutHelper;
    //数据项
    private List<RukuHistoryBean.RowsBean> mItems = new ArrayList<>();
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    // 底部View
    private View footerView;
    // header
    private View headerView;
    /**
     * Overwritten by each SubViewHolder constructor, so it refers only to the most recently
     * created row view.
     */
    private View mItemView;
    private View parentView;

    public RukuHistoryAdapter(LayoutHelper layoutHelper, List<RukuHistoryBean.RowsBean> data) {
        this.mLayoutHelper = layoutHelper;
        // Stores the reference, not a copy, so changes the caller makes to the list show after a
        // notify.
        this.mItems = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the footer and header get their own holders; every other type inflates a row layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_client_settlement_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only normal rows are bound; the header and footer show their views as given.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            // Example: with a header, adapter position 3 maps to row index 2.
            final int index = headerView == null ? position : position - 1;
            final RukuHistoryBean.RowsBean itemBean = mItems.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.refreshView(index, itemBean);

            // Set again on every bind so a recycled holder opens the row it now shows.
            subViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/shell/ruku-settlement-number")
                            .withInt("id",itemBean.id)
                            .navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a header, a footer and 10 rows, the count is 12. Position 0 is the header,
        // position 11 is the footer and positions 1 to 10 are rows.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        } else if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Announces a new item at position 0, which shifts every row down by one.
        notifyItemInserted(0);
    }

    /**
     * Does nothing when there are no rows. It notifies removal of the last position and
     * clears footerView; the activity follows it with setFooterView.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0) return;
        if (footerView != null) {
            notifyItemRemoved(getItemCount() - 1);
            footerView = null;
        }
    }

    @Override
    public int getItemCount() {
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;//有FooterView
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1; //有HeaderView
        } else {
            return mItems.size() + 2; //即有FooterView又有HeaderView
        }
    }

    public void setFooterView(View footerView) {
        // Replacing an existing footer keeps the count the same, so only a first footer is
        // announced. Example: with 10 rows and no header, a new footer is inserted at position 10.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void addItem(int position, RukuHistoryBean.RowsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<RukuHistoryBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * 更新列表
     *
     * @param items
     */
    public void notifyDataSetChanged(List<RukuHistoryBean.RowsBean> items) {
        // After this, the adapter no longer shares the list it was constructed with.
        this.mItems = items;
        notifyDataSetChanged();
    }

    /**
     * 底部ViewHolder
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Points footerView at the view this holder wraps, the same view onCreateViewHolder
            // passed in.
            RukuHistoryAdapter.this.footerView = itemView;
        }

        public void refreshView() {

        }

    }

    /**
     * 子项ViewHolder
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvWageStyleno, tvWageDatet, tvWageUnitName, tvWageDateRange;
        private View divLine;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ++createdTimes;
            ++existing;
            // Looks up the row's views once per holder so binding does not search the layout
            // again.
            tvWageStyleno = (TextView) mItemView.findViewById(R.id.tv_client_styleno);
            tvWageDatet = (TextView) mItemView.findViewById(R.id.tv_client_datet);
            tvWageUnitName = (TextView) mItemView.findViewById(R.id.tv_client_unit_name);
            tvWageDateRange = (TextView) mItemView.findViewById(R.id.tv_client_date_range);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        public void refreshView(int position, final RukuHistoryBean.RowsBean rowsBean) {
            // Missing values are set to blank so a recycled holder does not keep the previous
            // row's text.
            if (StringUtil.isNotEmpty(rowsBean.number)) {
                tvWageStyleno.setText(rowsBean.number);
            } else {
                tvWageStyleno.setText("");
            }
            if (StringUtil.isNotEmpty(rowsBean.object_name)) {
                tvWageUnitName.setText(rowsBean.object_name);
            } else {
                tvWageUnitName.setText("");
            }
            if (StringUtil.isNotEmpty(rowsBean.start_date) && StringUtil.isNotEmpty(rowsBean.end_date)) {
                // Example: start X and end Y show as "X-Y". If either is missing, the range is
                // left blank.
                tvWageDateRange.setText(rowsBean.start_date + "-" + rowsBean.end_date);
            } else {
                tvWageDateRange.setText("");
            }
            if (StringUtil.isNotEmpty(rowsBean.updated_at)) {
                // Shows only the text before the first space. For example, "A B" shows as "A".
                String[] dateStr = rowsBean.updated_at.split(" ");
                if (dateStr != null && dateStr[0] != null) {
                    tvWageDatet.setText(dateStr[0]);
                }
            } else {
                tvWageDatet.setText("");
            }
            // Hides the divider under the last row of the list.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

}
