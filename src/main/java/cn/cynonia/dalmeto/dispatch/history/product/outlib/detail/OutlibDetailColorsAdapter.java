/*
 * Shows one row per color of a dispatch record inside a vlayout DelegateAdapter: the color name,
 * its piece count and a flow of size tags. Rows read the shared list mItems, which the constructor
 * and notifyDataSetChanged(List) replace and the add and remove methods edit, each edit followed
 * by the matching RecyclerView notify call so adapter positions stay in step with the list.
 * onCreateViewHolder records the parent view, and the size-tag inflater later casts that view's
 * context to OutlibDetailActivity, so this adapter has to live inside that activity.
 */
package cn.cynonia.dalmeto.dispatch.history.product.outlib.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class OutlibDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set on each onCreateViewHolder call and null until the first holder is created; the size
     * tags inflate through its context.
     */
    private View parentView;

    /**
     * Keeps the caller's list reference, so edits made through this adapter change that list too;
     * a null list counts as zero rows.
     */
    public OutlibDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }
    private LayoutHelper mLayoutHelper;
    /**
     * Overwritten by every new holder, so it refers only to the most recently created row view.
     */
    public View mItemView;
    /**
     * The constructor always replaces this initial empty list.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        parentView = viewGroup;
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_color_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Positions index mItems directly, because this adapter has no header or footer rows.
        DispatchColorInfoBean bean = mItems.get(position);
        ((SubViewHolder) viewHolder).refreshView(position, bean);
    }

    @Override
    public int getItemCount() {
        return mItems ==null ? 0 : mItems.size();
    }

    /**
     * Removal and notification use the same index, so the rows after it shift up by one.
     */
    public void removeAt(int position){
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchColorInfoBean item) {
        mItems.add(position,item);
        notifyItemInserted(position);
    }

    /**
     * The insert starts at the old size: with 3 rows and 2 added, positions 3 and 4 are reported.
     */
    public void addItems(List<DispatchColorInfoBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Inner class, so it reads the adapter's mItems and parentView; existing and createdTimes
     * belong to each holder, so each becomes 1 in the constructor.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private TagFlowLayout tflySize;
        private View divColorTop;
        private View divColor;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);
        }

        /**
         * The top divider is hidden only on the first row and the bottom divider shown only on the
         * last, so a list of 3 has a top divider on rows 1 and 2 and a bottom divider on row 2.
         */
        public void refreshView(int position, DispatchColorInfoBean bean) {
            tvSendZhipianColorName.setText(bean.color_name);

            if(position == 0) {
                divColorTop.setVisibility(View.GONE);
            } else {
                divColorTop.setVisibility(View.VISIBLE);
            }

            if(position == mItems.size()-1) {
                divColor.setVisibility(View.VISIBLE);
            } else {
                divColor.setVisibility(View.GONE);
            }

            // A zero amount empties the count, so a reused holder drops another color's count. An
            // amount of 3 shows "3件".
            if(bean.amount!=0) {
                tvSendZhipianColorCount.setText(bean.amount+"件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // A new TagAdapter is built on every bind over bean.size_infos, and each tag reads
            // size, "码x" and amount, so size M with amount 2 shows "M码x2".
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(bean.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean s) {
                    TextView tv = (TextView) ((OutlibDetailActivity) parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail,
                            tflySize, false);
                    tv.setText(s.size_name + "码x" + s.amount);
                    return tv;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    interface DataChangeListener {
        void changeData(int position);
    }

    /**
     * Swaps in the new list reference and redraws every row.
     */
    public void notifyDataSetChanged(List<DispatchColorInfoBean> mItems) {
        this.mItems = mItems;
        notifyDataSetChanged();
    }
}
