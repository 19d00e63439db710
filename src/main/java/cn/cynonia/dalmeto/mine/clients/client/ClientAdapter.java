/*
 * Binds a list of ClientBean items to item_client rows inside a vlayout DelegateAdapter, using the
 * LayoutHelper it was given. Every position reports TYPE_NORMAL, so each row is created as a
 * SubViewHolder, filled with name and address, and given a click listener that opens that client's
 * details. The item list is the caller's own list object, so the caller's changes show up after a
 * notify call.
 */
package cn.cynonia.dalmeto.mine.clients.client;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ClientBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ClientAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;

    /**
     * Replaced in the constructor by the caller's list; addItem and addItems then change that list
     * too.
     */
    private List<ClientBean> mItems = new ArrayList<>();

    public ClientAdapter(LayoutHelper layoutHelper, List<ClientBean> data) {
        this.mLayoutHelper = layoutHelper;
        this.mItems =data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    private final int TYPE_NORMAL = 1;

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            default:
                return new SubViewHolder(inflater.inflate(R.layout.item_client, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType always returns TYPE_NORMAL, so this branch always runs and the holder is
        // always a SubViewHolder.
        if (getItemViewType(position) == TYPE_NORMAL) {
            final ClientBean itemBean = mItems.get(position);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.refreshView(position, itemBean);
            // A new listener is set on every bind so that a recycled row opens the bean now at
            // this position, not the one it showed before.
            holder.itemView.setOnClickListener(new ClientAdapter$1(this, itemBean));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void addItem(int index, ClientBean data) {
        mItems.add(index, data);
        notifyItemInserted(index);
    }

    public void addItems(List<ClientBean> data) {
        // Example: with 4 items and 3 added, rows 4 to 6 are reported as inserted.
        int start = mItems.size();
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void notifyDataSetChanged(List<ClientBean> data) {
        // Swaps in a new list object; later changes to the previous list are no longer seen here.
        mItems = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    private View parentView;
    private View mItemView;

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvClientName;
        private TextView tvClientAddress;
        private View divLine;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Each new holder stores its row in the adapter-wide mItemView before looking up its
            // views.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvClientName = (TextView) mItemView.findViewById(R.id.tv_client_name);
            tvClientAddress = (TextView) mItemView.findViewById(R.id.tv_client_address);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        public void refreshView(int position, final ClientBean itemBean) {
            tvClientName.setText(itemBean.name);
            tvClientAddress.setText(itemBean.address);

            // Hides the divider under the last row only: with 3 items, position 2 hides it and
            // positions 0 and 1 show it.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

}
