/*
 * Feeds a vlayout delegate list with one row per PatternInfosBean, with an optional header View at
 * position 0 and an optional footer View at the last position. getItemCount and getItemViewType
 * work out positions from which of those two views is set, and onBindViewHolder shifts adapter
 * positions past the header before indexing the list. SubViewHolder.refreshView fills each data
 * row: a Glide image, the texts, a nested colors list, and the remark and color toggles.
 * parentView is captured in onCreateViewHolder and supplies the Context and resources that later
 * binds and clicks use.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.modify.detail;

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
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private View headerView;
    private View footerView;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * Overwritten by every SubViewHolder constructor and read only by that constructor's view
     * lookups.
     */
    private View mItemView;
    /**
     * The last parent given to onCreateViewHolder, so it is set before any SubViewHolder exists.
     * refreshView and the remark click listener take their Context and resources from it.
     */
    private View parentView;
    /**
     * Held by reference, because the constructor and notifyDataSetChanged(List) store the caller's
     * list. addItem and addItems therefore change that same list.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>();


    public SendDetailTemplateAdapter(LayoutHelper mLayoutHelper, List<PatternInfosBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer, so the last index is the footer's slot. For
        // example, 3 items with no header give a count of 4 and an insert at 3.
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
        // Kept for later binds, which load images and build layout managers with this parent's
        // Context.
        parentView = parent;
        this.parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header reuse their single View instances rather than inflating. Normal
        // rows get the template row layout.
        if(null != footerView && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (null != headerView && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            // attachToRoot is false because RecyclerView adds the row to the parent itself. The
            // parent is still passed so the row's layout params resolve against it.
            return new SubViewHolder(inflater.inflate(R.layout.item_send_outgoing_template_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows have no bean to bind.
        if(getItemViewType(position) != TYPE_NORMAL) return;
        // A header takes adapter position 0, so with a header, position 1 maps to list index 0.
        int index = headerView == null ? position : position - 1;
        final PatternInfosBean item = mItems.get(index);
        SubViewHolder subViewHolder = (SubViewHolder) holder;

        subViewHolder.refreshView(index, item);

    }

    /**
     * 根据当前索引判断item 的界面类型<br>
     * return TYPE_NORMAL 通过dataList.get(pos)的方式拿到的是对应item数据<br>
     * return TYPE_FOOTER 拿到的是footer<br>
     * return TYPE_HEADER 拿到的是header<p>
     */
    @Override
    public int getItemViewType(int position) {
        // Example with both views set and 2 items: the count is 4, position 0 is the header,
        // position 3 is the footer, and positions 1 and 2 are normal rows.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            // 第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null) {
            //最后一个,应该加载Footer

            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each view that is set adds one slot to the bean count.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    /**
     * remove footerView
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Read before footerView is cleared, because clearing it makes getItemCount one smaller.
        // With 3 items, a footer and no header, the footer sits at 3.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position,PatternInfosBean item) {
        // position is an index into mItems.
        mItems.add(position,item);
        notifyItemInserted(position);
    }
    public void addItems(List<PatternInfosBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // Example: with a header and 5 existing items, 2 new items are announced at positions 6
        // and 7, and a footer moves after them.
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> items) {
        // Replaces the list reference rather than copying it, then redraws every row.
        mItems = items;
        notifyDataSetChanged();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Stores the same View the holder was built from.
            footerView = itemView;
        }

        public void refreshView() {

        }

    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        private TextView tvZhipianTemplateCount;
        private View divBlock;
        private TextView tvItemTemplateRemark;
        private FrameLayout flyTemplateRemarkTitle;
        private FrameLayout flyTemplateRemark;
        private TextView tvTemplateRemarkTitle;

        /**
         * Package-private so ColorToggleClickListener can toggle it.
         */
        RecyclerView rcvZhipianTemplateColor;
        /**
         * Instance fields, so each holder keeps its own counters. The constructor raises both from
         * 0 to 1, and finalize lowers existing.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ++createdTimes;
            ++existing;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
            tvItemTemplateRemark = mItemView.findViewById(R.id.tv_item_template_remark);
            flyTemplateRemarkTitle = mItemView.findViewById(R.id.fly_template_remark_title);
            flyTemplateRemark = mItemView.findViewById(R.id.fly_template_remark);
            tvTemplateRemarkTitle = mItemView.findViewById(R.id.tv_template_remark_title);

            // Tapping the remark title flips the remark body and swaps the title's trailing arrow:
            // down when the body is gone, up when it is shown.
            flyTemplateRemarkTitle.setOnClickListener(view -> {
                if (flyTemplateRemark.isShown()) {
                    flyTemplateRemark.setVisibility(View.GONE);
                    tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_down), null);
                } else {
                    flyTemplateRemark.setVisibility(View.VISIBLE);
                    tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_up), null);
                }
            });

        }

        public void refreshView(int position, PatternInfosBean item) {

            if (item.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter()
                ;

                Glide.with(parentView.getContext())
                        .load(item.pattern_pic_main)
                        .apply(options)
                        .into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(item.pattern_styleno)) {
                tvTemplateStyleno.setText(item.pattern_styleno);
            } else {
                // Empty values clear the text, so a recycled holder does not keep the previous
                // row's text.
                tvTemplateStyleno.setText("");
            }
            if (StringUtil.isNotEmpty(item.pattern_desc)) {
                tvTemplateDescription.setText(item.pattern_desc);
            } else {
                tvTemplateDescription.setText("");
            }

            // position is the list index, not the adapter position, so the last bean hides its
            // divider. With 4 items, index 3 hides it and indexes 0 to 2 show it.
            if (position == (mItems.size() - 1)) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);

            }

            if (item.total_amount != 0) {
                // A nonzero amount such as 12 shows as 12 followed by the unit character, and zero
                // clears the text.
                tvZhipianTemplateCount.setText(item.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            // A fresh colors adapter is built on each bind from this item's color_infos, with the
            // outer LayoutHelper passed along, and shown in a vertical list.
            SendDetailColorsAdapter colorsAdapter = new SendDetailColorsAdapter(mLayoutHelper, item.color_infos);
            rcvZhipianTemplateColor.setAdapter(colorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));

            // A new listener replaces the one from any earlier bind, so the toggle always targets
            // this holder.
            tvZhipianTemplateCount.setOnClickListener(
                    new ColorToggleClickListener(this)
            );

            // With a note, only the title row is forced visible. The body keeps whatever state the
            // title toggle last left it in.
            if (StringUtil.isNotEmpty(item.note)) {
                flyTemplateRemarkTitle.setVisibility(View.VISIBLE);
                tvItemTemplateRemark.setText(item.note);
            } else
            {
                // Both the title row and the remark body are hidden.
                flyTemplateRemarkTitle.setVisibility(View.GONE);
                flyTemplateRemark.setVisibility(View.GONE);
            }

        }

        @Override
        protected void finalize() throws Throwable {
            // Runs only when the garbage collector finalizes this holder.
            --existing;

            super.finalize();
        }
    }
}
