/*
 * Feeds a list of PatternInfosBean rows into a vlayout DelegateAdapter section, with an optional
 * header view before the rows and an optional footer view after them. getItemCount and
 * getItemViewType derive positions from which of those two views are set. onCreateViewHolder
 * reuses the given header or footer view or inflates a template row, and onBindViewHolder maps the
 * position back to a list index before SubViewHolder.refreshView fills the row. Each row shows the
 * pattern image, style number, description, piece count, packet count, an expandable colour list
 * and an expandable remark.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.send.detail;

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
 * 样板信息adapter
 */

public class SendDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the parent from the latest onCreateViewHolder call; row holders use it for context and
     * resources.
     */
    private View parentView;
    /**
     * Shared by all holders and overwritten by each new SubViewHolder, so it only refers to a
     * given row during that holder's constructor.
     */
    private View mItemView;
    private LayoutHelper mLayoutHelper;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private List<PatternInfosBean> mItems = new ArrayList<>();
    private View headerView;
    private View footerView;

    /**
     * Keeps the given list itself, so the add methods write into the caller's list; it must not be
     * null, since getItemCount reads its size.
     */
    public SendDetailTemplateAdapter(LayoutHelper layoutHelper, final List<PatternInfosBean> mItems) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = mItems;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Notifies position 0 even when a header was already set, in which case the item count
        // does not change.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;

        // getItemCount already counts the new footer, so the last position is where it was
        // inserted; for example, 3 items plus a header give a count of 5 and position 4.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @Override
    @NonNull
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        parent.getContext();
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        // Only the footer and header reuse the supplied views. Every other type inflates a
        // template row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_send_ranse_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_NORMAL) {
            // With a header, adapter position 1 is list index 0; without one, the two numbers
            // match.
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean item = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, item);
        }
    }

    @Override

    public int getItemViewType(int position) {
        // With neither view set, every position is a row; otherwise the first position is the
        // header and the last is the footer, whenever each is set.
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
        // Adds one position for each of the header and footer that is set; for example, 4 items
        // with both give 6.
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

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Writes this holder's view back into the outer footerView field.
            footerView = itemView;
        }

        public void refreshView() {
        }
    }


    public void removeFooter() {
        // Does nothing when there is no footer or when the list is null or empty.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Takes the footer position before clearing the field, because getItemCount drops by one
        // afterwards.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }


    /**
     * 插入一个item
     *
     * @param position index
     */
    public void addItem(int position, PatternInfosBean item) {
        // The list insert and the notification use the same number, given as a list index.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * .添加n个item
     */
    public void addItems(List<PatternInfosBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> items) {
        // Replaces the list reference rather than copying it, so later add calls change the list
        // passed in here.
        mItems = items;
        this.notifyDataSetChanged();
    }


    class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvZhipianTemplateCount;
        private TextView tvRanseTemplateColorPacket;
        private View divBlock;
        private TextView tvItemTemplateRemark;
        private FrameLayout flyTemplateRemarkTitle;
        private FrameLayout flyTemplateRemark;
        private TextView tvTemplateRemarkTitle;
        /**
         * These are per-instance fields that start at 0, so both read 1 after construction, and
         * finalize brings existing back down.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes = createdTimes + 1;
            existing = existing + 1;
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_count);
            tvRanseTemplateColorPacket = (TextView) mItemView.findViewById(R.id.tv_ranse_template_color_packet);
            divBlock = mItemView.findViewById(R.id.div_block);
            tvItemTemplateRemark = (TextView) mItemView.findViewById(R.id.tv_item_template_remark);
            flyTemplateRemarkTitle = (FrameLayout) mItemView.findViewById(R.id.fly_template_remark_title);
            flyTemplateRemark = (FrameLayout) mItemView.findViewById(R.id.fly_template_remark);
            tvTemplateRemarkTitle = (TextView) mItemView.findViewById(R.id.tv_template_remark_title);

            // The remark title toggles the remark body and swaps its arrow: down when collapsed,
            // up when expanded.
            flyTemplateRemarkTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flyTemplateRemark.isShown()) {
                        flyTemplateRemark.setVisibility(View.GONE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_down), null);
                    } else {
                        flyTemplateRemark.setVisibility(View.VISIBLE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_up), null);
                    }

                }
            });
        }

        public void refreshView(int position, PatternInfosBean item) {
            // The image, style number and description are only set when present, so a reused
            // holder keeps the previous row's values for any missing ones.
            if (item.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(item.pattern_pic_main).apply(options).into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(item.pattern_styleno)) {
                tvTemplateStyleno.setText(item.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(item.pattern_desc)) {
                tvTemplateDescription.setText(item.pattern_desc);
            }
            // position is a list index here, so only the last data item hides its divider; with 3
            // items, that is index 2.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero total clears the count text instead of showing 0 pieces.
            if (item.total_amount != 0) {
                tvZhipianTemplateCount.setText(item.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            // Each bind builds a new colour adapter over the item's color_infos and passes it this
            // adapter's layout helper.
            SendDetailColorsAdapter mColorsAdapter = new SendDetailColorsAdapter(mLayoutHelper, item.color_infos);
            rcvZhipianTemplateColor.setAdapter(mColorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));
            // Each bind attaches a new listener, so clicking the count toggles this row's colour
            // list.
            tvZhipianTemplateCount.setOnClickListener(new ColorListToggleClickListener(this));
            tvRanseTemplateColorPacket.setText("包数" + item.packet + "包");

            // With no note, the whole remark title is hidden, while the remark body's visibility
            // stays as it was.
            if (StringUtil.isNotEmpty(item.note)) {
                flyTemplateRemarkTitle.setVisibility(View.VISIBLE);
                tvItemTemplateRemark.setText(item.note);
            } else {
                flyTemplateRemarkTitle.setVisibility(View.GONE);
            }


        }

        @Override
        protected void finalize() throws Throwable {
            existing = existing - 1;
            super.finalize();
        }
    }

}
