/*
 * Lists the sizes of one color row, each with an editable count and its matching stock figure.
 * Typed counts are written into the shared colorInfoBeans list at the entry for the parent row and
 * the size's index. They are then summed into that color's total, and dataChangeListener is given
 * the parent position. Each bind creates its own TextWatcher, attaches it only while the count
 * field has focus, and detaches it at the start of the next bind, so text set by refreshView is
 * not taken as input.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive;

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

    /**
     * Holds the size list the parent passes in (its mSizes), so removeAt, addItem and addItems
     * here change that same list.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
    private TemplateColorBean mColorsBean;
    /**
     * Index into mDispatchColorInfoBeans of the color this adapter edits; it is fixed when the
     * adapter is constructed.
     */
    private int mParentPosition = 0;
    private LayoutHelper mLayoutHelper;
    private ReceiveColorsAdapter mParentAdapter;
    private List<StockInfoBean> mStockInfoBeans;

    /**
     * Repointed by each SubViewHolder constructor to the newest row view.
     */
    private View mItemView;

    interface DataChangeListener {
        void changeData(int position);
    }

    private DataChangeListener dataChangeListener;

    public void setDataChangeListener(DataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    public ReceiveSizeAdapter(ReceiveColorsAdapter adapter,
                              TemplateColorBean colorsBean,
                              int parentPosition, LayoutHelper layoutHelper,
                              List<TemplateSizeBean.SizeOptionsBean> data,
                              List<DispatchColorInfoBean> colorInfoBeans,
                              List<StockInfoBean> stockInfoBeans) {
        this.mParentAdapter = adapter;
        this.mColorsBean = colorsBean;
        this.mParentPosition = parentPosition;
        mLayoutHelper = layoutHelper;
        mItems = data;
        this.mDispatchColorInfoBeans = colorInfoBeans;
        this.mStockInfoBeans = stockInfoBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new SubViewHolder(
                inflater.inflate(R.layout.item_receive_zhipian_size, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((SubViewHolder) viewHolder).etSendZhipianSizeCount.removeTextChangedListener(((SubViewHolder) viewHolder).countWatcher);
        TemplateSizeBean.SizeOptionsBean sizeOptionsBean = mItems.get(position);
        ((SubViewHolder) viewHolder).refreshView(position, sizeOptionsBean);

        TextWatcher sizeTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String edit = s.toString();
                // An emptied field counts as zero. Non-digit text or values beyond int range are
                // ignored.
                if (StringUtil.isEmpty(edit)) {
                    edit = "0";
                }

                try {
                    // Example: for parent 1 and size 2, typing "12" sets color 1's
                    // size_infos[2].amount to 12; for "1a" parseInt throws and nothing is written.
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount =
                            Integer.parseInt(edit);
                } catch (NumberFormatException e) {
                    return;
                }

                // Sums every size of this color, so amounts 3, 0 and 12 give 15; that total is
                // stored on this size option and on the color entry.
                int sizes = 0;
                for (TemplateSizeBean.SizeOptionsBean size_info : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    sizes += size_info.amount;
                }
                mItems.get(position).amount = sizes;
                mDispatchColorInfoBeans.get(mParentPosition).amount = sizes;

                // The parent sets this listener right after creating the adapter in each bind, so
                // it is present before any typing.
                dataChangeListener.changeData(mParentPosition);
            }
        };

        // The watcher is only attached while the field has focus
        ((SubViewHolder) viewHolder).etSendZhipianSizeCount.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ((SubViewHolder) viewHolder).etSendZhipianSizeCount
                                    .addTextChangedListener(sizeTextWatcher);
                        } else {
                            ((SubViewHolder) viewHolder).etSendZhipianSizeCount
                                    .removeTextChangedListener(sizeTextWatcher);
                        }
                    }
                });
        ((SubViewHolder) viewHolder).countWatcher = sizeTextWatcher;
        // A field that already has focus when rebound gets no focus change event, so the watcher
        // is attached here directly.
        if (((SubViewHolder) viewHolder).etSendZhipianSizeCount.hasFocus()) {
            ((SubViewHolder) viewHolder).etSendZhipianSizeCount.addTextChangedListener(sizeTextWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianSizeName;
        EditText etSendZhipianSizeCount;
        TextWatcher countWatcher;
        TextView tvStockCount;
        View divSize;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianSizeName = mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendZhipianSizeCount = mItemView.findViewById(R.id.et_send_zhipian_size_count);
            tvStockCount = mItemView.findViewById(R.id.tv_stock_count);
            divSize = mItemView.findViewById(R.id.div_size);
        }

        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizeOptionsBean) {
            tvSendZhipianSizeName.setText(sizeOptionsBean.size_name + "码");
            // Uses the first stock entry that matches both this color and this size; if no entry
            // matches, tvStockCount keeps whatever text it already had.
            for (StockInfoBean stockInfoBean : mStockInfoBeans) {
                if (stockInfoBean.color_id == mColorsBean.id &&
                        stockInfoBean.size_id == sizeOptionsBean.size_id) {
                    tvStockCount.setText("织机中:" + stockInfoBean.zhiji_count);
                    break;
                }
            }
            // Unlike the color rows, the divider shows only under the last size; with 4 sizes,
            // position 3 shows it.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }

            // A zero amount empties the field, so a recycled row does not keep text from an
            // earlier bind.
            if (mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount != 0) {
                etSendZhipianSizeCount.setText(
                        mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "");
            } else {
                etSendZhipianSizeCount.setText("");
            }
        }

        /**
         * Instance initializers run right after super(itemView), so the constructor's increments
         * leave both counters at 1.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    public void removeAt(int position) {
        // mItems is the list passed in by the parent, so the removal is seen by every adapter that
        // shares it.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, final TemplateSizeBean.SizeOptionsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(final List<TemplateSizeBean.SizeOptionsBean> itemList) {
        // Notifies from the old end, so adding 2 sizes to 4 inserts positions 4 and 5.
        int start = mItems.size();
        mItems.addAll(itemList);
        notifyItemRangeInserted(start, itemList.size());
    }

    public void notifyDataSetChanged(final List<TemplateSizeBean.SizeOptionsBean> items) {
        // Only the list reference changes; refreshView still indexes mDispatchColorInfoBeans'
        // size_infos by the same positions.
        mItems = items;
        notifyDataSetChanged();
    }
}
