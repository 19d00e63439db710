/*
 * vlayout section adapter that lists colour entries, each showing a name, an optional piece count
 * and a flow of size tags. It keeps the caller's list by reference, and its mutators change that
 * list and then send the matching item notification. The holder reads the adapter's current list
 * size to choose which dividers to show. Size tags are inflated with the inflater of the
 * ReceiveDetailActivity that owns the parent view, so that activity must host this adapter.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.receive.detail;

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

public class ReceiveDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to the item view of the most recently created holder.
     */
    public View mItemView;

    /**
     * The empty list here is replaced by the constructor's argument and then shared with the
     * caller.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();

    private LayoutHelper mLayoutHelper;

    /**
     * Recorded in onCreateViewHolder so that tag views built later while binding can reach the
     * host activity.
     */
    private View parentView;

    public ReceiveDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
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

        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color_detail,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DispatchColorInfoBean itemData = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, itemData);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int index) {
        // index must be in 0..size-1, or List.remove throws before any notification is sent.
        mItems.remove(index);
        notifyItemRemoved(index);
    }

    public void addItem(int index, DispatchColorInfoBean item) {
        mItems.add(index, item);
        notifyItemInserted(index);
    }

    public void addItems(List<DispatchColorInfoBean> items) {
        // The start index is read before addAll: with 4 existing items and 3 new ones it reports 3
        // inserted from position 4.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }


    public void notifyDataSetChanged(List<DispatchColorInfoBean> colors) {

        // This assigns the caller's list without copying, so later changes the caller makes to
        // that list show here after the next notification.
        mItems = colors;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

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

            tvSendZhipianColorName = (TextView)mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView)mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = (TagFlowLayout) mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);
        }

        public void refreshView(int position, DispatchColorInfoBean itemData) {

            tvSendZhipianColorName.setText(itemData.color_name);
            // The top divider is hidden only on the first row.
            if (position == 0) {
                divColorTop.setVisibility(View.GONE);
            } else {
                divColorTop.setVisibility(View.VISIBLE);
            }
            // The bottom divider shows only on the last row, for example position 2 of 3.
            if (position == mItems.size() - 1){
                divColor.setVisibility(View.VISIBLE);
            } else {
                divColor.setVisibility(View.GONE);
            }
            // A zero amount leaves the count text empty.
            if (itemData.amount != 0){
                // For example, an amount of 12 is shown as "12件".
                tvSendZhipianColorCount.setText(itemData.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // A new TagAdapter is set on every bind, so a recycled row drops the previous entry's
            // tags.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(itemData.size_infos) {

                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean bean) {
                    // This cast needs parentView's context to be a ReceiveDetailActivity, and any
                    // other host throws ClassCastException.
                    TextView tvSize = (TextView) ((ReceiveDetailActivity)parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail,
                            tflySize, false);

                    // For example, size "M" with amount 2 is shown as "M码x2".
                    tvSize.setText(bean.size_name + "码x" + bean.amount);
                    return tvSize;
                }
            });
        }

        public volatile int existing;

        public int createdTimes;

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    interface DataChangeListener{
        void changeData(int totalCount);
    }
}
