/*
 * Feeds a vlayout DelegateAdapter section with PatternInfosBean rows, plus an optional header view
 * at adapter position 0 and an optional footer view at the last position. getItemCount,
 * getItemViewType and onBindViewHolder share one position scheme: a header shifts every row down
 * by one, so row position p maps to list index p-1 when a header is set. onCreateViewHolder stores
 * the parent in parentView, and each row's refreshView later uses that context for image loading
 * and the nested color list. The list is held by reference, so addItem and addItems change the
 * caller's list too.
 */
package cn.cynonia.dalmeto.dispatch.history.tangyi.detail;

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

public class TangyiDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder branch
     * on them.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View footerView;
    private View headerView;
    private LayoutHelper mLayoutHelper;
    /**
     * Overwritten by every SubViewHolder constructor, so it refers to the most recently inflated
     * row, not to any particular holder.
     */
    private View mItemView;
    /**
     * Set on each onCreateViewHolder call; refreshView reads its context, so binding depends on a
     * holder having been created first.
     */
    private View parentView;
    private List<PatternInfosBean> mItems = new ArrayList<>();

    public TangyiDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always sits at position 0, so the insertion is announced there.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer, so getItemCount() - 1 is its position; with
        // 3 rows and a header the count becomes 5 and the footer is announced at 4.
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
        // Only the footer and header types with their view set get their own holders. Every other
        // view type gets an inflated template row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else
            return new SubViewHolder(inflater.inflate(R.layout.item_receive_fengpan_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Header and footer holders carry fixed views and get no binding; only normal rows are
        // filled.
        if (itemViewType == TYPE_NORMAL) {
            // With a header, position 1 is list index 0; without one the positions match the list.
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean patternInfosBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, patternInfosBean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view every position is a row, which skips the position checks below.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        // The header test comes first, so with a header, no rows and no footer the single position
        // 0 is the header.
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
        // Header and footer each add one slot to the row count: 3 rows with both give 5.
        if (headerView == null && footerView == null) {
            return mItems.size();
        }
        if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        }
        if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    //底部footerView内部类，必须调用父类的构造方法
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View footerView) {
            super(footerView);
            TangyiDetailTemplateAdapter.this.footerView = footerView;
        }

        public void refreshView() {

        }
    }

    public void removeFooter() {
        // Nothing to remove when there is no footer, and the call is also ignored while the list
        // is empty.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // The position is taken before footerView is cleared, because clearing it shrinks
        // getItemCount; with 3 rows and no header the footer is removed from position 3.
        int footerPosition = getItemCount()-1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, PatternInfosBean bean) {
        // The same number serves as list index and as adapter position in the notification.
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternInfosBean> beans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(beans);
        // With a header and 4 existing rows, adding 2 announces 2 inserts starting at position 5.
        notifyItemRangeInserted(start, beans.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> beans) {
        // Replaces the held list with the given one instead of copying it; later addItem and
        // addItems calls change the caller's list.
        mItems = beans;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvZhipianTemplateCount;
        private TextView tvZhipianColorWeight;
        private TextView tvZhipianColorPrice;
        private TextView tvZhipianTemplateColorPrice;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        private View divBlock;
        RecyclerView rcvZhipianTemplateColor;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            // The lookups below go through mItemView, which at this point is the view just passed
            // in.
            mItemView = itemView;
            createdTimes += 1;
            existing += 1;
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_count);
            tvZhipianColorWeight = (TextView) mItemView.findViewById(R.id.tv_zhipian_color_weight);
            tvZhipianColorPrice = (TextView) mItemView.findViewById(R.id.tv_zhipian_color_price);
            tvZhipianTemplateColorPrice = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_color_price);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }

        public void refreshView(int position, PatternInfosBean bean) {
            // The image is only requested when a main picture is set; otherwise the view keeps
            // whatever it showed before.
            if (bean.pattern_pic_main != null) {
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(bean.pattern_pic_main)
                        .apply(requestOptions)
                        .into(imgTemplate);
            }
            // Style number and description are only written when non-empty, and are otherwise left
            // as they were.
            if (StringUtil.isNotEmpty(bean.pattern_styleno)) {
                tvTemplateStyleno.setText(bean.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(bean.pattern_desc)) {
                tvTemplateDescription.setText(bean.pattern_desc);
            }
            // position is the list index, so the divider block is hidden only under the final row:
            // with 3 rows, index 2.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero amount shows an empty label rather than 0件.
            if (bean.total_amount != 0) {
                tvZhipianTemplateCount.setText(bean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }
            // A fresh color adapter and layout manager are built on every bind, passing this
            // adapter's layout helper and the row's color_infos.
            TangyiDetailColorsAdapter adapter = new TangyiDetailColorsAdapter(mLayoutHelper, bean.color_infos);
            rcvZhipianTemplateColor.setAdapter(adapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));
            // Tapping the count shows or hides the color list; isShown also counts ancestor
            // visibility, so a list inside a hidden parent is treated as hidden and gets set to
            // VISIBLE.
            tvZhipianTemplateCount.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    if (rcvZhipianTemplateColor.isShown()) {
                        rcvZhipianTemplateColor.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
                    }
                }
            });
            tvZhipianColorWeight.setText("工价 ¥" + bean.price + "/件");
            tvZhipianColorPrice.setText("共 ¥" + bean.total_price);
        }
    }
}
