/*
 * Shows a list of pattern items as rows of a vlayout DelegateAdapter section, optionally framed by
 * one header view at position 0 and one footer view at the last position. getItemCount and
 * getItemViewType derive the row layout from which of headerView and footerView are set;
 * onCreateViewHolder picks the holder for that type, and onBindViewHolder maps a row position back
 * to an mItems index before SubViewHolder.refreshView fills the row. Each row also builds a nested
 * colour list, which a click on its count text shows or hides.
 */
package cn.cynonia.dalmeto.dispatch.history.back.produce.detail;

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

public class BackProduceDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor and notifyDataSetChanged(List) store the caller's list reference, so addItem
     * and addItems change that same list.
     */
    private List<PatternInfosBean> mItems = new ArrayList<PatternInfosBean>();
    private LayoutHelper mLayoutHelper;
    private View mItemView;
    private View footerView = null; //脚
    private View headerView = null; //头
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int TYPE_NORMAL = 1;    //普通布局
    private final int TYPE_FOOTER = 2;  //脚布局
    private final int TYPE_HEADER = 3;  //头部布局
    /**
     * Set in onCreateViewHolder and used by refreshView for its Context, so binding relies on a
     * holder having been created first.
     */
    private View parentView;

    public BackProduceDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> list) {
        mLayoutHelper = layoutHelper;
        mItems = list;
    }

    public View getHeaderView() {
        return headerView;
    }
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Setting the header shifts every existing row down by one position.
        notifyItemInserted(0);
    }
    public View getFooterView() {
        return footerView;
    }
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer here, so the index given is the last row.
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

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The same footerView instance backs every footer holder, and headerView the header holder.
        if (footerView != null && viewType == TYPE_FOOTER) {

            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }

        // Normal rows get the item layout.
        return new SubViewHolder(inflater.inflate(R.layout.item_receive_fengpan_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only normal rows bind data. A header shifts the positions one past the mItems indexes.
        if (getItemViewType(position) == TYPE_NORMAL) {
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean bean = mItems.get(index);
            final SubViewHolder viewHolder = (SubViewHolder) holder;

            // Passes the mItems index, not the adapter position, so refreshView can compare it
            // with mItems.size().
            viewHolder.refreshView(index, bean);
        }
    }

    //此处可以根据position的位置返回不同类型的viewType，从而在onCreateViewHolder（）能够根据不同的
    //viewType加载不同的布局
    @Override
    public int getItemViewType(int position) {
        if ((headerView == null) && (footerView == null)) {
            return TYPE_NORMAL;
        }
        // With header, footer and two items, the count is 4: position 0 is the header, 3 the
        // footer, and 1 and 2 are normal rows.
        if (position == 0 && headerView != null) {
            //HeadView的viewType
            return TYPE_HEADER;
        }
        // With only a footer and an empty list, position 0 is also the last row and so becomes the
        // footer.
        if ((position == getItemCount() - 1) && (footerView != null)) {
            //FooterView的viewType
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {

        // Adds one row for each of the header and footer that is set.
        if ((headerView == null) && (footerView == null)) {
            return mItems.size();
        }
        else if((headerView == null) && (footerView != null)){
            return mItems.size() + 1;
        }
        else if((headerView != null) && (footerView == null)){
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    //脚布局
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            footerView = view;
        }

        public void refreshView() {

        }
    }


    class SubViewHolder extends RecyclerView.ViewHolder{
        /**
         * Per-instance counters starting at 0, so both read 1 after construction; finalize lowers
         * existing when the holder is collected.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;


        public SubViewHolder(View view) {
            super(view);

            // mItemView is adapter-wide, so it refers to the row view of the most recently created
            // holder.
            mItemView = view;
            createdTimes ++;
            existing ++;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            tvZhipianColorWeight = mItemView.findViewById(R.id.tv_zhipian_color_weight);
            tvZhipianColorPrice = mItemView.findViewById(R.id.tv_zhipian_color_price);
            tvZhipianTemplateColorPrice = mItemView.findViewById(R.id.tv_zhipian_template_color_price);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvZhipianTemplateCount;
        private TextView tvZhipianColorWeight;
        private TextView tvZhipianColorPrice;
        private TextView tvZhipianTemplateColorPrice;
        private View divBlock;

        public void refreshView(int position, PatternInfosBean bean) {
            // The image, style number and description are set only when present; otherwise those
            // views are left untouched.
            if (bean.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions().
                        centerCrop().
                        fitCenter();
                Glide.with(parentView.getContext()).load(bean.pattern_pic_main).apply(options).into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(bean.pattern_styleno)) {
                tvTemplateStyleno.setText(bean.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(bean.pattern_desc)) {
                tvTemplateDescription.setText(bean.pattern_desc);
            }
            // Hides the divider only under the last item; with three items, index 2 hides it while
            // indexes 0 and 1 show it.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero amount shows empty text; an amount of 5 shows 5 followed by the piece unit.
            if (bean.total_amount != 0) {
                tvZhipianTemplateCount.setText(bean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            // A new colour adapter and layout manager are built on every bind, sharing this
            // adapter's LayoutHelper, so the nested list always shows the bound bean's
            // color_infos.
            BackProduceDetailColorsAdapter colorsAdapter = new BackProduceDetailColorsAdapter(mLayoutHelper, bean.color_infos);
            rcvZhipianTemplateColor.setAdapter(colorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));

            // toggles the color list
            tvZhipianTemplateCount.setOnClickListener(new BackProduceDetailTemplateAdapter$SubViewHolder$1(this));
            // Unit price and total price are shown as the bean holds them, with no number
            // formatting.
            tvZhipianColorWeight.setText("单价 ¥" + bean.price + "/件");
            tvZhipianColorPrice.setText("共 ¥" + bean.total_price);
        }


        @Override
        protected void finalize() throws Throwable {
            existing --;
            super.finalize();
        }
    }

    public void removeFooter() {
        // A null or empty list leaves the footer in place.
        if (mItems == null || mItems.size() == 0) {
            return;
        }

        if (footerView != null) {
            // Read before footerView is cleared, because getItemCount drops by one afterward; with
            // three items and no header it is 3.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    /**
     * position indexes mItems and is passed unchanged as the adapter position to notify.
     */
    public void addItem(int position, PatternInfosBean item) {
        mItems.add(position, item);
            notifyItemInserted(position);
    }

    public void addItems(List<PatternInfosBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);

        // With a header, three old items and two new ones, start is 4, so rows 4 and 5 are
        // reported as inserted.
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> patternInfosBeans) {
        // Replaces the list reference instead of copying it, then redraws every row.
        mItems = patternInfosBeans;
        notifyDataSetChanged();
    }
}
