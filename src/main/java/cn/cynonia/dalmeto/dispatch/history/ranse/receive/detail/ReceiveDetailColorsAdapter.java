/*
 * Lists colour entries inside a vlayout DelegateAdapter. Each row shows the colour name, its
 * amount and a flow of size tags. A top divider appears on every row but the first, and a bottom
 * divider only on the last. The item list is the one the caller passes in, and the edit methods
 * change it and then notify the matching rows.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.receive.detail;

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
     * Returned from onCreateLayoutHelper so the delegate layout knows how to place these rows.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * Overwritten by every new holder, so it refers to the last row created.
     */
    public View mItemView;
    /**
     * The constructor replaces this empty list with the caller's list itself, so later changes by
     * the caller show up after a notify call.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();

    public ReceiveDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Saved at holder creation; the size tags take the activity from its context to inflate, so
     * the parent must belong to a ReceiveDetailActivity or the cast fails.
     */
    private View parentView;

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ReceiveDetailColorsAdapter.SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        DispatchColorInfoBean info = mItems.get(position);
        ((ReceiveDetailColorsAdapter.SubViewHolder) holder).refreshView(position, info);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }


    public void removeAt(int position) {
        // Position must lie between 0 and size minus 1, or the list throws.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchColorInfoBean item) {
        // Position may range from 0 to size, where size appends at the end.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchColorInfoBean> colorInfoBeans) {
        // The old size is where the new rows start: with 4 items, adding 3 notifies positions 4 to
        // 6.
        int start = mItems.size();
        mItems.addAll(colorInfoBeans);
        notifyItemRangeInserted(start, colorInfoBeans.size());
    }

    public void notifyDataSetChanged(List<DispatchColorInfoBean> items) {
        // Swaps in the new list reference and redraws everything.
        this.mItems = items;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private View divColorTop;
        private View divColor;
        private TagFlowLayout tflySize;

        public volatile int existing = 0;   //  当前存在个数
        public int createdTimes = 0;    //  创建的个数

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++; //  创建的视图加1
            existing++; //  存在的视图加1
            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);
        }

        public void refreshView(int position, DispatchColorInfoBean info) {
            tvSendZhipianColorName.setText(info.color_name);
            // With 3 rows, row 0 has no top divider while rows 1 and 2 have one.
            if (position == 0) {
                divColorTop.setVisibility(View.GONE);
            } else {
                divColorTop.setVisibility(View.VISIBLE);
            }
            // Reads the current list size at bind time, so only row 2 of 3 shows the bottom
            // divider.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.VISIBLE);
            } else {
                divColor.setVisibility(View.GONE);
            }

            // A zero amount empties the count, so a reused holder drops another colour's count.
            if (info.amount != 0)
                tvSendZhipianColorCount.setText(info.amount + "件");
            else
                tvSendZhipianColorCount.setText("");

            // A new tag adapter is set on each bind, so a reused holder shows this colour's sizes.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(info.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean sizeBean) {
                    // tflySize is passed only for layout params; the tag is not attached here.
                    TextView tvSize = (TextView) ((ReceiveDetailActivity) parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail,
                            tflySize, false);
                    // Joins the size name, "码x" and the amount into the tag text.
                    tvSize.setText(sizeBean.size_name + "码x" + sizeBean.amount);
                    return tvSize;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            existing--; //  销毁后存在item减1
            super.finalize();
        }
    }

    interface DataChangeListener {
        void changeData(int position);
    }
}
