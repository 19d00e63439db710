/*
 * Lists the colours of one pattern, each row showing the colour name, a piece count and its sizes
 * as tags in a TagFlowLayout. Rows bind straight from mItems by position, and whether a row is
 * first or last decides which divider lines it shows. Size tags are inflated through the hosting
 * BackDetailActivity, so the list's parent context must be that activity.
 */
package cn.cynonia.dalmeto.dispatch.history.back.fengpan.detail;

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

public class BackDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Overwritten by every new SubViewHolder, so it only refers to the most recently created row.
     */
    public View mItemView;

    interface DataChangeListener {
        void changeData(int position);
    }

    private LayoutHelper mLayoutHelper;
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    /**
     * Set in onCreateViewHolder; the tag views read their context through it.
     */
    private View parentView;

    public BackDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
        this.mLayoutHelper = layoutHelper;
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
        mItemView = inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false);
        return new  SubViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final DispatchColorInfoBean itemBean = mItems.get(position);
        final SubViewHolder viewHolder = (SubViewHolder) holder;
        viewHolder.refreshView(position, itemBean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; the other methods use mItems without a null check.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        // Without a header, the same number is the mItems index and the adapter position.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchColorInfoBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchColorInfoBean> items) {
        // New items go at the end. With 3 items, adding 2 notifies positions 3 and 4.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<DispatchColorInfoBean> items) {
        // Replaces the list reference, so later add and remove calls change this new list.
        mItems = items;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;//当前存在的实例数量
        public int createdTimes = 0;//总共创建了多少实例
        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private TagFlowLayout tflySize;
        private View divColorTop;
        private View divColor;

        public SubViewHolder(View itemView) {
            super(itemView);
            BackDetailColorsAdapter.this.mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianColorName = BackDetailColorsAdapter.this.mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = BackDetailColorsAdapter.this.mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = BackDetailColorsAdapter.this.mItemView.findViewById(R.id.tfly_size);
            divColorTop = BackDetailColorsAdapter.this.mItemView.findViewById(R.id.div_color_top);
            divColor = BackDetailColorsAdapter.this.mItemView.findViewById(R.id.div_color);
        }

        public void refreshView(int position, DispatchColorInfoBean itemBean) {
            tvSendZhipianColorName.setText(itemBean.color_name);
            // With 3 items, row 0 hides the top divider and only row 2 shows the bottom divider,
            // so lines appear between rows and below the last one.
            if (position == 0) {
                divColorTop.setVisibility(View.GONE);
            } else {
                divColorTop.setVisibility(View.VISIBLE);
            }
            // mItems.size() is read at bind time, so the last row is judged by the list's current
            // size.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.VISIBLE);
            } else {
                divColor.setVisibility(View.GONE);
            }

            // A zero amount empties the count, so a reused holder drops another colour's count.
            if (itemBean.amount != 0) {
                tvSendZhipianColorCount.setText(itemBean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }
            //流式布局
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(itemBean.size_infos) {

                @Override
                public android.view.View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean option) {
                    // The cast needs parentView's context to be BackDetailActivity; any other host
                    // throws ClassCastException.
                    TextView tv = (TextView) ((BackDetailActivity) parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail,
                            tflySize, false);
                    // A size named "L" with amount 2 shows as "L码x2".
                    tv.setText(option.size_name + "码x" + option.amount);
                    return tv;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs when the garbage collector reclaims the holder and lowers this holder's own
            // existing count.
            existing--;
            super.finalize();
        }
    }
}
