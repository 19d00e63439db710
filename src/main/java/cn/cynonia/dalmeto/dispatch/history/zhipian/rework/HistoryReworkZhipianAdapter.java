/*
 * Feeds a vlayout delegate list of rework history rows taken from a list of SendZhipianBean, with
 * an optional header view before them and an optional footer view after them. When a header is
 * set, adapter positions are one above list indexes, so getItemCount, getItemViewType and
 * onBindViewHolder must all apply the same offset. The header and footer are ready-made views held
 * in fields, while each data row inflates its own layout and is filled by
 * SubViewHolder.refreshView. Tapping a row routes to the detail screen with that row's id. The
 * adapter keeps the list reference it is given, so it shares that list with the caller.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework;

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

public class HistoryReworkZhipianAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; only TYPE_NORMAL rows are bound to data.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private LayoutHelper mLayoutHelper;
    private List<SendZhipianBean> mItems = new ArrayList<>();
    /**
     * Last row view passed to a SubViewHolder; the holder's constructor reads its child views
     * through this field.
     */
    private View mItemView;
    /**
     * Set from the parent in each onCreateViewHolder call; refreshView reads its resources for
     * text colours, so a row must have been created before any bind.
     */
    private View parentView;

    private View headerView;
    private View footerView;

    public HistoryReworkZhipianAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> list) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = list;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Announces a new row at position 0, which moves every data row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // The insert is announced only when there was no footer before; putting one footer in
        // place of another leaves the row count unchanged.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // getItemCount already counts the new footer, so the last index is its position; for
            // example, 10 items with a header give 12 rows, and the footer is at 11.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows get no binding, since their views are supplied ready-made.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Removes the header's slot from the index: with a header, position 3 binds
            // mItems.get(2).
            final int index = headerView == null ? position : position - 1;
            SendZhipianBean itemBean = mItems.get(index);
            ((HistoryReworkZhipianAdapter.SubViewHolder)holder).refreshView(index, itemBean);
            // A new listener is set on every bind and replaces the one from whatever row this
            // holder showed before, so the id sent is that of the bean bound here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().
                            build("/shell/zhipian-rework-detail")
                            .withInt("id", itemBean.id)
                            .navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view, every position is a data row, and the checks below are skipped.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }

        // The header is checked first, so with an empty list and both views set, position 0 is the
        // header and position 1 the footer.
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // The footer takes the last position; for example, 5 items plus a header and a footer give
        // 7 rows, and position 6 is the footer.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }

    }

    @Override
    public int getItemCount() {
        // One row per item, plus one for the header and one for the footer when each is set, so
        // there are 0, 1 or 2 extra rows.
        if (headerView == null && footerView == null)
            return mItems.size();
        if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        }
        if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The footer and header holders wrap the supplied views themselves rather than inflating a
        // layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new HistoryReworkZhipianAdapter.FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }

        // Every other view type gets a data-row holder built from the history item layout.
        return new HistoryReworkZhipianAdapter.SubViewHolder(
                inflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }

    //移除Footer布局
    public void removeFooter() {
        // Nothing is removed when the list is empty or null, even if a footer is set.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView != null) {
            // The position is read before footerView is cleared, because getItemCount drops by one
            // once the footer is null.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int position, SendZhipianBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<SendZhipianBean> list) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(list);
        // With a header and 4 old items, start is 5, so 3 new items are announced at positions 5
        // to 7.
        notifyItemRangeInserted(start, list.size());
    }

    public void notifyDataSetChanged(List<SendZhipianBean> list) {
        // Replaces the list reference without copying it, so later addItem and addItems calls
        // change the caller's new list.
        mItems = list;
        notifyDataSetChanged();
    }

    /**
     * Holds the child views of one inflated history row and fills them from a bean on each bind.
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
            // Stores the row view in the adapter-wide mItemView before the lookups below read from
            // it.
            mItemView = itemView;

            createdTimes++;
            existing++;

            flyItemHistory = (FrameLayout) mItemView.findViewById(R.id.fly_item_history);
            tvTemplateNumber = (TextView) mItemView.findViewById(R.id.tv_template_number);
            tvTemplateName = (TextView) mItemView.findViewById(R.id.tv_template_name);
            tvTemplateTime = (TextView) mItemView.findViewById(R.id.tv_template_time);
            tvTemplateOpratorName = (TextView) mItemView.findViewById(R.id.tv_template_operator_name);
            divLineMiddle = mItemView.findViewById(R.id.div_line_middle);
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_template_styleno);
        }

        public void refreshView(int position, SendZhipianBean bean) {
            // An empty number or name is written as empty text, so a reused row drops the previous
            // bean's values; the time and operator name are written only when they are non-empty.
            if (StringUtil.isNotEmpty(bean.number)) {
                tvTemplateNumber.setText(bean.number);
            } else {
                tvTemplateNumber.setText("");
            }
            if (StringUtil.isNotEmpty(bean.process_unit_name)) {
                tvTemplateName.setText(bean.process_unit_name);
            } else {
                tvTemplateName.setText("");
            }

            if (StringUtil.isNotEmpty(bean.datet)) {
                tvTemplateTime.setText(bean.datet);
            }

            if (StringUtil.isNotEmpty(bean.operator_name)) {
                tvTemplateOpratorName.setText(bean.operator_name);
            }

            // Status 1 rows get the discard background and number colour, plus a 2dp line as wide
            // as the number text, 25dp from the top and 16dp from the left.
            if (bean.status == 1) {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                DensityUtils.dip2px(2));

                // Measures the number text with no size limit, so getMeasuredWidth gives its
                // natural width even before layout has run.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);

                tvTemplateNumber.measure(w,h);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                params.width = tvTemplateNumber.getMeasuredWidth();
                params.topMargin = DensityUtils.dip2px(25);
                params.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(params);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }

            // Adds two spaces after each style number, so A1 and B2 become "A1  B2  "; with a null
            // or empty list the text is set to empty.
            StringBuffer buffer = new StringBuffer();
            if (bean.pattern_stylenos != null && bean.pattern_stylenos.size() > 0) {
                for (String s : bean.pattern_stylenos) {
                    buffer.append(s + "  ");
                }
            }

            tvTemplateStyleno.setText(buffer);


        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Wraps the footer view; its refreshView does nothing.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Writes the wrapped view back into footerView; when created from onCreateViewHolder,
            // it is already the same view.
            footerView = itemView;
        }

        public void refreshView() {
        }
    }
}
