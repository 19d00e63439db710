/*
 * Feeds a vlayout DelegateAdapter section that lists PatternInfosBean rows, with an optional
 * header at position 0 and an optional footer at the last position. getItemCount and
 * getItemViewType both shift positions around whichever extra views are set, and onBindViewHolder
 * turns an adapter position back into a list index before binding. Each row holder shows the
 * picture, style number, description, piece count, a nested colour list and a collapsible remark.
 * The layout helper given to the constructor is returned to vlayout and also reused by every
 * nested colour adapter.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.send.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class SendDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: normal rows are 1, footer 2, header 3.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * When non-null, headerView takes position 0 and moves every item down by one.
     */
    private View headerView;
    private View footerView;
    private LayoutHelper mLayoutHelper;
    /**
     * The constructor and notifyDataSetChanged(list) keep the caller's list reference as is, so
     * addItem and addItems change that same list.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>();
    /**
     * Each SubViewHolder constructor overwrites this field, so it holds the most recently created
     * row view.
     */
    private View mItemView;
    /**
     * Set in onCreateViewHolder before any holder is built, and used later by holders for context
     * and resources.
     */
    private View parentView;

    public SendDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> patternInfosBeans) {
        mLayoutHelper = layoutHelper;
        mItems = patternInfosBeans;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Announces a new row at position 0.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer here, so getItemCount() - 1 is its position;
        // with a header and 3 items the count is 5 and the footer sits at 4.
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
        parentView = parent;
        // The returned context is not used.
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder is built only when that view is set.
        if (footerView != null && viewType == TYPE_FOOTER) {
            // A header or footer type whose view is null falls through to a normal row holder.
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // A plain anonymous holder is enough because onBindViewHolder never binds header rows.
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(inflater.inflate(R.layout.item_send_outgoing_template_detail, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer positions are skipped, so only item rows are bound.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, adapter position 1 maps to list index 0.
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean bean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, bean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view set, every position is a normal row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        // With a header, a footer and 2 items the count is 4, so position 3 is the footer.
        if (position == getItemCount() - 1 && footerView != null) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public int getItemCount() {
        // The count is the item count plus one for each extra view set; 3 items with both views
        // give 5.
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
        // An empty or null item list returns early and leaves any footer in place.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView == null) {
            return;
        }
        // The footer position is taken before footerView is cleared, because afterwards
        // getItemCount drops by one.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int index, PatternInfosBean patternInfosBean) {
        // The same index is used for both the list insertion and the adapter position.
        mItems.add(index, patternInfosBean);
        notifyItemInserted(index);
    }

    public void addItems(List<PatternInfosBean> patternInfosBeans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(patternInfosBeans);
        // With a header and 3 existing items, adding 2 notifies positions 4 and 5.
        notifyItemRangeInserted(start, patternInfosBeans.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> patternInfosBeans) {
        // Swaps in the new list reference and redraws everything, keeping the header and footer.
        mItems = patternInfosBeans;
        notifyDataSetChanged();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Stores the holder's view back into the adapter's footerView field.
            footerView = itemView;

        }

        public void refreshView() {

        }
    }


    /**
     * 花型信息viewHolder
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder counters: the constructor raises each to 1, and finalize lowers existing when
         * the holder is collected.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvZhipianTemplateCount;
        private View divBlock;
        private TextView tvItemTemplateRemark;
        private FrameLayout flyTemplateRemarkTitle;
        private FrameLayout flyTemplateRemark;
        private TextView tvTemplateRemarkTitle;

        /**
         * 构造函数包含总列表项根部
         *
         * @param itemView 根部
         */
        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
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
            // Tapping the remark title toggles the remark body and swaps the arrow: down when
            // hidden, up when shown. isShown also depends on the visibility of ancestor views.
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

        public void refreshView(int position, PatternInfosBean bean) {
            // Without a main picture, imgTemplate is left showing whatever it had before.
            if (bean.pattern_pic_main != null) {
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext()).load(bean.pattern_pic_main).apply(requestOptions).into(imgTemplate);
            }
            // 展示花型
            if (StringUtil.isNotEmpty(bean.pattern_styleno)) {
                // Style number and description are set only when non-empty; otherwise the previous
                // text stays.
                tvTemplateStyleno.setText(bean.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(bean.pattern_desc)) {
                tvTemplateDescription.setText(bean.pattern_desc);
            }
            // position is the list index, so only the last item hides its divider block; with 4
            // items, index 3 hides it.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }

            // 展示件数
            if (bean.total_amount != 0) {
                // A non-zero amount is shown with a unit suffix, and zero clears the text.
                tvZhipianTemplateCount.setText(bean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }


            // 展示颜色
            SendDetailColorsAdapter colorsAdapter = new SendDetailColorsAdapter(mLayoutHelper, bean.color_infos);
            // Each bind builds a new colour adapter and layout manager, replacing the ones from
            // the previous bind.
            rcvZhipianTemplateColor.setAdapter(colorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));


            // Tapping the count toggles the colour list; the listener is replaced on every bind.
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

            if (StringUtil.isNotEmpty(bean.note)) {
                // Only the title's visibility follows the note; the remark body keeps whatever
                // toggle state it had.
                flyTemplateRemarkTitle.setVisibility(View.VISIBLE);
                tvItemTemplateRemark.setText(bean.note);
            } else {
                flyTemplateRemarkTitle.setVisibility(View.GONE);
            }

        }

        @Override
        protected void finalize() throws Throwable {
            // Runs when the holder is garbage-collected and lowers this holder's existing count.
            existing--;
            super.finalize();
        }
    }

}
