/*
 * Feeds a vlayout DelegateAdapter with template rows plus an optional header and footer, and
 * tracks which templates the user ticks. Rows come from a list owned by the caller. Positions
 * shift by one when a header is set, and the footer takes the last position. Selection lives in
 * choiceIds, choiceList and mCheckStates, seeded from the preselected templates and toggled by
 * each row's checkbox. SubViewHolder fills a row from a RowsBean and loads its first picture with
 * Glide.
 */
package cn.cynonia.dalmeto.dispatch.back.rework.template;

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
     * Returned from onCreateLayoutHelper so the outer DelegateAdapter lays these rows out with it.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this with the caller's list, so later changes the caller makes to
     * that list show here.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    /**
     * Chosen templates kept beside choiceIds; removal matches by equals on RowsBean.
     */
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    /**
     * Ids of chosen templates in the order they were picked; getChoiceIds returns this same list.
     */
    private List<Integer> choiceIds = new ArrayList<>();
    /**
     * Checked state keyed by adapter position, not by template id.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    /**
     * Ids of templates chosen before opening; they also start in choiceIds.
     */
    private List<Integer> choiced = new ArrayList<>();

    /**
     * getItemViewType returns one of these three constants for each position.
     */
    private final int TYPE_NORMAL = 0x0001;
    private final int TYPE_FOOTER = 0x0002;
    private final int TYPE_HEADER = 0x0003;

    private View headerView;
    private View footerView;
    private View mItemView;
    /**
     * Parent of the most recently created holder; refreshView takes the Glide context from it.
     */
    private View parentView;

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Notifies an insertion at position 0 each time, whether or not a header was already set.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Only a footer appearing for the first time is notified, at the new last position. For
     * example, with 10 items and no header the count becomes 11 and position 10 is inserted.
     */
    public void setFooterView(View footerView) {
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * choiceTemplates must be non-null; each preselected id goes into both choiced and choiceIds,
     * so those rows start ticked.
     */
    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> data, List<TemplateBean.RowsBean> choiceTemplates) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = data;
        choiceList.clear();
        choiceList.addAll(choiceTemplates);
        for (TemplateBean.RowsBean rowsBean : choiceTemplates) {
            choiced.add(rowsBean.id);
            choiceIds.add(rowsBean.id);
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

        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        // The footer and header rows reuse the single footerView and headerView, which must be set
        // before that row is created.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // Normal rows inflate item_choice_template against the parent without attaching to it.
        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_choice_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_NORMAL) {
            final SubViewHolder subHolder = (SubViewHolder) holder;
            // The tag holds the adapter position.
            subHolder.cbChoiceTemplate.setTag(position);
            // Maps adapter position to list index: with a header, position 1 maps to item 0.
            int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean templateBean = mItems.get(index);
            subHolder.refreshView(templateBean);
            subHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the template. One whose id is not yet in choiceIds is added along with
                    // its id; otherwise both are removed, so a preselected row is unchecked too.
                    if (!choiceIds.contains(mItems.get(index).id)) {
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(Integer.valueOf(mItems.get(index).id));
                    } else {
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        // The index is looked up first, since passing the int id straight to
                        // remove would treat it as a position.
                        choiceIds.remove(choiceIds.indexOf(Integer.valueOf(mItems.get(index).id)));
                    }
                }
            });
            // A row shows ticked if its position was checked here or its id is among the chosen
            // ids, which covers preselected templates.
            subHolder.cbChoiceTemplate.setChecked(mCheckStates.get(position, false) || choiceIds.contains(templateBean.id) ? true : false);
        }
    }

    /**
     * With a header and a footer over 3 items, the header is at 0, the items are at 1 to 3 and the
     * footer is at 4.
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

    /**
     * Item count plus one for each of the header and footer that is set.
     */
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

    /**
     * Returns the live list, not a copy; the activity casts it to ArrayList for the result Intent.
     */
    public List<Integer> getChoiceIds() {
        return choiceIds;
    }

    public void removeFooter() {
        // Does nothing when there are no items or no footer. Otherwise it notifies removal of the
        // last row; the footerView field is cleared.
        if (mItems == null || mItems.size() == 0 || footerView == null) return;
        // The position is read before footerView is cleared, because clearing it lowers
        // getItemCount by one.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    /**
     * Inserts into the shared list, which is also the caller's list.
     */
    public void addItem(int position, TemplateBean.RowsBean rowsBean) {
        mItems.add(position, rowsBean);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> rowsBeans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        // With a header and 4 items, three new rows are announced at positions 5 to 7.
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    /**
     * Swaps in another list object, after which the caller's list is no longer shared.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> rowsBeans) {
        mItems = rowsBeans;
        notifyDataSetChanged();
    }

    /**
     * Holds one template row's views, looked up once in the constructor.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        CheckBox cbChoiceTemplate;
        private TextView tvTemplateCount;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes ++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
        }

        // 刷新视图
        public void refreshView(TemplateBean.RowsBean rowsBean) {
            // 加载第一张图片
            if (rowsBean.pics != null && rowsBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions();
                options.centerCrop()
                        .fitCenter();

                // Uses the parent recorded in onCreateViewHolder. Only the first picture loads;
                // with no pictures the image view is cleared.
                Glide.with(parentView.getContext())
                        .load(rowsBean.pics.get(0))
                        .apply(options)
                        .into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(rowsBean.styleno)) {
                tvTemplateStyleno.setText(rowsBean.styleno);
            } else {
                tvTemplateStyleno.setText("");
            }
            if (StringUtil.isNotEmpty(rowsBean.description)) {
                tvTemplateDescription.setText(rowsBean.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // Stock count shown with the 件 suffix.
            tvTemplateCount.setText(rowsBean.stock_count + "件");
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }


    /**
     * Wraps the current footer and writes that view back to the footerView field.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            footerView = itemView;
        }

        public void refreshView() {
        }
    }

}
