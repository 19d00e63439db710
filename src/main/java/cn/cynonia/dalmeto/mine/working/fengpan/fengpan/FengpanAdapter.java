/*
 * Adapts a caller-owned list of ProcessUnitsBean rows to a vlayout DelegateAdapter, one row per
 * item. Each row shows the name and one of two labels chosen by self_p, hides its divider on the
 * last item, and opens "/shell/fengpan-detail" with its bean when tapped. When footerView is set,
 * the last position is typed as a footer and is not bound to a row. The add and notify methods
 * change the shared list in place and report the change.
 */
package cn.cynonia.dalmeto.mine.working.fengpan.fengpan;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FengpanAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>{

    private final int TYPE_NORMAL = 1;

    private LayoutHelper mLayoutHelper;
    /**
     * The initializer is replaced by the constructor argument, so this is the caller's list and
     * changes the caller makes appear after a notify.
     */
    private List<ProcessUnitsBean.RowsBean> mItems = new ArrayList<>();
    private View mItemView;

    private View footerView;
    private final int TYPE_FOOTER = 2;
    private View parentView;

    public FengpanAdapter(LayoutHelper layoutHelper, List<ProcessUnitsBean.RowsBean> data) {
        mLayoutHelper = layoutHelper;
        this.mItems = data;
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
        if(footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else {
            return new SubViewHolder(inflater.inflate(R.layout.item_working_unit_fengpan, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Positions index mItems directly, since the item count adds nothing for the footer.
            final ProcessUnitsBean.RowsBean bean = mItems.get(position);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.refreshView(bean, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/shell/fengpan-detail")
                            .withObject("bean", bean).navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 items and a footer set, position 9 is the footer and positions 0 to 8
        // are rows.
        if(position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }
        public void refreshView() {
        }
    }

    /**
     * Does nothing on an empty list or when there is no footer. Otherwise only the last position
     * is cleared and notified as removed, and mItems is left unchanged.
     */
    public void removeFooter() {
        if(mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // Because the count is mItems.size(), the footer position is the last item's index; that
        // position is notified as removed while the list keeps its size.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvWorkingUnitName;
        private TextView tvWorkingUnitFengpan;
        private View divLine;

        public volatile int existing = 0;
        public int createdTimes = 0;

        /**
         * Each new holder also overwrites the adapter-wide mItemView, so that field always refers
         * to the most recently created row view.
         */
        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes ++;
            existing ++;
            tvWorkingUnitName = mItemView.findViewById(R.id.tv_working_unit_name);
            tvWorkingUnitFengpan = mItemView.findViewById(R.id.tv_working_unit_fengpan);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        public void refreshView(ProcessUnitsBean.RowsBean bean, int position) {
            tvWorkingUnitName.setText(bean.name);
            // self_p equal to 1 selects the first label; every other value, including 0, selects
            // the second.
            if (bean.self_p == 1) {
                tvWorkingUnitFengpan.setText("本厂");
            } else {
                tvWorkingUnitFengpan.setText("非本厂");
            }
            // Example: with 5 items only position 4 hides its divider, so the last row has no line
            // below it.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable{
            existing --;
            super.finalize();
        }
    }

    /**
     * Inserting into mItems also changes the caller's list, since both share the same object.
     */
    public void addItem(int position, ProcessUnitsBean.RowsBean data){
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<ProcessUnitsBean.RowsBean> rows) {
        // Example: with 10 items and 5 new rows, positions 10 to 14 are reported as inserted.
        int start = mItems.size();
        mItems.addAll(rows);
        notifyItemRangeInserted(start, rows.size());
    }

    public void notifyDataSetChanged(List<ProcessUnitsBean.RowsBean> mItems) {
        // After this the adapter holds the new list, and changes to the list it held before are no
        // longer shown.
        this.mItems = mItems;
        notifyDataSetChanged();
    }
}
