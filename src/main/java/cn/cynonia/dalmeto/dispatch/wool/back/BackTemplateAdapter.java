/*
 * Shows templates as rows of an outer vlayout list. Each row has a picture, style number,
 * description, stock count, a close button and a nested RecyclerView of wools. Optional header and
 * footer views take the first and last positions, and getItemViewType, getItemCount and
 * onBindViewHolder all allow for that one-position shift. Closing a row removes the template and
 * its wool adapter at the same index, then passes the remaining templates to the hosting
 * BackActivity. getWoolInfo reads the entry list of one row's wool adapter by template index.
 */
package cn.cynonia.dalmeto.dispatch.wool.back;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.DispatchWoolInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer list of templates. Template row i shows mItems.get(i) and hosts a nested wool list backed
 * by mWoolsAdapterList.get(i). Both lists must keep the same length and order.
 */
public class BackTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. onCreateViewHolder falls back to the template row layout for any type whose
     * extra view is not set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private LayoutHelper mLayoutHelper;
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private View headerView;
    private View footerView;
    /**
     * Overwritten by each new SubViewHolder with its own row view, which that holder then searches
     * for its child views.
     */
    private View mItemView;
    private List<BackWoolAdapter> mWoolsAdapterList = new ArrayList<>();
    /**
     * The last parent given to onCreateViewHolder. Its context loads images, builds nested layout
     * managers and is cast to BackActivity when a row is closed.
     */
    private View parentView;

    /**
     * The given lists are kept by reference, so removals and additions made here are seen by the
     * caller's lists too.
     */
    public BackTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items, List<BackWoolAdapter> mWoolsAdapterList) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mWoolsAdapterList = mWoolsAdapterList;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, so every template row moves down one position.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer, so getItemCount() - 1 is its position. With
        // 3 templates and a header that is 4.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * index is a template index into mWoolsAdapterList, not an adapter position, so it is not
     * shifted for a header.
     */
    public List<DispatchWoolInfoBean> getWoolInfo(int index) {
        return mWoolsAdapterList.get(index).getDispatchWoolInfoBeans();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    @NonNull
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder is built only when its view is set. Every other type gets the
        // template item layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_back_wool_template, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only normal rows are bound. The position less the header indexes mItems and
        // mWoolsAdapterList.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Example: with a header, adapter position 3 maps to template index 2.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean item = mItems.get(index);
            SubViewHolder viewHolder = (SubViewHolder) holder;
            viewHolder.refreshView(index, item);

            // Each bind gives the nested list its row's wool adapter and a new layout manager, so
            // a recycled holder shows the wools of its new template.
            viewHolder.rcvWoolTemplateWool.setAdapter(mWoolsAdapterList.get(index));
            viewHolder.rcvWoolTemplateWool.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view set, every position is a template row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // Example: with 3 templates, a header and a footer, position 0 is the header, 1 to 3 are
        // rows and 4 is the footer.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each extra view that is set adds one position to the template count: 0, 1 or 2 more.
        if (headerView == null && footerView == null) {
            return mItems.size();
        }
        if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        }
        if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 1 + 1;
    }

    //  自定义底部ViewHolder
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            // Stores the holder's view back into footerView. onCreateViewHolder passes footerView
            // in, so this is the same view.
            footerView = view;
        }

        /**
         * Has no body, and onBindViewHolder only binds normal rows.
         */
        public void refreshView() {

        }
    }

    /**
     * 列表子视图Holder
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder counters. The constructor raises both from 0 to 1, and finalize lowers
         * existing again when the holder is collected.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        private TextView tvWoolTemplateCount;
        /**
         * Package-visible so onBindViewHolder can set its adapter and layout manager.
         */
        RecyclerView rcvWoolTemplateWool;
        private View divBlock;
        private ImageView imgTemplateClose;

        public SubViewHolder(View mItemView) {
            super(mItemView);
            BackTemplateAdapter.this.mItemView = mItemView;
            createdTimes++;
            existing++;

            tvTemplateStyleno = BackTemplateAdapter.this.mItemView.findViewById(R.id.tv_wool_template_styleno);
            tvTemplateDescription = BackTemplateAdapter.this.mItemView.findViewById(R.id.tv_wool_template_description);
            imgTemplate = BackTemplateAdapter.this.mItemView.findViewById(R.id.img_wool_template);
            rcvWoolTemplateWool = BackTemplateAdapter.this.mItemView.findViewById(R.id.rcv_wool_template_wool);
            divBlock = BackTemplateAdapter.this.mItemView.findViewById(R.id.div_block);
            imgTemplateClose = BackTemplateAdapter.this.mItemView.findViewById(R.id.img_template_clear);
            tvWoolTemplateCount = BackTemplateAdapter.this.mItemView.findViewById(R.id.tv_wool_template_count);
        }

        public void refreshView(final int position, TemplateBean.RowsBean item) {
            // Only the first picture is shown. With no pictures, the image view is cleared. With no
            // style number, the text keeps whatever a recycled holder showed before.
            if(item.pics!=null&&item.pics.size()>0){
                RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(item.pics.get(0)).apply(requestOptions).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(item.styleno)) {
                tvTemplateStyleno.setText(item.styleno);
            }
            if (StringUtil.isNotEmpty(item.description)) {
                tvTemplateDescription.setText(item.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // The stock count is shown with a fixed suffix appended.
            tvWoolTemplateCount.setText(item.stock_count + "件");
            // position here is the mItems index, not the adapter position, so the divider is
            // hidden under the last template whether or not a header is set.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // Each bind sets a new listener that captures this bind's index, replacing the one set
            // for the holder's earlier template.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both lists drop the same index, which keeps template i paired with wool
                    // adapter i.
                    mItems.remove(position);
                    mWoolsAdapterList.remove(position);
                    // A full refresh is needed because the remaining rows must be bound again:
                    // their close listeners captured their old indexes.
                    notifyDataSetChanged();
                    ((BackActivity) parentView.getContext()).refreshAdapterUI(mItems);
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            // Counts this holder out of existing when the garbage collector finalizes it.
            existing--;
            super.finalize();
        }
    }

    /**
     * Does nothing when there are no templates. Otherwise, when a footer is set, it announces
     * removal of the last position and leaves footerView as it is.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView != null) {
            this.notifyItemRemoved(getItemCount() - 1);
        }
    }

    /**
     * position is used as given, both as the mItems index and as the adapter position passed to
     * notifyItemInserted.
     */
    public void addItem(int position, TemplateBean.RowsBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> datas) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(datas);
        // Example: with a header and 2 templates, adding 3 announces positions 3 to 5.
        notifyItemRangeInserted(start, datas.size());
    }

    /**
     * Replaces only the template list. mWoolsAdapterList is unchanged, so the new list must match
     * it in length and order.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> datas) {
        mItems = datas;
        notifyDataSetChanged();
    }

}
