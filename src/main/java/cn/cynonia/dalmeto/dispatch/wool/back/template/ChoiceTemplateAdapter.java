/*
 * Adapter for vlayout's DelegateAdapter that shows template rows, with an optional header and
 * footer around them. Positions run header first, then the mItems rows, then the footer. Example:
 * with a header, 3 rows and a footer, getItemCount is 5, position 0 is the header, 1 to 3 map to
 * indexes 0 to 2, and 4 is the footer. getItemViewType and getItemCount both read the header and
 * footer fields, so any change to them needs a matching notify call.
 */
package cn.cynonia.dalmeto.dispatch.wool.back.template;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public class ChoiceTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids that getItemViewType returns and onCreateViewHolder reads back.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View headerView;
    private View footerView;

    /**
     * The constructor replaces this list with the caller's list, so the caller's later edits show
     * after a notify.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private SparseBooleanArray mCheckStates;
    private LayoutHelper mLayoutHelper;
    /**
     * The last parent given to onCreateViewHolder; its Context is used for Glide loads and by the
     * row click listener.
     */
    View parentView;
    private View mItemView;
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    private List<Integer> choiceIds = new ArrayList<>();

    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items) {
        this.mCheckStates = new SparseBooleanArray();
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0 and pushes every row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Checked before the field changes: only a footer added where none existed gets an insert
        // notice. Example: with 4 rows and no header, the count becomes 5, so position 4 is
        // reported.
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

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A footer or header view type with no such view falls through to a normal row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            // The holder wraps the one shared footer view instance.
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }

        return new IntroViewHolder(inflater.inflate(R.layout.item_choice_template_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders have nothing to bind.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean itemBean = mItems.get(index);
            IntroViewHolder viewHolder =  (IntroViewHolder) holder;
            // A new click listener is set on each bind, so a reused view always reports the row it
            // now shows.
            viewHolder.refreshView(itemBean);

            // 点击条目即返回所选模板ID
            holder.itemView.setOnClickListener(new ChoiceTemplateAdapter$1(this, itemBean));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view, every position is a row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // Example: 5 rows, a footer and no header give a count of 6, so position 5 is the footer.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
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

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            footerView = itemView;
        }

        public void refreshView() { }
    }

    private class IntroViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        CheckBox cbChoiceTemplate;
        private TextView tvTemplateCount;

        public IntroViewHolder(View itemView) {
            super(itemView);
            // All holders share mItemView, so the lookups below must run here while it holds this
            // holder's view.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
        }

        public void refreshView(TemplateBean.RowsBean itemBean) {
            if (itemBean.pics != null && itemBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(itemBean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                // With no picture, any pending load is cancelled and the image emptied, so a
                // reused view drops the previous row's picture.
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }

            // Set to empty text rather than skipped, so a reused view drops the previous row's
            // text.
            if (StringUtil.isNotEmpty(itemBean.styleno)) {
                tvTemplateStyleno.setText(itemBean.styleno);
            } else {
                tvTemplateStyleno.setText("");
            }

            if (StringUtil.isNotEmpty(itemBean.description)) {
                tvTemplateDescription.setText(itemBean.description);
            } else {
                tvTemplateDescription.setText("");
            }

            tvTemplateCount.setText(itemBean.stock_count + "件");
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Returns the live list; the activity casts it to ArrayList, which holds because the field is
     * created as one.
     */
    public List<Integer> getChoiceIds() {
        return choiceIds;
    }

    public void removeFooter() {
        // Does nothing when there are no rows or no footer.
        if (mItems != null && mItems.size() != 0 && footerView != null) {
            // Read before the field is cleared, since getItemCount drops by one after that.
            // Example: 6 rows, a footer and no header means position 6 is removed.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);// 尾部视图移除后，局部刷新
        }
    }

    public void addItem(int position, TemplateBean.RowsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> newItems) {
        // After this the adapter no longer reads the list given to the constructor, so edits to
        // that list stop showing.
        mItems = newItems;
        notifyDataSetChanged();
    }
}
