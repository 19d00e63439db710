/*
 * Shows friends as rows of avatar and name inside a vlayout DelegateAdapter, with an optional
 * header view at adapter position 0 and an optional footer view at the last position.
 * getItemCount, getItemViewType and onBindViewHolder each work out the layout from whether
 * headerView and footerView are set, so a set header moves every item down by one. parentView is
 * stored when a holder is created and is then used both to load images and as the activity when a
 * row is tapped. A tap sends the friend back to OutLibClientActivity as an OK result and finishes
 * that activity.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.client;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;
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

    private View mItemView;

    /**
     * This starts empty, but the constructor replaces it with the caller's list, so the adapter
     * reads and changes that list object rather than a copy.
     */
    private List<FriendBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private int selectedIndex;
    private View headerView;
    private View footerView;

    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    public View getHeaderView() {
        return headerView;
    }

    /**
     * A set header always takes position 0, so one insertion is reported there, and every item's
     * position goes up by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // footerView is already set, so getItemCount counts it and getItemCount() - 1 is the
        // footer's position. With four items and no header, that is 4.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * This is set on each onCreateViewHolder call. The click handler casts its context to
     * OutLibClientActivity, so the cast fails if the list is hosted by any other context.
     */
    View parentView;

    public FriendAdapter(LayoutHelper mLayoutHelper, List<FriendBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @Override
    @NonNull
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        parentView = parent;
        parentView.getContext();
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder is made only when its view is set. Any other type, including a
        // footer type with no footer view, inflates a friend row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        }
        if (headerView != null && viewType == TYPE_HEADER) {
            // ViewHolder is abstract, so the header view is wrapped in an empty anonymous
            // subclass.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        View rootView = mLayoutInflater.inflate(R.layout.item_friend, parent, false);
        return new FriendAdapter.SubViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        int viewType = getItemViewType(position);

        if (viewType == TYPE_NORMAL) {
            // A header takes position 0, so the item index is one less.
            final int index = headerView == null ? position : position - 1;
            // Example: with a header, position 3 maps to mItems index 2.
            final FriendBean itemBean = mItems.get(index);

            SubViewHolder viewHolder = (SubViewHolder) holder;
            viewHolder.refreshView(itemBean);


            // The listener is set again on every bind, so a recycled row holds the friend it shows
            // now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {


                    Intent intent = new Intent();

                    intent.putExtra("objectId", itemBean.id);
                    intent.putExtra("objectType", 3);
                    intent.putExtra("objectName", itemBean.name);
                    ((OutLibClientActivity) parentView.getContext()).setResult(Activity.RESULT_OK, intent);
                    ((OutLibClientActivity) parentView.getContext()).finish();
                }
            });
        }
    }

    /**
     * Example: with a header and a footer set and three items, the count is 5. Position 0 is the
     * header, position 4 is the footer, and positions 1 to 3 are friends.
     */
    @Override
    public int getItemViewType(int position) {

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
        // A null list counts as zero rows. A set header and footer add one row each.
        return mItems == null ? 0 : mItems.size() + (headerView == null ? 0 : 1) + (footerView == null ? 0 : 1);
    }

    public void removeFooter() {
        if (mItems == null || mItems.size() == 0) return;

        if (footerView != null) {
            notifyItemRemoved(getItemCount() - 1);
        }
    }

    public void addItem(int position, FriendBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<FriendBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<FriendBean> items) {
        // This takes the given list object itself, so changes the caller later makes to it show up
        // after the next notify.
        mItems = items;
        notifyDataSetChanged();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        public volatile int existing = 0;
        public int createdTimes = 0;
        private CircleImageView circleFriendAvatar;
        private TextView tvFriendName;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            createdTimes++;
            existing++;

            // Child views are found once per holder, so each bind only sets the image and the
            // name.
            circleFriendAvatar = (CircleImageView) mItemView.findViewById(R.id.civ_friend_avatar);
            tvFriendName = (TextView) mItemView.findViewById(R.id.tv_friend_name);

        }

        public void refreshView(FriendBean itemBean) {

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .fitCenter();
            // Loading into the same image view cancels any earlier Glide request for that view, so
            // a recycled row does not keep another friend's avatar.
            Glide.with(parentView).load(itemBean.avatar).apply(options).into(circleFriendAvatar);

            tvFriendName.setText(itemBean.name);

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }
}
