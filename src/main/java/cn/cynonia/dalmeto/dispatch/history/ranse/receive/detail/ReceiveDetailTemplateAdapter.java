/*
 * Feeds one vlayout DelegateAdapter section with a row per PatternInfosBean, optionally framed by
 * a caller-supplied header view at position 0 and a footer view at the last position. getItemCount
 * and getItemViewType both depend on whether headerView and footerView are null, so setting or
 * clearing either one shifts how positions map onto list indexes. Each normal row is bound by
 * SubViewHolder.refreshView, which fills its text and image views and attaches a nested
 * ReceiveDetailColorsAdapter over the pattern's color_infos. The list passed to the constructor is
 * kept by reference, and addItem, addItems and notifyDataSetChanged change it or replace it.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.receive.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ReceiveDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;

    /**
     * The constructor replaces this initial empty list with the caller's list, so the adapter
     * reads whatever list the caller passes in.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>();

    /**
     * Holds only the view of the most recently built SubViewHolder; every holder overwrites it.
     */
    private View mItemView;

    /**
     * Reassigned on every onCreateViewHolder call; refreshView takes its Glide and layout-manager
     * context from it, which works because RecyclerView creates a holder before it binds one.
     */
    private View parentView;
    private final int TYPE_NORMAL = 1;
    /**
     * Also assigned by the FooterViewHolder constructor, which stores the view it wraps.
     */
    private View footerView;
    private final int TYPE_FOOTER = 2;
    private View headerView;
    private final int TYPE_HEADER = 3;

    public ReceiveDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> infos) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = infos;
    }


    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The field is assigned before notifying, so getItemCount already includes the header when
        // position 0 is reported.
        notifyItemInserted(0);
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            footerView = view;
        }

        public void refreshView() {

        }
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount runs after the assignment, so it reports the new footer's slot; with 3
        // items and no header, the count becomes 4 and the insertion is at position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        parentView = viewGroup;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        //each item view hold multi recyclerView(temlate复刻板) and recyclerView(复刻颜色,多层嵌套)
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_receive_ranse_template_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // Only normal rows are bound; header and footer rows keep the content of the views they
        // wrap.
        switch (getItemViewType(i)) {
            case TYPE_NORMAL:
                // With a header, adapter position 1 maps to list index 0; without one, positions
                // and indexes are equal.
                final int index = headerView == null ? i : i - 1;
                PatternInfosBean item = mItems.get(index);
                ((SubViewHolder) viewHolder).refreshView(index, item);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        // The header is checked before the footer, so with an empty list and both views set,
        // position 0 is the header and position 1 is the footer.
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
        // The count is the list size plus one for each non-null header or footer; 4 items with
        // both views gives 6.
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

    class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each counter is raised once in the constructor; existing is lowered again in finalize.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View view) {
            super(view);

            // The lookups below go through the shared field right after it is set to this view, so
            // they resolve against this holder's row.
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

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvZhipianTemplateCount;
        private TextView tvZhipianColorWeight;
        private TextView tvZhipianColorPrice;

        private TextView tvZhipianTemplateColorPrice;
        private View divBlock;

        public void refreshView(int i, PatternInfosBean item) {
            // When the URL is null, no load is started and the image view is left as it was.
            if (item.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(item.pattern_pic_main)
                        .apply(options)
                        .into(imgTemplate);
            }

            if (StringUtil.isNotEmpty(item.pattern_styleno)) {
                tvTemplateStyleno.setText(item.pattern_styleno);
            }

            if (StringUtil.isNotEmpty(item.pattern_desc)) {
                tvTemplateDescription.setText(item.pattern_desc);
            }
            // i is the list index, not the adapter position, so the divider is hidden on the last
            // pattern even when a footer follows it.
            if (i == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero amount shows blank text; an amount of 12 shows "12件".
            if (item.total_amount != 0) {
                tvZhipianTemplateCount.setText(item.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }
            // A new colors adapter and vertical layout manager are created on every bind, sharing
            // this adapter's layout helper.
            ReceiveDetailColorsAdapter adapter = new ReceiveDetailColorsAdapter(mLayoutHelper, item.color_infos);
            rcvZhipianTemplateColor.setAdapter(adapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(),
                    LinearLayoutManager.VERTICAL, false));

            // Tapping the count toggles the nested color list; the listener is replaced on each
            // bind, so it always acts on this holder's list.
            tvZhipianTemplateCount.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    // isShown is also false when an ancestor is hidden, in which case the tap
                    // makes the list VISIBLE.
                    if (rcvZhipianTemplateColor.isShown()) {
                        rcvZhipianTemplateColor.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
                    }
                }
            });
            // price and total_price are joined by string concatenation, so they appear in Java's
            // default text form for their type.
            tvZhipianColorWeight.setText("工价 ¥" + item.price + "/件");
            tvZhipianColorPrice.setText("共 ¥" + item.total_price);
            tvZhipianTemplateColorPrice.setText("共 ¥" + item.total_price);

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /***handle page info**/
    public void removeFooter() {
        // With an empty or null list the method returns early, so any footer stays in place.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView != null) {
            // The position is taken before the field is cleared, because getItemCount drops by one
            // once footerView is null.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int position, PatternInfosBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternInfosBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // With a header and 5 existing items, adding 3 rows reports positions 6 through 8.
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> items) {
        // Swaps in the caller's list by reference, then redraws every row.
        mItems = items;
        notifyDataSetChanged();
    }
}
