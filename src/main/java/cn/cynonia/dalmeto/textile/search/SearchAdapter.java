/*
 * vlayout DelegateAdapter that shows textile rows from a list it shares with its caller, with an
 * optional header at position 0 and an optional footer at the last position. getItemCount and
 * getItemViewType derive positions from which of headerView and footerView are set,
 * onCreateViewHolder picks a holder per type, and onBindViewHolder maps an adapter position back
 * to a list index, fills a SubViewHolder and attaches the click and long-press listeners. addItem,
 * addItems and notifyDataSetChanged(List) edit or replace the list and send the matching change
 * notices.
 */
package cn.cynonia.dalmeto.textile.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TextileBean;
import cn.cynonia.dalmeto.global.DalmetoApp;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this initial list with the caller's, so the adapter reads and edits
     * that list directly.
     */
    private List<TextileBean.RowsBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Set by each SubViewHolder constructor to its item view, so it holds the row created most
     * recently.
     */
    private View mItemView;
    /**
     * Last parent given to onCreateViewHolder; refreshView loads images with its context, which is
     * set before any holder exists.
     */
    private View parentView;
    /* View Itemtype */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View headerView;
    private View footerView;
    /**
     * Optional; when null, long presses are ignored.
     */
    private LongClickable longClickable;

    public SearchAdapter(LayoutHelper layoutHelper, List<TextileBean.RowsBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, so the insert notice is at 0 and every row shifts down by
        // one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // Computed after footerView is set, so getItemCount already counts the footer; e.g. 3 rows
        // with a header give count 5 and a notice at 4.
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
        // Stored for refreshView, which uses its context for image loading.
        parentView = parent;
        Context context = parentView.getContext();
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Only the footer and header types get their own holders. Every other type inflates
        // item_textile.
        if (footerView != null && viewType == TYPE_FOOTER) {
           return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
        return new SubViewHolder(from.inflate(R.layout.item_textile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only TYPE_NORMAL positions bind data.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // A header shifts positions by one: with a header, position 3 reads mItems index 2.
            // The footer needs no shift because it comes after every row.
            final int index = headerView == null ? position : position - 1;
            TextileBean.RowsBean textileBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, textileBean);
            /* 设置点击事件 */
            holder.itemView.setOnClickListener(new SearchAdapter$1(this, textileBean));
            /* 设置长按事件 */
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickable != null) {
                        // Reports the list index captured at bind time, not the holder's current
                        // adapter position.
                        longClickable.onLongClick(index);
                    }

                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view every position is a row, so the position checks below are
        // skipped.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }

        // The header is checked first, so with a header, a footer and an empty list, position 0 is
        // the header and 1 the footer.
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }

        // The footer sits one past the last row.
        if (position == (getItemCount() - 1) && footerView != null) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The count is the rows plus one for each extra view present; e.g. 4 rows with only a
        // footer give 5.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null){
            return mItems.size() + 1;
        } else {
            return mItems.size() + 2;
        }
    }

    public void removeFooter() {
        // An empty list returns early even when a footer is set.
        if (mItems == null || mItems.size() == 0) {
            return;
        }

        if (footerView == null) {
            return;
        }

        notifyItemRemoved(getItemCount() - 1);
    }

    public void addItem(int index, TextileBean.RowsBean textileParamsBean) {
        // The index is a list index; the list throws IndexOutOfBoundsException when it is outside
        // 0 to size.
        mItems.add(index, textileParamsBean);
        notifyItemInserted(index);
    }

    public void addItems(List<TextileBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // The start position is taken before addAll, since afterwards the size would include the
        // new rows; e.g. 3 rows, a header and 2 new rows give a notice for positions 4 and 5.
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TextileBean.RowsBean> items) {
        // Replaces the shared list with the given one, so later edits the caller makes to its old
        // list no longer reach this adapter.
        mItems = items;
        notifyDataSetChanged();
    }

    public void setLongClickable(LongClickable longClickable) {
        // Passing null turns long-press reporting off.
        this.longClickable = longClickable;
    }

    /**
     * Receives the mItems index of the long-pressed row.
     */
    interface LongClickable {
        void onLongClick(int position);
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvTemplateStyleno;
        private ImageView imgTemplate;
        private View divLine;
        private TextView tvTextileProduce;
        private TextView tvTextileSell;
        private TextView tvTextileStock;
        private TextView tvTextileTime;
        private View divProduce;
        private View divSell;
        private FrameLayout flyItemTextile;
        private TextView tvUnreadCount;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Also records the view in the adapter-wide mItemView; the lookups below read it right
            // after it is set.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            divLine = mItemView.findViewById(R.id.div_line);
            tvTextileProduce = mItemView.findViewById(R.id.tv_textile_produce);
            tvTextileSell = mItemView.findViewById(R.id.tv_textile_sell);
            tvTextileStock = mItemView.findViewById(R.id.tv_textile_stock);
            tvTextileTime = mItemView.findViewById(R.id.tv_template_time);
            divProduce = mItemView.findViewById(R.id.tv_textile_produce_div);
            divSell = mItemView.findViewById(R.id.tv_textile_sell_div);
            flyItemTextile = mItemView.findViewById(R.id.fly_item_textile);
            tvUnreadCount = mItemView.findViewById(R.id.tv_unread_count);
        }

        public void refreshView(int position, @NonNull TextileBean.RowsBean textileContentBean) {
            // Glide loads pic_main into the image view with the context of the parent stored in
            // onCreateViewHolder.
            if (StringUtil.isNotEmpty(textileContentBean.pic_main)) {
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop().fitCenter();
                Glide.with(parentView.getContext())
                        .load(textileContentBean.pic_main)
                        .apply(requestOptions)
                        .into(imgTemplate);
            }
            /* StyleNo */
            if (StringUtil.isNotEmpty(textileContentBean.styleno)) {
                tvTemplateStyleno.setText(textileContentBean.styleno);
            } else {
                // Cleared instead of skipped, since a reused holder would otherwise keep the
                // previous row's style number.
                tvTemplateStyleno.setText("");
            }
            /* 生产 */
            tvTextileProduce.setText("生产 " + textileContentBean.produce_count);
            /* 销售 */
            tvTextileSell.setText("销售 " + textileContentBean.sell_count);
            /* 库存 */
            tvTextileStock.setText("库存 " + textileContentBean.stock_count);
            /* 置顶 */
            if (textileContentBean.is_top == 1) {
                // is_top equal to 1 picks the highlight color; any other value sets white, so a
                // reused holder does not carry the color over.
                flyItemTextile.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
            } else {
                flyItemTextile.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
            }
            /* 未读 */
            if (textileContentBean.unread_num == 1) {
                // Only unread_num equal to exactly 1 shows the badge; every other value hides it.
                tvUnreadCount.setVisibility(View.VISIBLE);
            } else {
                tvUnreadCount.setVisibility(View.GONE);
            }
            /* 时间 */
            if (StringUtil.isNotEmpty(textileContentBean.changed_at)) {
                tvTextileTime.setText(textileContentBean.changed_at);
            } else {
                // Cleared for the same reason as the style number, since holders are reused.
                tvTextileTime.setText("");
            }
            /* 隐藏分割线 */
            if (position == (mItems.size() - 1)) {
                // The divider is hidden under the last list row; e.g. with 3 rows, the row at
                // index 2 has none.
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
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
            // Stores the view in footerView; onCreateViewHolder passes in that same view.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

}
