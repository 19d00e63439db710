/*
 * Shows one vlayout section of settlement invoice rows, with an optional header at position 0 and
 * an optional footer at the last position. getItemCount, getItemViewType and onBindViewHolder
 * share one position scheme: a header shifts every item down by one, and a footer takes the slot
 * after the last item. Item rows are inflated fresh, filled from mItems, and a tap opens the
 * settlement detail screen with the row's id. The list given to the constructor or to
 * notifyDataSetChanged is kept by reference, and addItem and addItems change it in place.
 */
package cn.cynonia.dalmeto.mine.settlement.client.number;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ClientSettlementBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class InvoicesAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;  //底部FootView
    private final int TYPE_HEADER = 3;  //顶部HeadView
    /**
     * Set through setHeaderView and setFooterView; a null view means the row is absent, and the
     * position math leaves it out.
     */
    private View headerView;
    private View footerView;
    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this empty list with the caller's, so the adapter and the caller
     * share one list.
     */
    private List<ClientSettlementBean.InvoicesBean> mItems = new ArrayList<>();

    private View parentView;
    private View mItemView;

    public InvoicesAdapter(LayoutHelper mLayoutHelper, List<ClientSettlementBean.InvoicesBean> items) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always sits at position 0, so its arrival is reported there.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // Counted after the field is set, so getItemCount already includes the footer and the last
        // index is its slot.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout's DelegateAdapter lays out this section with the helper given to the
        // constructor.
        return mLayoutHelper;
    }

    /**
     * A footer or header row reuses the supplied footerView or headerView; every other view type
     * gets a freshly inflated item row.
     */
    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        //footer 使用传入的视图
        if (footerView != null && viewType == TYPE_FOOTER) {
            // A TYPE_FOOTER request while footerView is null falls through to an item row, and the
            // header case works the same way.
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }

        return new SubViewHolder(inflater.inflate(R.layout.item_wage_invoices, parent, false));
    }

    /**
     * Only TYPE_NORMAL rows are bound, and mItems is indexed by the adapter position less the
     * header.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, position 1 is mItems index 0; without one, positions and indexes
            // match.
            final int index = headerView == null ? position : position - 1;
            final ClientSettlementBean.InvoicesBean itemBean = mItems.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            subViewHolder.refreshView(index, itemBean);
            // The listener is set again on each bind, so a recycled row opens the item it now
            // shows.
            subViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/shell/client-settlement-detail").
                            withInt("id", itemBean.id)
                            .navigation();
                }
            });
            return;
        }
    }

    interface DataChangeListener {
        void changeData(String print);
    }

    @Override
    public int getItemViewType(int position) {
        //用position==0和getItemCount()-1判断是不是加了header和footer
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // Example: 3 items with both a header and a footer give a count of 5, so position 4 is the
        // footer and positions 1 to 3 are items.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        //两个null的时候都不用加1
        if (headerView == null && footerView == null) {
            return mItems.size();
        }
        //只有一个头或一个尾时加1
        if (headerView == null && footerView != null || headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }


    public void removeFooter() {
        // Returns early on a null or empty list, and footerView itself stays set, so getItemCount
        // still counts it.
        if (mItems == null || mItems.size() == 0) return;
        if (footerView != null) {
            notifyItemRemoved(getItemCount() - 1);
        }
    }

    public void addItem(int position, ClientSettlementBean.InvoicesBean data) {
        // position indexes mItems directly and is passed unchanged to notifyItemInserted.
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<ClientSettlementBean.InvoicesBean> datas) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(datas);
        // Example: a header and 3 old items give start 4, so 2 new items are reported at positions
        // 4 and 5.
        notifyItemRangeInserted(start, datas.size());
    }

    public void notifyDataSetChanged(List<ClientSettlementBean.InvoicesBean> datas) {
        // Adopts the given list itself, so later addItem and addItems calls change the caller's
        // list too.
        mItems = datas;
        notifyDataSetChanged();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvInvoicesStyleno;
        private TextView tvInvoicesPrice;
        private TextView tvInvoicesDate;
        private TextView tvInvoicesNumber;
        private View divLine;
        public volatile int existing = 0;//当前活动的对象
        public int createdTimes = 0;//被创建的次数

        public SubViewHolder(View view) {
            super(view);
            mItemView = view;
            createdTimes++;
            existing++;
            tvInvoicesStyleno = mItemView.findViewById(R.id.tv_invoices_styleno);
            tvInvoicesPrice = mItemView.findViewById(R.id.tv_invoices_price);
            tvInvoicesDate = mItemView.findViewById(R.id.tv_invoices_date);
            tvInvoicesNumber = mItemView.findViewById(R.id.tv_invoices_number);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        public void refreshView(int postion, ClientSettlementBean.InvoicesBean item) {
            // A null number or an empty date leaves the TextView showing its earlier text.
            if (item.number != null) {
                tvInvoicesStyleno.setText(item.number);
            }
            if (StringUtil.isNotEmpty(item.datet)) {
                tvInvoicesDate.setText(item.datet);

            }
            // Joins pattern_stylenos with " | " and cuts the last two characters, so ["A","B"]
            // gives "A | B " and an empty list clears the text.
            StringBuffer sb = new StringBuffer();
            for (String invoiceNumber : item.pattern_stylenos) {
                sb.append(invoiceNumber + " | ");
            }
            if (StringUtil.isNotEmpty(sb.toString())) {
                tvInvoicesNumber.setText(StringUtil.isNotEmpty(sb.toString()) ? sb.substring(0, sb.length() - 2) : "");
            } else {
                tvInvoicesNumber.setText("");
            }
            tvInvoicesPrice.setText("¥ " + item.total_price);
            // The divider under the last item is hidden; postion here is the mItems index, not the
            // adapter position.
            if (postion == mItems.size() - 1) {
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

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view) {
            super(view);
            footerView = view;
        }

        public void refreshView() {
        }
    }
}
