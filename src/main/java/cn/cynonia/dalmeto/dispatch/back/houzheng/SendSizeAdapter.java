/*
 * Lists the sizes of one color inside a color row and turns typed counts into amounts. Each size
 * row reads and writes mDispatchColorInfoBeans.get(mParentPosition).size_infos at its own
 * position, so the rows here have to line up one to one with that color's size_infos. On each edit
 * the watcher stores the new amount, sums all sizes into the color's amount, and calls
 * dataChangeListener with mParentPosition so the parent row shows the total. A watcher is attached
 * only while its EditText has focus, so setText during binding does not write amounts back.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng;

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
 * 项目的主页面单个版单的颜色的下的尺码
 */
public class SendSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper                 mLayoutHelper;
    /**
     * The parent passes the same list object to every color, so removeAt, addItem and addItems
     * here change it for all colors.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private View                         mItemView;
    private SendColorAdapter             mParentAdapter;
    private TemplateColorBean mColorsBean;
    /**
     * Index of this color in the parent's colorInfoBeans, fixed when the parent binds the row.
     */
    private int mParentPosition;
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
    private DataChangeListener dataChangeListener;
    /**
     * Stock entries, matched by color id and size id to fill each row's stock text.
     */
    private List<StockInfoBean> mStockInfoBeans;

    public SendSizeAdapter(SendColorAdapter mParentAdapter
            , TemplateColorBean colorsBean
            , int parentPosition
            , LayoutHelper layoutHelper
            , List<TemplateSizeBean.SizeOptionsBean> items
            , List<DispatchColorInfoBean> dispatchColorInfoBeans
            , List<StockInfoBean> stockInfoBeans) {
        this.mParentAdapter = mParentAdapter;
        this.mColorsBean = colorsBean;
        this.mParentPosition = parentPosition;
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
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
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_back_outgoing_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TemplateSizeBean.SizeOptionsBean mItemData = mItems.get(position);
        ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(((SubViewHolder) holder).countWatcher);
        ((SubViewHolder) holder).refreshView(position, mItemData);
        // A new watcher per bind captures this bind's size position.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String textCount = s.toString();
                // An empty field counts as 0, so clearing it drops that size from the total.
                // Non-digits or values beyond int range are ignored.
                if(StringUtil.isEmpty(textCount)) textCount = "0";
                // 统计颜色下面的尺码数量总和
                try {
                    // Stored at this size index under the parent color: typing 5 in row 1 sets
                    // size_infos.get(1).amount to 5.
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(textCount);
                } catch (NumberFormatException e) {
                    return;
                }
                // The color total is summed again from every size, not adjusted by the difference;
                // sizes 5, 0 and 3 give 8.
                int count = 0;
                for(TemplateSizeBean.SizeOptionsBean sizeBean : mDispatchColorInfoBeans.get(mParentPosition).size_infos)
                    count += sizeBean.amount;
                mDispatchColorInfoBeans.get(mParentPosition).amount = count;
                dataChangeListener.changeData(mParentPosition);
            }
        };
        ((SubViewHolder) holder).etSendZhipianSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(textWatcher);
                else
                    ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(textWatcher);
            }
        });
        ((SubViewHolder) holder).countWatcher = textWatcher;
        // A holder that is rebound while it already has focus gets no focus event, so the watcher
        // is added here.
        if(((SubViewHolder) holder).etSendZhipianSizeCount.hasFocus())
            ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(textWatcher);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Only mItems changes; size_infos keeps its length and its indexes.
     */
    public void removeAt(int index) {
        mItems.remove(index);
        this.notifyItemRemoved(index);
    }

    public void addItem(int index, TemplateSizeBean.SizeOptionsBean mItemData) {
        mItems.add(index, mItemData);
        this.notifyItemInserted(index);
    }

    public void addItems(List<TemplateSizeBean.SizeOptionsBean> list) {
        int start = mItems.size();
        mItems.addAll(list);
        this.notifyItemRangeInserted(start, list.size());
    }

    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> list){
        this.mItems = list;
        notifyDataSetChanged();
    }

    /**
     * Views of one size row; countWatcher is the watcher created by the latest bind.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianSizeName;
        EditText etSendZhipianSizeCount;
        TextWatcher countWatcher;
        View divSize;
        TextView tvStockCount;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(final View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes ++;
            existing ++;
            tvSendZhipianSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendZhipianSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);
            divSize = mItemView.findViewById(R.id.div_size);
            tvStockCount = mItemView.findViewById(R.id.tv_stock_count);
        }

        public void refreshView(final int position, TemplateSizeBean.SizeOptionsBean mItemData){
            tvSendZhipianSizeName.setText(mItemData.size_name + "码");
            // 获取库存,并添加进来
            for(StockInfoBean stockInfoBean : mStockInfoBeans){
                if(stockInfoBean.color_id == mColorsBean.id && stockInfoBean.size_id == mItemData.size_id){
                    tvStockCount.setText("后整中:" + stockInfoBean.houzheng_count);
                    break;
                }
            }
            // Only the last size row shows its divider, the reverse of the color rows.
            if(position == mItems.size() - 1)
                divSize.setVisibility(View.VISIBLE);
            else
                divSize.setVisibility(View.GONE);

            // A zero amount clears the field, so a recycled field does not keep another row's count.
            if(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount != 0)
                etSendZhipianSizeCount.setText(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "");
            else
                etSendZhipianSizeCount.setText("");
        }

        @Override
        protected void finalize() throws Throwable {
            existing --;
            super.finalize();
        }
    }

    /**
     * Has to be set before any edit, because afterTextChanged calls it after it updates the total.
     */
    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    interface DataChangeListener{
        /**
         * position is the parent color's index, not the size row's.
         */
        void changeData(int position);
    }
}
