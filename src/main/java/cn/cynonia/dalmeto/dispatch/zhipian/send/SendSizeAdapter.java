/*
 * Lists the sizes of one color as editable amount fields, writes each typed amount into that
 * color's entry in colorInfoBeans, and reports the new color total to SendColorsAdapter. The
 * adapter is tied to its color by mParentPosition, fixed at construction. It indexes both mItems
 * and that color's size_infos by the same size position. Text watchers are attached only while a
 * field has focus, so amounts change through typing and not when bind code sets the text.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send;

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
    private View mItemView;
    /**
     * The size list shared with SendColorsAdapter and every other color's size adapter; amount
     * writes here and removeAt, addItem and addItems affect all colors.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private SendColorsAdapter mParentAdapter;
    private TemplateColorBean mColorsBean;
    /**
     * Index of this color in colorInfoBeans, fixed for this adapter's life.
     */
    private int mParentPosition;
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
    private DataChangeListener dataChangeListener;
    /**
     * True while a field of this adapter holds focus; losing focus in any of them clears it.
     */
    public boolean sizeHashFocuse = false;
    /**
     * Set once non-empty text arrives in a focused field; nothing in this class sets it back to
     * false, and it is the flag passed to the listener.
     */
    public boolean sizeIsChange = false;

    public SendSizeAdapter(SendColorsAdapter parentAdapter, TemplateColorBean colorsBean, int position, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> items, List<DispatchColorInfoBean> dispatchColorInfoBeans) {
        mParentAdapter = parentAdapter;
        mColorsBean = colorsBean;
        mParentPosition = position;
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
        ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(((SubViewHolder) holder).countWatcher);
        TemplateSizeBean.SizeOptionsBean sizesBean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, sizesBean);
        // Captures this bind's position and is attached only while the field has focus.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (sizeHashFocuse && !s.toString().isEmpty()) {
                    sizeIsChange = true;
                }
                String count = s.toString();
                // Empty text counts as 0. Non-digits or values beyond the int range are ignored.
                if (StringUtil.isEmpty(count)) {
                    count = "0";
                }

                int amount;
                try {
                    amount = Integer.parseInt(count);
                } catch (NumberFormatException e) {
                    return;
                }
                // The amount goes into this color's own copy of the size, and also into the shared
                // size object in mItems.
                mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = amount;
                mItems.get(position).amount = amount;
                // Example: sizes holding 2 and 3, with 5 typed into a third, give a color total of
                // 10, stored on the color entry.
                int total = 0;
                for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    total += sizeOptionsBean.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = total;
                // Runs on every accepted edit, a typed 0 included; the parent sets the listener
                // right after building this adapter.
                dataChangeListener.changeData(mParentPosition, sizeIsChange);
            }
        };
        ((SubViewHolder) holder).etSendZhipianSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    sizeHashFocuse = true;
                    ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(mTextWatcher);
                } else {
                    sizeHashFocuse = false;
                    ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(mTextWatcher);
                }
            }
        });
        ((SubViewHolder) holder).countWatcher = mTextWatcher;
        // A field that keeps focus across a rebind gets no new focus event, so the watcher is
        // attached here directly.
        if (((SubViewHolder) holder).etSendZhipianSizeCount.hasFocus()) {
            ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(mTextWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        //正在存在的Holder数
        public volatile int existing = 0;
        //创建过的Holder数
        public int createdTimes = 0;
        TextView tvSendZhipianSizeName;
        EditText etSendZhipianSizeCount;
        TextWatcher countWatcher;
        View divSize;


        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendZhipianSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);
            divSize = mItemView.findViewById(R.id.div_size);
        }

        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizeInfosBean) {
            tvSendZhipianSizeName.setText(sizeInfosBean.size_name + "码");
            // Unlike the color rows, the divider is shown only under the last size.
            if (position==mItems.size()-1){
                divSize.setVisibility(View.VISIBLE);
            }else{
            divSize.setVisibility(View.GONE);}
            // A zero amount empties the field.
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
     * Removes from the shared size list, so every color loses this size, while the per-color
     * copies in colorInfoBeans keep theirs and are still read by the same index.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Inserts into the shared list only; the per-color copies are not extended.
     */
    public void addItem(int position, TemplateSizeBean.SizeOptionsBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateSizeBean.SizeOptionsBean> data) {
        int start = mItems.size();
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Points this adapter at a new list; the parent's shared list and the per-color copies stay as
     * they were.
     */
    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> item) {
        mItems = item;
        notifyDataSetChanged();
    }

    public void setDataChangeListener(DataChangeListener listener) {
        dataChangeListener = listener;
    }

    /**
     * The second argument carries sizeIsChange.
     */
    interface DataChangeListener {
        void changeData(int position, boolean isFocusChanged);
    }
}
