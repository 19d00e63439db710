/*
 * Shows template rows in a vlayout delegate list, with an optional header and footer around them,
 * and records which rows the user has ticked. When a header is set, adapter positions sit one past
 * the mItems indexes, and a set footer is always the last position. Ticks are kept as ids in
 * choiceIds, which the activity reads when finishing, and as row objects in choiceList. The rows
 * passed in at construction start ticked. setFooterView and removeFooter tell RecyclerView about
 * an inserted or removed footer row.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive.template;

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
     * View types: TYPE_NORMAL binds an mItems entry, and the other two show a stored view.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * Item view of the newest SubViewHolder; each holder reads its child views from it in its
     * constructor.
     */
    private View mItemView;
    /**
     * Parent of the newest holder; refreshView takes its context for Glide, so rows can be bound
     * only after onCreateViewHolder has run.
     */
    private View parentView;
    private LayoutHelper mLayoutHelper;
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    /**
     * Ticked rows as objects, updated together with choiceIds.
     */
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    /**
     * Ticked ids in tick order. The click listener checks contains before adding, so an id appears
     * at most once.
     */
    private List<Integer> choiceIds = new ArrayList<>();
    /**
     * Ticked state by adapter position, read together with choiceIds when binding.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    /**
     * Ids of the rows passed in at construction.
     */
    private List<Integer> choiced = new ArrayList<>();

    private View headerView;
    private View footerView;

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Notifies an insert at position 0, which is where getItemViewType puts the header.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Only a change from no footer to a footer is notified, as an insert at the new last position.
     * Example: 20 items and no header give a count of 21 after the set, so position 20 is
     * inserted. Replacing one footer with another sends no notification.
     */
    public void setFooterView(View footerView) {
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }


    /**
     * mItems is kept by reference, so the caller's in-place edits show after a notify. Ids in
     * choiced also start in choiceIds, so their boxes start checked.
     */
    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> mItems, List<TemplateBean.RowsBean> choiced) {
        mLayoutHelper = layoutHelper;
        this.mItems = mItems;
        this.choiceList.clear();
        // The preselected rows are copied, so later ticks leave the caller's list untouched.
        this.choiceList.addAll(choiced);
        for (TemplateBean.RowsBean rowsBean : choiceList) {
            this.choiced.add(rowsBean.id);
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so refreshView can take a context for Glide.
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any type other than a set footer or header gets a template row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else return new SubViewHolder(inflater.inflate(
                R.layout.item_choice_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {//普通布局
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.cbChoiceTemplate.setTag(position);
            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean template = mItems.get(index);
            // refreshView fills the texts and the image. The box's checked state is set below,
            // after the listener, from mCheckStates or choiceIds, and setChecked does not fire the
            // click listener.
            subViewHolder.refreshView(template);
            // Toggles by whether the row's id is in choiceIds, not by the box's own state. An
            // unticked id is added to choiceIds, choiceList and mCheckStates; a ticked one is
            // removed from all three.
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
                        // indexOf returns an int, so this calls remove by index and drops that
                        // slot, instead of searching for an Integer object.
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }
                }
            });
            // 匹配控件呈现相应状态
            subViewHolder.cbChoiceTemplate.setChecked(mCheckStates.get(position, false) || choiceIds.contains(template.id));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header, a footer and 3 items: the count is 5, position 0 is the header,
        // position 4 is the footer, and positions 1 to 3 are rows.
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
        // Adds one position for the header and one for the footer, whichever are set.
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
     * Returns the live list; the activity casts it to ArrayList for the result intent.
     */
    public List<Integer> getChoiceIds() {
        return choiceIds;
    }

    /**
     * Description：ViewHolder：动态列表项
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set to 1 by this holder's constructor and lowered in finalize.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private TextView tvTemplateCount;
        private ImageView imgTemplate;
        CheckBox cbChoiceTemplate;

        /**
         * Sets mItemView to this holder's view first, then reads the child views from it.
         */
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
         * 刷新View
         */
        public void refreshView(TemplateBean.RowsBean template) {
            // With no pics, no image request is made for this row and the picture is cleared.
            if (template.pics != null && template.pics.size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(template.pics.get(0))
                        .apply(options)
                        .into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(template.styleno))
                tvTemplateStyleno.setText(template.styleno);
            else tvTemplateStyleno.setText("");
            if (StringUtil.isNotEmpty(template.description))
                tvTemplateDescription.setText(template.description);
            else
                tvTemplateDescription.setText("");
            // The count is joined to the unit suffix, so zero is shown too.
            tvTemplateCount.setText(template.stock_count+"件");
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
            // Also stores the holder's view as the adapter's footer.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    /**
     * Does nothing with no items or no footer. Clears footerView and notifies the removal.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0 || footerView == null)
            return;
        // The footer position is taken before footerView is cleared, because getItemCount drops by
        // one afterwards.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }


    /**
     * @param position 向指定位置插入数据项
     * @param item     插入的数据项对象
     */
    public void addItem(int position, TemplateBean.RowsBean item) {
        // position is an mItems index, and the same number is passed to notifyItemInserted.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * 当数据改变时调用此重载方法，原方法默认修改的是实例化时的那个数据源对象
     *
     * @param rows new data set
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> rows) {
        // Replaces the list with rows, so later edits to the old list, such as the activity's
        // searchTemplates, no longer show.
        mItems = rows;
        notifyDataSetChanged();
    }

    public void addItems(List<TemplateBean.RowsBean> rows) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rows);
        notifyItemRangeInserted(start, rows.size());

    }
}
