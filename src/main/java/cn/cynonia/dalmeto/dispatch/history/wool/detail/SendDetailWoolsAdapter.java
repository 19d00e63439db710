/*
 * Binds one template's wool entries for the nested list built by SendDetailTemplateAdapter. Each
 * row shows a name, a predicted weight, a returned weight and a divider. Positions map straight to
 * list indices, since there is no header or footer. A null list counts as zero rows, but removeAt,
 * addItem and addItems use mItems directly and so need a list.
 */
package cn.cynonia.dalmeto.dispatch.history.wool.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
    /**
     * The constructor and notifyDataSetChanged(List) replace this with the caller's list, so the
     * add and remove methods change that list too.
     */
    private List<DispatchWoolInfoBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Each SubViewHolder constructor overwrites this with its own row view.
     */
    public View mItemView;
    private View parentView;

    public SendDetailWoolsAdapter(LayoutHelper layoutHelper, List<DispatchWoolInfoBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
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
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_back_wool_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position is used directly as the list index.
        DispatchWoolInfoBean obj = mItems.get(position);
        SubViewHolder subHolder = (SubViewHolder) holder;
        subHolder.refreshView(position, obj);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return mItems == null ? 0 : mItems.size();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianWoolName;
        TextView tvSendZhipianPreWeight;
        TextView tvSendZhipianWoolWeight;
        View divWool;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianWoolName = mItemView.findViewById(R.id.tv_send_zhipian_wool_name);
            tvSendZhipianPreWeight = mItemView.findViewById(R.id.tv_send_zhipian_pre_weight);
            tvSendZhipianWoolWeight = mItemView.findViewById(R.id.tv_send_zhipian_wool_weight);
            divWool = mItemView.findViewById(R.id.div_wool);
        }

        public void refreshView(int position, DispatchWoolInfoBean info) {
            tvSendZhipianWoolName.setText(info.wool_name);
            // The value is joined as is. For example, 2.5 gives 预算重量2.5 kg.
            tvSendZhipianPreWeight.setText("预算重量" + info.predicted_weight + " kg");

            // The divider is hidden only under the last entry. With 3 entries, that is index 2.
            if (position == mItems.size() - 1) {
                divWool.setVisibility(View.GONE);
            } else {
                divWool.setVisibility(View.VISIBLE);
            }

            // The label is filled only when real_weight is non-empty, and the number shown comes
            // from weight.
            if (StringUtil.isNotEmpty(info.real_weight)) {
                tvSendZhipianWoolWeight.setText("回毛重量" + info.weight + " kg");
            } else {
                tvSendZhipianWoolWeight.setText("");
            }
        }
        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    public void removeAt(int position) {
        // position serves as both the list index and the adapter position. An out-of-range value
        // throws from List.remove before any notice is sent.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchWoolInfoBean info) {
        mItems.add(position, info);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchWoolInfoBean> infos) {
        // New rows start right after the old ones. For example, 5 existing entries plus 2 new ones
        // notify positions 5 and 6.
        int start = mItems.size();
        mItems.addAll(infos);
        notifyItemRangeInserted(start, infos.size());
    }

    public void notifyDataSetChanged(List<DispatchWoolInfoBean> infos) {
        // Swaps in the caller's list and redraws every row.
        mItems = infos;
        notifyDataSetChanged();
    }

}
