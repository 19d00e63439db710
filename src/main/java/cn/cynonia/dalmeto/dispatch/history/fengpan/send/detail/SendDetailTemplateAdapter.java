/*
 * Shows a scrollable list of pattern entries as one vlayout delegate, with an optional header view
 * at the top and an optional footer view at the bottom. getItemCount adds one slot for each of
 * these views that is set, and getItemViewType maps position 0 to the header and the last position
 * to the footer. onBindViewHolder shifts adapter positions back to mItems indexes before filling
 * rows. Each row's SubViewHolder loads the main picture with Glide, fills text, builds a nested
 * colour list and runs a collapsible remark panel. The holders read parentView, which
 * onCreateViewHolder stores before it builds any holder.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * 封盘历史派单单据详情服饰模板适配器
 */
public class SendDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by onCreateLayoutHelper and also passed to the SendDetailColorsAdapter that each
     * row builds.
     */
    private LayoutHelper mLayoutHelper;

    /**
     * View type codes returned by getItemViewType and checked by onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * Holds the last parent passed to onCreateViewHolder; row holders use its context and
     * resources for Glide, the colour list and the remark arrows.
     */
    private View parentView;

    /**
     * Each SubViewHolder constructor overwrites this, so it holds the item view of the last holder
     * created.
     */
    private View mItemView;

    /**
     * The constructor replaces this default with the caller's list, which addItem and addItems
     * then change in place.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>();



    /**
     * items is kept by reference and must not be null, because getItemCount calls size on it.
     */
    public SendDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    /**
     * When it is set, the header takes adapter position 0 and moves every row down by one.
     */
    private View headerView;

    public View getHeaderView() {
        return headerView;
    }

    /**
     * 动态添加header视图
     *
     * @param headerView
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    private View footerView;

    public View getFooterView() {
        return footerView;
    }

    /**
     * 动态添加底部view
     *
     * @param footerView
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // footerView is set first, so getItemCount already counts it and getItemCount() - 1 is the
        // footer's position; for example, 3 rows and no header give a count of 4 and position 3.
        notifyItemInserted(getItemCount() - 1);
    }


    /**
     * 动态移除底部view
     */
    public void removeFooter() {
        // Does nothing for an empty list or a missing footer. Otherwise it clears footerView and
        // sends the removal notice for the last position.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Taken while footerView is still set, so the count still includes the footer slot.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored before any holder is built, because SubViewHolder reads parentView when it binds
        // data and handles clicks.
        parentView =  parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Every footer holder wraps the same single footerView instance, and the header holder
        // the headerView.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }

        // Normal rows, and a header or footer type whose view is null, each get a newly inflated
        // row layout.
        return new SubViewHolder(inflater.inflate(
                R.layout.item_send_fengpan_template_detail,
                parent,
                false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only normal rows are bound. A header shifts the adapter positions one past the mItems
        // indexes.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // For example, with a header, adapter position 1 reads mItems.get(0).
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean bean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, bean);
        }

    }

    @Override
    public int getItemViewType(int position) {

        // With neither a header nor a footer, every position maps straight to a row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * FooterView
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View footerView) {
            super(footerView);
            // Building this holder also stores the wrapped view back into the adapter's
            // footerView.
            SendDetailTemplateAdapter.this.footerView = footerView;
        }

        public void refreshView() {

        }
    }

    /**
     * 动态添加一个条目
     */
    public void addItem(int position, PatternInfosBean bean) {
        // The same position is used both as the list index and as the adapter position in the
        // notice.
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * 动态添加多个item
     *
     * @param items
     */
    public void addItems(List<PatternInfosBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * 动态数据设置
     *
     * @param items
     */
    public void notifyDataSetChanged(List<PatternInfosBean> items) {
        // Replaces the list reference itself, so later addItem and addItems calls change the new
        // list.
        mItems = items;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        /**
         * 返回条目数量+是否有header或footer
         */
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
     * Holds the views of one pattern row, and owns the click handlers for the remark panel and the
     * colour list.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvZhipianTemplateCount;
        private View divBlock;
        private ImageView imgTemplate;
        private TextView tvItemTemplateRemark;
        private FrameLayout flyTemplateRemarkTitle;
        private FrameLayout flyTemplateRemark;
        private TextView tvTemplateRemarkTitle;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            // Both counters are fields of this holder, so the constructor raises each from 0 to 1.
            createdTimes += 1;
            existing += 1;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
            tvItemTemplateRemark = mItemView.findViewById(R.id.tv_item_template_remark);
            flyTemplateRemarkTitle = mItemView.findViewById(R.id.fly_template_remark_title);
            flyTemplateRemark = mItemView.findViewById(R.id.fly_template_remark);
            tvTemplateRemarkTitle = mItemView.findViewById(R.id.tv_template_remark_title);
            // Tapping the remark title hides or shows the remark body and swaps the title's
            // right-hand arrow: down when collapsed, up when expanded.
            flyTemplateRemarkTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (flyTemplateRemark.isShown()) {
                        flyTemplateRemark.setVisibility(View.GONE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView
                                .getResources().getDrawable(R.drawable.ic_arrow_down), null);
                    } else {
                        flyTemplateRemark.setVisibility(View.VISIBLE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView
                                .getResources().getDrawable(R.drawable.ic_arrow_up), null);
                    }
                }
            });
        }

        /**
         * position is the mItems index, not the adapter position; onBindViewHolder has already
         * removed the header offset.
         */
        public void refreshView(int position, PatternInfosBean bean) {

            // A null picture skips the Glide load, and the ImageView is left as it is.
            if (bean.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(bean.pattern_pic_main)
                        .apply(options)
                        .into(imgTemplate);
            }

            // Empty style number or description leaves the matching TextView as it is.
            if (StringUtil.isNotEmpty(bean.pattern_styleno)) {
                tvTemplateStyleno.setText(bean.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(bean.pattern_desc)) {
                tvTemplateDescription.setText(bean.pattern_desc);
            }
            // The last row hides its divider block; for example, with 3 rows, index 2 hides it and
            // indexes 0 and 1 show it.
            if (position == mItems.size()-1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero amount shows empty text rather than "0件".
            if (bean.total_amount != 0) {
                tvZhipianTemplateCount.setText(bean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            // Every bind creates a new colour adapter and a vertical LinearLayoutManager for
            // bean.color_infos.
            SendDetailColorsAdapter colorsAdapter = new SendDetailColorsAdapter(mLayoutHelper, bean.color_infos);
            rcvZhipianTemplateColor.setAdapter(colorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));

            // Tapping the count hides or shows this row's colour list through
            // SubViewHolderClickListener.
            tvZhipianTemplateCount.setOnClickListener(new SubViewHolderClickListener(this));

            // An empty note hides the whole remark title; the remark text is set only when a note
            // exists.
            if(StringUtil.isNotEmpty(bean.note)){
                flyTemplateRemarkTitle.setVisibility(View.VISIBLE);
                tvItemTemplateRemark.setText(bean.note);
            } else {
                flyTemplateRemarkTitle.setVisibility(View.GONE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Lowers existing when the garbage collector finalizes this holder.
            existing -= 1;
            super.finalize();
        }

    }
}
