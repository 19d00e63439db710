/*
 * Feeds a vlayout DelegateAdapter with partner-factory rows plus an optional header and footer
 * view. Positions are laid out as header first, then one row per FactoryBean, then footer last;
 * getItemCount, getItemViewType and onBindViewHolder all rely on that order and shift row indexes
 * by one when a header exists. The list passed in, or later given to notifyDataSetChanged, is read
 * directly, so whoever fills it must call a notify method afterwards. Each bound row gets a click
 * listener carrying its bean.
 */
package cn.cynonia.dalmeto.mine.factory.teamwork;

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

public class TeamworkFactoryAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private List<FactoryBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;

    /**
     * Holds the row view of the most recently created SubViewHolder.
     */
    private View mItemView;

    private View headerView;
    private View footerView;
    private View parentView;

    private int selectedIndex;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always sits at position 0.
        notifyItemInserted(0);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer, so its last position is the footer's.
        notifyItemInserted(getItemCount() - 1);
    }

    public TeamworkFactoryAdapter(LayoutHelper layoutHelper, List<FactoryBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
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
        parentView.getContext();
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // The footer and header holders wrap the views that were set; any other view type gets an
        // ordinary item row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(mInflater.inflate(R.layout.item_teamwork_factory, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, position 1 maps to list index 0; without one, positions equal
            // indexes.
            final int index = headerView == null ? position : position - 1;
            FactoryBean bean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, bean);

            // A fresh listener per bind keeps a recycled holder from opening the bean it showed
            // before.
            holder.itemView.setOnClickListener(new AdapterItemClickListener(this, bean));

            return;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without header or footer every position is a row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // With 4 rows and both views, count is 6 and position 5 is the footer.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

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

    public void removeFooter() {
        // Returns early on a null or empty list or when no footer is set.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        notifyItemRemoved(getItemCount() - 1);
    }

    public void addItem(int position, FactoryBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<FactoryBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // start must be read before this addAll changes the size: with a header and 4 old rows, 3
        // new rows are reported at positions 5 to 7.
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<FactoryBean> items) {
        // Keeps the caller's list reference; it is not copied.
        this.mItems = items;
        notifyDataSetChanged();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Also sets the adapter's footerView to the view this holder wraps.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvTeamworkFactoryCompany;
        private TextView tvTeamworkFactoryAddress;
        private View divLine;

        public SubViewHolder(View itemView) {
            super(itemView);
            // The lookups below read mItemView right after this assignment, so they search this
            // holder's own row.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvTeamworkFactoryCompany = mItemView.findViewById(R.id.tv_teamwork_factory_company);
            tvTeamworkFactoryAddress = mItemView.findViewById(R.id.tv_teamwork_factory_address);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        public void refreshView(int position, FactoryBean bean) {
            tvTeamworkFactoryCompany.setText(bean.name);
            tvTeamworkFactoryAddress.setText(bean.address);

            // Hides the divider under the last row: with 3 items, index 2 has no line while
            // indexes 0 and 1 do.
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
}
