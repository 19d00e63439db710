/*
 * Binds a vlayout section of a RecyclerView with one row per chosen template, plus an optional
 * header view at position 0 and an optional footer view at the last position. Each row loads the
 * template's first picture with Glide, shows its style number, description and piece total, and
 * hosts its own SendColorAdapter as a nested list. When that nested adapter reports a change, the
 * row recomputes its total. The constructor keeps the caller's list references, so removals made
 * by a row's close button also change the caller's lists. getItemViewType, getItemCount and the
 * header shift in onBindViewHolder must agree on where the header and footer sit.
 */
package cn.cynonia.dalmeto.dispatch.back.fengpan;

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
 * Lists templates chosen for dispatch. Row i reads mItems[i], mChoiceColorExtras[i] and
 * mColorAdapterList[i], so these three lists must stay index-aligned.
 */
public class SendTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes from getItemViewType. onCreateViewHolder builds a header or footer holder
     * only when the matching view is also set; otherwise it inflates a normal row.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    /**
     * Holds the item view of the most recently created SubViewHolder, and each new holder
     * overwrites it.
     */
    private View mItemView;
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();//订单模板list
    private List<SendColorAdapter> mColorAdapterList = new ArrayList<>();//订单模板的商品list
    private List<TemplateExtraColorBean> mChoiceColorExtras = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private View parentView;
    private View footerView;
    private View headerView;
    private int desTotalLength = 100;
    /**
     * Ids of the chosen templates. The close button removes a row's id by value, so entries must
     * match RowsBean.id.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * The given lists replace the empty defaults above and are used by reference, so this adapter
     * and its caller see the same edits.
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
     * Reports an insertion at 0, where getItemViewType now returns the header and every row moves
     * down one position.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * getItemCount already counts the new footer, so getItemCount() - 1 is its position. With 3
     * items and a header, that is 3 + 2 - 1 = 4.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * position is a list index, not an adapter position, so a caller with a header set must
     * subtract one first.
     */
    public List<DispatchColorInfoBean> getColorInfo(int position){
        return mColorAdapterList.get(position).getDispatchColorInfoBeans();
    }

    /**
     * Uses the same list index as getColorInfo, not an adapter position.
     */
    public String getNote(int position){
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
        // The parent is kept so that refreshView and onBindViewHolder can reach a Context for
        // Glide and for the nested layout manager.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer or header type with no matching view set falls through to inflating a normal
        // row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        }
        if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_back_fengpan_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows have nothing to bind.
        if (getItemViewType(position) != TYPE_NORMAL) {
            return;
        }
        // A header takes position 0, so the index into the parallel lists is one less.
        int index = headerView == null ? position : position - 1;
        final TemplateBean.RowsBean bean = mItems.get(index);
        TemplateExtraColorBean colorBean = mChoiceColorExtras.get(index);
        SubViewHolder hld = (SubViewHolder) holder;
        hld.refreshView(index, bean, colorBean);
        // A recycled holder gets whichever SendColorAdapter matches the new index, so the nested
        // list shows this row's colors.
        hld.rcvFengpanTemplateColor.setAdapter(mColorAdapterList.get(index));
        hld.rcvFengpanTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
        // The listener is replaced on every bind, so this index's color adapter reports to the
        // holder that bound it most recently.
        mColorAdapterList.get(index).setTemplateDataChangeListener(new SendColorAdapter.DataChangeListener() {
            @Override
            public void changeData(int pos) {
                // Sums amount over this row's color entries. For example, amounts 2, 0 and 5 give
                // 7, which is stored into mChoiceColorExtras at the reported pos and shown as
                // "7件".
                int totalCount = 0;
                for (DispatchColorInfoBean infoBean : mColorAdapterList.get(index).getColorInfoBeans()){
                    totalCount += infoBean.amount;
                }
                mChoiceColorExtras.get(pos).total_amount = totalCount;
                ((SubViewHolder) holder).tvFengpanTemplateCount.setText(totalCount + "件");
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Without either extra view, every position is a row. The header check comes first, so
        // with no items and both views set, position 0 is the header and 1 is the footer.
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
        // Adds one position for each extra view. For example, 4 items with a header and a footer
        // give 6 positions: 0 for the header, 1 to 4 for rows and 5 for the footer.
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
     * This does nothing on an empty list or with no footer. Otherwise it clears footerView and
     * notifies its removal.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // The position is read before footerView is cleared, because getItemCount drops by one
        // afterwards.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, TemplateBean.RowsBean bean) {
        mItems.add(position, bean);
        // With a header, the adapter position is one past the list index.
        notifyItemInserted(headerView == null ? position : position + 1);
    }

    public void addItems(List<TemplateBean.RowsBean> items) {
        // The new rows follow the last item, one position later when a header is set.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Swaps in a new row list and redraws every position. mChoiceColorExtras and mColorAdapterList
     * are left as they were, so the caller must keep them aligned with items.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items){
        mItems = items;
        notifyDataSetChanged();
    }

    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    /**
     * Wraps the footer view, and its constructor also writes that view back into footerView.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }

        public void refreshView() {
        }

    }

    /**
     * Holds one template row's views, found once in the constructor and filled by refreshView.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvFengpanTemplateColor;
        private TextView tvFengpanTemplateCount;
        View divBlock;
        private TextView tvTemplateRemarkCount;
        private ImageView imgTemplateClose;
        public volatile int existing = 0;
        public int createdTimes = 0;
        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_fengpan_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_fengpan_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_fengpan_template);
            rcvFengpanTemplateColor = mItemView.findViewById(R.id.rcv_fengpan_template_color);
            tvFengpanTemplateCount = mItemView.findViewById(R.id.tv_fengpan_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
            tvTemplateRemarkCount = mItemView.findViewById(R.id.tv_remark_count);
            imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
        }


        public void refreshView(final int position, TemplateBean.RowsBean bean, TemplateExtraColorBean beanExtra) {
            // Only the first picture is shown. With no pictures, any pending Glide load is cleared
            // and the image emptied, so a recycled holder drops the previous row's picture.
            if (bean.pics != null && bean.pics.size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(bean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }

            // An empty style number leaves the previous text in place, while an empty description
            // clears its text.
            if (StringUtil.isNotEmpty(bean.styleno)) {
                tvTemplateStyleno.setText(bean.styleno);
            }
            if (StringUtil.isNotEmpty(bean.description)) {
                tvTemplateDescription.setText(bean.description);
            } else {
                tvTemplateDescription.setText("");
            }

            // position here is the list index, so the divider is hidden only under the last
            // template row.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero total shows an empty label rather than "0件".
            if (beanExtra.total_amount != 0 ) {
                tvFengpanTemplateCount.setText(beanExtra.total_amount + "件");
            }else {
                tvFengpanTemplateCount.setText("");
            }
            // The listener captures the index from this bind and is replaced on the next bind.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedIds drops this row's own style id, by value. The other three lists
                    // lose the same index, then a full refresh runs because
                    // every later position shifts.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    mItems.remove(position);
                    mChoiceColorExtras.remove(position);
                    mColorAdapterList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }
}
