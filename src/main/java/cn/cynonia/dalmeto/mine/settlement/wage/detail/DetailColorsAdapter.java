/*
 * Adapts a list of dispatch colors to rows for a vlayout DelegateAdapter, which uses the
 * LayoutHelper given at construction. Each row shows the color name, its piece count and a
 * TagFlowLayout of size tags, with divider lines chosen by the row's position. The adapter keeps
 * the caller's own list instance. removeAt, addItem and addItems change that list and fire the
 * matching item notifications, while notifyDataSetChanged(list) swaps in a different list.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.detail;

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

public class DetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list without copying, so changes made here
     * are visible to the caller and the reverse.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Each new SubViewHolder overwrites this, so it holds the row view of the most recently
     * created holder.
     */
    public View mItemView;
    /**
     * Set in onCreateViewHolder and read by each size-tag adapter. The cast of its context to
     * DetailActivity throws ClassCastException if that context is something else.
     */
    private View parentView;

    public DetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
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
        LayoutInflater mLayout = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(mLayout.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DispatchColorInfoBean item = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, item);
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty here, but the mutators below would throw on it.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int index, DispatchColorInfoBean item) {
        mItems.add(index, item);
        notifyItemInserted(index);
    }

    public void addItems(List<DispatchColorInfoBean> items) {
        // The start index is taken before addAll. For example, 3 existing items plus 2 new ones
        // gives a notification of 2 inserted at index 3.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * 数据刷新
     */
    public void notifyDataSetChanged(List<DispatchColorInfoBean> items) {
        // Replaces the list reference, so later add or remove calls change this new list.
        this.mItems = items;
        notifyDataSetChanged();
    }


    interface DataChangeListener {
        void changeData(int position);
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private TagFlowLayout tflySize;
        private View divColorTop;
        private View divColor;

        public volatile int existing = 0;//正在存在的
        public int createdTimes = 0;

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

        public void refreshView(int position, DispatchColorInfoBean item) {
            tvSendZhipianColorName.setText(item.color_name);
            // With 3 items: row 0 hides the top divider and row 1 shows it, rows 0 and 1 hide the
            // bottom divider, and row 2 shows both.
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

            // A zero amount empties the count, so a reused holder drops another color's count.
            if (item.amount != 0) {
                tvSendZhipianColorCount.setText(item.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // A fresh TagAdapter is set on each bind so a reused holder shows this item's sizes. A
            // size named L with amount 3 reads "L码x3".
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(item.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean sizeInfosBean) {
                    TextView tv = (TextView) ((DetailActivity) parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    tv.setText(sizeInfosBean.size_name + "码x" + sizeInfosBean.amount);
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
