/*
 * Binds a list of ClientBean items to one row layout inside a vlayout DelegateAdapter and shows
 * each client's name and address. The constructor keeps the list by reference, so a caller that
 * edits it and then notifies sees the change. addItem and addItems edit the list and send the
 * matching insert notice. Creating a holder stores the parent in parentView, and the row click
 * listener later uses it to reach the hosting activity.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib.client;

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

/**
 * 客户列表适配器
 */
public class ClientAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only view type. getItemViewType returns it for every position, so every row is
     * bound as a client row.
     */
    private final int TYPE_NORMAL = 1;

    private LayoutHelper mLayoutHelper;

    private List<ClientBean> mItems = new ArrayList<>();

    private View mItemView;

    /**
     * Package-private so ClientAdapter$1 can read its context. It holds the parent of the most
     * recently created holder.
     */
    View parentView;

    public ClientAdapter(LayoutHelper layoutHelper, List<ClientBean> clients) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = clients;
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
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_client, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            ClientBean itemBean = mItems.get(position);
            ((SubViewHolder) holder).refreshView(itemBean);
            // Each bind makes a new listener that captures this row's bean, so a recycled view
            // reports the client it shows now.
            holder.itemView.setOnClickListener(new ClientAdapter$1(this, itemBean));
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * position must lie between 0 and the list size. The list must be non-null, even though
     * getItemCount treats null as empty.
     */
    public void addItem(int position, ClientBean clientBean) {
        mItems.add(position, clientBean);
        notifyItemInserted(position);
    }

    public void addItems(List<ClientBean> clients) {
        // Example: with 3 clients, adding 2 appends at index 3 and notifies positions 3 and 4.
        int start = mItems.size();
        mItems.addAll(clients);
        notifyItemRangeInserted(start, clients.size());
    }

    public void notifyDataSetChanged(List<ClientBean> clients) {
        mItems = clients;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvClientName;
        private TextView tvClientAddress;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView is an adapter field, so it ends up holding the view of the last holder
            // built.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvClientName = (TextView) mItemView.findViewById(R.id.tv_client_name);
            tvClientAddress = (TextView) mItemView.findViewById(R.id.tv_client_address);
        }

        public void refreshView(ClientBean itemBean) {
            tvClientName.setText(itemBean.name);
            tvClientAddress.setText(itemBean.address);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }
}
