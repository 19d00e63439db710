/*
 * vlayout adapter that shows template rows with an optional header and footer and tracks which
 * templates the user has ticked. When a header is set, row positions shift by one, and a footer,
 * when set, takes the last position. The selection starts from the ids of the initial list and
 * changes through each row's checkbox; the activity reads it with getChoiceIds. Rows come from a
 * list shared with the caller, so the caller's edits show after a notify.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian.template;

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
     * View types: header at position 0, footer at the last position, everything else a normal row.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * The constructor replaces this with the caller's list, so caller and adapter share one list.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    // 脚布局
    private View footerView;
    // 头布局
    private View headerView;
    /**
     * Last parent seen in onCreateViewHolder; refreshView takes its Glide context from it.
     */
    private View parentView;
    private View mItemView;
    //存放被点击的位置
    private SparseBooleanArray mCheckStates;
    //存放选择的对象
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    /**
     * Ids from the initial selection. They also start in choiceIds.
     */
    private List<Integer> choiced;
    /**
     * Decides the ticked state together with mCheckStates, and is the list that getChoiceIds hands
     * out.
     */
    private List<Integer> choiceIds = new ArrayList<>();


    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only a change from no footer to a footer is notified as an insert; swapping one footer
        // for another just replaces the view. Example: with 10 rows and no header, the new footer
        // is inserted at position 10.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * allTemplates is kept by reference. initList is copied into choiceList, and its ids seed both
     * choiced and choiceIds.
     */
    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> allTemplates,
                                 List<TemplateBean.RowsBean> initList) {
        mCheckStates = new SparseBooleanArray();
        choiced = new ArrayList<>();
        this.mLayoutHelper = layoutHelper;
        mItems = allTemplates;
        choiceList.clear();
        choiceList.addAll(initList);
        for (TemplateBean.RowsBean rowsBean : initList) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Header and footer holders wrap the single stored view; every other type gets a newly
        // inflated row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(layoutInflater.inflate(R.layout.item_choice_template, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only normal rows are bound.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_NORMAL) {
            // Example: with a header, position 3 maps to mItems index 2.
            int index = headerView == null ? position : position - 1;
            final SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.cbChoiceTemplate.setTag(position);
            final TemplateBean.RowsBean templateBean = mItems.get(index);
            subViewHolder.refreshView(templateBean, position);
            subViewHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择款式
                    if (!choiceIds.contains(mItems.get(index).id)) {
                        // A row counts as chosen when its id is in choiceIds. Ticking adds it
                        // to all three stores, and unticking removes it from all three.
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    } else {
                        //去除选择
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        // Removes the first occurrence of the id by looking up its index.
                        choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                    }
                }
            });
            // Ticked when this position was ticked here or the id is in choiceIds, which also
            // covers the initial selection.
            subViewHolder.cbChoiceTemplate.setChecked(mCheckStates.get(position, false)
                    || choiceIds.contains(templateBean.id));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no header and no footer, every position is a row.
        if (headerView == null && footerView == null) {
            //无头无尾
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            //头部viewType
            return TYPE_HEADER;
        }
        // Example: 10 rows plus a header and a footer give 12 items, and the footer is at position
        // 11.
        if (position == getItemCount() - 1 && footerView != null) {
            //底部viewType
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds one slot each for a header and a footer.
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

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        CheckBox cbChoiceTemplate;
        private TextView tvTemplateCount;

        /**
         * Finds the child views once per holder, so binding only sets values.
         */
        public SubViewHolder(View view) {
            super(view);
            mItemView = view;
            createdTimes++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
        }

        public void refreshView(TemplateBean.RowsBean data, int position) {
            // Only the first picture is shown. Without pictures, any Glide load is cleared and the
            // image emptied, so a reused holder keeps no old picture.
            if (data.pics != null && data.pics.size() > 0) {
                RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(data.pics.get(0)).apply(requestOptions).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            //设置款号
            if (StringUtil.isNotEmpty(data.styleno)) {
                tvTemplateStyleno.setText(data.styleno);
            } else {
                tvTemplateStyleno.setText("");
            }

            //设置款号描述
            if (StringUtil.isNotEmpty(data.description)) {
                tvTemplateDescription.setText(data.description);
            } else {
                tvTemplateDescription.setText("");
            }

            // Shows stock_count followed by the unit suffix.
            tvTemplateCount.setText(data.stock_count+"件");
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
     * 获取选择的款式 id
     */
    public List<Integer> getChoiceIds() {
        // Returns the live list, not a copy, so later ticks change what the caller holds.
        return choiceIds;
    }

    public void removeFooter() {
        // Clears footerView and notifies the removal.
        if (mItems == null || mItems.size() == 0 || footerView == null) return;
        // The count is read before footerView is cleared, so the removed position is the old last
        // one. Example: 20 rows and no header remove position 20.
        int itemCount = getItemCount();
        footerView = null;
        notifyItemRemoved(itemCount - 1);
    }

    public void addItem(int position, TemplateBean.RowsBean dataBean) {
        mItems.add(position, dataBean);
        // Shifted by one when a header is present.
        notifyItemInserted(headerView == null ? position : position + 1);
    }

    public void addItems(List<TemplateBean.RowsBean> datas) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> newDatas) {
        // Replaces the list reference, so the adapter stops sharing the caller's list.
        mItems = newDatas;
        notifyDataSetChanged();
    }

}
