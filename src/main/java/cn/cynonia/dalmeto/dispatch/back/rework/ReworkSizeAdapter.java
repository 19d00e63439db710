/*
 * Lists the size options of one color inside a color row. It turns typed counts into per-size
 * amounts on that color's entry in the shared DispatchColorInfoBean list, found at index
 * mParentPosition. Each bound row gets a TextWatcher that is attached only while its EditText has
 * focus, so setText during binding is not taken as typing. After each accepted edit the color
 * total is recomputed, and the DataChangeListener set by ReworkColorsAdapter is told the parent
 * position. Stock counts come from the template's stock_infos, matched by color id and size id.
 */
package cn.cynonia.dalmeto.dispatch.back.rework;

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

public class ReworkSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private ReworkColorsAdapter mParentAdapter;//父adapter
    private TemplateColorBean mColorsBean;//当前adapter绑定的颜色bean
    private View mItemView;
    private LayoutHelper mLayoutHelper;
    /**
     * Fixed at construction. The parent builds a new adapter on each bind, which keeps this in
     * step with the row.
     */
    private int mParentPosition;//当前adapter在父adapter中的位置
    /**
     * This is the size options list from the parent adapter, and every color's size adapter shares
     * it. Amounts written to it are seen by all colors.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();//绑定当前颜色的尺码项
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;//反向封装最后的选择数量的实体
    private List<StockInfoBean> mStockInfoBeans;//绑定当前颜色的尺码库存的数据源

    /**
     * 颜色改变监听接口
     */
    private DataChangeListener dataChangeListener;

    interface DataChangeListener {
        void changeData(int parentPosition);//Parent Position 定位了要改变项的父项
    }

    public ReworkSizeAdapter(ReworkColorsAdapter mParentAdapter, TemplateColorBean mColorsBean, int mParentPosition, LayoutHelper helper, List<TemplateSizeBean.SizeOptionsBean> data, List<DispatchColorInfoBean> colorInfos, List<StockInfoBean> stockInfoBeans) {
        super();
        this.mParentAdapter = mParentAdapter;
        this.mColorsBean = mColorsBean;
        this.mParentPosition = mParentPosition;
        this.mLayoutHelper = helper;
        this.mItems = data;
        this.mDispatchColorInfoBeans = colorInfos;//初始化最后选项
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
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_rework_zhipian_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position) {
        final TemplateSizeBean.SizeOptionsBean sizeOptionsBean = mItems.get(position);
        final SubViewHolder holder = ((SubViewHolder) holder1);
        // Drops the watcher from the previous bind before refreshView sets the text. Otherwise the
        // old position's watcher would record the new text.
        holder.etSendZhipianSizeCount.removeTextChangedListener(holder.countWatcher);
        holder.refreshView(position, sizeOptionsBean);

        // Empty text counts as 0. Non-digit text or a value above Integer.MAX_VALUE is ignored.
        final TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String count = s.toString();
                // Clearing the field stores 0 rather than keeping the old amount.
                if (StringUtil.isEmpty(count)) {
                    count = "0";
                }

                try {
                    // The amount goes into this color's own copy of the size bean, which
                    // ReworkColorsAdapter builds per color. A failed parse returns before the
                    // total or the listener is touched.
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.valueOf(count);//修改实际封装类
                } catch (NumberFormatException e) {
                    return;
                }
                // The color total is recomputed from all of its sizes. For example, amounts 2, 0
                // and 5 give 7. The total is stored on the color entry; the shared size item keeps
                // the count last typed for this size.
                int sum = 0;
                for (TemplateSizeBean.SizeOptionsBean item : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    sum += item.amount;
                }
                mItems.get(position).amount = mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount;//同步尺码项的数量
                mDispatchColorInfoBeans.get(mParentPosition).amount = sum;//颜色总数量更新值
                // The parent updates the row's total text and passes the template index upward.
                dataChangeListener.changeData(mParentPosition);
            }
        };

        // Replaces any focus listener from an earlier bind. Only this bind's watcher is then added
        // or removed when focus changes.
        holder.etSendZhipianSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.etSendZhipianSizeCount.addTextChangedListener(textWatcher);
                } else {
                    holder.etSendZhipianSizeCount.removeTextChangedListener(textWatcher);
                }
            }
        });
        // Stored so that the next bind of this holder can remove it before refreshing.
        holder.countWatcher = textWatcher;
        // If the field already has focus at bind time, no focus change will fire. The watcher is
        // added here instead, after refreshView has set the text.
        if (holder.etSendZhipianSizeCount.hasFocus()) {
            holder.etSendZhipianSizeCount.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    //to remove me
    public void removeAt(int position) {
        // mItems is shared with the parent and with every other color's adapter, so the removal
        // changes it for all of them. The per-color size_infos lists stay unchanged.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    //to add me
    public void addItem(int position, TemplateSizeBean.SizeOptionsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    //to add other item
    public void addItems(List<TemplateSizeBean.SizeOptionsBean> items) {
        // start is read before addAll. With 4 sizes and 2 new ones, the notice covers indices 4
        // and 5.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> items) {
        // Only this adapter's reference changes. The parent and the other adapters keep the old
        // list.
        mItems = items;
        this.notifyDataSetChanged();
    }

    /**
     * 数据变化监听类
     *
     * @param listener
     */
    public void setDataChangeListener(DataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianSizeName;
        TextView tvStockCount;
        EditText etSendZhipianSizeCount;
        TextWatcher countWatcher;
        View divSize;
        //holder计数器
        public volatile int existing = 0;//存在个数
        public int createdTimes = 0;//创建次数

        public SubViewHolder(View itemView) {
            super(itemView);
            // Writes the adapter-wide mItemView. The lookups below read it, and it is the same
            // view as itemView.
            mItemView = itemView;
            createdTimes++;
            existing++;
            //获取绑定viewId
            tvSendZhipianSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendZhipianSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);
            divSize = mItemView.findViewById(R.id.div_size);
            tvStockCount = (TextView) mItemView.findViewById(R.id.tv_stock_count);
        }

        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean item) {
            tvSendZhipianSizeName.setText(item.size_name + "码");

            // Takes the first stock entry whose color id and size id both match. If none match,
            // the text keeps whatever an earlier bind set.
            for (StockInfoBean bean : mStockInfoBeans) {
                if (bean.color_id == mColorsBean.id && bean.size_id == item.size_id) {
                    tvStockCount.setText("已织好:" + bean.yizhihao_count);
                    break;
                }
            }

            // The reverse of the color rows: the divider shows only under the last size, for
            // example index 3 of 4.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }

            // Reads the color's own size copy. A zero amount shows an empty field.
            if (mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount != 0) {
                etSendZhipianSizeCount.setText("" + mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount);
            } else {
                etSendZhipianSizeCount.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // finalize runs on the collector's thread, if it runs at all. The field counts only
            // this holder.
            existing--;//垃圾回收-1
            super.finalize();
        }
    }
}
