/*
 * Shows template rows in a vlayout DelegateAdapter section, with an optional header at position 0
 * and an optional footer at the last position. getItemCount and getItemViewType work out the
 * layout from which of headerView and footerView are set. onBindViewHolder shifts the position
 * back by one when a header is present, to index mItems. The row list is the caller's own list,
 * held by reference, so the caller's edits show after a notify call. Tapping a row goes through
 * PermissionAspect.judge before openDetail routes to the detail screen with that row's bean.
 */
package cn.cynonia.dalmeto.template;

import android.content.Context;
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
import cn.cynonia.dalmeto.util.permission.PermissionAspect;
import cn.cynonia.dalmeto.util.permission.PermissionJudge;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by each SubViewHolder constructor to the row it inflated, so it holds only the most
     * recently created row.
     */
    private View mItemView;

    /**
     * View-type codes returned by getItemViewType; onBindViewHolder binds only TYPE_NORMAL.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private LayoutHelper mLayoutHelper;

    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();

    /**
     * The parent from the latest onCreateViewHolder call; SubViewHolder.refreshView takes its
     * Glide context from it.
     */
    private View parentView;

    /**
     * A null view means that slot is absent; each non-null one adds one position to getItemCount.
     */
    private View headerView;
    private View footerView;

    //初始化传入相应的布局管理器，和要显示的数据
    public TemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Position 0 becomes the header, so from now on rows bind at adapter position minus one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // The insert is reported only when no footer was set before; replacing a footer swaps the
        // view without changing the count. With 10 rows and a header, a new footer is reported at
        // position 11, which is the count of 12 minus 1.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for refreshView, which loads images with this parent's context.
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflator = LayoutInflater.from(parent.getContext());
        // The footer and header holders wrap the views that were set, without inflating anything.
        // Every other view type gets a freshly inflated item_template row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflator.inflate(R.layout.item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer positions bind nothing here; their views are filled by whoever set
        // them.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            // With a header, adapter position 1 maps to row 0; without one, positions and row
            // indexes match.
            final int index = headerView == null ? position : position - 1;
            final TemplateBean.RowsBean bean = mItems.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.refreshView(index, bean);
            // A new listener is set on each bind and captures this bind's bean, so a recycled row
            // opens the row it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // ajc never wove this adapter: the permission advice is run by hand.
                    PermissionAspect.judge(this, "openDetail");
                }

                // onClick passes the string "openDetail" to PermissionAspect.judge, so this
                // method's name must stay in step with that string.
                @PermissionJudge("kuanshikuchakan")
                private void openDetail() {
                    // The detail screen receives the row under the key "bean".
                    ARouter.getInstance().build("/shell/template-detail").withObject("bean", bean).navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so with a header, a footer and 3 rows, position 0 is the
        // header, 1 to 3 are rows and 4 is the footer.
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
        // Each view that is set adds one slot: 3 rows with both a header and a footer give 5.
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
        // Nothing happens when there are no rows, even if a footer is set.
        if (mItems == null || mItems.size() == 0 || footerView == null) return;
        // The position is read before footerView is cleared, because clearing it shrinks
        // getItemCount by one.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, TemplateBean.RowsBean bean) {
        // position is used as both the list index and the adapter position, with no shift for a
        // header.
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Replaces the list reference, so later edits must go to the new list rather than the one
     * given to the constructor.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one item_template row and fills them in refreshView.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private TextView tvTemplateStatus;
        private ImageView imgTemplate;
        private View divLine;

        public volatile int existing = 0;
        @SuppressWarnings("unused")
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            ++existing;

            // The views are looked up once per holder, so refreshView only sets values.
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_template);
            divLine = mItemView.findViewById(R.id.div_line);
            tvTemplateStatus = mItemView.findViewById(R.id.tv_template_status);
        }

        public void refreshView(int position, TemplateBean.RowsBean item) {
            // Only the first picture is loaded. With none, any pending load is cleared and the
            // image emptied so that a recycled row does not keep the previous row's picture.
            if (item.pics != null && item.pics.size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(item.pics.get(0))
                        .apply(options)
                        .into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            // Missing or empty text sets an empty string rather than leaving a recycled row's old
            // text.
            if (StringUtil.isNotEmpty(item.styleno)) {
                tvTemplateStyleno.setText(item.styleno);
            } else {
                tvTemplateStyleno.setText("");
            }
            if (StringUtil.isNotEmpty(item.description)) {
                tvTemplateDescription.setText(item.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // position is the row index, not the adapter position, so with 5 rows only index 4
            // hides its divider.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }

            // Only status 1 shows the status label; any other value hides it.
            if (item.status == 1) {
                tvTemplateStatus.setVisibility(View.VISIBLE);
                tvTemplateStatus.setText("生产中");
            } else {
                tvTemplateStatus.setVisibility(View.GONE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

    /**
     * Wraps the footer view set on the adapter; it has no fields to bind.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            // A view still attached to an earlier parent has to be detached before the
            // RecyclerView can add it.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            footerView = view;
        }

        public void refreshView() {

        }
    }
}
