/*
 * Binds system messages to rows of a vlayout DelegateAdapter, with an optional footer view after
 * the items. The item list is the caller's list, so callers may mutate it and then notify.
 * getItemCount and getItemViewType both work out the footer slot from whether footerView is set,
 * and setFooterView and removeFooter tell RecyclerView when that slot appears or goes.
 * FooterViewHolder wraps the current footer view; every other view type is inflated as a message
 * row.
 */
package cn.cynonia.dalmeto.message.system;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.SysMessageBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private View footerView;
    /**
     * The constructor replaces this initial list with the caller's list, so both share one
     * instance.
     */
    private List<SysMessageBean.SysMessageContent> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;

    private View mItemView, headerView, parentView;

    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    public SystemMessageAdapter(LayoutHelper layoutHelper, List<SysMessageBean.SysMessageContent> data) {
        mLayoutHelper = layoutHelper;
        mItems = data;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // An insertion is notified only when the footer goes from null to a view. By then
        // getItemCount already counts it, so with 5 items the footer sits at position 5; replacing
        // an existing footer notifies nothing.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public @android.support.annotation.NonNull
    @io.reactivex.annotations.Nullable
    RecyclerView.ViewHolder onCreateViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {

        parentView = parent;
        parentView.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The footer holder wraps footerView itself rather than an inflated layout; with
        // footerView null, every view type falls back to a message row.
        if (footerView != null && viewType == TYPE_FOOTER)
            return new FooterViewHolder(footerView);
        else
            return new SubViewHolder(layoutInflater.inflate(R.layout.item_sys_message, parent, false));
    }

    @Override public void onBindViewHolder(@android.support.annotation.NonNull RecyclerView.ViewHolder holder,
        int position) {

        // 底部视图没有对应的数据项
        if (holder instanceof FooterViewHolder) {
            return;
        }

        // The position indexes mItems directly, which holds while no header view is set, since the
        // footer comes after all items.
        SysMessageBean.SysMessageContent data = mItems.get(position);

        ((SubViewHolder) holder).refreshView(position, data);
        // A new listener is created on every bind, and each click goes through SingleClickAspect.
        holder.itemView.setOnClickListener(new SystemMessageAdapter$1(this));
    }

    @Override
    public int getItemViewType(int position) {

        // Example: 3 items plus a footer give positions 0 to 2 as TYPE_NORMAL and position 3 as
        // TYPE_FOOTER.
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

    @Override public int getItemCount() {
        // Each extra view that is set adds one slot; e.g. 4 items with only a footer give 5.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        public volatile int existing = 0;
        public int createdTimes = 0;

        TextView tvMessageTitle, tvMessageDes, tvMessageTime;

        public SubViewHolder(View itemView) {
            super(itemView);

            // mItemView is an adapter field that each new holder overwrites; the lookups below
            // read it right after this assignment.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvMessageTitle = mItemView.findViewById(R.id.tv_message_title);
            tvMessageDes = mItemView.findViewById(R.id.tv_message_description);
            tvMessageTime = mItemView.findViewById(R.id.tv_message_time);
        }

        public void refreshView(int position, SysMessageBean.SysMessageContent data) {

            // Each text is set to "" when its value is empty, so a reused row never keeps text
            // from an earlier message.
            if (StringUtil.isNotEmpty(data.updated_at)) {
                tvMessageTime.setText(data.updated_at);
            } else {
                tvMessageTime.setText("");
            }
            if (StringUtil.isNotEmpty(data.title)) {
                tvMessageTitle.setText(data.title);
            } else {
                tvMessageTitle.setText("");
            }
            if (StringUtil.isNotEmpty(data.content)) {
                tvMessageDes.setText(data.content);
            } else {
                tvMessageDes.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view) {
            super(view);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // The holder also stores its view back into the adapter's footerView field.
            footerView = view;
        }

        public void refreshView() {
        }
    }

    /**
     * position must be an index into mItems, which matches the adapter position only while no
     * header is set.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Clears footerView and notifies a removal. An empty list returns without notifying.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView != null) {
            // The position is taken while footerView is still set, so it is the footer's slot;
            // taken after nulling, it would be the last item's slot.
            int footerPosition = this.getItemCount() - 1;
            this.footerView = null;
            this.notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int position, SysMessageBean.SysMessageContent item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<SysMessageBean.SysMessageContent> items) {
        // start is read before addAll so the inserted range begins at the old end; e.g. 10 items
        // plus 5 new ones notify positions 10 to 14.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<SysMessageBean.SysMessageContent> items) {
        // After this the adapter follows the new list, and changes to the previously shared list
        // are no longer shown.
        mItems = items;
        notifyDataSetChanged();
    }

    public List<SysMessageBean.SysMessageContent> getItems() {
        return mItems;
    }
}
