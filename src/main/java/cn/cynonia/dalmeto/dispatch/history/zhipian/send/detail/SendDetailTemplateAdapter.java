/*
 * Fills a vlayout section with one row per pattern of a send record, optionally framed by a header
 * view and a footer view. When a header is set, adapter positions and list indexes differ by one.
 * getItemViewType and getItemCount decide the slots, and onBindViewHolder maps a position back to
 * an index before SubViewHolder.refreshView draws the row. Each row builds its own color and wool
 * adapters from its pattern, keeping only wools whose real weight is not a zero string. Holders
 * get their context and resources from parentView, which onCreateViewHolder sets.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send.detail;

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
import cn.cynonia.dalmeto.data.bean.DispatchWoolInfoBean;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private List<PatternInfosBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private View parentView;
    private View mItemView;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    //header和footer
    private View headerView;
    private View footerView;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always takes position 0, which pushes every row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // footerView is set first, so getItemCount already counts it and the last position is the
        // footer's. With three items and no header, the count is 4 and position 3 is inserted.
        notifyItemInserted(getItemCount()-1);
    }

    public SendDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> items){
        this.mLayoutHelper = layoutHelper;
        // The caller's list is kept by reference, so later adds go into that same list.
        this.mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper()
    {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the holders, which use it for Glide's context, for drawables and for layout
        // managers.
        parentView = parent;
        parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only the footer and header types get their own holders. Every other type is inflated as
        // an ordinary template row.
        if(footerView != null && viewType == TYPE_FOOTER){
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // An empty anonymous holder is enough because the header is never bound.
            return new RecyclerView.ViewHolder(headerView) {};
        }

        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int  position) {
        int viewType = getItemViewType(position);

        // Only normal rows carry data, so header and footer positions return here without binding.
        if(viewType != TYPE_NORMAL){
            return;
        }

        // With a header, position 1 maps to index 0. The footer never reaches this line, so the
        // index stays inside mItems.
        final int index = headerView == null ? position : position - 1;
        PatternInfosBean subItem = mItems.get(index);
        ((SubViewHolder)holder).refreshView(index, subItem);
    }

    @Override
    public int getItemViewType(int position) {
        if(headerView == null && footerView == null){
            return TYPE_NORMAL;//全部是正常item
        }

        if(position == 0 && headerView != null){
            return TYPE_HEADER;
        }

        // Example: a header, a footer and two items give a count of 4. Position 0 is the header, 3
        // is the footer, and 1 and 2 are normal.
        if( (position == getItemCount() - 1) && footerView != null){
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        if(headerView == null && footerView == null){
            return mItems.size();
        }

        // Each header or footer that is present adds one slot to the item count.
        if(headerView == null && footerView != null){
            return mItems.size() + 1;
        }

        if(headerView != null && footerView == null){
            return mItems.size() + 1;
        }

        return mItems.size() + 2;
    }

    public void removeFooter(){

        // With no items the method returns before it checks the footer, so the footer stays.
        if (mItems == null || mItems.size() == 0)
            return;

        if(footerView != null) {
            // The position is taken while footerView is still set, because clearing it first would
            // make getItemCount one smaller.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }

    }

    public void addItem(int position, PatternInfosBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternInfosBean> datas) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(datas);
        // With a header and 3 items, adding 3 rows inserts positions 4 to 6.
        notifyItemRangeInserted(start, datas.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> newDatas) {
        // Replaces the list reference as a whole, then lets the base adapter redraw every
        // position.
        mItems = newDatas;
        notifyDataSetChanged();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder
    {
        private FooterViewHolder(View view) {
            super(view);
            // Sets the outer footerView to this holder's view, which onCreateViewHolder passes in
            // as footerView.
            footerView = view;
        }

        public void refreshView()
        {

        }
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder counters: each starts at 0 and the constructor raises both to 1. Only
         * existing is lowered, in finalize.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        private TextView tvZhipianTemplateCount;
        RecyclerView rcvZhipianTemplateColor;
        RecyclerView rcvZhipianTemplateWool;
        private View divBlock;
        private TextView tvTemplateRemarkTitle;
        private FrameLayout flyTemplateRemarkTitle;
        private FrameLayout flyTemplateRemark;
        private TextView tvItemTemplateRemark;
        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView belongs to the adapter and every new holder overwrites it. The lookups
            // below act on this holder's own row because it was just assigned.
            mItemView = itemView;
            this.createdTimes++;
            this.existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            rcvZhipianTemplateWool = mItemView.findViewById(R.id.rcv_zhipian_template_wool);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
            tvItemTemplateRemark = mItemView.findViewById(R.id.tv_item_template_remark);
            tvItemTemplateRemark = mItemView.findViewById(R.id.tv_item_template_remark);
            flyTemplateRemarkTitle = mItemView.findViewById(R.id.fly_template_remark_title);
            flyTemplateRemark = mItemView.findViewById(R.id.fly_template_remark);
            tvTemplateRemarkTitle = mItemView.findViewById(R.id.tv_template_remark_title);

            flyTemplateRemarkTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the remark panel and swaps the title's right-hand arrow to match:
                    // down when the panel is hidden, up when it is shown.
                    if(flyTemplateRemark.isShown()){
                        flyTemplateRemark.setVisibility(View.GONE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_down), null);
                    } else {
                        flyTemplateRemark.setVisibility(View.VISIBLE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_up), null);
                    }
                }
            });

        }

        /**
         * position is an mItems index that onBindViewHolder has already corrected for the header.
         */
        public void refreshView(int position, PatternInfosBean subItem) {

            //封面图
            if(subItem.pattern_pic_main != null){
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(subItem.pattern_pic_main)
                        .apply(options)
                        .into(imgTemplate);
            }


            if(StringUtil.isNotEmpty(subItem.pattern_styleno)) {
                tvTemplateStyleno.setText(subItem.pattern_styleno);
            }

            if(StringUtil.isNotEmpty(subItem.pattern_desc)) {
                tvTemplateDescription.setText(subItem.pattern_desc);
            }

            // The divider under the row is hidden on the last pattern only: with 3 patterns, index
            // 2 hides it.
            if(position == mItems.size()-1){
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }

            // A total of 5 reads 5件, and a total of 0 clears the label.
            if(subItem.total_amount != 0){
                tvZhipianTemplateCount.setText(subItem.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            //颜色列表
            SendDetailColorsAdapter colorsAdapter = new SendDetailColorsAdapter(mLayoutHelper, subItem.color_infos);
            // A new colors adapter is built on each bind and shares this adapter's layout helper.
            rcvZhipianTemplateColor.setAdapter(colorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));

            // Each bind sets a fresh listener, and its click flips the color list's visibility
            // through SingleClickAspect.
            tvZhipianTemplateCount.setOnClickListener(new SendDetailTemplateAdapter$SubViewHolder$2(this));

            List<DispatchWoolInfoBean> newWoolList  = new ArrayList<>();
            for (DispatchWoolInfoBean wool:subItem.wool_infos) {
                // Wools whose real_weight is exactly "0", "0.0" or "0.00" are dropped. Any other
                // value, such as "0.000" or null, is kept. wool_infos itself must not be null, or
                // the loop throws.
                if(!"0".equals(wool.real_weight) && !"0.0".equals(wool.real_weight) && !"0.00".equals(wool.real_weight)){
                    newWoolList.add(wool);
                }
            }


            //羊毛列表
            SendDetailWoolsAdapter woolsAdapter = new SendDetailWoolsAdapter(mLayoutHelper, newWoolList);
            rcvZhipianTemplateWool.setAdapter(woolsAdapter);
            rcvZhipianTemplateWool.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));

            //备注信息
            if(StringUtil.isNotEmpty(subItem.note)){
                tvItemTemplateRemark.setText(subItem.note);
            }

            // Shows the remark title only when the note has text; otherwise its visibility is left
            // as it was.
            if(StringUtil.isNotEmpty(subItem.note)){
                flyTemplateRemarkTitle.setVisibility(View.VISIBLE);
            }
        }


        @Override
        protected void finalize() throws Throwable {
            // Lowers existing when the garbage collector finalizes the holder, which can happen at
            // any later time.
            this.existing--;
            super.finalize();
        }

    }
}
