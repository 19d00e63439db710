/*
 * RecyclerView adapter for vlayout's DelegateAdapter that lists template rows, each with a
 * checkbox, plus an optional header and footer view. It displays the caller's list directly, and
 * tracks ticks in choiceList and choiceIds, both seeded from the rows chosen before. choiceIds is
 * what the screen reads when it finishes. Adapter positions shift by one after a header, and the
 * footer, when set, is the last position.
 */
package cn.cynonia.dalmeto.dispatch.back.produce.template;

import android.annotation.SuppressLint;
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
import cn.cynonia.dalmeto.data.bean.TemplateBean.RowsBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ChoiceTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private List<RowsBean> mItems = new ArrayList<>();
    private List<RowsBean> choiceList = new ArrayList<>();
    /**
     * Ids of ticked rows; returned live by getChoiceIds.
     */
    private List<Integer> choiceIds = new ArrayList<>();
    /**
     * Keyed by adapter position; written on each tick and untick.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private LayoutHelper mLayoutHelper;
    private View footerView;
    private View headerView;
    private View mItemView;
    /**
     * Kept from onCreateViewHolder so refreshView has a Context for Glide.
     */
    private View parentView;
    /**
     * These are the ids of the rows chosen before this screen opened. They also start in
     * choiceIds.
     */
    private List<Integer> choiced = new ArrayList<>();

    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<RowsBean> items, List<RowsBean> choiceItems) {
        this.mLayoutHelper = layoutHelper;
        // Keeps the caller's list itself, so the caller's edits show after a notify.
        this.mItems = items;
        choiceList.clear();
        choiceList.addAll(choiceItems);
        for (RowsBean item : choiceItems) {
            choiced.add(item.id);
            choiceIds.add(item.id);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Notifies an insertion at position 0 on each call.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only a first footer is notified as an insertion. Replacing one just swaps the view.
        // After the assignment getItemCount includes the footer, so with 10 rows and no header it
        // is inserted at 10.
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
        this.parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Header and footer holders wrap the single stored view; every other type inflates a new
        // row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_choice_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_NORMAL) {
            SubViewHolder choiceTemplateHolder = (SubViewHolder) holder;
            choiceTemplateHolder.cbChoiceTemplate.setTag(position);
            // The row index leaves out the header.
            int index = headerView == null ? position : position - 1;
            RowsBean item = mItems.get(index);
            choiceTemplateHolder.refreshView(item);
            // The listener keeps the position and index from this bind.
            choiceTemplateHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Membership is tested by id in choiceIds, so a preselected row is unticked
                    // too.
                    if (!choiceIds.contains(mItems.get(index).id)) {
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    } else {
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        // Removing at indexOf picks the int-index overload on the matching entry;
                        // remove with the id as an int would remove by index instead.
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }
                }
            });
            // Either test ticks the box, so a row matched only by id in choiceIds still shows as
            // ticked.
            choiceTemplateHolder.cbChoiceTemplate.setChecked(choiceList.contains(mItems.get(index)) || choiceIds.contains(item.id));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, a footer and 3 rows the count is 5: position 0 is the header, 4 is the
        // footer, and 1 to 3 are normal.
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
        // Adds one for each of header and footer that is set.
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
        // Returns the adapter's own list, not a copy.
        return choiceIds;
    }

    /**
     * Clears footerView and notifies the removal, so getItemCount no longer counts it.
     */
    public void removeFooter() {
        // Does nothing when there are no rows, even if a footer is set.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView != null) {
            // Taken before footerView is cleared, since getItemCount drops by one afterwards.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int position, RowsBean rowsBean) {
        mItems.add(position, rowsBean);
        notifyItemInserted(position);
    }

    public void addItems(List<RowsBean> rowsBeans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    /**
     * Replaces the shown list by reference, so later edits to the old list are not shown.
     */
    public void notifyDataSetChanged(List<RowsBean> rowsBeans) {
        this.mItems = rowsBeans;
        this.notifyDataSetChanged();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public SubViewHolder(View itemView) {
            super(itemView);
            // Each new holder also becomes the adapter's mItemView.
            ChoiceTemplateAdapter.this.mItemView = itemView;
            ++createdTimes; ++existing;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
        }

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        CheckBox cbChoiceTemplate;
        private TextView tvTemplateCount;

        public int createdTimes = 0;

        public void refreshView(RowsBean template) {
            // Only the first picture is loaded. Without pictures, the pending load is cleared and
            // the image blanked, so a reused holder does not keep the previous row's picture.
            if (template.pics != null && template.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(ChoiceTemplateAdapter.this.parentView.getContext()).load(template.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(ChoiceTemplateAdapter.this.parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            // Empty or null text is shown as an empty string for the same reuse reason.
            if (StringUtil.isNotEmpty(template.styleno)) {
                tvTemplateStyleno .setText(template.styleno);
            } else {
                tvTemplateStyleno.setText("");
            }
            if (StringUtil.isNotEmpty(template.description)) {
                tvTemplateDescription .setText(template.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // Shows stock_count followed by a fixed unit suffix.
            tvTemplateCount.setText(template.stock_count + "件");
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        public void refreshView() {
        }

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Points footerView at this holder's view, which is the footer passed to
            // onCreateViewHolder.
            footerView = itemView;
        }
    }
}
