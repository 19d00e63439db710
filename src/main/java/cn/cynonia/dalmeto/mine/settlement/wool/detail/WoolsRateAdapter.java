/*
 * Adapter for vlayout's DelegateAdapter that shows one row per wool rate, each with the wool's
 * name and its rate as a percentage. It renders the list passed to its constructor by reference,
 * so the owner can refill that list and call notifyDataSetChanged. The add and remove methods
 * change that same list and send the matching item notifications. Each row hides its divider when
 * it is the last item at bind time.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.WoolsSettlementDetailBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class WoolsRateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this initial empty list with its argument.
     */
    private List<WoolsSettlementDetailBean.WoolRatesBean> mItems = new ArrayList<>();
    private View parentView;

    /**
     * Keeps the caller's list itself, not a copy, so changes made on either side are shared.
     */
    public WoolsRateAdapter(LayoutHelper layoutHelper, List<WoolsSettlementDetailBean.WoolRatesBean> woolRateBeans) {
        mLayoutHelper = layoutHelper;
        this.mItems = woolRateBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Records the most recent parent that rows were inflated into.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_wool_settlement_pre,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        WoolsSettlementDetailBean.WoolRatesBean item = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, item);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to notifyDataSetChanged(List).
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, WoolsSettlementDetailBean.WoolRatesBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<WoolsSettlementDetailBean.WoolRatesBean> items) {
        // The start index is read before adding: with 3 rows and 2 new items, the range notified
        // is positions 3 and 4.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Replaces the reference, so the caller's original list is no longer shown or changed here.
     */
    public void notifyDataSetChanged(List<WoolsSettlementDetailBean.WoolRatesBean> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvWoolName;
        TextView tvWoolRate;
        View divWool;

        /**
         * These are instance fields, so each holder counts only itself: both are 1 right after
         * construction.
         */
        public volatile int existing = 0; //当前存在的数量
        public int createdTimes = 0; //创建的次数

        public SubViewHolder(View itemView) {
            super(itemView);
            // Also stores the row in the adapter's mItemView, which ends up holding the row
            // inflated last.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvWoolName = mItemView.findViewById(R.id.tv_wool_name);
            tvWoolRate = mItemView.findViewById(R.id.tv_wool_rate);
            divWool = mItemView.findViewById(R.id.div_wool);
        }

        public void refreshView(int position, WoolsSettlementDetailBean.WoolRatesBean item) {
            tvWoolName.setText(item.name);
            tvWoolRate.setText("毛料比例 " + item.rate + "%");
            // With 3 items only position 2 hides its divider; the size is read at bind time.
            if (position == mItems.size() - 1) {
                divWool.setVisibility(View.GONE);
            } else {
                divWool.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    public View mItemView;
}
