/*
 * Lists client settlement history rows in a vlayout section, with an optional header at position
 * zero and an optional footer at the last position. getItemCount and getItemViewType both work out
 * the layout from whether headerView and footerView are set. onBindViewHolder subtracts one from
 * the position when a header exists, to reach the row in mItems. The setters and add methods
 * change those fields or the list and then send the matching RecyclerView notifications, so list
 * changes must go through them for positions to stay in step. Tapping a row routes to the
 * settlement number screen with that row's id.
 */
package cn.cynonia.dalmeto.mine.settlement.client.history;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ClientHistoryBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ClientHistoryAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View footerView;
    private View headerView;
    private View parentView;
    private View mItemView;

    private List<ClientHistoryBean.RowsBean> mItems = new ArrayList();
    private LayoutHelper mLayoutHelper;

    public ClientHistoryAdapter(LayoutHelper layoutHelper, List<ClientHistoryBean.RowsBean> items) {
        super();
        mLayoutHelper = layoutHelper;
        // The caller's list is kept by reference, so addItem and addItems also change the list
        // that was passed in.
        mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, which decides how vlayout arranges this
        // section.
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        Context mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A footer or header holder is built only when its view is set and the type asks for it.
        // Every other type gets a freshly inflated row layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(inflater.inflate(R.layout.item_client_settlement_history, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only normal rows are bound, and the index into mItems skips the header.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Example: with a header, adapter position 3 maps to mItems index 2; without one,
            // positions and indexes match.
            final int index = headerView == null ? position : position - 1;
            final ClientHistoryBean.RowsBean itemBean = mItems.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            // The mItems index, not the adapter position, is passed so refreshView can tell
            // whether this is the last data row.
            subViewHolder.refreshView(index, itemBean);
            // Set again on every bind because holders are reused; the closure captures this row's
            // bean, so the id sent is the one currently shown.
            subViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/shell/client-settlement-number")
                            .withInt("id", itemBean.id)
                            .navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view, every position is a data row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // Example: 4 rows with a header and footer give a count of 6, so position 5 is the footer
        // and positions 1 to 4 are rows.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports a new row at position zero, which shifts every existing row down by one.
        notifyItemInserted(0);
    }

    public void removeFooter() {
        if (mItems == null || mItems.size() == 0 || footerView == null) return;
        // Read before footerView is cleared, because getItemCount drops by one once it is null.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    @Override
    public int getItemCount() {
        // Each extra view adds one to the row count: no extras gives size, one gives size + 1,
        // both give size + 2.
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

    public void setFooterView(View footerView) {
        // An insert is reported when no footer existed, a remove and insert at the last position
        // when a different view replaces it, and nothing when the same view is set again.
        boolean added = this.footerView == null;
        boolean replaced = !added && this.footerView != footerView;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        } else if (replaced) {
            notifyItemRemoved(getItemCount() - 1);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Points the adapter's footer field at the view this holder wraps.
            footerView = itemView;
        }


        public void refreshView() {
        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Instance counters: the constructor raises both once, and finalize lowers existing when
         * this holder is collected.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvWageStyleno;
        private TextView tvWageDatet;
        private TextView tvWageUnitName;
        private TextView tvWageDateRange;
        private View divLine;

        public SubViewHolder(View itemView) {
            super(itemView);
            // The shared mItemView field is overwritten by each new holder and read right away to
            // find this row's views.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvWageStyleno = mItemView.findViewById(R.id.tv_client_styleno);
            tvWageDatet = mItemView.findViewById(R.id.tv_client_datet);
            tvWageUnitName = mItemView.findViewById(R.id.tv_client_unit_name);
            tvWageDateRange = mItemView.findViewById(R.id.tv_client_date_range);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        public void refreshView(int position, ClientHistoryBean.RowsBean itemData) {
            // Each text field is written on both branches, so a reused holder does not keep the
            // number, name or range from its previous row.
            if (StringUtil.isNotEmpty(itemData.number)) {
                tvWageStyleno.setText(itemData.number);
            } else {
                tvWageStyleno.setText("");
            }


            if (StringUtil.isNotEmpty(itemData.object_name)) {
                tvWageUnitName.setText(itemData.object_name);
            } else {
                tvWageUnitName.setText("");
            }

            if (StringUtil.isNotEmpty(itemData.start_date) && StringUtil.isNotEmpty(itemData.end_date)) {
                // Shown as start-end only when both dates are non-empty; for example, start A and
                // end B give A-B.
                tvWageDateRange.setText(itemData.start_date + "-" + itemData.end_date);
            } else {
                tvWageDateRange.setText("");
            }

            if (StringUtil.isNotEmpty(itemData.updated_at)) {
                // Keeps only the text before the first space, so a value "X Y" shows as "X".
                String[] dates = itemData.updated_at.split(" ");
                if (dates != null && dates[0] != null) {
                    tvWageDatet.setText(dates[0]);
                }
            } else {
                tvWageDatet.setText("");
            }

            // The divider is hidden under the last data row only; position here is the mItems
            // index passed from onBindViewHolder.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    public void addItem(int position,ClientHistoryBean.RowsBean rowsBean){
        // The same position is used as the list index and as the notified adapter position.
        mItems.add(position,rowsBean);
        notifyItemInserted(position);
    }

    public void addItems(List<ClientHistoryBean.RowsBean> rowsBeans){
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        // Example: 3 rows and a header put the new rows at adapter positions 4 onward.
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    public void notifyDataSetChanged(List<ClientHistoryBean.RowsBean> rowsBeans){
        // Swaps in the new list by reference and rebinds everything, so no positional
        // notifications are needed.
        mItems=rowsBeans;
        notifyDataSetChanged();
    }
}
