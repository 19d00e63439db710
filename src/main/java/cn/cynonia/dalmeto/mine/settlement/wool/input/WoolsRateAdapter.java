/*
 * Shows the wool rate list inside a vlayout DelegateAdapter, one row per WoolRateBean with its
 * name, a rate text and a divider under every row but the last. The adapter keeps the caller's
 * list, not a copy, so the add and remove methods change that list and then send the matching
 * RecyclerView notification. notifyDataSetChanged(List) swaps in a new list and rebinds every row.
 * The layout helper given at construction is returned as-is when DelegateAdapter asks for it.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.input;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.SettlementPreWoolInfoBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class WoolsRateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>{

    /**
     * Set by each SubViewHolder constructor, so it holds the view of the most recently created
     * holder.
     */
    public View mItemView;
    private View parentView;
    private LayoutHelper mLayoutHelper;
    /**
     * The empty list is replaced by the constructor's argument, so it only stands when that
     * argument is a list.
     */
    private List<SettlementPreWoolInfoBean.WoolRateBean> mItems = new ArrayList<>();

    public WoolsRateAdapter(LayoutHelper mLayoutHelper,  List<SettlementPreWoolInfoBean.WoolRateBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_wool_settlement_pre, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SettlementPreWoolInfoBean.WoolRateBean itemBean = mItems.get(position);
        SubViewHolder vh = (SubViewHolder) holder;
        vh.refreshView(position, itemBean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return null == mItems ? 0 : mItems.size();
    }

    //移除
    public void removeAt(int position) {
        // The position must be in range; otherwise the list throws before any notification is
        // sent.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    //添加
    public void addItem(int position, SettlementPreWoolInfoBean.WoolRateBean itemBean) {
        mItems.add(position, itemBean);
        notifyItemInserted(position);
    }

    //增加
    public void addItems(List<SettlementPreWoolInfoBean.WoolRateBean> newItems) {
        // The start index is the old size: with 4 rows, adding 2 notifies an insert of 2 rows at
        // position 4.
        int start = mItems.size();
        mItems.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }
    public void notifyDataSetChanged(List<SettlementPreWoolInfoBean.WoolRateBean> newItems) {
        // The new list is used as given, and later add or remove calls change it.
        this.mItems = newItems;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        TextView tvWoolName,tvWoolRate;
        View divWool;

        public volatile int existing = 0;
        public int createdTimes = 0;


        public SubViewHolder(View itemView) {
            super(itemView);

            mItemView = itemView;
            createdTimes++;
            existing++;

            tvWoolName = mItemView.findViewById(R.id.tv_wool_name);
            tvWoolRate = mItemView.findViewById(R.id.tv_wool_rate);
            divWool = mItemView.findViewById(R.id.div_wool);
        }

        public void refreshView(final int position, SettlementPreWoolInfoBean.WoolRateBean item) {
            tvWoolName.setText(item.name);
            tvWoolRate.setText("毛料比例 "+item.rate+"%");
            // The divider is hidden only on the last row: with 3 items, position 2 hides it while
            // positions 0 and 1 show it.
            if (position == mItems.size()-1) {
                divWool.setVisibility(View.GONE);
            }else {
                divWool.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

    }
}
