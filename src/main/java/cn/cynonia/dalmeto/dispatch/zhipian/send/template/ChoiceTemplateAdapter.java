/*
 * Displays template rows as checkable cards in a vlayout DelegateAdapter, with an optional header
 * and footer around the rows. mItems is the list the caller hands in, so the caller's edits appear
 * after a notify. Checking a card adds its id to choiceIds, which starts with the preselected
 * templates' ids, and unchecking removes it; getChoiceIds hands out that same list. Row positions
 * shift by one when a header is present, and the footer, when set, always takes the last position.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send.template;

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

/**
 * 选择款式适配器
 */

public class ChoiceTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by onCreateLayoutHelper and decides how vlayout lays the rows out.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this with the caller's list, so the initial empty list is not kept.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    /**
     * choiceList and choiceIds hold the preselected items and those toggled on this screen.
     * choiced holds the preselected ids.
     */
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    private List<Integer> choiceIds = new ArrayList<>();

    private final int TYPE_NORMAL = 1; //一般Item
    private final int TYPE_FOOTER = 2; //底部fooer
    private final int TYPE_HEADER = 3; //顶部header

    /**
     * Keyed by item id, so a checked state stays with its template when filtering reorders the
     * list.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private List<Integer> choiced = new ArrayList<>();

    /**
     * Set in each onCreateViewHolder; refreshView takes its context for Glide.
     */
    private View parentView;
    /**
     * mItemView is overwritten by each new SubViewHolder and read only inside that constructor.
     */
    private View footerView , mItemView, headerView;

    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items, List<TemplateBean.RowsBean>
            choice) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        // choiceList gets its own list holding the preselected rows, so toggling rows later does
        // not change the caller's list.
        choiceList.clear();
        choiceList.addAll(choice);
        for (TemplateBean.RowsBean rowsBean : choice) {
            choiced.add(rowsBean.id);
            choiceIds.add(rowsBean.id);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Position 0 is the header, and getItemCount now counts one more slot.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Example: with 5 rows and no header or footer, getItemCount is 6 after the assignment, so
        // position 5 is reported inserted. Replacing the footer with a different view reports a
        // removal and an insertion at that same last slot; setting the same view reports nothing.
        boolean added = this.footerView == null;
        View old = this.footerView;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        } else if (old != footerView) {
            notifyItemRemoved(getItemCount() - 1);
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        parentView = parent;
        Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer holder wraps the single stored footerView rather than inflating a layout, so
        // the footer shown is the view last passed to setFooterView.
        if (footerView != null && viewType == TYPE_FOOTER) { //footer 位置使用底部布局，其他位置放正常item
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(inflater.inflate(R.layout.item_choice_template, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Header and footer positions need no binding; only rows receive data and a click
        // listener.
        int viewType = getItemViewType(position); //判断viewType

        if (viewType == TYPE_NORMAL) {
            final SubViewHolder mainHolder = (SubViewHolder) holder;
            //设置数据
            mainHolder.cbChoiceTemplate.setTag(position);
            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean data = mItems.get(index);
            mainHolder.refreshView(data, index);
            // A new listener is set on every bind, so it always uses the row index of the current
            // binding.
            mainHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Toggles by the id's membership in choiceIds: the first tap adds the item and
                    // its id, the next tap removes both.
                    if (!choiceIds.contains(mItems.get(index).id)) {
                        mCheckStates.put(mItems.get(index).id, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    } else {
                        mCheckStates.delete(mItems.get(index).id);
                        choiceList.remove(mItems.get(index));
                        // Removal uses the position that indexOf finds, so exactly one matching
                        // entry is dropped.
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }
                }
            });
            // Checked if this item was toggled on or if the item's id was preselected.
            mainHolder.cbChoiceTemplate.setChecked(mCheckStates.get(data.id, false) || choiceIds.contains(data.id)); //判断是否已经选中
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no header and no footer, every position is a row.
        if (headerView == null && footerView == null) { //没有header&footer
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) { //有header
            return TYPE_HEADER;
        }

        // Example: 4 rows with a header and a footer give a count of 6, with position 0 the
        // header, 5 the footer, and 1 to 4 the rows.
        if (position == getItemCount() - 1 && footerView != null) { //有footer
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each of the header and the footer adds one slot, so the count is the number of rows plus
        // 0, 1 or 2.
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

    public List<Integer> getChoiceIds() {
        return choiceIds;
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * These counters belong to each holder instance rather than being shared across holders.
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
            createdTimes = createdTimes + 1;
            existing = existing + 1;
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = (CheckBox) mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = (TextView) mItemView.findViewById(R.id.tv_template_count);
        }

        @Override
        protected void finalize() throws Throwable {
            existing = existing - 1;
            super.finalize();
        }

        public void refreshView(TemplateBean.RowsBean data, int position) {
            //加载款式图片
            if (data.pics != null && data.pics.size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();

                // Only the first picture of a row is shown.
                Glide.with(parentView.getContext())
                        .load(data.pics.get(0))
                        .apply(options)
                        .into(imgTemplate);
            } else {
                // Clearing cancels any load left by an earlier binding of this recycled holder, so
                // an old image cannot land on a row with no pictures.
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }

            //填充数据
            if (StringUtil.isNotEmpty(data.styleno)) {
                tvTemplateStyleno.setText(data.styleno);
            } else {
                // Empty text overwrites whatever a recycled holder showed for an earlier row.
                tvTemplateStyleno.setText("");
            }
            if (StringUtil.isNotEmpty(data.description)) {
                tvTemplateDescription.setText(data.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // The stock count is shown followed by the unit 件.
            tvTemplateCount.setText(data.stock_count + "件");
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View footerView) {
            super(footerView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Stores the view again so that footerView matches the holder just built.
            ChoiceTemplateAdapter.this.footerView = footerView;
        }

        public void refreshView() {

        }
    }

    /**
     * Clears footerView and reports removal of the last position. Callers then set a new
     * footer with setFooterView.
     */
    public void removeFooter() {
        // Nothing is removed when there are no rows, even if a footer is set.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        } else {
            // The position is taken before footerView is cleared, since getItemCount drops by one
            // afterwards. Example: 5 rows with no header give position 5.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    /**
     * 指定位置 增加新的 Item 项目
     */
    public void addItem(int position, TemplateBean.RowsBean mode) {
        // mItems is the caller's list, so the insertion also appears there.
        mItems.add(position, mode);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> modes) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // Example: 3 rows and a header give a start of 4.
        mItems.addAll(modes);
        notifyItemRangeInserted(start, modes.size());
    }

    /**
     * 刷新整个 列表
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> modes) {
        // Swaps in a new list reference; after this, edits to the old list no longer reach the
        // adapter.
        mItems = modes;
        this.notifyDataSetChanged();
    }
}
