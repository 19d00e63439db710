/*
 * Adapts stock entries for a vlayout DelegateAdapter, one row per color showing its name, piece
 * count and a flow of size-and-amount chips. The item list is the caller's own instance, so
 * changes the caller makes to it appear after a notify call. removeAt, addItem and addItems edit
 * that same list and send the matching fine-grained notification. onCreateViewHolder records its
 * parent view, and the chip views use that parent's context, so the hosting context must be a
 * WeihuoDetailActivity.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.detail;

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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class WeihuoDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Overwritten on every onCreateViewHolder call. getView casts its context to
     * WeihuoDetailActivity, which throws ClassCastException under any other host.
     */
    private View parentView;
    private List<PatternStockBean.StocksBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Assigned by each new holder, so it refers to the item view created most recently, not to any
     * particular row.
     */
    public View mItemView;

    interface DataChangeListener {
        void changeData(int position);
    }

    /**
     * Keeps a reference to the given list, not a copy, so later edits by the caller show up here.
     */
    public WeihuoDetailColorsAdapter(LayoutHelper mLayoutHelper,List<PatternStockBean.StocksBean> mItems){
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout places this adapter's rows with the helper given to the constructor.
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_weihuo_color_detail, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,final int position) {
        // position must be below mItems.size(), which getItemCount reports.
        PatternStockBean.StocksBean stocksBean = mItems.get(position);
        ((SubViewHolder)holder).refreshView(position,stocksBean);
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSendZhipianColorName,tvSendZhipianColorCount;
        private View divColorTop;
        private TagFlowLayout tflySize;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            // The lookups read mItemView immediately after this constructor set it, so they find
            // the views of this holder's own item.
            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
        }

        public void refreshView(final int position,final PatternStockBean.StocksBean stocksBean) {
            tvSendZhipianColorName.setText(stocksBean.color_name);
            // The divider is set in both branches because holders are recycled. Position 0 hides
            // the line above the top row and every later position shows it.
            if(position==0)
                divColorTop.setVisibility(View.GONE);
            else divColorTop.setVisibility(View.VISIBLE);
            // The count text is set only for a non-zero amount; otherwise it is emptied.
            if(stocksBean.amount!=0)
                tvSendZhipianColorCount.setText(stocksBean.amount+"件");
            else tvSendZhipianColorCount.setText("");
            // A new TagAdapter is attached on each bind, so the chips are rebuilt from this
            // entry's size_infos.
            tflySize.setAdapter(new TagAdapter<PatternStockBean.StocksBean.SizeInfosBean>(stocksBean.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, PatternStockBean.StocksBean.SizeInfosBean sizeInfosBean) {
                    TextView tvSelectSize = (TextView) ((WeihuoDetailActivity)parentView.getContext()).getLayoutInflater()
                            .inflate(R.layout.item_tfly_size_detail,tflySize,false);
                    // Formats each chip as size, then "码x", then amount. For example, size_name
                    // "L" with amount 2 shows "L码x2".
                    tvSelectSize.setText(sizeInfosBean.size_name+"码x"+sizeInfosBean.amount);
                    return tvSelectSize;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        return mItems==null?0:mItems.size();
    }

    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position,PatternStockBean.StocksBean stocksBean) {
        mItems.add(position,stocksBean);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternStockBean.StocksBean> mItems){
        // The inserted range starts at the old size. With 3 rows and 2 added, rows 3 to 4 are
        // reported. The size is read from the parameter, which shadows the field.
        int start = this.mItems.size();
        this.mItems.addAll(mItems);
        notifyItemRangeInserted(start, mItems.size());
    }

    public void notifyDataSetChanged(List<PatternStockBean.StocksBean> mItems) {
        // Replaces the backing list, so the list passed to the constructor no longer drives this
        // adapter.
        this.mItems = mItems;
        notifyDataSetChanged();
    }
}
