/*
 * Shows template rows in a vlayout DelegateAdapter section, with an optional header view at
 * position 0 and an optional footer view at the last position, and tracks which rows the user
 * ticks. getItemCount and getItemViewType both work out positions from whether each extra view is
 * set. A row's index in mItems is its position minus one when a header is present. The constructor
 * seeds choiceList and choiceIds from the preselected beans, and each checkbox click adds or
 * removes the row's bean and id. Binding ticks a box when either list holds the row.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng.template;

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
     * TYPE_NORMAL covers every row position, and every position when neither a header nor a footer
     * is set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View headerView;
    private View footerView;
    private View mItemView;
    /**
     * Set in onCreateViewHolder; refreshView takes its Glide context from it.
     */
    private View parentView;
    /**
     * The constructor replaces this empty list with the caller's list itself, so addItem and
     * addItems also change the caller's list.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<TemplateBean.RowsBean>();
    /**
     * Ticked beans, matched by equals in contains and remove.
     */
    private List<TemplateBean.RowsBean> choiceList;
    /**
     * Holds the ids from the constructor's preselected list and the ids ticked by clicks in this
     * adapter, less those unticked.
     */
    private List<Integer> choiceIds;
    /**
     * Keyed by adapter position, put on a tick and deleted on an untick.
     */
    private SparseBooleanArray mCheckStates;
    /**
     * Ids of the preselected beans. They also start in choiceIds.
     */
    private List<Integer> choiced = new ArrayList<Integer>();
    private LayoutHelper mLayoutHelper;

    /**
     * choiced must not be null, since it is copied and iterated here.
     */
    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items, List<TemplateBean.RowsBean> choiced) {
        choiceList = new ArrayList<>();
        choiceIds = new ArrayList<>();
        mCheckStates = new SparseBooleanArray();

        mLayoutHelper = layoutHelper;
        mItems = items;
        choiceList.clear();
        choiceList.addAll(choiced);
        for (TemplateBean.RowsBean bean : choiced) {
            this.choiced.add(bean.id);
            choiceIds.add(bean.id);
        }
    }

    public View getHeaderView() {
        return headerView;
    }
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, so every row shifts down by one.
        notifyItemInserted(0);
    }
    public View getFooterView() {
        return footerView;
    }
    public void setFooterView(View footerView) {
        // Only the first footer counts as an insertion; a later footer replaces the view without a
        // notice.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // getItemCount already counts the new footer here. With 5 rows and no header the count
            // becomes 6, so the insert is reported at 5.
            notifyItemInserted(getItemCount()-1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * 创建viewHolder
     */
    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Only the footer and header get their own holders. Every other view type inflates the
        // row layout.
        if (footerView != null && viewType == TYPE_FOOTER) return new FooterViewHolder(footerView);
        if (headerView != null && viewType == TYPE_HEADER) return new RecyclerView.ViewHolder(headerView) {};
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_choice_template, parent, false));
    }

    /**
     * 绑定viewHolder
     * position在headerView不为null的情况下：0 -> header  其他 -> normal
     * position在footerView不为null的情况下：getItemCount()-1 -> footer 其他 -> normal
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_NORMAL) {
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            // The tag stores the adapter position rather than the item index.
            subViewHolder.cbChoiceTemplate.setTag(position);
            // A header takes position 0, so the item index is one less.
            int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean rowsBean = mItems.get(index);
            subViewHolder.refreshView(rowsBean);
            // The listener keeps the position and index from this bind. choiceIds decides the
            // toggle: an absent id adds the bean and id, and a present one removes both.
            subViewHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!choiceIds.contains(mItems.get(index).id)) {
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    } else {
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        // indexOf returns an int, so this is remove(int) and drops one occurrence
                        // of the id by its place in the list.
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }
                }
            });
            // setChecked does not fire the click listener, so rebinding a recycled row sets the
            // box without changing the selection.
            subViewHolder.cbChoiceTemplate.setChecked(choiceList.contains(mItems.get(index)) || choiceIds.contains(rowsBean.id)? true : false);
        }
    }

    /**
     * @param position
     * 每个position和类型的映射
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
         if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // The footer always sits at the last position, after every row.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Count is rows plus one for each extra view that is set. With 4 rows and both views the
        // count is 6: header 0, rows 1 to 4, footer 5.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if ((headerView == null && footerView != null) || (headerView != null && footerView == null)) {
            return mItems.size() + 1;
        }
        return mItems.size() +2;
    };

    /**
     * Returns the live list, so a caller's changes also change what binding treats as ticked.
     */
    public List<Integer> getChoiceIds() {
        return choiceIds;
    }


    /**
     * 删除尾部
     */
    public void removeFooter(){
        // Does nothing when there are no rows or no footer. Otherwise it clears the footer and
        // sends the removal notice.
        if (mItems == null || mItems.size() == 0 || footerView == null) return;
        // Taken before footerView is cleared, because getItemCount drops by one once it is null.
        int footerPosition = getItemCount()-1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }
    /**
     * 添加item
     * @param i
     * @param rowsBean
     */
    public void addItem(int i, TemplateBean.RowsBean rowsBean) {
        mItems.add(i, rowsBean);
        // With a header, inserting at index 2 is reported at position 3.
        notifyItemInserted(headerView == null ? i : i + 1);
    }

    /**
     * 数据整体添加
     * @param rowsBeans
     */
    public void addItems(List<TemplateBean.RowsBean> rowsBeans) {
        // Worked out before addAll from the old size. With 3 rows and a header the new rows start
        // at position 4, ahead of any footer.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    /**
     * 自定义view holder
     */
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
            // mItemView belongs to the adapter, so it ends up holding the most recently created
            // row view; the lookups below read it straight after it is set.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = (CheckBox) mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = (TextView) mItemView.findViewById(R.id.tv_template_count);
        }

        public void refreshView(TemplateBean.RowsBean item) {
            // Loads only the first picture with center crop and fit center options.
            if (item.pics != null && item.pics.size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();

                Glide.with(parentView.getContext()).load(item.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                // Clearing the request and the drawable stops a recycled row from showing an
                // earlier row's picture.
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(item.styleno)) {
                tvTemplateStyleno.setText(item.styleno);
            } else {
                // Empty text is set so a recycled row does not keep the last row's text.
                tvTemplateStyleno.setText("");
            }
            if (StringUtil.isNotEmpty(item.description)) {
                tvTemplateDescription.setText(item.description);
            } else {
                tvTemplateDescription.setText("");
            }

            // Appends the unit 件 to the stock count.
            tvTemplateCount.setText(item.stock_count + "件");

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
            // Reassigns the same view the holder was built with.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> rowsBeans) {
        // Takes the caller's list as is and redraws everything; the header and footer stay set.
        this.mItems = rowsBeans;
        notifyDataSetChanged();
    }
}
