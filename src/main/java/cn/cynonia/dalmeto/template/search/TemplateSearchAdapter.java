/*
 * Feeds template rows into a vlayout list, optionally framed by one header view and one footer
 * view that take the first and last positions. getItemCount and getItemViewType agree on that
 * frame. onBindViewHolder subtracts the header to reach the row, which SubViewHolder draws and
 * makes open the template detail route with the row as its argument. The row list is the reference
 * passed in, so the owner's changes to it appear after a notify. parentView, recorded when a
 * holder is created, supplies the context for loading images when rows are bound.
 */
package cn.cynonia.dalmeto.template.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TemplateSearchAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * These type codes are returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;  //if have footer,set this
    private final int TYPE_HEADER = 3;  //if have header,set this

    private View headerView;
    private View footerView;
    private LayoutHelper mLayoutHelper;
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private View mItemView;
    private View parentView;

    public TemplateSearchAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    /**
     * 往头部添加View
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);  //刷新头部
    }

    /**
     * 往底部添加View
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The footer is already counted when this runs, so getItemCount() - 1 is the footer's own
        // position.
        notifyItemInserted(getItemCount() - 1);
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getFooterView() {
        return footerView;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for refreshView, which takes its image-loading context from here, so a holder must
        // be created before any row is bound.
        parentView = parent;
        parentView.getContext();
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // Every view type other than the footer and the header gets the item layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // ViewHolder is abstract, so the header gets an empty anonymous subclass.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(mInflater.inflate(R.layout.item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER)
            return;
        // Header positions fail both checks and bind nothing.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, position 1 is the first row. For 3 rows plus a header and a footer,
            // positions 1 to 3 map to rows 0 to 2.
            final int index = headerView == null ? position : position - 1;
            final TemplateBean.RowsBean bean = mItems.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) viewHolder;
            subViewHolder.refreshView(bean);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // The captured row is sent to the detail route under the key bean.
                    ARouter.getInstance().build("/shell/template-detail").withObject("bean", bean).navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no header and no footer, every position is a row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {   //第一个位置，并且有头部，就是显示头部
            return TYPE_HEADER;
        }
        // With 2 rows, a header and a footer, the count is 4: position 0 is the header, 3 is the
        // footer, and 1 and 2 are rows.
        if (position == getItemCount() - 1 && footerView != null) {  //最后一个位置，并且有尾部，就是显示尾部
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each header or footer that is present adds one position: 3 rows give 3, give 4 with
        // either one, and give 5 with both.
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

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // This assigns the adapter's footer to the view this holder wraps, which
            // onCreateViewHolder passed in from footerView.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are per-holder counters: both rise when the holder is built, and existing falls
         * when it is finalized.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;

        public SubViewHolder(View view) {
            super(view);
            // mItemView is shared by all holders and overwritten by each new one. The lookups
            // below use it at once, so they read this holder's own layout.
            mItemView = view;
            createdTimes++;
            existing++;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
        }

        public void refreshView(TemplateBean.RowsBean bean) {
            // Only the first picture is loaded, and a style with none clears it. With an empty style
            // number or description, a reused holder keeps the text it showed before.
            if (bean.pics != null && bean.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(bean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(bean.styleno))
                tvTemplateStyleno.setText(bean.styleno);
            if (StringUtil.isNotEmpty(bean.description))
                tvTemplateDescription.setText(bean.description);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    public void removeFooter() {
        // Does nothing when there are no rows or no footer; otherwise it notifies the removal of
        // the last position.
        if (mItems == null || mItems.size() == 0 || footerView == null)
            return;
        notifyItemRemoved(getItemCount() - 1);
    }


    public void addItem(int position, TemplateBean.RowsBean bean) {
        // position indexes the row list, and the same number is passed to the notify call.
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> list) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(list);
        // For example, 4 rows with a header plus 3 new rows give a start of 5, so positions 5 to 7
        // are announced.
        notifyItemRangeInserted(start, list.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items) {
        // Replacing the stored reference means later in-place changes to the old list, such as
        // those TemplateSearchActivity.updateUI makes, no longer reach this adapter.
        this.mItems = items;
        notifyDataSetChanged();
    }
}
