/*
 * Shows one color's size rows, each with a stock count and an editable amount, and writes typed
 * amounts into that color's entry of the list shared with SendColorAdapter. An edit updates that
 * size's copy, sums the color's total again from all its sizes and calls dataChangeListener with
 * the color's position. Each bind swaps the row's text watcher, which stays attached only while
 * the field has focus. Text set while binding is therefore not written back as an edit.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send;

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
 * 发货单尺码适配器
 */

public class SendSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private View mItemView;
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private TemplateColorBean mColorsBean;
    private SendColorAdapter mParentAdapter;
    /**
     * Index of this color in mDispatchColorInfoBeans, fixed when the adapter is built; the parent
     * builds a new adapter on each bind, so it follows the row's current position.
     */
    private int mParentPosition;
    private DataChangeListener dataChangeListener;
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
    /**
     * Stock counts of the template, searched by color id and size id for each row's label.
     */
    private List<StockInfoBean> mStockInfoBeans;
    /**
     * 0 labels the stock with yifeng_count; any other value uses yiranse_count.
     */
    private int isJianRan;

    /**
     * templateBean must not be null, since its stock list and flag are read here. sizes is kept as
     * the same list the parent holds, so the add and remove methods change it for every color.
     */
    public SendSizeAdapter(SendColorAdapter parentAdapter, TemplateColorBean colors, int parentPosition, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> sizes,
                           List<DispatchColorInfoBean> dispatchColorInfoBeans,
                           TemplateBean.RowsBean templateBean) {
        this.mParentAdapter = parentAdapter;
        mColorsBean = colors;
        mParentPosition = parentPosition;
        mLayoutHelper = layoutHelper;
        mItems = sizes;
        mDispatchColorInfoBeans = dispatchColorInfoBeans;
        mStockInfoBeans=templateBean.stock_infos;
        isJianRan=templateBean.is_jianran;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_outgoing_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TemplateSizeBean.SizeOptionsBean sizesBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        // The watcher of this holder's previous bind goes first, so it no longer writes into its old row.
        subViewHolder.etSendZhipianSizeCount.removeTextChangedListener(subViewHolder.countWatcher);
        subViewHolder.refreshView(position, sizesBean);
        EditText editText = subViewHolder.etSendZhipianSizeCount;
        TextWatcher textWatcher;
        // position and mParentPosition are fixed for this watcher, so it writes only to the row it
        // was made for until the next bind of the holder replaces it.
        textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newCount = s.toString();
                // Empty input counts as 0. Text that is not an int, such as "-" or anything above
                // 2147483647, is ignored.
                if (StringUtil.isEmpty(newCount)) {
                    newCount = "0";
                }
                try {
                    // The typed value goes into this color's own copy of the size, not into
                    // mItems.
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(newCount);
                } catch (NumberFormatException e) {
                    return;
                }
                // The total is summed again from every size rather than adjusted by the change;
                // for example amounts 3, 0 and 5 give 8, and clearing the 5 gives 3.
                int count = 0;
                for (TemplateSizeBean.SizeOptionsBean sizeInfosBean : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    count += sizeInfosBean.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = count;
                // dataChangeListener must be set before any typing, as it is called here without a
                // check.
                dataChangeListener.changeData(mParentPosition);
            }
        };
        // Replaces the focus listener of the holder's previous bind, so focus changes add or
        // remove only this bind's watcher.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    subViewHolder.etSendZhipianSizeCount.addTextChangedListener(textWatcher);
                } else {
                    subViewHolder.etSendZhipianSizeCount.removeTextChangedListener(textWatcher);
                }
            }
        });
        subViewHolder.countWatcher = textWatcher;
        // A field rebound while it keeps focus gets no focus change, so its new watcher goes on here.
        if (editText.hasFocus()) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Binds read each color's size_infos at the same position as mItems, so those lists must
     * change alongside this one.
     */
    public void removeAt(int reallyPosition) {
        mItems.remove(reallyPosition);
        notifyItemRemoved(reallyPosition);

    }

    public void addItem(int reallyPosition, TemplateSizeBean.SizeOptionsBean newData) {
        mItems.add(reallyPosition, newData);
        notifyItemInserted(reallyPosition);
    }

    /**
     * The parameter hides the field; rows are inserted from the old size, so 4 sizes plus 2 give
     * new rows 4 and 5.
     */
    public void addItems(List<TemplateSizeBean.SizeOptionsBean> mItems) {

        int start = this.mItems.size();
        this.mItems.addAll(mItems);
        notifyItemRangeInserted(start, mItems.size());

    }

    /**
     * Replaces only the size list; binds still read the per-color size_infos by position.
     */
    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> mItems) {
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    /**
     * Row view for one size: its name, the matching stock count, a divider and the amount field.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianSizeName;
        EditText etSendZhipianSizeCount;
        // The watcher of the current bind, removed at the next bind.
        TextWatcher countWatcher;
        TextView tvStockCount;
        View divSize;

        public volatile int existing = 0;
        public int createdTimes = 0;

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

        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizesBean) {
            tvSendZhipianSizeName.setText(sizesBean.size_name+"码");
            // The first stock entry with both this color's id and this size's id supplies the
            // label.
            for (StockInfoBean stockInfoBean : mStockInfoBeans) {
                if (stockInfoBean.color_id==mColorsBean.id&&stockInfoBean.size_id==sizesBean.size_id){

                    tvStockCount.setText(isJianRan==0?"已缝盘:"+stockInfoBean.yifeng_count:"已染色:"+stockInfoBean.yiranse_count);
                    break;
                }
            }
            // Unlike the color rows, only the last size row shows its divider.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
            // A zero amount shows an empty field.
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
     * Receives the position of the color whose total just changed, so SendColorAdapter can refresh
     * that row.
     */
    interface DataChangeListener {
        void changeData(int parentPosition);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
