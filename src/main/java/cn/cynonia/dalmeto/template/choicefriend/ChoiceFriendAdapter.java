/*
 * Shows friends as rows in a vlayout DelegateAdapter section, with an optional header view at
 * position 0 and an optional footer view at the last position. getItemCount and getItemViewType
 * both count the header and footer, and onBindViewHolder subtracts the header to turn an adapter
 * position into an mItems index. Each row shows an avatar loaded by Glide, a name, and a divider
 * that is hidden on the last friend. Binding gives the row an ItemClickListener holding that
 * mItems index, which reads the adapter's current list when clicked. parentView is whichever
 * parent last created a holder.
 */
package cn.cynonia.dalmeto.template.choicefriend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.FriendBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ChoiceFriendAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned unchanged by onCreateLayoutHelper; it decides how this section is laid out inside
     * the DelegateAdapter.
     */
    private LayoutHelper mLayoutHelper;

    /**
     * Set in onCreateViewHolder. Glide loads in refreshView and the context lookup in
     * ItemClickListener both use it, and a holder can only be bound after it has been created
     * there.
     */
    View parentView;
    /**
     * After construction this holds the caller's list reference, so addItem and addItems change
     * the caller's list too.
     */
    List<FriendBean> mItems = new ArrayList<>();
    private int selectedIndex;

    public ChoiceFriendAdapter(LayoutHelper layoutHelper, List<FriendBean> lists) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = lists;
    }

    // 定义三个常量，标识三种布局
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    // header
    private View headerView;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Position 0 now belongs to the header, so every row's adapter position moves up by one.
        notifyItemInserted(0);
    }

    public void setSelectedIndex(int index){
        this.selectedIndex = index;
    }

    private View footerView;

    public View getFooterView() {
        return footerView;
    }

    /**
     * The field is set before the notify, so getItemCount already counts the footer and
     * getItemCount() - 1 is its position; with 3 friends and no header the count becomes 4 and the
     * insert is at 3.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Points the adapter's footerView field at the view this holder wraps, which
            // onCreateViewHolder passes in.
            footerView = itemView;
        }

        public void refreshView() {
        }

    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        private ImageView  circleFriendAvatar;
        private TextView   tvFriendName;
        private View       divBlock;

        public volatile int existing = 0;
        public int createdTimes = 0;
        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;existing++;
            circleFriendAvatar = mItemView.findViewById(R.id.civ_friend_avatar);
            tvFriendName = mItemView.findViewById(R.id.tv_friend_name);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        /**
         * position is an mItems index, not an adapter position. The divider is set both ways
         * because a holder bound to the last row can later be bound to another; with 4 friends,
         * index 3 hides it and 0 to 2 show it.
         */
        public void refreshView(int position, FriendBean friendBean) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter();
            // Glide is keyed on parentView, the RecyclerView parent recorded when holders were
            // created.
            Glide.with(parentView).load(friendBean.avatar).apply(options).into(circleFriendAvatar);
            tvFriendName.setText(friendBean.name);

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
    private View mItemView;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder is made only when its view exists. Every other type gets a
        // friend row inflated from item_choice_friend.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_choice_friend, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // 此处的position已将header和footer算入，不需要对其进行判断
        if (getItemViewType(position) == TYPE_NORMAL) {
            // The header takes adapter position 0, so with a header position 1 maps to index 0;
            // without one the two are equal.
            final int index = headerView == null ? position : position - 1;
            final FriendBean userInfo = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, userInfo);

            // Each bind attaches a new listener that holds this index. A later bind of the same
            // holder replaces it.
            holder.itemView.setOnClickListener(new ItemClickListener(this, index));
        }
    }

    /**
     * Example with a header, a footer and 3 friends: the count is 5, position 0 is TYPE_HEADER,
     * position 4 is TYPE_FOOTER, and positions 1 to 3 are TYPE_NORMAL.
     */
    @Override
    public int getItemViewType(int position) {
        // 因为添加了header和footer，因此position有三种整体类型，即header、内容和footer
        // 根据position选择对应的view type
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

    @Override
    public int getItemCount() {
        // 在原有的基础上再加上header、footer就可以了
        if (headerView == null && footerView == null) {
            // The count adds one for each of the header and footer that is set, from the bare size
            // up to size + 2.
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
        // Does nothing if the list is empty or there is no footer.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Read before footerView is cleared, because clearing it makes getItemCount one smaller.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int index, FriendBean data) {
        mItems.add(index, data);
        notifyItemInserted(index);
    }

    public void addItems(List<FriendBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void notifyDataSetChanged(List<FriendBean> friendBean) {
        // Swaps in the given list reference; later clicks read from this list through the adapter.
        this.mItems = friendBean;
        notifyDataSetChanged();
    }
}
