/*
 * RecyclerView adapter for vlayout's DelegateAdapter that shows shared-pattern rows, with an
 * optional header and footer around them. getItemCount and getItemViewType both derive positions
 * from whether headerView and footerView are set: position 0 is the header when there is one, the
 * last position is the footer when there is one, and rows sit between them, shifted by one when a
 * header exists. onBindViewHolder fills only normal rows, each through SubViewHolder.refreshView,
 * and gives each row a click listener that opens its detail. mItems is the caller's list, so the
 * caller changes it and then notifies.
 */
package cn.cynonia.dalmeto.template.shared;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.SpUtils;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternSharedBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 样板分享适配器
 */
public class TemplateSharedAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType; onCreateViewHolder picks the holder from them.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View headerView;
    private View footerView;
    private LayoutHelper mLayoutHelper;
    /**
     * Each SubViewHolder constructor sets this to its own view just before reading from it.
     */
    private View mItemView;
    /**
     * Parent of the latest onCreateViewHolder call; SubViewHolder takes from it the context for
     * Glide, the resources and the activity for the cancel callback.
     */
    private View parentView;
    /**
     * The constructor replaces this with the caller's list, so addItem and addItems also change
     * the caller's list.
     */
    private List<PatternSharedBean.RowsBean> mItems = new ArrayList<>();

    public TemplateSharedAdapter(LayoutHelper helper, List<PatternSharedBean.RowsBean> list) {
        mLayoutHelper = helper;
        mItems = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, so the insert notice is for position 0.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer, so getItemCount() - 1 is its position. For
        // example, 10 rows and no header give 11 - 1 = 10.
        notifyItemInserted(getItemCount() - 1);
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so that SubViewHolder can reach a context.
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The footer and header types get special holders, which reuse the one footerView and
        // headerView instances. Every other type inflates the item layout.
        if ((footerView != null) && (viewType == TYPE_FOOTER)) {
            return new FooterViewHolder(footerView);
        } else if ((headerView != null) && (viewType == TYPE_HEADER)) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(layoutInflater.inflate(R.layout.item_template_shared, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Rows shift by one when a header holds position 0. For example, position 3 with a
            // header reads mItems index 2.
            final int index = headerView == null ? position : position - 1;
            final PatternSharedBean.RowsBean itemBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(itemBean);
            // A new listener is set on each bind, so a reused view opens the row it shows now.
            holder.itemView.setOnClickListener(new TemplateSharedAdapterItemClickListener(this, itemBean));
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgTemplate;
        private TextView tvSharedCompanyName, tvSharedTime, tvTemplateSharedStyleno, tvTemplateDescription, tvCancel;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            imgTemplate = mItemView.findViewById(R.id.img_template_shared);
            tvSharedCompanyName = mItemView.findViewById(R.id.tv_shared_company_name);
            tvSharedTime = mItemView.findViewById(R.id.tv_shared_time);
            tvTemplateSharedStyleno = mItemView.findViewById(R.id.tv_template_shared_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            tvCancel = mItemView.findViewById(R.id.tv_cancel);
        }

        public void refreshView(PatternSharedBean.RowsBean itemBean) {
            // The image loads only for a non-empty URL. Otherwise the ImageView is cleared.
            if (StringUtil.isNotEmpty(itemBean.pattern_pic_main)) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(itemBean.pattern_pic_main).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(itemBean.object_name)) {
                // The stored enterprise name, empty by default, is joined to the object name with
                // an arrow.
                String enterpriseName = String.valueOf(SpUtils.getDefaultSpValue("enterprise_name", ""));
                tvSharedCompanyName.setText(enterpriseName + "-->" + itemBean.object_name);
            } else {
                tvSharedCompanyName.setText("");
            }
            if (StringUtil.isNotEmpty(itemBean.updated_at)) {
                tvSharedTime.setText(itemBean.updated_at);
            } else {
                tvSharedTime.setText("");
            }
            if (StringUtil.isNotEmpty(itemBean.pattern_styleno)) {
                tvTemplateSharedStyleno.setText(itemBean.pattern_styleno);
            } else {
                tvTemplateSharedStyleno.setText("");
            }
            if (StringUtil.isNotEmpty(itemBean.pattern_desc)) {
                tvTemplateDescription.setText(itemBean.pattern_desc);
            } else {
                tvTemplateDescription.setText("");
            }

            // Only status 0 rows get a cancel listener and the active text color; every other
            // status gets the gray color.
            if (itemBean.status == 0) {
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((TemplateSharedActivity)parentView.getContext()).cancelSharedPattern(itemBean.id);
                    }
                });
                tvCancel.setTextColor(parentView.getResources().getColor(R.color.bg_tab));
            } else {
                tvCancel.setTextColor(parentView.getResources().getColor(R.color.gray_background));
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither a header nor a footer, every position is a row.
        if ((headerView == null) && (footerView == null)) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            if (headerView != null) {
                return TYPE_HEADER;
            }
        }
        // The footer holds the last position. For example, 5 rows plus a header and a footer give
        // 7 items, so position 6 is the footer.
        if (position == getItemCount() - 1) {
            if (footerView != null) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The header and the footer each add one to the row count.
        if ((headerView == null) && (footerView == null)) {
            return mItems.size();
        } else if ((headerView == null) && (footerView != null)) {
            return mItems.size() + 1;
        } else if ((headerView != null) && (footerView == null)) {
            return mItems.size() + 1;
        } else {
            return mItems.size() + 2;
        }
    }

    /**
     * Clears footerView and sends a removal notice for the last position; the caller sets the
     * next footer through setFooterView. Nothing is sent when the list is empty or there is no
     * footer.
     */
    public void removeFooter() {
        if (mItems != null && mItems.size() != 0 && footerView != null) {
            // Read before footerView is cleared, because the count drops by one afterwards.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }


    /**
     * 手动添加一个条目
     */
    public void addItem(int position, PatternSharedBean.RowsBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * 手动添加一组条目
     */
    public void addItems(List<PatternSharedBean.RowsBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void notifyDataSetChanged(List<PatternSharedBean.RowsBean> newData) {
        // Swaps the list reference, so later changes to the old list no longer reach this adapter.
        this.mItems = newData;
        notifyDataSetChanged();
    }
}
