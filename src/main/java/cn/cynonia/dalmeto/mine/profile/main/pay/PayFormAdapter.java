/*
 * Feeds a list of payment plans into a vlayout DelegateAdapter section, with an optional header
 * view before the rows and an optional footer view after them, and tracks one tapped row. Adapter
 * positions and list indexes differ by one whenever the header is set, so getItemCount,
 * getItemViewType and onBindViewHolder all branch on which of headerView and footerView are
 * non-null. A tap stores its adapter position, rebinds every row so only that one shows the blue
 * background, and reports the list index to the DataListener. The list given to the constructor or
 * to notifyDataSetChanged(List) is held as is, so later adds and removes change the caller's list
 * too.
 */
package cn.cynonia.dalmeto.mine.profile.main.pay;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PaymentPlanBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PayFormAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by each SubViewHolder constructor, so it holds whichever row view was inflated most
     * recently.
     */
    private View mItemView;
    /**
     * The RecyclerView parent from the latest onCreateViewHolder call; onBindViewHolder reads its
     * Resources for the row backgrounds, so a holder must be created before any bind.
     */
    private View parentView;
    private DataListener dataListener;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View headerView;
    private View footerView;
    private List<PaymentPlanBean.RowsBean> mItems = new ArrayList<>();
    /**
     * This is an adapter position, not an mItems index, and -1 leaves every row unselected.
     */
    private int selectedPosition = -1; // 记录被选中状态的position
    private LayoutHelper mLayoutHelper;

    /**
     * The list must not be null, because getItemCount calls size() on it.
     */
    public PayFormAdapter(LayoutHelper layoutHelper, List<PaymentPlanBean.RowsBean> list) {
        mLayoutHelper = layoutHelper;
        mItems = list;
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * The footer takes the last slot, so the inserted position is getItemCount() - 1, for example
     * 5 with four plans, a header and the new footer.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Retrieves the {@link LayoutHelper} instance which manages this class's views
     *
     * @return a LayoutHelper instance
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The footer and header holders are built only when their views exist. Every other view
        // type inflates a plan row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            // FooterViewHolder's constructor writes this same view back into footerView.
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(layoutInflater.inflate(R.layout.item_pay, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // the header and footer rows have no plan data to bind
        if (getItemViewType(position) != TYPE_NORMAL)
            return;
        // With a header, adapter position 3 maps to mItems index 2; without one the two numbers
        // are equal.
        final int index = headerView == null ? position : position - 1;
        final PaymentPlanBean.RowsBean bean = mItems.get(index);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(bean);
        // Every bind recomputes the selected state and background from selectedPosition, so a
        // recycled holder never keeps the highlight of the row it showed before.
        holder.itemView.setSelected(selectedPosition == position);
        if (selectedPosition == position) {
            holder.itemView.setBackground(parentView.getResources().getDrawable(R.drawable.bg_blue_radius));
        } else {
            holder.itemView.setBackground(parentView.getResources().getDrawable(R.drawable.bg_white_radius));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's position and index; notifyDataSetChanged then
                // rebinds all rows, so the previous choice goes back to white and fresh listeners
                // are attached.
                selectedPosition = position;
                notifyDataSetChanged();
                if (dataListener != null)
                    dataListener.dataChange(index);
            }
        });
    }

    /**
     * Does nothing when there are no plans or no footer view; otherwise it reports the last
     * adapter position, where getItemViewType places the footer, as removed.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0)
            return;
        if (footerView == null)
            return;
        int loc = getItemCount() - 1;
        notifyItemRemoved(loc);
    }


    /**
     * position is used both as the mItems index and as the adapter position passed to
     * notifyItemRemoved.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view, every position is a plan row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // For example, with a header, a footer and two plans the count is 4, so position 0 is the
        // header, 3 is the footer and 1 and 2 are rows.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One slot is added for each extra view that is set: three plans give 3, then 4 with
        // either view and 5 with both.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    public void addItem(int position, PaymentPlanBean.RowsBean paymentPlanBean) {
        mItems.add(position, paymentPlanBean);
        notifyItemInserted(position);
    }

    public void addItems(List<PaymentPlanBean.RowsBean> list) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(list);
        // Example: three plans and a header give start 4, so two new plans fill adapter positions
        // 4 and 5.
        notifyItemRangeInserted(start, list.size());
    }

    public void notifyDataSetChanged(List<PaymentPlanBean.RowsBean> data) {
        // Swaps in the caller's list as is and redraws every slot; selectedPosition is left as it
        // was.
        this.mItems = data;
        notifyDataSetChanged();
    }

    /**
     * Holder for the footer slot; refreshView has no body, and onBindViewHolder returns before
     * binding any non-row slot.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }

        public void refreshView() {
        }
    }

    /**
     * Holder for one plan row, which finds its three text views once at construction and fills
     * them on each refreshView call.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvPayTitle, tvPayPrompt, tvPayMoney;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes += 1;
            existing += 1;

            tvPayTitle = mItemView.findViewById(R.id.tv_pay_title);
            tvPayPrompt = mItemView.findViewById(R.id.tv_pay_prompt);
            tvPayMoney = mItemView.findViewById(R.id.tv_pay_money);
        }

        /**
         * Shows the plan name, the sub-account quota followed by the Chinese suffix for
         * sub-accounts, and the price after a yuan sign.
         */
        public void refreshView(PaymentPlanBean.RowsBean paymentPlanBean) {
            tvPayTitle.setText(paymentPlanBean.plan_name);
            tvPayPrompt.setText(paymentPlanBean.quota_subaccount + "个子账号");
            tvPayMoney.setText("￥" + paymentPlanBean.price);
        }

        @Override
        protected void finalize() throws Throwable {
            existing -= 1;
            super.finalize();
        }

    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns tap callbacks off.
     */
    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Receives the index in mItems of the tapped plan.
     */
    interface DataListener {
        void dataChange(int position);
    }

    /**
     * Returns the same list object the adapter reads from.
     */
    public List<PaymentPlanBean.RowsBean> getItems() {
        return mItems;
    }
}
