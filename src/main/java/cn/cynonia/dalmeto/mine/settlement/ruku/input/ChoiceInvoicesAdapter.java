/*
 * Shows a selectable list of unsettled invoice rows in a vlayout delegate adapter, with an
 * optional header view before the rows and an optional footer view after them. Selection lives in
 * a SparseBooleanArray keyed by item index. Each checkbox change updates that array and hands the
 * whole array to the registered listener. The id getters scan the array against mItems to build
 * lists of checked ordinary, rework (type 2) and return (is_tuihuo) rows. Tapping a row opens a
 * detail screen through ARouter, and adapter positions shift by one whenever a header is set.
 */
package cn.cynonia.dalmeto.mine.settlement.ruku.input;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.UnsettlementInvoicesBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ChoiceInvoicesAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_NORMAL is returned for every position that is not the header or footer slot.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private LayoutHelper mLayoutHelper;
    /**
     * The constructor stores the caller's list itself, so addItem and addItems also grow that
     * caller's list.
     */
    private List<UnsettlementInvoicesBean.RowsBean> mItems = new ArrayList<>();
    private DataChangeListener mDataChangeListener;
    /**
     * Each getter clears and refills its own list, so a list returned by an earlier call changes
     * on the next call.
     */
    private List<Integer> mChoiceIds = new ArrayList<>(); //选中列表IDS
    private List<Integer> mChoiceReworkIds = new ArrayList<>(); //选中列表IDS
    private List<Integer> mTuihuoChoiceIds = new ArrayList<>(); //选中列表IDS
    /**
     * Keys are indexes into mItems, not adapter positions, and a key that was never put reads as
     * false.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray(); //选中状态
    private String totalPrice = "";
    private View footerView;
    private View headerView;
    private View parentView;
    private View mItemView;
    public ChoiceInvoicesAdapter(LayoutHelper layoutHelper, List<UnsettlementInvoicesBean.RowsBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;

    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View view) {
        headerView = view;
        // The header always sits at adapter position 0.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View view) {
        footerView = view;
        // getItemCount already counts the new footer here, so its last index is the footer's
        // position.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header holders wrap the one shared footerView and headerView. Any other
        // view type gets an item row layout.
        if (footerView != null && i == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && i == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(inflater.inflate(R.layout.item_choice_invoices, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, adapter position 1 maps to mItems index 0; without one, positions and
            // indexes match.
            final int index = headerView == null ? position : position - 1;
            final SubViewHolder subViewHolder = (SubViewHolder) holder;
            // The tag is set before the listener and setChecked below, so a callback fired while
            // rebinding a recycled row writes to this row's item index, not the one it showed
            // before.
            subViewHolder.cbChoiceInvoices.setTag(index);
            final UnsettlementInvoicesBean.RowsBean itemBean = mItems.get(index);
            subViewHolder.refreshView(itemBean);
            subViewHolder.cbChoiceInvoices.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The tag is read at callback time instead of capturing index, so a reused
                    // checkbox reports the row it is bound to now.
                    int p = (int) buttonView.getTag();
                    if (isChecked) {
                        mCheckStates.put(p, true);
                    } else {
                        mCheckStates.put(p, false);
                    }
                    if (mDataChangeListener != null) {
                        mDataChangeListener.changeData(mCheckStates);
                    }
                }
            });
            // This call runs after the listener is attached. If a recycled box was checked and
            // this row's state is false, the callback fires, stores an explicit false for index
            // and notifies the listener.
            subViewHolder.cbChoiceInvoices.setChecked(mCheckStates.get(index, false));
            subViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Return rows open the return detail route and all other rows open the inbound
                    // detail route, each passing the item id.
                    if (itemBean.is_tuihuo){
                        ARouter.getInstance().build("/shell/back-produce-detail")
                                .withInt("id", itemBean.id)
                                .navigation();
                    } else{
                        ARouter.getInstance()
                                .build("/shell/inlib-detail")
                                .withInt("id", itemBean.id)
                                .navigation();
                    }

                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header, a footer and 3 items: the count is 5, position 0 is the header,
        // position 4 is the footer, and positions 1 to 3 are normal.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The count adds one for each of the header and footer that is set.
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


    private class SubViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbChoiceInvoices;
        private TextView tvInvoicesStyleno;
        private TextView tvInvoicesPrice;
        private TextView tvInvoicesDate;
        private TextView tvInvoicesNumber;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvInvoicesStyleno = mItemView.findViewById(R.id.tv_invoices_styleno);
            cbChoiceInvoices = mItemView.findViewById(R.id.cb_choice_invoices);
            tvInvoicesPrice = mItemView.findViewById(R.id.tv_invoices_price);
            tvInvoicesDate = mItemView.findViewById(R.id.tv_invoices_date);
            tvInvoicesNumber = mItemView.findViewById(R.id.tv_invoices_number);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        /**
         * Number and date are written only when present, so a reused row keeps its earlier text
         * when they are null or empty.
         */
        public void refreshView(UnsettlementInvoicesBean.RowsBean itemBean) {
            if (itemBean.number != null) {
                tvInvoicesStyleno.setText(itemBean.number);
            }
            if (StringUtil.isNotEmpty(itemBean.datet)) {
                tvInvoicesDate.setText(itemBean.datet);
            }

            // The price is the yen sign followed by total_price converted to a string.
            tvInvoicesPrice.setText("¥ " + itemBean.total_price);
            StringBuffer nums = new StringBuffer();
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0) {
                for (String styleno : itemBean.pattern_stylenos) {
                    nums.append(styleno + " | ");
                }
                // Each styleno is followed by " | " and the last two characters are then cut. For
                // ["A","B"], "A | B | " (length 8) becomes "A | B " with a trailing space.
                tvInvoicesNumber.setText(nums.substring(0, nums.length() - 2));
            }else{
                tvInvoicesNumber.setText("");
            }


        }
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setChoiceIds(List<Integer> ids){
        this.mChoiceIds = ids;
    }

    /**
     * 获取选择的 ID
     *
     * @return
     */
    public List<Integer> getChoiceIds() {
        // Collects the ids of checked rows that are not returns.
        mChoiceIds.clear();
        for (int i = 0; i < mItems.size(); i++) {
            // A missing key reads as false. Check states are keyed by the bound item's index in
            // mItems.
            if (mCheckStates.get(i) && !mItems.get(i).is_tuihuo) {
                mChoiceIds.add(mItems.get(i).id);
            }
        }
        return mChoiceIds;
    }

    /**
     * 获取选择的 ID
     *
     * @return
     */
    public List<Integer> getChoiceReworkIds() {
        mChoiceReworkIds.clear();
        for (int i = 0; i < mItems.size(); i++) {
            // Narrows the ordinary selection to rows whose type is 2.
            if (mCheckStates.get(i) && !mItems.get(i).is_tuihuo && mItems.get(i).type==2) {
                mChoiceReworkIds.add(mItems.get(i).id);
            }
        }
        return mChoiceReworkIds;
    }

    /**
     * 获取选择的 ID
     *
     * @return
     */
    public List<Integer> getTuiHuoChoiceIds() {
        mTuihuoChoiceIds.clear();
        for (int i = 0; i < mItems.size(); i++) {
            // Collects the ids of checked return rows only.
            if (mCheckStates.get(i) && mItems.get(i).is_tuihuo) {
                mTuihuoChoiceIds.add(mItems.get(i).id);
            }
        }
        return mTuihuoChoiceIds;
    }

    /**
     * 赋值
     *
     * @param checkStates
     */
    public void setCheckStates(SparseBooleanArray checkStates) {
        // Keeps the given array by reference, so later checkbox changes write into the caller's
        // array. Every row is then rebound.
        mCheckStates = checkStates;
        notifyDataSetChanged();
    }

    public void removeFooter() {
        // Nothing is notified when there are no items.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView != null) {
            // Reports the last adapter position, where the footer sits, as removed.
            notifyItemRemoved(getItemCount() - 1);
        }
    }

    /**
     * Receives the adapter's live state array after every checkbox change, not a copy.
     */
    interface DataChangeListener {
        void changeData(SparseBooleanArray checkStates);
    }


    /**
     * Inserts into mItems at this index and reports the same number as the adapter position.
     */
    public void addItem(int position, UnsettlementInvoicesBean.RowsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<UnsettlementInvoicesBean.RowsBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Check states are kept across the swap, so each stored index now applies to whichever bean
     * sits there in the new list.
     */
    public void notifyDataSetChanged(List<UnsettlementInvoicesBean.RowsBean> beans){
        mItems = beans;
        notifyDataSetChanged();
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        mDataChangeListener = dataChangeListener;
    }

    /**
     * The constructor assigns the wrapped view back to footerView, which onCreateViewHolder
     * already passed in as footerView.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }

        public void refreshView() {
        }
    }

}
