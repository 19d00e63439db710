/*
 * Feeds history records to a vlayout DelegateAdapter as list rows, with an optional header view at
 * position 0 and an optional footer view at the last position. getItemCount adds one row for each
 * of the header and footer that is set. getItemViewType picks the row type from the position, and
 * onBindViewHolder subtracts one from the position when a header exists so it can index mItems.
 * Each data row shows number, unit name, time, operator and style numbers, and rows with status 1
 * get discard colours and a line across the number. Tapping a row opens "/shell/back-wool-detail"
 * with the record id, the route SendDetailActivity declares.
 */
package cn.cynonia.dalmeto.dispatch.history.wool;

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
 *
 * 制版-纸样-回毛时使用 回毛历史-放弃回毛adapter
 *
 */
public class HistoryWoolBackAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>
{
    /**
     * The constructor replaces this with the caller's list reference, so addItem and addItems
     * change the caller's list too.
     */
    private List<SendZhipianBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Holds the row view from the most recent SubViewHolder constructor; each holder looks up its
     * child views from it only inside that constructor.
     */
    private View mItemView;

    private View headerView;
    private View footerView;
    /**
     * Assigned by onCreateViewHolder before any holder exists; refreshView reads the number's text
     * colours from its resources.
     */
    private View parentView;

    /**
     * Header and footer types are returned only while the matching view is set, and every other
     * position is TYPE_NORMAL.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    public HistoryWoolBackAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> items)
    {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    /**
     * 如果我们还需要实现headerView和footerView
     * 添加setHeaderView和setFooterView
     */
    public View getHeaderView()
    {
        return headerView;
    }

