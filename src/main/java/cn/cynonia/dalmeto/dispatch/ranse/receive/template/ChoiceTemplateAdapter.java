/*
 * Backs the template picker's RecyclerView inside a vlayout DelegateAdapter. It shows the caller's
 * rows between an optional header view at position 0 and an optional footer view at the last
 * position, and it records which rows are checked. A click on a row's checkbox toggles that row's
 * id in choiceIds, which getChoiceIds hands to the activity as the selection. addItem and addItems
 * change the rows here and report the exact range; edits the owner makes to its own list need a
 * full notify.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive.template;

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

public class ChoiceTemplateAdapter extends
        DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned from onCreateLayoutHelper so DelegateAdapter lays these rows out with it.
     */
    private LayoutHelper mLayoutHelper;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * The initial empty list is never shown, because the constructor replaces it.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    /**
     * Chosen beans, starting with choiceTemplates. Each click changes this list together with
     * choiceIds.
     */
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    /**
     * Chosen ids in the order they were chosen. getChoiceIds returns this same list.
     */
    private List<Integer> choiceIds = new ArrayList<>();
    private View mItemView;
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private View headerView;
    private View footerView;
    /**
     * Container from the latest onCreateViewHolder. refreshView uses its context for Glide loads.
     */
    private View parentView;
    private List<Integer> choiced = new ArrayList<>();

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Reports an insertion only when no footer was set before. Replacing one footer with another
     * keeps the count and the footer's position, so nothing is reported. With 8 rows and no
     * header, a new footer is inserted at position 8.
     */
    public void setFooterView(View footerView) {
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * list is kept by reference, so in-place changes by the caller appear after a notify.
     * choiceTemplates must be non-null. Its ids seed the pre-checked set in choiced and choiceIds.
     */
    public ChoiceTemplateAdapter(@NonNull LayoutHelper layoutHelper,
            List<TemplateBean.RowsBean> list, List<TemplateBean.RowsBean> choiceTemplates) {
        mLayoutHelper = layoutHelper;
        mItems = list;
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
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parentView, int i) {
        // Stored here for refreshView, which needs a context. Every holder is created here before
        // it is bound.
        this.parentView = parentView;
        Context mContext = parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Every type other than a set footer or header is inflated from item_choice_template.
        if (footerView != null &&  i == TYPE_FOOTER)
            return new FooterViewHolder(footerView);
        else if (headerView != null && i == TYPE_HEADER)
            return new RecyclerView.ViewHolder(headerView) {};

        return new SubViewHolder(
                inflater.inflate(R.layout.item_choice_template, parentView,
                        false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder,
            int i) {
        // Only TYPE_NORMAL rows are bound, and i less the header indexes mItems.
        int itemViewType = getItemViewType(i);

        if (itemViewType == TYPE_NORMAL) {
            final SubViewHolder viewHolder = (SubViewHolder) baseViewHolder;
            final int position = i;
            // With a header, adapter position 3 maps to mItems index 2.
            final int index = headerView == null ? position : position - 1;
            viewHolder.cbChoiceTemplate.setTag(position);
            final TemplateBean.RowsBean bean = mItems.get(index);
            viewHolder.refreshView(bean);
            viewHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click toggles the row. Membership is tested by id in choiceIds, so a
                    // preselected row is unchecked too. choiceIds is kept in step with choiceList,
                    // and mCheckStates is keyed by adapter position.
                    if (!choiceIds.contains(mItems.get(index).id)) {
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    } else {
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        // indexOf returns an int, so this calls remove(int index) and drops that
                        // slot, not an Integer equal to the id.
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }
                }
            });
            // Shown as checked if its id is chosen, on this screen or through choiceTemplates.
            viewHolder.cbChoiceTemplate.setChecked(choiceList.contains(mItems.get(index)) || choiceIds.contains(bean.id));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither a header nor a footer, every position is a row.
        if (headerView == null && footerView == null)
            return TYPE_NORMAL;

        if (position == 0 && headerView != null)
            return TYPE_HEADER;

        // The last position is the footer only when a footer is set.
        if (position == getItemCount() - 1 && footerView != null)
            return TYPE_FOOTER;

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds one position each for the header and the footer. For example, 5 rows with both give
        // 7, with the rows at positions 1 to 5.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    /**
     * Wraps the current footer view. refreshView has nothing to bind.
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

    /********************************************** SubClass ViewHolder ********************************************/
    private class SubViewHolder extends RecyclerView.ViewHolder {
        public int createdTimes = 0;
        /** 调试变量 统计存在多少个对象(尚可以被CG处理) **/
        public volatile int existing = 0;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        private TextView tvTemplateCount;
        CheckBox cbChoiceTemplate;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView
                    .findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
        }

        /**
         * Binds one row. Every field is set on each call, clearing the image and blanking empty
         * text, so a reused holder shows nothing from its previous row.
         */
        public void refreshView(TemplateBean.RowsBean rowsBean) {
            // Only the first picture is shown.
            if (rowsBean.pics != null && rowsBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext()).load(rowsBean.pics.get(0)).apply(options)
                        .into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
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
            // Stock count followed by the 件 unit. A value of 12 shows as 12件.
            tvTemplateCount.setText(rowsBean.stock_count + "件");
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Returns the list itself, not a copy, so later clicks change what the caller holds.
     */
    public List<Integer> getChoiceIds() {
        return choiceIds;
    }

    /**
     * Clears footerView and reports the removal. The activity sets the next footer right after
     * calling this.
     */
    public void removeFooter() {
        // Nothing is removed while there are no rows, even if a footer is set.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView == null) {
            return;
        }
        // Taken before footerView is cleared, because getItemCount drops by one afterwards. With
        // 10 rows and no header, the footer is at position 10.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    /**
     * Inserts into the shared list, so the owner's list changes too.
     */
    public void addItem(int index, TemplateBean.RowsBean model) {
        mItems.add(index, model);
        notifyItemInserted(index);
    }

    public void addItems(List<TemplateBean.RowsBean> models) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(models);
        notifyItemRangeInserted(start, models.size());
    }

    /**
     * Swaps in a new list by reference. After this, the list given to the constructor is no longer
     * shown.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> models) {
        mItems = models;
        notifyDataSetChanged();
    }


}
