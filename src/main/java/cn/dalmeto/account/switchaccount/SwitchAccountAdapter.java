/*
 * RecyclerView adapter for vlayout's DelegateAdapter that lists switchable accounts, with an
 * optional header row at position 0 and an optional footer row at the last position. getItemCount,
 * getItemViewType and onBindViewHolder all derive positions from whether headerView and footerView
 * are set. For example, 3 items with both views set give a count of 5: position 0 is the header,
 * positions 1 to 3 show items 0 to 2, and position 4 is the footer. The setters and mutators
 * report their changes with the matching notify calls, so those views must be set through them.
 */
package cn.dalmeto.account.switchaccount;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalmeto.account.R;
import cn.dalmeto.account.data.SwitchAccountBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SwitchAccountAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list and by notifyDataSetChanged(List), so it is the caller's
     * list object rather than a copy.
     */
    private List<SwitchAccountBean.ListsBean> mItems = new ArrayList<>();
    private View mItemView;
    private LayoutHelper mLayoutHelper;
    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private View headerView;
    private View footerView;
    private View parentView;
    private int selectedIndex;

    public SwitchAccountAdapter(LayoutHelper mLayoutHelper,List<SwitchAccountBean.ListsBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Reports an insert at 0, which shifts item rows down one, matching the position-1 offset that
     * binding uses once headerView is set.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public void setSelectedIndex(int index){

        selectedIndex = index;

    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * The position is read after footerView is assigned, so it is the footer's own slot; with 3
     * items and no header the count becomes 4 and position 3 is reported.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount()-1);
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
        parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder is built only when its view is set. Every other type inflates
        // item_switch_account.
        if(footerView != null && viewType == TYPE_FOOTER){
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_switch_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Header and footer holders are not bound here; only normal rows look up an item.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, adapter position 1 maps to list index 0.
            final int index = headerView == null ? position : position - 1;
            SwitchAccountBean.ListsBean bean = mItems.get(index);
            SubViewHolder sub = (SubViewHolder)holder;
            sub.refreshView(bean);
            // A new listener is set on every bind, so a recycled row drops the one from its
            // previous binding.
            sub.itemView.setOnClickListener(new ItemClickListener(this));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without header or footer every position is a normal row; otherwise only the first and
        // last positions are checked against the set views.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if(position == 0 && headerView != null){
            return TYPE_HEADER;
        }

        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {

        // The count adds one row for each of header and footer that is set: 0, 1 or 2 extra.
        if ((headerView == null && footerView == null)) {
            return mItems.size();
        } else if ((headerView == null && footerView != null) || (headerView != null && footerView == null)) {
            return mItems.size() + 1;
        } else {
            return mItems.size() + 2;
        }
    }

    public void removeFooter() {
        // With no items the method returns before touching footerView, so the footer stays in
        // place.
        if (mItems == null ||  mItems.size() == 0){
            return;
        }
        if (footerView != null) {
            // The footer's position is taken before footerView is cleared, because getItemCount
            // shrinks by one afterwards; with 3 items and a header it is 4.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }





    /**
     * The item goes in at list index position, and the same value is reported as the inserted
     * adapter position.
     */
    public void addItem(int position, SwitchAccountBean.ListsBean data) {
        mItems.add(position,data);
        notifyItemInserted(position);
    }

    public void addItems(List<SwitchAccountBean.ListsBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }


    public void notifyDataSetChanged(List<SwitchAccountBean.ListsBean> data) {
        // The old list is dropped and every row is rebound by the full refresh.
        mItems = data;
        notifyDataSetChanged();
    }






    /**
     * Holder for a normal account row built from item_switch_account.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAccountName;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Each new holder overwrites the adapter-wide mItemView, so it refers to the most
            // recently created row.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvAccountName = mItemView.findViewById(R.id.tv_account_name);


        }

        public void refreshView(SwitchAccountBean.ListsBean bean) {


        }


        @Override
        protected void finalize() throws Throwable {
            // Runs only if the garbage collector finalizes this holder, so the count lags behind
            // rows the RecyclerView has already dropped.
            existing--;
            super.finalize();
        }
    }


    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);

            // onCreateViewHolder passes footerView itself in, so this assignment stores the same
            // view it already holds.
            footerView = itemView;

        }

        public void refreshView() {


        }

    }

}
