/*
 * Binds the colors of one pattern into rows of a vlayout delegate adapter. Each row shows a color
 * name, its piece count and a flow of size tags, with dividers chosen by the row's place in the
 * list. DetailTemplateAdapter creates one of these per pattern row from that pattern's
 * color_infos. The adapter works on the caller's list itself, so the add and remove methods change
 * that list and then send the matching change notice.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.detail;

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
    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this list; getItemCount reports 0 if the list passed in is null.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    /**
     * Every new holder overwrites this, so it holds the most recently created row view.
     */
    public View mItemView;
    /**
     * Set in onCreateViewHolder. Its context must be a DetailActivity, because the size tag views
     * are inflated through that activity.
     */
    private View parentView;

    public DetailColorsAdapter(LayoutHelper mLayoutHelper, List<DispatchColorInfoBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * 改写此方法
     *
     * @param parent   ViewGroup
     * @param viewType int
     * @return RecyclerView.ViewHolder
     */
    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;  //拿到它的父view

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    /**
     * 绑定条目数据
     *
     * @param holder   viewholder
     * @param position 下标
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // With no header or footer, adapter positions map one to one onto mItems indexes.
        DispatchColorInfoBean bean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, bean);
    }

    /**
     * 返回View 数量
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }


    //移除item
    public void removeAt(int position) {
        // The shared list is changed first and the RecyclerView is told afterwards, so the count
        // it then reads already matches.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    //增加item
    public void addItem(int position, DispatchColorInfoBean infoBean) {
        mItems.add(position, infoBean);
        notifyItemInserted(position);
    }

    //添加更多条目数据
    public void addItems(List<DispatchColorInfoBean> list) {
        // Taken before addAll: with 4 colors and 2 added, rows 4 and 5 are reported as inserted.
        int start = mItems.size();
        mItems.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void notifyDataSetChanged(List<DispatchColorInfoBean> list) {
        // Replaces the list reference rather than copying into it, then redraws every row.
        mItems = list;
        notifyDataSetChanged();
    }

    /**
     * 自定义ViewHolder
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

            // The child views are looked up once here, so each rebinding only sets their content.
            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);
        }

        public void refreshView(final int position, DispatchColorInfoBean bean) {
            tvSendZhipianColorName.setText(bean.color_name);
            // Only the first row hides its top divider, and only the last row shows its bottom
            // one. With 3 colors, rows 1 and 2 get a top divider and row 2 alone gets the bottom
            // divider.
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

            // A non-zero amount writes the count, e.g. 12 shows as "12件"; a zero amount empties
            // it, so a reused holder drops another color's count.
            if (bean.amount != 0) {
                tvSendZhipianColorCount.setText(bean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }
            // A fresh tag adapter is built on every bind from size_infos. Each tag reads like
            // "L码x5" for size L with amount 5.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(bean.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean sizeOption) {
                    // The cast assumes the adapter sits inside a DetailActivity; any other context
                    // throws ClassCastException.
                    TextView tv = (TextView) ((DetailActivity) parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    tv.setText(sizeOption.size_name + "码x" + sizeOption.amount);
                    return tv;
                }
            });

        }

        @Override
        protected void finalize() throws Throwable {
            // Runs at most once, and only when the collector reclaims this holder, so the
            // decrement happens at no predictable time.
            existing--; //If JVM GC, this will be called
            super.finalize();
        }

    }

    interface DataChangeListener {
        void changeData(int position);
    }

}
