/*
 * Adapts a list of PatternInfosBean into vlayout rows, with an optional header view before the
 * rows and an optional footer view after them. getItemCount and getItemViewType both work from
 * whether each of the two views is set. onBindViewHolder subtracts one for the header to turn an
 * adapter position into a list index. Each normal row's holder fills its text and picture from one
 * bean, and gives its nested RecyclerView a colors adapter built from the bean's color_infos. A
 * tap on the row's count toggles that nested list. The header or footer must be set through the
 * setters so that the matching insert is reported at the right position.
 */
package cn.cynonia.dalmeto.dispatch.history.back.client.detail;

import android.content.Context;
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

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BackClientDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Written by every SubViewHolder constructor, so it holds the item view of the most recently
     * created holder.
     */
    private View mItemView;
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View footerView;
    private View headerView;

    private List<PatternInfosBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;

    /**
     * Set on each onCreateViewHolder call. refreshView reads its Context for Glide and for the
     * color list's LayoutManager, so a holder must be created before any row is bound.
     */
    private View parentView;

    /**
     * Keeps the caller's list object itself, so the add methods below change the caller's list.
     */
    public BackClientDetailTemplateAdapter(LayoutHelper mLayoutHelper, List<PatternInfosBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always takes position 0, so the insert is reported there.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer here, so its last position is the footer's.
        // For example, 4 items plus a header gives 6 and reports position 5.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The footer and header holders wrap the views that were set earlier; normal rows are
        // inflated from the item layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_receive_fengpan_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only normal rows are bound, from mItems at the position less the header; header and
        // footer rows need no binding.
        int viewType = this.getItemViewType(position);
        switch (viewType) {
            case TYPE_NORMAL:
                // With a header, adapter position 3 maps to mItems index 2; without one, the
                // position is the index.
                final int index = headerView == null ? position : position - 1;
                PatternInfosBean bean;
                bean = mItems.get(index);
                SubViewHolder subViewHolder = (SubViewHolder) holder;
                subViewHolder.refreshView(index, bean);
                break;
            case TYPE_FOOTER:
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither view set, every position is a normal row. Otherwise position 0 is the
        // header if one is set, and the last position is the footer if one is set. For example,
        // with a header, a footer and 3 items, positions 0 and 4 are the two extra views and 1 to
        // 3 are items.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One extra row for each of the header and footer that is set: 3 items give 3, 4 or 5.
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

    public void removeFooter() {
        // Does nothing when the list is empty or no footer is set. Otherwise the footer is cleared
        // and its position reported removed.
        if (mItems == null || mItems.size() == 0 || footerView == null) return;
        // Read before footerView is cleared, while the count still includes the footer.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, PatternInfosBean item) {
        // position is used both as the index into mItems and as the adapter position reported
        // inserted.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternInfosBean> items) {
        // Appends to whichever list the adapter currently holds: the constructor's list, or the
        // last one passed to notifyDataSetChanged. The new rows go after the old ones, which come
        // after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> items) {
        // Replaces the list reference, so later adds go into items.
        this.mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one pattern row and fills them from a bean in refreshView.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgTemplate;
        private TextView tvZhipianTemplateColorPrice;
        private TextView tvZhipianColorPrice;
        private TextView tvZhipianColorWeight;
        private TextView tvZhipianTemplateCount;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private View divBlock;
        /**
         * Package-visible so that the click listener can toggle it.
         */
        RecyclerView rcvZhipianTemplateColor;
        /**
         * Per-instance counters. The constructor raises both, and finalize lowers existing.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;


        @SuppressWarnings("unchecked")
        public SubViewHolder(View itemView) {
            super(itemView);
            // The lookups below read the shared field right after this assignment, so they find
            // views inside this holder's own item view.
            BackClientDetailTemplateAdapter.this.mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            tvZhipianColorWeight = mItemView.findViewById(R.id.tv_zhipian_color_weight);
            tvZhipianColorPrice = mItemView.findViewById(R.id.tv_zhipian_color_price);
            tvZhipianTemplateColorPrice = mItemView.findViewById(R.id.tv_zhipian_template_color_price);
            divBlock = mItemView.findViewById(R.id.div_block);

        }

        /**
         * position is the index into mItems, not the adapter position. When the picture is null,
         * or the style number or description is empty, that view is left as it was.
         */
        public void refreshView(int position, PatternInfosBean infosBean) {
            if (infosBean.pattern_pic_main != null) {
                RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(infosBean.pattern_pic_main).apply(requestOptions).into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(infosBean.pattern_styleno)) {
                tvTemplateStyleno.setText(infosBean.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(infosBean.pattern_desc)) {
                tvTemplateDescription.setText(infosBean.pattern_desc);
            }
            // Hides the divider under the last data item. For example, with 3 items, index 2 gets
            // GONE and indexes 0 and 1 get VISIBLE.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A total of 12 shows as "12件". A total of 0 clears the text instead of showing "0件".
            if (infosBean.total_amount != 0) {
                tvZhipianTemplateCount.setText(infosBean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }
            // Each bind builds a new colors adapter and a new LayoutManager for the nested list,
            // reusing this adapter's LayoutHelper.
            BackClientDetailColorsAdapter adapter = new BackClientDetailColorsAdapter(mLayoutHelper,infosBean.color_infos);
            rcvZhipianTemplateColor.setAdapter(adapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));
            // Toggles the color list when the count is tapped
            tvZhipianTemplateCount.setOnClickListener(new BackClientDetailTemplateAdapter$SubViewHolder$1(this));
            // Price and total price are concatenated as they are, with no formatting applied.
            tvZhipianColorWeight.setText("单价 ¥" + infosBean.price + "/件");
            tvZhipianColorPrice.setText("共 ¥" + infosBean.total_price);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Wraps the footer view. It has nothing to bind.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Writes the wrapped view back into the adapter's footerView.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }
}
