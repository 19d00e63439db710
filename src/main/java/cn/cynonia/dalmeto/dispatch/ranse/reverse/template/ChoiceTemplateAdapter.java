/*
 * Shows template rows in a vlayout DelegateAdapter with an optional header and footer, and tracks
 * which rows are checked. mItems is the activity's list held by reference: the activity refills it
 * and then notifies. A header or footer shifts positions by one, and getItemCount, getItemViewType
 * and onBindViewHolder all account for that shift. Selection lives in choiceIds and choiceList,
 * which are seeded from the preselected templates and toggled by each row's checkbox; getChoiceIds
 * hands out the live id list.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse.template;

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
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;//头部
    /**
     * The constructor replaces this with the caller's list.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    /**
     * Ids of checked rows. A click only adds an id that is absent, so the list holds no
     * duplicates.
     */
    private List<Integer> choiceIds = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private View footerView;
    private View parentView;
    private View mItemView;
    private View headerView;
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private List<Integer> choiced = new ArrayList<>();

    /**
     * choiceTemplates must be non-null, because it is iterated here.
     */
    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> list, List<TemplateBean.RowsBean> choiceTemplates) {
        mLayoutHelper = layoutHelper;
        mItems = list;
        choiceList.clear();
        // choiceList is a separate list, so toggling rows does not change the caller's
        // choiceTemplates list.
        choiceList.addAll(choiceTemplates);
        for (TemplateBean.RowsBean rowsBean : choiceTemplates){
            choiced.add(rowsBean.id);
            choiceIds.add(rowsBean.id);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // A header always sits at adapter position 0.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only the first footer changes the item count. Replacing an existing footer keeps the
        // count the same, so no insertion is reported.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // Once footerView is set, the last position is the footer's. For example, 10 rows
            // without a header gives position 10.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public int getItemCount() {
        // Count is rows plus one for each extra view: 10 rows with only a footer gives 11, and
        // with both a header and a footer gives 12.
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

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType; the footer holder wraps whichever footer view is
        // current.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            View itemView = inflater.inflate(R.layout.item_choice_template, parent, false);
            return new SubViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int vt = getItemViewType(position);
        //判断数据类型
        if (vt == TYPE_NORMAL) {
            final SubViewHolder subViewHolder = (SubViewHolder) holder;
            // Tags the checkbox with the adapter position, which includes any header offset.
            subViewHolder.cbChoiceTemplate.setTag(position);
            // The position less the header indexes mItems.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean row = mItems.get(index);
            subViewHolder.refreshView(row);
            // Toggling is decided by the row's id, so a preselected row counts as checked even
            // before it is clicked.
            subViewHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!choiceIds.contains(mItems.get(index).id)){
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    }else{
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        // indexOf yields an int, so remove(int) removes by index. Passing the id
                        // itself would also pick remove(int) and treat the id as an index.
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }
                }
            });
            // The id check matches preselected rows even when they are not the same objects as the
            // loaded rows in choiceList.
            subViewHolder.cbChoiceTemplate.setChecked(choiceList.contains(mItems.get(index)) || choiceIds.contains(row.id) ? true : false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither a header nor a footer, every position is a data row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // The footer, when present, always takes the last position.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    public List<Integer> getChoiceIds(){
        return choiceIds;
    }

    /**
     * 删除脚布局
     */
    public void removeFooter() {
        // With no rows loaded, any footer is left in place.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView != null) {
            // The position is read before footerView is cleared, because clearing it shrinks
            // getItemCount by one.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int postion, TemplateBean.RowsBean entity) {
        mItems.add(postion, entity);
        notifyItemInserted(postion);
    }

    public void addItems(List<TemplateBean.RowsBean> entity) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(entity);
        notifyItemRangeInserted(start, entity.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> list) {
        // Swaps in a new backing list; later changes to the old list no longer reach this adapter.
        this.mItems = list;
        notifyDataSetChanged();
    }


    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private TextView tvTemplateCount;
        private ImageView imgTemplate;
        CheckBox cbChoiceTemplate;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Writes the adapter-wide mItemView field, which each new holder overwrites; the
            // lookups below use it immediately.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
        }



        public void refreshView(TemplateBean.RowsBean entity) {
            // Only the first picture is shown. Without pictures the image is cleared, so a reused
            // view does not keep the previous row's image.
            if (null != entity.pics && entity.pics.size() > 0){
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(entity.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
            }

            if (StringUtil.isNotEmpty(entity.styleno)){
                tvTemplateStyleno.setText(entity.styleno);
            }else{
                // Empty fields are reset to "" so a reused view drops the previous row's text.
                tvTemplateStyleno.setText("");
            }

            if (StringUtil.isNotEmpty(entity.description)){
                tvTemplateDescription.setText(entity.description);
            }else{
                tvTemplateDescription.setText("");
            }
            tvTemplateCount.setText(entity.stock_count + "件");
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View footView) {
            super(footView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            footerView = footView;
        }

        public void refreshView() {
        }
    }
}
