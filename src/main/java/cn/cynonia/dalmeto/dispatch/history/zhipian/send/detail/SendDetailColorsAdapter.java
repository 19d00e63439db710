/*
 * Renders colors for a vlayout DelegateAdapter, one row per DispatchColorInfoBean showing its
 * name, piece count and a flow of size tags. The list stays shared with the caller, and the
 * mutation methods change it and send the matching RecyclerView notices. Each bind sets its
 * dividers from the row position and the list size.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send.detail;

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

    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this with the caller's list, so the caller and the adapter share
     * one list object.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    public View mItemView;
    private View parentView;

    //通过构造方法添加相应的LayoutHelper和数据
    public SendDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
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
        // The parent is stored so size tags can get an inflater through its context, which must be
        // a SendDetailActivity or the cast in getView throws.
        this.parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DispatchColorInfoBean item = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so notifyDataSetChanged(null) shows no rows.
        return mItems == null ? 0 : mItems.size();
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
            // mItemView is the adapter's field, so it points to the most recently created row; the
            // lookups below read it at once and find this row's views.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);

        }

        //为view填充数据
        public void refreshView(int position, DispatchColorInfoBean bean) {
            tvSendZhipianColorName.setText(bean.color_name);
            // With three colors, row 0 hides the top divider, rows 1 and 2 show it, and only row 2
            // shows the bottom divider.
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
            if (bean.amount != 0) {
                // For amount 3 this shows "3件".
                tvSendZhipianColorCount.setText(bean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // A new tag adapter on each bind makes a recycled row show only this color's sizes.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(bean.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean sizeSelectedBean) {
                    TextView tvSize = (TextView) ((SendDetailActivity) parentView.getContext()).getLayoutInflater()
                            .inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    // A size named "L" with amount 2 reads "L码x2".
                    tvSize.setText(sizeSelectedBean.size_name + "码x" + sizeSelectedBean.amount);
                    return tvSize;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            // This runs when the garbage collector reclaims the holder, before the superclass
            // finalizer.
            existing--;
            super.finalize();
        }

    }

    //删除数据
    public void removeAt(int position) {
        // The item is removed before the notice so getItemCount already matches it; an
        // out-of-range position throws IndexOutOfBoundsException and sends no notice.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    //添加数据
    public void addItem(int position, DispatchColorInfoBean item) {
        // position may run from 0 to the current size; at the current size the item goes on the
        // end.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    //添加数据
    public void addItems(List<DispatchColorInfoBean> items) {
        // start is read before addAll, so with 4 rows and 2 new ones, rows 4 and 5 are reported as
        // inserted.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    //更新所有数据
    public void notifyDataSetChanged(List<DispatchColorInfoBean> data) {
        // The given list itself is used, not a copy, and every row is bound again.
        mItems = data;
        notifyDataSetChanged();
    }

    interface DataChangeListener {
        //数据变化监听事件
        public void changeData(int position);
    }
}
