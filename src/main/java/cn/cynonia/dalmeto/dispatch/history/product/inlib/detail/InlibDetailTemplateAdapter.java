/*
 * Feeds a list of pattern entries into a RecyclerView slot of a vlayout DelegateAdapter,
 * optionally framed by a header view at position 0 and a footer view at the last position.
 * getItemCount adds one position for each of the header and footer that is set. getItemViewType
 * picks header, footer or normal from the position, and onBindViewHolder shifts normal positions
 * back by one when a header exists, so they index mItems. Each normal row shows a picture, style
 * number, description, count and prices, and nests a colour list whose visibility the count text
 * toggles on click. The list passed to the constructor is held by reference, so the caller's later
 * changes to it show up here.
 */
package cn.cynonia.dalmeto.dispatch.history.product.inlib.detail;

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

public class InlibDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private View mItemView;
    private LayoutHelper mLayoutHelper;
    private List<PatternInfosBean> mItems = new ArrayList<>();
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    //headView和footerView
    private View headerView;
    private View footerView;
    /**
     * Set by onCreateViewHolder to the parent RecyclerView; refreshView uses its context to load
     * images and to build the colour list's layout manager, so binding relies on a holder having
     * been created first.
     */
    private View parentView;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);//第一个子项变为头部
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // Once the field is set, getItemCount already counts the footer, so count minus one is the
        // footer's new position; with 4 items and a header, that is 6 - 1 = 5.
        notifyItemInserted(getItemCount() - 1);//最后一个子项变为尾部
    }


    public InlibDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public @NonNull
    @Nullable
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Only TYPE_FOOTER and TYPE_HEADER with their view set get their own holders. Normal
        // positions inflate the template row layout.
        if (footerView != null && footerView != null && viewType == TYPE_FOOTER)
        {
            // FooterViewHolder also writes this view back into footerView.
            return new FooterViewHolder(footerView);
        }
        else if (headerView != null && viewType == TYPE_HEADER)
        {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // Also reached when the view type is header or footer but that view has since been
        // cleared.
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_inlib_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_NORMAL){
        // With a header, position 1 is item 0; for example, 3 items with a header and a footer
        // give positions 0..4, and position 2 binds mItems.get(1).
        final int index = headerView == null ? position : position - 1;
        final PatternInfosBean bean = mItems.get(index);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(index,bean);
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
        // Checked after the header test, so with an empty list and only a footer, position 0 is
        // the footer.
        if (position == getItemCount()-1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
    if (headerView == null && footerView == null){
        return mItems.size();
    }else if (headerView == null && footerView != null){
        return mItems.size()+1;
    }else if (headerView != null && footerView == null){
        return mItems.size()+1;
    }else {
        return mItems.size()+2;
    }
    }

    /**
     * 移除FooterView布局
     */
    public void removeFooter() {
        // An empty list leaves any footer in place.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        //通过删除最后一个条目来去除加载中的布局
        if(footerView != null ) {
            // footerView is cleared, so getItemCount no longer counts the footer after this call.
            int footerPosition = getItemCount() -1;
            footerView = null;
            // Notified after the field is cleared, so the adapter's count already excludes the
            // footer when the removal is dispatched.
            notifyItemRemoved(footerPosition);
        }else {
            return;
        }
    }
    public void addItem(int pos,PatternInfosBean bean){
        // Inserts into the shared list, so the caller's list grows too.
        mItems.add(pos,bean);
        notifyItemInserted(pos);
    }

    public void addItems(List<PatternInfosBean> items){
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // For example, 4 old items and a header make the first new row position 5.
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> items){
        // Replaces the reference rather than copying the list, so later changes to the given list
        // reach the adapter.
        mItems = items;
        notifyDataSetChanged();
    }

    //item显示
    class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        /**
         * Package-private so the click listener on the count text can toggle it.
         */
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvZhipianTemplateCount;
        private TextView tvZhipianColorWeight;
        private TextView tvZhipianColorPrice;
        private TextView tvZhipianTemplateColorPrice;
        private View divBlock;
        public volatile int existing = 0;//存在的实例数量
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Also overwrites the adapter-wide mItemView, so it refers to the most recently
            // created row holder; the lookups below read that field.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_styleno);//款号
            tvTemplateDescription = (TextView)mItemView.findViewById(R.id.tv_zhipian_template_description);//描述
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_zhipian_template);//图片
            rcvZhipianTemplateColor = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_color);//颜色
            tvZhipianTemplateCount = (TextView)mItemView.findViewById(R.id.tv_zhipian_template_count);//样板数量
            tvZhipianColorWeight = (TextView)mItemView.findViewById(R.id.tv_zhipian_color_weight);//面料单价
            tvZhipianColorPrice = (TextView)mItemView.findViewById(R.id.tv_zhipian_color_price);//面料总价
            tvZhipianTemplateColorPrice = (TextView)mItemView.findViewById(R.id.tv_zhipian_template_color_price);//样板总价
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        @Override
        protected void finalize() throws Throwable {
            //实例被回收时计数减一
            existing--;
            super.finalize();
        }

        /**
         * Fields left null or empty in the bean keep whatever a recycled view showed before, while
         * the count is blanked when it is zero.
         */
        public void refreshView(final int position,final PatternInfosBean bean){
            if(bean.pattern_pic_main != null){
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(bean.pattern_pic_main).apply(options).into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(bean.pattern_styleno)){
                tvTemplateStyleno.setText(bean.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(bean.pattern_desc)){
                tvTemplateDescription.setText(bean.pattern_desc);
            }
            // position is the index into mItems, so the divider is hidden under the last item
            // only.
            if (position == mItems.size()-1){
                divBlock.setVisibility(View.GONE);
            }else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A count of 0 shows empty text rather than 0件.
            if (bean.total_amount!=0){
                tvZhipianTemplateCount.setText(bean.total_amount+"件");
            }else {
                tvZhipianTemplateCount.setText("");
            }
            //面料
            InlibDetailColorsAdapter colorsAdapter = new InlibDetailColorsAdapter(mLayoutHelper, bean.color_infos);
            rcvZhipianTemplateColor.setAdapter(colorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(),LinearLayoutManager.VERTICAL,false));
            //点击数量切换颜色列表的显示
            tvZhipianTemplateCount.setOnClickListener(new InlibDetailTemplateAdapter$SubViewHolder$1(this));
            tvZhipianColorWeight.setText("单价 ¥"+bean.price + "/件");
            tvZhipianColorPrice.setText("共 ¥"+bean.total_price);
        }

    }
    //FooterViewHolder自定义内部类
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View footerView) {
            super(footerView);
            InlibDetailTemplateAdapter.this.footerView = footerView;
        }

        public void refreshView() {
            //可根据需要在这绑定你的数据
        }

    }
}
