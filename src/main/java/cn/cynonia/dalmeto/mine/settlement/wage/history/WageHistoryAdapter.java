/*
 * Adapter for a vlayout DelegateAdapter that lists wage history rows with an optional header and
 * footer. Positions run header first (when set), then the rows, then the footer last (when set).
 * getItemCount, getItemViewType and onBindViewHolder all derive positions from whether headerView
 * and footerView are null. The row list is the caller's own list, and tapping a row opens the
 * wage-number route with that row's id and type.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.history;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.SalariesHistoryBean;
import cn.cynonia.dalmeto.global.Constants;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class WageHistoryAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned unchanged to DelegateAdapter as this adapter's layout.
     */
    private LayoutHelper mLayoutHelper;
    private List<SalariesHistoryBean.RowsBean> mItems = new ArrayList<>();
    /**
     * Parent of the latest onCreateViewHolder call; row holders read colours and drawables through
     * it when binding.
     */
    private View parentView;
    private View mItemView;
    /**
     * Non-null means the last position is a footer; it changes getItemCount and getItemViewType.
     */
    private View footerView;
    private View headerView;

    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    /**
     * Keeps the given list reference, not a copy, so the caller's changes appear after a notify
     * call.
     */
    public WageHistoryAdapter(LayoutHelper layoutHelper, List<SalariesHistoryBean.RowsBean> data) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Nullable
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder is built only when its view is set; every other type gets the
        // row layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(mInflater.inflate(R.layout.item_wage_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Header and footer holders bind nothing; only rows get data.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Example: with a header, adapter position 3 maps to mItems index 2.
            final int index = headerView == null ? position : position - 1;
            final SalariesHistoryBean.RowsBean itemBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, itemBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/shell/wage-number").withInt("id", itemBean.id).withInt("type", itemBean.process_unit_type).navigation();
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 rows and only a footer: the count is 4, positions 0 to 2 are rows and
        // position 3 is the footer.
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


    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public void removeFooter() {
        // No-op when there are no rows or no footer.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Taken before footerView is cleared, so it is the footer's old position: 10 rows and no
        // header gives 10.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    @Override
    public int getItemCount() {
        // Count is rows plus one for each of header and footer that is set; for example, 10 rows
        // with both gives 12.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    public void setFooterView(View footerView) {
        // Only a first footer is reported as an insert; replacing an existing one swaps the field
        // without notifying, and the activity follows with notifyDataSetChanged.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // Runs after the assignment so the count already includes the footer; for example, 10
            // rows and no header insert it at position 10.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void addItem(int position, SalariesHistoryBean.RowsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<SalariesHistoryBean.RowsBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }


    public void notifyDataSetChanged(List<SalariesHistoryBean.RowsBean> data) {
        // After this the adapter no longer shares the list it was built with.
        this.mItems = data;
        notifyDataSetChanged();
    }


    /**
     * Row holder that finds its text views once and fills them in refreshView.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {


        private TextView tvWageStyleno;
        private TextView tvWageType;
        private TextView tvWageDatet;
        private TextView tvWageUnitName;


        private TextView tvWageDateRange;
        private View divLine;


        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View view) {
            super(view);
            mItemView = view;
            createdTimes++;
            existing++;
            tvWageStyleno = mItemView.findViewById(R.id.tv_wage_styleno);
            tvWageType = mItemView.findViewById(R.id.tv_wage_type);
            tvWageDatet = mItemView.findViewById(R.id.tv_wage_datet);
            tvWageUnitName = mItemView.findViewById(R.id.tv_wage_unit_name);
            tvWageDateRange = mItemView.findViewById(R.id.tv_wage_date_range);
            divLine = mItemView.findViewById(R.id.div_line);


        }

        /**
         * Empty fields are set to "" rather than left alone, because holders are reused and would
         * otherwise show another row's text.
         */
        public void refreshView(int pos, SalariesHistoryBean.RowsBean item) {

            if (StringUtil.isNotEmpty(item.number)) {
                tvWageStyleno.setText(item.number);
            } else {
                tvWageStyleno.setText("");
            }

            if (StringUtil.isNotEmpty(item.process_unit_name)) {
                tvWageUnitName.setText(item.process_unit_name);
            } else {
                tvWageUnitName.setText("");
            }
            if (StringUtil.isNotEmpty(item.start_date) && StringUtil.isNotEmpty(item.end_date)) {
                // Shown only when both ends exist, joined by "-".
                tvWageDateRange.setText(item.start_date + "-" + item.end_date);
            } else {
                tvWageDateRange.setText("");
            }
            if (StringUtil.isNotEmpty(item.updated_at)) {
                // Keeps the text before the first space, so a value holding a date and a time
                // shows only the date part.
                String[] split = item.updated_at.split(" ");
                if (split != null && split[0] != null) {
                    tvWageDatet.setText(split[0]);
                }
            } else {
                tvWageDatet.setText("");
            }

            // Each of the five known unit types gets its own label, text colour and background.
            switch (item.process_unit_type) {
                case Constants.WORKING_TYPE_ZHIJI:
                    tvWageType.setText("织片外机");
                    tvWageType.setTextColor(parentView.getResources().getColor(R.color.zhiji));
                    tvWageType.setBackground(parentView.getResources().getDrawable(R.drawable.bg_zhiji_rect));
                    break;
                case Constants.WORKING_TYPE_FENGPAN:
                    tvWageType.setText("缝盘");
                    tvWageType.setTextColor(parentView.getResources().getColor(R.color.fengpan));
                    tvWageType.setBackground(parentView.getResources().getDrawable(R.drawable.bg_fengpan_rect));
                    break;
                case Constants.WORKING_TYPE_HOUZHENG:
                    tvWageType.setText("后整");
                    tvWageType.setTextColor(parentView.getResources().getColor(R.color.houzheng));
                    tvWageType.setBackground(parentView.getResources().getDrawable(R.drawable.bg_houzheng_rect));
                    break;
                case Constants.WORKING_TYPE_TANGYI:
                    tvWageType.setText("烫衣");
                    tvWageType.setTextColor(parentView.getResources().getColor(R.color.bg_tab));
                    tvWageType.setBackground(parentView.getResources().getDrawable(R.drawable.bg_tangyi_rect));
                    break;
                case Constants.WORKING_TYPE_RANCHANG:
                    tvWageType.setText("染色");
                    tvWageType.setTextColor(parentView.getResources().getColor(R.color.ranse));
                    tvWageType.setBackground(parentView.getResources().getDrawable(R.drawable.bg_ranse_rect));
                    break;
            }

            switch (item.process_unit_type) {
                case Constants.WORKING_TYPE_ZHIJI:
                    break;
                case Constants.WORKING_TYPE_FENGPAN:
                    break;
            }
        }


        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view) {
            super(view);
            // Kept out of the pool, as it holds this one view and a later footer is another.
            setIsRecyclable(false);
            // Records the wrapped view in the adapter's footerView field; onCreateViewHolder
            // passes in that same field.
            footerView = view;
        }

        public void refreshView() {

        }
    }

}
