/*
 * Shows a list of PatternInfosBean rows as one vlayout section, with an optional header view
 * before them and an optional footer view after them. Item count, view type and the row index
 * bound for a position all depend on which of the two views are set, so positions shift by one
 * when a header exists. Each row fills its image through Glide, its text fields, and a nested
 * vertical list built with SendDetailColorsAdapter. Tapping the count text shows or hides that
 * nested list through TemplateClickListener.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse.detail;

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

public class SendDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: TYPE_NORMAL marks data rows, and the other two mark the single header and footer
     * positions.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * The constructor replaces this with the caller's list reference, so the adapter reads and
     * edits the caller's list, not a copy.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>();
    /**
     * Returned to vlayout, and also handed to each row's nested colors adapter.
     */
    private LayoutHelper mLayoutHelper;
    private View headerView;
    private View footerView;
    private View mItemView;
    /**
     * Set from the parent in onCreateViewHolder. Rows use its context for Glide and for the nested
     * layout manager, so binding relies on a holder having been created first.
     */
    private View parentView;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes adapter position 0, which pushes every data row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The count is read after the footer is set, so it already includes the footer. With 3
        // items and a header the count is 5, and position 4 is reported.
        notifyItemInserted(getItemCount() - 1);
    }

    public SendDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> mItems) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = mItems;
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
        Context context = parentView.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // A footer or header holder is made only while that view is set. Normal rows inflate the
        // item layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            holder = new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            holder = new RecyclerView.ViewHolder(headerView) {};
        } else {
            holder = new SubViewHolder(layoutInflater.inflate(R.layout.item_back_ranse_template_detail, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, adapter position 1 maps to mItems index 0. Header and footer
            // positions are not bound here.
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean bean = mItems.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.refreshView(index, bean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header or a footer, every position is a data row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个位置
            if (headerView != null) {
                return TYPE_HEADER;
            }
        }
        // Position 0 is checked first, so with a footer but no header, position 0 is a data row
        // unless it is also the last. Header, footer and 2 items give a count of 4: 0 is the
        // header, 1 and 2 are normal, 3 is the footer.
        if (position == getItemCount() - 1) {
            //最后一个,应该加载Footer
            if (footerView != null) {
                return TYPE_FOOTER;
            }
        }
        //中间位置
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for each of header and footer that is set, so 5 items with both give 7.
        if ((headerView == null && footerView == null)) return mItems.size();
        if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        } else {
            return mItems.size() + 2;
        }
    }

    /**
     * This does nothing on an empty list. Otherwise it clears the footer and reports its position,
     * read before clearing, as removed.
     */
    public void removeFooter() {
        if ((mItems == null || mItems.size() == 0)) return;
        if (footerView != null) {
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int position, PatternInfosBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternInfosBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> data) {
        // Swaps in the new list reference, so later changes to the old list are no longer shown.
        mItems = data;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, looked up once when the row layout is inflated, and fills them in
     * refreshView.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        private TextView tvZhipianTemplateCount;
        private TextView tvRanseTemplateColorPacket;
        private View divBlock;
        public volatile int existing = 0; //占有数
        public int createdTimes = 0; //创建数

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ++createdTimes;
            ++existing;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            tvRanseTemplateColorPacket = mItemView.findViewById(R.id.tv_ranse_template_color_packet);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        /**
         * position is the mItems index, not the adapter position, as passed from onBindViewHolder.
         */
        public void refreshView(int position, PatternInfosBean bean) {
            // With no picture URL no load is made and the image view is left as it is. Likewise,
            // the two texts below change only for non-empty values.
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

            // Hides the divider for the last data row. With 4 items, index 3 hides it and indexes
            // 0 to 2 show it, whether or not a footer follows.
            if (position == mItems.size() - 1) {
                //最后一个的时候，影藏图层
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }

            // A zero amount clears the text, and 12 shows as "12件".
            if (bean.total_amount != 0) {
                tvZhipianTemplateCount.setText(bean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            // A new colors adapter and layout manager are set on every bind, so a recycled row
            // shows only the current bean's colors.
            SendDetailColorsAdapter adapter = new SendDetailColorsAdapter(mLayoutHelper, bean.color_infos);
            rcvZhipianTemplateColor.setAdapter(adapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(),
                    LinearLayoutManager.VERTICAL, false));
            // A new listener is bound on each bind. It keeps this holder, so the tap toggles this
            // row's colors list.
            tvZhipianTemplateCount.setOnClickListener(new TemplateClickListener(this));
            // packet is joined as is, so 3 gives "包数3包".
            tvRanseTemplateColorPacket.setText("包数" + bean.packet + "包");
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

    /**
     * Wraps the footer view. Its constructor stores the view back into the adapter's footerView
     * field.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }

        public void refreshView() {
        }
    }
}
