/*
 * Adapter for a vlayout DelegateAdapter list of template rows, with an optional header and footer
 * and a checkbox on each row for choosing it. The row list is the caller's own list object and is
 * read at bind time, so the caller edits that list and then notifies. The header sits at position
 * 0 when set, the rows come next, and the footer is last when set; getItemCount, getItemViewType
 * and onBindViewHolder all depend on that layout. The selection lives in choiceList and choiceIds,
 * is seeded from the preselected rows, is toggled by checkbox clicks and is read back through
 * getChoiceIds.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send.template;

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

import java.util.ArrayList;
import java.util.List;

public class ChoiceTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;

    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();

    /**
     * The parent from the latest onCreateViewHolder call; row holders use its context for Glide.
     */
    private View parentView;

    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private View footerView;

    private View headerView;

    /**
     * Overwritten by each SubViewHolder constructor, so it only refers to that holder's view
     * during its construction.
     */
    private View mItemView;
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();

    private List<Integer> choiceIds = new ArrayList<>();

    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private List<Integer> choiced = new ArrayList<>();

    /**
     * Copies the preselected rows. Their ids go into choiced and into choiceIds, so they are
     * checked and returned until the user unchecks them. The list must be non-null.
     */
    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items,
                                 List<TemplateBean.RowsBean> choiceList) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.choiceList.clear();
        this.choiceList.addAll(choiceList);
        for(TemplateBean.RowsBean rowsBean : choiceList){
            choiced.add(rowsBean.id);
            choiceIds.add(rowsBean.id);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Notifies an insertion at position 0 on every call, including when it replaces an existing
     * header.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Notifies only when going from no footer to a footer. The position is computed after the
     * field is set, so the footer is counted: 10 rows and no header insert it at 10.
     */
    public void setFooterView(View footerView) {
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Header and footer holders wrap the stored views directly; every other type gets a newly
     * inflated row layout.
     */
    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new SubViewHolder(inflater.inflate(R.layout.item_choice_template, parent, false));
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        CheckBox cbChoiceTemplate;
        private TextView tvTemplateCount;
        public volatile int existing = 0, createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
        }

        /**
         * Loads the first picture, or clears the image when there is none, and blanks empty texts.
         * That way a recycled holder never shows the previous row's picture or text.
         */
        public void refreshView(TemplateBean.RowsBean rowsBean) {
            if (rowsBean.pics != null && rowsBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(rowsBean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
            }

            if (StringUtil.isNotEmpty(rowsBean.styleno)){
                tvTemplateStyleno.setText(rowsBean.styleno);
            }else{
                tvTemplateStyleno.setText("");
            }

            if (StringUtil.isNotEmpty(rowsBean.description)){
                tvTemplateDescription.setText(rowsBean.description);
            }else{
                tvTemplateDescription.setText("");
            }

            // Shows the stock count followed by a fixed unit suffix.
            tvTemplateCount.setText(rowsBean.stock_count + "件");

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view) {
            super(view);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            footerView = view;
        }

        public void refreshView() {

        }
    }


    /**
     * Only rows are bound; the header and footer views need no data.
     */
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int type=getItemViewType(position);
        if(type==TYPE_NORMAL){
            SubViewHolder viewHolder = (SubViewHolder) holder;;
            viewHolder.cbChoiceTemplate.setTag(position);
            // The position less the header indexes mItems.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean rowsBean = mItems.get(index);
            viewHolder.refreshView(rowsBean);
            // The listener captures index and position from this bind. Each rebind sets a new
            // listener in place of the old one.
            viewHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles by id against choiceIds, so a preselected row is unchecked too, and
                    // keeps choiceList and choiceIds in step: both add or both remove.
                    if(!choiceIds.contains(mItems.get(index).id)) {
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    }else{
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }
                }
            });
            // The checked state is restored from the selection on every bind because holders are
            // reused. A preselected id stays checked until it is clicked.
            viewHolder.cbChoiceTemplate.setChecked(
                    choiceList.contains(mItems.get(index)) || choiceIds.contains(rowsBean.id) ? true : false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With both a header and a footer around 10 rows: 0 is the header, 1 to 10 are rows and 11
        // is the footer.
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
     * Row count plus one for each of header and footer that is present: 10 rows with both gives
     * 12.
     */
    @Override public int getItemCount() {

        if (headerView == null && footerView == null) {
            return mItems.size();
        }

        if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        }

        if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }

        return mItems.size() + 2;
    }

    /**
     * Returns the live list, so later clicks still change what the caller holds.
     */
    public List<Integer> getChoiceIds(){
        return choiceIds;
    }

    /**
     * Clears footerView and notifies, so getItemCount no longer counts a footer, even when the
     * list is empty.
     */
    public void removeFooter() {
        if (footerView == null) return;
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, TemplateBean.RowsBean items) {
        mItems.add(position, items);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // Example: with a header and 10 rows, adding 5 notifies positions 11 to 15.
        notifyItemRangeInserted(start, items.size());
    }
    
    /**
     * Replaces the list reference, so later edits to the previous list no longer show.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }
}
