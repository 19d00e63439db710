/*
 * Shows template rows in a vlayout DelegateAdapter, with an optional header at position 0 and an
 * optional footer at the last position. getItemCount and getItemViewType map positions around
 * these views, and binding shifts the index by one when a header exists. The header and footer
 * holders wrap the stored views directly. Each row binds its picture, texts and stock count and
 * gets a listener that opens the detail screen.
 */
package cn.cynonia.dalmeto.dispatch.weihuo;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class WeihuoAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    /**
     * Replaced by the constructor's list, which is kept by reference, so the caller's edits show
     * after a notify.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View footerView;
    private View headerView;
    private View parentView;

    public View getHeaderView() {
        return headerView;
    }

    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    private List<Integer> choiceIds = new ArrayList<>();

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only a change from null inserts a row; swapping one footer for another keeps the count
        // unchanged.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // Runs after the field is set, so the count already includes the footer: with 10 rows
            // and no header, the insert is at position 10.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public WeihuoAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> mItems) {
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
        // Kept so SubViewHolder.refreshView has a Context for Glide.
        this.parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The header and footer types reuse the single headerView and footerView. Every other type
        // gets the template row layout.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else if (footerView == null || viewType != TYPE_FOOTER) {
            return new SubViewHolder(layoutInflater.inflate(R.layout.item_choice_template_single, parent, false));
        } else {
            return new FooterViewHolder(footerView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Header and footer positions bind nothing; their views are shown as given.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            final TemplateBean.RowsBean itemBean = mItems.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.refreshView(itemBean);
            // A fresh listener is attached on every bind, so a recycled view opens the row it now
            // shows.
            holder.itemView.setOnClickListener(new TemplateItemClickListener(this,itemBean));
        }
    }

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
        // Each extra view adds one. With 3 rows, a header and a footer the count is 5: position 0
        // is the header, 4 is the footer, and 1 to 3 are rows 0 to 2.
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

    public List<Integer> getChoiceIds() {
        return choiceIds;
    }

    public void removeFooter() {
        // When the list is null or empty, nothing is notified, even if a footer exists.
        if (mItems == null || mItems.size() == 0) return;
        if (footerView != null) {
            notifyItemRemoved(getItemCount() - 1);
        }
    }

    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    private class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        private TextView tvTemplateCount;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(final View itemView) {
            super(itemView);
            // mItemView is one adapter-wide field that every new holder reassigns; the lookups
            // below read the view just passed in.
            mItemView = itemView;
            ++createdTimes;
            ++existing;
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_template);
            tvTemplateCount = (TextView) mItemView.findViewById(R.id.tv_template_count);
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }

        public void refreshView(TemplateBean.RowsBean itemBean) {
            // Without pictures, any Glide load on this recycled image view is cleared and the
            // image emptied, so another row's picture is not shown.
            if (itemBean.pics != null && itemBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(itemBean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(itemBean.styleno)) {
                tvTemplateStyleno.setText(itemBean.styleno);
            }
            if (StringUtil.isNotEmpty(itemBean.description)) {
                tvTemplateDescription.setText(itemBean.description);
            }
            tvTemplateCount.setText(itemBean.stock_count + "件");
        }
    }

    private View mItemView;

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Reassigns the adapter's footerView to the wrapped view, which onCreateViewHolder
            // passes as footerView itself.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    public void addItem(int position, TemplateBean.RowsBean item) {
        // position indexes mItems and is notified unchanged, so it matches the adapter position
        // only when there is no header.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // For example, with a header, 4 rows and 3 new rows, the insert notice starts at 5 and
        // covers 3 positions.
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> mItems) {
        // Swaps in the new list by reference, so edits to the old list no longer reach the
        // adapter.
        this.mItems = mItems;
        notifyDataSetChanged();
    }
}
