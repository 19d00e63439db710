/*
 * Shows one row per color in a vlayout delegate list. Each row shows the color name, its count,
 * dividers chosen by position and a tag flow of size names with amounts. Rows are bound through
 * SubViewHolder.refreshView from mItems, and the add and remove helpers change that list and send
 * the matching RecyclerView notifications. The size tags inflate their views from the
 * TangyiDetailActivity that hosts the parent captured in onCreateViewHolder.
 */
package cn.cynonia.dalmeto.dispatch.history.tangyi.detail;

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

public class TangyiDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    /**
     * This is the last parent passed to onCreateViewHolder. Its context is cast to
     * TangyiDetailActivity when size tags are inflated, so that cast fails in any other host.
     */
    private View parentView;

    /**
     * Each new holder overwrites this, so it refers only to the most recently created row view.
     */
    public View mItemView;

    class SubViewHolder extends RecyclerView.ViewHolder{

        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvSendZhipianColorName, tvSendZhipianColorCount;
        private TagFlowLayout tflySize;
        private View divColorTop, divColor;

        public SubViewHolder(View itemView){
            super(itemView);
            // The lookups below go through mItemView, which at this point is still this holder's
            // own itemView.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);
        }

        public void refreshView(int position, DispatchColorInfoBean colorInfo){
           tvSendZhipianColorName.setText(colorInfo.color_name);

            // The top divider is hidden only on the first row, and the bottom divider is shown
            // only on the last. With three colors, row 0 has no top line and only row 2 has the
            // bottom one.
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
            if (colorInfo.amount != 0) {
                tvSendZhipianColorCount.setText(colorInfo.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // A new TagAdapter on each bind replaces any sizes left from a previous color. A size
            // "L" with amount 2 reads "L码x2".
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(colorInfo.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean sizeOption) {
                    // The tag is inflated without attaching it to tflySize; the flow layout adds
                    // the returned view itself.
                    TextView tvTflySize = (TextView) ((TangyiDetailActivity)parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail,
                            tflySize, false);
                    tvTflySize.setText(sizeOption.size_name + "码x" + sizeOption.amount);
                    return tvTflySize;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * The caller's list is kept as given, so changes the caller makes to it show after a notify
     * call.
     */
    public TangyiDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> mItems) {
        this.mLayoutHelper = layoutHelper;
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
        // The parent is recorded for the size tags' inflater, so binding relies on at least one
        // holder having been created first.
        parentView = parent;
        final LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_send_zhipian_color_detail,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes mItems directly, so the list must still match the count that
        // getItemCount reported.
        DispatchColorInfoBean colorInfo = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, colorInfo);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItems == null ? 0:mItems.size();
    }

    /**
     * position must be within the list; later rows shift up by one.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * index may equal the size, which appends at the end.
     */
    public void addItem(int index ,DispatchColorInfoBean data) {
        mItems.add(index, data);
        notifyItemInserted(index);
    }

    public void addItems(List<DispatchColorInfoBean> dataList) {
        // The start is taken before appending, so with 4 items plus 3 new ones the inserted range
        // is positions 4 to 6.
        int start = mItems.size();
        mItems.addAll(dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    public void notifyDataSetChanged(List<DispatchColorInfoBean> dataList) {
        // This replaces the list reference, so the previous list is no longer read.
        mItems = dataList;
        notifyDataSetChanged();
    }

    interface DataChangeListener {
        void changeData(int index);
    }
}
