/*
 * Backs a RecyclerView list of process-unit rows through a vlayout DelegateAdapter that returns
 * the layout helper given at construction. Rows come from a list held by reference, so a caller
 * that edits that same list must notify the adapter itself, while addItem and addItems edit the
 * list and notify in one step. Each bound row shows its name, hides its divider when it is last,
 * and opens the detail route with its bean on click. When a footer view is set, the last position
 * reports the footer type.
 */
package cn.cynonia.dalmeto.mine.working.houzheng.houzheng;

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

public class HouzhengAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_NORMAL = 1;

    private final int TYPE_FOOTER = 2;

    private LayoutHelper mLayoutHelper;
    private List<ProcessUnitsBean.RowsBean> mItems = new ArrayList<>();
    private View mItemView;
    private View parentView;
    private View footerView;

    /**
     * Keeps the caller's list itself rather than a copy, so the field's initial empty list is
     * replaced.
     */
    public HouzhengAdapter(LayoutHelper layoutHelper,List<ProcessUnitsBean.RowsBean> data) {
        mLayoutHelper = layoutHelper;
        mItems = data;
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
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer holder reuses the single footerView instance; without a footer view, every
        // view type gets a freshly inflated row.
        if (footerView != null && viewType == TYPE_FOOTER){
            return new FooterViewHolder(footerView);
        }

        mItemView = inflater.inflate(R.layout.item_working_unit,parent,false);
        return new SubViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only normal rows are bound; a footer position is left as it was created.
        int type = getItemViewType(position);

        if (type == TYPE_NORMAL) { // 正常视图
            ProcessUnitsBean.RowsBean item = mItems.get(position);
            ((SubViewHolder)holder).refreshView(item, position);
            // A new listener is attached on each bind, so a click carries the bean now at this
            // position and not one from an earlier use of the recycled view.
            holder.itemView.setOnClickListener(new HouzhengItemClickListener(item));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last counted position because getItemCount counts list entries
        // only: with 5 rows and a footer view, position 4 reports TYPE_FOOTER.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvWorkingUnitName;
        private View divLine;


        public SubViewHolder(View itemView) {
            super(itemView);
            createdTimes ++;
            existing ++;
            tvWorkingUnitName = itemView.findViewById(R.id.tv_working_unit_name);
            divLine = itemView.findViewById(R.id.div_line);
        }

        public void refreshView(ProcessUnitsBean.RowsBean item, int position) {
            tvWorkingUnitName.setText(item.name);
            // With 3 rows only position 2 hides its divider; a row that was last and is rebound
            // after an append shows its divider again.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing -- ;
            super.finalize();
        }
    }


    private class FooterViewHolder extends RecyclerView.ViewHolder {


        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }

        public void refreshView() {
        }
    }

    private class HouzhengItemClickListener implements View.OnClickListener{


        private final ProcessUnitsBean.RowsBean itemBean;

        HouzhengItemClickListener(ProcessUnitsBean.RowsBean itemBean) {
            this.itemBean = itemBean;

        }

        @SingleClick
        @Override
        public void onClick(View v) {
            ARouter.getInstance()
                    .build("/shell/houzheng-detail")
                    .withObject("bean", itemBean)
                    .navigation();

        }
    }

    /**
     * Clears the footer view and notifies removal of the last position when rows exist and a
     * footer view is set. The list itself is not changed.
     */
    public void removeFooter() {
        if (mItems != null) {
            if (mItems.size() != 0) {
                if (footerView != null) {
                    // The position is read before footerView is cleared: with 10 rows it notifies
                    // a removal at position 9.
                    int footerPosition = getItemCount() -1;
                    footerView = null;
                    notifyItemRemoved(footerPosition);
                }
            }
        }
    }

    public void addItem(int position, ProcessUnitsBean.RowsBean itemBean){
        // position must lie between 0 and the current size or List.add throws; rows at and after
        // it shift down by one.
        mItems.add(position,itemBean);
        notifyItemInserted(position);
    }

    public void addItems(List<ProcessUnitsBean.RowsBean> houzhengList) {
        // start is the old size: appending 3 rows to 4 notifies inserts at positions 4 through 6.
        int start = mItems.size();
        mItems.addAll(houzhengList);
        notifyItemRangeInserted(start, houzhengList.size());
    }

    public void notifyDataSetChanged(List<ProcessUnitsBean.RowsBean> houzhengList) {
        // Swaps in the given list, after which the adapter no longer sees edits made to the list
        // it was built with.
        mItems = houzhengList;
        notifyDataSetChanged();
    }
}
