/*
 * A vlayout delegate adapter that renders colour rows, each showing a name, a piece count and a
 * flow of size tags. It keeps the caller's list by reference. removeAt, addItem and addItems edit
 * that list and notify the matching range, while notifyDataSetChanged(List) swaps in another list.
 * Binding a row sets its dividers from its position against the list size and builds a fresh tag
 * adapter. The tag views are inflated through the context of the parent captured when a holder is
 * created, and that context must be a ReceiveDetailActivity or the cast throws.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.receive.detail;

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
     * Overwritten by every holder constructor, so it refers to the most recently created row view.
     */
    public View mItemView;
    private LayoutHelper mLayoutHelper;
    /**
     * Set on each holder creation; the tag adapters read it later to reach the hosting activity.
     */
    private View parentView;
    /**
     * The constructor replaces this empty list with the caller's list, which may be null.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();

    public ReceiveDetailColorsAdapter(LayoutHelper mLayoutHelper, List<DispatchColorInfoBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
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
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DispatchColorInfoBean colorInfoBean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, colorInfoBean);

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * position must be within the list, otherwise remove throws IndexOutOfBoundsException. Only
     * that one removal is announced.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchColorInfoBean dataBean) {
        mItems.add(position, dataBean);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchColorInfoBean> items) {
        // The start index is captured before addAll. With 4 rows, adding 3 announces rows 4 to 6.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<DispatchColorInfoBean> mItems) {
        // Keeps the given reference rather than a copy, so later add and remove calls edit the new
        // list.
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    interface DataChangeListener {
        void changeData(int position);
    }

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

        public void refreshView(int position, DispatchColorInfoBean bean) {
            tvSendZhipianColorName.setText(bean.color_name);
            // The top divider is hidden only on the first row.
            if (position == 0) {
                divColorTop.setVisibility(View.GONE);
            } else {
                divColorTop.setVisibility(View.VISIBLE);
            }
            // With 3 rows, only row 2 shows the bottom divider.
            if (position == mItems.size() - 1) { // 最后一行整颜色也显示
                divColor.setVisibility(View.VISIBLE);
            } else {
                divColor.setVisibility(View.GONE);
            }
            // A zero amount empties the count, so a reused holder drops another colour's count.
            if (bean.amount != 0) {
                tvSendZhipianColorCount.setText(bean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // A new TagAdapter is installed on each bind, which replaces the previous row's tags
            // on a reused holder. Each size shows as its size_name, then 码, then x and the amount.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(bean.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean optionsBean) {
                    // Passing tflySize with attachToRoot false gives the tag the flow layout's
                    // layout params without adding it; the TagFlowLayout adds it itself.
                    final TextView tv = (TextView) ((ReceiveDetailActivity) parentView.getContext()).getLayoutInflater()
                            .inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    tv.setText(optionsBean.size_name + "码" + "x" + optionsBean.amount);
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

}
