/*
 * Feeds vlayout's DelegateAdapter with one row per working unit, showing its name, over a list
 * shared with the caller, plus an optional footer view. The item count is the list size. When
 * footerView is set, the last position is reported as the footer type and binds nothing. Tapping a
 * normal row routes to the detail screen and passes its bean. removeFooter and the add and replace
 * methods change the list or footer and then issue the matching notify call.
 */
package cn.cynonia.dalmeto.mine.working.tangyi.tangyi;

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

public class TangyiAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {//下述内容为DelegateAdapter加载单个不同类型的RecyclerView的模板
    private LayoutHelper mLayoutHelper;

    private View mItemView;

    private View footerView;
    private View parentView;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;

    /**
     * This empty list is replaced by the list given to the constructor.
     */
    private List<ProcessUnitsBean.RowsBean> mItems = new ArrayList<>();

    public TangyiAdapter(LayoutHelper layoutHelper, List<ProcessUnitsBean.RowsBean> rowsBeans) {
        mLayoutHelper = layoutHelper;
        mItems = rowsBeans;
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
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A footer holder is made only when footerView exists; every other case inflates a normal
        // row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        }

        return new SubViewHolder(inflater.inflate(R.layout.item_working_unit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only normal rows are bound; a footer position falls through and nothing is set on it.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            ((SubViewHolder) holder).refreshView(mItems.get(position),position);
            final ProcessUnitsBean.RowsBean bean = mItems.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/shell/tangyi-detail").withObject("bean", bean).navigation();
                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {
        //如果是最后一项且有脚布局，则返回TYPE_FOOTER
        if (position == (getItemCount() - 1) && footerView != null) {
            return TYPE_FOOTER;
        } else {

            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // No extra slot is added for a footer. With 5 rows and a footer, positions 0 to 3 are
        // normal and 4 is the footer.
        return mItems.size();
    }

    /**
     * Does nothing on an empty list or without a footer. It clears the footer and notifies,
     * leaving mItems unchanged.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0)
            return;
        if (footerView != null) {
            // The position is taken before footerView is cleared, because getItemViewType depends
            // on it.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int position, ProcessUnitsBean.RowsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<ProcessUnitsBean.RowsBean> rowList) {
        int start = mItems.size();
        mItems.addAll(rowList);
        // With 10 rows and 5 new ones, start is 10 and the inserted range is 10 to 14.
        notifyItemRangeInserted(start, rowList.size());
    }

    public void notifyDataSetChanged(List<ProcessUnitsBean.RowsBean> units) {
        // After this the adapter holds the given list, not the one passed to the constructor.
        mItems = units;
        notifyDataSetChanged();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        /**
         * Instance fields, so each holder's counters start at 0 and become 1 in its own
         * constructor.
         */
        volatile public int existing = 0;

        public int createdTimes = 0;

        private TextView tvWorkingUnitName;
        private View divLine;

        public SubViewHolder(View itemView) {
            super(itemView);
            // The shared mItemView is overwritten by each new holder, and the view lookups below
            // use it right after assignment.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvWorkingUnitName = (TextView) mItemView.findViewById(R.id.tv_working_unit_name);
            divLine = mItemView.findViewById(R.id.div_line);

        }

        public void refreshView(ProcessUnitsBean.RowsBean bean,int position) {
            tvWorkingUnitName.setText(bean.name);
            // The divider is hidden on the last row only, so no line appears under the final item.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs when the garbage collector finalizes the holder.
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Creating the footer holder records its view as the adapter's footerView.
            footerView = itemView;
        }

        public void refreshView() {

        }

    }
}
