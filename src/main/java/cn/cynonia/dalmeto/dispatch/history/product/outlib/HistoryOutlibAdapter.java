/*
 * Feeds a vlayout DelegateAdapter with outbound history rows, with an optional header view at
 * position 0 and an optional footer view at the last position. getItemCount, getItemViewType and
 * onBindViewHolder share one offset rule: data rows sit after the header, so a row's list index is
 * its position minus one when a header exists. Only normal rows are bound. Each shows number,
 * name, date, operator and style numbers, draws a line over the number for status 1, and a tap
 * opens the detail route with the row's id. Header and footer views arrive already built and are
 * only placed.
 */
package cn.cynonia.dalmeto.dispatch.history.product.outlib;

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

public class HistoryOutlibAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder branch
     * on them.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private LayoutHelper mLayoutHelper;
    /**
     * Replaced by the caller's list in the constructor and in notifyDataSetChanged(List), so later
     * changes the caller makes to that list show up after a notify.
     */
    private List<SendZhipianBean> mItems = new ArrayList<>();
    private View headerView;
    private View footerView;
    /**
     * Written by each SubViewHolder constructor just before it reads its child views, so the
     * lookups in that constructor use that holder's own view.
     */
    private View mItemView;

    public HistoryOutlibAdapter(LayoutHelper helper, List<SendZhipianBean> datas) {
        this.mLayoutHelper = helper;
        this.mItems = datas;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Reports position 0 as inserted on each call, whether or not a header was already set.
     */
    public void setHeaderView(View header) {
        headerView = header;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footer) {
        // An insertion is reported only when no footer existed before. Swapping one footer for
        // another just replaces the reference.
        boolean added = footerView == null;
        footerView = footer;
        if (added) {
            // Computed after the assignment, so the count already includes the footer. For
            // example, with 3 items and no header the count becomes 4 and position 3 is reported.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Set in onCreateViewHolder and read by SubViewHolder.refreshView for resources, so it always
     * holds the most recent parent by the time any holder binds.
     */
    private View parentView;

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the footer and header types get their own holders. Every other type gets a normal
        // item view.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = this.getItemViewType(position);
        switch (type) {
            case TYPE_NORMAL:
                // Example: with a header and 3 items, positions 1..3 map to indexes 0..2.
                final int index = headerView == null ? position : position - 1;
                final SendZhipianBean itemBean = mItems.get(index);
                ((SubViewHolder) holder).refreshView(index, itemBean);
                // The "id" extra set here is what the detail screen's injection reads into its id
                // field.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/shell/outlib-detail")
                                .withInt("id", itemBean.id)
                                .navigation();
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither header nor footer, every position is a data row and no offset applies.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }

        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }

        // Checked after the header test. With one item and only a footer, position 1 is the footer
        // and position 0 stays a row.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One extra slot per attached view. For example, 3 items with both a header and a footer
        // give 5 positions: header 0, rows 1..3, footer 4.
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

    /**
     * 通知移除footer
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Taken before footerView is cleared, because getItemCount shrinks by one once it is null.
        // The footer is left in place when the list is null or empty.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    /**
     * 在指定位置添加对象并通知更新
     */
    public void addItem(int pos, SendZhipianBean item) {
        // pos serves both as the list index and as the notified adapter position.
        mItems.add(pos, item);
        notifyItemInserted(pos);
    }

    public void addItems(List<SendZhipianBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // start is computed before addAll, so it points at the first new slot. For example, a
        // header plus 4 items gives start 5, and 2 new rows occupy 5 and 6, ahead of any footer.
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            // A View can have only one parent, so it is detached from any earlier one before
            // RecyclerView attaches it.
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            // Keeps the adapter's footer reference equal to the view this holder shows.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout flyItemHistory;
        private TextView tvTemplateNumber;
        private TextView tvTemplateName;
        private TextView tvTemplateTime;
        private TextView tvTemplateOpratorName;
        private View divLineMiddle;
        private TextView tvTemplateStyleno;

        public volatile int existing = 0;              //当前存在的对象
        public int createdTimes = 0;              //创建的次数
        /**
         * Child views are looked up once here and reused on every rebind.
         */
        public SubViewHolder(View view) {
            super(view);
            mItemView = view;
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

        public void refreshView(int position, SendZhipianBean itemBean) {
            // Each field is set on both branches, because a reused holder would otherwise keep the
            // previous row's text.
            if (StringUtil.isNotEmpty(itemBean.number)) {
                tvTemplateNumber.setText(itemBean.number);
            }else {
                tvTemplateNumber.setText("");
            }

            if (StringUtil.isNotEmpty(itemBean.object_name)) {
                tvTemplateName.setText(itemBean.object_name);
            }else {
                tvTemplateName.setText("");
            }

            if (StringUtil.isNotEmpty(itemBean.datet)) {
                tvTemplateTime.setText(itemBean.datet);
            }else {
                tvTemplateTime.setText("");
            }

            if (StringUtil.isNotEmpty(itemBean.operator_name)) {
                tvTemplateOpratorName.setText(itemBean.operator_name);
            }else {
                tvTemplateOpratorName.setText("");
            }

            if (itemBean.status == 1) {  // 已废弃
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                // A 2dp-tall line that spans the number text: its width comes from measuring that
                // text, with offsets of 25dp from the top and 16dp from the left.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2f));
                // UNSPECIFIED on both axes yields the text's natural size. Measuring after setText
                // makes the width fit the current number.
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(spec, spec);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                params.width = tvTemplateNumber.getMeasuredWidth();
                params.topMargin = DensityUtils.dip2px(25f);
                params.leftMargin = DensityUtils.dip2px(16f);
                divLineMiddle.setLayoutParams(params);
                divLineMiddle.setVisibility(View.VISIBLE);
            }else {  // 已出库 正常
                // Resets the background, line and colour that a reused holder may carry from a
                // status-1 row.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }

            // 款式号提示
            StringBuffer s_stylenos = new StringBuffer();
            // Each style number is followed by two spaces, so ["A","B"] shows "A  B  ". A null or
            // empty list leaves the text empty.
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0) {
                for (String st : itemBean.pattern_stylenos) {
                    s_stylenos.append(st+"  ");
                }
            }
            tvTemplateStyleno.setText(s_stylenos);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Swaps the backing list for the caller's and redraws every position, header and footer
     * included.
     */
    public void notifyDataSetChanged(List<SendZhipianBean> datas) {
        mItems = datas;
        notifyDataSetChanged();
    }
}
