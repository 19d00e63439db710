/*
 * Lists the colours of one template, with each row showing the colour name, its piece count and a
 * flow of size tags with amounts. Rows are inflated from a single layout and filled by
 * SubViewHolder.refreshView, which turns the divider lines of the first and last rows on or off by
 * position. The constructor keeps the caller's list, so insertions and removals made through this
 * adapter change that list too.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.rework.detail;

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

public class ReworkDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    /**
     * Last row view passed to a SubViewHolder; the holder's constructor reads its child views from
     * it.
     */
    public View mItemView;
    /**
     * Set in onCreateViewHolder; size tags inflate through its context, which must be a
     * ReworkDetailActivity for the cast in getView.
     */
    private View parentView;


    //数据改变接口
    interface DataChangeListener {
        void changeData(int position);
    }

    public ReworkDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> list) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = list;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DispatchColorInfoBean itemBean = mItems.get(position);

        ((ReworkDetailColorsAdapter.SubViewHolder) holder).refreshView(position, itemBean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ReworkDetailColorsAdapter.SubViewHolder(
                inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    public void removeAt(int position) {
        // Removes and announces the same index; with no header here, positions equal list indexes.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchColorInfoBean itemBean) {
        mItems.add(position, itemBean);

        notifyItemInserted(position);
    }

    /**
     * 添加数据
     */
    public void addItems(List<DispatchColorInfoBean> list) {
        // New rows start after the current last one, so with 3 items, 2 new ones are announced at
        // positions 3 and 4.
        int start = mItems.size();
        mItems.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void notifyDataSetChanged(List<DispatchColorInfoBean> list) {
        // Swaps the list reference, so later edits go to the new list.
        mItems = list;
        notifyDataSetChanged();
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

            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = (TagFlowLayout) mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);
        }

        public void refreshView(final int position, final DispatchColorInfoBean bean) {
            tvSendZhipianColorName.setText(bean.color_name);

            // Only the first row hides the top divider, and only the last row shows the bottom
            // one; with 3 colours, row 0 shows neither, row 1 shows the top divider only, and row
            // 2 shows both.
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

            // A zero amount empties the count, so a reused holder drops another colour's count.
            if (bean.amount != 0) {
                tvSendZhipianColorCount.setText(bean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // A new TagAdapter is set on each bind, so the tags match the bound colour's
            // size_infos.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(bean.size_infos) {

                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean bean) {
                    // Each tag inflates its own view into tflySize through the activity's inflater
                    // and shows the size name, then "码x", then the amount.
                    TextView tvSize = (TextView) ((ReworkDetailActivity) parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    tvSize.setText(bean.size_name + "码x" + bean.amount);

                    return tvSize;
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
