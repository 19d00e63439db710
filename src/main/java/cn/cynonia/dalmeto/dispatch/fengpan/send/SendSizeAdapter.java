/*
 * Lists the sizes of one color inside a color row and records the amount typed for each size. Each
 * row shows the size name, the yizhihao_count of the stock entry that matches this color and size,
 * and an EditText prefilled from mDispatchColorInfoBeans. A TextWatcher is attached only while the
 * field has focus. It writes the parsed amount into size_infos at this row's position, under the
 * color at mParentPosition, then recomputes the color's total and calls dataChangeListener.
 * setDataChangeListener must be called before the user types, because the watcher calls the
 * listener without a null check.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send;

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
 * 发布纸片的尺码adapter
 */

public class SendSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    /**
     * SendColorAdapter passes its mSizes here, so every color's size adapter shares this one list;
     * removeAt, addItem and addItems change it for all of them.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private View mItemView;
    private SendColorAdapter mParentAdapter;
    /**
     * Index into mDispatchColorInfoBeans of this adapter's color, fixed when SendColorAdapter
     * binds the row.
     */
    private int mParentPosition;
    private TemplateColorBean mColorsBean;
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
    private DataChangeListener dataChangeListener;
    private List<StockInfoBean> mStockInfoBeans;

    public SendSizeAdapter(SendColorAdapter parentAdapter, TemplateColorBean colorsBean, int parentPosition, LayoutHelper helper, List<TemplateSizeBean.SizeOptionsBean> items, List<DispatchColorInfoBean> dispatchColorInfoBeans,
                           List<StockInfoBean> stockInfoBeans) {
        mParentAdapter = parentAdapter;
        mColorsBean = colorsBean;
        mParentPosition = parentPosition;
        mLayoutHelper = helper;
        mItems = items;
        mDispatchColorInfoBeans = dispatchColorInfoBeans;
        mStockInfoBeans = stockInfoBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());

        return new SendSizeAdapter.SubViewHolder(mLayoutInflater.inflate(R.layout.item_send_fengpan_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The holder's previous watcher is removed before refreshView sets the text, so that
        // setText cannot write this row's value into the amount slot of the row the holder was
        // last bound to.
        final TemplateSizeBean.SizeOptionsBean sizeOptionsBean = mItems.get(position);
        ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(((SubViewHolder) holder).countWatcher);
        ((SubViewHolder) holder).refreshView(position, sizeOptionsBean);

        // Captures position together with mParentPosition, so it writes into exactly one size slot
        // of one color.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String sizeCount = s.toString();
                // Empty text counts as 0, so clearing the field resets the amount. Non-numeric
                // text, or a number beyond int range, is ignored.
                if (StringUtil.isEmpty(sizeCount)) {
                    sizeCount = "0";
                }
                try {
                    // The value is stored before summing, so the total includes it; on a parse
                    // failure the slot keeps its earlier amount and no callback is made.
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(sizeCount);
                } catch (NumberFormatException e) {
                    return;
                }
                // Example: slots holding 2, 0 and 5 give a color total of 7, which is then passed
                // to the callback.
                int amount = 0;
                for (TemplateSizeBean.SizeOptionsBean sizeInfo : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    amount += sizeInfo.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = amount;
                dataChangeListener.changeData(mParentPosition);
            }
        };

        ((SubViewHolder) holder).etSendZhipianSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only user edits in a focused field update amounts, and a setText from a bind
                // while the field is unfocused changes nothing. Setting this listener again on a
                // rebind replaces the previous one.
                if (hasFocus) {
                    ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(textWatcher);
                } else {
                    ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(textWatcher);

                }
            }
        });
        ((SubViewHolder) holder).countWatcher = textWatcher;
        // A field that is already focused at bind time gets no new focus event, so the watcher is
        // attached here.
        if (((SubViewHolder) holder).etSendZhipianSizeCount.hasFocus()) {
            ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }


    /**
     * 删除指定位置
     *
     * @param pos
     */
    public void removeAt(int pos) {
        mItems.remove(pos);
        notifyItemRemoved(pos);

    }

    /**
     * 插入一条数据
     *
     * @param pos
     * @param sizeBean
     */
    public void addItem(int pos, TemplateSizeBean.SizeOptionsBean sizeBean) {
        mItems.add(pos, sizeBean);
        notifyItemInserted(pos);

    }


    /**
     * 增加列表数据
     *
     * @param items
     */
    public void addItems(List<TemplateSizeBean.SizeOptionsBean> items) {
        // Example: with 4 sizes and 2 added, rows 4 and 5 are announced as inserted.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());

    }


    /**
     * 刷新数据
     *
     * @param items
     */
    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> items) {
        this.mItems = items;
        notifyDataSetChanged();

    }

    /**
     * One size row holds its name, its stock count, the amount field and a divider, plus
     * countWatcher, the watcher from its latest bind.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;//目前存在的个数
        public int createdTimes = 0;//创建的次数
        TextView tvSendZhipianSizeName;
        EditText etSendZhipianSizeCount;
        TextWatcher countWatcher;
        TextView tvStockCount;
        View divSize;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView ends up as the most recently inflated row.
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

            // Takes the first stock entry whose color_id and size_id both match; mStockInfoBeans
            // must be non-null.
            for (StockInfoBean stockInfoBean : mStockInfoBeans) {
                if (stockInfoBean.color_id == mColorsBean.id && stockInfoBean.size_id == sizeOptionsBean.size_id) {
                    tvStockCount.setText("已织好:" + stockInfoBean.yizhihao_count);
                    break;
                }
            }


            //只有最后一个尺码显示分割线
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
            // A zero amount empties the field, so a recycled field drops another row's count.
            if (mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount != 0) {
                etSendZhipianSizeCount.setText(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "");
            } else {
                etSendZhipianSizeCount.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * The listener gets mParentPosition after the color's new total has been stored.
     */
    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    interface DataChangeListener {
        /**
         * 改变数据
         *
         * @param parentPosition
         */
        void changeData(int parentPosition);
    }
}
