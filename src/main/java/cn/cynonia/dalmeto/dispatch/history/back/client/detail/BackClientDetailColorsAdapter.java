/*
 * Lists color entries as RecyclerView rows for a vlayout DelegateAdapter, using the LayoutHelper
 * given at construction. Each row shows the color name, its amount and a flow of size tags built
 * by a fresh TagAdapter on every bind. The add, remove and replace methods change mItems first and
 * then send the matching RecyclerView notification, so row positions stay consistent.
 */
package cn.cynonia.dalmeto.dispatch.history.back.client.detail;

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

public class BackClientDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    public View mItemView;
    private View parentView;
    /**
     * Keeps the caller's list itself, not a copy, so removeAt and the add methods also change that
     * list.
     */
    public BackClientDetailColorsAdapter(LayoutHelper mLayoutHelper, List<DispatchColorInfoBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout asks for this helper to place the adapter's rows, and the same instance is
        // returned each time.
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Remembered so tag views can reach the activity's inflater; its context must be a
        // BackClientDetailActivity for the cast in getView.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final DispatchColorInfoBean info = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, info);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        // Removing before notifying keeps the list and the reported change in step; an
        // out-of-range position throws from List.remove.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchColorInfoBean info){
        mItems.add(position, info);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchColorInfoBean> infos) {
        // Start is read before addAll: with 3 items and 2 new ones, rows 3 and 4 are reported as
        // inserted.
        int start = mItems.size();
        mItems.addAll(infos);
        notifyItemRangeInserted(start, infos.size());
    }

    public void notifyDataSetChanged(List<DispatchColorInfoBean> infos) {
        // Swaps in the caller's list, so later edits go to it, and a full refresh redraws every
        // row.
        mItems = infos;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, looked up once in the constructor and reused across binds.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private TagFlowLayout tflySize;
        private View divColorTop;
        private View divColor;

        public volatile int existing = 0;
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

        public void refreshView(int position, final DispatchColorInfoBean info) {
            tvSendZhipianColorName.setText(info.color_name);
            // With 3 rows, the top divider is hidden only at row 0 and the bottom divider shows
            // only at row 2.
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
            if (info.amount != 0)
                tvSendZhipianColorCount.setText(info.amount + "件");
            else
                tvSendZhipianColorCount.setText("");
            // A new TagAdapter on each bind replaces the tags left by the row's previous color.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(info.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean sizeOption) {
                    TextView tv = (TextView) ((BackClientDetailActivity)parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail,
                            tflySize, false);
                    // Each tag joins the size name, a fixed label and the amount.
                    tv.setText(sizeOption.size_name + "码x" + sizeOption.amount);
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

    interface DataChangeListener{
         void changeData(int position);
    }
}
