/*
 * Shows one editable count row per size of a single color, nested inside a color row. Each row's
 * count field reads and writes the size amount at the parent color's position in a list of
 * DispatchColorInfoBean that the constructor keeps by reference, the same list the parent passes
 * in. After each accepted edit the color's amount is recomputed as the sum of its sizes and the
 * DataChangeListener gets the parent position so the color row can redraw its total. The listener
 * must be set before the user types, because the watcher calls it without a null check.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.handle;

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
import cn.cynonia.dalmeto.data.bean.PatternStockBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Size rows shown; a row's position here must match the same index in the parent color's
     * size_infos, because binding and editing both index by it.
     */
    private List<PatternStockBean.StocksBean.SizeInfosBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private ColorAdapter mParentAdapter;
    private int mParentPosition;
    /**
     * Reassigned by every holder constructor, so it ends up holding the most recently created row
     * view.
     */
    private View mItemView;
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans = new ArrayList<>();

    public SizeAdapter(ColorAdapter parentAdapter, int parentPosition, LayoutHelper layoutHelper,
                       List<PatternStockBean.StocksBean.SizeInfosBean> items,
                       List<DispatchColorInfoBean> dispatchColorInfoBeans) {
        mParentAdapter = parentAdapter;
        mParentPosition = parentPosition;
        mLayoutHelper = layoutHelper;
        mItems = items;
        mDispatchColorInfoBeans = dispatchColorInfoBeans;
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
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PatternStockBean.StocksBean.SizeInfosBean sizeInfosBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        // Drops the watcher from an earlier bind before refreshView sets the text, so writing the
        // stored amount does not fire a watcher that still holds an old position.
        subViewHolder.etSendZhipianSizeCount.removeTextChangedListener(subViewHolder.countWatcher);
        subViewHolder.refreshView(position, sizeInfosBean);
        // Captures this bind's position, which picks both the size entry to write and nothing
        // else; rebinding creates a fresh watcher for the new position.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // A cleared field counts as zero, so with sizes 3 and 2, clearing the first makes
                // the color total 2.
                if (StringUtil.isEmpty(content)) {
                    content = "0";
                }
                // Text that Integer.parseInt rejects, such as a number beyond int range, leaves
                // the stored amount and the color total as they were.
                try {
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(content);
                } catch (NumberFormatException e) {
                    return;
                }
                // The total is summed again over every size rather than adjusted by the change:
                // sizes 3, 2, 5 with the second edited to 4 give 3 + 4 + 5 = 12.
                int total_count = 0;
                for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    total_count = total_count + sizeOptionsBean.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = total_count;
                dataChangeListener.changeData(mParentPosition);
            }
        };
        // Watch the text only while the field has focus, so setText during binding is not counted
        ((SubViewHolder) holder).etSendZhipianSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(textWatcher);
                } else {
                    ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(textWatcher);
                }
            }
        });
        // Kept on the holder so the next bind can remove it before refreshing the text.
        subViewHolder.countWatcher = textWatcher;
        // When the field already has focus the focus listener will not fire again, so the watcher
        // is attached here, after refreshView has already set the text.
        if (subViewHolder.etSendZhipianSizeCount.hasFocus()) {
            subViewHolder.etSendZhipianSizeCount.addTextChangedListener(textWatcher);
        }


    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mItems == null ? 0 : mItems.size();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        TextView tvSendZhipianSizeName;
        EditText etSendZhipianSizeCount;
        TextWatcher countWatcher;
        View divSize;
        public int createdTimes = 0;
        public volatile int existing = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianSizeName = mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendZhipianSizeCount = mItemView.findViewById(R.id.et_send_zhipian_size_count);
            divSize = mItemView.findViewById(R.id.div_size);
        }

        /**
         * The label is the size name followed by "码"; the divider shows only under the last size
         * row.
         */
        public void refreshView(int position, PatternStockBean.StocksBean.SizeInfosBean sizeInfosBean) {
            tvSendZhipianSizeName.setText(sizeInfosBean.size_name + "码");
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
            // The count comes from the shared amounts, not from sizeInfosBean, so a value typed
            // earlier is shown again after the row is rebound.
            etSendZhipianSizeCount.setText(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "");
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Changes only the displayed list and notifies it; the shared amounts list is left as is.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, PatternStockBean.StocksBean.SizeInfosBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternStockBean.StocksBean.SizeInfosBean> items) {
        // Insertion starts at the old size: with 3 rows and 2 new items, rows 3 and 4 are reported
        // inserted.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void notifyDataSetChanged(List<PatternStockBean.StocksBean.SizeInfosBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Told the parent color position after every accepted edit.
     */
    private DataChangeListener dataChangeListener;

    interface DataChangeListener {
        void changeData(int position);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }


}
