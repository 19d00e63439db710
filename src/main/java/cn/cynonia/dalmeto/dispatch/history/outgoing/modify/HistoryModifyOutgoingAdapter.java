/*
 * Adapts a list of SendZhipianBean rows for a vlayout DelegateAdapter, with an optional header
 * view before the rows and an optional footer view after them. getItemCount and getItemViewType
 * derive positions from which of the header and footer are set. onBindViewHolder subtracts the
 * header offset to reach the row's index in the list. Normal rows are inflated and bound by
 * SubViewHolder, which shows the row's fields and marks status-1 rows. Tapping a row opens the
 * detail route with the bean's id. The item list is held by reference, so the caller's changes
 * show after a notify.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.modify;

import android.content.Context;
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

public class HistoryModifyOutgoingAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {


    /**
     * The header is position 0 and the footer is the last position when each is set; every other
     * position is TYPE_NORMAL.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private View headerView;
    private View footerView;
    private View mItemView;
    /**
     * Parent from the latest onCreateViewHolder. SubViewHolder reads colours through it, and it is
     * always set before any SubViewHolder is built.
     */
    private View parentView;

    private LayoutHelper mLayoutHelper;

    private List<SendZhipianBean> mItems = new ArrayList<>();

    /**
     * The list is stored as given, not copied.
     */
    public HistoryModifyOutgoingAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> sendZhipianBeans) {
        mLayoutHelper = layoutHelper;
        mItems = sendZhipianBeans;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Notified as an insert at 0 on every call, even when a header was already set.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Checked before the assignment, so only a first footer is notified as an insertion.
        // Replacing an existing footer relies on the caller to notify.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // With 10 rows and no header, the count becomes 11 and the footer is inserted at
            // position 10.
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
        Context context = parent.getContext();

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // The footer and header holders wrap the same views that were passed to setFooterView and
        // setHeaderView.
        if (footerView != null && viewType == TYPE_FOOTER)
            return new FooterViewHolder(footerView);
        else if (headerView != null && viewType == TYPE_HEADER)
            return new RecyclerView.ViewHolder(headerView) {};

        return new SubViewHolder(layoutInflater.inflate(R.layout.item_history_modify_outgoing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows are not bound here; they show the views passed in as they are.
        int viewType = getItemViewType(position);

        if (viewType == TYPE_NORMAL) {

            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            final SendZhipianBean itemBean = mItems.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.refreshView(index, itemBean);

            // The listener is set again on each bind, so a recycled row opens the detail for the
            // bean it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/shell/outgoing-modify-detail")
                            .withInt("id", itemBean.id)
                            .navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, a footer and 10 rows, the count is 12. Position 0 is the header, 11 is
        // the footer, and 1 to 10 are rows 0 to 9.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        if (position == (getItemCount() - 1) && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each of the header and footer adds one position: 10 rows with both gives 12, and with
        // one gives 11.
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
        // Removal of the last position is notified only when there are items and a footer is set.
        // The footerView field itself is cleared.
        if (null != mItems && mItems.size() != 0 && footerView != null) {
            // Taken while footerView is still set, so getItemCount still includes the footer.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
            return;
        }
    }

    /**
     * Writes every field on each bind, using an empty string when the value is empty, so text from
     * a recycled row does not carry over.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout flyItemHistory;
        private TextView tvTemplateNumber;
        private TextView tvTemplateTime;
        private TextView tvTemplateOpratorName;
        private View divLineMiddle;
        private TextView tvTemplateStyleno;

        public volatile int existing = 0;

        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            createdTimes++;
            existing++;

            flyItemHistory = mItemView.findViewById(R.id.fly_item_history);
            tvTemplateNumber = mItemView.findViewById(R.id.tv_template_number);
            tvTemplateTime = mItemView.findViewById(R.id.tv_template_time);
            tvTemplateOpratorName = mItemView.findViewById(R.id.tv_template_operator_name);
            divLineMiddle = mItemView.findViewById(R.id.div_line_middle);
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
        }

        public void refreshView(int position, SendZhipianBean itemBean) {
            if (StringUtil.isNotEmpty(itemBean.number)) {
                tvTemplateNumber.setText(itemBean.number);
            } else {
                tvTemplateNumber.setText("");
            }
            if (StringUtil.isNotEmpty(itemBean.datet)) {
                tvTemplateTime.setText(itemBean.datet);
            } else {
                tvTemplateTime.setText("");
            }
            if (StringUtil.isNotEmpty(itemBean.operator_name)) {
                tvTemplateOpratorName.setText(itemBean.operator_name);
            } else {
                tvTemplateOpratorName.setText("");
            }

            // Status 1 rows get the discard background, the discard colour on the number, and a
            // 2dp line as wide as the number text.
            if (itemBean.status == 1) { //已废弃
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));


                // The WRAP_CONTENT width is replaced below by the measured width of the number.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2.0F));
                // 按内容测量宽度
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // Measured after the number text was set at the top of this method, so the width
                // fits this row's number. The colour change that follows does not affect the
                // width.
                tvTemplateNumber.measure(w, h);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));

                layoutParams.width = tvTemplateNumber.getMeasuredWidth();
                // The line is placed 25dp from the top and 16dp from the left inside the
                // FrameLayout.
                layoutParams.topMargin = DensityUtils.dip2px(25.0F);
                layoutParams.leftMargin = DensityUtils.dip2px(16.0F);
                divLineMiddle.setLayoutParams(layoutParams);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                // Recycled holders can come from a discarded row, so the background, the number's
                // colour and the line are reset here.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }
            if (StringUtil.isNotEmpty(itemBean.pattern_styleno)) {
                tvTemplateStyleno.setText(itemBean.pattern_styleno);
            } else {
                tvTemplateStyleno.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    //使用脚布局的ViewHolder
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // The footerView field is set to the same view already stored by setFooterView.
            footerView = view;
        }

        public void refreshView() {
        }

    }

    /**
     * mItems is the caller's list, so the caller's list grows too.
     */
    public void addItem(int position, SendZhipianBean sendZhipianBean) {
        mItems.add(position, sendZhipianBean);
        notifyItemInserted(position);
    }

    public void addItems(List<SendZhipianBean> sendZhipianList) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(sendZhipianList);
        notifyItemRangeInserted(start, sendZhipianList.size());
    }

    public void notifyDataSetChanged(List<SendZhipianBean> sendZhipianList) {
        // From here on, the adapter reads the given list instead of the one passed to the
        // constructor.
        this.mItems = sendZhipianList;
        notifyDataSetChanged();
    }
}
