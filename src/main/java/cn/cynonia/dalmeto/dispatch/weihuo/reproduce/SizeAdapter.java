/*
 * Shows the sizes of one color as rows in a vlayout section, each with a size label and an
 * editable count. Each adapter is bound to one entry of mDispatchColorInfoBeans through
 * mParentPosition. Typed counts are written into that entry's size_infos at the row's position,
 * the color's total amount is recomputed, and ColorAdapter is told through DataChangeListener. Row
 * positions in mItems must line up with the same positions in size_infos, because refreshView
 * reads and afterTextChanged writes by that shared index.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.reproduce;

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
     * This holds the size rows that are displayed. The counts themselves are not stored here; they
     * are read from mDispatchColorInfoBeans.
     */
    private List<PatternStockBean.StocksBean.SizeInfosBean> mItems = new ArrayList<>();
    /**
     * This list is shared with the caller. Only the entry at mParentPosition is read or written,
     * and it is changed in place.
     */
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private DataChangeListener dataChangeListener;
    /**
     * This is the index of this adapter's color in mDispatchColorInfoBeans. It is fixed at
     * construction.
     */
    private int mParentPosition;
    private ColorAdapter mParentAdapter;

    /**
     * The listener is called with the parent color position after that color's total amount has
     * been recomputed.
     */
    interface DataChangeListener {
        void changeData(int position);
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are per-holder counters. The constructor increments them and finalize decrements
         * existing.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        TextView tvSendZhipianSizeName;
        EditText etSendZhipianSizeCount;
        TextWatcher countWatcher;
        View divSize;

        public SubViewHolder(View viewItem) {
            super(viewItem);
            mItemView = viewItem;
            createdTimes++;
            existing++;

            tvSendZhipianSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendZhipianSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);

            divSize = mItemView.findViewById(R.id.div_size);

        }

        /**
         * The label is the size name followed by "码". The divider is shown only under the last
         * row; for example, with 4 sizes only position 3 shows it.
         */
        public void refreshView(int position, PatternStockBean.StocksBean.SizeInfosBean bean) {
            tvSendZhipianSizeName.setText(bean.size_name + "码");

            if (position == mItems.size() - 1)
                divSize.setVisibility(View.VISIBLE);
            else divSize.setVisibility(View.GONE);

            // This setText runs while no watcher from this bind is attached, so displaying the
            // stored amount does not write it back.
            etSendZhipianSizeCount.setText(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "");

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    public SizeAdapter(ColorAdapter colorAdapter, int position, LayoutHelper layoutHelper, List<PatternStockBean.StocksBean.SizeInfosBean> items, List<DispatchColorInfoBean> beans) {
        this.mParentAdapter = colorAdapter;
        this.mParentPosition = position;
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mDispatchColorInfoBeans = beans;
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
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_size, parent,
                false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(((SubViewHolder) holder).countWatcher);
        // The holder's previous watcher was removed just above, so a recycled row cannot write
        // into the position it showed before. Only after that is the view refreshed.
        PatternStockBean.StocksBean.SizeInfosBean bean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, bean);

        // The watcher captures this bind's position and is stored on the holder so the next bind
        // can detach it.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String number = s.toString();
                // An empty field counts as 0. Any other text that isn't a valid int is ignored.
                if (StringUtil.isEmpty(number))
                    number = "0";

                try {
                    // A parse failure returns before the total is recomputed, so the previous
                    // amount stays in place.
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                    return;
                }
                // The color total is the sum of all size amounts. For example, sizes holding 3, 0
                // and 5 give a color amount of 8.
                int count = 0;
                for (TemplateSizeBean.SizeOptionsBean bean : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    count += bean.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = count;

                // setDataChangeListener has to be called before the user edits a count, because
                // this call has no null check.
                dataChangeListener.changeData(mParentPosition);
            }
        };

        // The watcher is only attached while the field has focus, so programmatic setText doesn't update the data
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
        ((SubViewHolder) holder).countWatcher = textWatcher;
        // If the field already has focus when it is rebound, no focus change will fire, so the
        // watcher is attached straight away.
        if (((SubViewHolder) holder).etSendZhipianSizeCount.hasFocus()) {
            ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Only mItems and the RecyclerView are updated. The amounts in size_infos must be kept aligned
     * by the caller.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, PatternStockBean.StocksBean.SizeInfosBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<PatternStockBean.StocksBean.SizeInfosBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * This swaps in the caller's list reference and rebinds every row.
     */
    public void notifyDataSetChanged(List<PatternStockBean.StocksBean.SizeInfosBean> newList) {
        this.mItems = newList;
        notifyDataSetChanged();
    }


    /**
     * Each SubViewHolder constructor assigns this adapter-level field, so it holds the view of the
     * most recently created holder.
     */
    private View mItemView;


    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
