/*
 * Lists template rows inside a vlayout DelegateAdapter, with an optional header at position 0 and
 * an optional footer at the last position. Each row's data sits at the same index in mItems,
 * mChoiceColorExtras and mColorAdapterList, and each row gets its own nested color adapter.
 * Binding a row sets a listener on that adapter. The listener sums the color amounts into the
 * matching extra's total_amount and shows the sum. The caller hands in all the lists and reads
 * results back by list index through getColorInfo and getNote. A row's close icon removes that
 * index from every list.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ModifySizeColorInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ModifyTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes decided by getItemViewType. onCreateViewHolder builds a row holder for any
     * code that is not a header or footer with its view set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    /**
     * onBindViewHolder reads the same index from mChoiceColorExtras and mColorAdapterList, so
     * those lists need an entry for every row here.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<ModifyColorAdapter> mColorAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> mChoiceColorExtras = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Set by onCreateViewHolder. Binding and image loading take their Context from it, so binding
     * relies on a holder having been created first.
     */
    private View parentView;
    /**
     * Overwritten by each SubViewHolder constructor, so it holds the most recently inflated row
     * view.
     */
    private View mItemView;
    private View headerView;
    private View footerView;
    private int desTotalLength = 100;
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * Keeps the caller's list objects as they are, without copying them. Removals made by the
     * close button are therefore visible to the caller, and the caller's later changes show up
     * here.
     */
    public ModifyTemplateAdapter(LayoutHelper mLayoutHelper, List<TemplateBean.RowsBean> mItems, List<ModifyColorAdapter> mColorAdapterList, List<TemplateExtraColorBean> mChoiceColorExtras, List<Integer> selectedIds) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
        this.mColorAdapterList = mColorAdapterList;
        this.mChoiceColorExtras = mChoiceColorExtras;
        this.selectedIds = selectedIds;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * headerView is assigned before the notify call, so getItemCount already counts the new slot 0
     * that is reported as inserted.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * The footer is counted by the time getItemCount runs, so the reported slot is the footer's
     * own. Example: 3 rows and no header gives a count of 4, and slot 3 is reported.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * position is an index into mColorAdapterList, not an adapter position. With a header, the two
     * differ by one.
     */
    public List<ModifySizeColorInfoBean> getColorInfo(int position) {
        return mColorAdapterList.get(position).getDispatchColorInfoBeans();
    }

    public String getNote(int position) {
        return mChoiceColorExtras.get(position).note;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for binding, where row contexts and Glide loads use it.
        this.parentView = parent;
        Context context = parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parentView.getContext());
        // Footer and header holders are used only when their views are set. Every other viewType
        // gets a normal template row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_modify_outgoing_template, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are inserted as the caller built them, so only template rows are
        // filled here.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // A header shifts the adapter positions one past the list indexes.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean bean = mItems.get(index);
            TemplateExtraColorBean colorBean = mChoiceColorExtras.get(index);
            ((SubViewHolder) holder).refreshView(index, bean, colorBean);
            ((SubViewHolder) holder).rcvFengpanTemplateColor.setAdapter(mColorAdapterList.get(index));
            ((SubViewHolder) holder).rcvFengpanTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // A new listener replaces the old one on each bind, so the holder bound last for this
            // row is the one whose count text gets updated. The amounts come from the adapter at
            // the captured index, while the argument i picks which extra receives the total.
            mColorAdapterList.get(index).setTemplateDataChangeListener(new ModifyColorAdapter.DataChangeListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void changeData(int i) {
                    // Example: color amounts of 3, 0 and 5 give 8. That 8 is stored as
                    // total_amount and shown followed by the unit character.
                    int amount = 0;
                    List<ModifySizeColorInfoBean> dispatchColorInfoBeans = mColorAdapterList.get(index).getColorInfoBeans();
                    for (ModifySizeColorInfoBean bean : dispatchColorInfoBeans) {
                        amount += bean.amount;
                    }
                    // The stored total is also what refreshView shows the next time this row is
                    // bound.
                    mChoiceColorExtras.get(i).total_amount = amount;
                    ((SubViewHolder) holder).tvFengpanTemplateCount.setText(amount + "件");
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header or footer, every position is a template row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // Example: 3 rows with both views give a count of 5. Position 0 is the header, position 4
        // is the footer, and positions 1 to 3 are rows.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The count is the number of rows plus one for each extra view that is set: 0, 1 or 2.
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
     * Returns without notifying when there are no rows or no footer. Otherwise it reports that the
     * last slot was removed.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView == null) {
            return;
        }
        notifyItemRemoved(getItemCount() - 1);
    }

    /**
     * Inserts into mItems only. The same position is reported as the inserted adapter position.
     */
    public void addItem(int position, TemplateBean.RowsBean newItem) {
        mItems.add(position, newItem);
        notifyItemInserted(position);
    }
    public void addItems(List<TemplateBean.RowsBean> list) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(list);
        // Example: 4 existing rows plus a header give start 5, so the new rows are reported from
        // position 5 on.
        notifyItemRangeInserted(start, list.size());
    }
    /**
     * 刷新数据
     *
     * @param mItems
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> mItems) {
        // Only the row list reference is replaced. The extras, color adapters and ids stay as they
        // were, and the whole list is redrawn.
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    /**
     * The constructor assigns the wrapped view to footerView. This is the same view that
     * onCreateViewHolder passes in.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }
        public void refreshView() {
        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Counters kept per holder instance. Both are 1 after the constructor, and existing drops
         * again when the holder is finalized.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        private ImageView imgTemplate;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private TextView tvFengpanTemplateCount;
        private ImageView imgTemplateClose;
        View divBlock;
        RecyclerView rcvFengpanTemplateColor;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Also updates the outer adapter's mItemView, so the last row created wins.
            mItemView = itemView;
            createdTimes++;
            existing++;

            // Child views are looked up once here, so later binds reuse the fields instead of
            // searching again.
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_fengpan_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_fengpan_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_fengpan_template);
            rcvFengpanTemplateColor = mItemView.findViewById(R.id.rcv_fengpan_template_color);
            tvFengpanTemplateCount = mItemView.findViewById(R.id.tv_fengpan_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
            imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
        }

        @SuppressLint("SetTextI18n")
        public void refreshView(int position, TemplateBean.RowsBean item, TemplateExtraColorBean colorBean) {
            // Only the first picture is shown, and with no pictures the image is cleared. With a
            // blank styleno or description, a recycled holder keeps the previous row's text.
            if (item.pics != null && item.pics.size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext()).load(item.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                // Clearing cancels any pending load aimed at this recycled view, so an earlier
                // row's image cannot arrive afterwards.
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(item.styleno)) {
                tvTemplateStyleno.setText(item.styleno);
            }
            if (StringUtil.isNotEmpty(item.description)) {
                tvTemplateDescription.setText(item.description);
            }
            // The spacer is hidden only under the last list index. Example: with 3 rows, index 2
            // has no spacer and indexes 0 and 1 keep theirs.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero total shows empty text instead of "0".
            if (colorBean.total_amount != 0) {
                tvFengpanTemplateCount.setText(colorBean.total_amount + "件");
            } else {
                tvFengpanTemplateCount.setText("");
            }

            // The listener captures the list index from the latest bind. The full redraw after a
            // removal rebinds every row, so each listener picks up its new index.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An int argument selects List.remove(int), so this drops the entry at that
                    // index, not the id equal to it.
                    selectedIds.remove(position);
                    mItems.remove(position);
                    mChoiceColorExtras.remove(position);
                    mColorAdapterList.remove(position);
                    // Every remaining row is rebound, refreshing the captured indexes, the spacers
                    // and the counts.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs only when the runtime finalizes this holder, so the count lags behind the
            // moment the holder stops being used.
            existing--;
            super.finalize();
        }
    }
}
