/*
 * Lists the sizes for one color row of SendColorAdapter, each with the stock for that color and
 * size and a field for an amount. A typed amount is stored in
 * mDispatchColorInfoBeans[mParentPosition].size_infos[position]. The color's size amounts are then
 * summed into its total, and dataChangeListener is told the parent position. The text watcher is
 * attached only while the field has focus, so the setText calls in refreshView do not write back
 * into the amounts. setDataChangeListener must be called before the first edit, because
 * afterTextChanged calls it without a null check.
 */
package cn.cynonia.dalmeto.dispatch.back.fengpan;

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

public class SendSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    /**
     * The list the color adapter passes to every size adapter, so it is shared by every color row.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private SendColorAdapter mParentAdapter;
    private TemplateColorBean mColorsBean;
    private int mParentPosition;

    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;

    private List<StockInfoBean> mStockInfoBeans;

    public SendSizeAdapter(SendColorAdapter sendColorAdapter, TemplateColorBean colorDeepsBean, int position
            , LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans
            , List<DispatchColorInfoBean> dispatchColorInfoBeans
            , List<StockInfoBean> stockInfoBeans) {
        this.mParentAdapter = sendColorAdapter;
        this.mColorsBean = colorDeepsBean;
        this.mParentPosition = position;
        this.mLayoutHelper = layoutHelper;
        this.mItems = sizeOptionsBeans;
        this.mDispatchColorInfoBeans = dispatchColorInfoBeans;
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
        return new SubViewHolder(inflater.inflate(R.layout.item_back_fengpan_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TemplateSizeBean.SizeOptionsBean sizesBean = mItems.get(position);
        final SubViewHolder viewHolder = (SubViewHolder) holder;
        // The watcher from the previous bind points at the old position, so it is removed before
        // refreshView sets the text. Otherwise a recycled field would write the new row's text
        // into the old row's amount.
        viewHolder.etSendZhipianSizeCount.removeTextChangedListener(viewHolder.countWatcher);
        viewHolder.refreshView(position, sizesBean);

        // Captures this bind's position, so each watcher writes only to the size slot of the row
        // it was made for.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                // An empty field counts as 0, so clearing it removes that size from the total.
                // Non-digit text or values outside the int range are ignored.
                if (StringUtil.isEmpty(str)) {
                    str = "0";
                }
                try {
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(str);
                } catch (NumberFormatException e) {
                    return;
                }
                // color amount
                int totalCount = 0;
                // The total is recomputed from every size, not adjusted. For example, amounts 3,
                // empty (0) and 5 give 8.
                for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean
                        : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    totalCount += sizeOptionsBean.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = totalCount;
                dataChangeListener.changeData(mParentPosition);
            }
        };

        // setOnFocusChangeListener replaces the listener from the previous bind, so only this
        // bind's watcher is added or removed on focus changes.
        viewHolder.etSendZhipianSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // 获得焦点 添加文本监听器
                    viewHolder.etSendZhipianSizeCount.addTextChangedListener(textWatcher);
                } else {
                    viewHolder.etSendZhipianSizeCount.removeTextChangedListener(textWatcher);
                }
            }
        });
        viewHolder.countWatcher = textWatcher;
        // A field that already has focus gets no focus-change event, so the watcher is attached
        // here directly.
        if (viewHolder.etSendZhipianSizeCount.hasFocus()) {
            viewHolder.etSendZhipianSizeCount.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * mItems is the shared size list, so this changes the rows of every color while notifying only
     * this adapter. The size_infos entries are not changed.
     */
    public void removeAt(int index) {
        mItems.remove(index);
        notifyItemRemoved(index);
    }

    public void addItem(int index, TemplateSizeBean.SizeOptionsBean data) {
        mItems.add(index, data);
        notifyItemInserted(index);
    }

    public void addItems(List<TemplateSizeBean.SizeOptionsBean> data) {
        int start = mItems.size();
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> data) {
        mItems = data;
        notifyDataSetChanged();
    }

    // 数据更改接口
    interface DataChangeListener {
        void changeData(int position);
    }

    private DataChangeListener dataChangeListener;
    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    private View mItemView;

    /**
     * countWatcher keeps the watcher from the last bind so the next bind can remove it.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {

        TextView tvSendZhipianSizeName;
        EditText etSendZhipianSizeCount;
        TextWatcher countWatcher;
        View divSize;
        TextView tvStockCount;

        public SubViewHolder(final View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvSendZhipianSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendZhipianSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);
            divSize = mItemView.findViewById(R.id.div_size);
            tvStockCount = (TextView) mItemView.findViewById(R.id.tv_stock_count);

        }

        public void refreshView(final int position, TemplateSizeBean.SizeOptionsBean sizesBean) {
            tvSendZhipianSizeName.setText(sizesBean.size_name + "码");

            // The first matching stock entry wins. With no match, tvStockCount keeps the text it
            // already had.
            for (StockInfoBean stockInfoBean : mStockInfoBeans) {
                if (stockInfoBean.color_id == mColorsBean.id
                        && stockInfoBean.size_id == sizesBean.size_id) {
                    tvStockCount.setText("缝盘中:" + stockInfoBean.fengpan_count);
                    break;
                }
            }
            // Unlike in the color rows, the divider is shown only under the last size.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
            // A zero amount shows an empty field rather than "0", so a recycled field does not
            // keep another row's count.
            if (mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount != 0) {
                etSendZhipianSizeCount.setText(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "");
            } else {
                etSendZhipianSizeCount.setText("");
            }

        }

        public volatile int existing = 0;
        public int createdTimes = 0;

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }
}
