/*
 * Supplies the rows of a vlayout delegate list from a list of history beans, with an optional
 * header view at position 0 and an optional footer view at the last position. getItemCount and
 * getItemViewType both derive positions from whether headerView and footerView are set, and
 * onBindViewHolder shifts positions by one when a header exists to find the bean. Each normal row
 * shows the record's number, process_unit_name, time, operator and style numbers, styles records
 * with status 1 as discarded, and opens the detail route with the record id when tapped.
 * refreshView reads colors through the parent captured in onCreateViewHolder, so binding relies on
 * a holder having been created first.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse;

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

public class HistorySendRanseAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows shown; the constructor replaces this initial list with the caller's, and
     * notifyDataSetChanged(List) can replace it again.
     */
    private List<SendZhipianBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Set by each SubViewHolder constructor to the view it wraps, and read there to find the child
     * views.
     */
    private View mItemView;
    private View headerView;
    /**
     * When non-null, counts as one extra row at the end of the list.
     */
    private View footerView;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * The RecyclerView that last asked for a holder; refreshView takes colors from its resources.
     */
    private View parentView;

    public HistorySendRanseAdapter(LayoutHelper mLayoutHelper , List<SendZhipianBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
    }

    /**
     * 获取头部View
     *
     * @return 头部View
     */
    public View getHeaderView() {
        return headerView;
    }

    /**
     * 设置头部view
     *
     * @param headerView 头部view
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    /**
     * 获取脚部view
     *
     * @return 脚部view
     */
    public View getFooterView() {
        return footerView;
    }

    /**
     * 设置脚部view
     *
     * @param footerView 脚步view
     */
    public void setFooterView(View footerView) {
        // Only the change from no footer to a footer adds a row. Replacing an existing footer
        // swaps the view without signalling any change.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // Counted after the assignment, so this is the new last position: 10 rows without a
            // header give a count of 11 and an insert at 10.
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
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Footer and header holders wrap the shared footerView and headerView instances. Normal
        // rows inflate the item layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // Also the fallback when a footer or header type is asked for while that view is null.
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_history_send_zhipian , parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Header and footer rows need no binding, since their views are supplied whole.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, position 3 maps to item 2; without one, positions and indices match.
            final int index = headerView == null ? position : position - 1;
            final SendZhipianBean itemBean = mItems.get(index);
            SubViewHolder viewHolder = (SubViewHolder) holder;

            viewHolder.refreshView(index, itemBean);

            // The listener is set again on every bind, so a recycled holder opens the record it
            // now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/shell/ranse-back-detail")
                            .withInt("id", itemBean.id)
                            .navigation();
                }
            });
        }
    }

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

        /**
         * 刷新数据
         *
         * @param bean 实体类
         */
        public void refreshView(int position, SendZhipianBean bean) {
            // Each text is set only when its value is not empty.
            if (StringUtil.isNotEmpty(bean.number)) {
                tvTemplateNumber.setText(bean.number);
            }
            if (StringUtil.isNotEmpty(bean.process_unit_name)) {
                tvTemplateName.setText(bean.process_unit_name);
            }
            if (StringUtil.isNotEmpty(bean.datet)) {
                tvTemplateTime.setText(bean.datet);
            }
            if (StringUtil.isNotEmpty(bean.operator_name)) {
                tvTemplateOpratorName.setText(bean.operator_name);
            }

            // 判断是否已废弃.
            if (bean.status == 1) {
                // A discarded record gets the discard background and number color, plus a 2 dp
                // line laid across the number, 25 dp from the top and 16 dp from the left.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                // 线.
                FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));

                /**
                 * 必须调用measure,不掉之后getMeasuredWidth为0,为空.
                 */
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(w, h);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));

                // Measured with no size limit, the number's width is its natural text width, so
                // the line spans exactly the number.
                linearLayoutParams.width = tvTemplateNumber.getMeasuredWidth();
                linearLayoutParams.topMargin = DensityUtils.dip2px(25);
                linearLayoutParams.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(linearLayoutParams);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                // Holders are recycled, so the discarded styling must be reset here, or an active
                // row could keep a grey background, number and line.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }

            // 款号.
            StringBuffer stylenoBuffer = new StringBuffer();
            // Each style number is followed by two spaces: ["A1", "B2"] gives "A1  B2  ". A null
            // or empty list sets empty text, clearing what a recycled row showed.
            if (bean.pattern_stylenos != null && bean.pattern_stylenos.size() > 0) {
                for (String styleno : bean.pattern_stylenos) {
                    stylenoBuffer.append(styleno + "  ");
                }
            }
            tvTemplateStyleno.setText(stylenoBuffer);
        }

        @Override
        protected void finalize() throws Throwable {
            existing -= 1;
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

    @Override
    public int getItemViewType(int position) {
        // Without a header or footer, every position is a normal row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }

        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }

        // With a footer only and 10 rows, position 10 is the footer and positions 0 to 9 are
        // normal.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The row count is the items plus one for each of header and footer that is set.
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
     * 删除脚布局
     */
    public void removeFooter() {
        // With no rows, the footer is left in place.
        if (mItems == null || mItems.size() == 0) {
            return;
        }

        if (footerView != null) {
            // Taken before footerView is cleared, since getItemCount drops by one afterwards: with
            // 10 rows and no header, the footer is removed at 10.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    /**
     * 添加一个Item
     *
     * @param index 添加位置
     * @param bean  实体类
     */
    public void addItem(int index, SendZhipianBean bean) {
        // index is a position in mItems and is also the position signalled as inserted.
        mItems.add(index, bean);
        notifyItemInserted(index);
    }

    public void addItems(List<SendZhipianBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * 刷新数据
     *
     * @param data 数据源
     */
    public void notifyDataSetChanged(List<SendZhipianBean> data) {
        // After this the adapter reads the given list, not the one passed to the constructor, so
        // later changes to that older list no longer show.
        mItems = data;
        notifyDataSetChanged();
    }
}
