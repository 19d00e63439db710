/*
 * Shows template rows in a vlayout section, with an optional header at position 0 and an optional
 * footer at the last position, and lets the user tick rows by checkbox. When a header is set,
 * every row sits one position lower, and getItemCount and getItemViewType both depend on which of
 * the header and footer are present. Rows passed in as preselected seed both the chosen-row list
 * and the chosen-id list. Each click adds the row to both lists or removes it from both, and
 * getChoiceIds hands out the id list. Binding loads pictures through the parent captured in
 * onCreateViewHolder, so a holder must be created before any row is bound.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse.template;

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

    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View footerView;
    private View headerView;
    private View mItemView;
    private LayoutHelper mLayoutHelper;
    private View parentView;
    /**
     * Rows currently chosen. Removal and the checked test compare rows with equals, while
     * choiceIds compares ids.
     */
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    /**
     * Ids of preselected rows and of rows toggled on through this adapter's checkboxes, less
     * those unticked.
     */
    private List<Integer> choiceIds = new ArrayList<>();
    /**
     * Keyed by adapter position, header included. An entry is put or deleted on each click,
     * alongside choiceIds.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    /**
     * Ids of the rows passed in at construction. They also start in choiceIds.
     */
    private List<Integer> choiced = new ArrayList<>();

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, so each row moves down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footer) {
        // Only the first footer is announced as an insertion. Swapping one footer for another
        // leaves the count unchanged.
        boolean added = footerView == null;
        footerView = footer;
        if (added) {
            // footerView is already set here, so the count includes the footer. For example, with
            // 5 rows and no header the count is 6 and the insertion is at 5.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> mItems,
                                 List<TemplateBean.RowsBean> choiceList) {
        this.mLayoutHelper = layoutHelper;
        // The caller's list itself is kept, so addItem and addItems also change that list.
        this.mItems = mItems;
        this.choiceList.clear();
        // The chosen rows are copied into this adapter's own list, so later ticks and unticks
        // change only the copy.
        this.choiceList.addAll(choiceList);
        for (TemplateBean.RowsBean choice : choiceList) {
            choiced.add(choice.id);
            choiceIds.add(choice.id);
        }
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so that refreshView can use its context for Glide.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header types get their own views. Rows get the item layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            // If a type code matches but its view is null, creation falls through to an ordinary
            // row holder.
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_choice_template, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The header case returns at once. The footer type has no case, so nothing is bound for
        // it.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_HEADER:
                return;
            case TYPE_NORMAL:
                SubViewHolder subHolder = (SubViewHolder) holder;
                // The tag holds the adapter position, which counts the header.
                subHolder.cbChoiceTemplate.setTag(position);
                // The row index leaves out the header.
                int index = headerView == null ? position : position - 1;
                TemplateBean.RowsBean item = mItems.get(index);
                subHolder.refreshView(item);
                subHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Membership of the row's id in choiceIds decides whether this click
                        // removes or adds the row, so a preselected row is unticked too.
                        if (choiceIds.contains(mItems.get(index).id)) {
                            mCheckStates.delete(position);
                            choiceList.remove(mItems.get(index));
                            choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                        } else {
                            mCheckStates.put(position, true);
                            choiceList.add(mItems.get(index));
                            choiceIds.add(mItems.get(index).id);
                        }
                    }
                });
                // This runs after the listener is set. A row shows as ticked if either the row
                // object or its id is chosen.
                subHolder.cbChoiceTemplate.setChecked((choiceList.contains(mItems.get(index))
                        || choiceIds.contains(item.id)) ? true : false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither a header nor a footer, each position is a row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // This is tested after the header. With only a header and no rows, the count is 1 and
        // position 0 stays the header.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {

        // The count is the number of rows plus one for each header or footer present. For example,
        // 3 rows with both give 5.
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
        // Returns the adapter's own list, not a copy, so it reflects later clicks.
        return choiceIds;
    }

    public void removeFooter() {
        // With no rows, the footer stays in place.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        } else {
            // The position is read before footerView is cleared, because clearing it lowers
            // getItemCount by one.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int i, TemplateBean.RowsBean item) {
        mItems.add(i, item);
        notifyItemInserted(i);
    }


    public void addItems(List<TemplateBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // For example, with a header and 4 existing rows, the new rows start at position 5.
        notifyItemRangeInserted(start, items.size());
    }


    public void notifyDataSetChanged(List<TemplateBean.RowsBean> mItems) {
        // Only the rows are replaced. The chosen rows, the chosen ids and the checked states are
        // kept as they are.
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    /**
     * 脚布局ViewHolder
     */

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View footerView) {
            super(footerView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Also records the view as the adapter's footer.
            ChoiceTemplateAdapter.this.footerView = footerView;
        }

        public void refreshView() {

        }

    }


    private class SubViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbChoiceTemplate;
        /**
         * These counters belong to each holder and are not shared. Each new holder starts at 0 and
         * its constructor raises it to 1.
         */
        public volatile int existing = 0;//现有数量
        public int createdTimes = 0;//created times ever.
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        private TextView tvTemplateCount;

        public SubViewHolder(View dataView) {
            super(dataView);
            // This adapter-wide field is overwritten by whichever holder was created last.
            mItemView = dataView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
        }


        public void refreshView(TemplateBean.RowsBean item) {
            // Only the first picture is loaded. With no pictures, the image view is cleared.
            if (item.pics != null && item.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(item.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                // Clearing cancels any load still pending on a recycled view, so an earlier row's
                // picture cannot appear on this row.
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(item.styleno)) {
                tvTemplateStyleno.setText(item.styleno);
            } else {
                tvTemplateStyleno.setText("");
            }
            if (StringUtil.isNotEmpty(item.description)) {
                tvTemplateDescription.setText(item.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // The stock count is shown with a fixed unit suffix.
            tvTemplateCount.setText(item.stock_count + "件");

        }

        @Override
        protected void finalize() throws Throwable {
            // Runs only when the garbage collector finalizes the holder.
            existing--;
            super.finalize();
        }
    }

}
