/*
 * RecyclerView adapter for a vlayout DelegateAdapter that shows style rows, with an optional
 * header and footer, and tracks which rows are ticked. Row data is the caller's list, held by
 * reference. The selection lives in choiceList and choiceIds, which the constructor seeds from the
 * preselected rows and each checkbox click toggles. getItemCount and getItemViewType both put the
 * header at position 0 and the footer at the last position. onBindViewHolder subtracts the header
 * when it indexes rows. getChoiceIds hands the live id list to the activity.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive.template;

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
     * Replaced in the constructor by the caller's list, which the caller keeps editing in place
     * before it calls notifyDataSetChanged.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();

    /**
     * getItemViewType returns these values, and onCreateViewHolder and onBindViewHolder compare
     * against them.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = TYPE_NORMAL + 1;
    private final int TYPE_HEADER = TYPE_FOOTER + 1;

    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();//被选中的数据集合
    /**
     * Kept in step with choiceList on every click. It starts with the ids of the rows passed in
     * as preselected.
     */
    private List<Integer> choiceIds = new ArrayList<>(); //被选中的id值集合

    private View headerView, footerView;
    private LayoutHelper mLayoutHelper;

    private View mItemView;
    private View parentView;

    private SparseBooleanArray mCheckStates = new SparseBooleanArray(); //记录每个条目的选中状态

    /**
     * Ids of the rows passed in as preselected; they also start in choiceIds.
     */
    private List<Integer> choiced = new ArrayList<>();


    /**
     * choiceList must be non-null, or the for-each throws. Its rows are copied, so later clicks
     * never change the caller's list. Ids are added in list order, and duplicates are kept.
     */
    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> data, List<TemplateBean.RowsBean> choiceList) {
        mLayoutHelper = layoutHelper;
        mItems = data;
        this.choiceList.clear();
        this.choiceList.addAll(choiceList);
        for (TemplateBean.RowsBean rowsBean : choiceList) {
            choiced.add(rowsBean.id);
            choiceIds.add(rowsBean.id);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // An insert at 0 is always reported, even when it replaces an existing header.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only a first footer counts as an insertion. With 5 rows and no header, getItemCount
        // becomes 6, and position 5 is notified.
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
        // Kept so that SubViewHolder.refreshView can reach a Context for Glide.
        this.parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Footer and header holders are used only when their views are set. Any other type gets a
        // normal item view.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(inflater.inflate(R.layout.item_choice_template, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            final SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.cbChoiceTemplate.setTag(position);
            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean rowsBean = mItems.get(index);
            subViewHolder.refreshView(rowsBean);
            // The listener captures this bind's index and position, so it is set again on every
            // bind of a recycled holder.
            subViewHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click toggles the row by its id's membership in choiceIds.
                    if (!choiceIds.contains(mItems.get(index).id)) {
                        mCheckStates.put(position, true); // 存入SparseBooleanArray集合中
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    } else {
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }
                }
            });
            // Matches by row object or by id, so preselected rows passed in as separate objects
            // still show as ticked when their id is in choiceIds.
            boolean isChoiced = choiceList.contains(mItems.get(index)) || choiceIds.contains(rowsBean.id);
            subViewHolder.cbChoiceTemplate.setChecked(isChoiced);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header, a footer and 3 rows: the count is 5, position 0 is the header,
        // position 4 is the footer, and positions 1 to 3 are rows at indexes 0 to 2.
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
     * Returns the list itself, not a copy, so the caller sees later toggles.
     */
    public List<Integer> getChoiceIds() {
        return choiceIds;
    }

    public void removeFooter() {
        // Does nothing when there are no rows or no footer. The position is read before footerView
        // is cleared, because getItemCount drops by one afterwards.
        if (mItems == null || mItems.size() == 0 || footerView == null) return;
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);//通知UI删除footerView
    }

    public void addItem(int position, TemplateBean.RowsBean data) {
        // position serves both as the mItems index and as the notified adapter position; the two
        // agree only while there is no header.
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> datas) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(datas);
        // With a header and 4 old rows, start is 5, so 2 new rows are reported at positions 5 and
        // 6. start was read before addAll changed the size.
        notifyItemRangeInserted(start, datas.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> oItems) {
        // Swaps the backing list, so the list that was passed to the constructor is no longer the
        // one shown.
        this.mItems = oItems;
        notifyDataSetChanged();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        CheckBox cbChoiceTemplate;
        private TextView tvTemplateCount;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView is the adapter's field, overwritten by each new holder. The lookups below
            // use it at once, so each holder keeps its own views.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
        }

        public void refreshView(final TemplateBean.RowsBean rowsBean) {
            // The first picture is loaded when there is one. Otherwise the request is cleared and
            // the image removed, so a recycled holder does not keep the previous row's picture.
            if (rowsBean.pics != null && rowsBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext())
                        .load(rowsBean.pics.get(0))
                        .apply(options)
                        .into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }

            //款号
            if (StringUtil.isNotEmpty(rowsBean.styleno)) {
                tvTemplateStyleno.setText(rowsBean.styleno);
            } else {
                // Blank text is set explicitly for the same reason: a recycled holder would
                // otherwise still show the previous row's values.
                tvTemplateStyleno.setText("");
            }

            //款式描述
            if (StringUtil.isNotEmpty(rowsBean.description)) {
                tvTemplateDescription.setText(rowsBean.description);
            } else {
                tvTemplateDescription.setText("");
            }

            //件数
            tvTemplateCount.setText(rowsBean.stock_count + "件");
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
            // Also points the adapter's footerView at the view this holder wraps.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }
}
