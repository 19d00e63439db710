/*
 * Binds a list of FactoryBean items to rows showing each factory's name and address. An optional
 * header view sits at position 0 and an optional footer view at the last position. When set, each
 * of them takes one position, and a header shifts the normal rows down by one. Header and footer
 * rows reuse the supplied views and get no binding. Factory rows get a click listener that hands
 * the chosen factory back to the hosting activity through parentView.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.client;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.FactoryBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 加工厂列表适配器
 */
public class FactoryAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_NORMAL = 1;//普通布局
    private final int TYPE_FOOTER = 2;//底部view
    private final int TYPE_HEADER = 3;//顶部

    private List<FactoryBean> mItems = new ArrayList<>();

    private LayoutHelper mLayoutHelper;

    private View headerView;
    private int selectedIndex;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always sits at position 0, so that is the position announced.
        notifyItemInserted(0);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    private View footerView;
    private View mItemView;

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer, so this is the last position. For 4 items
        // and no header the count is 5, and position 4 is announced.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer positions fail this check, so their supplied views are left as they
        // are.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // A header takes position 0, so the item index is one less.
            final int index = headerView == null ? position : position - 1;
            // Example: with a header and 3 items, position 1 reads mItems.get(0) and position 3
            // reads mItems.get(2).
            FactoryBean itemBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(itemBean);
            holder.itemView.setOnClickListener(new FactoryAdapter$1(this, itemBean));
        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvTeamworkFactoryCompany;
        private TextView tvTeamworkFactoryAddress;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvTeamworkFactoryCompany = (TextView) mItemView.findViewById(R.id.tv_teamwork_factory_company);
            tvTeamworkFactoryAddress = (TextView) mItemView.findViewById(R.id.tv_teamwork_factory_address);
        }

        public void refreshView(FactoryBean itemBean) {
            tvTeamworkFactoryCompany.setText(itemBean.name);
            tvTeamworkFactoryAddress.setText(itemBean.address);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // itemView is the footer view that onCreateViewHolder passes in, so this assignment
            // keeps the same reference.
            footerView = itemView;
        }

        public void refreshView() {}
    }

    public FactoryAdapter(LayoutHelper layoutHelper, List<FactoryBean> factories) {
        mLayoutHelper = layoutHelper;
        this.mItems = factories;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for FactoryAdapter$1, which casts this parent's context to the hosting activity.
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header reuse the supplied views instead of inflating one. Every other
        // type gets a factory row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        }
        if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // This is also reached when a header or footer type is requested but that view is null.
        return new SubViewHolder(inflater.inflate(R.layout.item_teamwork_factory, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The header test runs before the footer test. With one item and both views set, position
        // 0 is the header. With three items and only a footer, positions 0 to 2 are normal and
        // position 3 is the footer.
        if (footerView == null && headerView == null) {
            // With neither view set, each position maps to the same index in mItems.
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

    @Override
    public int getItemCount() {
        // A null list counts as empty. A set header and footer add one row each.
        return mItems == null ? 0 : mItems.size() + (headerView == null ? 0 : 1) + (footerView == null ? 0 : 1);
    }

    /**
     * Package-private so the row listener can reach it. It holds the parent of the last created
     * holder.
     */
    View parentView;

    public void removeFooter() {
        // With no items or no footer there is nothing to remove. Otherwise the removal of the last
        // position, where the footer sits, is notified.
        if(mItems == null || mItems.size() == 0 || footerView == null) { return;}
        notifyItemRemoved(getItemCount() - 1);
    }

    public void addItem(int position, FactoryBean factoryBean) {
        // position indexes mItems directly, and the same number is passed to notifyItemInserted.
        mItems.add(position, factoryBean);
        notifyItemInserted(position);
    }

    public void addItems(List<FactoryBean> factories) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(factories);
        notifyItemRangeInserted(start, factories.size());
    }

    public void notifyDataSetChanged(List<FactoryBean> factories) {
        // This replaces the list reference, so later edits to the caller's earlier list no longer
        // reach this adapter.
        mItems = factories;
        notifyDataSetChanged();
    }
}
