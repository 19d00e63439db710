/*
 * Shows one card per pattern of an outbound record in a vlayout DelegateAdapter, with an optional
 * header row before the cards and an optional footer row after them. Adapter positions map to
 * mItems through the header offset: with a header, position p shows mItems[p-1], and a footer,
 * when set, takes the last position. Each card builds a nested OutlibDetailColorsAdapter over the
 * pattern's colors in an inner RecyclerView and toggles its remark and its color list on tap.
 * onCreateViewHolder stores the parent view, whose context later loads images, resources and the
 * nested layout manager.
 */
package cn.cynonia.dalmeto.dispatch.history.product.outlib.detail;

import android.content.Context;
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

public class OutlibDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View parentView;

    /**
     * Keeps the caller's list reference; getItemCount calls size() on it with no null check, so
     * the list must be non-null.
     */
    public OutlibDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }
    private View headerView;
    private View footerView;
    private LayoutHelper mLayoutHelper;
    private View mItemView;
    private List<PatternInfosBean> mItems = new ArrayList<>();

    public View getHeaderView() {
        return headerView;
    }

    /**
     * The header takes position 0 and moves every card down by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * footerView is set before counting, so getItemCount() - 1 is already the footer's own
     * position: 3 cards with no header put the footer at 3.
     */
    public void setFooterView(View footView) {
        footerView = footView;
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

        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Every type except a footer or header with its view set gets a SubViewHolder inflated
        // from the item layout.
        if(footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // RecyclerView.ViewHolder is abstract, so the header gets an empty anonymous subclass
            // and is never bound.
            return new RecyclerView.ViewHolder(headerView) {};
        }

        return new SubViewHolder(layoutInflater.inflate(R.layout.item_outlib_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only card rows bind data; the header and footer views are shown as they were given.
        int type = getItemViewType(position);
        if(type == TYPE_NORMAL) {
            // With a header, position 1 maps to mItems[0].
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean bean = mItems.get(index);
            ((SubViewHolder) viewHolder).refreshView(index, bean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra row set, every position is a card.
        if (headerView == null && footerView == null){
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null){
            return TYPE_HEADER;
        }
        // Checked after the header, so position 0 is the header even when it is also the last
        // position.
        if (position == getItemCount()-1 && footerView != null){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One row is added for each extra view set: 4 patterns with both a header and a footer
        // give 6.
        if(headerView == null && footerView == null) {
            return mItems.size();
        } else if(headerView == null && footerView != null) {
            return mItems.size()+1;
        } else if(headerView != null && footerView == null) {
            return mItems.size()+1;
        } else {
            return mItems.size()+2;
        }
    }


    public void removeFooter() {
        // Returns without change when there is no footer or the list is null or empty.
        if(mItems==null||mItems.size()==0||footerView==null)return;
        // Read before footerView is cleared, because clearing it shrinks getItemCount by one; 3
        // cards with a header and a footer put the footer at 4.
        int footerPosition = getItemCount()-1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, PatternInfosBean item) {
        // The same number serves both as the mItems index and as the adapter position reported to
        // RecyclerView.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternInfosBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // With a header and 2 cards, adding 3 reports an insert of 3 starting at position 3.
        notifyItemRangeInserted(start, items.size());
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Reassigns footerView to the view the holder wraps, which onCreateViewHolder passes
            // in from footerView itself.
            footerView = itemView;
        }

        public void refreshView() {
        }
    }

    /**
     * Inner class, so it reads the adapter's mItems, mLayoutHelper and parentView; its counters
     * are per holder, like those in the colors adapter.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvZhipianTemplateCount;
        private TextView tvZhipianColorWeight;
        private TextView tvZhipianColorPrice;
        private TextView tvZhipianTemplateColorPrice;
        private View divBlock;
        private TextView tvItemTemplateRemark;
        private FrameLayout flyTemplateRemarkTitle;
        private FrameLayout flyTemplateRemark;
        private TextView tvTemplateRemarkTitle;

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
            tvZhipianTemplateColorPrice = mItemView.findViewById(R.id.tv_zhipian_template_color_price);
            divBlock = mItemView.findViewById(R.id.div_block);
            tvItemTemplateRemark = mItemView.findViewById(R.id.tv_item_template_remark);
            flyTemplateRemarkTitle = mItemView.findViewById(R.id.fly_template_remark_title);
            flyTemplateRemark = mItemView.findViewById(R.id.fly_template_remark);
            tvTemplateRemarkTitle = mItemView.findViewById(R.id.tv_template_remark_title);

            // Tapping the remark title collapses or expands the remark body and swaps the title's
            // end arrow, pointing down when collapsed and up when expanded; isShown is also false
            // when an ancestor is hidden, so that case expands.
            flyTemplateRemarkTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(flyTemplateRemark.isShown()) {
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
         * position is the mItems index with any header offset already removed.
         */
        public void refreshView(int position, PatternInfosBean bean) {
            // No image load is started when the pattern has no main picture.
            if(bean.pattern_pic_main!=null) {
                RequestOptions requestOptions = new RequestOptions().centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext()).load(bean.pattern_pic_main).apply(requestOptions).into(imgTemplate);
            }

            if(StringUtil.isNotEmpty(bean.pattern_styleno)) {
                tvTemplateStyleno.setText(bean.pattern_styleno);
            }
            if(StringUtil.isNotEmpty(bean.pattern_desc)) {
                tvTemplateDescription.setText(bean.pattern_desc);
            }

            // The block divider is hidden only under the last card.
            if(position == mItems.size()-1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }

            // A zero total empties the count text; a total of 12 shows "12件".
            if(bean.total_amount!=0) {
                tvZhipianTemplateCount.setText(bean.total_amount+"件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            // A new nested adapter and LinearLayoutManager are created on every bind; the nested
            // adapter gets this adapter's LayoutHelper and the pattern's own color list reference.
            OutlibDetailColorsAdapter adapter = new OutlibDetailColorsAdapter(mLayoutHelper, bean.color_infos);
            rcvZhipianTemplateColor.setAdapter(adapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(),LinearLayoutManager.VERTICAL,false));

            // Tapping the count shows or hides this card's color list; the listener is replaced on
            // each bind.
            tvZhipianTemplateCount.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    if(rcvZhipianTemplateColor.isShown()) {
                        rcvZhipianTemplateColor.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
                    }
                }
            });

            // A price of 20 with a total of 60 shows "单价 ¥20/件" and "共 ¥60".
            tvZhipianColorWeight.setText("单价 ¥" + bean.price + "/件");
            tvZhipianColorPrice.setText("共 ¥" + bean.total_price);

            // An empty note changes neither the remark text nor the title's visibility; a
            // non-empty one sets both.
            if(StringUtil.isNotEmpty(bean.note)) {
                tvItemTemplateRemark.setText(bean.note);
            }
            if(StringUtil.isNotEmpty(bean.note)) {
                flyTemplateRemarkTitle.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Lowers this holder's own counter when the holder is finalized.
            existing--;
            super.finalize();
        }
    }

    /**
     * Swaps in the new list reference and redraws all rows; the header and footer stay as they
     * are.
     */
    public void notifyDataSetChanged(List<PatternInfosBean> mItems) {
        this.mItems = mItems;
        notifyDataSetChanged();
    }
}
