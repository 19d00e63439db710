/*
 * Backs the template picker's list. It shows one checkable row per template, with an optional
 * header at position 0 and an optional footer as the last row, and tracks which template ids are
 * ticked. Its item list is the activity's own list, which the activity changes and then notifies.
 * The constructor seeds the ticked ids from the preselected templates. Each checkbox tap toggles
 * the row's id in choiceIds and its object in choiceList, and binding ticks a row found in either.
 * getChoiceIds hands the live id list to the activity when it finishes.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send.template;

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
     * Type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private View headerView;
    /**
     * A single footer view. onCreateViewHolder wraps this same view, and removeFooter clears it.
     */
    private View footerView;

    /**
     * The last parent passed to onCreateViewHolder. refreshView takes Glide's context from it.
     */
    private View parentView;
    private View mItemView;

    private LayoutHelper mLayoutHelper;
    /**
     * Replaced in the constructor by the caller's list, so the caller's adds and clears show after
     * a notify.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();

    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();   // 已选择的款式列表
    /**
     * Preselected ids, then ids added by taps in this adapter, in tap order, less those unticked.
     */
    private List<Integer> choiceIds = new ArrayList<>();

    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    /**
     * Ids of the preselected templates. They also start in choiceIds.
     */
    private List<Integer> choiced = new ArrayList<>();  // 已选择款式的id

    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> dataList, List<TemplateBean.RowsBean> choiceList) {
        this.mLayoutHelper = layoutHelper;
        mItems = dataList;

        // choiceList copies the caller's preselected rows, so taps change only this adapter's
        // list.
        this.choiceList.clear();
        this.choiceList.addAll(choiceList);

        for (TemplateBean.RowsBean bean : choiceList) {
            choiced.add(bean.id);
            choiceIds.add(bean.id);
        }
    }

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
     * Only the first footer is announced, as an insertion at the new last position. Replacing a
     * footer just swaps the reference. Example: with 10 items and no footer, the count becomes 11
     * and the insert is at 10.
     */
    public void setFooterView(View footerView) {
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

        // The footer type reuses the single stored footerView, the header type the headerView.
        // Everything else inflates a template row.
        if (footerView != null && viewType == TYPE_FOOTER) return new FooterViewHolder(footerView);
        else if (headerView != null && viewType == TYPE_HEADER) return new RecyclerView.ViewHolder(headerView) {};
        else return new SubViewHolder(inflater.inflate(R.layout.item_choice_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only normal rows are bound. Header and footer holders show their views as they are.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.cbChoiceTemplate.setTag(position);

            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean template = mItems.get(index);
            subViewHolder.refreshView(template);

            subViewHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles selection by id in choiceIds, so a preselected row is unticked too.
                    if (!choiceIds.contains(mItems.get(index).id)) {
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    } else {
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        // indexOf finds the Integer id and remove(int) then removes by index, so
                        // the id value is never taken as an index.
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }
                }
            });
            // A row is ticked when its object is in choiceList or its id is in choiceIds, so a
            // preselected id alone is enough.
            subViewHolder.cbChoiceTemplate.setChecked((choiceList.contains(mItems.get(index)) || choiceIds.contains(template.id)));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a header, a footer and 3 items give 5 rows: 0 is the header, 1 to 3 are normal
        // and 4 is the footer.
        if (headerView == null && footerView == null) return TYPE_NORMAL;
        if (position == 0 && headerView != null) return TYPE_HEADER;

        if (position == getItemCount() - 1 && footerView != null) return TYPE_FOOTER;
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One extra row is added for each of header and footer that is set.
        if (headerView == null && footerView == null) return mItems.size();
        else if (headerView == null && footerView != null) return mItems.size() + 1;
        else if (headerView != null && footerView == null) return mItems.size() + 1;
        else return mItems.size() + 2;
    }

    /**
     * Returns the live list, not a copy, so later taps would change what the caller holds.
     */
    public List<Integer> getChoiceIds() {
        return choiceIds;
    }

    public void removeFooter() {
        // Does nothing when there are no items or no footer. Example: with 8 items, no header and
        // a footer, the removal is at position 8.
        if (mItems != null && mItems.size() != 0 && footerView != null) {
            // footerView is cleared and removal of the last row notified. The activity sets the
            // next footer right after with setFooterView.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int position, TemplateBean.RowsBean data) {
        // The same position indexes mItems and the insert notice.
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // Example: with a header and 4 items, 3 new rows are announced from position 5.
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> datas) {
        // Switches to another list, so later changes to the old list no longer show.
        mItems = datas;
        notifyDataSetChanged();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;   // 1表示存在 0表示不存在
        public int createdTimes = 0;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        CheckBox cbChoiceTemplate;
        private TextView tvTemplateCount;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Stores this row in the adapter-wide mItemView, then finds the row's views in it.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        public void refreshView(TemplateBean.RowsBean template) {
            // Loads the first picture. With no pictures, Glide's load is cleared and the image
            // emptied, so a reused row doesn't keep an earlier picture.
            if (template.pics != null && template.pics.size() > 0) {
                RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(template.pics.get(0)).apply(requestOptions).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }

            // An empty style number or description is shown as blank text, not left with a
            // previous row's text.
            if (StringUtil.isNotEmpty(template.styleno)) tvTemplateStyleno.setText(template.styleno);
            else tvTemplateStyleno.setText("");

            if (StringUtil.isNotEmpty(template.description)) tvTemplateDescription.setText(template.description);
            else tvTemplateDescription.setText("");

            // For example, a stock_count of 12 shows as 12件.
            tvTemplateCount.setText(template.stock_count + "件");
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Also points footerView at the wrapped view, which onCreateViewHolder already passed
            // in as that view.
            footerView = itemView;
        }

        public void refreshView() {
        }
    }
}
