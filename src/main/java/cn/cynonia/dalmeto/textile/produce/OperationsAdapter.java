/*
 * Feeds a vlayout section with a list of pattern operation rows, optionally framed by one header
 * view at position 0 and one footer view at the last position. getItemCount and getItemViewType
 * derive every position from which of the two extra views are set, onCreateViewHolder hands back
 * the stored header or footer view or inflates a row, and onBindViewHolder fills only rows,
 * shifting the position back by one when a header exists. Each row is colored by its cancel flag
 * and, when clicked, routes through ARouter using the row's operate_type and relate_id. The
 * header, footer, row list and last parent ViewGroup are shared state that the setters and add
 * methods change alongside matching notify calls.
 */
package cn.cynonia.dalmeto.textile.produce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternOperationsBean;
import cn.cynonia.dalmeto.util.DataUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class OperationsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type codes returned by getItemViewType; only positions typed TYPE_NORMAL are bound with
     * row data.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * Backing rows; the adapter position equals the list index without a header and the index plus
     * one with a header.
     */
    List<PatternOperationsBean.RowsBean> mItems = new ArrayList<>();
    private View headerView;
    private View footerView;

    /**
     * Returned unchanged by onCreateLayoutHelper, so vlayout lays this section out with whatever
     * helper the constructor received.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * Holds the most recently created row view, read by SubViewHolder right after it is assigned.
     */
    private View mItemView;

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Announces an insertion at 0 on every call, whether or not a header was already set.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only a first footer is announced; replacing an existing one sends no notification. The
        // position is read after assignment, so with 3 rows and a header the count is 5 and the
        // insert is at 4.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * The given list is stored as is, so addItem and addItems later change the caller's list too.
     */
    public OperationsAdapter(LayoutHelper mLayoutHelper, List<PatternOperationsBean.RowsBean> items) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Remembered so refreshView can reach resources for its text colors.
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        // The footer and header types get their views; every other type gets an inflated
        // operation row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_pattern_operation, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, adapter position 1 maps to row 0.
            final int index = headerView == null ? position : position - 1;
            final PatternOperationsBean.RowsBean data = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, data);
            // The listener is replaced on every bind and looks the row up by index in mItems at
            // click time, not through the bound object.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    // Type 19 passes type 2 to the target route and every other operate_type
                    // passes 1; both send relate_id as id.
                    if (mItems.get(index).operate_type==19)
                        ARouter.getInstance()
                                .build(DataUtil.getRouterProtocolByType(mItems.get(index).operate_type))
                                .withInt("id", mItems.get(index).relate_id)
                                .withInt("type",2)
                        .navigation();
                    else
                    ARouter.getInstance()
                            .build(DataUtil.getRouterProtocolByType(mItems.get(index).operate_type))
                            .withInt("id", mItems.get(index).relate_id)
                            .withInt("type",1)
                            .navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view, every position is a row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            //第一个position,且有头部
            return TYPE_HEADER;
        }
        // With 5 rows, a header and a footer the count is 7, so position 0 is the header, 1 to 5
        // are rows and 6 is the footer.
        if (position == getItemCount() - 1 && footerView != null) {
            //最后一个position,且有底部
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One extra slot for each of header and footer that is set.
        if (headerView == null && footerView == null){
            return mItems.size();
        }else if (headerView == null && footerView != null){
            return mItems.size() + 1;
        }else if (headerView != null && footerView == null){
            return mItems.size() + 1;
        }else {
            return mItems.size() + 2;
        }
    }

    /**
     * 删除尾部
     */
    public void removeFooter() {
        // With no rows the footer stays in place.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView == null)
            return;
        // This clears the footer and announces the removal of the last position.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }


    /**
     * Wraps the footer view; onBindViewHolder never fills it.
     */
    private class FooterViewHolder extends ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Reassigns the same view that was passed to the constructor.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    private View parentView;

    /**
     * Caches the row's child views once, so refreshView only sets text, color and divider
     * visibility.
     */
    private class SubViewHolder extends ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            flyItemOperation = mItemView.findViewById(R.id.fly_item_operation);
            tvOperationDate = mItemView.findViewById(R.id.tv_operation_date);
            tvOperationType = mItemView.findViewById(R.id.tv_operation_type);
            tvOperationObject = mItemView.findViewById(R.id.tv_operation_object);
            tvOperationCount = mItemView.findViewById(R.id.tv_operation_count);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        private FrameLayout flyItemOperation;
        private TextView tvOperationDate;
        private TextView tvOperationType;
        private TextView tvOperationObject;
        private TextView tvOperationCount;
        private View divLine;

        /**
         * position here is the index into mItems, not the adapter position.
         */
        public void refreshView(int position, PatternOperationsBean.RowsBean data) {
            // Cancelled operations (is_cancel 1) show all four texts in red and the rest in black;
            // both branches set every color, so a reused row never keeps an earlier one.
            if (data.is_cancel == 1) {
                tvOperationDate.setTextColor(parentView.getResources().getColor(R.color.error_red));
                tvOperationType.setTextColor(parentView.getResources().getColor(R.color.error_red));
                tvOperationObject.setTextColor(parentView.getResources().getColor(R.color.error_red));
                tvOperationCount.setTextColor(parentView.getResources().getColor(R.color.error_red));
            } else {
                tvOperationDate.setTextColor(parentView.getResources().getColor(R.color.black_text));
                tvOperationType.setTextColor(parentView.getResources().getColor(R.color.black_text));
                tvOperationObject.setTextColor(parentView.getResources().getColor(R.color.black_text));
                tvOperationCount.setTextColor(parentView.getResources().getColor(R.color.black_text));
            }
            // Missing values are written as empty text so a reused row shows nothing from its
            // earlier data.
            if (StringUtil.isNotEmpty(data.updated_at))
                tvOperationDate.setText(data.updated_at);
            else
                tvOperationDate.setText("");
            // A zero operate_type is treated as none and left blank.
            if (data.operate_type != 0)
                tvOperationType.setText(DataUtil.covertOperationByType(data.operate_type));
            else
                tvOperationType.setText("");
            if (StringUtil.isNotEmpty(data.object_name))
                tvOperationObject.setText(data.object_name);
            else
                tvOperationObject.setText("");
            // The count is always shown, 0 included.
            tvOperationCount.setText(data.operate_num + "");
            // The divider hides under the final row: with 3 rows, index 2 hides it and indexes 0
            // and 1 show it.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // 表明被回收一次 existing依次递减
            existing--;
            super.finalize();
        }
    }

    /**
     * The same number is used both as the list index and as the announced adapter position.
     */
    public void addItem(int position, PatternOperationsBean.RowsBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternOperationsBean.RowsBean> tasks) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(tasks);
        notifyItemRangeInserted(start, tasks.size());
    }

    /**
     * Swaps in the given list reference and redraws every position.
     */
    public void notifyDataSetChanged(List<PatternOperationsBean.RowsBean> items) {
        mItems = items;
        this.notifyDataSetChanged();
    }

    public void setLongClickable(LongClickable longClickable) {
        this.longClickable = longClickable;
    }

    private LongClickable longClickable;

    interface LongClickable {
        void onLongClick(int position);
    }
}
