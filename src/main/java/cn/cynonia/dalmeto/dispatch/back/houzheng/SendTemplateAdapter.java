/*
 * Shows the chosen templates as rows of a vlayout delegate list, each with a picture, style
 * number, description, a nested color list and a piece total, plus an optional header at position
 * 0 and an optional footer at the end. Row data lives in three index-aligned lists passed in by
 * the caller: the templates, one extra-color record per row and one SendColorAdapter per row. A
 * shared list of selected ids is passed in with them. Binding shifts adapter positions down by one
 * when a header is set. When a row's color adapter fires its data-change listener, the summed
 * amounts are written into that row's extra record and its count label. Clearing a row removes it
 * from all four lists and redraws the whole list.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng;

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
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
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

/**
 * 派工接单—外放接单—选择样板Adapter
 */

public class SendTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; the header and footer types are only returned while
     * the matching view is set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private List<SendColorAdapter> mColorAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> mChoiceColorExtras = new ArrayList<>();
    private int desTotalLength = 100;
    /**
     * Set from the parent in onCreateViewHolder and used for its Context when binding rows and
     * loading images, so it is null until the first holder has been created.
     */
    private View parentView;
    private View footerView;
    private View headerView;
    /**
     * Reassigned by every SubViewHolder constructor to the view being wrapped, so it holds the
     * most recently created row view.
     */
    private View mItemView;
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * The four lists are kept by reference. Row i uses mItems[i], mChoiceColorExtras[i] and
     * mColorAdapterList[i], and clearing a row removes index i from those three and the row's own
     * id from selectedIds. Callers must pass the three lists of equal length in the same order.
     */
    public SendTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items, List<SendColorAdapter> colorAdapterList, List<TemplateExtraColorBean> choiceColorExtras, List<Integer> selectedIds) {
        mLayoutHelper = layoutHelper;
        mItems = items;
        mColorAdapterList = colorAdapterList;
        mChoiceColorExtras = choiceColorExtras;
        this.selectedIds = selectedIds;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Position 0 is announced as inserted; because bind offsets depend on headerView, setting a
     * header shifts every row down by one adapter position.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * getItemCount already counts the new footer, so getItemCount() - 1 is its position; with 3
     * rows and no header that is 3.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * position is a row index into mColorAdapterList, not an adapter position, so no header offset
     * is applied.
     */
    public List<DispatchColorInfoBean> getColorInfo(int position) {
        return mColorAdapterList.get(position).getDispatchColorInfoBeans();
    }

    /**
     * Uses the same row indexing as getColorInfo and reads the note kept in that row's extra
     * record.
     */
    public String getNote(int position) {
        return mChoiceColorExtras.get(position).note;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    @NonNull
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is kept so later binds have a Context. A header or footer type only gets its
        // own holder while the matching view is set; in every other case a template row is
        // inflated.
        this.parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        }
        if (headerView != null && viewType == TYPE_HEADER) {
            // The header needs no binding, so an anonymous holder wrapping headerView is enough.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_back_outgoing_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only template rows bind data. A header takes position 0, so the index into the three
        // aligned lists is one less.
        if (getItemViewType(position) == TYPE_NORMAL) {
            int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean templateBean = mItems.get(index);
            TemplateExtraColorBean templateExtra = mChoiceColorExtras.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.refreshView(index, templateBean, templateExtra);
            // The row's own color adapter is attached and a fresh layout manager is set on each
            // bind, since a recycled holder may last have shown another row.
            subViewHolder.rcv_fengpan_template_color.setAdapter(mColorAdapterList.get(index));
            subViewHolder.rcv_fengpan_template_color.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // Replaces any earlier listener on this row's color adapter. It sums amount over that
            // adapter's color beans, for example 3 + 5 = 8, stores 8 in mChoiceColorExtras at the
            // index passed to the callback and shows "8件".
            mColorAdapterList.get(index).setTemplateDataChangeListener(position1 -> {
                int totalCount = 0;
                for (DispatchColorInfoBean backOutgoingColorInfoBean : mColorAdapterList.get(index).getColorInfoBeans()) {
                    totalCount += backOutgoingColorInfoBean.amount;
                }
                mChoiceColorExtras.get(position1).total_amount = totalCount;
                subViewHolder.tv_fengpan_template_count.setText(totalCount + "件");
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header and a footer over 3 rows: position 0 is the header, position 4 is
        // the footer and positions 1 to 3 are rows.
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

    /**
     * 获取当前列表的条目数
     *
     * @return 返回条目数
     */
    @Override
    public int getItemCount() {
        // Rows plus one slot for each of header and footer that is set; 3 rows with both gives 5.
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
     * 删除Footer
     */
    public void removeFooter() {
        // With no rows the call returns at once and any footer is left in place.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView != null) {
            // The position is taken before footerView is cleared, because getItemCount drops by
            // one afterwards.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int position, TemplateBean.RowsBean rowsBean) {
        mItems.add(position, rowsBean);
        // The list index is shifted by one when a header is set, to get the adapter position. Only
        // mItems grows here; the aligned lists are not touched.
        notifyItemInserted(headerView == null ? position : position + 1);
    }

    public void addItems(List<TemplateBean.RowsBean> rowsBeans) {
        // Start is read before addAll: with 4 rows and a header, the new rows begin at adapter
        // position 5.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> rowsBeans) {
        // Only mItems is swapped for the new list; the other three lists stay as given to the
        // constructor.
        mItems = rowsBeans;
        notifyDataSetChanged();
    }

    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    /**
     * Holds one template row's views, looked up once for each created item view.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_fengpan_template_styleno;
        private TextView tv_fengpan_template_description;
        private ImageView img_fengpan_template;
        RecyclerView rcv_fengpan_template_color;
        private TextView tv_fengpan_template_count;
        private ImageView img_template_clear;
        View div_block;
        private TextView tvTemplateRemarkCount;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tv_fengpan_template_styleno = mItemView.findViewById(R.id.tv_fengpan_template_styleno);
            tv_fengpan_template_description = mItemView.findViewById(R.id.tv_fengpan_template_description);
            img_fengpan_template = mItemView.findViewById(R.id.img_fengpan_template);
            rcv_fengpan_template_color = mItemView.findViewById(R.id.rcv_fengpan_template_color);
            tv_fengpan_template_count = mItemView.findViewById(R.id.tv_fengpan_template_count);
            div_block = mItemView.findViewById(R.id.div_block);
            img_template_clear = mItemView.findViewById(R.id.img_template_clear);
            tvTemplateRemarkCount = mItemView.findViewById(R.id.tv_remark_count);
        }

        public void refreshView(int position, TemplateBean.RowsBean templateBean, TemplateExtraColorBean templateExtra) {
            // Rows without pictures clear any Glide load and the drawable, so a recycled holder
            // does not keep showing the previous row's picture.
            if (templateBean.pics != null && templateBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(templateBean.pics.get(0))
                        .apply(options).into(img_fengpan_template);
            } else {
                Glide.with(parentView.getContext()).clear(img_fengpan_template);
                img_fengpan_template.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(templateBean.styleno)) {
                tv_fengpan_template_styleno.setText(templateBean.styleno);
            }
            if (StringUtil.isNotEmpty(templateBean.description)) {
                tv_fengpan_template_description.setText(templateBean.description);
            } else {
                tv_fengpan_template_description.setText("");
            }
            // div_block is hidden only for the last row, where position is compared with the row
            // count rather than the adapter count.
            if (position == mItems.size() - 1) {
                div_block.setVisibility(View.GONE);
            } else {
                div_block.setVisibility(View.VISIBLE);
            }
            // A zero total shows an empty label rather than "0件".
            if (templateExtra.total_amount != 0) {
                tv_fengpan_template_count.setText(templateExtra.total_amount + "件");
            } else {
                tv_fengpan_template_count.setText("");
            }
            // The clear button removes this row, identified by the row index passed to
            // refreshView, from all four shared lists and redraws the whole list. selectedIds
            // loses the row's id by value, not by index.
            img_template_clear.setOnClickListener(view -> {
                selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                mItems.remove(position);
                mChoiceColorExtras.remove(position);
                mColorAdapterList.remove(position);
                notifyDataSetChanged();
            });
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Also stores the wrapped view as footerView.
         */
        private FooterViewHolder(View view) {
            super(view);
            footerView = view;
        }

        public void refreshView() {

        }
    }
}
