/*
 * Lists the wools of one template, each with an editable weight field. It keeps a parallel list of
 * DispatchWoolInfoBean entries, one per wool at the same index, holding the wool id, a name and
 * the typed weight. Binding writes stored values into the row. A TextWatcher, attached only while
 * the weight field has focus, copies typed text back into the entry for that position. Any change
 * to mItems needs the same change to dispatchWoolInfoBeans to keep the indexes paired.
 * getDispatchWoolInfoBeans returns that list itself.
 */
package cn.cynonia.dalmeto.dispatch.wool.back;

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
import cn.cynonia.dalmeto.data.bean.DispatchWoolInfoBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BackWoolAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    /**
     * After construction this is the caller's list, kept by reference.
     */
    private List<WoolColorsBean.WoolInfosBean> mItems = new ArrayList<>();
    /**
     * Overwritten by each new SubViewHolder with its row view, which that holder then searches for
     * its child views.
     */
    public View mItemView;
    private View parentView;
    /**
     * Entry i belongs to mItems.get(i). Bound rows and their watchers read and write it by
     * position.
     */
    private List<DispatchWoolInfoBean> dispatchWoolInfoBeans = new ArrayList<>();

    public BackWoolAdapter(LayoutHelper layoutHelper, List<WoolColorsBean.WoolInfosBean> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        // Entries are built here from the initial items. removeAt, addItem and addItems keep them
        // in step with mItems.
        for (WoolColorsBean.WoolInfosBean bean : items) {
            DispatchWoolInfoBean dispatchWoolInfoBean = new DispatchWoolInfoBean();
            dispatchWoolInfoBean.wool_id = bean.id;
            // The stored name joins w_name, c_number and c_name with nothing between them.
            // refreshView shows the same parts in the reverse order.
            dispatchWoolInfoBean.wool_name = bean.w_name + bean.c_number + bean.c_name;
            dispatchWoolInfoBeans.add(dispatchWoolInfoBean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    @NonNull
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_back_wool_wool, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        WoolColorsBean.WoolInfosBean item = mItems.get(position);
        SubViewHolder viewHolder = (SubViewHolder) holder;
        // The watcher from the holder's previous bind is removed first, so the setText in
        // refreshView cannot write into an earlier wool's entry.
        viewHolder.etSendZhipianWoolWeight.removeTextChangedListener(viewHolder.weightWatcher);
        viewHolder.refreshView(position, item);
        // The watcher captures this bind's position, so it writes only into this wool's entry.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String stringContent = s.toString();
                // An emptied field is stored as "0", not as an empty string. Clearing "12.5"
                // stores "0", which the next bind shows again.
                if (StringUtil.isEmpty(stringContent)) {
                    stringContent = "0";
                }
                dispatchWoolInfoBeans.get(position).weight = stringContent;
            }
        };
        // The watcher is attached only while the field has focus, so text set by code during
        // binding is not copied into an entry.
        viewHolder.etSendZhipianWoolWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((SubViewHolder) holder).etSendZhipianWoolWeight.addTextChangedListener(textWatcher);
                } else {
                    ((SubViewHolder) holder).etSendZhipianWoolWeight.removeTextChangedListener(textWatcher);
                }
            }
        });
        // Kept on the holder so the next bind can detach it before refreshing the row.
        viewHolder.weightWatcher = textWatcher;
        // The focus listener fires only on a change, so a field that already has focus when bound
        // would never get the new watcher without this.
        if (viewHolder.etSendZhipianWoolWeight.hasFocus()) {
            viewHolder.etSendZhipianWoolWeight.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * 列表子视图Holder
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder counters. The constructor raises both from 0 to 1, and finalize lowers
         * existing when the holder is collected.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        TextView tvSendZhipianWoolName;
        TextView tvSendZhipianPreWeight;
        EditText etSendZhipianWoolWeight;
        TextWatcher weightWatcher;
        View divWool;

        public SubViewHolder(View mItemView) {
            super(mItemView);
            BackWoolAdapter.this.mItemView = mItemView;
            createdTimes++;
            existing++;
            tvSendZhipianWoolName = BackWoolAdapter.this.mItemView.findViewById(R.id.tv_send_zhipian_wool_name);
            tvSendZhipianPreWeight = BackWoolAdapter.this.mItemView.findViewById(R.id.tv_send_zhipian_pre_weight);
            etSendZhipianWoolWeight = BackWoolAdapter.this.mItemView.findViewById(R.id.et_send_zhipian_wool_weight);
            divWool = BackWoolAdapter.this.mItemView.findViewById(R.id.div_wool);
        }

        public void refreshView(final int position, WoolColorsBean.WoolInfosBean item) {
            // The displayed name joins c_name, c_number and w_name with nothing between them.
            tvSendZhipianWoolName.setText(item.c_name + item.c_number + item.w_name);
            // Each bind overwrites this entry's predicted_weight with the same fixed value.
            dispatchWoolInfoBeans.get(position).predicted_weight="200.00";
            // The divider under the last wool is hidden.
            if (position == mItems.size() - 1) {
                divWool.setVisibility(View.GONE);
            } else {
                divWool.setVisibility(View.VISIBLE);
            }
            // An empty stored weight clears the field, so a recycled holder does not keep showing
            // the previous wool's weight.
            if(StringUtil.isNotEmpty(dispatchWoolInfoBeans.get(position).weight)){
                etSendZhipianWoolWeight.setText(dispatchWoolInfoBeans.get(position).weight);
            }else{
                etSendZhipianWoolWeight.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    public void removeAt(int position) {
        // dispatchWoolInfoBeans is indexed by the same position, so the wool's entry goes with it.
        mItems.remove(position);
        dispatchWoolInfoBeans.remove(position);
        // Example: removing index 1 of 4 wools announces that removal, then changes at positions 1
        // and 2.
        notifyItemRemoved(position);
        // The rows below keep watchers made for their old positions, so they are bound again.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    public void addItem(int position, WoolColorsBean.WoolInfosBean data) {
        mItems.add(position, data);
        dispatchWoolInfoBeans.add(position, woolInfoBeanOf(data));
        // Example: inserting at 1 into 3 wools announces that insert, then changes at positions 2
        // and 3.
        notifyItemInserted(position);
        // The rows below keep watchers made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    public void addItems(List<WoolColorsBean.WoolInfosBean> datas) {
        // New entries are appended in the same order as the new wools, so indexes stay paired from
        // this start onward.
        int start = mItems.size();
        mItems.addAll(datas);
        for (WoolColorsBean.WoolInfosBean bean : datas) {
            dispatchWoolInfoBeans.add(woolInfoBeanOf(bean));
        }
        notifyItemRangeInserted(start, datas.size());
    }

    /**
     * The weight entry of one added wool, built as the constructor builds one.
     */
    private DispatchWoolInfoBean woolInfoBeanOf(WoolColorsBean.WoolInfosBean bean) {
        DispatchWoolInfoBean dispatchWoolInfoBean = new DispatchWoolInfoBean();
        dispatchWoolInfoBean.wool_id = bean.id;
        dispatchWoolInfoBean.wool_name = bean.w_name + bean.c_number + bean.c_name;
        return dispatchWoolInfoBean;
    }

    /**
     * Replaces only mItems. dispatchWoolInfoBeans is not rebuilt, so the new list must match the
     * existing entries in length and order.
     */
    public void notifyDataSetChanged(List<WoolColorsBean.WoolInfosBean> datas) {
        mItems = datas;
        notifyDataSetChanged();
    }

    /**
     * Returns the list itself; BackTemplateAdapter.getWoolInfo reads it through this method.
     */
    public List<DispatchWoolInfoBean> getDispatchWoolInfoBeans() {
        return dispatchWoolInfoBeans;
    }
}
