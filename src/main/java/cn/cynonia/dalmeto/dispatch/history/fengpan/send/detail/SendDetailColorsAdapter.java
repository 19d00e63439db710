/*
 * Lists the colours of a detail record as a vlayout section. Each row shows the colour name, an
 * amount, and its sizes as tags in a TagFlowLayout. The row's position decides which dividers
 * show. The size tags are inflated through the SendDetailActivity that hosts the list, reached
 * through the parent captured in onCreateViewHolder.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.send.detail;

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

public class SendDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor and notifyDataSetChanged(List) keep the caller's list itself, so removeAt
     * and the add methods also change that list.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Set to the row view in each SubViewHolder constructor, so it holds the most recently created
     * row.
     */
    public View mItemView;

    /**
     * The tag views cast this parent's context to SendDetailActivity, so a host of another type
     * would fail that cast.
     */
    private View parentView;

    public SendDetailColorsAdapter(LayoutHelper helper, List<DispatchColorInfoBean> items) {
        mLayoutHelper = helper;
        this.mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions map straight to list indexes, since this adapter has no header or footer.
        final DispatchColorInfoBean itemBean = mItems.get(position);
        SubViewHolder subHolder = (SubViewHolder) holder;
        subHolder.refreshView(position, itemBean);
    }

    /**
     * Inner holder that looks up its child views once and reads the adapter's mItems size and
     * parentView while binding.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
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


        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private TagFlowLayout tflySize;
        private View divColorTop;
        private View divColor;

        public void refreshView(int position, final DispatchColorInfoBean itemBean) {
            tvSendZhipianColorName.setText(itemBean.color_name);
            // Both dividers are set on every bind, so a reused holder is right. With 3 colours,
            // row 0 shows neither divider, row 1 only the top one and row 2 both; a single colour
            // shows only the bottom one.
            if (position == 0) {
                divColorTop.setVisibility(View.GONE);
            } else {
                divColorTop.setVisibility(View.VISIBLE);
            }
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.VISIBLE);
            } else {
                divColor.setVisibility(View.GONE);
            }
            // A zero amount empties the count, so a reused holder drops another colour's count.
            if (itemBean.amount != 0) {
                // For example, an amount of 12 shows 12 followed by the fixed unit suffix.
                tvSendZhipianColorCount.setText(itemBean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }
            // A new TagAdapter is set on every bind, so a reused row shows this colour's sizes.
            // Inside getView, position is the tag index and hides the row position. Each tag joins
            // size_name, a fixed marker, an x and the amount.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(itemBean.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean sizeOptionsBean) {
                    TextView tv = (TextView) ((SendDetailActivity) parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    tv.setText(sizeOptionsBean.size_name + "码x" + sizeOptionsBean.amount);
                    return tv;
                }
            });
        }

        public volatile int existing = 0;
        public int createdTimes = 0;

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        // position must be a valid index; the rows after it shift down by one.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchColorInfoBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchColorInfoBean> items) {
        // Appends after the existing rows, so 2 rows plus 3 new ones announce 3 rows inserted from
        // position 2.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Replaces the backing list and rebinds every row.
     */
    public void notifyDataSetChanged(List<DispatchColorInfoBean> items) {
        this.mItems = items;
        this.notifyDataSetChanged();
    }

    interface DataChangeListener {
        void changeData(int position);
    }
}
