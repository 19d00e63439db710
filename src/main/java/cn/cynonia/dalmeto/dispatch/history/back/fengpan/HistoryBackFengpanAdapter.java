/*
 * Shows the history rows (SendZhipianBean) in a vlayout DelegateAdapter, with an optional header
 * view at position 0 and an optional footer view at the last position. getItemCount adds one slot
 * for each extra view that is set, and getItemViewType maps positions to header, footer or normal.
 * onBindViewHolder subtracts the header slot to reach the mItems index. Tapping a normal row opens
 * the "/shell/fengpan-back-detail" route with that row's id. The list passed to the constructor is
 * kept as is, so addItem and addItems change the caller's list.
 */
package cn.cynonia.dalmeto.dispatch.history.back.fengpan;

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

public class HistoryBackFengpanAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns the header and footer types only while the matching view is set;
     * every other position is TYPE_NORMAL.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    /**
     * Each of these views adds one to getItemCount while it is set, so they must be changed
     * through the setters or removeFooter to keep RecyclerView's count in step.
     */
    private View headerView;
    private View footerView;
    private LayoutHelper mLayoutHelper;
    private List<SendZhipianBean> mItems = new ArrayList<>();
    /**
     * Overwritten by every new SubViewHolder, so it only refers to the most recently created row.
     */
    private View mItemView;
    /**
     * Set in onCreateViewHolder and read by refreshView for resources, so it is always assigned
     * before any row is bound.
     */
    private View parentView;

    public HistoryBackFengpanAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> items) {
        this.mLayoutHelper = layoutHelper;
        mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * The header takes position 0 and pushes every row down by one, which is why binding and
     * addItems offset by one when it is set.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only the first footer is reported as an insertion; replacing an existing footer leaves
        // the count unchanged. The field is assigned first, so getItemCount() - 1 already counts
        // the footer: with 5 items and no header it notifies position 5.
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
        // Kept for refreshView, which reads colours through it.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header get holders of their own. Normal rows get an inflated item row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            mItemView = inflater.inflate(R.layout.item_history_send_zhipian, parent, false);
            return new  SubViewHolder(mItemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only normal rows are bound. A header shifts the position one past the mItems index.
        if(getItemViewType(position) == TYPE_NORMAL) {
            final int index = headerView == null ? position : position - 1;
            // With a header, position 3 reads mItems index 2.
            final SendZhipianBean itemBean = mItems.get(index);
            final SubViewHolder viewHolder = (SubViewHolder) holder;
            viewHolder.refreshView(index, itemBean);
            // The listener is set again on every bind and captures this bean, so a reused row
            // opens the id of the row it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/shell/fengpan-back-detail")
                            .withInt("id", itemBean.id)
                            .navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no extra views, every position is a data row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }

        // With a header, a footer and 4 items the count is 6, so position 0 is the header, 5 is
        // the footer and 1 to 4 are rows.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The count is mItems.size() plus one for each of header and footer that is set.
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
        // Nothing happens when there is no footer or when mItems is null or empty.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Read before footerView is cleared, because getItemCount drops by one afterwards.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, SendZhipianBean item) {
        // The same number is used as the mItems index and as the adapter position reported to
        // RecyclerView.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<SendZhipianBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // With a header and 3 items, adding 2 reports an insertion of 2 rows starting at position
        // 4.
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<SendZhipianBean> items) {
        // Replaces the list reference, so later addItem and addItems calls change this new list
        // rather than the old one.
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Wraps the single footerView; the footer type is only created while that view is set.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            // A View that already has a parent cannot be added to another, so it is detached from
            // its old holder's parent first.
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;//当前存在的实例数量
        public int createdTimes = 0;//总共创建了多少实例
        private FrameLayout flyItemHistory;
        private TextView tvTemplateNumber;
        private TextView tvTemplateName;
        private TextView tvTemplateTime;
        private TextView tvTemplateOpratorName;
        private View divLineMiddle;
        private TextView tvTemplateStyleno;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Points the adapter's mItemView at this row and looks the child views up through it.
            HistoryBackFengpanAdapter.this.mItemView = itemView;
            createdTimes++;
            existing++;
            flyItemHistory = HistoryBackFengpanAdapter.this.mItemView.findViewById(R.id.fly_item_history);
            tvTemplateNumber = HistoryBackFengpanAdapter.this.mItemView.findViewById(R.id.tv_template_number);
            tvTemplateName = HistoryBackFengpanAdapter.this.mItemView.findViewById(R.id.tv_template_name);
            tvTemplateTime = HistoryBackFengpanAdapter.this.mItemView.findViewById(R.id.tv_template_time);
            tvTemplateOpratorName = HistoryBackFengpanAdapter.this.mItemView.findViewById(R.id.tv_template_operator_name);
            divLineMiddle = HistoryBackFengpanAdapter.this.mItemView.findViewById(R.id.div_line_middle);
            tvTemplateStyleno = HistoryBackFengpanAdapter.this.mItemView.findViewById(R.id.tv_template_styleno);
        }

        public void refreshView(int position, SendZhipianBean itemBean) {
            // An empty field leaves the TextView's current text untouched.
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
            // Status 1 gets the discard background and number colour and shows a 2 dp line over
            // the number.
            if (itemBean.status == 1) {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));
                // Measuring with UNSPECIFIED gives the number's natural text width even before the
                // row is laid out, so the line can be sized to the number on the first bind.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(w, h);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                layoutParams.width = tvTemplateNumber.getMeasuredWidth();
                // The 25 dp top and 16 dp left margins place the line over the number text.
                layoutParams.topMargin = DensityUtils.dip2px(25);
                layoutParams.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(layoutParams);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                // Every setting changed in the status 1 branch is reset here, so a reused holder
                // loses the discard look.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }
            // Each style number is followed by two spaces; a null or empty list gives empty text,
            // which clears any earlier row's numbers.
            StringBuffer sb = new StringBuffer();
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0) {
                for (String styleno : itemBean.pattern_stylenos) {
                    sb.append(styleno + "  ");
                }
            }
            tvTemplateStyleno.setText(sb);
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs when the garbage collector reclaims the holder and lowers this holder's own
            // existing count.
            existing--;
            super.finalize();
        }
    }
}
