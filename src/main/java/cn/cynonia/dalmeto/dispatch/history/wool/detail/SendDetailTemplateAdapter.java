/*
 * Binds a list of pattern rows for a DelegateAdapter, with an optional header before them and an
 * optional footer after them. Position math follows one rule: a header sits at position 0 and
 * shifts each item down by one, and a footer takes the last position. getItemCount,
 * getItemViewType and onBindViewHolder all apply that rule. Each SubViewHolder fills its text and
 * image and builds nested color and wool lists with their own adapters. Tapping a row's count
 * label toggles its color list through ColorsToggleListener.
 */
package cn.cynonia.dalmeto.dispatch.history.wool.detail;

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
     * The constructor and notifyDataSetChanged(List) replace this with the caller's list, so
     * addItem and addItems change that same list.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Written by every SubViewHolder constructor and read only while that constructor finds its
     * child views.
     */
    private View mItemView;
    /**
     * Set in onCreateViewHolder. refreshView takes its Context from this view, so rows are always
     * created before they are bound.
     */
    private View parentView;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View headerView;
    private View footerView;

    public SendDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always takes position 0, so one insert there shifts every existing row down.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer, so this is its position. For example, 3
        // items and a header give 5 - 1 = 4.
        notifyItemInserted(getItemCount() -1);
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
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Header and footer holders wrap the views the caller set, and every other type inflates a
        // new template row. A footer or header type whose view is null falls through to a
        // SubViewHolder.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_back_wool_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows are not bound.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Turns an adapter position into a list index. With a header, position 3 reads mItems
            // index 2.
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean obj = mItems.get(index);
            SubViewHolder subHolder = (SubViewHolder) holder;
            subHolder.refreshView(index, obj);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header or footer, every position is a normal row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }

        if (position == 0 && headerView != null)
            return TYPE_HEADER;
        if (position == getItemCount() - 1 && footerView != null)
            return TYPE_FOOTER;
        return TYPE_NORMAL;

    }

    @Override
    public int getItemCount() {
        // Adds one slot each for a header and a footer. For example, 4 items with both give 6.
        if (headerView == null && footerView == null)
            return mItems.size();
        if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        }
        if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }else{
            return mItems.size() + 2;
        }
    }

    /**
     * 通知移除Footer
     */
    public void removeFooter() {
        // When the list is null or empty, nothing is removed, even if a footer is set.
        if (mItems == null || mItems.size() == 0) return;
        if (footerView == null) return;

        // The position is read before footerView is cleared, because clearing it lowers
        // getItemCount by one. For example, 4 items with a header and footer put the footer at 5.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    /**
     * Holds one template row. The color and wool lists are package-visible so ColorsToggleListener
     * can reach the color list.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvZhipianTemplateColor;
        /**
         * 花型下的毛纱列表
         */
        RecyclerView rcvZhipianTemplateWool;
        private TextView tvZhipianTemplateCount;
        private View divBlock;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View view) {
            super(view);
            mItemView = view;
            createdTimes++;
            existing++;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            rcvZhipianTemplateWool = mItemView.findViewById(R.id.rcv_zhipian_template_wool);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
        }



        public void refreshView(int position, PatternInfosBean patternInfosBean) {
            // Each text and the image are set only for non-empty values. Otherwise a reused holder
            // keeps what an earlier bind left.
            if (StringUtil.isNotEmpty(patternInfosBean.pattern_pic_main)) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext())
                        .load(patternInfosBean.pattern_pic_main)
                        .apply(options)
                        .into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(patternInfosBean.pattern_styleno)) {
                tvTemplateStyleno.setText(patternInfosBean.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(patternInfosBean.pattern_desc)) {
                tvTemplateDescription.setText(patternInfosBean.pattern_desc);
            }

            // position here is the list index, not the adapter position, so a header does not move
            // the hidden divider off the last item.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }

            // A total of 0 gives an empty label. A total of 12 shows as 12件.
            if (patternInfosBean.total_amount != 0) {
                tvZhipianTemplateCount.setText(patternInfosBean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            // New nested adapters are built on each bind, so a rebound holder always shows the
            // current color_infos and wool_infos.
            SendDetailColorsAdapter adapter = new SendDetailColorsAdapter(mLayoutHelper, patternInfosBean.color_infos);
            rcvZhipianTemplateColor.setAdapter(adapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));

            // Each bind sets a fresh listener tied to this holder, so a tap toggles this row's
            // color list.
            tvZhipianTemplateCount.setOnClickListener(new ColorsToggleListener(this));

            SendDetailWoolsAdapter woolAdapter = new SendDetailWoolsAdapter(mLayoutHelper, patternInfosBean.wool_infos);
            rcvZhipianTemplateWool.setAdapter(woolAdapter);
            rcvZhipianTemplateWool.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // This holder is only built from footerView, so this assigns the view the field
            // already holds.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    public void addItem(int position, PatternInfosBean info) {
        mItems.add(position, info);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternInfosBean> infos) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(infos);
        // For example, 3 old items and a header make the first new row position 4.
        notifyItemRangeInserted(start, infos.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> infos) {
        mItems = infos;
        // Header and footer positions are recomputed from the new list's size.
        notifyDataSetChanged();
    }

}
