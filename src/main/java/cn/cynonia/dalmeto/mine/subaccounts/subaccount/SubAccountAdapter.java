/*
 * Binds sub-account rows into a vlayout DelegateAdapter, using the LayoutHelper it is given. Rows
 * come from a list supplied by the caller. Each row shows an avatar, a name, a position summary
 * and a divider, and gets an ItemClickListener for its bean. onCreateViewHolder records the parent
 * view, whose context refreshView later uses for image loading, so binding depends on at least one
 * holder having been created.
 */
package cn.cynonia.dalmeto.mine.subaccounts.subaccount;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CircleImageView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.SubAccountBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SubAccountAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only one view type exists, so every position takes the normal bind path.
     */
    private final int TYPE_NORMAL = 1;
    /**
     * The constructor replaces this initial empty list with the caller's list, so the adds below
     * change the caller's list too.
     */
    private List<SubAccountBean.RowsBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Both of these are shared by every holder and overwritten by each newly created holder or
     * parent.
     */
    private View mItemView;
    private View parentView;

    public SubAccountAdapter(LayoutHelper layoutHelper, List<SubAccountBean.RowsBean> mItems) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = mItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_sub_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            SubAccountBean.RowsBean itembean = mItems.get(position);
            ((SubViewHolder) holder).refreshView(position, itembean);
            // A fresh listener is attached on every bind, so a recycled row always opens the bean
            // it currently shows.
            holder.itemView.setOnClickListener(new ItemClickListener(this, itembean));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    /**
     * The position must lie between 0 and the current size, or List.add throws.
     */
    public void addItem(int position, SubAccountBean.RowsBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * Only the appended range is announced. For example, 5 existing rows plus 3 new ones gives
     * notifyItemRangeInserted(5, 3).
     */
    public void addItems(List<SubAccountBean.RowsBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }


    /**
     * Swaps in the given list itself, after which the adapter no longer shares the list it was
     * built with.
     */
    public void notifyDataSetChanged(List<SubAccountBean.RowsBean> listBean) {
        this.mItems = listBean;
        notifyDataSetChanged();
    }


    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both counters are instance fields, so each holder counts only itself. The constructor
         * raises them to 1, and finalize lowers existing back to 0.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            flySubAccount = mItemView.findViewById(R.id.fly_sub_account);
            tvAccountName = mItemView.findViewById(R.id.tv_sub_account_name);
            tvAccountPosition = mItemView.findViewById(R.id.tv_sub_account_position);
            divLine = mItemView.findViewById(R.id.div_line);
            civAccountAvatar = mItemView.findViewById(R.id.civ_account_avatar);
        }

        private FrameLayout flySubAccount;
        private TextView tvAccountName;
        private TextView tvAccountPosition;
        private View divLine;
        private ImageView civAccountAvatar;

        public void refreshView(int position, SubAccountBean.RowsBean bean) {
            // An avatar is loaded only when the URL is non-empty. Otherwise no load is started for
            // this bind.
            if (StringUtil.isNotEmpty(bean.avatar)) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(bean.avatar)
                        .apply(options)
                        .into(((CircleImageView) civAccountAvatar));
            }
            tvAccountName.setText(StringUtil.isNotEmpty(bean.username) ? bean.username : "");
            StringBuilder builder = new StringBuilder();
            // Joins the position names with " | ". For example, "A" and "B" build "A | B | " (8
            // chars), trim gives "A | B |", and substring(0, 6) leaves "A | B ".
            for (SubAccountBean.RowsBean.SubAccountPositionBean positionBean : bean.positions) {
                builder.append(positionBean.name + " | ");
            }
            // With no positions, the text view is left untouched for this bind.
            if(builder.length() > 0) {
                tvAccountPosition.setText(builder.toString().trim().substring(0, builder.length() - 2));
            }
            // The divider is hidden on the last row only.
            if (position == (mItems.size() - 1))
                divLine.setVisibility(View.GONE);
            else
                divLine.setVisibility(View.VISIBLE);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }
}
