/*
 * Shows templates as checkbox rows in a vlayout RecyclerView section, with an optional header at
 * position 0 and an optional footer at the last position. Positions map to list indexes by
 * subtracting one when a header exists, and getItemCount and getItemViewType make the same header
 * and footer checks so the two agree. Binding reads choiceList and choiceIds to tick each box.
 * Callers read the choice through getChoiceIds and can grow or swap the item list through the add
 * and notify methods.
 */
package cn.cynonia.dalmeto.dispatch.back.fengpan.template;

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

/**
 * Checkbox list of templates. Rows passed in as already chosen start checked and in choiceIds; rows
 * the user ticks in this screen are collected there too.
 */
public class ChoiceTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private View mItemView;
    /**
     * Set by onCreateViewHolder to the RecyclerView; refreshView takes its context for Glide, so
     * rows bind only after a holder has been created.
     */
    private View parentView;
    private LayoutHelper mLayoutHelper;

    private View headerView;//头部的View
    private View footerView;//尾部的View
    /**
     * View types returned by getItemViewType; onCreateViewHolder falls back to a template row for
     * any type whose view is missing.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * Membership here is tested with contains and remove, so it follows RowsBean equality, whereas
     * choiceIds compares ids.
     */
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    private List<Integer> choiceIds = new ArrayList<>();
    /**
     * Keyed by adapter position, not by id, so an entry refers to the position where the tap
     * happened.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private List<Integer> choiced = new ArrayList<>();

    /**
     * items is kept as the same list, so later addItem/addItems calls change the caller's list.
     * The pre-chosen list is copied, and its ids go into choiced and choiceIds so those rows show
     * as checked and are returned until unticked.
     */
    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items, List<TemplateBean.RowsBean> list) {
        mLayoutHelper = layoutHelper;
        mItems = items;
        choiceList.clear();
        choiceList.addAll(list);
        for (TemplateBean.RowsBean bean : list) {
            choiced.add(bean.id);
            choiceIds.add(bean.id);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Announces an insert at position 0; getItemCount already counts the header by then, so every
     * item moves down one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only a first footer is announced, at the last position counted with it: three items and
        // no header give a count of 4 and an insert at 3. Replacing a footer sends no
        // notification.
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
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        // The footer and header holders are only made when their views exist. Every other type
        // gets a template row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        }
        if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflate.inflate(R.layout.item_choice_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        if (type == TYPE_NORMAL) {
            final SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.cbChoiceTemplate.setTag(position);
            // A header takes position 0, so the item index is one less.
            int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean bean = mItems.get(index);
            subViewHolder.refreshView(bean);
            // A click listener rather than a checked-change listener, so the setChecked call
            // below, made while binding, does not alter the choice lists.
            subViewHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap toggles on whether the row's id is in choiceIds, so a preselected row
                    // is unticked too. mCheckStates, choiceList and choiceIds change together.
                    if (!choiceIds.contains(mItems.get(index).id)) {
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    } else {
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        // removed by value, so the id is never taken as a position
                        choiceIds.remove(Integer.valueOf(mItems.get(index).id));
                    }
                }
            });

            // The id test ticks a preselected row even when choiceList holds a different object
            // for it.
            subViewHolder.cbChoiceTemplate.setChecked(
                    choiceList.contains(mItems.get(index))
                            || choiceIds.contains(bean.id) ? true : false
            );
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view every position is an item. With a header, a footer and three
        // items the count is 5: position 0 is the header, 4 the footer, 1 to 3 the items.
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
        // One extra position for each of the header and footer that is set.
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
     * Returns the adapter's own list, so later taps keep changing what the caller holds, and a
     * caller's edits change which rows show as ticked.
     */
    public List<Integer> getChoiceIds() {
        return this.choiceIds;
    }

    public void removeFooter() {
        // Does nothing when there are no items, even if a footer is set.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // The position is read before footerView is cleared, because getItemCount drops by one
        // once it is null.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, TemplateBean.RowsBean rowsBean) {
        mItems.add(position, rowsBean);
        // position is an index into mItems; the adapter position is one more when a header sits at
        // 0.
        notifyItemInserted(headerView == null ? position : position + 1);
    }

    public void addItems(List<TemplateBean.RowsBean> rowsBeans) {
        // start is the adapter position just after the last item: a header and 4 items give 5, so
        // two new rows take 5 and 6 and a footer moves to 7.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> rowsBeans) {
        // Takes the caller's list as it is; choiceList and choiceIds are kept, so ids chosen
        // before stay ticked if they reappear.
        mItems = rowsBeans;
        notifyDataSetChanged();
    }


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
            createdTimes++;
            existing++;
            // Views are looked up once here and reused on each rebind.
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = (CheckBox) mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = (TextView) mItemView.findViewById(R.id.tv_template_count);
        }

        public void refreshView(TemplateBean.RowsBean row) {
            // Only the first picture is loaded. Without pictures the pending Glide load is cleared
            // and the image emptied, so a reused row does not keep the previous template's
            // picture.
            if (row.pics != null && row.pics.size() > 0) {
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(row.pics.get(0))
                        .apply(requestOptions)
                        .into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }

            // Empty values set empty text rather than leaving the text a reused row had before.
            if (StringUtil.isNotEmpty(row.styleno)) {
                tvTemplateStyleno.setText(row.styleno);
            } else {
                tvTemplateStyleno.setText("");
            }

            if (StringUtil.isNotEmpty(row.description)) {
                tvTemplateDescription.setText(row.description);
            } else {
                tvTemplateDescription.setText("");
            }

            // The stock count is shown with a fixed unit suffix appended.
            tvTemplateCount.setText(row.stock_count + "件");
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Also stores the holder's view as footerView, the same view onCreateViewHolder passed
            // in.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }
}
