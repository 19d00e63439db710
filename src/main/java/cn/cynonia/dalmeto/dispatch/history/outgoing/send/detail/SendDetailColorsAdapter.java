/*
 * A vlayout delegate adapter listing the colours of a sent record, one row per
 * DispatchColorInfoBean, each with a name, a piece count and a flow of size tags. refreshView
 * shows a top divider on every row except the first, and a bottom divider only on the last row,
 * judged against the current mItems size. notifyItemInserted and notifyItemRemoved do not rebind
 * the other rows, so the dividers of rows that were not rebound keep their earlier state after the
 * list changes. Size tags are inflated through the layout inflater of parentView's context cast to
 * SendDetailActivity, so the rows can only be bound inside that activity. removeAt, addItem and
 * addItems change the constructor's list in place and announce the matching positions.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.send.detail;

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

    public View mItemView;

    /**
     * 定义数据内容，用于显示RecyclerView列表的数据,这未必一定是数组形式，也可以其他容器形式
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    /**
     * LayoutHelper，用于决定Item的显示样式，每个Item都必须有一个LayoutHelper，所以在构造函数中要求传入
     */
    private LayoutHelper mLayoutHelper;
    /**
     * Captured in onCreateViewHolder. Its context is cast to SendDetailActivity when size tags are
     * built.
     */
    private View parentView;

    /**
     * 构造函数，需要传入用于Item显示的LayoutHelper和RecyclerView列表的数据
     */
    public SendDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    /**
     * 获取当前的LayoutHelper，在onCreateLayoutHelper中返回在构造函数中初始化的LayoutHelper实例
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * 用于创建ViewHolder，这里返回的是包含整个Item视图的SubViewHolder
     */
    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        this.parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final DispatchColorInfoBean itemBean = mItems.get(position);

        ((SubViewHolder)holder).refreshView(position, itemBean);

    }


    @Override
    public int getItemCount() {
        // Only getItemCount allows a null list. The add and remove methods would throw on one.
        return this.mItems == null ? 0 : mItems.size();
    }

    /**
     * 移除数据项
     */
    public void removeAt(int position) {
        // There is no header here, so the list index is also the adapter position.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 添加到指定位置的数据项
     */
    public void addItem(int position, DispatchColorInfoBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * 添加数据项
     */
    public void addItems(List<DispatchColorInfoBean> data) {
        // For example, 3 items plus 2 new ones announce positions 3 and 4.
        int start = mItems.size();
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * 这里是对RecyclerView的数据源数组进行更新
     */
    public void notifyDataSetChanged(List<DispatchColorInfoBean> items) {
        // The caller's list becomes the data source, and all rows are rebound.
        this.mItems = items;
        notifyDataSetChanged();
    }

    //文单详情颜色明细表子项
    class SubViewHolder extends RecyclerView.ViewHolder {

        public volatile int existing = 0;//实例的数量
        public int createdTimes = 0;    //创建实例的次数

        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private TagFlowLayout tflySize;
        private View divColorTop;
        private View divColor;

        public SubViewHolder(View itemView) {
            super(itemView);
            SendDetailColorsAdapter.this.mItemView = itemView;

            createdTimes++;
            existing++;/*当前示例的数量*/

            tvSendZhipianColorName = SendDetailColorsAdapter.this.mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = SendDetailColorsAdapter.this.mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = SendDetailColorsAdapter.this.mItemView.findViewById(R.id.tfly_size);
            divColorTop = SendDetailColorsAdapter.this.mItemView.findViewById(R.id.div_color_top);
            divColor = SendDetailColorsAdapter.this.mItemView.findViewById(R.id.div_color);

        }

        public void refreshView(int position, DispatchColorInfoBean itemBean) {

            tvSendZhipianColorName.setText(itemBean.color_name);

            // For example, with 3 rows: row 0 has no top divider, rows 1 and 2 have one, and only
            // row 2 shows the bottom divider.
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
            if (itemBean.amount != 0) {
                tvSendZhipianColorCount.setText(itemBean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // A new TagAdapter is set on every bind, which replaces the tags a reused holder
            // showed before. Inside it, position is the tag index, not the row position.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(itemBean.size_infos) {

                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean bean) {

                    // tflySize is passed only to supply layout params. With false, the view is not
                    // attached, because the flow layout adds the returned view itself.
                    TextView tvSize = (TextView) ((SendDetailActivity) parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    // For example, a size named L with amount 2 is shown as "L码x2".
                    tvSize.setText(bean.size_name + "码x" + bean.amount);
                    return tvSize;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;/*当前示例的数量*/
            super.finalize();
        }

    }

    interface DataChangeListener {
        void changeData(int position);
    }

}
