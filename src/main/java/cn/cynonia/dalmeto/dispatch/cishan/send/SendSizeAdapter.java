/*
 * Shows one editable count per size for a single colour and stores each entry in the shared
 * per-colour amounts list at the parent position. When a count changes, it adds up every size of
 * that colour, stores the total on the colour entry and tells the parent through
 * DataChangeListener, which SendColorAdapter sets right after creating this adapter. A text
 * watcher is attached only while its field has focus, so text set during binding is not counted as
 * an edit.
 */
package cn.cynonia.dalmeto.dispatch.cishan.send;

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
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private TemplateColorBean mColorsBean;
    /**
     * Index of this colour in both the parent's mItems and the shared amounts list; it is fixed
     * when the adapter is built.
     */
    private int mParentPosition;
    private SendColorAdapter mParentAdapter;
    /**
     * The parent's own list, not a copy, so amounts typed here are what the parent returns from
     * getColorInfoBeans.
     */
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;

    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianSizeName;
        EditText etSendZhipianSizeCount;
        /**
         * The watcher from the last bind, kept so the next bind can detach it before setting new
         * text.
         */
        TextWatcher countWatcher;
        View divSize;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendZhipianSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);
            divSize = mItemView.findViewById(R.id.div_size);
        }

        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean item) {
            // A size_name of L shows as "L码".
            tvSendZhipianSizeName.setText(item.size_name + "码");
            // Unlike the colour rows, only the last size shows its divider; with four sizes, only
            // position 3 shows it.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
            // A zero amount empties the field, so a recycled EditText drops another row's count.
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
     * data is the parent's single size list, kept by reference, so every colour's size adapter
     * shares it.
     */
    public SendSizeAdapter(SendColorAdapter parentAdapter, TemplateColorBean colorsBean, int position, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> data, List<DispatchColorInfoBean> dispatchColorInfoBeans) {
        mParentAdapter = parentAdapter;
        mColorsBean = colorsBean;
        mParentPosition = position;
        mLayoutHelper = layoutHelper;
        mItems = data;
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
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final TemplateSizeBean.SizeOptionsBean item = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        // Detaching first matters because refreshView sets text; a recycled field that still has
        // focus would otherwise write the new text into the old row's amount.
        subViewHolder.etSendZhipianSizeCount.removeTextChangedListener(subViewHolder.countWatcher);
        subViewHolder.refreshView(position, item);
        // Empty text counts as 0. Text that is not an int, or is beyond int range, is ignored.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String countStr = s.toString();
                if (StringUtil.isEmpty(countStr)) {
                    countStr = "0";
                }
                try {
                    // The amount is stored only if the text parses. On failure, the return skips
                    // both the sum and the callback, so the colour keeps its earlier total.
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(countStr);
                } catch (NumberFormatException e) {
                    return;
                }
                // Adds up every size of this colour, not just the edited one; amounts 2, 0 and 5
                // give a colour total of 7.
                int count = 0;
                for (TemplateSizeBean.SizeOptionsBean item : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    count += item.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = count;
                // dataChangeListener must be set before typing starts, because it is called
                // directly; the parent sets it in onBindViewHolder right after construction.
                dataChangeListener.changeData(mParentPosition);
            }
        };
        // Attaching on focus and detaching on blur means only the field being typed into updates
        // amounts.
        subViewHolder.etSendZhipianSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(textWatcher);
                } else {
                    ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(textWatcher);
                }
            }
        });
        subViewHolder.countWatcher = textWatcher;
        // A field that already has focus when bound gets its watcher now, because no focus change
        // will come to attach it.
        if (subViewHolder.etSendZhipianSizeCount.hasFocus()) {
            subViewHolder.etSendZhipianSizeCount.addTextChangedListener(textWatcher);
        }

    }

    @Override
    public int getItemCount() {
        return null == mItems ? 0 : mItems.size();
    }

    /**
     * Changes the size list shared with the parent and every other colour's adapter; the
     * per-colour size_infos lists are left as they are.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, TemplateSizeBean.SizeOptionsBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * Four sizes plus two notifies positions 4 and 5.
     */
    public void addItems(List<TemplateSizeBean.SizeOptionsBean> data) {
        int start = mItems.size();
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> data) {
        mItems = data;
        notifyDataSetChanged();
    }

    private View mItemView;

    interface DataChangeListener {
        void changeData(int position);
    }

    private DataChangeListener dataChangeListener;

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
