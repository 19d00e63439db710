/*
 * Lays out pattern rows for a vlayout DelegateAdapter, with an optional header view before them
 * and an optional footer view after them. getItemCount and getItemViewType both read whether
 * headerView and footerView are null to decide where data rows start and end. onBindViewHolder
 * removes the header offset before it indexes mItems. Each row shows a picture, text, a count and
 * its own nested list of colors. onCreateViewHolder records the parent, and refreshView later uses
 * that parent's context.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.reverse.detail;

import android.content.Context;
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
 * The view-type codes only have to differ from each other. The header code is returned only for
 * position 0, and the footer code only for the last position.
 */
public class ReverseDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private LayoutHelper mLayoutHelper;
    private View mItemView;
    private View headerView;
    private View footerView;
    private View parentView;
    /**
     * The constructor replaces this list with the caller's own list object, so addItem and
     * addItems change that caller's list too.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>();

    public ReverseDetailTemplateAdapter(LayoutHelper helper, List<PatternInfosBean> items) {
        mLayoutHelper = helper;
        mItems = items;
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
        // The footer is set before getItemCount is read, so the count already includes it. For 3
        // items with no header the count is 4, and the insert is reported at position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // refreshView reads parentView for Glide and the LinearLayoutManager, so it holds
        // whichever parent most recently created a holder.
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder wraps the supplied view. Every other type gets an inflated
        // pattern row.
        if (footerView != null && i == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && i == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_reverse_ranse_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Example: with a header, position 1 binds mItems index 0. Without a header, position
            // 1 binds index 1.
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean bean = mItems.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) viewHolder;
            subViewHolder.refreshView(index, bean);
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
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One slot is added for each of header and footer that is present. For example, 3 items
        // with both gives 5 slots: header at 0, items at 1 to 3 and footer at 4.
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
        // When the list is empty the method returns early and the footer is kept.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView != null) {
            // The position is taken before footerView is cleared, because clearing it lowers
            // getItemCount by one.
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
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> items) {
        // The adapter keeps the given list object itself and then redraws every position.
        mItems = items;
        notifyDataSetChanged();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View v) {
            super(v);
            // This assigns the same view that setFooterView stored.
            footerView = v;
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
        private View divBlock;
        private TextView tvReversePacket;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView is a single adapter field, so each new holder overwrites it. The lookups
            // below read it right away.
            mItemView = itemView;
            createdTimes += 1;
            existing += 1;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
            tvReversePacket = mItemView.findViewById(R.id.tv_reverse_packet);
        }

        public void refreshView(int position, PatternInfosBean bean) {
            if (bean.pattern_pic_main != null) {
                RequestOptions mRequestOptions = new RequestOptions()
                        .centerCrop()
                        .fitCenter();

                // The image is loaded only when a main picture is set. A null picture leaves the
                // ImageView's current content in place.
                Glide.with(parentView.getContext())
                        .load(bean.pattern_pic_main)
                        .apply(mRequestOptions)
                        .into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(bean.pattern_styleno)) {
                tvTemplateStyleno.setText(bean.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(bean.pattern_desc)) {
                tvTemplateDescription.setText(bean.pattern_desc);
            }
            // position here is the index into mItems with the header already removed. With 3
            // items, index 2 hides the divider block.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero total clears the text. A total of 12 shows "12件".
            if (bean.total_amount != 0) {
                tvZhipianTemplateCount.setText(bean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }
            tvReversePacket.setText("包数 " + bean.packet + "包");

            // A new colors adapter is built on every bind from this bean's color_infos, and it
            // reuses the outer adapter's LayoutHelper.
            ReverseDetailColorsAdapter mColorsAdapter = new ReverseDetailColorsAdapter(mLayoutHelper, bean.color_infos);
            rcvZhipianTemplateColor.setAdapter(mColorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));

            // Tapping the count toggles the color list
            tvZhipianTemplateCount.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    // isShown is also false when an ancestor is hidden, so in that case the tap
                    // sets the list to VISIBLE. A new listener replaces the old one on each bind.
                    if (rcvZhipianTemplateColor.isShown()) {
                        rcvZhipianTemplateColor.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
                    }
                }
            });

        }


        /**
         * The garbage collector runs this when it reclaims the holder. It lowers the holder's own
         * existing counter.
         */
        protected void finalize() throws Throwable {
            existing -= 1;
            super.finalize();
        }
    }
}
