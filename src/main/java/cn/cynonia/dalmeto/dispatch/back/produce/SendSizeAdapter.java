/*
 * Lists the sizes of one color as rows with an editable count and writes each typed count into
 * that color's entry of the shared DispatchColorInfoBean list at mParentPosition. After each
 * accepted edit it sums that color's size counts into the color's amount and calls the
 * DataChangeListener with mParentPosition, which SendColorAdapter uses to update its total text. A
 * text watcher is attached only while the field has focus, so the setText calls made during
 * binding do not write counts back. setDataChangeListener must be called before editing, since the
 * watcher calls the listener without a null check.
 */
package cn.cynonia.dalmeto.dispatch.back.produce;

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

    /**
     * Supplies size names and the row count; the counts themselves are read from and written to
     * mDispatchColorInfoBeans.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private TemplateColorBean mColorsBean;
    private SendColorAdapter mParentAdapter;
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;

    /**
     * Index of this color in the parent list, fixed at construction; the parent builds a new
     * adapter whenever the row is bound again.
     */
    private int mParentPosition = 0;
    /**
     * Overwritten by each holder's constructor, so it refers to the newest row view.
     */
    private View mItemView;
    private DataChangeListener dataChangeListener;

    public SendSizeAdapter(SendColorAdapter parentAdapter, TemplateColorBean colorsBean, int parentPosition, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> items, List<DispatchColorInfoBean> colorInfoBeans) {
        this.mParentAdapter = parentAdapter;
        this.mColorsBean = colorsBean;
        this.mParentPosition = parentPosition;
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mDispatchColorInfoBeans = colorInfoBeans;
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
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        TemplateSizeBean.SizeOptionsBean sizeData = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        // Removes the previous bind's watcher first, otherwise refreshView's setText would fire it
        // and write this row's value into the size the holder showed before.
        subViewHolder.etSendFengpanSizeCount.removeTextChangedListener(subViewHolder.countWatcher);
        subViewHolder.refreshView(position, sizeData);
        // Captures this bind's position, so the watcher always writes to the size this row shows
        // now.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String num = editable.toString();
                if (StringUtil.isEmpty(num)) {
                    // Clearing the field counts as zero for that size.
                    num = "0";
                }
                // Text that is not a whole number within int range is ignored.
                try {
                    // Example: sizes S, M and L at 2, 0 and 3; typing 5 in M sets M to 5, the loop
                    // below sums 10 into the color's amount and the listener is called. Text such
                    // as a lone minus sign keeps the old count and total and skips the listener.
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    return;
                }
                int count = 0;
                for (TemplateSizeBean.SizeOptionsBean size_info : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    count += size_info.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = count;
                dataChangeListener.changeData(mParentPosition);
            }
        };
        // Replaced on every bind, so focus changes add or remove only the current watcher.
        subViewHolder.etSendFengpanSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点时设置输入监听
                    ((SubViewHolder)holder).etSendFengpanSizeCount.addTextChangedListener(textWatcher);
                } else {
                    //失去焦点删除输入监听
                    ((SubViewHolder)holder).etSendFengpanSizeCount.removeTextChangedListener(textWatcher);
                }
            }
        });
        // Stored so that the next bind of this holder can remove it.
        subViewHolder.countWatcher = textWatcher;
        // A field that already has focus gets no new focus event, so the watcher is attached here
        // directly.
        if (subViewHolder.etSendFengpanSizeCount.hasFocus()) {
            subViewHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        // A null item list is treated as empty.
        return null == mItems ? 0 : mItems.size();
    }

    public void removeAt(int i) {
        // mItems is the same list object passed to every color's adapter, so this changes the
        // sizes shown by all colors, while each color's size_infos keep their own entries matched
        // by index.
        mItems.remove(i);
        notifyItemRemoved(i);
    }

    public void addItem(int i, TemplateSizeBean.SizeOptionsBean itemData) {
        mItems.add(i, itemData);
        notifyItemInserted(i);
    }

    public void addItems(List<TemplateSizeBean.SizeOptionsBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> items) {
        // The new list must index the same sizes as the color's size_infos, since refreshView
        // reads counts by row position.
        this.mItems = items;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        TextView tvSendFengpanSizeName;
        EditText etSendFengpanSizeCount;
        TextWatcher countWatcher;
        View divSize;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendFengpanSizeName = mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendFengpanSizeCount = mItemView.findViewById(R.id.et_send_zhipian_size_count);
            divSize = mItemView.findViewById(R.id.div_size);
        }

        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizeOptionsBean) {
            tvSendFengpanSizeName.setText(sizeOptionsBean.size_name + "码");
            // Shows the divider only under the last size; with 3 sizes only row 2 has it, the
            // reverse of the color rows.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
            // A zero amount shows an empty field, so an untouched size shows no 0.
            if (mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount != 0) {
                etSendFengpanSizeCount.setText(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "");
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

    /**
     * Receives the parent color's position after that color's total has been recomputed.
     */
    interface DataChangeListener {
        void changeData(int position);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
