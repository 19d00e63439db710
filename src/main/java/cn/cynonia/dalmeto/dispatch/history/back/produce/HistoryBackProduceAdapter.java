/*
 * Feeds one vlayout DelegateAdapter section with history rows from a list of SendZhipianBean. An
 * optional header view can sit at position 0 and an optional footer view at the last position.
 * getItemCount and getItemViewType both work out the layout from whether headerView and footerView
 * are null, and onBindViewHolder subtracts one from the position when a header is set, so those
 * fields change through the setters and removeFooter, which send the matching notify calls. Normal
 * rows are filled by SubViewHolder.refreshView and, when tapped, open the detail route with the
 * row's id.
 */
package cn.cynonia.dalmeto.dispatch.history.back.produce;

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

public class HistoryBackProduceAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty list is replaced by the constructor's list, which is kept by reference, so addItem
     * and addItems also add to the caller's list.
     */
    private List<SendZhipianBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private View mItemView;
    /**
     * Set to the parent of the latest onCreateViewHolder call; refreshView reads the number's text
     * colours from its resources, and a row can only be bound to a holder that call created.
     */
    private View parentView;

    //普通条目
    private final int TYPE_NORMAL = 1;
    //底部FootView
    private final int TYPE_FOOTER = 2;
    //顶部HeadView
    private final int TYPE_HEADER = 3;
    //头和尾
    private View headerView;
    private View footerView;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports the header row as inserted at position 0, the slot getItemViewType gives the
        // header.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only a first footer is announced: replacing one footer with another keeps the count the
        // same, so no insert is sent.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // Runs after the assignment, so getItemCount already includes the footer and its last
            // index is the footer row; e.g. 3 items with a header give a count of 5 and an insert
            // at 4.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public HistoryBackProduceAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    //创建新View，被LayoutManager所调用
    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header rows reuse the views given to setFooterView and setHeaderView.
        // Normal rows get a newly inflated item layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // Inflated with attachToRoot false, as RecyclerView attaches item views itself.
        return (new SubViewHolder(inflater.inflate(R.layout.item_history_send_zhipian, parent, false)));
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

        /**
         * Each text is set only when its field is non-empty, so an empty field keeps what a reused
         * holder showed before; the status and style number parts below are set on every call.
         */
        public void refreshView(final int position, final SendZhipianBean itemBean) {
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
            // A status of 1 paints the row with color_discard, colours the number to match and
            // lays divLineMiddle over it as a 2dp line as wide as the number text.
            if (itemBean.status == 1) {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                final FrameLayout.LayoutParams flyParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));
                // UNSPECIFIED specs let getMeasuredWidth give the text's natural width even before
                // layout; a number 120px wide yields a 120px line placed 25dp from the top and
                // 16dp from the left.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(w, h);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                flyParams.width = tvTemplateNumber.getMeasuredWidth();
                flyParams.topMargin = DensityUtils.dip2px(25);
                flyParams.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(flyParams);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                // Holders are recycled, so a row that is not discarded resets the background and
                // the number's colour and hides the line.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }
            // Joins every style number with two trailing spaces, e.g. A1 and B2 give "A1  B2  "; a
            // null or empty list sets empty text, which clears a reused holder.
            StringBuffer stringBuffer = new StringBuffer();
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0) {
                for (String string : itemBean.pattern_stylenos) {
                    stringBuffer.append(string + "  ");
                }
            }
            tvTemplateStyleno.setText(stringBuffer);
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
            // A view can have only one parent, so it is detached from any earlier parent before
            // RecyclerView attaches it again.
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    //将数据源的数据放入到View中
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows carry their own views and need no binding.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header the data index is one behind the position: position 1 binds the first
            // item.
            final int index = headerView == null ? position : position - 1;
            final SendZhipianBean itemBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, itemBean);
            // The listener is set on each bind so it captures the bean now shown; its id goes to
            // the detail screen as the int extra id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/shell/back-produce-detail").withInt("id",itemBean.id).navigation();
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With neither header nor footer every position is a normal row, and getItemCount is not
        // called.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            //第一个位置
            return TYPE_HEADER;
        }
        //底部FootView的位置判定
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One row is added for each of header and footer that is set: 3 items give 3, 4, 4 or 5.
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

    //删除加载footerview
    public void removeFooter() {
        // Nothing is removed while the list is null or empty, even if a footer is set.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView == null) {
            return;
        }
        // The position is taken before footerView is cleared, while the count still includes the
        // footer, so it points at the footer row.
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
        // With a header and 3 items, adding 2 reports positions 4 and 5, and a footer moves down
        // behind them.
        notifyItemRangeInserted(start, items.size());

    }

    /*-------------------- 数据源改变的通用方法 ------------------*/

    public void notifyDataSetChanged(List<SendZhipianBean> items) {
        // Keeps the passed list by reference and rebinds every row.
        mItems = items;
        notifyDataSetChanged();
    }
}
