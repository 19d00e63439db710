/*
 * Feeds history rows to a vlayout DelegateAdapter section, with an optional header view before
 * them and an optional footer view after them. The row list is the caller's own list, held by
 * reference, so the caller changes it and then notifies. Adapter positions map to list indexes by
 * skipping one slot when a header is set, and a set footer always takes the last slot.
 * getItemCount, getItemViewType and onBindViewHolder all follow that layout. Header and footer
 * changes send insert or remove notices for their slot.
 */
package cn.cynonia.dalmeto.dispatch.history.tangyi;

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

/**
 * 设置3中ViewType
 * 普通视图:1
 * FooterView:2
 * HeaderView:3
 */
public class HistorySendTangyiAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Either may be null; each one that is set adds one slot to the count.
     */
    private View headerView, footerView;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * mItemView is written by each row holder's constructor; parentView is written in
     * onCreateViewHolder and supplies resources when rows are drawn.
     */
    private View mItemView, parentView;
    private LayoutHelper mLayoutHelper;
    private List<SendZhipianBean> mItems = new ArrayList<>();

    public HistorySendTangyiAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> itemBeans) {
        this.mLayoutHelper = layoutHelper;
        // Keeps the given list itself, not a copy; the activity passes its data list.
        this.mItems = itemBeans;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View view) {
        this.headerView = view;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View view) {
        // Only a first footer adds a slot. Replacing a footer swaps the view without a notice, so
        // the caller has to refresh.
        boolean added = this.footerView == null;
        this.footerView = view;
        if (added) {
            // The count already includes the new footer, so its slot is the last one.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout lays out this section with the helper given to the constructor.
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Remembered so that refreshView can read colors from the list's resources.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the footer and header types get their own holders. Every other type inflates a
        // normal row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer slots need no binding, because their views arrive already built.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            final SendZhipianBean itemBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, itemBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击烫衣历史计件单
                    ARouter.getInstance().build("/shell/tangyi-send-detail").withInt("id", itemBean.id).navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, a footer and 3 items the count is 5: position 0 is the header, 4 is the
        // footer, and 1 to 3 are rows 0 to 2.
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
        // One extra slot for each of the header and footer that is set.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    /**
     * Holds the views of one history row and fills them from a bean.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;//统计引用次数
        public int createdTimes = 0;//创建次数
        private FrameLayout flyItemHistory;
        private TextView tvTemplateNumber, tvTemplateName, tvTemplateTime, tvTemplateOpratorName, tvTemplateStyleno;
        private View divLineMiddle;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Writes the shared mItemView field before the lookups below read it.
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
            // Each text is written only when non-empty; an empty value leaves the view's current
            // text in place.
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
            // A voided row (status 1) gets a 2 dp line drawn through its number. The number view
            // is measured at its natural size (UNSPECIFIED), and the line is made that wide,
            // placed 25 dp down and 16 dp in.
            if (itemBean.status == 1) {//作废的状态
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(w, h);

                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                lp.width = tvTemplateNumber.getMeasuredWidth();
                lp.topMargin = DensityUtils.dip2px(25);
                lp.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(lp);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }
            // Each style number is followed by two spaces, so A1 and B2 give "A1  B2  "; a null or
            // empty list sets empty text.
            StringBuffer stylenoStringBuffer = new StringBuffer();
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0) {
                for (String styleno : itemBean.pattern_stylenos) {
                    stylenoStringBuffer.append(styleno + "  ");
                }
            }
            tvTemplateStyleno.setText(stylenoStringBuffer);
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
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    /**
     * Does nothing when there are no items or no footer. It clears footerView and notifies
     * removal of the last slot.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Read before footerView is cleared, because getItemCount drops by one once it is null.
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
        // With a header and 4 rows, for example, 2 new items are reported at positions 5 and 6.
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<SendZhipianBean> items) {
        // Swaps in the given list by reference, so later changes to it show after the next notify.
        this.mItems = items;
        notifyDataSetChanged();
    }

}
