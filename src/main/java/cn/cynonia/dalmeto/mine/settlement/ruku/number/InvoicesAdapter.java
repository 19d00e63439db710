/*
 * Displays a settlement's invoice rows in a vlayout DelegateAdapter, with an optional header view
 * before them and an optional footer view after them. getItemCount and getItemViewType decide the
 * row layout from whether headerView and footerView are set. When a header exists,
 * onBindViewHolder subtracts one from the position to find the item index.
 * SubViewHolder.refreshView fills each normal row from mItems, and tapping the row opens the ruku
 * settlement detail route through ARouter with that invoice's id. The list given to the
 * constructor or to notifyDataSetChanged is kept as is, so addItem and addItems also change the
 * caller's list.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.number;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.RukuSettlementBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class InvoicesAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;//底部View
    private final int TYPE_HEADER = 3;//头部View
    private View headerView;
    private View footerView;
    private View parentView;
    /**
     * The constructor always replaces this initial empty list with the one it is given.
     */
    private List<RukuSettlementBean.InvoicesBean> mItems = new ArrayList<>();

    /**
     * Every SubViewHolder constructor sets this field, so it holds the item view of the most
     * recently created row, not the view at any particular position.
     */
    private View mItemView;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The field is set before this call, so getItemCount already counts the footer and
        // getItemCount() - 1 is the footer's position; for example, 3 items and no header give
        // position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public InvoicesAdapter(LayoutHelper layoutHelper, List<RukuSettlementBean.InvoicesBean> items) {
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
        //if else是为判断底部View是否存在,如果存在将底部View直接返回
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wage_invoices, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //if else是为判断底部View或头部View是否存在,如果存在将不进行绑定数据
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Example: with a header, adapter position 1 maps to mItems index 0; without a header,
            // positions map directly to indexes.
            final int index = headerView == null ? position : position - 1;
            final RukuSettlementBean.InvoicesBean itemBean = mItems.get(index);
            SubViewHolder subViewHolder = ((SubViewHolder) holder);
            subViewHolder.refreshView(index, itemBean);
            // The listener is set again on every bind, so a recycled row navigates with the id of
            // the item it was last bound to.
            subViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/shell/ruku-settlement-detail")
                            .withInt("id", itemBean.id)
                            .navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with both views and three items: getItemCount is 5, position 0 is TYPE_HEADER,
        // position 4 is TYPE_FOOTER and positions 1 to 3 are TYPE_NORMAL.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header and one for the footer when each is set, so the count is
        // mItems.size() plus 0, 1 or 2.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        } else {
            return mItems.size() + 2;
        }
    }

    public void removeFooter() {
        // Does nothing when the list is empty or no footer is set.
        if (mItems != null && mItems.size() != 0 && footerView != null) {
            notifyItemRemoved(getItemCount() - 1);
        }
    }

    public void addItem(int position, RukuSettlementBean.InvoicesBean item) {
        mItems.add(position, item);
        this.notifyItemInserted(position);
    }

    public void addItems(List<RukuSettlementBean.InvoicesBean> list) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // The start index is taken before addAll, so it points at the first new row; for example,
        // a header and 4 items give start 5.
        mItems.addAll(list);
        this.notifyItemRangeInserted(start, list.size());
    }

    public void notifyDataSetChanged(List<RukuSettlementBean.InvoicesBean> mList) {
        mItems = mList;
        this.notifyDataSetChanged();
    }

    interface DataChangeListener {
        public void changeData(String tag);
    }

    /**
     * 底部View,list里面的最后一个子View
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            InvoicesAdapter.this.footerView = itemView;
        }

        public void refreshView() {

        }
    }

    /**
     * 中间的datalist部分,list里面的子View
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvInvoicesStyleno;
        private TextView tvInvoicesPrice;
        private TextView tvInvoicesDate;
        private TextView tvInvoicesNumber;
        private View divLine;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            this.createdTimes++;
            this.existing++;
            tvInvoicesStyleno = (TextView) mItemView.findViewById(R.id.tv_invoices_styleno);
            tvInvoicesPrice = (TextView) mItemView.findViewById(R.id.tv_invoices_price);
            tvInvoicesDate = (TextView) mItemView.findViewById(R.id.tv_invoices_date);
            tvInvoicesNumber = (TextView) mItemView.findViewById(R.id.tv_invoices_number);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        public void refreshView(int position, RukuSettlementBean.InvoicesBean inBean) {
            if (inBean.number != null) {
                tvInvoicesStyleno.setText(inBean.number);
            }
            if (StringUtil.isNotEmpty(inBean.datet)) {
                tvInvoicesDate.setText(inBean.datet);
            }
            StringBuffer stringBuffer = new StringBuffer();
            // From ['A', 'B'] this builds 'A | B | ' and then drops the last two characters, so
            // the view shows 'A | B '. An empty pattern_stylenos list leaves the text empty.
            for (String patternStyleno : inBean.pattern_stylenos) {
                stringBuffer.append(patternStyleno + " | ");
            }
            if (StringUtil.isNotEmpty(stringBuffer.toString())) {
                tvInvoicesNumber.setText(StringUtil.isNotEmpty(stringBuffer.toString()) ?
                        stringBuffer.substring(0, stringBuffer.length() - 2) : "");
            } else {
                tvInvoicesNumber.setText("");
            }
            tvInvoicesPrice.setText("\u00A5 " + inBean.total_price);
            // Here position is the mItems index, so the divider is hidden under the last invoice
            // whether or not a footer follows it.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            this.existing--;
            super.finalize();
        }
    }
}
