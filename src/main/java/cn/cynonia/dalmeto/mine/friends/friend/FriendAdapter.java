/*
 * Feeds friend rows to a vlayout DelegateAdapter, with an optional header view at position 0 and
 * an optional footer view at the last position. getItemCount adds one slot for each view that is
 * set, and getItemViewType maps positions to header, footer or row. onBindViewHolder shifts
 * positions by one when a header exists and binds a SubViewHolder, which loads the avatar with
 * Glide, sets the name and hides the divider under the last row. The items list is the caller's
 * own object, so outside edits followed by a notify call are what it shows.
 */
package cn.cynonia.dalmeto.mine.friends.friend;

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
    private LayoutHelper mLayoutHelper;
    private List<FriendBean> mItems = new ArrayList<>();
    private View mItemView;
    private View headerView;
    private View footerView;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View parentView;
    private int selectedIndex;

    public View getHeaderView() {
        return headerView;
    }

    /**
     * The header takes position 0, so every row shifts down by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Read after the field is set, so getItemCount already counts the footer and the notice names
     * its last slot.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    public FriendAdapter(LayoutHelper layoutHelper, List<FriendBean> items) {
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
        // Kept for Glide.with in refreshView, so image loads follow this view's lifecycle.
        parentView = parent;
        parentView.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // 如果 footerView 不为空，而且 type 是 TYPE_FOOTER
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(layoutInflater.inflate(R.layout.item_friend, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // For example, with a header, position 1 binds mItems[0]; without one, position 1
            // binds mItems[1].
            final int index = headerView == null ? position : position - 1;
            final FriendBean itemBean = mItems.get(index);
            final SubViewHolder vpHolder = (SubViewHolder) holder;

            vpHolder.refreshView(index, itemBean);

            holder.itemView.setOnClickListener(new FriendAdapter$1(this, itemBean));
        }
    }

    /**
     * With 3 items, a header and a footer, position 0 is the header, 4 is the footer, and 1 to 3
     * are rows.
     */
    @Override
    public int getItemViewType(int position) {
        // 如果 HeaderView 和 FooterView 都为空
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
        // 如果 HeaderView 和 FooterView 都为空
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

    //    删除footer
    public void removeFooter() {
        // Returns early on a null or empty list or when no footer is set.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }

        notifyItemRemoved(getItemCount() - 1);
    }

    public void addItem(int position, FriendBean itemBean) {
        mItems.add(position, itemBean);
        notifyItemInserted(position);
    }

    public void addItems(List<FriendBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<FriendBean> items) {
        // Replaces the list reference, so the caller's later edits to the old list no longer show.
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * 自定义的ItemViewHolder类
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        private CircleImageView circleFriendAvatar;
        private TextView tvFriendName;
        private View divBlock;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            circleFriendAvatar = mItemView.findViewById(R.id.civ_friend_avatar);
            tvFriendName = mItemView.findViewById(R.id.tv_friend_name);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        /**
         * position is the index into mItems, with any header offset already removed by
         * onBindViewHolder.
         */
        public void refreshView(int position, FriendBean itemBean) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter();

            Glide.with(parentView)
                    .load(itemBean.avatar)
                    .apply(options)
                    .into(circleFriendAvatar);

            tvFriendName.setText(itemBean.name);

            // Hides the divider only under the last item; for example, with 3 items, index 2.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * 这里单独为 FooterView 写一个 ViewHolder
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Also stores the view in the adapter field, which the constructor call already passes
            // in.
            footerView = itemView;
        }

        // FooterView无需重设数据
        public void refreshView() {

        }
    }
}
