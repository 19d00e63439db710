/*
 * A vlayout delegate adapter that lists the colour entries of a pattern. Each row shows the colour
 * name, its amount and a flow of size tags. It keeps the caller's list reference and changes it
 * with removeAt, addItem and addItems, or swaps it in notifyDataSetChanged(List). Binding a row
 * reads mItems.size() to choose its dividers. The size tags are inflated through the context of
 * parentView, which onCreateViewHolder saves.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.receive.detail;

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
    interface DataChangeListener{
        void changeData(int id);
    }

    /**
     * Set by every holder constructor, so it holds the item view of the most recently created
     * holder.
     */
    public View mItemView;
    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this initial list with the caller's list, and the two share it, so
     * changes the caller makes show after a notify.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>(); //data

    public ReceiveDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout lays out this adapter's section with the helper given at construction.
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parentView's context is later cast to ReceiveDetailActivity to inflate size tags, so it
        // must be that activity or the cast throws ClassCastException.
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DispatchColorInfoBean colorBean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, colorBean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int index) {
        // index must be within 0..size-1, or List.remove throws IndexOutOfBoundsException.
        mItems.remove(index);
        notifyItemRemoved(index);
    }
    public void addItem (int index,DispatchColorInfoBean item){
        mItems.add(index, item);
        notifyItemInserted(index);
    }

    public void addItems(List<DispatchColorInfoBean> list) {
        // start is read before addAll. With 3 existing items and 2 new ones, the range inserted
        // starts at 3 with a count of 2.
        int start = mItems.size();
        mItems.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void notifyDataSetChanged(List<DispatchColorInfoBean> data) {
        // Swaps the reference, so later removeAt and addItem calls change the new list.
        mItems = data;
        notifyDataSetChanged();
    }

    private View parentView;

    class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Instance counters: each holder's constructor raises both from 0 to 1, and finalize
         * lowers existing.
         */
        public volatile int existing = 0;//统计存在的
        public int createdTimes = 0;//统计创建过的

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

        public void refreshView(int position, DispatchColorInfoBean colorBean) {
            tvSendZhipianColorName.setText(colorBean.color_name);
            // The first row hides the top divider and only the last row shows the bottom one. With
            // 3 items, row 0 shows neither, row 1 shows only the top and row 2 shows both.
            if (position == 0) {
                divColorTop.setVisibility(View.GONE);
            } else {
                divColorTop.setVisibility(View.VISIBLE);
            }
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.VISIBLE);
            }else {
                divColor.setVisibility(View.GONE);
            }
            // A zero amount shows an empty label instead of "0件".
            if (colorBean.amount != 0) {
                tvSendZhipianColorCount.setText(colorBean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }
            // A new TagAdapter on every bind replaces the tags a recycled holder still showed from
            // its previous item.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(colorBean.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean sizeOptionsBean) {
                    TextView tvSize = (TextView) ((ReceiveDetailActivity)parentView.getContext()).getLayoutInflater()
                            .inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    // A size named M with amount 2 shows as "M码x2".
                    tvSize.setText(sizeOptionsBean.size_name+"码x"+sizeOptionsBean.amount);
                    return tvSize;
                }

            });

        }

        @Override
        protected void finalize() throws Throwable {
            // Runs only when the garbage collector finalizes the holder, so the moment is not
            // predictable.
            existing--;
            super.finalize();
        }
    }

}
