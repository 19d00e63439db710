/*
 * Shows a list of client rows, each with a name and an amount, inside a vlayout delegate adapter.
 * The constructor keeps the caller's list by reference, so the owner and the adapter share one
 * list until notifyDataSetChanged swaps in another. Every position reports the same view type, so
 * each row comes from one layout and is bound through SubViewHolder.refreshView, which also hides
 * the divider under the last row.
 */
package cn.cynonia.dalmeto.textile.sell;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternClientBean;

import cc.dradebex.foundation.clickevent.SingleClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表适配器
 */

public class ClientAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private View parentView;
    private View mItemView;

    private final int TYPE_NORMAL = 1;

    /**
     * Replaced by the constructor argument; a null list makes getItemCount report zero rows.
     */
    private List<PatternClientBean> mItems = new ArrayList<>();

    public ClientAdapter(LayoutHelper mLayoutHelper, List<PatternClientBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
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
        parentView = parent;
        parentView.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored because getItemViewType returns TYPE_NORMAL for every position.
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_textile_client, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This is always TYPE_NORMAL, so the branch below runs for every row.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            PatternClientBean clientBean = mItems.get(position);
            ((SubViewHolder) holder).refreshView(position, clientBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    public void addItem(int index, PatternClientBean item) {
        // index must lie between 0 and the current size, or List.add throws before any
        // notification is sent.
        mItems.add(index, item);
        notifyItemInserted(index);
    }

    public void addItems(List<PatternClientBean> list) {
        // The old size marks where the new range starts: appending 3 clients to 5 notifies a range
        // starting at 5 with a count of 3.
        int start = mItems.size();
        mItems.addAll(list);
        notifyItemRangeInserted(start, mItems.size() - start);
    }

    public void notifyDataSetChanged(List<PatternClientBean> list) {
        // The given list becomes the adapter's own list, so later addItem or addItems calls change
        // the caller's list.
        mItems = list;
        notifyDataSetChanged();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvClientName, tvClientAddress;
        private View divLine;

        public SubViewHolder(View itemView) {
            super(itemView);
            // The outer field mItemView is overwritten by every new row, so it holds the latest
            // one. The lookups below run right after this write, so they still find this holder's
            // own views.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvClientName = mItemView.findViewById(R.id.tv_client_name);
            tvClientAddress = mItemView.findViewById(R.id.tv_client_address);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        public void refreshView(int position, PatternClientBean clientBean) {
            tvClientName.setText(clientBean.object_name);
            tvClientAddress.setText(clientBean.amount + "");
            // With 4 clients only position 3 hides the divider. Every other row sets it visible
            // again, because a recycled view may still have it hidden.
            if (position == mItems.size() - 1) divLine.setVisibility(View.GONE);
            else divLine.setVisibility(View.VISIBLE);
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }
}
