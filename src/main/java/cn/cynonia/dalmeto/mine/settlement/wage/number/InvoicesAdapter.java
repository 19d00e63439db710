/*
 * Shows a list of invoice beans as one section of a vlayout DelegateAdapter, with an optional
 * header view and footer view around the rows. The header takes position 0, the rows follow, and
 * the footer takes the last position. getItemCount, getItemViewType and onBindViewHolder all
 * derive their results from which of the two views is set. Tapping a row opens the wage-detail
 * route through ARouter, passing the invoice id and the type given to the constructor. The list
 * passed in is kept as it is, so addItem and addItems change the caller's list.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.number;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.SalariesSettlementBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class InvoicesAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private View headerView;    //头部View
    private View footerView;    //尾部View
    /**
     * Replaced by the constructor and by notifyDataSetChanged(List), so any list assigned here
     * must allow add and addAll.
     */
    private List<SalariesSettlementBean.InvoicesBean> mItems = new ArrayList<>();
    private View mItemView;
    private View parentView;
    private LayoutHelper mLayoutHelper;
    /**
     * Passed unchanged as the "type" extra on every row tap.
     */
    private int mType;

    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    public InvoicesAdapter(LayoutHelper layoutHelper, List<SalariesSettlementBean.InvoicesBean> list, int type) {
        mLayoutHelper = layoutHelper;
        mItems = list;
        mType = type;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, so every row moves down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The field is set first, so getItemCount already counts the footer: with a header and 3
        // rows the count is 5, and the insert is reported at position 4.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, adapter position 3 maps to list index 2; without one, the position is
            // the index.
            final int index = headerView == null ? position : position - 1;
            final SalariesSettlementBean.InvoicesBean item = mItems.get(index);
            final SubViewHolder subViewHolder = (SubViewHolder) holder;
            // The list index rather than the adapter position is passed, because refreshView
            // compares it with the list size.
            subViewHolder.refreshView(index, item);
            subViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item captured at bind time decides which invoice id the detail screen
                    // receives.
                    ARouter.getInstance().build("/shell/wage-detail")
                            .withInt("id", item.id)
                            .withInt("type", mType)
                            .navigation();
                }
            });
        }
    }

    @Override
    @NonNull
    @io.reactivex.annotations.Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A footer or header holder is built only when its view exists. Every other type gets an
        // inflated invoice row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }

        return new SubViewHolder(inflater.inflate(R.layout.item_wage_invoices, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // With a header and 2 rows the count is 3: position 0 is the header and positions 1 and 2
        // are rows. Adding a footer makes the count 4, and position 3 becomes the footer.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        } else {
            if (position == 0 && headerView != null) {
                //头部View
                return TYPE_HEADER;
            }
            // This check comes after the header check, so with no rows and both views set,
            // position 0 is the header and position 1 is the footer.
            if (position == getItemCount() - 1 && footerView != null) {
                //底部View
                return TYPE_FOOTER;
            }
            return TYPE_NORMAL;
        }
    }

    interface DataChangeListener {
        void changeData(String data);
    }

    @Override
    public int getItemCount() {
        // The count is the number of rows plus one for each view that is set.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else {
            if (headerView == null && footerView != null) {
                return mItems.size() + 1;
            } else if (headerView != null && footerView == null) {
                return mItems.size() + 1;
            } else {
                return mItems.size() + 2;
            }
        }
    }

    public void removeFooter() {
        // Nothing is reported when there are no rows or no footer is set.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView == null) {
            return;
        }
        notifyItemRemoved(getItemCount() - 1);
    }

    public void addItem(int position, SalariesSettlementBean.InvoicesBean item) {
        // mItems.add throws IndexOutOfBoundsException when position is outside 0 to size.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<SalariesSettlementBean.InvoicesBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void notifyDataSetChanged(List<SalariesSettlementBean.InvoicesBean> list) {
        // Later calls to addItem and addItems modify this new list.
        mItems = list;
        notifyDataSetChanged();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvInvoicesStyleno, tvInvoicesPrice, tvInvoicesDate, tvInvoicesNumber;
        private View divLine;
        public volatile int existing = 0;
        public int createdTimes = 0;

        /**
         * 构造函数
         */
        public SubViewHolder(View view) {
            super(view);
            // mItemView is shared across the adapter, so each new holder overwrites it before its
            // own lookups below.
            mItemView = view;
            createdTimes++;
            existing++;
            tvInvoicesStyleno = (TextView) mItemView.findViewById(R.id.tv_invoices_styleno);
            tvInvoicesPrice = (TextView) mItemView.findViewById(R.id.tv_invoices_price);
            tvInvoicesDate = (TextView) mItemView.findViewById(R.id.tv_invoices_date);
            tvInvoicesNumber = (TextView) mItemView.findViewById(R.id.tv_invoices_number);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        public void refreshView(int position, SalariesSettlementBean.InvoicesBean itemBean) {
            // A null number leaves whatever text the recycled view already shows.
            if (itemBean.number != null) {
                tvInvoicesStyleno.setText(itemBean.number);
            }

            if (StringUtil.isNotEmpty(itemBean.datet)) {
                tvInvoicesDate.setText(itemBean.datet);
            }

            StringBuffer buffer = new StringBuffer();
            // Each style number is followed by " | ". This loop throws NullPointerException if
            // pattern_stylenos is null.
            for (String itemPaternStyleNo : itemBean.pattern_stylenos
                    ) {
                buffer.append(itemPaternStyleNo + " | ");
            }
            // The buffer is empty only when pattern_stylenos has no entries. For example, "A | B |
            // " has length 8, and substring(0, 6) gives "A | B ".
            if (StringUtil.isNotEmpty(buffer.toString())) {
                tvInvoicesNumber.setText(StringUtil.isNotEmpty(buffer.toString()) ?
                        buffer.substring(0, buffer.length() - 2) : "");
            } else {
                tvInvoicesNumber.setText("");
            }

            // total_price is joined to the yen sign by string concatenation.
            tvInvoicesPrice.setText("¥ " + itemBean.total_price);
            // The divider is hidden only for the last invoice in the list.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs only when the garbage collector finalizes this holder.
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            // Stores the view back into the adapter's footerView; it is the same view passed in
            // from onCreateViewHolder.
            footerView = view;
        }

        /**
         * onBindViewHolder binds only normal rows, so the footer shows whatever its supplied view
         * already holds.
         */
        public void refreshView() {

        }
    }
}
