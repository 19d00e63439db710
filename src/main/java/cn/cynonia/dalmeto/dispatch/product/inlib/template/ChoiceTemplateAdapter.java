/*
 * Shows template rows in a vlayout DelegateAdapter as checkable items, with an optional header at
 * position 0 and an optional footer in the last slot. Item count and view type both follow from
 * which of header and footer are set, and binding turns an adapter position into an item index by
 * subtracting one when a header exists. Checkbox clicks keep choiceList and choiceIds in step, and
 * getChoiceIds hands out that live id list. Header and footer changes go through the setters so
 * the notify calls keep the RecyclerView's positions in step.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib.template;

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
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; only TYPE_NORMAL rows are bound with data.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    /**
     * Rows on screen, replaced as a whole by notifyDataSetChanged(List), which leaves the current
     * selection untouched.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    /**
     * Selected rows, kept alongside their ids in choiceIds; a click adds or removes a row in both
     * lists.
     */
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    private List<Integer> choiceIds = new ArrayList<>();
    private SparseBooleanArray mCheckStates= new SparseBooleanArray();
    private List<Integer> choiced=new ArrayList<>();
    /**
     * Reassigned by every SubViewHolder constructor, so it holds whichever row view was inflated
     * most recently.
     */
    private View mItemView;
    private LayoutHelper mLayoutHelper;

    private View footerView;
    private View headerView;
    /**
     * Set in onCreateViewHolder and read by refreshView for Glide's context, so it is set before
     * any row is refreshed.
     */
    private View parentView;

    /**
     * items is kept by reference, so addItem and addItems also change the caller's list.
     * choiceList is copied, and its ids become the preselected set, which starts in choiceIds, so
     * those rows are checked and returned until the user unchecks them.
     */
    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items,List<TemplateBean.RowsBean> choiceList) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.choiceList.clear();
        this.choiceList.addAll(choiceList);
        for (TemplateBean.RowsBean item:choiceList){
            choiced.add(item.id);
            choiceIds.add(item.id);
        }
    }
    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView=headerView;
        // Announces an insertion at 0, which shifts every item row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Read before the assignment, so only the first footer announces an insertion; replacing a
        // footer keeps the count. With 5 items and no header the count becomes 6 and slot 5 is
        // inserted.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount()-1);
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
        this.parentView=parent;
        Context context = parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer or header view type with no such view set falls through to a normal row.
        if (footerView!=null&&viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        }
        if (headerView!=null&&viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_choice_template, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position; header and footer holders get no
        // binding, as their views come in ready-made.
        int viewType = this.getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            SubViewHolder viewHolder = (SubViewHolder) holder;
            viewHolder.cbChoiceTemplate.setTag(position);

            // A header takes position 0, so the item index is one less.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean currentItem=mItems.get(index);
            viewHolder.refreshView(currentItem);
            // The listener captures this bind's index and position, and a later bind of the same
            // holder replaces it.
            viewHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the row in choiceList and its id in choiceIds together, so
                    // getChoiceIds mirrors the rows switched on, preselected ones included. Lookups
                    // rely on id equality.
                    if (!choiceIds.contains(ChoiceTemplateAdapter.this.mItems.get(index).id)){
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    }else {
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        // indexOf yields a list position, so the int overload of remove drops that
                        // entry instead of searching for an Integer object.
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }

                }



            });
            // Both branches set the box, because a recycled holder still shows the state of the
            // row it showed before.
            if (choiceList.contains(mItems.get(index))||choiceIds.contains(currentItem.id)){
                viewHolder.cbChoiceTemplate.setChecked(true );
            }else {
                viewHolder.cbChoiceTemplate.setChecked(false );
            }



        }

    }

    @Override
    public int getItemViewType(int position) {
        // With a header, a footer and 3 items the count is 5: position 0 is the header, 4 is the
        // footer, and 1 to 3 are normal rows at indexes 0 to 2.
        if(headerView == null && footerView == null){
            return TYPE_NORMAL;
        }
        if(position == 0 && headerView != null){
            return TYPE_HEADER;
        }
        if(position == getItemCount()-1 && footerView != null){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One extra slot for each of header and footer that is set.
        if(headerView == null && footerView == null){
            return mItems.size();
        }
        if(headerView == null && footerView != null){
            return mItems.size()+1;
        }
        if(headerView != null && footerView == null){
            return mItems.size()+1;
        }
        return mItems.size()+2;
    }


    /**
     * Hands out the same list object, so later clicks also change what a caller already holds.
     */
    public List<Integer> getChoiceIds() {
        return choiceIds;
    }




    /**
     * Looks up its child views once at creation; refreshView then fills them for each bound row.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        CheckBox cbChoiceTemplate;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private TextView tvTemplateCount;
        private ImageView imgTemplate;


        public SubViewHolder(View view) {
            super(view);
            mItemView = view;
            createdTimes++;
            existing++;
            tvTemplateStyleno=mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription=mItemView.findViewById(R.id.tv_template_description);
            imgTemplate=mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate=mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount=mItemView.findViewById(R.id.tv_template_count);

        }


        public void refreshView(TemplateBean.RowsBean rowsBean) {

            // Only the first picture is loaded, and rows without pictures clear the image.
            if (rowsBean.pics != null && rowsBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(rowsBean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
            }

            // Missing text is set to empty rather than left alone, so a recycled row shows no
            // leftover text.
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

            // The stock count is shown with a fixed unit suffix after it.
            tvTemplateCount.setText(rowsBean.stock_count+"件");

        }


        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView){
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            footerView=itemView;
        }
        //可以在这里对Footer中布局进行对应的处理
        public void refreshView() {

        }
    }
    public void removeFooter(){
        // Returns early when there are no items or no footer. Otherwise it clears the footer and
        // announces removal of the last slot.
        if(mItems==null||mItems.size()==0){
            return;
        }
        if(footerView==null){
            return;
        }
        // Read before footerView is cleared, since getItemCount drops by one afterwards; with 4
        // items and no header, slot 4 is removed.
        int position=getItemCount()-1;
        footerView = null;
        notifyItemRemoved(position);
    }
    public void addItem(int position, TemplateBean.RowsBean item) {
        // The same position is used for both the list index and the notified adapter position.
        mItems.add(position,item);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> rowsBeans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> rowsBeans) {
        // Swaps in the new list object and redraws everything; choiceList and choiceIds keep their
        // earlier selections.
        mItems=rowsBeans;
        this.notifyDataSetChanged();
    }
}
