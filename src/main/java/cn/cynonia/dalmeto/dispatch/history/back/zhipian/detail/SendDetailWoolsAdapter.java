/*
 * Lists wool entries inside a template row, one row per entry showing its name and returned
 * weight, and hides the pre-weight field and the divider under the last row. There is no header or
 * footer, so adapter positions equal list indexes. Rows are bound straight from the list given to
 * the constructor or to notifyDataSetChanged(List).
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.DispatchWoolInfoBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendDetailWoolsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private List<DispatchWoolInfoBean> mItems = new ArrayList<DispatchWoolInfoBean>();
    private LayoutHelper mLayoutHelper;
    /**
     * Public and reassigned by each SubViewHolder construction, whose constructor reads it right
     * after setting it.
     */
    public View mItemView;
    private View parentView;

    public SendDetailWoolsAdapter(LayoutHelper layoutHelper, List<DispatchWoolInfoBean> items) {
        super();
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_wool_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // position comes straight from RecyclerView and indexes mItems with no offset.
        DispatchWoolInfoBean detailBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) viewHolder;
        subViewHolder.refreshView(position, detailBean);
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, but binding, removeAt and the add methods use mItems
        // directly.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        // With no header, the list index is also the adapter position that is removed.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchWoolInfoBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchWoolInfoBean> items) {
        // Example: 2 existing items plus 3 new ones notifies positions 2 to 4.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<DispatchWoolInfoBean> items){
        // Takes the given list itself, not a copy, and then redraws all rows.
        mItems = items;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-instance counters raised in the constructor; finalize lowers existing.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        TextView tvSendZhipianWoolName;
        TextView tvSendZhipianPreWeight;
        TextView tvSendZhipianWoolWeight;
        FrameLayout flyZhipianSend;
        View divWool;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            createdTimes++;
            existing++;

            tvSendZhipianWoolName = (TextView)mItemView.findViewById(R.id.tv_send_zhipian_wool_name);
            tvSendZhipianPreWeight = (TextView)mItemView.findViewById(R.id.tv_send_zhipian_pre_weight);
            tvSendZhipianWoolWeight = (TextView)mItemView.findViewById(R.id.tv_send_zhipian_wool_weight);
            flyZhipianSend = (FrameLayout)mItemView.findViewById(R.id.fly_zhipian_send);
            divWool = mItemView.findViewById(R.id.div_wool);
        }

        public void refreshView(int position, DispatchWoolInfoBean bean) {
            tvSendZhipianWoolName.setText(bean.wool_name);
            tvSendZhipianPreWeight.setVisibility(View.GONE);
            // With 2 items only index 1 hides its divider, so the list ends without a line.
            if(position == mItems.size() - 1){
                divWool.setVisibility(View.GONE);
            }else{
                divWool.setVisibility(View.VISIBLE);
            }
            // An empty weight clears the text; otherwise the text is the label, then the weight,
            // then " kg".
            if (StringUtil.isNotEmpty(bean.real_weight)){
                tvSendZhipianWoolWeight.setText("退货重量" + bean.real_weight + " kg");
            }else {
                tvSendZhipianWoolWeight.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Lowers this holder's own counter when it is finalized.
            existing--;
            super.finalize();
        }
    }
}
