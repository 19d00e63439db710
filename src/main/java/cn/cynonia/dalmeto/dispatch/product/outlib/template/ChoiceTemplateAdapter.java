/*
 * Shows template rows, each with a checkbox, plus an optional header and footer, as one vlayout
 * DelegateAdapter section. The row list is the caller's list, held by reference, so the caller
 * changes it and then calls a notify method. A header takes position 0 and a footer takes the last
 * position; rows fill the positions between. Selection is kept as ids in choiceIds, seeded from
 * the preselected templates and toggled by checkbox taps, with mCheckStates and choiceList updated
 * alongside. getChoiceIds exposes the live id list.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.template;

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
     * Returned from onCreateLayoutHelper; it decides how vlayout lays out this section.
     */
    private LayoutHelper mLayoutHelper;

    /**
     * View types. The header and footer types are used only while the matching view is set.
     */
    private final int TYPE_NORMAL = 0x0001;

    private final int TYPE_FOOTER = 0x0002;

    private final int TYPE_HEADER = 0x0003;

    /**
     * Each of these views adds one position when it is not null: the header comes first and the
     * footer last.
     */
    private View footerView;
    private View headerView;

    /**
     * The constructor replaces this with the caller's list, which is kept by reference and not
     * copied.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();

    /**
     * Item view of the row holder created most recently; each holder finds its child views through
     * it while being constructed.
     */
    private View mItemView;
    /**
     * The last parent passed to onCreateViewHolder; refreshView uses its context for Glide.
     */
    private View parentView;
    /**
     * Selected rows as objects, added and removed together with choiceIds on each tap.
     */
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    /**
     * This starts with the ids passed in as preselected, so they are returned by getChoiceIds
     * until the user unchecks them.
     */
    private List<Integer> choiceIds = new ArrayList<>();

    /**
     * Checked flags keyed by adapter position, not by id.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private List<Integer> choiced = new ArrayList<>();  //已经选择的模板

    /**
     * choiceTemplates must not be null: its rows are copied into choiceList and its ids into
     * choiceIds.
     */
    public ChoiceTemplateAdapter(LayoutHelper helper, List<TemplateBean.RowsBean> items, List<TemplateBean.RowsBean> choiceTemplates) {
        mLayoutHelper = helper;
        mItems = items;

        choiceList.clear();
        choiceList.addAll(choiceTemplates);

        for (TemplateBean.RowsBean choiceTemplate : choiceTemplates) {
            choiced.add(choiceTemplate.id);
            choiceIds.add(choiceTemplate.id);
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

    public void setFooterView(View footerView) {
        // Only adding a footer where there was none changes the item count; replacing one keeps
        // the count and sends no notification. For example, with 10 items and no footer the count
        // becomes 11 and position 10 is reported as inserted.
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
        // Stored for refreshView, which needs a Context for Glide.
        parentView = parent;
        Context context = parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A TYPE_FOOTER or TYPE_HEADER request with no such view falls back to an ordinary item
        // view.
        if (footerView != null && viewType == TYPE_FOOTER)
            return new FooterViewHolder(footerView);
        else if (headerView != null && viewType == TYPE_HEADER)
            return new RecyclerView.ViewHolder(headerView) {};
        return new SubViewHolder(inflater.inflate(R.layout.item_choice_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders need no binding; they show their views as given.
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                SubViewHolder subViewHolder = (SubViewHolder) holder;

                subViewHolder.cbChoiceTemplate.setTag(position);

                // A header takes position 0, so the item index is one less.
                final int index = headerView == null ? position : position - 1;
                final TemplateBean.RowsBean rowsBean = mItems.get(index);
                subViewHolder.refreshView(rowsBean);
                subViewHolder.cbChoiceTemplate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles on whether the id is already chosen, not on the checkbox's own
                        // state.
                        if (!choiceIds.contains(mItems.get(index).id)) {
                            mCheckStates.put(position, true);
                            choiceList.add(mItems.get(index));
                            choiceIds.add(mItems.get(index).id);
                        } else {
                            mCheckStates.delete(position);
                            choiceList.remove(mItems.get(index));
                            // Removing by the index that indexOf returns drops the first entry
                            // with this id.
                            choiceIds.remove(choiceIds.indexOf(mItems.get(index).id));
                        }
                    }
                });

                // setChecked does not fire the OnClickListener, so rebinding a row updates the box
                // without changing the selection. A row is checked if its position was ticked or
                // its id is chosen.
                subViewHolder.cbChoiceTemplate.setChecked((mCheckStates.get(position, false) || choiceIds.contains(rowsBean.id)));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a header, three items and a footer give a count of 5: position 0 is the
        // header, 4 is the footer, and 1 to 3 are items.
        if (headerView == null && footerView == null)
            return TYPE_NORMAL;
        if (position == 0 && headerView != null)
            return TYPE_HEADER;
        if (position == getItemCount() - 1 && footerView != null)
            return TYPE_FOOTER;
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds one position for the header and one for the footer, when each is set.
        if (headerView == null && footerView == null)
            return mItems.size();
        else if (headerView == null && footerView != null)
            return mItems.size() + 1;
        else if (headerView != null && footerView == null)
            return mItems.size() + 1;
        else
            return mItems.size() + 2;
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private TextView tvTemplateCount;
        private ImageView imgTemplate;
        CheckBox cbChoiceTemplate;

        public volatile int existing = 0;
        public int createdTimes = 0;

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

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        /**
         * Every field is set on each bind, empty values included, so a reused holder shows nothing
         * left over from its previous row.
         */
        public void refreshView(TemplateBean.RowsBean rowsBean) {

            // Only the first picture is shown.
            if (rowsBean.pics != null && rowsBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();

                Glide.with(parentView.getContext())
                        .load(rowsBean.pics.get(0))
                        .apply(options)
                        .into(imgTemplate);
            } else {
                // Clearing cancels any earlier load into this ImageView, so a reused holder does
                // not keep an old picture.
                Glide.with(parentView.getContext()).clear(imgTemplate);
            }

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
    }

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

    public List<Integer> getChoiceIds() {
        // Returns the live list, not a copy. The activity casts it to ArrayList, which holds
        // because the field is created as one.
        return choiceIds;
    }

    public void removeFooter() {
        // With an empty item list the footer is kept.
        if (mItems == null || mItems.size() == 0 || footerView == null)
            return;

        // Computed before footerView is cleared, since getItemCount drops by one once it is null.
        // For example, 8 items and a footer give position 8.
        int position = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(position);
    }

    /**
     * 增加单个元素
     */
    public void addItem(int index, TemplateBean.RowsBean bean) {
        mItems.add(index, bean);
        notifyItemInserted(index);
    }

    /**
     * 增加多个元素
     */
    public void addItems(List<TemplateBean.RowsBean> datas) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        this.mItems.addAll(datas);
        // For example, with a header and 4 items, adding 3 gives start 5 and reports positions 5
        // to 7.
        notifyItemRangeInserted(start, datas.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items) {
        // Swaps the backing list; later edits to the previous list no longer reach this adapter.
        this.mItems = items;

        notifyDataSetChanged();
    }
}
