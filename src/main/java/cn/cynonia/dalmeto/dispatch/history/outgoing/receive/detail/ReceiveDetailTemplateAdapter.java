/*
 * Supplies rows to a vlayout DelegateAdapter: an optional header view at position 0, one row per
 * PatternInfosBean, and an optional footer view at the last position. getItemCount and
 * getItemViewType together map adapter positions to these parts, and onBindViewHolder shifts the
 * position by one when a header exists to get the list index. Each bound row loads the pattern's
 * main picture with Glide, fills style number, description, piece count, unit price and total, and
 * builds a nested colors list that tapping the count shows or hides. The list passed to the
 * constructor is kept by reference, so addItem and addItems change the caller's list, and
 * notifyDataSetChanged(List) swaps it for another.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.receive.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;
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
 * 整单签收明细 板单信息的适配器
 */
public class ReceiveDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; with neither
     * header nor footer set, every position is TYPE_NORMAL.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    //底部布局
    private View footerView;
    //顶部布局
    private View headerView;
    /**
     * Returned to vlayout for this adapter's section, and also handed to every row's nested
     * ReceiveDetailColorsAdapter.
     */
    private LayoutHelper mLayoutHelper;
    //最近创建的item视图
    private View mItemView;
    private List<PatternInfosBean> mItems = new ArrayList<>();
    /**
     * Set in onCreateViewHolder; refreshView takes its context for Glide and for the nested list's
     * layout manager.
     */
    private View parentView;

    /**
     * The items list is stored as given, not copied.
     */
    public ReceiveDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, which pushes every data row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // footerView is assigned first, so getItemCount already counts it and getItemCount() - 1
        // is the footer's position; with 4 items and a header that is 6 - 1 = 5.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Saved so that rows bound later can reach a Context.
        parentView = viewGroup;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The footer and header holders are used only when footerView and headerView are set.
        // Any other type gets an inflated item row.
        if (footerView != null && type == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && type == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            // Every type other than a set footer or header gets a new item row.
            return new SubViewHolder(inflater.inflate(R.layout.item_receive_fengpan_template_detail, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                SubViewHolder holder = (SubViewHolder) viewHolder;
                // With a header, adapter position 1 maps to list index 0.
                final int index = headerView == null ? position : position - 1;
                PatternInfosBean patternInfosBean = mItems.get(index);
                holder.refreshView(index, patternInfosBean);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, a header and a footer, getItemCount is 5: position 0 is the header,
        // position 4 is the footer, and positions 1 to 3 are rows.
        if (null == headerView && null == footerView) {
            return TYPE_NORMAL;
        }
        if (position == 0 && null != headerView) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && null != footerView) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The count is the number of items plus one for each extra view that is set.
        if (null == headerView && null == footerView) {
            return mItems.size();
        } else if (null == headerView && null != footerView) {
            return mItems.size() + 1;
        } else if (null != headerView && null == footerView) {
            return mItems.size() + 1;
        } else {
            return mItems.size() + 2;
        }

    }

    /**
     * 移除底部
     */
    public void removeFooter() {
        // Returns early with no items or no footer. Otherwise it clears footerView, so
        // getItemCount no longer counts it, and announces the removal.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Read before footerView is cleared, while the count still includes the footer.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    /**
     * 添加单条数据
     */
    public void addItem(int position, PatternInfosBean bean) {
        // The same position is used both for the list index and for the notification.
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * 添加多条数据
     */
    public void addItems(List<PatternInfosBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * 替换数据并刷新
     */
    public void notifyDataSetChanged(List<PatternInfosBean> data) {
        // Later calls to addItem and addItems modify this new list.
        mItems = data;
        notifyDataSetChanged();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view) {
            super(view);
            // Stores the holder's view in the adapter's footerView field, which onCreateViewHolder
            // has just passed in.
            footerView = view;
        }

        public void refreshView() {

        }
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvZhipianTemplateCount;
        private TextView tvZhipianColorWeight;
        private TextView tvZhipianColorPrice;
        private TextView tvZhipianTemplateColorPrice;
        private View divBlock;
        /**
         * Both counters are per holder: each starts at 0, and the constructor raises it once.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View view) {
            super(view);
            // mItemView belongs to the adapter and is overwritten by every new holder, but the
            // lookups below run right away, so they read this holder's view.
            mItemView = view;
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

        public void refreshView(int position, PatternInfosBean patternInfosBean) {

            // When the picture or a text is missing, that view keeps whatever it showed before.
            if (patternInfosBean.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(ReceiveDetailTemplateAdapter.this.parentView.getContext()).load(patternInfosBean.pattern_pic_main).apply(options).into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(patternInfosBean.pattern_styleno)) {
                tvTemplateStyleno.setText(patternInfosBean.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(patternInfosBean.pattern_desc)) {
                tvTemplateDescription.setText(patternInfosBean.pattern_desc);
            }

            // position here is the list index, so with 3 items the divider is hidden only for
            // index 2.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }

            // A count of 12 shows as "12件", and a count of 0 shows as empty text.
            if(patternInfosBean.total_amount!=0){
                tvZhipianTemplateCount.setText(patternInfosBean.total_amount+"件");

            }else{
                tvZhipianTemplateCount.setText("");

            }


            // A new nested adapter and layout manager are created on every bind, fed from this
            // bean's color_infos.
            ReceiveDetailColorsAdapter adapter = new ReceiveDetailColorsAdapter(mLayoutHelper, patternInfosBean.color_infos);
            rcvZhipianTemplateColor.setAdapter(adapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));
            // The listener is replaced on every bind. isShown is false when the list or any
            // ancestor is hidden, and then the tap makes the list visible.
            tvZhipianTemplateCount.setOnClickListener(new View.OnClickListener() {

                @Override
                @SingleClick
                public void onClick(View v) {
                    if (rcvZhipianTemplateColor.isShown()) {
                        rcvZhipianTemplateColor.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
                    }
                }
            });

            // For example, a price of 3.5 and a total of 70 show as "工价 ¥3.5/件" and "共 ¥70".
            tvZhipianColorWeight.setText("工价 ¥" + patternInfosBean.price + "/件");
            tvZhipianColorPrice.setText("共 ¥" + patternInfosBean.total_price);
        }

        @Override
        protected void finalize() throws Throwable {
            // Lowers this holder's own existing counter when the object is finalized.
            existing--;
            super.finalize();
        }
    }

}
