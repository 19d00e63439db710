/*
 * Feeds one vlayout DelegateAdapter section with zhiji rows from a list owned by the caller.
 * onCreateLayoutHelper returns the helper given to the constructor. getItemViewType chooses
 * between the row type and a footer type for the last position, and onCreateViewHolder builds the
 * matching holder. Each bind fills in the name, the joined needle values and a divider, and
 * attaches a listener that opens that row's detail. The add and replace methods change mItems and
 * send the matching change notification.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.zhiji;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class WorkingZhijiAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private LayoutHelper mLayoutHelper;
    /**
     * Replaced by the constructor with the caller's list, so the caller and this adapter edit and
     * read one list.
     */
    private List<ProcessUnitsBean.RowsBean> mItems = new ArrayList<>();
    private View mItemView;

    public WorkingZhijiAdapter(LayoutHelper layoutHelper, List<ProcessUnitsBean.RowsBean> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    private View parentView;
    private View footerView;

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A FooterViewHolder is built only when a footer view exists and the footer type is asked
        // for; any other case inflates a row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_working_unit_zhiji, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer positions are skipped, and each normal bind gets a fresh listener holding that
        // position's bean.
        if (getItemViewType(position) == TYPE_NORMAL) {
            final ProcessUnitsBean.RowsBean itemBean = mItems.get(position);
            ((SubViewHolder) holder).refreshView(itemBean, position);
            holder.itemView.setOnClickListener(new WorkingZhijiAdapter$1(this, itemBean));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the last counted position, not an extra one, since getItemCount counts
        // only mItems. For example, with 5 rows and a footer view, position 4 is the footer.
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
        private TextView tvZhijiName;
        private View divLine;
        private TextView tvWorkingUnitNeedle;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ++createdTimes;
            ++existing;
            tvZhijiName = mItemView.findViewById(R.id.tv_working_unit_name);
            divLine = mItemView.findViewById(R.id.div_line);
            tvWorkingUnitNeedle = mItemView.findViewById(R.id.tv_working_unit_needle);
        }

        public void refreshView(ProcessUnitsBean.RowsBean bean, int position) {
            tvZhijiName.setText(bean.name);
            StringBuffer sb = new StringBuffer();
            // Joins the needle values with ';' and drops the trailing separator. For example,
            // ["a","b"] becomes "a;b", and an empty or missing list gives "".
            if (bean.needle_t != null) {
                for (String need : bean.needle_t) {
                    sb.append(need + ";");
                }
            }
            if (sb.length() > 0) {
                tvWorkingUnitNeedle.setText(sb.toString().substring(0, sb.length() - 1));
            } else {
                tvWorkingUnitNeedle.setText("");
            }
            // Only the last row hides its divider. With 4 items that is position 3.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }
        }


        @Override
        protected void finalize() throws Throwable {
            // Decrements this holder's own counter when the garbage collector finalizes it.
            --existing;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view) {
            super(view);
            // Stores the view it wraps as footerView, which getItemViewType and removeFooter then
            // read.
            footerView = view;
        }

        public void refreshView() {

        }
    }


    public void removeFooter() {
        // Does nothing on a null or empty list or when there is no footer view.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView == null) {
            return;
        }
        // Taken before footerView is cleared; clearing it makes getItemViewType report the last
        // position as a normal row again.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, ProcessUnitsBean.RowsBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<ProcessUnitsBean.RowsBean> beans) {
        // Records the old size first so the insert range starts there. For example, 5 items plus 3
        // more notifies the range from 5, count 3.
        int start = mItems.size();
        mItems.addAll(beans);
        notifyItemRangeInserted(start, beans.size());
    }

    public void notifyDataSetChanged(List<ProcessUnitsBean.RowsBean> beans) {
        // Swaps in the given list by reference and redraws everything, with no per-item diff.
        this.mItems = beans;
        notifyDataSetChanged();
    }
}
