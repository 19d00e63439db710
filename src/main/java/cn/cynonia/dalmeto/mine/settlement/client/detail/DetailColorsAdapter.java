/*
 * Binds the color entries of a pattern to rows of a vlayout DelegateAdapter, each showing the
 * color name, its count and a flow of size tags. The constructor keeps the caller's list itself,
 * so the caller's changes and removeAt, addItem and addItems all act on one list. The add and
 * remove methods notify only the affected positions, and notifyDataSetChanged(List) swaps in a new
 * list and redraws everything. Each row's dividers depend on its position within the list size at
 * bind time.
 */
package cn.cynonia.dalmeto.mine.settlement.client.detail;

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
     * Returned by onCreateLayoutHelper, so the helper passed in decides how these rows are laid
     * out.
     */
    private LayoutHelper mLayoutHelper;
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    /**
     * Last parent seen in onCreateViewHolder; the size tags take their inflater from its context,
     * which must be a DetailActivity or the cast fails.
     */
    private View parentView;
    /**
     * Points at the item view of the most recently created holder.
     */
    public View mItemView;

    public DetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> colorInfoBeans) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = colorInfoBeans;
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
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DispatchColorInfoBean colorInfoBean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, colorInfoBean);
    }

    @Override
    public int getItemCount() {
        // A null list, such as one passed to notifyDataSetChanged(List), counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSendZhipianColorName;
        private TagFlowLayout tflySize;
        public volatile int existing = 0;
        public int createdTimes = 0;

        private View divColorTop;
        private View divColor;
        private TextView tvSendZhipianColorCount;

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

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            existing--;
        }

        public void refreshView(int position, DispatchColorInfoBean colorInfoBean) {
            tvSendZhipianColorName.setText(colorInfoBean.color_name);

            // 控制颜色分割线
            if (position == 0) {
                // The first row hides its top divider, so with 3 rows only rows 1 and 2 show one.
                divColorTop.setVisibility(View.GONE);
            } else {
                divColorTop.setVisibility(View.VISIBLE);
            }

            // 控制颜色分割线
            if (position == mItems.size() - 1) {
                // Only the last row shows the bottom divider; with 3 items that is position 2.
                divColor.setVisibility(View.VISIBLE);
            } else {
                divColor.setVisibility(View.GONE);
            }

            // A zero amount clears the count text.
            if (0 != colorInfoBean.amount) {
                tvSendZhipianColorCount.setText(colorInfoBean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // 绑定适配器
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(colorInfoBean.size_infos) {

                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean sizesInfosBean) {
                    // Inflated without attaching, because TagFlowLayout adds the returned view
                    // itself; size_name "L" with amount 2 reads L码x2.
                    TextView sizeTag = (TextView) ((DetailActivity) parentView.getContext()).getLayoutInflater()
                            .inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    sizeTag.setText(sizesInfosBean.size_name + "码" + "x" + sizesInfosBean.amount);
                    return sizeTag;
                }
            });
        }
    }

    /**
     * 列表数据变化的监听接口
     */
    interface DataChangeListener {
        /**
         * Receives the position of a changed row.
         */
        void changeData(int pos);
    }

    /**
     * 删除列表项
     *
     * @param pos 指定要删除项的位置
     */
    public void removeAt(int pos) {
        // pos must lie in 0..size-1, or List.remove throws before any notification.
        mItems.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * 添加列表项
     *
     * @param insertPos      指定列表项的添加位置
     * @param colorInfoBean 要添加的列表项数据
     */
    public void addItem(int insertPos, DispatchColorInfoBean colorInfoBean) {
        // insertPos may equal the size to append; a larger value makes List.add throw.
        mItems.add(insertPos, colorInfoBean);
        notifyItemInserted(insertPos);
    }

    public void addItems(List<DispatchColorInfoBean> items) {
        // start is read before addAll, so the notified range begins at the first new row; 4 old
        // and 2 new items notify positions 4 and 5.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * 数据更新调用
     */
    public void notifyDataSetChanged(List<DispatchColorInfoBean> items) {
        // Replaces the list reference, so later removeAt and addItem act on this new list.
        this.mItems = items;
        notifyDataSetChanged();
    }
}
