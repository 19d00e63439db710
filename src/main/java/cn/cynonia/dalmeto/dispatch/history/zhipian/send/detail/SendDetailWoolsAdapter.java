/*
 * Lists the wools of one pattern for a send record, one row each with name, budgeted weight and
 * real weight. SendDetailTemplateAdapter builds one of these per bound row and passes it a
 * filtered wool list. onBindViewHolder hands each position straight to SubViewHolder.refreshView,
 * since there is no header or footer offset.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send.detail;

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

    private List<DispatchWoolInfoBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private View parentView;
    public View mItemView;

    public SendDetailWoolsAdapter(LayoutHelper layoutHelper, List<DispatchWoolInfoBean> items){
        this.mLayoutHelper = layoutHelper;
        // The list is stored by reference, so the add and remove methods change the caller's list.
        this.mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper()
    {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_wool_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int  position) {
        DispatchWoolInfoBean subItem = mItems.get(position);
        ((SubViewHolder)holder).refreshView(position, subItem);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        mItems.remove(position);
        // The same number serves as list index and as adapter position, because there is no
        // header.
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchWoolInfoBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchWoolInfoBean> datas) {
        int start = mItems.size();
        mItems.addAll(datas);
        // New rows go after the old ones: with 2 wools and 3 added, positions 2 to 4 are inserted.
        notifyItemRangeInserted(start, datas.size());
    }

    public void notifyDataSetChanged(List<DispatchWoolInfoBean> newDatas) {
        mItems = newDatas;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder counters: the constructor raises both from 0 to 1, and finalize lowers
         * existing.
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
            // mItemView is a public adapter field that each new holder overwrites. The lookups
            // below use it right after the assignment.
            mItemView = itemView;
            this.createdTimes++;
            this.existing++;
            tvSendZhipianWoolName = mItemView.findViewById(R.id.tv_send_zhipian_wool_name);
            tvSendZhipianPreWeight = mItemView.findViewById(R.id.tv_send_zhipian_pre_weight);
            tvSendZhipianWoolWeight = mItemView.findViewById(R.id.tv_send_zhipian_wool_weight);
            flyZhipianSend = mItemView.findViewById(R.id.fly_zhipian_send);
            divWool = mItemView.findViewById(R.id.div_wool);
        }

        public void refreshView(int position, DispatchWoolInfoBean subItem) {

            tvSendZhipianWoolName.setText(subItem.wool_name);
            // predicted_weight is joined into the label by string concatenation, so a value of 12
            // reads 预算重量12 kg.
            tvSendZhipianPreWeight.setText("预算重量" + subItem.predicted_weight +" kg");

            // Hides the divider on the last wool only: with 4 wools, that is position 3.
            if(position == mItems.size()-1){
                divWool.setVisibility(View.GONE);
            } else {
                divWool.setVisibility(View.VISIBLE);
            }

            // When StringUtil.isNotEmpty rejects the real weight, the label is cleared rather than
            // keeping text from an earlier bind.
            if(StringUtil.isNotEmpty(subItem.real_weight)) {
                tvSendZhipianWoolWeight.setText("实发重量" + subItem.real_weight +" kg");
            } else {
                tvSendZhipianWoolWeight.setText("");
            }

        }


        @Override
        protected void finalize() throws Throwable {
            // Lowers existing once the garbage collector finalizes the holder.
            this.existing--;
            super.finalize();
        }

    }
}
