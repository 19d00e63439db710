/*
 * RecyclerView adapter for a vlayout DelegateAdapter that lists friends, with an optional header
 * at position 0 and an optional footer at the last position. A header shifts every row down by
 * one. getItemCount, getItemViewType and onBindViewHolder all apply that offset to map positions
 * onto mItems. Each row loads the avatar with Glide, shows the name, and on click routes to the
 * friend detail screen with an API path built from the friend's id. The constructor keeps the
 * caller's list by reference, so the caller's changes appear after a notify call.
 */
package cn.cynonia.dalmeto.mine.friends.addfriend;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.view.CircleImageView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.FriendBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AddFriendAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private List<FriendBean> mItems = new ArrayList<>();

    /**
     * TYPE_HEADER and TYPE_FOOTER are returned only while the matching view is set; every other
     * position is TYPE_NORMAL.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private View parentView;
    private View headerView;
    private View footerView;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header occupies position 0, which moves every row down by one.
        notifyItemInserted(0);
    }

    private View mItemView;

    private int selectedIndex;

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer here, so the last index is the footer's
        // position.
        notifyItemInserted(getItemCount() - 1);
    }


    public AddFriendAdapter(LayoutHelper layoutHelper, List<FriendBean> mItems) {
        this.mLayoutHelper = layoutHelper;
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
        // Saved so that refreshView can tie Glide loads to this parent.
        parentView = parent;
        parent.getContext();
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());

        // The footer and header types, with their views set, get their own holders; every other
        // view type inflates item_friend.
        if (null != footerView && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_friend, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == TYPE_NORMAL) {
            // With a header, adapter position 3 reads mItems index 2; without one it reads index
            // 3.
            final int index = headerView == null ? i : i - 1;
            final FriendBean itemBean = mItems.get(index);

            ((SubViewHolder) viewHolder).refreshView(itemBean);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a friend with id 42 this builds the path "/api/user/friend_accounts/42".
                    ARouter.getInstance().build("/shell/friend-query-detail").withString("path", "/api/user/friend_accounts/" + itemBean.id).navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (null == headerView && null == footerView) {
            return TYPE_NORMAL;
        }
        // The header check comes first. With both views and no rows, position 0 is the header and
        // position 1 is the footer.
        if (position == 0 && null != headerView) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && null != footerView) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // header和footer各占一个位置
        if (null == headerView && null == footerView) {
            // Each extra view adds one slot. Five rows with both views give 7 positions.
            return mItems.size();
        } else if (null == headerView && null != footerView) {
            return mItems.size() + 1;
        } else if (null != headerView && null == footerView) {
            return mItems.size() + 1;
        } else {
            return mItems.size() + 2;
        }
    }

    public void removeFooter() {
        // Returns early when there are no rows or no footer; otherwise the last position is
        // reported as removed.
        if (mItems == null || mItems.size() == 0) return;
        if (null == footerView) {
            return;
        }
        notifyItemRemoved(getItemCount() - 1);
    }

    public void addItem(int index, FriendBean item) {
        // The notified position is the same index used in mItems.
        mItems.add(index, item);
        notifyItemInserted(index);
    }

    public void addItems(List<FriendBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<FriendBean> items) {
        // After this the adapter reads the given list instead of the one passed to the
        // constructor.
        mItems = items;
        notifyDataSetChanged();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        public volatile int existing = 0;
        public int createdTimes = 0;
        // 普通布局
        private CircleImageView circleFriendAvatar;
        private TextView tvFriendName;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            createdTimes++;
            existing++;

            circleFriendAvatar = mItemView.findViewById(R.id.civ_friend_avatar);
            tvFriendName = mItemView.findViewById(R.id.tv_friend_name);
        }

        public void refreshView(FriendBean bean) {
            final RequestOptions options = new RequestOptions().centerCrop().fitCenter();
            // The load is bound to parentView, the parent from the most recent onCreateViewHolder
            // call.
            Glide.with(parentView).load(bean.avatar).apply(options).into(circleFriendAvatar);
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
            // The footer field is set to whatever view this holder wraps.
            footerView = itemView;
        }

        public void refreshView() {
        }
    }
}
