/*
 * vlayout delegate adapter that shows one row per DispatchColorInfoBean: the source and
 * destination color names, a count, and a flow of size chips. Adapter positions equal list
 * indexes, since there is no header or footer. Divider visibility depends on the row's place in
 * the list: the top divider is hidden on the first row and the bottom divider is shown only on the
 * last. Chips are inflated through parentView's context cast to ReverseDetailActivity, so the list
 * must sit inside that activity.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.reverse.detail;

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

public class ReverseDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each SubViewHolder constructor overwrites this with its own row.
     */
    public View mItemView;
    /**
     * Set in onCreateViewHolder and read later by the chip views' getView.
     */
    private View parentView;

    interface DataChangeListener {
        void changeData(int position);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    private LayoutHelper mLayoutHelper;
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();

    public ReverseDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
        mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_reverse_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // There is no header offset, so the adapter position is the list index.
        int actualPosition = position;
        final DispatchColorInfoBean itemBean = mItems.get(actualPosition);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(actualPosition, itemBean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchColorInfoBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchColorInfoBean> items) {
        // The new rows take positions from the old size on; 3 existing plus 2 new notifies the
        // range (3, 2).
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void notifyDataSetChanged(List<DispatchColorInfoBean> mItems) {
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private TextView tvDestColorName;
        private TagFlowLayout tflySize;
        private View divColorTop;
        private View divColor;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = (TagFlowLayout) mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);
            tvDestColorName = (TextView) mItemView.findViewById(R.id.tv_dest_color_name);
        }

        public void refreshView(int position, DispatchColorInfoBean item) {
            // Concatenating with "" turns the field into a String for setText.
            tvSendZhipianColorName.setText("" + item.src_color_name);
            tvDestColorName.setText("" + item.dest_color_name);

            // For 3 rows, row 0 hides its top divider, and rows 1 and 2 show it.
            if (position == 0) {
                divColorTop.setVisibility(View.GONE);
            } else {
                divColorTop.setVisibility(View.VISIBLE);
            }
            // Only the row at index size minus one, measured against the list at bind time, shows
            // the bottom divider.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.VISIBLE);
            } else {
                divColor.setVisibility(View.GONE);
            }
            // A zero amount empties the count, so a reused holder drops another color's count.
            if (item.amount != 0) {
                // An amount of 12 shows "12件".
                tvSendZhipianColorCount.setText("" + item.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // A fresh TagAdapter on every bind makes the flow show this item's sizes and not a
            // recycled row's; the inner position parameter shadows the outer one.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(item.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean option) {
                    // Throws ClassCastException if parentView's context is not a
                    // ReverseDetailActivity.
                    TextView tvSize = (TextView) ((ReverseDetailActivity) parentView.getContext())
                            .getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    // A size_name of "M" with amount 2 shows "M码x2".
                    tvSize.setText(option.size_name + "码x" + option.amount);
                    return tvSize;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }
}
