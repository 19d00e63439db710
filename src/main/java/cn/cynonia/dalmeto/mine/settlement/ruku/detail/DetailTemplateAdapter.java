/*
 * Shows the patterns of a settlement as rows of a vlayout delegate adapter, with an optional
 * header view at position 0 and an optional footer view at the last position. getItemCount and
 * getItemViewType agree on that layout, and onBindViewHolder turns an adapter position back into
 * an mItems index before binding. Each pattern row nests a RecyclerView fed by its own
 * DetailColorsAdapter. A ColorToggleClickListener on the count label shows or hides that nested
 * list.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.detail;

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

public class DetailTemplateAdapter  extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private View headerView;
    private View footerView;
    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this list, and the add methods then change it in place.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>(); //存储条目数据
    private View mItemView;
    private View parentView;

    public DetailTemplateAdapter(LayoutHelper mLayoutHelper, List<PatternInfosBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View view) {
        // Assigned before notifying, so the count the RecyclerView reads already includes the
        // header.
        headerView = view;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View view) {
        footerView = view;
        // After the assignment the count includes the footer, so count − 1 is its position: 3
        // items and no header give a count of 4, and position 3 is notified.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * 改写此方法
     *
     * @param parent   ViewGroup
     * @param viewType int
     * @return RecyclerView.ViewHolder
     */
    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Recorded so that the Glide and LinearLayoutManager calls in refreshView can reach a
        // context.
        parentView = parent;  //拿到它的父view
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the footer and header get their own holders; every other type inflates an ordinary
        // pattern row.
        if (footerView != null && viewType == TYPE_FOOTER)
            return new FooterViewHolder(footerView);
        else if (headerView != null && viewType == TYPE_HEADER)
            return new RecyclerView.ViewHolder(headerView) {};
        return new SubViewHolder(inflater.inflate(R.layout.item_ruku_settlement_template_detail, parent, false));
    }

    /**
     * 绑定条目数据
     *
     * @param holder   viewholder
     * @param position 下标
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Header and footer rows display their fixed views and need no data bound here.
        int type = getItemViewType(position);
        if (type == TYPE_NORMAL) {
            // The index into mItems is the adapter position less the header.
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean bean = mItems.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.refreshView(index, bean);
        }
    }

    /**
     * 返回条目类型
     *
     * @return int
     */
    @Override
    public int getItemViewType(int position) {
        // With a header, a footer and 3 items the count is 5. Position 0 is the header and
        // position 4 is the footer. Positions 1 to 3 are pattern rows, which onBindViewHolder maps
        // to indexes 0 to 2.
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
        // One extra row is counted for the header and one for the footer, whichever are set.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Reassigns footerView to the view this holder was built from, which
            // onCreateViewHolder passes in as the current footer.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    /**
     * 自定义ViewHolder
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        //初始化控件
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        /**
         * Package-visible because ColorToggleClickListener toggles it through the holder.
         */
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvZhipianTemplateCount;
        private TextView tvZhipianColorWeight;
        private TextView tvZhipianColorPrice;
        private View divBlock;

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
            tvZhipianColorWeight = mItemView.findViewById(R.id.tv_zhipian_color_weight);
            tvZhipianColorPrice = mItemView.findViewById(R.id.tv_zhipian_color_price);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        public void refreshView(final int position, PatternInfosBean bean) {

            // Glide loads the main picture into the row only when its address is non-null, using
            // the parent's context.
            if (bean.pattern_pic_main != null) {
                RequestOptions requestOptions = new RequestOptions().centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(bean.pattern_pic_main)
                        .apply(requestOptions)
                        .into(imgTemplate);
            }

            if (StringUtil.isNotEmpty(bean.pattern_styleno)) {
                tvTemplateStyleno.setText(bean.pattern_styleno);
            }

            // An empty description clears the text, so a reused holder does not show another
            // pattern's description.
            if (StringUtil.isNotEmpty(bean.pattern_desc)) {
                tvTemplateDescription.setText(bean.pattern_desc);
            } else {
                tvTemplateDescription.setText("");
            }

            // position here is the mItems index, so only the last pattern hides its bottom block.
            // With 3 patterns only index 2 does, whether or not a header is set.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else
                divBlock.setVisibility(View.VISIBLE);

            // A non-zero total shows as, for example, "30件"; a zero total leaves the label empty.
            if (bean.total_amount != 0) {
                tvZhipianTemplateCount.setText(bean.total_amount + "件");
            } else
                tvZhipianTemplateCount.setText("");

            // A new colors adapter is made on every bind from color_infos. It shares this
            // adapter's LayoutHelper and is drawn as a vertical list.
            DetailColorsAdapter detailColorsAdapter = new DetailColorsAdapter(mLayoutHelper, bean.color_infos);
            rcvZhipianTemplateColor.setAdapter(detailColorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));

            // Replaced on every bind with a listener tied to this holder, so a tap toggles this
            // row's own color list.
            tvZhipianTemplateCount.setOnClickListener(new ColorToggleClickListener(this));

            // With price "12.5" this label reads "单价 ¥12.5/件". Both price labels are written only
            // when price is non-empty.
            if (StringUtil.isNotEmpty(bean.price)) {
                tvZhipianColorWeight.setText("单价 ¥" + bean.price + "/件");
            }
            if (StringUtil.isNotEmpty(bean.price)) {
                tvZhipianColorPrice.setText("共 ¥" + bean.total_price);
            }

        }

        @Override
        protected void finalize() throws Throwable {
            existing--; //If JVM GC, this will be called
            super.finalize();
        }

    }

    public void removeFooter() {
        // Does nothing without a footer or with an empty list; otherwise it reports the last
        // position as removed.
        if (mItems == null || mItems.size() == 0 || footerView == null) return;
        notifyItemRemoved(getItemCount() - 1);
    }

    //增加templateItem
    public void addItem(int position, PatternInfosBean bean) {
        // The same position is used both as the mItems index and as the notified adapter position.
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    //添加更多templateItem数据
    public void addItems(List<PatternInfosBean> list) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // start is taken before addAll changes the size: with a header, 4 patterns and 2 added,
        // positions 5 and 6 are reported.
        mItems.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> list) {
        // Swaps in the new list reference and redraws every row, header and footer included.
        mItems = list;
        notifyDataSetChanged();
    }

}
