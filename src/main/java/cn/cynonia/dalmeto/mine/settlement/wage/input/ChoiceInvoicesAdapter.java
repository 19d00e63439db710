/*
 * Shows unsettled invoices as checkable rows inside a vlayout DelegateAdapter, with an optional
 * header and footer view that shift the row positions. Check state lives in mCheckStates, keyed by
 * each row's index in mItems. The checkbox listener set in onBindViewHolder updates that map and
 * choiceIds, then reports the live map through DataChangeListener. getChoiceIds and
 * getChoiceReworkIds rebuild their lists from mCheckStates, splitting checked rows by item type 1
 * and 2. setCheckStates swaps in a whole state map and redraws every row, and tapping a row opens
 * a detail screen through ARouter, picked by mType.
 */
package cn.cynonia.dalmeto.mine.settlement.wage.input;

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
import cn.cynonia.dalmeto.global.Constants;
import cn.cynonia.dalmeto.util.DataUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists unsettled invoices with a checkbox on each row. Check state is kept per item index in
 * mCheckStates. Tapping a row opens a detail route chosen by mType.
 */
@SuppressWarnings("ALL")
public class ChoiceInvoicesAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * After construction this holds the caller's list itself, so addItem and addItems also change
     * that list.
     */
    private List<UnsettlementInvoicesBean.RowsBean> mItems;
    private List<Integer> choiceIds; //选中ID集合
    private List<Integer> choiceReworkIds; //返工选中ID集合

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private LayoutHelper mLayoutHelper;
    //footer布局
    private View footerView;
    //头布局
    private View headerView;
    //item布局
    private View mItemView;
    private View parentView;
    private String totalPrice = "";

    /**
     * A Constants working type; it is read only to pick the detail route when a row is tapped.
     */
    private int mType;

    /**
     * Keyed by item index, not by invoice id. A missing key reads as unchecked.
     */
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    /**
     * mItems first gets a fresh list and is then replaced by list, so the passed list must not be
     * null, since getItemCount calls size on it.
     */
    public ChoiceInvoicesAdapter(LayoutHelper layoutHelper, List<UnsettlementInvoicesBean.RowsBean> list, int type) {
        mItems = new ArrayList<>();
        choiceIds = new ArrayList<>();
        choiceReworkIds = new ArrayList<>();
        this.mLayoutHelper = layoutHelper;
        this.mItems = list;
        this.mType = type;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * The header takes adapter position 0, so setting it reports an insert there and every row
     * position after it moves by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        //插入头部刷新
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * The notify runs after the field is set, so getItemCount already counts the footer; with a
     * header and 3 items the footer is reported at position 4.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        //插入尾部刷新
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
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder is built only once its view is set. Every other view type
        // inflates an invoice row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_choice_invoices, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // index, the position less the header, is the index into mItems and the key in
        // mCheckStates.
        if (getItemViewType(position) == TYPE_NORMAL) {

            // With a header, position 1 maps to index 0; without one, position and index match.
            // Footer positions never reach here because they return TYPE_FOOTER.
            final int index = headerView == null ? position : position - 1;
            final SubViewHolder subHolder = (SubViewHolder) holder;
            // The tag carries the index to the listener, which uses it as the key in mCheckStates.
            subHolder.cbChoiceInvoices.setTag(index);
            final UnsettlementInvoicesBean.RowsBean itemBean = mItems.get(index);
            subHolder.refreshView(itemBean);
            // The listener is replaced before setChecked below, so a recycled holder never reports
            // a toggle against the index it showed before; setChecked then fires this new listener
            // only if the shown state changes.
            subHolder.cbChoiceInvoices.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int tag = (int) buttonView.getTag();
                    // A check adds the id once and records true only when the id was not already
                    // in choiceIds; an uncheck records false and removes the id if it is present.
                    if (isChecked) {
                        if (!choiceIds.contains(mItems.get(index).id)) {
                            choiceIds.add(mItems.get(index).id);
                            mCheckStates.put(tag, true);
                        }
                    } else {
                        mCheckStates.put(tag, false);
                        int idIndex = choiceIds.indexOf(mItems.get(index).id);
                        if (idIndex >= 0) {
                            choiceIds.remove(idIndex);
                        }
                    }

                    // The listener gets the adapter's own map, not a copy, after every toggle,
                    // including toggles caused by setChecked during binding.
                    if (dataChangeListener != null) {
                        dataChangeListener.changeData(mCheckStates);
                    }
                }
            });
            // SparseBooleanArray returns the given default for a missing key, so rows never
            // toggled show unchecked.
            subHolder.cbChoiceInvoices.setChecked(mCheckStates.get(index, false));
            subHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Under WORKING_TYPE_ZHIJI, item type 1 opens a fixed route and any other item
                    // type takes the route DataUtil returns for 19. An mType not listed in this
                    // chain makes the tap do nothing.
                    if (mType == Constants.WORKING_TYPE_ZHIJI) {
                        if (itemBean.type == 1) {
                            ARouter.getInstance().build("/shell/zhipian-receive-detail")
                                    .withInt("id", itemBean.id)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build(DataUtil.getRouterProtocolByType(19))
                                    .withInt("id", itemBean.id)
                                    .navigation();
                        }
                    } else if (mType == Constants.WORKING_TYPE_FENGPAN) {
                        ARouter.getInstance().build("/shell/fengpan-receive-detail")
                                .withInt("id", itemBean.id)
                                .navigation();
                    } else if (mType == Constants.WORKING_TYPE_HOUZHENG) {
                        ARouter.getInstance().build("/shell/outgoing-receive-detail")
                                .withInt("id", itemBean.id)
                                .navigation();
                    } else if (mType == Constants.WORKING_TYPE_TANGYI) {
                        ARouter.getInstance().build("/shell/tangyi-send-detail")
                                .withInt("id", itemBean.id)
                                .navigation();
                    } else if (mType == Constants.WORKING_TYPE_RANCHANG) {
                        ARouter.getInstance().build("/shell/ranse-receive-detail")
                                .withInt("id", itemBean.id)
                                .navigation();
                    }
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without header or footer every position is a row. Example with both and 3 items:
        // position 0 is the header, 1 to 3 are rows and 4 is the footer.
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
        // Adds one slot for each of header and footer that is set, so 3 items give a count of 3, 4
        // or 5.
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

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Rebuilds choiceIds from mCheckStates instead of returning what the checkbox listener
     * collected: only checked rows of type 1, in mItems order. The returned list is the adapter's
     * own field, so the next call clears it.
     */
    public List<Integer> getChoiceIds() {
        choiceIds.clear();
        for (int i = 0; i < mItems.size(); i++) {
            if (mCheckStates.get(i) && mItems.get(i).type == 1) {
                choiceIds.add(mItems.get(i).id);
            }
        }
        return choiceIds;
    }

    /**
     * Same scan as getChoiceIds, but it collects checked rows of type 2 into choiceReworkIds.
     */
    public List<Integer> getChoiceReworkIds() {
        choiceReworkIds.clear();
        for (int i = 0; i < mItems.size(); i++) {
            if (mCheckStates.get(i) && mItems.get(i).type == 2) {
                choiceReworkIds.add(mItems.get(i).id);
            }
        }
        return choiceReworkIds;
    }

    /**
     * Replaces the list the checkbox listener writes to; getChoiceIds later clears and refills
     * whatever list is set here.
     */
    public void setChoiceIds(List<Integer> choiceIds) {
        this.choiceIds = choiceIds;
    }

    /**
     * The passed map itself becomes the live state, so later toggles write into it. When it holds
     * any key and a listener is set, choiceIds is refilled with the id of every item, checked or
     * not. totalPrice is reset to empty here.
     */
    public void setCheckStates(SparseBooleanArray checkStates) {
        this.mCheckStates = checkStates;
        totalPrice = "";

        if (mCheckStates.size() > 0 && dataChangeListener != null) {
            choiceIds.clear();
            for (UnsettlementInvoicesBean.RowsBean itemBean : mItems) {
                choiceIds.add(itemBean.id);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Wraps the view given to setFooterView; its constructor writes that view back to footerView,
     * and refreshView does nothing.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }


        public void refreshView() {
        }

    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        /**
         * Instance counters: the constructor raises both, and finalize lowers existing when the
         * holder is collected.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvInvoicesStyleno;
        private CheckBox cbChoiceInvoices;
        private TextView tvInvoicesPrice;
        private TextView tvInvoicesDate;
        private TextView tvInvoicesNumber;


        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvInvoicesStyleno =  mItemView.findViewById(R.id.tv_invoices_styleno);
            cbChoiceInvoices =  mItemView.findViewById(R.id.cb_choice_invoices);
            tvInvoicesPrice =  mItemView.findViewById(R.id.tv_invoices_price);
            tvInvoicesDate =  mItemView.findViewById(R.id.tv_invoices_date);
            tvInvoicesNumber =  mItemView.findViewById(R.id.tv_invoices_number);

        }


        /**
         * Number and date are written only when present; the price is always written with a ¥
         * prefix.
         */
        public void refreshView(UnsettlementInvoicesBean.RowsBean itemBean) {
            if (itemBean.number != null) {
                tvInvoicesStyleno.setText(itemBean.number);
            }

            if (StringUtil.isNotEmpty(itemBean.datet)) {
                tvInvoicesDate.setText(itemBean.datet);
            }

            tvInvoicesPrice.setText("¥ " + itemBean.total_price);

            // Joins style numbers with " | " and drops the last two characters: [A, B] builds "A |
            // B | " (8 characters) and shows "A | B " with one trailing space.
            StringBuffer buffer = new StringBuffer();
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0) {
                for (String pattern_styleno : itemBean.pattern_stylenos) {
                    buffer.append(pattern_styleno + " | ");
                }
                tvInvoicesNumber.setText(buffer.substring(0, buffer.length() - 2));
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

    /**
     * 删除尾部
     */
    public void removeFooter() {
        // Does nothing when there are no items or no footer; otherwise it reports removal of the
        // last position, the footer's slot.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        notifyItemRemoved(getItemCount() - 1);
    }


    /**
     * 指定位置添加条目
     */
    public void addItem(int position, UnsettlementInvoicesBean.RowsBean data) {
        // The same position is used both as the index into mItems and as the adapter position that
        // is notified.
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * 添加集合
     */
    public void addItems(List<UnsettlementInvoicesBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // Example: with a header and 4 old items, start is 5, so adding 2 items notifies positions
        // 5 and 6.
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }


    /**
     * Swaps the list reference and redraws all rows; mCheckStates keeps its index keys, so a check
     * on index 0 applies to whichever item is first in the new list.
     */
    public void notifyDataSetChanged(List<UnsettlementInvoicesBean.RowsBean> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }


    /**
     * Null until setDataChangeListener is called; both places that use it check for null first.
     */
    private DataChangeListener dataChangeListener;


    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface DataChangeListener {
        void changeData(SparseBooleanArray states);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
