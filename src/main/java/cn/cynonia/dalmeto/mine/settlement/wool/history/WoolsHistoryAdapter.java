/*
 * Renders settlement history rows as one vlayout DelegateAdapter section, with an optional header
 * view and footer view around them. Positions run header first if set, then the rows, then the
 * footer last if set. getItemCount, getItemViewType and onBindViewHolder all follow that layout,
 * so a row's index in mItems is its position minus one when there is a header. The list given to
 * the constructor is kept as is, so its owner can change it and then call notifyDataSetChanged.
 * Tapping a row opens the detail route with that row's id.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.history;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.WoolsSettlementHistoryBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class WoolsHistoryAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed to DelegateAdapter through onCreateLayoutHelper to lay out this section.
     */
    private LayoutHelper mLayoutHelper;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View mItemView;
    private View headerView;
    private View footerView;
    private View parentView;

    public WoolsHistoryAdapter(LayoutHelper layoutHelper,
                            List<WoolsSettlementHistoryBean.RowsBean> items) {
        this.mLayoutHelper = layoutHelper;
        mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Field initializers run before the constructor body, so the constructor's assignment replaces
     * this empty list with the caller's list.
     */
    private List<WoolsSettlementHistoryBean.RowsBean> mItems = new ArrayList<>();

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder is built only when its view is set. Every other type gets a
        // row layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_wools_settlement_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Only data rows are bound. The footer keeps its inflated content. The index into mItems
        // skips the header.
        if (itemViewType == TYPE_NORMAL) {
            // For example, with a header set, position 3 binds mItems.get(2).
            final int index = headerView == null ? position : position - 1;
            final WoolsSettlementHistoryBean.RowsBean itemBean = mItems.get(index);
            ((SubViewHolder)holder).refreshView(index, itemBean);
            ((SubViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen, passing the row's id as the int extra "id".
                    ARouter.getInstance()
                            .build("/shell/wools-settlement-detail")
                            .withInt("id", itemBean.id)
                            .navigation();
                }
            });
        }
    }

    /**
     * For example, with 4 rows and a footer, getItemCount is 5, so position 4 is TYPE_FOOTER and
     * positions 0 to 3 are rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Clears footerView and posts a removal notice, so getItemCount drops by one.
     */
    public void removeFooter() {
        // Does nothing when there are no rows, even if a footer is set, and when there is no
        // footer.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }

        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    /**
     * Only going from no footer to one announces an insert at the last position; replacing an
     * existing footer changes the field without any notice.
     */
    public void setFooterView(View footerView) {
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Rows plus one for each of header and footer that is set; for example, 4 rows with only a
     * footer gives 5.
     */
    @Override
    public int getItemCount() {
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

    /**
     * position is used both as the index into mItems and as the adapter position that is notified.
     */
    public void addItem(int position, WoolsSettlementHistoryBean.RowsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<WoolsSettlementHistoryBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * After this the adapter renders the new list object and no longer follows the one it held
     * before.
     */
    public void notifyDataSetChanged(List<WoolsSettlementHistoryBean.RowsBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvWageStyleno, tvWageDatet, tvWageUnitName, tvWageDateRange;
        private View divLine;
        public volatile int existing = 0;
        public int createdTimes = 0;

        /**
         * Looks up the row's views once per holder, so binding only sets text and visibility.
         */
        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes ++;
            existing ++;
            tvWageStyleno = mItemView.findViewById(R.id.tv_wage_styleno);
            tvWageDatet = mItemView.findViewById(R.id.tv_wage_datet);
            tvWageUnitName = mItemView.findViewById(R.id.tv_wage_unit_name);
            tvWageDateRange = mItemView.findViewById(R.id.tv_wage_date_range);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        /**
         * Empty fields set empty text, so a reused holder never shows the previous row's values.
         */
        public void refreshView(final int position, final WoolsSettlementHistoryBean.RowsBean itemBean) {
            if (StringUtil.isNotEmpty(itemBean.number)) {
                tvWageStyleno.setText(itemBean.number);
            } else {
                tvWageStyleno.setText("");
            }
            if (StringUtil.isNotEmpty(itemBean.process_unit_name)) {
                tvWageUnitName.setText(itemBean.process_unit_name);
            } else {
                tvWageUnitName.setText("");
            }
            if (StringUtil.isNotEmpty(itemBean.start_date) && StringUtil.isNotEmpty(itemBean.end_date)) {
                tvWageDateRange.setText(itemBean.start_date + "-" + itemBean.end_date);
            } else {
                tvWageDateRange.setText("");
            }
            if (StringUtil.isNotEmpty(itemBean.updated_at)) {
                // Only the part before the first space is shown; for example, "day time" shows
                // "day".
                String[] array = itemBean.updated_at.split(" ");
                if (array != null && array[0] != null) {
                    tvWageDatet.setText(array[0]);
                }
            } else {
                tvWageDatet.setText("");
            }

            // position is the index in mItems, so the divider is hidden only under the final row.
            if (position == WoolsHistoryAdapter.this.mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing --;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            footerView = itemView;
        }

        public void refreshView() {

        }
    }


}
