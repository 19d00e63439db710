/*
 * Feeds a vlayout DelegateAdapter section with one row per PatternInfosBean, optionally framed by
 * a header view at position 0 and a footer view at the last position. getItemCount and
 * getItemViewType both derive the layout from whether headerView and footerView are set, and
 * onBindViewHolder subtracts the header to map a position back to a list index. Each row shows a
 * pattern's image, texts and prices plus a nested color list that tapping the count shows or
 * hides.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.detail;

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

public class DetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the header
     * and footer types apply only while the matching view is set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * parentView is the last parent passed to onCreateViewHolder and supplies the Context for
     * image loading and the nested list; mItemView is overwritten by each new SubViewHolder.
     */
    private View headerView,footerView,parentView,mItemView;
    private List<PatternInfosBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    public View getHeaderView() {
        return headerView;
    }

    /**
     * The header always occupies position 0, so setting it is announced as an insert there.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * footerView is assigned before getItemCount is read, so the count already includes the
     * footer; three items with a header give count 5 and an insert at 4.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount()-1);
    }


    /**
     * data is stored by reference, not copied, so addItem and addItems change the caller's list
     * and later changes to it show up here.
     */
    public DetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> data) {
        mLayoutHelper = layoutHelper;
        mItems = data;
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
        // A footer or header gets its own holder; other types get an inflated item row.
        if (footerView!=null&&viewType == TYPE_FOOTER){
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_receive_zhipian_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The index into mItems skips the header.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, position 1 reads mItems index 0; header and footer rows are excluded
            // by the type check above.
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean bean = mItems.get(index);
            ((SubViewHolder)holder).refreshView(index,bean);
        }

    }

    /**
     * The header is checked before the footer, so with both set and no items position 0 is the
     * header and position 1 the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        if (position == getItemCount()-1&&footerView!=null){
            return TYPE_FOOTER;
        }
            return TYPE_NORMAL;
    }

    /**
     * Adds one row for each of header and footer that is set, e.g. four items with both set give
     * 6.
     */
    @Override
    public int getItemCount() {
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        } else
            return mItems.size() + 2;
    }

    /**
     * Does nothing on a null or empty list; otherwise, with a footer set, it announces the removal
     * of the last position.
     */
    public void removeFooter(){
        if (mItems == null || mItems.size() == 0) return;
        if (footerView != null) {
            notifyItemRemoved(getItemCount() - 1);
        }
    }
    public void addItem(int pos,PatternInfosBean bean) {
        mItems.add(pos,bean);
        notifyItemInserted(pos);
    }

    public void addItems(List<PatternInfosBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // start is worked out before addAll because afterwards the size would already count the
        // new rows; a header and three items give start 4.
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> items){
        mItems = items;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvTemplateStyleno,tvTemplateDescription,
                tvZhipianTemplateCount,tvZhipianColorWeight,tvZhipianColorPrice,tvZhipianTemplateColorPrice;
        private ImageView imgTemplate;
        RecyclerView rcvZhipianTemplateColor;
        private View divBlock;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_count);
            tvZhipianColorWeight = (TextView) mItemView.findViewById(R.id.tv_zhipian_color_weight);
            tvZhipianColorPrice = (TextView) mItemView.findViewById(R.id.tv_zhipian_color_price);
            tvZhipianTemplateColorPrice = (TextView)mItemView.findViewById(R.id.tv_zhipian_template_color_price);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        /**
         * pos is the index into mItems, not the adapter position, so the divider test compares it
         * with the list's last index.
         */
        public void refreshView(int pos ,PatternInfosBean patternInfosBean){
            // With no main picture no load is started, so a recycled holder keeps the previous
            // row's image.
            if (patternInfosBean.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(patternInfosBean.pattern_pic_main).apply(options).into(imgTemplate);
            }
            // The style number is set only when non-empty, so a recycled holder keeps the
            // previous row's where the new one is empty.
            if (StringUtil.isNotEmpty(patternInfosBean.pattern_styleno)) {
                tvTemplateStyleno.setText(patternInfosBean.pattern_styleno);
            }

            if (StringUtil.isNotEmpty(patternInfosBean.pattern_desc)) {
                tvTemplateDescription.setText(patternInfosBean.pattern_desc);
            } else {
                tvTemplateDescription.setText("");
            }
            // The divider block below a row is hidden only on the last item, e.g. index 2 of three
            // items.
            if (pos == mItems.size()-1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            if (patternInfosBean.total_amount!=0){
                tvZhipianTemplateCount.setText(patternInfosBean.total_amount+"件");
            }else {
                tvZhipianTemplateCount.setText("");
            }
            // A new colors adapter and LinearLayoutManager are made on each bind, so the nested
            // list reflects this bean's color_infos and shares the outer layout helper.
            DetailColorsAdapter adapter = new DetailColorsAdapter(mLayoutHelper,patternInfosBean.color_infos);
            rcvZhipianTemplateColor.setAdapter(adapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), RecyclerView.VERTICAL, false));
            // Tapping the count toggles the color list
            tvZhipianTemplateCount.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    // isShown is true only when the list and all its ancestors are visible, so a
                    // tap hides a visible list and reveals a hidden one.
                    if (rcvZhipianTemplateColor.isShown()) {
                        rcvZhipianTemplateColor.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Weight and the two prices, like the style number, are set only when non-empty and
            // otherwise keep a recycled holder's earlier text.
            if (StringUtil.isNotEmpty(patternInfosBean.weight)){
                tvZhipianColorWeight.setText("重量 "+patternInfosBean.weight+"kg");
            }
            if (StringUtil.isNotEmpty(patternInfosBean.price)){
                tvZhipianColorPrice.setText("工价 ¥"+patternInfosBean.price+"打");
            }
            if (StringUtil.isNotEmpty(patternInfosBean.total_price)){
                tvZhipianTemplateColorPrice.setText("共 ¥"+patternInfosBean.total_price);
            }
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
            footerView = itemView;
        }

        public void refreshView(){

        }
    }
}
