/*
 * Outer list adapter with one row per stock colour, each row holding its own nested list of sizes.
 * onBindViewHolder fills the colour row, then gives the row's inner RecyclerView a new
 * StockSizeAdapter over that colour's size_infos, tracking live size adapters in adapterList. The
 * item list is the caller's own list, so the activity's appends appear after a notify call.
 * removeAt, addItem and addItems edit that same list and notify the matching range.
 */
package cn.cynonia.dalmeto.textile.stock;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternStockBean;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class StockColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    interface DataChangeListener {
        void changeData(int lastTime);
    }

    private LayoutHelper mLayoutHelper;
    private List<PatternStockBean.StocksBean> mItems = new ArrayList<>();
    private List<StockSizeAdapter> adapterList = new ArrayList<>();
    private List<PatternStockBean.StocksBean.SizeInfosBean> mSizes = new ArrayList<PatternStockBean.StocksBean.SizeInfosBean>();
    public View mItemView;
    private StockSizeAdapter sizeAdapter;

    public StockColorAdapter(LayoutHelper layoutHelper, List<PatternStockBean.StocksBean> mItems) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = mItems;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Set in each onCreateViewHolder before the holder is built. SubViewHolder's constructor reads
     * it for the inner layout manager, so holders must only be created through onCreateViewHolder.
     */
    private View parentView;

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_textile_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        PatternStockBean.StocksBean bean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, bean);
        // A new size adapter is built on every bind, whether or not the holder was recycled. It
        // shares mLayoutHelper and receives the colour's list position.
        sizeAdapter = new StockSizeAdapter(this, bean, position, mLayoutHelper, bean.size_infos);
        adapterList.remove(((SubViewHolder) holder).rcvTextileTemplateSize.getAdapter());
        ((SubViewHolder) holder).rcvTextileTemplateSize.setAdapter(sizeAdapter);
        // Every bind appends here, after dropping the adapter this row held before.
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, PatternStockBean.StocksBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternStockBean.StocksBean> mData) {
        // Worked example: with 3 items and 2 added, startInsertedIndex is 3 and the range reported
        // is positions 3 to 4 (count 2). An empty input reports count 0.
        int startInsertedIndex = mItems.size();
        mItems.addAll(mData);
        notifyItemRangeInserted(startInsertedIndex, mItems.size() - startInsertedIndex);
    }

    public void notifyDataSetChanged(List<PatternStockBean.StocksBean> beans) {
        // Replaces the reference, so later appends to the previous list, such as the activity's
        // stocksBeans, no longer reach this adapter.
        mItems = beans;
        notifyDataSetChanged();
    }

    public List<PatternStockBean.StocksBean> getItems() {
        return mItems;
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        TextView tvSendTextileColorName;
        TextView tvSendTextileColorCount;
        ImageView imgSendTextileColor;
        RecyclerView rcvTextileTemplateSize;
        View divColor;
        FrameLayout flySize;

        public SubViewHolder(View itemView) {
            super(itemView);
            // The adapter's mItemView is overwritten by each new holder, so it refers to the most
            // recently created one.
            mItemView = itemView;

            createdTimes++;
            existing++;

            tvSendTextileColorName = mItemView.findViewById(R.id.tv_textile_color_name);
            tvSendTextileColorCount = mItemView.findViewById(R.id.tv_textile_color_count);
            rcvTextileTemplateSize = mItemView.findViewById(R.id.rcv_textile_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = mItemView.findViewById(R.id.fly_size);
            imgSendTextileColor = mItemView.findViewById(R.id.img_textile_color);

            rcvTextileTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));

            // 点击切换尺码列表的显示与隐藏
            flySize.setOnClickListener(new StockColorAdapter$SubViewHolder$1(this, StockColorAdapter.this));
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        public void refreshView(int position, PatternStockBean.StocksBean bean) {
            tvSendTextileColorName.setText(bean.color_name);

            // The last row hides its divider. The check uses the current list size, so after
            // appends the former last row keeps GONE until it is rebound.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }

            tvSendTextileColorName.setText(bean.color_name + "");
            // If amount is numeric, concatenation keeps setText from reading it as a resource id.
            tvSendTextileColorCount.setText(bean.amount + "");

        }
    }
}
