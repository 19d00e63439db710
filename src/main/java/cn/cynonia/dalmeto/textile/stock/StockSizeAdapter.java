/*
 * Inner list adapter for the sizes of one colour, built by StockColorAdapter on each bind of a
 * colour row. It shows each size's name with the 码 suffix and its amount. Its items are the
 * colour's size_infos list itself, so removeAt, addItem and addItems edit that bean's list
 * directly. Unlike the outer adapter, its holders need no adapter field set before construction.
 */
package cn.cynonia.dalmeto.textile.stock;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternStockBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class StockSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    interface DataChangeListener {
        void changeData(int lastTime);
    }

    private LayoutHelper mLayoutHelper;
    private List<PatternStockBean.StocksBean.SizeInfosBean> mItems = new ArrayList<>();
    private View mItemView;
    private PatternStockBean.StocksBean mColorsBean;
    private StockColorAdapter mParentAdapter;
    private int mParentPosition;

    /**
     * items may be null; getItemCount then reports 0, but the edit methods would fail on it.
     */
    public StockSizeAdapter(StockColorAdapter parentAdapter, PatternStockBean.StocksBean colorsBean, int position, LayoutHelper layoutHelper, List<PatternStockBean.StocksBean.SizeInfosBean> items) {
        mParentAdapter = parentAdapter;
        mColorsBean = colorsBean;
        mParentPosition = position;
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_textile_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // position indexes mItems directly, so the list must not change without a matching notify
        // call.
        PatternStockBean.StocksBean.SizeInfosBean bean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, bean);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, PatternStockBean.StocksBean.SizeInfosBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternStockBean.StocksBean.SizeInfosBean> mData) {
        int startInsertedIndex = mItems.size();
        mItems.addAll(mData);
        // Example: a size list of 4 given 3 more reports an insert starting at position 4 with
        // count 3.
        notifyItemRangeInserted(startInsertedIndex, mItems.size() - startInsertedIndex);
    }

    public void notifyDataSetChanged(List<PatternStockBean.StocksBean.SizeInfosBean> beans) {
        // Swaps the reference, so the colour bean's own size_infos no longer backs this adapter.
        mItems = beans;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        TextView tvTextileSizeName;
        TextView tvTextileSizeCount;
        View divSize;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView ends up pointing at the last holder created. Each holder keeps its own
            // view fields, so binding does not depend on it.
            mItemView = itemView;

            createdTimes++;
            existing++;

            tvTextileSizeName = mItemView.findViewById(R.id.tv_textile_size_name);
            tvTextileSizeCount = mItemView.findViewById(R.id.tv_textile_size_count);
            divSize = mItemView.findViewById(R.id.div_size);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        public void refreshView(int position, PatternStockBean.StocksBean.SizeInfosBean bean) {
            // Size names get the 码 suffix. amount is concatenated so setText receives text, not a
            // resource id.
            tvTextileSizeName.setText(bean.size_name + "码");
            tvTextileSizeCount.setText(bean.amount + "");

            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
        }
    }
}
