/*
 * Lists one color's sizes as editable amount fields and keeps that color's stored amounts and
 * total up to date with what is typed. Each bind builds a TextWatcher that parses the field,
 * stores the value in mDispatchColorInfoBeans at the parent and size positions, sums the color's
 * total and calls dataChangeListener so the color row can show it. The watcher is attached only
 * while the field has focus, so setText during binding writes nothing back. The
 * DispatchColorInfoBean list is the one SendColorAdapter owns, indexed by mParentPosition.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send;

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
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * DelegateAdapter实现分组，列出某一颜色下各尺码的派发数量
 */

public class SendSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private TemplateColorBean mColorsBean;
    /**
     * The color's index in the parent's lists, fixed at creation; the parent makes a new adapter
     * with the current index on each bind.
     */
    private int mParentPosition;
    private LayoutHelper mLayoutHelper;
    private View mItemView;
    /**
     * The parent's shared size list; amounts are not stored here but in mDispatchColorInfoBeans
     * under the same position.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private SendColorAdapter mParentAdapter;
    private DataChangeListener dataChangeListener;
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
    private TemplateBean.RowsBean mTemplateBean;

    public SendSizeAdapter(SendColorAdapter adapter, TemplateColorBean templateColorBean, int position, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> items, List<DispatchColorInfoBean> dispatchColorInfoBeans, TemplateBean.RowsBean templateBean) {
        mParentAdapter = adapter;
        mColorsBean = templateColorBean;
        mParentPosition = position;
        mLayoutHelper = layoutHelper;
        mItems = items;
        mDispatchColorInfoBeans = dispatchColorInfoBeans;
        mTemplateBean = templateBean;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    @NonNull
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_send_ranse_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //调用刷新函数刷新视图、绑定数据
        TemplateSizeBean.SizeOptionsBean sizeOptionsBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        // Detaches the previous bind's watcher first; otherwise refreshView's setText would fire
        // it and store the new text under the old bind's position.
        subViewHolder.etSendFengpanSizeCount.removeTextChangedListener(subViewHolder.countWatcher);
        subViewHolder.refreshView(position, sizeOptionsBean);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();
                // An emptied field counts as zero, so clearing a size lowers the color total.
                if (StringUtil.isEmpty(amount)) {
                    amount = "0";
                }

                try {
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(amount);
                } catch (NumberFormatException e) {
                    // Text that fails to parse, such as a number past int range, leaves the stored
                    // amount and total unchanged.
                    return;
                }
                // The total is the sum over all of this color's sizes; amounts 3, 0 and 5 give 8.
                int count = 0;
                for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    count += sizeOptionsBean.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = count;
                // dataChangeListener must be set before typing starts; SendColorAdapter sets it
                // right after building this adapter.
                dataChangeListener.changeData(mParentPosition);
            }
        };
        subViewHolder.etSendFengpanSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Adding on focus and removing on blur keeps setText calls made while binding from
                // being taken as user edits.
                if (hasFocus) {
                    ((SubViewHolder) holder).etSendFengpanSizeCount.addTextChangedListener(textWatcher);
                } else {
                    ((SubViewHolder) holder).etSendFengpanSizeCount.removeTextChangedListener(textWatcher);
                }
            }
        });
        // A field bound again while it has focus sees no focus change, so this bind's watcher is
        // attached here.
        subViewHolder.countWatcher = textWatcher;
        if (subViewHolder.etSendFengpanSizeCount.hasFocus()) {
            subViewHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * mItems is the same list object the parent hands to every color's adapter, so changing it
     * here changes it for all of them.
     */
    public void removeAt(int index) {
        mItems.remove(index);
        notifyItemRemoved(index);
    }

    public void addItem(int index, TemplateSizeBean.SizeOptionsBean item) {
        mItems.add(index, item);
        notifyItemInserted(index);
    }

    public void addItems(List<TemplateSizeBean.SizeOptionsBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Takes newItems by reference and rebinds every row.
     */
    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> newItems) {
        mItems = newItems;
        notifyDataSetChanged();
    }

    /**
     * One size row: name, amount field, stock count and divider; countWatcher holds the latest
     * bind's watcher so the next bind can detach it.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        TextView tvSendFengpanSizeName;
        EditText etSendFengpanSizeCount;
        TextWatcher countWatcher;
        TextView tvStockCount;
        View divSize;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendFengpanSizeName = mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendFengpanSizeCount = mItemView.findViewById(R.id.et_send_zhipian_size_count);
            tvStockCount = mItemView.findViewById(R.id.tv_stock_count);
            divSize = mItemView.findViewById(R.id.div_size);

        }

        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizeOptionsBean) {
            tvSendFengpanSizeName.setText(sizeOptionsBean.size_name + "码");
            // When is_jianran is 1, the stock entry whose color matches the first wool color gives
            // the total; otherwise the one matching both this color and this size. With no match
            // the text is left as it was.
            for (StockInfoBean stockInfoBean : mTemplateBean.stock_infos) {
                if (mTemplateBean.is_jianran == 1) {
                    if (stockInfoBean.color_id == mTemplateBean.wool_colors.get(0).id) {
                        tvStockCount.setText("已逢白坯总数:" + stockInfoBean.yifeng_count);
                        break;
                    }
                } else {
                    if (stockInfoBean.color_id == mColorsBean.id && stockInfoBean.size_id == sizeOptionsBean.size_id) {
                        tvStockCount.setText("已逢盘:" + stockInfoBean.yifeng_count);
                        break;
                    }
                }
            }

            // Unlike the color rows, only the last size row shows its divider; with 4 sizes, only
            // row 3 has one.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
            // A zero amount empties the field, so it never shows a reused row's amount.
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

    interface DataChangeListener {
        void changeData(int parentPosition);
    }
}
