/*
 * Shows the sizes of one color inside a color row and lets the user type a count for each size. A
 * row's EditText has its TextWatcher attached only while it has focus. Each typed count is stored
 * in the shared DispatchColorInfoBean list at the color's position, the color's total is
 * re-summed, and dataChangeListener reports that position to ReceiveColorAdapter. Each row also
 * shows the stock for its color and size. The parent position is fixed at construction, so the
 * color adapter builds a new instance on every bind.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.StockInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean.SizeOptionsBean;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class ReceiveSizeAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private TemplateColorBean mColorsBean;
    private ReceiveColorAdapter mParentAdapter;
    /**
     * Index of this color in mDispatchColorInfoBeans. It is set once, so a color that moves needs
     * a new adapter.
     */
    private int mParentPosition;
    private LayoutHelper mLayoutHelper;
    private View mItemView;
    /**
     * The color adapter passes its mSizes here. Every color's size list therefore shares this
     * list, and changes made through removeAt or addItem reach all of them.
     */
    private List<SizeOptionsBean> mItems = new ArrayList<>();
    /**
     * Searched by color id and size id in refreshView to show the stock count.
     */
    private List<StockInfoBean> mStockInfoBeans;
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
    /**
     * This must be set before the user edits a count, because afterTextChanged calls it directly.
     */
    private DataChangeListener dataChangeListener;

    public ReceiveSizeAdapter(ReceiveColorAdapter adapter, TemplateColorBean colorBean, int parentPosition,
                              LayoutHelper layoutHelper, List<SizeOptionsBean> items,
                              List<DispatchColorInfoBean> colorInfoBeans, List<StockInfoBean> stockInfoBeans) {
        this.mParentAdapter = adapter;
        this.mColorsBean = colorBean;
        this.mParentPosition = parentPosition;
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mDispatchColorInfoBeans = colorInfoBeans;
        this.mStockInfoBeans = stockInfoBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @io.reactivex.annotations.Nullable
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_receive_outgoing_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SizeOptionsBean bean = mItems.get(position);
        final SubViewHolder viewHolder = (SubViewHolder) holder;
        // The watcher of this holder's previous bind goes first, so it no longer writes into its old row.
        viewHolder.etSendFengpanSizeCount.removeTextChangedListener(viewHolder.countWatcher);
        viewHolder.refreshView(position, bean);

        // A new watcher per bind, capturing this bind's position so that it writes only that
        // size's amount.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // An empty field counts as 0, so clearing it resets that size. Anything that is not
                // a plain int in range is ignored.
                if (StringUtil.isEmpty(text)) {
                    text = "0";
                }
                try {
                    // position indexes size_infos as well, since size_infos was copied from the
                    // same sizes in the same order.
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    return;
                }
                // The total is summed from scratch over every size. Example: amounts 2, 0 and 5
                // give a color amount of 7.
                int total = 0;
                for (SizeOptionsBean optionsBean : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    total += optionsBean.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = total;
                // The color adapter then shows the new total in the color row and reports the
                // template change.
                dataChangeListener.changeData(mParentPosition);
            }
        };

        // Attaching the watcher only while focused keeps refreshView's setText during binding from
        // firing it and writing the shown value back.
        viewHolder.etSendFengpanSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    viewHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
                } else {
                    viewHolder.etSendFengpanSizeCount.removeTextChangedListener(textWatcher);
                }
            }
        });
        viewHolder.countWatcher = textWatcher;
        // A field rebound while it keeps focus gets no focus change, so its new watcher goes on here.
        if (viewHolder.etSendFengpanSizeCount.hasFocus()) {
            viewHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int index) {
        // Because this list is shared, the removal also changes what the color adapter copies into
        // later amount entries.
        mItems.remove(index);
        notifyItemRemoved(index);
    }

    public void addItem(int index, SizeOptionsBean sizeOptionsBean) {
        mItems.add(index, sizeOptionsBean);
        notifyItemInserted(index);
    }

    /**
     * Example: 3 sizes plus 2 new ones are inserted at positions 3 and 4.
     */
    public void addItems(List<SizeOptionsBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Only this adapter's reference is replaced; the color adapter's mSizes keeps the old list.
     */
    public void notifyDataSetChanged(List<SizeOptionsBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * One size row with its name, an editable count, the stock text and a divider.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        EditText etSendFengpanSizeCount;
        // The watcher of the current bind, removed at the next bind.
        TextWatcher countWatcher;
        TextView tvSendFengpanSizeName;
        TextView tvStockCount;
        View divSize;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            createdTimes++;
            existing++;

            tvSendFengpanSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendFengpanSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);
            tvStockCount = (TextView) mItemView.findViewById(R.id.tv_stock_count);
            divSize = mItemView.findViewById(R.id.div_size);
        }

        /**
         * The field is filled from the stored amount, not from whatever the recycled view last
         * held.
         */
        public void refreshView(int position, SizeOptionsBean bean) {
            tvSendFengpanSizeName.setText(bean.size_name + "码");
            // Stops at the first stock entry matching this color and size. If no entry matches,
            // the stock text is not set.
            for (StockInfoBean stockInfoBean : mStockInfoBeans) {
                if (stockInfoBean.color_id == mColorsBean.id && stockInfoBean.size_id == bean.size_id) {
                    tvStockCount.setText("后整中:" + stockInfoBean.houzheng_count);
                    break;
                }
            }
            // Only the last size shows its divider, the reverse of the color rows. Example: with 4
            // sizes, only position 3 shows it.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
            // A zero amount shows an empty field instead of "0". This matches afterTextChanged,
            // which reads an empty field as 0.
            if (mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount != 0) {
                etSendFengpanSizeCount.setText("" + mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount);
            } else {
                etSendFengpanSizeCount.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Receives the color's position after its total has been recomputed.
     */
    interface DataChangeListener {
        void changeData(int position);
    }
}
