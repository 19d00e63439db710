/*
 * Binds color rows for a vlayout DelegateAdapter. Each row shows a color name, its piece count and
 * a flow of size tags. The item list is held by reference and changes through removeAt, addItem
 * and addItems, or is swapped by notifyDataSetChanged(list). Each change posts the matching
 * RecyclerView notification. onCreateViewHolder records the parent view, and the tag adapter later
 * inflates tag views from that parent's context.
 */
package cn.cynonia.dalmeto.dispatch.history.back.ranse.detail;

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
     * The constructor replaces this with its argument. getItemCount treats a null list as empty.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Set on every onCreateViewHolder call. Its context is cast to SendDetailActivity when size
     * tags are inflated.
     */
    private View parentView;
    public View mItemView;

    public SendDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> list) {
        this.mLayoutHelper = layoutHelper;
        mItems = list;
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
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        DispatchColorInfoBean bean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) viewHolder;
        subViewHolder.refreshView(position, bean);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }


    /**
     * position must be within 0..size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchColorInfoBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchColorInfoBean> list) {
        // start is read before adding. For example, 4 existing items plus 3 new ones notify the
        // inserted range starting at 4 with count 3.
        int start = mItems.size();
        mItems.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Looks up its child views once, in the constructor. refreshView sets the name, both dividers,
     * the count and the tags on every bind, so a reused holder shows none of its previous row.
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

        public void refreshView(int position, DispatchColorInfoBean bean) {
            tvSendZhipianColorName.setText(bean.color_name);

            // The top divider is hidden only for the first row.
            if (position == 0) {
                divColorTop.setVisibility(View.GONE);
            } else {
                divColorTop.setVisibility(View.VISIBLE);
            }

            // The bottom divider shows only on the last row. With 3 items, that is position 2.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.VISIBLE);
            } else {
                divColor.setVisibility(View.GONE);
            }

            // A zero amount empties the count, so a reused holder drops another color's count.
            if (bean.amount != 0) {
                // For example, an amount of 12 shows "12件".
                tvSendZhipianColorCount.setText(bean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // A new TagAdapter on each bind replaces the previous row's sizes.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(bean.size_infos) {

                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean bean) {
                    // Inflates each tag through the activity behind parentView. The cast throws
                    // ClassCastException if that context is any other type.
                    TextView view = (TextView) ((SendDetailActivity) parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    // For example, size_name "M" with amount 2 gives "M码x2".
                    view.setText(bean.size_name + "码x" + bean.amount);
                    return view;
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
     * Swaps in list by reference, so later removeAt and addItem calls act on it.
     */
    public void notifyDataSetChanged(List<DispatchColorInfoBean> list) {
        mItems = list;
        notifyDataSetChanged();
    }
}
