/*
 * Lists the sizes of one color row with an editable count and a stock text per size. Each typed
 * count is written into the parent's shared count list at mParentPosition, the color's total is
 * summed again, and dataChangeListener tells the parent, which updates the row total and the
 * template listener. The text watcher is attached only while a field has focus and is removed
 * before each bind sets the field text, so binding does not write counts. The parent builds one of
 * these per bind and sets its listener right away.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian;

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

/**
 * Lists the sizes of one color with an editable count per size.
 */
public class SendSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private SendColorsAdapter mParentAdapter;
    private TemplateColorBean mColorsBean;
    private View mItemView;
    /**
     * Index of this adapter's color in the shared count list; every count this adapter reads or
     * writes goes through it.
     */
    private int mParentPosition;
    private DataChangeListener dataChangeListener;
    /**
     * The parent's colorInfoBeans list itself, so edits made here are what the parent's
     * getColorInfoBeans returns.
     */
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
    /**
     * Stock records searched by color id and size id for each row.
     */
    private List<StockInfoBean> mStockInfoBeans;

    public SendSizeAdapter(SendColorsAdapter parentAdapter, TemplateColorBean colorsBean, int parentPosition, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> data, List<DispatchColorInfoBean> colorInfoBeans, List<StockInfoBean> stockInfoBeans) {
        this.mParentAdapter = parentAdapter;
        this.mColorsBean = colorsBean;
        this.mParentPosition = parentPosition;
        this.mLayoutHelper = layoutHelper;
        this.mItems = data;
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_back_zhipian_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        TemplateSizeBean.SizeOptionsBean sizeBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        // The previous bind's watcher is removed before refreshView sets the text, so that setText
        // cannot write another position's value into the counts.
        subViewHolder.etSendZhipianSizeCount.removeTextChangedListener(subViewHolder.countWatcher);
        subViewHolder.refreshView(position, sizeBean);
        final TextWatcher sizeCountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String size;
                // Empty text counts as 0. Text that is not an int, including values above
                // 2147483647, is ignored.
                if (StringUtil.isEmpty(s.toString())) {
                    size = "0";
                } else {
                    size = s.toString();
                }
                int amount;
                try {
                    amount = Integer.parseInt(size);
                } catch (NumberFormatException e) {
                    return;
                }
                // Example: with sizes holding 3 and 5, changing the 5 to 7 sets that size to 7 and
                // the color total to 3 + 7 = 10 before the listener runs.
                mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = amount;
                mItems.get(position).amount = amount;
                int total = 0;
                for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    total += sizeOptionsBean.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = total;
                // The listener must be set before any edit; the parent sets it right after
                // building this adapter.
                dataChangeListener.changeData(mParentPosition);
            }
        };
        // A view holds one focus listener, so this replaces the one from the holder's previous
        // bind; text set while the field lacks focus, as during binding, is not recorded.
        subViewHolder.etSendZhipianSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(sizeCountWatcher);
                } else {
                    ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(sizeCountWatcher);
                }
            }
        });
        // Stored so the next bind of this holder can remove it before setting the text.
        subViewHolder.countWatcher = sizeCountWatcher;
        // A field that already has focus when bound gets no focus change event, so the watcher is
        // attached here instead.
        if (subViewHolder.etSendZhipianSizeCount.hasFocus()) {
            subViewHolder.etSendZhipianSizeCount.addTextChangedListener(sizeCountWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Only mItems changes here; the counts the rows show come from the shared colorInfoBeans by
     * position.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, TemplateSizeBean.SizeOptionsBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateSizeBean.SizeOptionsBean> data) {
        int start = mItems.size();
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> data) {
        this.mItems = data;
        this.notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianSizeName;
        EditText etSendZhipianSizeCount;
        /**
         * Watcher from the latest bind, or null before the first bind.
         */
        TextWatcher countWatcher;
        View divSize;
        TextView tvStockCount;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            // The adapter's mItemView is left at the last inflated row.
            mItemView = itemView;
            ++createdTimes;
            ++existing;
            tvSendZhipianSizeName = mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendZhipianSizeCount = mItemView.findViewById(R.id.et_send_zhipian_size_count);
            divSize = mItemView.findViewById(R.id.div_size);
            tvStockCount = mItemView.findViewById(R.id.tv_stock_count);
        }

        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizeBean) {
            tvSendZhipianSizeName.setText(sizeBean.size_name + "码");
            // The first stock record matching both this color's id and this size's id sets the
            // stock text; with no match the text is left as it was.
            for (StockInfoBean stockInfoBean : mStockInfoBeans) {
                if (stockInfoBean.color_id == mColorsBean.id && stockInfoBean.size_id == sizeBean.size_id) {
                    tvStockCount.setText("织机中:" + stockInfoBean.zhiji_count);
                    break;
                }
            }
            // Unlike the color rows, the divider here shows only on the last size: with 4 sizes,
            // only at position 3.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
            // A zero amount empties the field, so a reused holder drops another size's count.
            if (mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount != 0) {
                etSendZhipianSizeCount.setText(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "");
            } else {
                etSendZhipianSizeCount.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

    /**
     * Called with the adapter's parent position after each recorded count change.
     */
    interface DataChangeListener {
        void changeData(int parentPosition);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
