/*
 * Renders SendZhipianBean rows inside vlayout's DelegateAdapter, using the LayoutHelper it is
 * given, with an optional header view first and an optional footer view last. Positions are laid
 * out as header at 0 when present, then one position per item, then the footer at getItemCount() -
 * 1, and getItemViewType, getItemCount and onBindViewHolder must agree on that shift. The item
 * list is held by reference, so a caller that edits its own list sees the change after a notify.
 * Tapping a row opens the detail route with the row's id, and rows with status 1 are drawn as
 * discarded with a tinted background and a line across the number.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.receive;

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

public class HistoryReceiveOutgoingAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private LayoutHelper mLayoutHelper;
    private View headerView;
    private View footerView;
    private View mItemView;
    private View parentView;
    private List<SendZhipianBean> mItems = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, which replaces the empty list from the
     * field initializer.
     */
    public HistoryReceiveOutgoingAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Every call announces an insertion at position 0, including one that only replaces an
        // existing header.
        this.notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only a first footer, or one set after removeFooter, is announced as an insertion at the
        // last position; replacing an existing footer just swaps the stored view without a notify.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            this.notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Kept so refreshView can reach resources for the number text colour.
        parentView = viewGroup;
        parentView.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case TYPE_FOOTER:
                if (footerView != null && viewType == TYPE_FOOTER) {
                    // The footer holder wraps the current footerView instance rather than an
                    // inflated layout.
                    return new FooterViewHolder(footerView);
                }
            case TYPE_HEADER:
                // Without a header view, this falls through to default and inflates a normal row.
                if (headerView != null && viewType == TYPE_HEADER) {
                    return new RecyclerView.ViewHolder(headerView) {};
                }
            default:
                return new SubViewHolder(layoutInflater.inflate(R.layout.item_history_send_zhipian, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only normal rows are bound, and header and footer views are used as given. A header
        // shifts the row positions one past the mItems indexes.
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                // For example, with a header set, position 1 maps to mItems index 0.
                final int index = headerView == null ? position : position - 1;
                final SendZhipianBean itemBean = mItems.get(index);
                ((SubViewHolder) viewHolder).refreshView(index, itemBean);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click opens the outgoing-receive detail route, passing the bound
                        // row's id as the int extra "id".
                        ARouter.getInstance().build("/shell/outgoing-receive-detail")
                                .withInt("id", itemBean.id)
                                .navigation();
                    }
                });

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither header nor footer, every position is a data row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }

        // For example, with a header, a footer and 3 items, the count is 5, so 0 is the header, 4
        // is the footer and 1 to 3 are rows.
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        } else if (position == (getItemCount() - 1) && footerView != null) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // The count adds one position for each of header and footer that is set, on top of
        // mItems.size().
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

    /**
     * Holds the shared footer view and has nothing to bind.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            // A View can have only one parent, so the footer is detached from any earlier
            // container before the RecyclerView attaches it to this holder.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            footerView = view;
        }

        public void refreshView() {

        }

    }

    /**
     * Caches the row's child views so that binding is only a matter of setting text, colours and
     * visibility.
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
            // mItemView holds the most recently created row view and is read right away for the
            // lookups below.
            mItemView = itemView;
            createdTimes += 1;
            existing += 1;
            flyItemHistory = (FrameLayout) mItemView.findViewById(R.id.fly_item_history);
            tvTemplateNumber = (TextView) mItemView.findViewById(R.id.tv_template_number);
            tvTemplateName = (TextView) mItemView.findViewById(R.id.tv_template_name);
            tvTemplateTime = (TextView) mItemView.findViewById(R.id.tv_template_time);
            tvTemplateOpratorName = (TextView) mItemView.findViewById(R.id.tv_template_operator_name);
            divLineMiddle = mItemView.findViewById(R.id.div_line_middle);
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_template_styleno);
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
            if (itemBean.status == 1) { // 整单外发后整收货已作废的背景色
                flyItemHistory.setBackgroundColor((DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg)));

                FrameLayout.LayoutParams lineLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));
                // An UNSPECIFIED spec lets the number measure at its natural text width, which
                // then becomes the width of the line drawn across it.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(w, w);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                lineLayoutParams.width = tvTemplateNumber.getMeasuredWidth();
                lineLayoutParams.topMargin = DensityUtils.dip2px(25);
                lineLayoutParams.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(lineLayoutParams);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                // Holders are reused across rows, so a non-discarded row must undo the tint, line
                // and grey text that a discarded row may have left.
                flyItemHistory.setBackgroundColor((DalmetoApp.getInstance().getResources().getColor(R.color.white)));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }

            // Each style number is followed by two spaces; for example ["A", "B"] shows "A  B  ",
            // and a null or empty list shows empty text.
            StringBuffer stringBuffer = new StringBuffer();
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0) {
                for (String style : itemBean.pattern_stylenos) {
                    stringBuffer.append(style + "  ");
                }
            }
            tvTemplateStyleno.setText(stringBuffer);
        }

        @Override
        protected void finalize() throws Throwable {
            existing -= 1;
            super.finalize();
        }
    }

    public void removeFooter() {
        // With no items, the footer is left in place and nothing is notified.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        } else {
            // The position is taken before clearing footerView, since getItemCount drops by one
            // afterwards; with 5 items and no header it is 5.
            int footerPosition = getItemCount() - 1;
            this.footerView = null;
            this.notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int position, SendZhipianBean item) {
        // The same value serves as the list index and as the adapter position that is notified.
        mItems.add(position, item);
        this.notifyItemInserted(position);
    }

    public void addItems(List<SendZhipianBean> itemBeans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(itemBeans);
        this.notifyItemRangeInserted(start, itemBeans.size());
    }

    public void notifyDataSetChanged(List<SendZhipianBean> itemBeans) {
        // Swaps in a new list reference, so later edits to the previously held list no longer
        // show.
        mItems = itemBeans;
        this.notifyDataSetChanged();
    }

}
