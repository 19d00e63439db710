/*
 * Feeds one vertical vlayout section with history rows of outgoing returns, optionally framed by a
 * header view at position 0 and a footer view at the last position. getItemCount and
 * getItemViewType both derive the layout from whether headerView and footerView are null.
 * onBindViewHolder shifts positions back by one when a header exists so it can index mItems. Each
 * data row is filled by SubViewHolder.refreshView, and tapping a row routes to the detail screen
 * with that row's id.
 */
package cn.cynonia.dalmeto.dispatch.history.back.outgoing;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.dradebex.foundation.util.DensityUtils;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.SendZhipianBean;
import cn.cynonia.dalmeto.global.DalmetoApp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class HistoryBackOutgoingAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the rows shown. The constructor and notifyDataSetChanged(List) replace it with the
     * caller's own list, so addItem and addItems also change that list.
     */
    private List<SendZhipianBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Each SubViewHolder constructor sets this to the row it was built with, so it refers only to
     * the most recently created row.
     */
    private View mItemView;

    /**
     * View type ids: the header is only ever at position 0, the footer only at the last position,
     * and every other position is a data row.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View headerView;
    private View footerView;

    public HistoryBackOutgoingAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Announces a row at position 0, so every data row shifts down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only a first footer inserts a row. Replacing an existing footer leaves the count
        // unchanged and sends no notice.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // The count is read after the assignment, so this is the footer's new last index. For
            // example, 3 rows and no header give a count of 4 and an insert at position 3.
            notifyItemInserted(getItemCount() - 1);
        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Remembered in onCreateViewHolder so that SubViewHolder.refreshView can reach resources for
     * the number's text colour. It is set before any holder is bound.
     */
    private View parentView;

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header types reuse the views that were set. Normal rows inflate an item
        // row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_NORMAL) {
            // A header occupies position 0, so with a header, position 1 maps to mItems[0]. Header
            // and footer positions never reach this branch.
            final int index = headerView == null ? position : position - 1;
            final SendZhipianBean itemBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, itemBean);
            // The detail screen's injector reads the int extra "id", so this key must match the
            // name it injects.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/shell/outgoing-back-detail")
                            .withInt("id", itemBean.id)
                            .navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view present, every position is a data row and the bounds checks
        // below are skipped.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null)
            return TYPE_HEADER;
        // For example, with a header, 3 rows and a footer the count is 5, so position 4 is the
        // footer and positions 1 to 3 are rows.
        if (position == getItemCount() - 1 && footerView != null)
            return TYPE_FOOTER;
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each non-null extra view adds one row: none gives the list size, one gives size + 1, and
        // both give size + 2.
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

    public void removeFooter() {
        // Does nothing when there is no footer, and also while the list is null or empty.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Taken before footerView is cleared, because clearing it drops the count by one and this
        // would then point at the last data row.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, SendZhipianBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<SendZhipianBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // For example, a header, 4 rows and 2 new ones give start 5, so positions 5 and 6 are
        // announced and any footer moves to 7.
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<SendZhipianBean> items) {
        // Replaces the list reference rather than copying it, then redraws every row, including
        // the header and footer.
        this.mItems = items;
        notifyDataSetChanged();
    }

    /**
     * refreshView is empty and onBindViewHolder binds only data rows, so the footer is shown
     * exactly as it was set.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        public void refreshView() {
        }

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            footerView = itemView;
        }
    }

    /**
     * Looks up the views of one inflated history row once, so binding only sets text, colours and
     * the strike line.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {

        public volatile int existing = 0;
        public int createdTimes = 0;
        private FrameLayout flyItemHistory;
        private TextView tvTemplateNumber;
        private TextView tvTemplateName;
        private TextView tvTemplateTime;
        private TextView tvTemplateOpratorName;
        private View divLineMiddle;
        private TextView tvTemplateStyleno;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            flyItemHistory = mItemView.findViewById(R.id.fly_item_history);
            tvTemplateNumber = mItemView.findViewById(R.id.tv_template_number);
            tvTemplateName = mItemView.findViewById(R.id.tv_template_name);
            tvTemplateTime = mItemView.findViewById(R.id.tv_template_time);
            tvTemplateOpratorName = mItemView.findViewById(R.id.tv_template_operator_name);
            divLineMiddle = mItemView.findViewById(R.id.div_line_middle);
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
        }

        public void refreshView(int position, SendZhipianBean itemBean) {
            if (StringUtil.isNotEmpty(itemBean.number)) {
                tvTemplateNumber.setText(itemBean.number);
            }
            if (StringUtil.isNotEmpty(itemBean.process_unit_name)) {
                tvTemplateName.setText(itemBean.process_unit_name);
            }
            if (StringUtil.isNotEmpty(itemBean.datet)) {
                tvTemplateTime.setText(itemBean.datet);
            }
            if (StringUtil.isNotEmpty(itemBean.operator_name)) {
                tvTemplateOpratorName.setText(itemBean.operator_name);
            }
            // Status 1 gets the color_discard look: a tinted background, a recoloured number and a
            // 2dp line laid over the number text.
            if (itemBean.status == 1) {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));
                int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(measureSpec, measureSpec);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                params.width = tvTemplateNumber.getMeasuredWidth();
                params.topMargin = DensityUtils.dip2px(25);
                params.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(params);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                // Recycled holders need the white background and number colour restored and the
                // line hidden.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }
            // Each style number is followed by two spaces. A null or empty list leaves the text
            // empty, which clears any values from a row bound earlier.
            StringBuffer stylenos = new StringBuffer();
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0) {
                for (String item : itemBean.pattern_stylenos
                        ) {
                    stylenos.append(item + "  ");
                }
            }
            tvTemplateStyleno.setText(stylenos);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

}
