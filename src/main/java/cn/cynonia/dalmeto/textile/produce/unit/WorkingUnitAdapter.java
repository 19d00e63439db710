/*
 * Binds a list of process-unit rows, each showing a name, an amount and a divider, inside a
 * vlayout DelegateAdapter using the layout helper it is given. The item list is held by reference,
 * so the activity's edits show after a notify call. Tapping a row routes to the factory screen,
 * passing the row bean together with the type and id given at construction. A footer view type is
 * reported for the last position whenever footerView is set.
 */
package cn.cynonia.dalmeto.textile.produce.unit;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ProduceUnitStatsBean.ProcessUnitStatsBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 界面的adapter
 */

public class WorkingUnitAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned as is from onCreateLayoutHelper, so the caller decides the row spacing.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * Replaced by the constructor and by notifyDataSetChanged(List); the caller's list becomes
     * this list.
     */
    private List<ProcessUnitStatsBean> mItems = new ArrayList<>();
    int mType;
    int mId;

    /**
     * Only sends a removal notice for the last position and leaves mItems unchanged.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0 || footerView == null) return;
        notifyItemRemoved(getItemCount() - 1);
    }

    public WorkingUnitAdapter(LayoutHelper mLayoutHelper, List<ProcessUnitStatsBean> mItems, int type, int id) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
        mType = type;
        mId = id;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * pos must be between 0 and the current size, or List.add throws.
     */
    public void addItem(int pos, ProcessUnitStatsBean item) {
        this.mItems.add(pos, item);
        notifyItemInserted(pos);
    }

    /**
     * Example: with 4 rows, adding 3 notifies positions 4 to 6 (start 4, count 3).
     */
    public void addItems(List<ProcessUnitStatsBean> items) {
        int start = mItems.size();
        this.mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Swaps in the given list by reference and redraws every row.
     */
    public void notifyDataSetChanged(List<ProcessUnitStatsBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Keeps the parent view in parentView on each call.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (footerView != null && viewType == TYPE_FOOTER) {

            return new FooterViewHolder(footerView);
        } else {
            return new SubViewHolder(
                    inflater.inflate(R.layout.item_textile_working_unit, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer positions are skipped, so they get no data and no click listener.
        if (getItemViewType(position) == TYPE_NORMAL) {
            ProcessUnitStatsBean itemBean = mItems.get(position);
            ((SubViewHolder) holder).refreshView(itemBean, position);
            holder.itemView.setOnClickListener(new ItemClickListener(itemBean));
        }
    }



    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last of the mItems.size() positions; getItemCount adds no extra
        // slot for it.
        if (position == getItemCount() - 1 && footerView != null)
            return TYPE_FOOTER;
        else
            return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    /**
     * Holds the bean of the row it was made for, so a tap sends that row even if the list changes
     * later.
     */
    private class ItemClickListener implements View.OnClickListener {
        private ProcessUnitStatsBean itemBean;

        ItemClickListener(ProcessUnitStatsBean itemBean) {
            this.itemBean = itemBean;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // withObject serialises the bean through ARouter's SerializationService; amount is
            // also sent as its own int extra.
            ARouter.getInstance().build("/shell/textile-factory")
                    .withObject("bean", itemBean)
                    .withInt("type", mType)
                    .withInt("id", mId)
                    .withInt("amount", itemBean.amount)
                    .navigation();
        }
    }

    /**
     * Shared by all holders and overwritten by each new one; the constructor reads the views
     * through it right after setting it.
     */
    private View mItemView;


    private class SubViewHolder extends RecyclerView.ViewHolder {

        /**
         * Counters on each holder: each starts at 0, the constructor raises it to 1, and finalize
         * lowers existing when the holder is collected.
         */
        public int createdTimes=0;

        private TextView tvUnitName;
        private TextView tvUnitCount;

        private View divLine;

        public volatile int existing = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvUnitName = mItemView.findViewById(R.id.tv_unit_name);
            tvUnitCount = mItemView.findViewById(R.id.tv_unit_count);

            divLine = mItemView.findViewById(R.id.div_line);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        public void refreshView(ProcessUnitStatsBean bean, int pos) {

            tvUnitName.setText(bean.process_unit_name);
            tvUnitCount.setText("" + bean.amount);

            // Hides the divider on the last row; for example, with 5 rows position 4 has none.
            if (pos == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }
        }
    }

    private View footerView;
    private View parentView;

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Building a footer holder stores its view as footerView, which getItemViewType
            // checks.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }
}
