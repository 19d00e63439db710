/*
 * Adapter for a vlayout DelegateAdapter that lists pattern rows, with an optional header view at
 * position 0 and an optional footer view at the last position. getItemCount and getItemViewType
 * both derive positions from whether headerView and footerView are set, and onBindViewHolder
 * shifts the position by one when there is a header to find the list index. Each row shows the
 * pattern's picture, style number, description, count and prices. It also holds a nested vertical
 * list of the pattern's colours, and tapping the count toggles that list.
 */
package cn.cynonia.dalmeto.mine.settlement.client.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class DetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private View mItemView;

    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    /**
     * The constructor replaces this list with the caller's, so later changes made through this
     * adapter also change the caller's list.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>();

    private View footerView;
    private View headerView;

    private LayoutHelper mLayoutHelper;
    private View parentView;

    public DetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> templateDetails) {
        mLayoutHelper = layoutHelper;
        this.mItems = templateDetails;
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
        this.footerView = footerView;
        // The footer is assigned before notifying, so getItemCount already counts it and count
        // minus one is its position, e.g. 3 items and no header give 4 and position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        // Kept as the parent so that row binding can reach a Context for Glide and the nested
        // layout manager.
        parent.getContext();
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // A footer or header type with no view set falls through to a normal row. Every other type
        // also gets an inflated pattern row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // The header needs no binding, so a bare anonymous holder is enough.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(mInflater.inflate(R.layout.item_ruku_settlement_template_detail, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, adapter positions 1..n map to list indexes 0..n-1: with 3 items and a
            // header, position 2 binds item 1.
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean item = mItems.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.refreshView(index, item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view set, every position is a list row, so no bounds checks are
        // needed.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            // 第一个位置就是头标签
            return TYPE_HEADER;
        }
        // Example with a header, 3 items and a footer: the count is 5, so position 0 is the
        // header, 4 is the footer and 1 to 3 are rows.
        if (position == getItemCount() - 1 && footerView != null) {
            // footer总是在最后
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;

    }

    @Override
    public int getItemCount() {
        // One extra slot for each of header and footer that is set, so the count ranges from the
        // list size up to size plus two.
        if (headerView == null && footerView == null) {
            return mItems.size();
        }
        if (headerView == null && footerView != null) {
            // 有底部标签
            return mItems.size() + 1;
        }
        if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    public void removeFooter() {
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView == null) {
            return;
        }
        // Does nothing when the list is empty or there is no footer. Otherwise it notifies removal
        // at the last position, while footerView itself is left set.
        notifyItemRemoved(getItemCount() - 1);
    }

    public void addItem(int position, PatternInfosBean info) {
        // The same position is used as the list index and as the notified adapter position.
        mItems.add(position, info);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternInfosBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // start is taken before addAll, since the list size grows afterwards. Example: a header, 3
        // old rows and 2 new ones give start 4, notifying positions 4 and 5.
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> items) {
        // Swaps in the given list by reference and redraws every position.
        this.mItems = items;
        notifyDataSetChanged();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Creating a footer holder also stores its view as footerView.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private View divBlock;
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvZhipianTemplateColorPrice;
        private TextView tvZhipianColorPrice;
        private TextView tvZhipianTemplateCount;
        private TextView tvZhipianColorWeight;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_count);
            tvZhipianColorWeight = (TextView) mItemView.findViewById(R.id.tv_zhipian_color_weight);
            tvZhipianColorPrice = (TextView) mItemView.findViewById(R.id.tv_zhipian_color_price);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        public void refreshView(int position, PatternInfosBean item) {
            // Picture and style number are written only when present, while an empty description
            // is written as empty text.
            if (item.pattern_pic_main != null) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(item.pattern_pic_main).apply(requestOptions).into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(item.pattern_styleno))
                tvTemplateStyleno.setText(item.pattern_styleno);
            if (StringUtil.isNotEmpty(item.pattern_desc))
                tvTemplateDescription.setText(item.pattern_desc);
            else
                tvTemplateDescription.setText("");
            // position is the list index, so the divider is hidden only under the final pattern:
            // with 3 patterns, index 2 hides it.
            if (position != mItems.size() - 1) {
                divBlock.setVisibility(View.VISIBLE);
            } else {
                divBlock.setVisibility(View.GONE);
            }
            // A zero count shows empty text, and any other count is shown followed by 件.
            if (item.total_amount != 0) {
                tvZhipianTemplateCount.setText(item.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }
            // Each bind builds a new colour adapter and a new vertical layout manager, both
            // sharing this adapter's layout helper.
            DetailColorsAdapter adapter = new DetailColorsAdapter(mLayoutHelper, item.color_infos);
            rcvZhipianTemplateColor.setAdapter(adapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));
            // Each bind sets a new listener tied to this holder, replacing the previous one.
            tvZhipianTemplateCount.setOnClickListener(new DetailTemplateAdapter$SubViewHolder$1(this));
            // Both price lines are written only when the unit price is non-empty, and the second
            // shows total_price.
            if (StringUtil.isNotEmpty(item.price))
                tvZhipianColorWeight.setText("单价 ¥" + item.price + "/件");
            if (StringUtil.isNotEmpty(item.price))
                tvZhipianColorPrice.setText("共 ¥" + item.total_price);
        }

        @Override
        protected void finalize() throws Throwable {

            existing--;
            super.finalize();
        }
    }
}
