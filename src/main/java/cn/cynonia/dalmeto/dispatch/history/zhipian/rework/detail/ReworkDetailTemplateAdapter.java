/*
 * Feeds a vlayout DelegateAdapter with pattern rows, plus an optional header row on top and an
 * optional footer row at the bottom. getItemCount and getItemViewType work out every position from
 * whether headerView and footerView are set. onBindViewHolder maps a row back to its mItems index
 * before SubViewHolder.refreshView fills it. Each pattern row shows a picture, a style number, a
 * description, a count, a weight and prices, and holds a nested color list that a click on the
 * count hides or shows.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework.detail;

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

public class ReworkDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    //item样式标示
    private final int TYPE_NORMAL = 1;
    //item样式标示
    private final int TYPE_FOOTER = 2;
    //item样式标示
    private final int TYPE_HEADER = 3;
    //头部View
    private View headerView;
    //尾部View
    private View footerView;

    /**
     * The constructor and notifyDataSetChanged(List) store the caller's list itself, and addItem
     * and addItems change it in place.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>();
    //RecyclerView的布局参数样式
    private LayoutHelper mLayoutHelper;
    /**
     * Overwritten by each SubViewHolder constructor, which reads its views through it, so it holds
     * the newest holder's row.
     */
    private View mItemView;
    //父控件
    private View parentView;


    /**
     * dataList must not be null, since getItemCount calls size() on mItems without a check.
     */
    public ReworkDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> dataList) {
        mLayoutHelper = layoutHelper;
        mItems = dataList;
    }

    /**
     * 获取头部View
     *
     * @return 头部View
     */
    public View getHeaderView() {
        return headerView;
    }

    /**
     * 设置头部View
     *
     * @param headerView 头部View
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always takes adapter position 0, pushing every item down by one.
        notifyItemInserted(0);
    }

    /**
     * 获取尾部View
     *
     * @return 尾部View
     */
    public View getFooterView() {
        return footerView;
    }

    /**
     * 设置尾部View,并刷新界面
     *
     * @param footerView 尾部View
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer, so this is its slot: 3 items with a header
        // give 3 + 2 - 1 = 4.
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
        // Saved for refreshView, which takes its Context for Glide and for the color list's layout
        // manager, so rows can only bind after a holder was created here.
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only footer and header rows reuse the single footerView and headerView. Every other type
        // gets a fresh item layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            // A header or footer type whose view is null also lands here. attachToRoot is false
            // because the RecyclerView attaches the row itself.
            return new SubViewHolder(inflater.inflate(R.layout.item_receive_zhipian_template_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Only normal rows are bound. A header shifts the adapter positions one past the mItems
        // indexes.
        if (viewType == TYPE_NORMAL) {
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean bean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, bean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // With a header, 2 items and a footer, the count is 4 and position 3 is the footer.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public int getItemCount() {
        // The count is mItems.size() plus one for each of headerView and footerView that is set,
        // so 5 items with both give 7.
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
     * 移除Footer
     */
    public void removeFooter() {
        // Nothing is notified when there are no items or no footer. Otherwise footerView is
        // cleared, so getItemCount no longer counts it.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Taken before footerView is cleared, since the count drops by one afterwards and would
        // then point at the last item.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int i, PatternInfosBean bean) {
        mItems.add(i, bean);
        notifyItemInserted(i);
    }

    public void addItems(List<PatternInfosBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // start is taken before addAll grows mItems, so a header and 4 old items put the first new
        // row at position 5.
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * 设置数据,并刷新显示
     *
     * @param dataList 数据
     */
    public void notifyDataSetChanged(List<PatternInfosBean> dataList) {
        // Swaps in the given list as is and redraws all rows, header and footer included.
        mItems = dataList;
        notifyDataSetChanged();
    }


    /**
     * FooterView的ViewHolder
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
     * 子项的ViewHolder
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno, tvTemplateDescription, tvZhipianTemplateCount, tvZhipianColorWeight, tvZhipianColorPrice, tvZhipianTemplateColorPrice;
        private ImageView imgTemplate;
        RecyclerView rcvZhipianTemplateColor;
        private View divBlock;
        /**
         * Both counters are per-holder instance fields starting at 0, so the constructor lifts
         * each to 1 and finalize brings existing back to 0.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            //init view start
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            tvZhipianColorWeight = mItemView.findViewById(R.id.tv_zhipian_color_weight);
            tvZhipianColorPrice = mItemView.findViewById(R.id.tv_zhipian_color_price);
            tvZhipianTemplateColorPrice = mItemView.findViewById(R.id.tv_zhipian_template_color_price);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }

        public void refreshView(final int position, PatternInfosBean bean) {
            // With no picture URL no load starts and imgTemplate keeps what it showed before. When
            // StringUtil.isNotEmpty fails for the style number or the description, that text is
            // likewise left unchanged.
            if (bean.pattern_pic_main != null) {
                RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(bean.pattern_pic_main).apply(requestOptions).into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(bean.pattern_styleno)) {
                tvTemplateStyleno.setText(bean.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(bean.pattern_desc)) {
                tvTemplateDescription.setText(bean.pattern_desc);
            }
            // position is the mItems index, so only the last pattern hides its divider: with 3
            // patterns, that is index 2.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero amount clears the text, so a reused row keeps no old count.
            if (bean.total_amount != 0) {
                tvZhipianTemplateCount.setText(bean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            // Each bind builds a new colors adapter and layout manager for the nested list,
            // sharing this adapter's mLayoutHelper.
            ReworkDetailColorsAdapter reworkDetailColorsAdapter = new ReworkDetailColorsAdapter(mLayoutHelper, bean.color_infos);
            rcvZhipianTemplateColor.setAdapter(reworkDetailColorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));
            // A new listener per bind, tied to this holder, so a count click toggles this row's
            // color list only.
            tvZhipianTemplateCount.setOnClickListener(new ColorListToggleListener(this));
            tvZhipianColorWeight.setText("重量 " + bean.weight + "kg");
            tvZhipianColorPrice.setText("工价 ¥" + bean.price + "打");
            tvZhipianTemplateColorPrice.setText("共 ¥" + bean.total_price);
        }

    }
}
