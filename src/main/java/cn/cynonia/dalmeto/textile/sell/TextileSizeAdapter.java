/*
 * Lists the size rows of one colour inside a vlayout DelegateAdapter. Each row shows a size name
 * with a 码 suffix and its amount, and the divider shows only under the last row. The layout
 * helper, the item list and the parent colour context are set once through the constructor.
 * removeAt, addItem, addItems and notifyDataSetChanged(List) change the list and send the matching
 * RecyclerView notification.
 */
package cn.cynonia.dalmeto.textile.sell;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternSellsInfo;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class TextileSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this list with the caller's own list, so changes made through this
     * adapter happen on that same list object, and the caller sees them.
     */
    private List<PatternSellsInfo.SellsBean.SizeInfosBean> mItems = new ArrayList<>();
    private ColorAdapter mParentAdapter;
    private int mParentPosition;
    private PatternSellsInfo.SellsBean mColorsBean;
    private View mItemView;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new SubViewHolder(inflater.inflate(R.layout.item_textile_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PatternSellsInfo.SellsBean.SizeInfosBean itemData = mItems.get(position);
        SubViewHolder subHolder = (SubViewHolder) holder;
        subHolder.refreshView(position, itemData);
    }

    @Override
    public int getItemCount() {
        // A null list, passed to the constructor or to notifyDataSetChanged(List), counts as zero
        // rows.
        return mItems == null ? 0 : mItems.size();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvTextileSizeName;
        TextView tvTextileSizeCount;
        View divSize;
        //subHolder增长分析
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTextileSizeName = mItemView.findViewById(R.id.tv_textile_size_name);
            tvTextileSizeCount = mItemView.findViewById(R.id.tv_textile_size_count);
            divSize = mItemView.findViewById(R.id.div_size);

        }

        public void refreshView(int position, PatternSellsInfo.SellsBean.SizeInfosBean itemData) {
            tvTextileSizeName.setText(itemData.size_name + "码");
            // Prefixing "" turns amount into text, so the CharSequence overload of setText is used
            // whatever amount's type is.
            tvTextileSizeCount.setText("" + itemData.amount);

            // Only the last index shows the divider; with three sizes, rows 0 and 1 hide it and
            // row 2 shows it.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    interface DataChangeListener {

        void changeData(int data);
    }

    public TextileSizeAdapter(ColorAdapter parentAdapter, PatternSellsInfo.SellsBean colorsBean, int parentPosition, LayoutHelper layoutHelper, List<PatternSellsInfo.SellsBean.SizeInfosBean> items) {
        this.mParentAdapter = parentAdapter;
        this.mColorsBean = colorsBean;
        this.mParentPosition = parentPosition;
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    /**
     * position must be in 0..size-1, or List.remove throws. The same position is then reported, so
     * exactly one row is removed from view.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * position may range from 0 to size inclusive; at size the bean is added at the end.
     */
    public void addItem(int position, PatternSellsInfo.SellsBean.SizeInfosBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternSellsInfo.SellsBean.SizeInfosBean> beans) {
        // The start is read before addAll, so the reported range begins at the old end; with 4
        // items and 2 new ones this reports (4, 2).
        int start = mItems.size();
        mItems.addAll(beans);
        notifyItemRangeInserted(start, beans.size());
    }

    /**
     * Replaces the list reference and then calls RecyclerView's no-argument notifyDataSetChanged,
     * which this overload wraps, so every row is bound again.
     */
    public void notifyDataSetChanged(List<PatternSellsInfo.SellsBean.SizeInfosBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }
}
