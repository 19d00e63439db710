/*
 * Adapts a list of query result rows for a vlayout DelegateAdapter, with an optional single header
 * at position 0 and an optional footer at the last position. getItemCount adds one slot for each
 * header or footer that is set, and getItemViewType maps each position to header, footer or normal
 * row. onBindViewHolder moves the position back by one when a header is present, so that it
 * indexes mItems. Row holders fill the date, operation name and amount, and hide the divider on
 * the last row. The list given to the constructor is kept by reference, and addItem and addItems
 * change that same list.
 */
package cn.cynonia.dalmeto.mine.query;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ComposeQueryBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述：公共查询适配器
 */
public class QueryTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>{

    /**
     * Supplied at construction and handed back to vlayout through onCreateLayoutHelper.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * The empty default is replaced by the constructor argument, and notifyDataSetChanged(List)
     * swaps it again.
     */
    private List<ComposeQueryBean.RowsBean> mItems = new ArrayList<>();
    /**
     * Written by every SubViewHolder constructor, so it holds the row view created most recently.
     */
    private View mItemView;
    /**
     * Holds the parent of the most recent onCreateViewHolder call.
     */
    private View parentView;

    private View headerView;

    private View footerView;

    /**
     * getItemViewType returns one of these three codes, and onCreateViewHolder and
     * onBindViewHolder branch on them.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;




    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always takes position 0, so the insertion notice targets 0.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // footerView is assigned first, so getItemCount already counts it and getItemCount()-1 is
        // the footer's slot; with 5 items and no header the notice goes to position 5.
        notifyItemInserted(getItemCount()-1);
    }

    public QueryTemplateAdapter(LayoutHelper layoutHelper, List<ComposeQueryBean.RowsBean> mItems) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = mItems;
    }

    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header types reuse the one shared footerView and headerView. Every other
        // type gets a new row inflated from item_compose_query.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_compose_query, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       int itemType = getItemViewType(position);
        if (itemType == TYPE_NORMAL){
            // With a header, adapter position 1 maps to mItems index 0.
            final int index = headerView == null ? position : position - 1;
            ComposeQueryBean.RowsBean bean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index,bean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0&&headerView!=null) {
            //第一个位置
            return TYPE_HEADER;
        }
        // With a header, a footer and 3 items the count is 5, so position 4 is the footer.
        if (position == getItemCount() - 1&&footerView!=null){
        //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * One extra slot is counted for each view that is set; for example, 3 items with both a header
     * and a footer give 5.
     */
    @Override
    public int getItemCount()
    {
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }


    public void removeFooter(){
        // Returns early on a null or empty list or when there is no footer; otherwise it notifies
        // removal of the last position, which getItemCount assigns to the footer.
        if(mItems==null||mItems.size()==0||footerView==null) return;
        notifyItemRemoved(getItemCount()-1);
    }


    /**
     * The same position is used both for the list insertion and for the change notice.
     */
    public void addItem( int position,ComposeQueryBean.RowsBean bean) {
        mItems.add(position,bean);
        notifyItemInserted(position);
    }

    public void addItems(List<ComposeQueryBean.RowsBean> list){
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Replaces the list reference and rebinds every position.
     */
    public void notifyDataSetChanged(List<ComposeQueryBean.RowsBean> items) {
        mItems = items;
        this.notifyDataSetChanged();
    }

    public List<ComposeQueryBean.RowsBean> getItems() {
        return mItems;
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both counters are instance fields, so each holder's constructor raises its own copies
         * from 0 to 1, and finalize lowers existing when the holder is collected.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvQueryDate,tvQueryType,tvQueryCount;
        private View divLine;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvQueryDate = mItemView.findViewById(R.id.tv_compose_query_date);
            tvQueryType = mItemView.findViewById(R.id.tv_compose_query_type);
            tvQueryCount = mItemView.findViewById(R.id.tv_compose_query_count);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        public void refreshView(int position, ComposeQueryBean.RowsBean bean) {
            // substring(5) drops the first five characters, so "abcdefgh" is shown as "fgh".
            if (StringUtil.isNotEmpty(bean.datet))
                tvQueryDate.setText(bean.datet.substring(5,bean.datet.length()));
            else
                tvQueryDate.setText("");
            if (StringUtil.isNotEmpty(bean.op_name))
                tvQueryType.setText(bean.op_name);
            else
                tvQueryType.setText("");
            tvQueryCount.setText(bean.amount + "件");

            // position is the mItems index, so only the last data row hides its divider line.
            if (position == mItems.size() - 1){
                divLine.setVisibility(View.GONE);
            }else {
                divLine.setVisibility(View.VISIBLE);
            }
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
            // Stores the wrapped view back into the adapter's footerView.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }


}
