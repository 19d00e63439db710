/*
 * Binds template rows into a vlayout delegate list, with an optional header and footer; each row
 * has a selection checkbox. mItems is the caller's own list, so rows appear once the owner changes
 * that list and notifies. When a header is set, positions shift by one, and a footer always sits
 * at the last position. Selection lives in choiceIds and choiceList: both are seeded from the
 * preselected rows and toggled by checkbox clicks. getChoiceIds hands out the live id list.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send.template;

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
 * Template adapter.
 */
public class ChoiceTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list itself after construction, not a copy.
     */
    private List<TemplateBean.RowsBean> mItems;
    /**
     * Starts as a copy of the preselected templates and gains or loses rows as boxes are clicked.
     * Membership is tested by id in choiceIds.
     */
    private List<TemplateBean.RowsBean> choiceList;
    /**
     * Returned directly by getChoiceIds, so the caller sees every later toggle. Duplicate
     * preselected ids are kept twice.
     */
    private List<Integer> choiceIds;

    private LayoutHelper mLayoutHelper;
    private View mItemView;
    /**
     * Set on each onCreateViewHolder call; refreshView takes the Glide context from it, so it is
     * non-null once any holder exists.
     */
    private View parentView;
    /**
     * Keyed by adapter position, so a header shifts its keys. A tick sets true and an untick
     * deletes the key.
     */
    private SparseBooleanArray mCheckStates;
    /**
     * Ids of the preselected templates. They also start in choiceIds.
     */
    private List<Integer> choiced;

    private View headerView;
    private View footerView;
    /**
     * These type codes link getItemViewType to the holder chosen in onCreateViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, final List<TemplateBean.RowsBean> datas, final List<TemplateBean.RowsBean> choiceList) {

        this.mItems = new ArrayList<>();
        this.choiceList = new ArrayList<>();
        this.choiceIds = new ArrayList<>();
        this.mCheckStates = new SparseBooleanArray();
        this.choiced = new ArrayList<>();

        mLayoutHelper = layoutHelper;
        // Replaces the empty list created above, so the adapter and its owner share one list.
        mItems = datas;
        this.choiceList.clear();
        if (choiceList != null) {
            this.choiceList.addAll(choiceList);

            // Loops over the parameter, not the copied field; both hold the same rows at this
            // point.
            for (TemplateBean.RowsBean rowsBean : choiceList) { // Already choiced templates.
                choiced.add(rowsBean.id);
                choiceIds.add(rowsBean.id);
            }
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Each call reports an insert at 0, even when a header already existed.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only a first footer counts as an insertion. Replacing one reports nothing, which is why
        // the activity calls removeFooter before swapping footers.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // getItemCount already includes the new footer, so this is its slot. For example, 10
            // rows with no header give a count of 11 and an insert at 10.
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
        // Kept so that refreshView has a context to pass to Glide.
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A header or footer holder needs both the view set and a matching type; anything else
        // gets a row holder.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }

        return new SubViewHolder(inflater.inflate(R.layout.item_choice_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // Header and footer holders get nothing bound; only rows are filled in.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {

            final SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.cbChoiceTemplate.setTag(position);

            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean rowsBean = mItems.get(index);
            subViewHolder.refreshView(rowsBean);

            // Each click toggles the row: it is added to or removed from choiceList, choiceIds and
            // mCheckStates together. choiceIds is removed by value, so the id value itself is
            // never taken as a position.
            subViewHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener uses the position and index captured at bind time, and id
                    // membership decides whether this tap ticks or unticks.
                    if (!choiceIds.contains(mItems.get(index).id)) {
                        mCheckStates.put(position, true);
                        choiceList.add(mItems.get(index));
                        choiceIds.add(mItems.get(index).id);
                    } else {
                        mCheckStates.delete(position);
                        choiceList.remove(mItems.get(index));
                        choiceIds.remove((Integer) mItems.get(index).id);
                    }
                }
            });

            // Either test ticks the box. The id test is what matches preselected rows, whose ids
            // the constructor put into choiceIds.
            final boolean isChoice = choiceList.contains(mItems.get(index));

            subViewHolder.cbChoiceTemplate.setChecked(isChoice || choiceIds.contains(rowsBean.id));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a footer only and 10 rows, the count is 11: positions 0 to 9 are rows and 10 is the
        // footer.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // With both a header and a footer and 10 rows, the count is 12: 0 is the header and 11 is
        // the footer.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Header and footer each add one slot to the row count.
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
     * The live list, not a snapshot, so later clicks still change what the caller holds.
     */
    public List<Integer> getChoiceIds() {
        return choiceIds;
    }

    /**
     * Remove footer view.
     */
    public void removeFooter() {

        // Also returns when there are no rows, in which case the footer is kept.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }

        // The removal is reported before clearing the field, so getItemCount still counts the
        // footer when its position is worked out.
        notifyItemRemoved(getItemCount() - 1);
        footerView = null;
    }

    public void addItem(int position, TemplateBean.RowsBean data) {
        // position is used both as the mItems index and as the adapter position, with no header
        // offset.
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> datas) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> datas) {
        // After this the adapter no longer shares the list passed to its constructor.
        mItems = datas;
        notifyDataSetChanged();
    }

    /**
     * Item view holder.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {

        public volatile int existing = 0;
        public int createdTimes = 0;
        private ImageView imgTemplate;

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private TextView tvTemplateCount;

        CheckBox cbChoiceTemplate;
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

        public void refreshView(TemplateBean.RowsBean rowsBean) {

            // Show template.
            if (rowsBean.pics != null && rowsBean.pics.size() > 0) {

                RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(rowsBean.pics.get(0)).apply(requestOptions).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
            }

            // Blank text is set explicitly so that a reused holder drops the previous row's
            // values.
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

            tvTemplateCount.setText(rowsBean.stock_count + "件");
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Footer view holder.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            footerView = itemView;
        }

        public void refreshView() {

        }
    }
}
