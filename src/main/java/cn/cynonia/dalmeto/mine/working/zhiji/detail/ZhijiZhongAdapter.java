/*
 * Feeds ZhijiInfoBean rows to a vlayout DelegateAdapter section that uses the LayoutHelper given
 * in the constructor. Every position reports TYPE_NORMAL and binds through SubViewHolder. The
 * holder shows styleno, the count, and a weight computed from count, s_weight and pre_loss, and it
 * hides the divider on the last row. addItem, addItems and notifyDataSetChanged change the list
 * and send the matching RecyclerView notification.
 */
package cn.cynonia.dalmeto.mine.working.zhiji.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ProcessUnitsBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/***************************************
 * 功能说明: 纸片外机详情（针种）
 ***************************************/
public class ZhijiZhongAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;

    private View parentView;
    private View mItemView;
    private View footerView;
    private List<ProcessUnitsBean.ZhijiInfoBean> mItems;
    private LayoutHelper mLayoutHelper;

    /**
     * The list passed in is kept by reference, so outside changes to it appear after the next
     * notify call.
     */
    public ZhijiZhongAdapter(LayoutHelper layoutHelper, List<ProcessUnitsBean.ZhijiInfoBean> items) {
        this.mItems = new ArrayList<>();
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        this.parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every view type inflates the same row layout into a SubViewHolder. parent supplies the
        // layout params, but the view is not attached to it.
        return new SubViewHolder(inflater.inflate(R.layout.item_working_unit_detail_zhiji, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only TYPE_NORMAL rows bind data. getItemViewType always returns that type, so every
        // position binds.
        int viewTpe = getItemViewType(position);

        if (viewTpe == TYPE_NORMAL) {
            ProcessUnitsBean.ZhijiInfoBean item = mItems.get(position);
            ((SubViewHolder) holder).refreshView(item, position);

        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void removeFooter() {
        // Returns early when the list is null or empty or when footerView was never set by a
        // FooterViewHolder. Otherwise it reports position getItemCount()-1 as removed, so with 5
        // items it reports position 4.
        if (mItems == null || mItems.size() == 0 || footerView == null) return;

        notifyItemRemoved(getItemCount()-1);//通知移除了最后一项
    }

    public void addItem(int position, ProcessUnitsBean.ZhijiInfoBean zhijiInfo) {
        // position must lie in 0..size, or List.add throws. The insert is then announced at that
        // same position.
        mItems.add(position, zhijiInfo);
        notifyItemInserted(position);
    }

    public void addItems(List<ProcessUnitsBean.ZhijiInfoBean> zhijiInfos) {
        // The range starts at the old size, so 3 existing items plus 2 new ones give
        // notifyItemRangeInserted(3, 2).
        int start = mItems.size();
        mItems.addAll(zhijiInfos);
        notifyItemRangeInserted(start, zhijiInfos.size());
    }

    public void notifyDataSetChanged(List<ProcessUnitsBean.ZhijiInfoBean> zhijiInfos) {
        // Swaps in the new list by reference and rebinds everything. Later addItem calls then
        // change this new list.
        this.mItems = zhijiInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvZhijiStyleNo;
        private TextView tvZHijiCount;
        private TextView tvZHijiWeight;
        private View divLine;

        public SubViewHolder(View itemView) {
            super(itemView);

            // mItemView is an adapter field that points at the most recently created row. This
            // holder reads its views from it at once and keeps its own references.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvZhijiStyleNo = (TextView) mItemView.findViewById(R.id.tv_zhiji_styleno);
            tvZHijiCount = (TextView) mItemView.findViewById(R.id.tv_zhiji_count);
            tvZHijiWeight = (TextView) mItemView.findViewById(R.id.tv_zhiji_weight);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        /**
         * Computes weight = count × s_weight × (1 + (100 − pre_loss) / 100). For example, count
         * 10, s_weight 2 and pre_loss 5 give 10 × 2 × 1.95 = 39.0kg, and an empty pre_loss counts
         * as 0, giving 40.0kg. zhiji_counts and s_weight must be integer strings, or parseInt
         * throws.
         */
        public void refreshView(ProcessUnitsBean.ZhijiInfoBean item, int position) {
            tvZhijiStyleNo.setText(item.styleno);
            tvZHijiCount.setText(item.zhiji_counts + "件");
            //按件数、单件重量和损耗计算总重
            int count = Integer.parseInt(item.zhiji_counts);
            float preLoss = StringUtil.isEmpty(item.pre_loss) ? 0 : Float.parseFloat(item.pre_loss);
            int itemWeight = Integer.parseInt(item.s_weight);
            float weight = count * itemWeight * (1 + (100 - preLoss) / 100f) ;
            tvZHijiWeight.setText(weight + "kg");

            // Both branches are needed because holders are recycled between positions, as in
            // ZhijiDetailInfoAdapter.
            if (position == mItems.size() - 1) { //如果是最后一行
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }

        }

        @Override
        protected void finalize() throws Throwable {
            existing --;
            super.finalize();
        }
    }


}
