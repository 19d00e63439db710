/*
 * Shows a list of SendZhipianBean records as one vlayout section, with an optional header view at
 * position 0 and an optional footer view at the last position. getItemCount, getItemViewType and
 * onBindViewHolder each work out the layout from which of the two views is non-null. A record's
 * list index is its position minus one when a header is set. Tapping a record row opens the detail
 * route with that record's id, and rows with status 1 get a discard look.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send;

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

public class HistorySendFengpanAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. getItemViewType returns the header or footer code only while that view is
     * set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    /**
     * The constructor and notifyDataSetChanged(List) keep the caller's list itself rather than a
     * copy, so addItem and addItems also change that list.
     */
    private List<SendZhipianBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private View mItemView;
    /**
     * Set in onCreateViewHolder and read by refreshView for text colours.
     */
    private View parentView;

    private View headerView;

    private View footerView;

    public HistorySendFengpanAdapter(LayoutHelper helper, List<SendZhipianBean> items) {
        mLayoutHelper = helper;
        this.mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, so every record row moves down one. getItemCount already
        // counts the header when the insertion is announced.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only going from no footer to a footer announces an insertion, since replacing one footer
        // keeps the row count. The position is read after the assignment, when getItemCount
        // already includes the footer: 4 records and a header give 6 rows, so the footer is
        // announced at 5.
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
        this.parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer or header row is built only when that view is set. Otherwise the type falls
        // back to a record row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows carry no data, so only record rows are bound.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header the records start at position 1, so position 3 reads mItems index 2.
            final int index = headerView == null ? position : position - 1;
            final SendZhipianBean itemBean = mItems.get(index);
            SubViewHolder subHolder = (SubViewHolder) holder;
            subHolder.refreshView(index, itemBean);
            // The listener is set again on every bind, so a reused holder opens the record it now
            // shows. The id comes from the item captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/shell/fengpan-send-detail").withInt("id", itemBean.id).navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (null == headerView && null == footerView) {
            return TYPE_NORMAL;
        }
        if (position == 0 && null != headerView) {
            return TYPE_HEADER;
        }
        // The last position is the footer only while one is set. For example, 3 records with both
        // views give 5 rows: header 0, records 1 to 3, footer 4. With no records and only a
        // footer, position 0 is the footer.
        if (position == getItemCount() - 1 && null != footerView) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    /**
     * One row per record, plus one for each of header and footer that is set. For example, 3
     * records and only a footer give 4.
     */
    @Override
    public int getItemCount() {
        //当headerView和footerView都为空的时候
        if (null == headerView && null == footerView) {
            return mItems.size();
            //当headerView和footer有一个不为空的时候,有1个为空的时候
        } else if (null == headerView && null != footerView || null != headerView && null == footerView) {
            return mItems.size() + 1;
            //当headerView和footerView都不为空的时候
        } else {
            return mItems.size() + 2;
        }
    }

    /**
     * Inner holder that looks up its child views once. It reads the adapter's parentView while
     * binding and writes mItemView while it is built.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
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

        public volatile int existing = 0;
        public int createdTimes = 0;

        private FrameLayout flyItemHistory;
        private TextView tvTemplateNumber;
        private TextView tvTemplateName;
        private TextView tvTemplateTime;
        private TextView tvTemplateOpratorName;
        private View divLineMiddle;
        private TextView tvTemplateStyleno;

        public void refreshView(int position, SendZhipianBean itemBean) {
            // Each text is set only when its field is non-empty; otherwise the view keeps the text
            // it already had.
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

            // Both branches set the background, number colour and line visibility, so a reused
            // holder never keeps the look of a row with another status. Status 1 draws a 2dp line,
            // 16dp from the left and 25dp from the top, as wide as the number.
            if (itemBean.status == 1) {    //作废
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2F));
                // Measured with no size limits so the number's natural text width is known before
                // layout reaches it.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(w, h);

                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                layoutParams.width = tvTemplateNumber.getMeasuredWidth();
                layoutParams.topMargin = DensityUtils.dip2px(25F);
                layoutParams.leftMargin = DensityUtils.dip2px(16F);
                divLineMiddle.setLayoutParams(layoutParams);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }

            // Each style number is followed by two spaces, so A1 and B2 give "A1  B2  ". A null or
            // empty list sets empty text.
            StringBuffer styleNos = new StringBuffer();
            if (null != itemBean.pattern_stylenos && itemBean.pattern_stylenos.size() > 0) {
                for (String styleno : itemBean.pattern_stylenos) {
                    styleNos.append(styleno + "  ");
                }
            }
            tvTemplateStyleno.setText(styleNos);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            // A view can have only one parent, so the footer is detached from any earlier parent
            // before it becomes this holder's row.
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    public void removeFooter() {
        // While there are no records this returns without change, and any footer stays in place.
        if (mItems == null || 0 == mItems.size()) {
            return;
        }
        if (footerView != null) {
            // The position is read before the field is cleared, because getItemCount drops by one
            // once footerView is null.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int position, SendZhipianBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<SendZhipianBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Replaces the backing list and rebinds every row. The header and footer stay as set.
     */
    public void notifyDataSetChanged(List<SendZhipianBean> items) {
        this.mItems = items;
        this.notifyDataSetChanged();
    }

}
