/*
 * Shows a list of SendZhipianBean rows in a vlayout section, with an optional header view at
 * position 0 and an optional footer view at the last position. getItemCount adds one slot for each
 * of header and footer that is present. getItemViewType chooses header or footer by position, and
 * onBindViewHolder moves the position back by one when a header exists to reach the list index.
 * The adapter keeps the list the caller passes in rather than a copy, so addItem and addItems
 * change the caller's list. Tapping a row opens the "/shell/ranse-reverse-detail" route, passing
 * the bean's id as the int extra "id".
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.reverse;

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

public class HistoryReverseRanseAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor; vlayout uses it to lay out this adapter's
        // section.
        return mLayoutHelper;
    }

    private LayoutHelper mLayoutHelper;

    /**
     * The constructor and notifyDataSetChanged(List) replace this reference, and the add methods
     * mutate whichever list it currently points to.
     */
    private List<SendZhipianBean> mItems = new ArrayList<>();

    /**
     * Each SubViewHolder constructor overwrites this, so it holds the most recently inflated row.
     */
    private View mItemView;
    /**
     * Set in onCreateViewHolder; refreshView reads its resources for the number's text colour, so
     * binding relies on a holder having been created first.
     */
    private View parentView;

    private View headerView;

    private View footerView;

    /**
     * The header is 3, the footer 2, and every other position is a normal row.
     */
    private final int TYPE_NORMAL = 1;

    private final int TYPE_FOOTER = 2;

    private final int TYPE_HEADER = 3;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports a row inserted at position 0 on every call, including when a header was already
        // set.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Records whether a footer is being added now, not replaced; a replacement only swaps the
        // view and sends no notification.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // getItemCount already counts the new footer here, so count minus one is its position;
            // with a header and 5 items the count is 7 and the footer is at 6.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public HistoryReverseRanseAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> historyItemBeans) {
        mLayoutHelper = layoutHelper;
        this.mItems = historyItemBeans;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so refreshView can reach resources for colours.
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header holders wrap the single footerView and headerView instances.
        // Every other view type inflates an item row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Header and footer rows have no data to bind; only normal rows read from mItems.
        switch (viewType) {
            case TYPE_HEADER:
                break;
            case TYPE_FOOTER:
                break;
            case TYPE_NORMAL:
                // With a header present, adapter position 3 maps to list index 2.
                int actualPosition = headerView == null ? position : position - 1;
                final SendZhipianBean itemBean = mItems.get(actualPosition);
                SubViewHolder subViewHolder = (SubViewHolder) holder;
                subViewHolder.refreshView(actualPosition, itemBean);
                // The listener is set again on every bind, so a recycled row opens the id of the
                // bean it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/shell/ranse-reverse-detail")
                                .withInt("id", itemBean.id)
                                .navigation();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {//如果头布局和尾布局都不存在，则直接显示Item条目
            return TYPE_NORMAL;
        }
        // The header test runs first; with both header and footer and an empty list the count is
        // 2, position 0 is the header and position 1 is the footer.
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One extra slot per present header or footer; for example, 4 items with both present give
        // 6.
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
        // With a null or empty list the footer is left in place and nothing is notified.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView == null) {
            return;
        }
        // The position is computed while the footer still counts; after the field is nulled
        // getItemCount is one lower. With 4 items, a header and a footer, the footer is at 5.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, SendZhipianBean item) {
        // Inserts at list index position and notifies the same adapter position.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Appends to the shared list and reports every appended row as inserted.
     */
    public void addItems(List<SendZhipianBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Swaps in a new list reference and redraws every row; the header and footer stay as they are.
     */
    public void notifyDataSetChanged(List<SendZhipianBean> mItems) {
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View footerView) {
            super(footerView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Writes the wrapped view back into the adapter's footerView field, which is the same
            // view onCreateViewHolder passed in.
            HistoryReverseRanseAdapter.this.footerView = footerView;
        }

        public void refreshView() {

        }
    }


    /**
     * Looks up the row's child views once in the constructor, so that each bind only sets their
     * values.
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
            flyItemHistory = (FrameLayout) mItemView.findViewById(R.id.fly_item_history);
            tvTemplateNumber = (TextView) mItemView.findViewById(R.id.tv_template_number);
            tvTemplateName = (TextView) mItemView.findViewById(R.id.tv_template_name);
            tvTemplateTime = (TextView) mItemView.findViewById(R.id.tv_template_time);
            tvTemplateOpratorName = (TextView) mItemView.findViewById(R.id.tv_template_operator_name);
            divLineMiddle = mItemView.findViewById(R.id.div_line_middle);
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_template_styleno);
        }

        public void refreshView(int position, SendZhipianBean item) {
            // These four texts are set only when non-empty, so an empty field leaves whatever text
            // the view held before.
            if (StringUtil.isNotEmpty(item.number)) {
                tvTemplateNumber.setText(item.number);
            }
            if (StringUtil.isNotEmpty(item.process_unit_name)) {
                tvTemplateName.setText(item.process_unit_name);
            }
            if (StringUtil.isNotEmpty(item.datet)) {
                tvTemplateTime.setText(item.datet);
            }
            if (StringUtil.isNotEmpty(item.operator_name)) {
                tvTemplateOpratorName.setText(item.operator_name);
            }
            // Status 1 is drawn as discarded. The else branch resets the background and the
            // number's colour and hides the line, so a recycled row loses the discarded look.
            if (item.status == 1) {
                // 已作废：灰色背景，并在单号上画一条与文字等宽的删除线
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources()
                        .getColor(R.color.color_discard_bg));
                FrameLayout.LayoutParams lineLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));
                // UNSPECIFIED specs let the number measure at its full text width without the
                // parent limiting it, and that width becomes the line's width.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // The number text is already set above, so the measured width matches the text now
                // shown.
                tvTemplateNumber.measure(w, h);
                tvTemplateNumber.setTextColor(parentView.getResources()
                        .getColor(R.color.color_discard));
                lineLayoutParams.width = tvTemplateNumber.getMeasuredWidth();
                // The margins position the line inside the FrameLayout so it sits over the number.
                lineLayoutParams.topMargin = DensityUtils.dip2px(25);
                lineLayoutParams.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(lineLayoutParams);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources()
                        .getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources()
                        .getColor(R.color.abc_secondary_text_material_light));
            }
            // Each style number is followed by two spaces; ["A", "B"] becomes "A  B  ". A null or
            // empty list sets empty text, which clears any previous value.
            StringBuffer styleStringBuffer = new StringBuffer();
            if (item.pattern_stylenos != null && item.pattern_stylenos.size() > 0) {
                for (String styleNo : item.pattern_stylenos) {
                    styleStringBuffer.append(styleNo + "  ");
                }
            }
            tvTemplateStyleno.setText(styleStringBuffer);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }
}
