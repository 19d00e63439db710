/*
 * Lists pattern templates in a vlayout delegate adapter, with an optional header view before the
 * rows and an optional footer view after them. When a header exists, an adapter position maps to
 * an mItems index by subtracting one. getItemCount and getItemViewType add and classify the extra
 * slots. Each row shows the template picture, style number, description and count, plus a color
 * list that tapping the count shows or hides. It also shows a wool list with zero weights filtered
 * out and a remark that can be collapsed. Rows read parentView, set in onCreateViewHolder, for
 * their context and resources.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian.detail;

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
    /**
     * Holds the caller's list itself rather than a copy, so addItem and addItems change that same
     * list.
     */
    private List<PatternInfosBean> mItems = new ArrayList<PatternInfosBean>();
    private LayoutHelper mLayoutHelper;
    /**
     * Reassigned by every SubViewHolder construction; only the constructor that has just set it
     * reads it.
     */
    private View mItemView;
    /**
     * The last parent passed to onCreateViewHolder; row binding and the remark toggle use it for
     * context and resources, so it must be set before any row is bound.
     */
    private View parentView;

    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View mHeaderView;
    private View mFooterView;

    public SendDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> items) {
        super();
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // The header always takes position 0, which shifts every row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // Computed after the footer is assigned, so the count already includes it; with 3 items
        // and no header, the footer is announced at position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the footer and header types wrap a supplied view. Normal rows inflate the template
        // item layout.
        if (null != mFooterView) {
            if (viewType == TYPE_FOOTER) {
                return new FooterViewHolder(mFooterView);
            }
        }
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // An anonymous holder is enough because onBindViewHolder never binds the header.
            return new RecyclerView.ViewHolder(mHeaderView) {};
        }

        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_template_detail, parent, false));
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only normal rows are bound. A header shifts the positions one past the mItems indexes.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Example: with a header, adapter position 3 reads mItems index 2, and refreshView
            // compares that index against the last item.
            final int index = mHeaderView == null ? position : position - 1;
            PatternInfosBean zhipianTemplateBean = mItems.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) viewHolder;
            subViewHolder.refreshView(index, zhipianTemplateBean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null){
            return TYPE_NORMAL;
        }
        // Example with a header, a footer and 3 items: the count is 5, position 0 is the header,
        // position 4 is the footer, and positions 1 to 3 are normal rows.
        if (position == 0 && mHeaderView!=null){
            return TYPE_HEADER;
        }
        if (position == (getItemCount()-1) && mFooterView!=null){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for each header or footer that is present, so 3 items with both give 5.
        if (mHeaderView == null && mFooterView == null){
            return mItems.size();
        }else if (mHeaderView == null && mFooterView != null){
            return mItems.size()+1;
        }else if (mHeaderView != null && mFooterView == null){
            return mItems.size()+1;
        }else{
            return mItems.size()+2;
        }
    }




    public void removeFooter() {
        if(mItems == null || mItems.size() == 0 || mFooterView == null){
            return;
        }

        // The footer position is read before mFooterView is cleared, because clearing it lowers
        // getItemCount by one.
        int footerPosition = getItemCount()-1;
        mFooterView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, PatternInfosBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternInfosBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = mHeaderView == null ? mItems.size() : mItems.size() + 1;
        // Example: with a header and 3 items, adding 2 notifies positions 4 and 5, which pushes a
        // footer from 4 to 6.
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> items){
        // Swaps in the given list itself and redraws every row; items must be non-null because
        // getItemCount calls size on it.
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Holds one template row's views, found once by id, and fills them from a PatternInfosBean on
     * each bind.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both counters belong to this holder instance; the constructor raises them and finalize
         * lowers existing.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        private ImageView imgTemplate;

        /**
         * Package-private so that ColorToggleClickListener can toggle it.
         */
        RecyclerView rcvZhipianTemplateColor;
        RecyclerView rcvZhipianTemplateWool;

        private TextView tvZhipianTemplateCount;
        private View divBlock;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;

        private FrameLayout flyTemplateRemarkTitle;
        private FrameLayout flyTemplateRemark;
        private TextView tvTemplateRemarkTitle;
        private TextView tvItemTemplateRemark;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            createdTimes++;
            existing++;

            tvTemplateStyleno = (TextView)mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = (TextView)mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = (ImageView)mItemView.findViewById(R.id.img_zhipian_template);

            rcvZhipianTemplateColor = (RecyclerView)mItemView.findViewById(R.id.rcv_zhipian_template_color);
            rcvZhipianTemplateWool = (RecyclerView)mItemView.findViewById(R.id.rcv_zhipian_template_wool);
            tvZhipianTemplateCount = (TextView)mItemView.findViewById(R.id.tv_zhipian_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);

            tvItemTemplateRemark = (TextView)mItemView.findViewById(R.id.tv_item_template_remark);
            tvItemTemplateRemark = (TextView)mItemView.findViewById(R.id.tv_item_template_remark);
            flyTemplateRemarkTitle = (FrameLayout)mItemView.findViewById(R.id.fly_template_remark_title);
            flyTemplateRemark = (FrameLayout)mItemView.findViewById(R.id.fly_template_remark);
            tvTemplateRemarkTitle = (TextView)mItemView.findViewById(R.id.tv_template_remark_title);

            // Toggles the remark body, with the title's arrow pointing down when collapsed and up
            // when expanded.
            flyTemplateRemarkTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (flyTemplateRemark.isShown()){
                        flyTemplateRemark.setVisibility(View.GONE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_down), null);
                    }else{
                        flyTemplateRemark.setVisibility(View.VISIBLE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_up), null);
                    }
                }
            });

        }

        public void refreshView(int position, PatternInfosBean bean) {
            // When the picture is null no image is loaded, so the view keeps whatever it last
            // showed.
            if (bean.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext())
                        .load(bean.pattern_pic_main).apply(options)
                        .into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(bean.pattern_styleno)){
                tvTemplateStyleno.setText(bean.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(bean.pattern_desc)){
                tvTemplateDescription.setText(bean.pattern_desc);
            }
            // position is the mItems index, so with 3 items only index 2 hides its bottom divider.
            if(position==mItems.size()-1){
                divBlock.setVisibility(View.GONE);
            }else {
                divBlock.setVisibility(View.VISIBLE);
            }

            // A zero amount clears the text; any other amount is shown followed by a unit suffix.
            if (bean.total_amount != 0){
                tvZhipianTemplateCount.setText(bean.total_amount + "件");
            }else {
                tvZhipianTemplateCount.setText("");
            }

            //color
            SendDetailColorsAdapter colorsAdapter = new SendDetailColorsAdapter(mLayoutHelper, bean.color_infos);
            // A new color adapter is built on every bind, reusing the outer adapter's layout
            // helper.
            rcvZhipianTemplateColor.setAdapter(colorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));

            // 点击件数切换颜色列表的显示
            tvZhipianTemplateCount.setOnClickListener(new ColorToggleClickListener(this));

            //wool
            //判断毛纱是否为0 如果都是0 则clear子页面
            List<DispatchWoolInfoBean> woolInfoList = new ArrayList<>();
            // Keeps a wool only when its real_weight is not exactly "0", "0.0" or "0.00"; other
            // spellings of zero, and null weights, are kept. wool_infos must be non-null.
            for (DispatchWoolInfoBean wool: bean.wool_infos) {
                if (!"0".equals(wool.real_weight) && !"0.0".equals(wool.real_weight) && !"0.00".equals(wool.real_weight)){
                    woolInfoList.add(wool);
                }
            }

            // The filtered list goes to a new wool adapter, which is empty when every weight was
            // filtered out.
            SendDetailWoolsAdapter woolsAdapter = new SendDetailWoolsAdapter(mLayoutHelper, woolInfoList);
            rcvZhipianTemplateWool.setAdapter(woolsAdapter);
            rcvZhipianTemplateWool.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));

            //remark
            if (StringUtil.isNotEmpty(bean.note)){
                tvItemTemplateRemark.setText(bean.note);
            }
            // The remark title is only ever made visible here; with an empty note, its visibility
            // stays as the recycled view had it.
            if (StringUtil.isNotEmpty(bean.note)){
                flyTemplateRemarkTitle.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Lowers this holder's own counter when the garbage collector finalizes it.
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * 底部视图
         */
        private FooterViewHolder(View itemView)
        {
            super(itemView);
            // Stores the same view that was passed in, which onCreateViewHolder takes from
            // mFooterView.
            mFooterView = itemView;
        }

        public void refreshView(){

        }
    }

}
