/*
 * Lists color rows for one vlayout DelegateAdapter section, each with a name, a count and a
 * TagFlowLayout of size chips. onBindViewHolder passes the bean and its position to
 * SubViewHolder.refreshView, which checks the position against mItems to place dividers. The size
 * chips are inflated through the BackProduceDetailActivity that hosts the RecyclerView, reached
 * through the parent stored in onCreateViewHolder. removeAt, addItem, addItems and
 * notifyDataSetChanged(List) edit the list and send the matching notification.
 */
package cn.cynonia.dalmeto.dispatch.history.back.produce.detail;

import android.content.Context;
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

public class BackProduceDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private View parentView;
    /**
     * Replaced by the constructor's list, which is kept by reference.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;

    interface DataChangeListener {
        void changeData(int totalAmount);
    }

    public View mItemView;

    public BackProduceDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }
    //创建新View，被LayoutManager所调用
    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the size chips, whose inflater comes from this parent's context.
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return (new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false)));
    }

    //将数据源的数据放入到View中
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DispatchColorInfoBean colorInfoBean = mItems.get(position);

        ((SubViewHolder) holder).refreshView(position, colorInfoBean);


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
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
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount =  mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize =  mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);
        }

        public void refreshView(final int position, final DispatchColorInfoBean itemBean) {
            tvSendZhipianColorName.setText(itemBean.color_name);
            // Only the first row hides the top divider and only the last shows the bottom one;
            // with 3 colors, rows 1 and 2 get a top divider and row 2 the bottom one.
            if (position ==0){
                divColorTop.setVisibility(View.GONE);
            }else {
                divColorTop.setVisibility(View.VISIBLE);
            }
            if (position == mItems.size()-1){
                divColor.setVisibility(View.VISIBLE);
            }else {
                divColor.setVisibility(View.GONE);
            }
            // A zero amount empties the count, so a reused holder drops another color's count.
            if (itemBean.amount != 0){
                tvSendZhipianColorCount.setText(itemBean.amount+"件");
            }else {
                tvSendZhipianColorCount.setText("");
            }

            // A new TagAdapter is set on every bind, so the chips match this bean's size_infos;
            // each entry becomes one chip of size_name, 码x and amount, e.g. M and 2 give "M码x2".
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(itemBean.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean o) {

                    // The cast needs the RecyclerView's context to be a BackProduceDetailActivity;
                    // any other host throws ClassCastException.
                    TextView tv = (TextView) ((BackProduceDetailActivity) parentView.getContext())
                            .getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    tv.setText(o.size_name+"码x"+o.amount);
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

    /*-------------------- 数据源改变的通用方法 ------------------*/

    public void removeAt(int position) {
        // The same index serves the list and the notification, as this adapter has no header rows.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchColorInfoBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchColorInfoBean> items) {
        // The old size is the first new position: with 4 items, adding 2 reports positions 4 and
        // 5.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());

    }

    public void notifyDataSetChanged(List<DispatchColorInfoBean> items) {
        // Keeps the passed list by reference and rebinds every row.
        mItems = items;
        notifyDataSetChanged();
    }
}