    /**
     * Announces a new row at position 0, which shifts every data row down by one, matching the
     * position - 1 used in onBindViewHolder.
     */
    public void setHeaderView(View headerView)
    {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView()
    {
        return footerView;
    }

    public void setFooterView(View footerView)
    {
        // True only when no footer existed before, so only a first footer is announced as a new
        // row. For example, with 3 items and no header the count becomes 4 and the insertion is
        // reported at position 3.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper()
    {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        this.parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The footer and header rows reuse the views given to setFooterView and setHeaderView.
        // Every other type gets a freshly inflated history row.
        if (footerView != null && viewType == TYPE_FOOTER)
        {
            // The holder's constructor detaches footerView from any earlier parent before
            // RecyclerView attaches it.
            return new FooterViewHolder(footerView);
        }
        else if (headerView != null && viewType == TYPE_HEADER)
        {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the header
            // view.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (getItemViewType(position) == TYPE_NORMAL)
        {
            // With a header, position 1 maps to mItems index 0; without one, positions and indexes
            // match.
            final int index = headerView == null ? position : position - 1;
            final SendZhipianBean itemBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, itemBean);

            // The listener is set again on every bind, replacing the one from the holder's earlier
            // row, so the captured itemBean always belongs to the row now shown.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The id goes out as the int extra "id", which SendDetailActivity's injector
                    // reads back into its id field.
                    ARouter.getInstance()
                            .build("/shell/back-wool-detail")
                            .withInt("id",itemBean.id)
                            .navigation();

                }
            });
        }
        else
        {
            // HeaderView和FooterView, do nothing
        }

    }

    @Override
    public int getItemViewType(int position)
    {
        // With neither extra view set, every position is a data row.
        if (headerView == null && footerView == null)
        {
            return TYPE_NORMAL;
        }
        else if (position == 0 && headerView != null)
        {
            // 第一个位置, 并且有header
            return TYPE_HEADER;
        }
        // With 5 items, a header and a footer, the count is 7: position 0 is the header, 6 is the
        // footer and 1 to 5 are data rows.
        if (position == getItemCount() - 1 && footerView != null)
        {
            return TYPE_FOOTER;
        }
        else
        {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount()
    {
        // The result is the item count plus one for each of header and footer that is set, from 0
        // to 2 extra rows.
        int bonusOne = 0;
        if (headerView == null && footerView == null)
        {
            bonusOne = 0;
            return mItems.size() + bonusOne;
        }
        else if (headerView == null && footerView != null)
        {
            // 有footer
            bonusOne = 1;
            return mItems.size() + bonusOne;
        }
        else if (headerView != null && footerView == null)
        {
            // 有header
            bonusOne = 1;
            return mItems.size() + bonusOne;
        }
        else
        {
            // 有header, 有footer
            bonusOne = 2;
            return mItems.size() + bonusOne;
        }
    }


    // 移除 底部的view
    public void removeFooter()
    {
        // Returns without change when there is no footer, and also when the item list is null or
        // empty, in which case any footer stays.
        if (mItems == null || mItems.size() == 0 || footerView == null)
        {
            return;
        }
        else
        {
            // The position is taken while the footer still counts, because clearing footerView
            // lowers getItemCount by one.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int index, SendZhipianBean bean)
    {
        mItems.add(index, bean);
        notifyItemInserted(index);
    }

    public void addItems(List<SendZhipianBean> items)
    {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // start is fixed before addAll changes the size. For example, with a header and 4 items,
        // adding 3 reports positions 5 to 7.
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<SendZhipianBean> items)
    {
        // Swaps in the new list reference and redraws every row; the header and footer stay set.
        this.mItems = items;
        notifyDataSetChanged();
    }


    /**
     * Looks up its child views once in the constructor, and refreshView fills them for each bound
     * record.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder
    {
        public volatile int existing = 0;
        public int createdTimes = 0;
        public SubViewHolder(View itemView)
        {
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

        private FrameLayout flyItemHistory;
        private TextView tvTemplateNumber;
        private TextView tvTemplateName;
        private TextView tvTemplateTime;
        private TextView tvTemplateOpratorName;
        private View divLineMiddle;
        private TextView tvTemplateStyleno;

        public void refreshView(int position, SendZhipianBean itemBean)
        {
            // Each text is set only when its field is non-empty, so an empty field keeps whatever
            // text the view already held.
            if (StringUtil.isNotEmpty(itemBean.number))
            {
                tvTemplateNumber.setText(itemBean.number);
            }
            if (StringUtil.isNotEmpty(itemBean.process_unit_name))
            {
                tvTemplateName.setText(itemBean.process_unit_name);
            }
            if (StringUtil.isNotEmpty(itemBean.datet))
            {
                tvTemplateTime.setText(itemBean.datet);
            }
            if (StringUtil.isNotEmpty(itemBean.operator_name))
            {
                tvTemplateOpratorName.setText(itemBean.operator_name);
            }

            /**
             * 放弃回毛的条目 背景色改为废弃色, 编号上显示一条横线
             * item 的status == 1 代表是放弃回毛的单据
             */
            if (itemBean.status == 1)
            {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));

                // The line is 2dp high; its width is set below from the number's measured width.
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // Measuring with UNSPECIFIED specs gives the number's natural text width even
                // before layout has run.
                tvTemplateNumber.measure(w,h);

                // 设置 编号字体颜色为废弃色
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));

                params.width = tvTemplateNumber.getMeasuredWidth();
                // The 25dp top and 16dp left margins place the line within the FrameLayout at that
                // offset.
                params.topMargin = DensityUtils.dip2px(25);
                params.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(params);
                divLineMiddle.setVisibility(View.VISIBLE);

            }
            else
            {
               // Holders are recycled, so a normal row must reset the background, the number's
               // colour and hide the line a discarded row may have left.
               flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
               divLineMiddle.setVisibility(View.GONE);
               tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }

            // 设置款号
            StringBuffer stylenoBuffer = new StringBuffer();
            // Each style number is followed by two spaces, so ["A1","B2"] becomes "A1  B2  "; a
            // null or empty list sets empty text.
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0)
            {
                for (String styleno : itemBean.pattern_stylenos)
                {
                    stylenoBuffer.append(styleno + "  ");
                }
            }
            tvTemplateStyleno.setText(stylenoBuffer);
        }

        @Override
        protected void finalize() throws Throwable
        {
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder
    {
        private FooterViewHolder(View itemView)
        {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            // A view that already has a parent cannot be added to another, so it is removed from
            // its old one first.
            if (itemView.getParent() != null)
            {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            footerView = itemView;
        }

        public void refreshView()
        {

        }
    }
}
