/*
 * Adapter for the template list inside a vlayout DelegateAdapter. It shows the rows of a list it
 * shares with the caller, plus an optional header view and footer view, and it tracks which rows
 * are checked. When a header is set, row positions are shifted by one. The footer, when present,
 * is always the last position, so getItemCount, getItemViewType and onBindViewHolder must agree on
 * this layout. Checking is keyed by row id in choiceIds, which is seeded from the preselected
 * rows, and getChoiceIds hands that same list to the caller.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive.template;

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
     * View type codes returned by getItemViewType. onCreateViewHolder uses them, together with the
     * views that are set, to choose a holder.
     */
    private final int TYPE_FOOTER = 2;//尾部
    private final int TYPE_HEADER = 3;//头部
    private LayoutHelper mLayoutHelper;
    /**
     * Row view of the most recently created SubViewHolder; each new holder overwrites it.
     */
    private View mItemView;
    /**
     * Parent last seen in onCreateViewHolder. refreshView takes its Context for Glide.
     */
    private View parentView;
    /**
     * Replaced by the constructor's items and kept by reference, so the rows are the caller's
     * list.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    /**
     * contains and remove on this list use RowsBean's equals.
     */
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();//用来存放选中的款
    /**
     * getChoiceIds returns this list itself, not a copy.
     */
    private List<Integer> choiceIds = new ArrayList<>();//用来存放选中的id
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private final int TYPE_NORMAL = 1;//正常
    /**
     * Ids of the preselected rows; only the constructor fills it.
     */
    private List<Integer> choiced = new ArrayList<>();
    private View headerView;
    private View footerView;

    /**
     * items is kept by reference, not copied. Preselected rows are copied into choiceList and
     * their ids into choiced and choiceIds, so those rows show as checked and are returned.
     */
    public ChoiceTemplateAdapter(LayoutHelper layoutHelper,List<TemplateBean.RowsBean> items, List<TemplateBean.RowsBean> choiceTemplates) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        // choiceTemplates must be non-null, since it is copied and iterated below.
        choiceList.clear();
        choiceList.addAll(choiceTemplates);
        for (TemplateBean.RowsBean choiceTemplate: choiceTemplates) {
            choiced.add(choiceTemplate.id);
            choiceIds.add(choiceTemplate.id);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Announces an insert at position 0, which pushes every row down by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Announces an insert only when no footer was set; replacing a footer keeps the count
     * unchanged. By the time of the notify, getItemCount already includes the footer. E.g. 20 rows
     * and no header: the footer goes in at 20.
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
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 根据不同的 viewType 来创建不同的View
        if(footerView!=null && viewType==TYPE_FOOTER){
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        View view =inflater.inflate(R.layout.item_choice_template, parent, false);
        return new SubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer positions bind nothing; only TYPE_NORMAL rows are filled.
        int viewType = getItemViewType(position);
        // 根据不同的 viewType 来设置数据
        if(viewType == TYPE_NORMAL){
            final SubViewHolder subHolder = (SubViewHolder) holder;
            subHolder.cbChoiceTemplate.setTag(position);
            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean template = mItems.get(index);
            subHolder.refreshView(template);
            // Each bind sets a new listener that captures this position's index, replacing the one
            // from the holder's previous row.
            subHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the row by id in choiceIds. Each id remove is by index via indexOf,
                    // so the Integer id is never taken as a position.
                    if(!choiceIds.contains(mItems.get(index).id)){
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));//添加选中的款
                        choiceIds.add(mItems.get(index).id);//添加id
                    } else {
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }
                }
            });
            // A row shows checked if it is in choiceList or its id is in choiceIds. A preselected
            // row therefore shows checked by id even when choiceList.contains does not find it.
            subHolder.cbChoiceTemplate.setChecked(choiceList.contains(mItems.get(index)) || choiceIds.contains(template.id));
        }
    }

    /**
     * The footer test uses getItemCount, so the last position is TYPE_FOOTER only while a footer
     * is set. E.g. header, footer and 10 rows: 0 is the header, 1 to 10 are rows, 11 is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        if(headerView==null && footerView==null){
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
     * mItems size plus one for each of the header and footer that is set.
     */
    @Override
    public int getItemCount() {
        if(headerView==null && footerView==null){
            return mItems.size();
        }
        if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    /**
     * The activity casts this live list to ArrayList for its result.
     */
    public List<Integer> getChoiceIds() {
        return choiceIds;
    }

    // 删除尾部View
    public void removeFooter() {
        // Does nothing while mItems is empty, even if a footer is set.
        if(mItems == null || mItems.size()==0){
            return;
        }
        if(footerView!=null){
            // The position is read before footerView is cleared, because getItemCount shrinks once
            // it is null.
            int footerPosition = getItemCount()-1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    //添加指定位置的数据
    public void addItem(int position,TemplateBean.RowsBean rowsBean){
        // mItems is the caller's list, so this insert grows that list too.
        mItems.add(position,rowsBean);
        notifyItemInserted(position);
    }

    //添加数据
    public void addItems(List<TemplateBean.RowsBean> rowsBeans){
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    //重新设置数据
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> rowsBeans){
        // Swaps the list reference; after this, changes the caller makes to its old list no longer
        // show here.
        mItems = rowsBeans;
        this.notifyDataSetChanged();
    }

    // 定义一个 ViewHolder
    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Instance fields, so each holder counts only itself: both reach 1 in the constructor, and
         * finalize lowers existing.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private TextView tvTemplateCount;
        private ImageView imgTemplate;
        CheckBox cbChoiceTemplate;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = (TextView) mItemView.findViewById(R.id.tv_template_count);
        }

        /**
         * Sets every view on each bind, empty cases included, because reused holders would
         * otherwise keep the previous row's image or text. Only the first picture is loaded.
         */
        public void refreshView(TemplateBean.RowsBean rowsBean){
            if(rowsBean.pics !=null && rowsBean.pics.size()>0){
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();//第一个是裁剪中间，第二个是居中显示缩放密度最小
                Glide.with(parentView.getContext()).load(rowsBean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                // Clearing cancels any pending Glide load into this reused view before the image
                // is emptied.
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if(StringUtil.isNotEmpty(rowsBean.styleno)){
                tvTemplateStyleno.setText(rowsBean.styleno);
            } else {
                tvTemplateStyleno.setText("");
            }
            if(StringUtil.isNotEmpty(rowsBean.description)){
                tvTemplateDescription.setText(rowsBean.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // The count is stock_count followed by the 件 suffix; e.g. 12 shows as 12件.
            tvTemplateCount.setText(rowsBean.stock_count +"件");
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

    }

    /**
     * Holds the footer view and also writes it back to the adapter's footerView.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            footerView = itemView;
        }

        public void refreshView() {
            return;
        }

    }
}
