/*
 * Lists unsettled invoices with a checkbox on each row, in a vlayout section that can carry a
 * header at position zero and a footer at the last position. Selection is kept in two places that
 * the checkbox listener updates together: mCheckStates maps each mItems index to its checked
 * state, and choiceIds holds the ids of the chosen rows. After every toggle, the whole
 * mCheckStates map is passed to the DataChangeListener, if one is set. Tapping a row opens one of
 * two detail routes, depending on the row's is_tuihuo flag.
 */
package cn.cynonia.dalmeto.mine.settlement.client.input;

import android.content.Context;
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
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View footerView;
    private View headerView;
    private View parentView;
    private View mItemView;

    private List<UnsettlementInvoicesBean.RowsBean> mItems = new ArrayList();
    private LayoutHelper mLayoutHelper;
    /**
     * Ids of chosen rows; setChoiceIds can replace this list, and the listener then edits the new
     * one.
     */
    private List<Integer> choiceIds = new ArrayList<>();
    /**
     * Keyed by mItems index, not adapter position, so a header does not shift the keys.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    public ChoiceInvoicesAdapter(LayoutHelper layoutHelper, List<UnsettlementInvoicesBean.RowsBean> items) {
        super();
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports the header as a new row at position zero.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The field is assigned first, so getItemCount already includes the footer and the insert
        // lands on the last position.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        Context mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else {
            return new SubViewHolder(inflater.inflate(R.layout.item_choice_invoices, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Example: with a header, adapter position 1 is mItems index 0.
            final int index = headerView == null ? position : position - 1;
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            // The tag carries the item index this box is bound to. The listener reads it back as
            // the key into mCheckStates.
            subViewHolder.cbChoiceInvoices.setTag(index);
            final UnsettlementInvoicesBean.RowsBean itemBean = mItems.get(index);
            subViewHolder.refreshView(itemBean);
            // The listener is set before setChecked below, so any change that setChecked fires
            // runs this row's listener with this row's index and id, not those of the holder's
            // previous row.
            subViewHolder.cbChoiceInvoices.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int tagPosition=(int)buttonView.getTag();
                    if (isChecked){
                        // A row is marked only when its id is not yet chosen, so an id already in
                        // the list, for example from setChoiceIds, leaves mCheckStates unchanged.
                        if (!choiceIds.contains(mItems.get(index).id)){
                            mCheckStates.put(tagPosition,true);
                            choiceIds.add(mItems.get(index).id);
                        }
                    }else{
                        mCheckStates.put(tagPosition,false);
                        // Removes by value; ids that were never chosen are simply ignored
                        choiceIds.remove(Integer.valueOf(mItems.get(index).id));
                    }
                    if (dataChangeListener!=null){
                        dataChangeListener.changeData(mCheckStates);
                    }
                }
            });
            // Rows never toggled read as unchecked through the false default.
            subViewHolder.cbChoiceInvoices.setChecked(mCheckStates.get(index, false));

            subViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows with is_tuihuo set open the back-client-detail route, all others the
                    // outlib-detail route, both with the row id.
                    if (itemBean.is_tuihuo) {
                        ARouter.getInstance().build("/shell/back-client-detail").withInt("id", itemBean.id).navigation();
                    } else {
                        ARouter.getInstance().build("/shell/outlib-detail").withInt("id", itemBean.id).navigation();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // Example: 2 invoices with a header and footer give a count of 4, with the footer at
        // position 3.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public int getItemCount() {
        // The header and the footer each add one to the count of invoices.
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

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Points the adapter's footer field at the view this holder wraps.
            footerView = itemView;
        }


        public void refreshView() {
        }

    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Instance counters: the constructor raises both once, and finalize lowers existing when
         * this holder is collected.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvInvoicesStyleno;
        CheckBox cbChoiceInvoices;
        private TextView tvInvoicesPrice;
        private TextView tvInvoicesDate;
        private TextView tvInvoicesNumber;

        public SubViewHolder(View itemView) {
            super(itemView);
            // The shared mItemView field is overwritten by each new holder and read right away to
            // find this row's views.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvInvoicesStyleno = mItemView.findViewById(R.id.tv_invoices_styleno);
            cbChoiceInvoices = mItemView.findViewById(R.id.cb_choice_invoices);
            tvInvoicesPrice = mItemView.findViewById(R.id.tv_invoices_price);
            tvInvoicesDate = mItemView.findViewById(R.id.tv_invoices_date);
            tvInvoicesNumber = mItemView.findViewById(R.id.tv_invoices_number);
        }

        public void refreshView(UnsettlementInvoicesBean.RowsBean itemData) {
            if (null != itemData.number) {
                tvInvoicesStyleno.setText(itemData.number);
            }
            if (StringUtil.isNotEmpty(itemData.datet)) {
                tvInvoicesDate.setText(itemData.datet);
            }
            // The price is always shown with a ¥ prefix, with no check on its value.
            tvInvoicesPrice.setText("¥ " + itemData.total_price);
            StringBuffer stringBuffer = new StringBuffer();
            if (itemData.pattern_stylenos != null && itemData.pattern_stylenos.size() > 0) {
                for (String style : itemData.pattern_stylenos) {
                    // Each style number is followed by " | ", and the last two characters are cut
                    // afterwards, so A and B give "A | B ".
                    stringBuffer.append(style + " | ");
                }
                tvInvoicesNumber.setText(stringBuffer.substring(0, stringBuffer.length() - 2));
            } else {
                tvInvoicesNumber.setText("");
            }

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    public void setChoiceIds(List<Integer> choiceIds) {
        // Replaces the list by reference, so later toggles add to and remove from the caller's
        // list.
        this.choiceIds = choiceIds;
    }

    public List<Integer> getChoiceIds() {
        return choiceIds;
    }

    public boolean isTuihuoById(int id) {
        // Linear scan of mItems: the first row with the id decides, and an id not found gives
        // false.
        for (UnsettlementInvoicesBean.RowsBean bean : mItems) {
            if (bean.id == id) {
                return bean.is_tuihuo;
            }
        }
        return false;
    }

    public UnsettlementInvoicesBean.RowsBean getItemByIndex(int index) {
        // Takes an mItems index, not an adapter position.
        return mItems.get(index);
    }

    public SparseBooleanArray getmCheckStates() {
        // Returns the live map that the checkbox listener keeps writing to.
        return mCheckStates;
    }

    public void setCheckStates(SparseBooleanArray sparseBooleanArray) {
        mCheckStates = sparseBooleanArray;
        // A full rebind, so every visible checkbox is set from the new map.
        notifyDataSetChanged();
    }

    public void removeFooter() {
        // Returns without notifying when the list is null or empty or no footer is set.
        if (mItems == null || mItems.size() == 0 || footerView == null) return;
        notifyItemRemoved(getItemCount() - 1);
    }

    public void addItem(int position,UnsettlementInvoicesBean.RowsBean rowsBean){
        mItems.add(position,rowsBean);
        // The same position is used as the list index and as the notified adapter position.
        notifyItemInserted(position);
    }

    public void addItems(List<UnsettlementInvoicesBean.RowsBean> rowsBeans){
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        // Example: 3 rows and a header put the new rows at adapter positions 4 onward.
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    public void notifyDataSetChanged(List<UnsettlementInvoicesBean.RowsBean> rowsBeans){
        // mCheckStates and choiceIds are left as they are, keyed by indexes and ids from the
        // previous list.
        mItems=rowsBeans;
        notifyDataSetChanged();
    }

    interface DataChangeListener{
        /**
         * Receives the adapter's own mCheckStates after each toggle.
         */
        void changeData(SparseBooleanArray checkStates);
    }

    /**
     * Optional; toggles still update the selection when it is null.
     */
    private DataChangeListener dataChangeListener;

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
