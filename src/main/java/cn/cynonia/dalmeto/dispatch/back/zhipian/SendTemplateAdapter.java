/*
 * Shows template rows in a vlayout DelegateAdapter, with an optional header view before them and
 * an optional footer view after them. Each row binds its own nested color list and wool list,
 * using adapters the caller passes in. The rows, extras, color adapters and wool adapters are
 * parallel lists, so entry i of each belongs to row i. When a row's color adapter reports a
 * change, the row sums the color amounts, stores and shows the total, and pushes it and the colors
 * into that row's wool adapter. A row's close icon removes its entry from all four lists and its
 * id from selectedIds, then redraws everything.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian;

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
import cn.cynonia.dalmeto.data.bean.DispatchWoolInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.util.BigDecimalUtil;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reassigned by each SubViewHolder constructor, so it holds the view of the most recently
     * created row.
     */
    private View mItemView;
    private View footerView;
    private View headerView;
    /**
     * Cached in onCreateViewHolder; binding uses its context for Glide and the nested layout
     * managers, so a holder must be created before any bind.
     */
    private View parentView;
    /**
     * Row i here matches entry i of the color adapters, wool adapters and extras lists.
     */
    private List<TemplateBean.RowsBean> mItems;

    private List<SendColorsAdapter> mColorsAdapterList;
    private List<SendWoolsAdapter> mWoolsAdapterList;
    private List<TemplateExtraColorBean> mChoiceColorExtras;
    private LayoutHelper mLayoutHelper;

    /**
     * When present, the header takes position 0 and the footer takes the last position.
     */
    private final int TYPE_NORMAL = 1;//正常的子View
    private final int TYPE_FOOTER = 2;//底部View
    private final int TYPE_HEADER = 3;//头部View
    private int desTotalLength = 100;
    /**
     * The constructor replaces this with the caller's list, so removals on close change that same
     * list.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    public View getHeaderView() {
        return headerView;
    }

    /**
     * The header always sits at adapter position 0, so setting it shifts every row down by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * getItemCount already counts the new footer here, so getItemCount() - 1 is the footer's
     * position.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * p is a row index without the header offset.
     */
    public List<DispatchColorInfoBean> getColorInfo(int p) {
        return mColorsAdapterList.get(p).getDispatchColorInfoBeans();
    }

    public List<DispatchWoolInfoBean> getWoolInfo(int p) {
        return mWoolsAdapterList.get(p).getDispatchWoolInfoBeans();
    }

    /**
     * The lists are kept by reference. The color, wool and extras lists need at least as many
     * entries as itemList, because binding reads them with the same index.
     */
    public SendTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> itemList,
                               List<SendColorsAdapter> colorsAdapterList,
                               List<SendWoolsAdapter> woolsAdapterList,
                               List<TemplateExtraColorBean> choiceColorExtras,
                               List<Integer> selectedIds) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = itemList;
        this.mColorsAdapterList = colorsAdapterList;
        this.mWoolsAdapterList = woolsAdapterList;
        this.mChoiceColorExtras = choiceColorExtras;
        this.selectedIds = selectedIds;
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
        // A header or footer type yields its holder only while that view is set; otherwise a
        // normal row is inflated.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // The header needs no binding, so an empty anonymous holder wraps it.
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(layoutInflater.inflate(R.layout.item_back_zhipian_template, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_NORMAL) {
            // Moves past the header, e.g. with a header present, position 3 binds row 2.
            int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean item = mItems.get(index);
            TemplateExtraColorBean extra = mChoiceColorExtras.get(index);

            ((SubViewHolder)holder).refreshView(index, item, extra);

            ((SubViewHolder)holder).rcvZhipianTemplateColor.setAdapter(mColorsAdapterList.get(index));
            ((SubViewHolder)holder).rcvZhipianTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // The listener is replaced on every bind, so the color adapter reports to the holder
            // most recently bound to this row.
            mColorsAdapterList.get(index).setTemplateDataChangeListener(new SendColorsAdapter.DataChangeListener() {
                @Override
                public void changeData(int templateIndex) {
                    // Example: color amounts 3 and 5 give 8, which is shown as "8件".
                    int totalColor = 0;
                    List<DispatchColorInfoBean> colorInfoBeans = mColorsAdapterList.get(index).getColorInfoBeans();
                    for (DispatchColorInfoBean bean : colorInfoBeans) {
                        totalColor += bean.amount;
                    }
                    // The extra is looked up by the index passed back from the color adapter,
                    // while the other lists here use the bound index.
                    mChoiceColorExtras.get(templateIndex).total_amount = totalColor;
                    ((SubViewHolder)holder).tvZhipianTemplateCount.setText(totalColor+"件");

                    // The wool adapter gets the new total and the current colors, then redraws
                    // fully.
                    mWoolsAdapterList.get(index).setColorCount(totalColor);
                    mWoolsAdapterList.get(index).setColorBean(mColorsAdapterList.get(index).getColorInfoBeans());
                    mWoolsAdapterList.get(index).notifyDataSetChanged();
                }
            });

            ((SubViewHolder)holder).rcvZhipianTemplateWool.setAdapter(mWoolsAdapterList.get(index));
            ((SubViewHolder)holder).rcvZhipianTemplateWool.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With neither header nor footer, every position is a row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }

        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }

        // This is checked after the header test, so with a header and no rows, position 0 stays
        // the header.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;

    }

    @Override
    public int getItemCount() {
        // Count is the rows plus one for each view that is set, e.g. 4 rows with both header and
        // footer give 6.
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
     * Looks up the row's child views once when the holder is created; refreshView fills them for
     * each bind.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgTemplate;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        RecyclerView rcvZhipianTemplateColor;
        RecyclerView rcvZhipianTemplateWool;
        private TextView tvZhipianTemplateCount;
        private TextView tvTemplateRemarkCount;
        private ImageView imgTemplateClose;
        private View divBlock;
        /**
         * Both counters belong to each holder instance; the constructor raises each to 1, and
         * finalize lowers existing.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View view) {
            super(view);
            // The shared field is set first and the lookups below read it at once.
            mItemView = view;
            createdTimes++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            rcvZhipianTemplateWool = mItemView.findViewById(R.id.rcv_zhipian_template_wool);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
            tvTemplateRemarkCount = mItemView.findViewById(R.id.tv_remark_count);
            imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
        }

        /**
         * position is the row index without the header offset, as passed from onBindViewHolder.
         */
        public void refreshView(final int position, TemplateBean.RowsBean item, final TemplateExtraColorBean extra) {
            // Only the first picture is loaded, and only when the list is non-empty; else the
            // picture is cleared. An empty style number leaves the view's earlier content in place.
            if (item.pics != null && item.pics.size()> 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(item.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(item.styleno)) {
                tvTemplateStyleno.setText(item.styleno);
            }
            if (StringUtil.isNotEmpty(item.description)) {
                tvTemplateDescription.setText(item.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // Hides the divider under the last row only, e.g. with 5 rows, position 4 hides it.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero total shows empty text rather than "0件".
            if (extra.total_amount != 0) {
                tvZhipianTemplateCount.setText(extra.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            // The position is captured at bind time; the full refresh after removal rebinds every
            // row, so each click listener is set again with its current position.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedIds drops this row's own style id, by value. The same
                    // captured position is then removed from the items, the extras and the color
                    // and wool adapters.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    mItems.remove(position);
                    mChoiceColorExtras.remove(position);
                    // Adds each remaining extra's template_price as decimal strings, starting from
                    // "0".
                    String desTotalPrice = "0";
                    for (TemplateExtraColorBean extra : mChoiceColorExtras) {
                        desTotalPrice = BigDecimalUtil.add4StrResult(desTotalPrice, extra.template_price);
                    }
                    mColorsAdapterList.remove(position);
                    mWoolsAdapterList.remove(position);
                    // A full refresh rebinds every row, so captured indices and the last row's
                    // divider are recomputed.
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

    /**
     * Wraps the footer view; its constructor stores the view back into footerView.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    public void removeFooter() {
        // This returns early when there are no items. Otherwise it clears footerView and notifies
        // the removal.
        if(mItems == null || mItems.size() == 0) {
            return;
        }
        if(footerView != null) {
            // The position is taken before clearing footerView, because getItemCount drops by one
            // afterwards.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    /***
     * 在指定位置添加数据
     */
    public void addItem(int position, TemplateBean.RowsBean rowsBean) {
        // Only mItems changes here, so callers must add matching color, wool and extras entries at
        // the same index before this row is bound.
        mItems.add(position, rowsBean);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> rowsBeans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    /**
     * Only the row list is replaced; the parallel lists must already match the new rows by index.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> rowsBeans) {
        this.mItems = rowsBeans;
        notifyDataSetChanged();
    }

}
