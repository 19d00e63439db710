/*
 * Shows the sizes of one color, each row with the size name, a stock count for this color and
 * size, and a field for the amount received. A typed amount goes into the parent's shared
 * colorInfoBeans at mParentPosition, in the size_infos entry at the row's position; then that
 * color's amounts are summed into its total and dataChangeListener gets mParentPosition.
 * ReceiveColorAdapter builds one of these per bind and sets the listener right away, which must
 * happen before any edit. Text watchers are attached only while a field has focus and are removed
 * before a field is refilled, so filling a field from data never writes back.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive;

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
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ReceiveSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;

    /**
     * Row positions here index the color's size_infos, which were copied from the same size list
     * in the same order.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();

    private View mItemView;

    private TemplateColorBean mColorsBean;

    /**
     * Owned by ReceiveColorAdapter; this adapter only reads and writes entries of it.
     */
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;

    private ReceiveColorAdapter mParentAdapter;

    /**
     * Fixed when built; the parent rebinds its rows after an insert or removal, so a fresh adapter
     * gets the new index.
     */
    private int mParentPosition;

    /**
     * Searched on every bind for the entry matching this color and the row's size.
     */
    private List<StockInfoBean> mStockInfoBeans;

    private int selfP;

    public ReceiveSizeAdapter(ReceiveColorAdapter parentAdapter,
                              TemplateColorBean colorsBean, int parentPosition,
                              LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> items,
                              List<DispatchColorInfoBean> dispatchColorInfoBeans, List<StockInfoBean> stockInfoBeans, int self) {
        mParentAdapter = parentAdapter;
        this.mColorsBean = colorsBean;
        mParentPosition = parentPosition;
        mLayoutHelper = layoutHelper;
        mItems = items;
        mDispatchColorInfoBeans = dispatchColorInfoBeans;
        mStockInfoBeans = stockInfoBeans;
        selfP = self;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_receive_fengpan_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Detaching the last watcher first keeps refreshView's setText from writing the old row's
        // amount into this row's position.
        TemplateSizeBean.SizeOptionsBean sizesBean = mItems.get(position);
        ((SubViewHolder) holder).etSendFengpanSizeCount.removeTextChangedListener(((SubViewHolder) holder).countWatcher);
        ((SubViewHolder) holder).refreshView(position, sizesBean);
        // Captures this bind's position, so a recycled holder always gets a new watcher.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // An empty field counts as 0, so clearing it resets that size's amount. Any other
                // text that is not a plain int in range is ignored.
                if (StringUtil.isEmpty(s)) {
                    s = "0";
                }
                try {
                    // A failed parse returns before the total is recomputed or anyone is notified.
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    return;
                }
                // The total is recomputed from all sizes, not adjusted; amounts 12, 0 and 5 give
                // 17.
                int amount = 0;
                for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    amount += sizeOptionsBean.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = amount;
                // Here the parent updates the color row's count text and passes the change up.
                dataChangeListener.changeData(mParentPosition);
            }
        };

        // The watcher is attached only while the field has focus
        ((SubViewHolder) holder).etSendFengpanSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((SubViewHolder) holder).etSendFengpanSizeCount.addTextChangedListener(textWatcher);
                } else {
                    ((SubViewHolder) holder).etSendFengpanSizeCount.removeTextChangedListener(textWatcher);
                }
            }
        });
        ((SubViewHolder) holder).countWatcher = textWatcher;
        // A field already focused at bind time gets no focus change event, so the watcher is
        // attached here.
        if (((SubViewHolder) holder).etSendFengpanSizeCount.hasFocus()) {
            ((SubViewHolder) holder).etSendFengpanSizeCount.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        TextView tvSendFengpanSizeName;
        EditText etSendFengpanSizeCount;
        /**
         * The watcher from the latest bind, kept so the next bind of this holder can detach it.
         */
        TextWatcher countWatcher;
        TextView tvStockCount;
        View divSize;

        public volatile int existing = 0;

        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);

            // mItemView is an adapter field and ends up as the last inflated row.
            mItemView = itemView;

            createdTimes++;
            existing++;

            tvSendFengpanSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendFengpanSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);
            tvStockCount = (TextView) mItemView.findViewById(R.id.tv_stock_count);
            divSize = mItemView.findViewById(R.id.div_size);
        }

        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizeOptionsBean) {
            tvSendFengpanSizeName.setText(sizeOptionsBean.size_name + "码");
            // The first stock entry with this color id and size id sets the label; the break skips
            // any later match.
            for (StockInfoBean stockInfoBean : mStockInfoBeans) {
                if (stockInfoBean.color_id == mColorsBean.id && stockInfoBean.size_id == sizeOptionsBean.size_id) {
                    tvStockCount.setText(selfP == 0 ? ("逢盘中:" + stockInfoBean.fengpan_count) : ("已织好:" + stockInfoBean.yizhihao_count));
                    break;
                }
            }
            // Only the last size row shows its divider.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
            // Only a nonzero amount is written into the field. A zero empties it, so a recycled
            // field drops another row's count.
            if (mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount != 0) {
                etSendFengpanSizeCount.setText(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "");
            } else {
                etSendFengpanSizeCount.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

    /**
     * Changes mItems in place, the list given at construction, and notifies just that row.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Inserts into mItems in place and notifies one row.
     */
    public void addItem(int position, TemplateSizeBean.SizeOptionsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Appended options take positions from the old size on; with 4 sizes and 2 added, rows 4 and 5
     * are inserted.
     */
    public void addItems(List<TemplateSizeBean.SizeOptionsBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Replaces the list and rebinds every row.
     */
    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }
    /**
     * Must be set before the first edit, since afterTextChanged calls it on every parsed amount.
     */
    private DataChangeListener dataChangeListener;

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Callback given the color's index after its total changes.
     */
    interface DataChangeListener {
        void changeData(int position);
    }
}
