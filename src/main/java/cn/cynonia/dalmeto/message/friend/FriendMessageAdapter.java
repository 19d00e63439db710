/*
 * A vlayout DelegateAdapter that draws friend-message rows from the caller's list, plus an
 * optional footer view added as the last row. getItemCount adds one row for each header or footer
 * view that is set, and getItemViewType marks the last position as the footer. The footer is one
 * View wrapped in a holder that is never recycled. Each row binds its avatar through Glide, the
 * accept button from its status, and its time and name. Rows reach their Context and resources
 * through parentView, which is captured when a holder is created.
 */
package cn.cynonia.dalmeto.message.friend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.FriendsMessageBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FriendMessageAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor with the caller's list. addItem, addItems and removeAt therefore
     * change that caller-owned list.
     */
    private List<FriendsMessageBean.FriendMessageContent> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View mItemView;
    private View footerView;
    private View headerView;
    /**
     * Set in every onCreateViewHolder call. Rows use it for Glide's Context, for resources and for
     * the accept click, so it is non-null by the time any row binds.
     */
    View parentView;

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only a change from no footer to a footer notifies an insert. Swapping one footer for
        // another just replaces the view. For example, with 5 items and no footer, the count
        // becomes 6 and position 5 is reported as inserted.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public FriendMessageAdapter(LayoutHelper layoutHelper, List<FriendsMessageBean.FriendMessageContent> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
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
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer holder is made only when a footer exists and the type asks for one; every other
        // type gets a message row.
        if (footerView != null && viewType == TYPE_FOOTER)
            return new FooterViewHolder(footerView);
        return new SubViewHolder(inflater.inflate(R.layout.item_friend_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // the footer row has no backing item
        if (holder instanceof SubViewHolder) {
            // The footer is the last row, so positions 0 to size-1 map straight onto mItems.
            FriendsMessageBean.FriendMessageContent item = mItems.get(position);
            ((SubViewHolder) holder).refreshView(item);
            holder.itemView.setOnClickListener(new View.OnClickListener(){

                @Override
                @SingleClick
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Does nothing without items or without a footer. It clears footerView and notifies removal of
     * the last row; the activity sets the next footer with setFooterView right after.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0 || footerView == null)
            return;
        // Computed before footerView is cleared, because getItemCount drops by one afterwards. For
        // example, 4 items plus a footer gives position 4.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void removeAt(int position) {
        // Shrinks the shared list and animates that single row out.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view set, every row is a normal item.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        if (headerView == null && footerView == null) {
            // Count equals items plus one for each extra view; for example, 10 items with only a
            // footer gives 11.
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    public void addItem(int position, FriendsMessageBean.FriendMessageContent item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<FriendsMessageBean.FriendMessageContent> items) {
        // The old size is the start of the inserted range. For example, 3 rows plus 2 new ones
        // notifies positions 3 and 4.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<FriendsMessageBean.FriendMessageContent> items) {
        // Replaces the list reference, so the list passed to the constructor is no longer shared
        // afterwards.
        mItems = items;
        notifyDataSetChanged();
    }

    public List<FriendsMessageBean.FriendMessageContent> getItems() {
        return mItems;
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        public int createdTimes = 0;
        /**
         * Per-holder counters: existing is raised in the constructor and lowered in finalize.
         */
        public volatile int existing = 0;

        ImageView imgFriendAvatar;
        TextView tvFriendName, tvFriendAccept;
        TextView tvFriendTime;

        public SubViewHolder(View view) {
            super(view);
            // mItemView is an adapter field overwritten by each new holder; the lookups below run
            // at once, so they use this holder's view.
            mItemView = view;
            ++createdTimes;
            ++existing;

            imgFriendAvatar = mItemView.findViewById(R.id.img_friend_avatar);
            tvFriendName = mItemView.findViewById(R.id.tv_friend_name);
            tvFriendAccept = mItemView.findViewById(R.id.tv_friend_accept);
            tvFriendTime = mItemView.findViewById(R.id.tv_friend_time);
        }

        public void refreshView(FriendsMessageBean.FriendMessageContent item) {

            // Glide loads only when an avatar string is present, showing the placeholder while
            // loading and the error drawable on failure.
            if (StringUtil.isNotEmpty(item.avatar)) {
                RequestOptions options = new RequestOptions().
                        placeholder(R.drawable.ic_user).
                        error(R.drawable.ic_blank_user).
                        centerCrop().fitCenter();
                Glide.with(parentView.getContext())
                        .load(item.avatar)
                        .apply(options)
                        .into(imgFriendAvatar);
            }
            // Status 1 shows the processed label on the btn_disable color. Any other status shows
            // the accept button, whose click casts the parent's Context to FriendMessageActivity,
            // so this adapter must be hosted by that activity.
            if (item.status == 1) {
                tvFriendAccept.setText("已处理");
                tvFriendAccept.setBackgroundColor(parentView.getResources().getColor(R.color.btn_disable));
            } else {
                tvFriendAccept.setBackground(parentView.getResources().getDrawable(R.drawable.bg_blue_rect_selector));
                tvFriendAccept.setText("接受");
                tvFriendAccept.setOnClickListener(new View.OnClickListener(){

                    @Override
                    @SingleClick
                    public void onClick(View view) {
                        ((FriendMessageActivity)parentView.getContext()).acceptFriend(item.id);
                    }
                });
            }
            // Empty values set blank text so a reused row does not keep the previous item's time
            // or name.
            if (StringUtil.isNotEmpty(item.updated_at)) {
                tvFriendTime.setText(item.updated_at);
            } else {
                tvFriendTime.setText("");
            }
            if (StringUtil.isNotEmpty(item.name)) {
                tvFriendName.setText(item.name);
            } else {
                tvFriendName.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            footerView = view;
        }

        public void refreshView() {
        }
    }
}
