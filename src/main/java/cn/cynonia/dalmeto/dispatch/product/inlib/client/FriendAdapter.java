/*
 * Recycler adapter for vlayout's DelegateAdapter that shows friend rows, each with an avatar
 * loaded by Glide and a name. It can also show an optional header at position 0 and an optional
 * footer at the last position. getItemCount, getItemViewType and onBindViewHolder all depend on
 * whether headerView and footerView are set, and use that to map adapter positions to list
 * indices. onCreateViewHolder records the parent in parentView. Each bound row gets a
 * FriendAdapter$1 listener, which later uses parentView's context to return the picked friend.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.client;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.view.CircleImageView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.FriendBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller's helper decides how the rows
     * are laid out.
     */
    private LayoutHelper mLayoutHelper;
    private List<FriendBean> mItems = new ArrayList<>();
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View footerView;
    private View headerView;
    private int selectedIndex;
    /**
     * Set on every onCreateViewHolder call. Click listeners and Glide loads read it, so both rely
     * on a holder having been created first.
     */
    View parentView;

    public FriendAdapter(LayoutHelper mLayoutHelper, List<FriendBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
    }


    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        this.notifyItemInserted(0);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The count is taken after the footer is set, so it points at the footer's own slot. For
        // example, a header, 3 items and a footer give a count of 5, and the insert is notified at
        // 4.
        this.notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stored so that click listeners can reach the hosting activity and Glide has a view to
        // bind its loads to.
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder is built only when that view is set and the type asks for it.
        // Every other type gets an item row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FriendAdapter.FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            // Any viewType that doesn't match a set header or footer falls through to here,
            // including a header or footer type whose view is null.
            return new SubViewHolder(inflater.inflate(R.layout.item_friend, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only normal rows get data; header and footer rows are shown as supplied.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // A header takes position 0, so the item index is one less.
            final int index = headerView == null ? position : position - 1;
            // Throws if the index is past the list. This can happen if mItems changes without the
            // matching notify call.
            final FriendBean bean = mItems.get(index);
            SubViewHolder subHolder = (SubViewHolder) holder;
            subHolder.refreshView(bean);
            // A new listener is set on each bind, so a recycled row always returns the bean it
            // currently shows.
            holder.itemView.setOnClickListener(new FriendAdapter$1(this, bean));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither header nor footer set, every position is a normal row and no count is
        // needed.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. A set header and footer add one row each.
        return mItems == null ? 0 : mItems.size() + (headerView == null ? 0 : 1) + (footerView == null ? 0 : 1);
    }

    public void removeFooter() {
        // With no items or no footer, this returns without notifying anything.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView == null) {
            return;
        }
        // Only notifies. footerView is left as it is, so getItemCount still counts the footer row.
        this.notifyItemRemoved(getItemCount() - 1);

    }

    public void addItem(int position, FriendBean newItem) {
        mItems.add(position, newItem);
        this.notifyItemInserted(position);
    }

    public void addItems(List<FriendBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // Example: a header is set and 4 items exist, so start is 5. Adding 2 items notifies
        // positions 5 and 6.
        mItems.addAll(items);
        this.notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<FriendBean> mData) {
        // From here on the adapter holds the given list instead of the one passed to the
        // constructor. Later changes to the old list no longer reach it.
        this.mItems = mData;
        notifyDataSetChanged();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        private View mItemView;
        private TextView tvFriendName;
        private CircleImageView circleFriendAvatar;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            circleFriendAvatar = mItemView.findViewById(R.id.civ_friend_avatar);
            tvFriendName = mItemView.findViewById(R.id.tv_friend_name);
        }

        public void refreshView(FriendBean bean) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter();
            // Glide ties the load to parentView. That is the last parent passed to
            // onCreateViewHolder, which has always run before a holder can be bound.
            Glide.with(parentView)
                    .load(bean.avatar)
                    .apply(options)
                    .into(circleFriendAvatar);
            // The name is set on each bind. The avatar and name views are looked up once, in the
            // constructor.
            tvFriendName.setText(bean.name);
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
            // Stores the given view back into the outer footerView field. onCreateViewHolder
            // passes that same view, so the field keeps its value.
            footerView = itemView;
        }

        public void refreshView() {
        }
    }
}
