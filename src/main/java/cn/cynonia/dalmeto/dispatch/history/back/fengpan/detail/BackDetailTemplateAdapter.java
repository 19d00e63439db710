/*
 * Lists PatternInfosBean rows inside a vlayout DelegateAdapter, with an optional header view at
 * position 0 and an optional footer view at the last position. getItemCount and getItemViewType
 * share this layout, and onBindViewHolder maps an adapter position back to an mItems index by
 * subtracting one when a header is set. Each normal row shows a Glide-loaded picture, text fields
 * and a nested colors list that a tap on the count toggles. Callers swap the footer with
 * setFooterView and removeFooter as pages load, and grow or replace the list with the add and
 * notify methods.
 */
package cn.cynonia.dalmeto.dispatch.history.back.fengpan.detail;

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

public class BackDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private View footerView;
    private View headerView;
    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this with the caller's list reference, so a caller that edits its
     * own list and then calls a notify method changes what this adapter shows.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>();
    /**
     * View type codes that getItemViewType returns and onCreateViewHolder branches on.
     */
    private final int TYPE_NORMAL=1;
    private final int TYPE_FOOTER=2;
    private final int TYPE_HEADER=3;
    private View mItemView;
    /**
     * Set in onCreateViewHolder; refreshView uses its context for Glide and for the nested layout
     * manager, so binding relies on a holder having been created first.
     */
    private View parentView;

    public BackDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> patternInfos) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = patternInfos;
    }


    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, shifting every item row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // footerView is set first, so getItemCount already counts the footer and its position is
        // count minus one: with 4 items and no header the count is 5 and the footer sits at 4.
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

        // TYPE_FOOTER with a footer set gets FooterViewHolder and TYPE_HEADER with a header set
        // gets a holder of its own. Normal rows inflate the item layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // Normal rows also land here, as does a header or footer type whose view is null.
        return new SubViewHolder(inflater.inflate(R.layout.item_send_fengpan_template_detail, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only normal rows are bound. A header shifts the position one past the index into mItems.
        if (getItemViewType(position) == TYPE_NORMAL) {
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean item = mItems.get(index);
            SubViewHolder viewHolder = (SubViewHolder) holder;
            viewHolder.refreshView(index, item);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // With no header and no footer, every position is a normal row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // For example, with a header, 3 items and a footer the count is 5: position 0 is the
        // header, 4 is the footer, and 1 to 3 map to mItems indexes 0 to 2.
        if ((position == getItemCount() - 1) && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The header and the footer each add one position to the item count.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2 ;
    }

    //底部“加载更多”View的ViewHolder，构造函数参数是传入的footerView
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }

        public void refreshView() {
        }
    }

    /**
     * Does nothing on an empty list or with no footer. Otherwise footerView is cleared and its
     * position reported removed.
     */
    public void removeFooter() {
        // The list is checked first, so with an empty list a set footer is left in place.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView == null) {
            return;
        }
        // The position is taken before footerView is cleared, because getItemCount shrinks by one
        // afterwards.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        private TextView tvZhipianTemplateCount;
        private View divBlock;
        RecyclerView rcvZhipianTemplateColor;
        public volatile int existing = 0;
        public int createdTimes = 0;

        /**
         * position is the mItems index passed from onBindViewHolder, not the adapter position,
         * which is why the last-row check compares it with mItems.size() - 1.
         */
        public void refreshView(int position, PatternInfosBean patternInfosBean) {
            if (patternInfosBean.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()//裁剪
                        .fitCenter();
                Glide.with(parentView.getContext()).load(patternInfosBean.pattern_pic_main).apply(options).into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(patternInfosBean.pattern_styleno))
                tvTemplateStyleno.setText(patternInfosBean.pattern_styleno);
            if (StringUtil.isNotEmpty(patternInfosBean.pattern_desc))
                tvTemplateDescription.setText(patternInfosBean.pattern_desc);
            //此处绑定view逻辑是删除最后一个样版的下面分割线
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            if (patternInfosBean.total_amount != 0) {
                // A nonzero amount shows with a unit suffix; zero shows an empty count.
                tvZhipianTemplateCount.setText(patternInfosBean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            // Each bind builds a new colors adapter from the row's color_infos, sharing this
            // adapter's layout helper, with a vertical linear layout manager.
            BackDetailColorsAdapter colorsAdapter = new BackDetailColorsAdapter(mLayoutHelper, patternInfosBean.color_infos);
            rcvZhipianTemplateColor.setAdapter(colorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));
            tvZhipianTemplateCount.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    // isShown is also false when an ancestor is hidden, in which case a tap makes
                    // the list visible.
                    if (rcvZhipianTemplateColor.isShown()) {
                        rcvZhipianTemplateColor.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateColor.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        public SubViewHolder(View view) {
            super(view);
            // mItemView is an adapter-wide field that each new holder overwrites; the lookups
            // below read it at once, so each holder keeps its own child views.
            mItemView = view;
            createdTimes++; //增加新创建对象的记录
            existing++;//增加存在的对象
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;//减少存在的对象
            super.finalize();
        }
    }

    public void addItem(int i, PatternInfosBean patternInfosBean) {
        mItems.add(i, patternInfosBean);
        // Position i is notified directly, with no offset for a header.
        notifyItemInserted(i);
    }

    public void addItems(List<PatternInfosBean> items) {

        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> items) {
        // The list reference is replaced, so later addItem, addItems and removeFooter calls work
        // on the new list.
        mItems = items;
        notifyDataSetChanged();
    }
}
