/*
 * RecyclerView adapter, used inside a vlayout DelegateAdapter, that lists the pattern templates of
 * a send detail. Each row shows the pattern picture, style number, description and total count,
 * plus a nested vertical color list driven by SendDetailColorsAdapter that clicking the count
 * shows or hides. An optional header and footer frame the rows. getItemCount, getItemViewType and
 * onBindViewHolder share one position scheme: header at 0, rows shifted by one when a header
 * exists, footer last. The list given to the constructor is kept by reference, not copied.
 */
package cn.cynonia.dalmeto.dispatch.history.cishan.detail;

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

public class SendDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by onCreateLayoutHelper and also passed to every SendDetailColorsAdapter built in
     * refreshView.
     */
    private LayoutHelper mLayoutHelper;
    private List<PatternInfosBean> mItems = new ArrayList<>();
    //Item
    private View mItemView;
    //头
    private View headerView;
    //尾
    private View footerView;

    /**
     * The RecyclerView from the latest onCreateViewHolder call. refreshView takes its context for
     * Glide and for the nested layout manager, so no row can be bound before a holder has been
     * created.
     */
    private View parentView;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    public SendDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always takes position 0, so its insertion is reported there.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer here, so count minus one is the footer's
        // position; with 4 rows and no header that is 4.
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
        // The footer and header holders wrap the views that were set earlier. Normal rows
        // inflate the template row layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_send_cishan_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_HEADER:
                return;
            case TYPE_NORMAL:
                // Adapter positions count the header, but list indices do not: with a header,
                // position 3 reads mItems[2].
                final int index = headerView == null ? position : position - 1;
                PatternInfosBean itemBean = mItems.get(index);
                if (holder instanceof SubViewHolder) {
                    ((SubViewHolder) holder).refreshView(index, itemBean);
                }
                return;
            case TYPE_FOOTER:
                return;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header, a footer and 5 rows: the count is 7, position 0 is TYPE_HEADER, 6
        // is TYPE_FOOTER and 1 to 5 are TYPE_NORMAL.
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
        // One extra slot is added for the header and one for the footer, each only when it is set.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        } else {
            return mItems.size() + 2;
        }
    }

    public void removeFooter() {
        // Does nothing on an empty list or when there is no footer. Otherwise it clears footerView
        // and notifies removal of the last position.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (null == footerView) {
            return;
        }
        // Read before footerView is cleared, because getItemCount drops by one afterwards.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, PatternInfosBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternInfosBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // start is taken before addAll grows the list: with a header and 4 rows it is 5, so adding
        // 3 rows reports positions 5 to 7.
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> data) {
        // Replaces the list reference itself, so later addItem and addItems calls change the list
        // passed here.
        mItems = data;
        notifyDataSetChanged();
    }

    //尾部
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Writes the wrapped view back into the adapter's footerView, which is the same view
            // onCreateViewHolder passed in.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    /**
     * Holder for one template row. Its views are looked up once in the constructor and filled
     * again on every bind.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        /**
         * Package-visible so that the click listener class can toggle it.
         */
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvZhipianTemplateCount;
        private View divBlock;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView is shared by the whole adapter and ends up pointing at the most recently
            // created row. The lookups below read it right after this assignment, so they find
            // this row's views.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);

        }

        public void refreshView(int position, PatternInfosBean itemBean) {

            // No picture request is made when pattern_pic_main is null.
            if (itemBean.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext()).load(itemBean.pattern_pic_main).apply(options).into(imgTemplate);
            }

            if (StringUtil.isNotEmpty(itemBean.pattern_styleno)) {
                tvTemplateStyleno.setText(itemBean.pattern_styleno);
            }

            if (StringUtil.isNotEmpty(itemBean.pattern_desc)) {
                tvTemplateDescription.setText(itemBean.pattern_desc);
            }

            // A total of 12 shows as "12件"; a total of zero gives empty text.
            if (itemBean.total_amount != 0) {
                tvZhipianTemplateCount.setText(itemBean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }
            // A new colors adapter and layout manager are set on every bind, so a recycled holder
            // lists only the current item's colors.
            SendDetailColorsAdapter colorsAdapter = new SendDetailColorsAdapter(mLayoutHelper, itemBean.color_infos);
            rcvZhipianTemplateColor.setAdapter(colorsAdapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(),
                    LinearLayoutManager.VERTICAL, false));

            // Toggles the color list when the count is clicked
            tvZhipianTemplateCount.setOnClickListener(new SendDetailTemplateAdapter$SubViewHolder$1(this));
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }
}
