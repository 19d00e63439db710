/*
 * Lists the patterns of an outgoing return as RecyclerView rows inside a vlayout DelegateAdapter,
 * with an optional header view before them and an optional footer view after. getItemCount and
 * getItemViewType together map adapter positions onto the list, and onBindViewHolder subtracts the
 * header slot to find each item index. Each pattern row shows its picture, style number,
 * description and total count, and nests its own RecyclerView of colors that a tap on the count
 * shows or hides. The parent view captured when holders are created supplies the context for image
 * loading and for the nested layout manager.
 */
package cn.cynonia.dalmeto.dispatch.history.back.outgoing.detail;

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

public class BackDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list reference, so addItem and addItems
     * modify the caller's list as well.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * These are the three view type codes; TYPE_NORMAL is returned for every position when neither
     * a header nor a footer is set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View headerView;
    private View footerView;
    private View mItemView;
    /**
     * Set in onCreateViewHolder and read by SubViewHolder.refreshView for its context, so it holds
     * the last parent seen.
     */
    private View parentView;

    public BackDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Position 0 is where getItemViewType places the header once headerView is non-null.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer here, so the last position is the footer
        // slot; with 3 items and no header that is position 3.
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
        Context context = parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header holders wrap the supplied views. Normal rows inflate a template
        // row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_back_outgoing_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only normal rows are bound, at the position less the header; header and footer views are
        // shown as given.
        if (getItemViewType(position) == TYPE_NORMAL) {
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean patternInfosBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, patternInfosBean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        // Example with a header, 3 items and a footer: getItemCount is 5, position 0 is the
        // header, position 4 the footer, and positions 1 to 3 are rows bound to indexes 0 to 2.
        if (position == 0 && headerView != null) {
            //第一个位置且头部有值表示头部
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null) {
            //最后一个位置且尾部有值表示尾部
            return TYPE_FOOTER;
        }
        //其余返回设置类型
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        if (headerView == null && footerView == null) {
            return mItems.size();
        }
        if (headerView == null && footerView != null) {
            //只有尾部
            return mItems.size() + 1;
        }
        if (headerView != null && footerView == null) {
            //只有头部
            return mItems.size() + 1;
        }
        // Both a header and a footer are set, and each adds one slot.
        return mItems.size() + 2;
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            // Stores the same view that was passed in, so the footer field points at the view this
            // holder wraps.
            footerView = view;
        }

        public void refreshView() {
        }
    }

    public void removeFooter() {
        // Returns early on a null or empty list, or when there is no footer. Otherwise it clears
        // footerView and sends the removal notice.
        if (mItems == null || mItems.size() == 0 || footerView == null) return;
        // Taken before footerView is cleared, while getItemCount still includes the footer slot;
        // afterwards the count is one less.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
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
        // Swaps in the given list reference and rebinds every row; later add calls then change
        // this new list.
        mItems = items;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rcvZhipianTemplateColor;
        private ImageView imgTemplate;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private View divBlock;
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvZhipianTemplateCount;

        public SubViewHolder(View view) {
            super(view);
            // mItemView is an adapter-level field, so it points at the most recently created row;
            // the lookups below read it right away, before another holder can replace it.
            mItemView = view;
            createdTimes++;
            existing++;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        public void refreshView(int position, PatternInfosBean patternInfosBean) {
            // The picture is loaded only when a URL is set, and Glide uses the captured parent's
            // context.
            if (patternInfosBean.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext())
                        .load(patternInfosBean.pattern_pic_main)
                        .apply(options)
                        .into(imgTemplate);
            }

            if (StringUtil.isNotEmpty(patternInfosBean.pattern_styleno)){
                tvTemplateStyleno.setText(patternInfosBean.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(patternInfosBean.pattern_desc)){
                tvTemplateDescription.setText(patternInfosBean.pattern_desc);
            }
            // The divider block is hidden under the last pattern, judged by item index rather than
            // adapter position, so a header or footer does not change which row loses it.
            if (position == mItems.size() - 1){
                divBlock.setVisibility(View.GONE);
            }else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero total shows empty text; otherwise the count gets the 件 suffix, so a total of
            // 12 gives "12件".
            if (patternInfosBean.total_amount != 0){
                tvZhipianTemplateCount.setText(patternInfosBean.total_amount+"件");
            }else {
                tvZhipianTemplateCount.setText("");
            }
            // Each bind builds a fresh colors adapter for this pattern's color_infos and a
            // vertical LinearLayoutManager for the nested list.
            BackDetailColorsAdapter backDetailColorsAdapter = new BackDetailColorsAdapter(mLayoutHelper, patternInfosBean.color_infos);
            rcvZhipianTemplateColor.setAdapter(backDetailColorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(),LinearLayoutManager.VERTICAL,false));
            // The listener is replaced on every bind, so it toggles the nested list of the
            // holder's current row; isShown is false when the list or an ancestor is hidden, and
            // in that case the list is made visible.
            tvZhipianTemplateCount.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    if (rcvZhipianTemplateColor.isShown()){
                        rcvZhipianTemplateColor.setVisibility(View.GONE);
                    }else {
                        rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }}
}
