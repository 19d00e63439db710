/*
 * Feeds a vlayout DelegateAdapter from a list of send records, plus at most one header view and
 * one footer view. The header takes position 0, the rows follow, shifted by one when a header is
 * set, and the footer takes the last position. getItemCount and getItemViewType both derive these
 * positions from which of the two views are set. Rows are bound through SubViewHolder, and tapping
 * a row opens the detail route for that record's id.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.send;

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
import java.util.Iterator;
import java.util.List;

public class HistorySendRanseAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this default with the caller's list, so the adapter shows whatever
     * the caller later puts in it.
     */
    private List<SendZhipianBean> mItems = new ArrayList<>();

    private View headerView;
    private View footerView;
    /**
     * Set on each onCreateViewHolder call; SubViewHolder.refreshView reads text colors from its
     * resources.
     */
    private View parentView;
    /**
     * Overwritten by every SubViewHolder constructor, which reads its own row through it straight
     * after setting it.
     */
    private View mItemView;
    private LayoutHelper mLayoutHelper;

    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    public HistorySendRanseAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Announces an insert at position 0, where the header sits.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Only a footer added where none was set is announced. For example, with 8 rows and no header
     * the count becomes 9, and the insert is at 8. Replacing an existing footer swaps the view
     * without notifying.
     */
    public void setFooterView(View footerView) {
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
        parentView = parent;
        parentView.getContext();
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // The footer and header holders wrap the single stored footerView and headerView. Every
        // other type inflates a fresh item row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(mInflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only TYPE_NORMAL rows are bound. A header shifts the adapter positions one past the
        // mItems indexes.
        if (getItemViewType(position) == TYPE_NORMAL) {
            final int index = headerView == null ? position : position - 1;
            // For example, with a header, position 3 maps to mItems index 2.
            final SendZhipianBean itemBean = mItems.get(index);
            SubViewHolder viewHolder = (SubViewHolder) holder;
            viewHolder.refreshView(index, itemBean);
            // Opens the detail route with the record's id under the key "id".
            holder.itemView.setOnClickListener(v -> ARouter.getInstance().build("/shell/ranse-send-detail").withInt("id", itemBean.id).navigation());
            return;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view set, every position is a row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // For example, 5 rows with both a header and a footer give a count of 7: 0 is the header,
        // 6 is the footer and 1 to 5 are rows.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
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
        // Nothing is announced when the list is empty or no footer is attached. The footer view
        // itself is cleared.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Taken before footerView is cleared, because the count drops by one afterwards.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    /**
     * 插入
     *
     * @param position
     * @param item
     */
    public void addItem(int position, SendZhipianBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * 添加
     *
     * @param itemBeans
     */
    public void addItems(List<SendZhipianBean> itemBeans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(itemBeans);
        notifyItemRangeInserted(start, itemBeans.size());
    }

    public void notifyDataSetChanged(List<SendZhipianBean> items) {
        // Swaps the list reference, so a list held by the caller is no longer the one shown.
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Caches the child views of one item_history_send_zhipian row so that binding needs no
     * lookups.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        volatile public int existing = 0;
        public int createdTimes = 0;
        private TextView tvTemplateStyleno;
        private FrameLayout flyItemHistory;
        private TextView tvTemplateNumber;
        private TextView tvTemplateName;
        private TextView tvTemplateTime;
        private TextView tvTemplateOpratorName;
        private View divLineMiddle;

        public SubViewHolder(View view) {
            super(view);
            mItemView = view;
            createdTimes++;
            ++existing;
            flyItemHistory = mItemView.findViewById(R.id.fly_item_history);
            tvTemplateNumber = mItemView.findViewById(R.id.tv_template_number);
            tvTemplateName = mItemView.findViewById(R.id.tv_template_name);
            tvTemplateTime = mItemView.findViewById(R.id.tv_template_time);
            tvTemplateOpratorName = mItemView.findViewById(R.id.tv_template_operator_name);
            divLineMiddle = mItemView.findViewById(R.id.div_line_middle);
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
        }

        public void refreshView(int position, SendZhipianBean itemData) {
            // An empty field leaves the text the view already holds.
            if (StringUtil.isNotEmpty(itemData.number)) {
                tvTemplateNumber.setText(itemData.number);
            }
            if (StringUtil.isNotEmpty(itemData.process_unit_name)) {
                tvTemplateName.setText(itemData.process_unit_name);
            }
            if (StringUtil.isNotEmpty(itemData.datet)) {
                tvTemplateTime.setText(itemData.datet);
            }
            if (StringUtil.isNotEmpty(itemData.operator_name)) {
                tvTemplateOpratorName.setText(itemData.operator_name);
            }
            // Status 1 rows get the discard background and text color, plus a 2dp line over the
            // number.
            if (itemData.status == 1) {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));
                // Unspecified specs measure the number text at its natural width, so the line is
                // exactly as wide as the number; it sits 25dp down and 16dp in.
                int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(width, height);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                params.width = tvTemplateNumber.getMeasuredWidth();
                params.topMargin = DensityUtils.dip2px(25);
                params.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(params);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                // Other statuses restore the white background, hide the line and reset the number
                // color, because reused holders may still carry the discard look.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }
            // Each style number is followed by two spaces, so ["A","B"] gives "A  B  ". A null or
            // empty list gives empty text.
            StringBuffer buffer = new StringBuffer();
            if (itemData.pattern_stylenos != null && itemData.pattern_stylenos.size() > 0) {
                Iterator<String> iterator = itemData.pattern_stylenos.iterator();
                while (iterator.hasNext()) {
                    buffer.append(iterator.next() + "  ");
                }
            }
            tvTemplateStyleno.setText(buffer);
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            // A view that still has a parent cannot be attached to a new holder, so it is detached
            // first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Points footerView at the view this holder wraps.
            footerView = view;
        }

        public void refreshView() {
        }
    }

}
