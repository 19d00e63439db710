/*
 * Shows one editable row per size option of a single color and records each typed quantity into
 * that color's entry in the shared list of color infos. A bind shows the size name, a dyed or
 * stock count found by matching color id and size id, and the amount already stored for that size.
 * Typing writes the amount into size_infos at the row's index, recomputes the color's total from
 * all its sizes and reports the color position through DataChangeListener. The text watcher is
 * attached only while the field has focus, so text set during binding never writes back.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse;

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
import cn.cynonia.dalmeto.data.bean.ReverseColorInfoBean;
import cn.cynonia.dalmeto.data.bean.StockInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private TemplateColorBean mColorsBean;
    private List<TemplateSizeBean.SizeOptionsBean> mItems;
    private LayoutHelper mLayoutHelper;
    private SendColorAdapter mParentAdapter;
    private List<ReverseColorInfoBean> mDispatchColorInfoBeans;
    /**
     * Index of this color in mDispatchColorInfoBeans; every read and write of amounts goes through
     * size_infos of that entry.
     */
    private int mParentPosition;
    private View mItemView;
    private List<StockInfoBean> mStockInfoBeans;
    /**
     * 0 makes each row show the dyed count, any other value the stock count.
     */
    private int isProduct;

    /**
     * 分发数量变化监听
     */
    private DataChangeListener dataChangeListener;

    /**
     * Called after a size amount is stored and the color total recomputed, with the index of the
     * color in mDispatchColorInfoBeans.
     */
    interface DataChangeListener {
        void changeData(int parentPosition);
    }

    /**
     * The lists are kept by reference, so amounts written here are visible to whoever passed
     * dispatchColorInfo. The entry at parentPosition needs at least as many size_infos as there
     * are items, because rows read and write them by the same index, and item.stock_infos is
     * searched on every bind.
     */
    public SendSizeAdapter(SendColorAdapter adapter, TemplateColorBean colorBean, int parentPosition, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> items, List<ReverseColorInfoBean> dispatchColorInfo, TemplateBean.RowsBean item, int isProduct) {
        mItems = new ArrayList<>();
        mParentAdapter = adapter;
        mColorsBean = colorBean;
        mParentPosition = parentPosition;
        mLayoutHelper = layoutHelper;
        // Replaces the empty list created above, so mItems is null when items is null;
        // getItemCount then reports 0.
        mItems = items;
        mDispatchColorInfoBeans = dispatchColorInfo;
        mStockInfoBeans = item.stock_infos;
        this.isProduct = isProduct;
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

        return new SubViewHolder(inflater.inflate(R.layout.item_reverse_ranse_size, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TemplateSizeBean.SizeOptionsBean item = mItems.get(position);
        final SubViewHolder subViewHolder = (SubViewHolder) holder;
        // The watcher from this holder's previous bind is removed first; otherwise the setText in
        // refreshView would fire it and write the new row's amount into the old row's size index.
        subViewHolder.etSendFengpanSizeCount.removeTextChangedListener(subViewHolder.countWatcher);

        //初始化方法
        subViewHolder.refreshView(position, item);

        // The watcher captures this bind's position and writes only to that size index. Empty text
        // is stored as 0; non-digit text or a value beyond int range is ignored.
        final TextWatcher weightTW = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String reverseSizeWeight = s.toString();
                // For example "" stores 0, "12" stores 12, and "1a" throws, returns early and
                // leaves the previous amount and total unchanged.
                if (StringUtil.isEmpty(reverseSizeWeight)) {
                    reverseSizeWeight = "0";
                }

                //更新单条数据操作
                try {
                    mDispatchColorInfoBeans
                            .get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(reverseSizeWeight);
                } catch (NumberFormatException e) {
                    return;
                }

                //合计件数
                int sendTotalCount = 0;
                // The color total is rebuilt from every size rather than adjusted by the
                // difference, e.g. sizes 3, 0 and 5 give 8.
                for (TemplateSizeBean.SizeOptionsBean sizeInfo :
                        mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    sendTotalCount += sizeInfo.amount;
                }

                mDispatchColorInfoBeans.get(mParentPosition).amount = sendTotalCount;
                // setDataChangeListener must have been called before the first edit, since the
                // listener is used here without a null check.
                dataChangeListener.changeData(mParentPosition);
            }
        };


        //过滤重复刷新引起的重复监听，只监听正确的值
        subViewHolder.etSendFengpanSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//添加监听
                    subViewHolder.etSendFengpanSizeCount.addTextChangedListener(weightTW);
                } else {//移除监听
                    subViewHolder.etSendFengpanSizeCount.removeTextChangedListener(weightTW);
                }
            }
        });
        // A field bound again while it has focus sees no focus change, so this bind's watcher is
        // attached here.
        subViewHolder.countWatcher = weightTW;
        if (subViewHolder.etSendFengpanSizeCount.hasFocus()) {
            subViewHolder.etSendFengpanSizeCount.addTextChangedListener(weightTW);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mItems == null ? 0 : mItems.size();
    }

    /**********************************
     **********************************
     ************自定义方法************
     **********************************
     *********************************/
    public void removeAt(int position) {
        // Only the displayed list changes; rows still index size_infos by position, so callers
        // keep both lists in the same order.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, TemplateSizeBean.SizeOptionsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateSizeBean.SizeOptionsBean> item) {
        // Taken before addAll, e.g. 4 existing rows plus 2 new ones notify positions 4 and 5.
        int start = mItems.size();
        mItems.addAll(item);
        notifyItemRangeInserted(start, item.size());
    }

    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> item) {
        // Swaps in the caller's list by reference and redraws every row.
        mItems = item;
        notifyDataSetChanged();
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        TextView tvSendFengpanSizeName;
        EditText etSendFengpanSizeCount;
        TextWatcher countWatcher;
        View divSize;
        /**
         * 库存数量
         */
        TextView tvStockCount;

        //使用该方法查看现有存活个数
        public volatile int existing = 0;
        //创建次数
        public int createdTimes = 0;


        public SubViewHolder(View itemView) {
            super(itemView);

            // The adapter-wide mItemView is overwritten by each new holder; the lookups below use
            // it at once, before another holder can replace it.
            mItemView = itemView;

            //实例化对象，并计数
            createdTimes++;
            existing++;

            tvSendFengpanSizeName = mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendFengpanSizeCount = mItemView.findViewById(R.id.et_send_zhipian_size_count);
            divSize = mItemView.findViewById(R.id.div_size);
            tvStockCount = mItemView.findViewById(R.id.tv_stock_count);
        }

        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean item) {
            // A size name such as XL shows as XL码.
            tvSendFengpanSizeName.setText(item.size_name + "码");

            //已染色数量或库存数量
            for (StockInfoBean stockInfo : mStockInfoBeans) {
                //配色和尺码都相同时显示
                if (stockInfo.color_id == mColorsBean.id
                        && stockInfo.size_id == item.size_id) {
                    tvStockCount.setText(isProduct == 0 ?
                            "已染色:" + stockInfo.yiranse_count :
                            "库存:" + stockInfo.stock_count);
                    break;
                }
            }

            // The divider shows only under the last size row.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
            //从DispatchColorInfo中找出对应的数量，如果有的话，就更新一下输入框
            if (mDispatchColorInfoBeans.get(mParentPosition)
                    .size_infos.get(position).amount != 0) {

                etSendFengpanSizeCount.setText(
                        mDispatchColorInfoBeans.get(mParentPosition)
                                .size_infos.get(position).amount + "");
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
}
