/*
 * Adapter for a vlayout DelegateAdapter that shows template rows, each with a checkbox, plus an
 * optional header at position 0 and footer at the last position. The rows list is shared with the
 * caller, who refills it and calls notifyDataSetChanged. Selection lives in choiceList and
 * choiceIds, seeded from the constructor's list and toggled by checkbox clicks; getChoiceIds hands
 * the caller the live id list. Header and footer change the count and the view types, so binding
 * maps adapter positions back to row indexes.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send.template;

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
     * Rows on screen; after construction this is the caller's list object, not the empty list
     * created here.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    /**
     * Ids of the selected rows in the order they were picked; this is what the screen returns.
     */
    private List<Integer> choiceIds = new ArrayList<>();

    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    private View mItemView;
    private View parentView;

    private LayoutHelper mLayoutHelper;

    /**
     * View types for getItemViewType; the values only need to differ from one another.
     */
    final private int TYPE_NORMAL = 0x01;   //正常布局
    final private int TYPE_FOOTER = 0x02;   //底部View
    final private int TYPE_HEADER = 0x03; //头部View


    private View headerView;    //头部布局View
    private View footerView;    //底部View

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Notifies an insert at position 0 on every call, even when a header was already set.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only a first footer is reported as inserted; swapping one footer view for another
        // changes no count and sends no notification.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }


    private List<Integer> choiced = new ArrayList<>();

    /**
     * choiceList must be non-null, since it is both copied and iterated. Its ids seed choiceIds,
     * so a row from a later page with a matching id shows as checked.
     */
    public ChoiceTemplateAdapter(LayoutHelper mLayoutHelper, List<TemplateBean.RowsBean> mItems, List<TemplateBean.RowsBean> choiceList) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
        this.choiceList.clear();
        this.choiceList.addAll(choiceList);
        for (TemplateBean.RowsBean bean :
                choiceList) {
            choiced.add(bean.id);
            choiceIds.add(bean.id);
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
        // Kept so that SubViewHolder can reach a Context for Glide.
        this.parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every footer holder wraps the single footerView instance, and the header holder the
        // headerView.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_choice_template, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            ((SubViewHolder) holder).cbChoiceTemplate.setTag(position);
            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean choice = mItems.get(index);
            ((SubViewHolder) holder).refreshView(choice);
            ((SubViewHolder) holder).cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking toggles membership, and matching uses the id in choiceIds.
                    if (!choiceIds.contains(mItems.get(index).id)) {
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    } else {
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        // Removing at indexOf deletes the entry equal to this id, whatever its
                        // numeric value, rather than treating the id as an index.
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }
                }
            });
            ((SubViewHolder) holder).cbChoiceTemplate.setChecked(choiceList.contains(mItems.get(index)) || choiceIds.contains(choice.id));
        }
    }

    @Override
    public int getItemViewType(int position) {
        //如果没有头布局和底部View
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        //只有头布局
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        //只有底部View
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Row count plus one for each of header and footer that is set.
     */
    @Override
    public int getItemCount() {
        //如果没有头布局和底部View
        if (headerView == null && footerView == null) {
            return mItems.size();
        }
        //没有头布局，只有底部View
        if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        }
        //只有头布局
        if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        //又有头布局又有底部View
        return mItems.size() + 2;
    }

    /**
     * Holds the views of one row; refreshView fills them from a RowsBean.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgTemplate;

        CheckBox cbChoiceTemplate;
        private TextView tvTemplateCount;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            // These lookups go through the adapter field mItemView, which the constructor has just
            // set to this row's view.
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
        }

        public void refreshView(TemplateBean.RowsBean choice) {
            // Shows the first picture only. With no pictures, the pending load is cleared and the
            // drawable removed, so a recycled holder does not keep the previous row's image.
            if (choice.pics != null && choice.pics.size() > 0) {
                RequestOptions mRequestOptions = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(choice.pics.get(0)).apply(mRequestOptions).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }

            // Empty text is set explicitly for the same reason, since a recycled holder would
            // otherwise keep old text.
            if (StringUtil.isNotEmpty(choice.styleno)) {
                tvTemplateStyleno.setText(choice.styleno);
            } else {
                tvTemplateStyleno.setText("");
            }
            if (StringUtil.isNotEmpty(choice.description)) {
                tvTemplateDescription.setText(choice.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // stock_count is concatenated with a fixed unit suffix.
            tvTemplateCount.setText(choice.stock_count + "件");
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View footerView) {
            super(footerView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            ChoiceTemplateAdapter.this.footerView = footerView;
        }

        public void refreshView() {
        }
    }

    /**
     * Returns the live list, not a copy, so later clicks still change what the caller holds.
     */
    public List<Integer> getChoiceIds() {
        return choiceIds;
    }


    /**
     * Does nothing when there are no items or no footer. Otherwise it clears the footer and
     * notifies that the last position was removed.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0)
            return;
        if (footerView == null)
            return;
        // Taken before clearing footerView, because getItemCount drops by one once it is null.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }


    /**
     * pos indexes mItems directly and is notified as the same adapter position.
     */
    public void addItem(int pos, TemplateBean.RowsBean rowsBean) {
        mItems.add(pos, rowsBean);
        notifyItemInserted(pos);
    }

    public void addItems(List<TemplateBean.RowsBean> rowsBeans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        notifyItemRangeInserted(start, rowsBeans.size());
    }


    public void notifyDataSetChanged(List<TemplateBean.RowsBean> rowsBeans) {
        // Swaps the list reference, so the adapter stops sharing the list it was built with, and
        // the caller's later edits to that old list are no longer shown.
        mItems = rowsBeans;
        notifyDataSetChanged();
    }

}
