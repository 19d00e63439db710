/*
 * Lists the sizes of one color row and lets the user type an amount for each. A typed amount is
 * stored in mDispatchColorInfoBeans at the color's index mParentPosition and the size's row index.
 * The color's total is then recomputed from all its sizes, and the listener is told. The text
 * watcher is attached only while a field has focus, so refreshView's setText during binding writes
 * nothing back.
 */
package cn.cynonia.dalmeto.dispatch.back.client;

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

import java.util.ArrayList;
import java.util.List;

public class SendSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private SendColorAdapter mParentAdapter;
    private TemplateColorBean mColorsBean;
    /**
     * Fixed at construction. SendColorAdapter makes a new size adapter on each bind, so a moved
     * color gets a fresh one with its new index.
     */
    private int mParentPosition;
    /**
     * The parent adapter's list, shared by every size adapter; this class writes amounts into it.
     */
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
    private DataChangeListener dataChangeListener;
    private View mItemView;


    public SendSizeAdapter(SendColorAdapter parentAdapter,TemplateColorBean templateColorBean,int parentPosition, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> list, List<DispatchColorInfoBean> dispatchColorInfoBeans) {
        super();
        mParentAdapter = parentAdapter;
        mColorsBean = templateColorBean;
        mParentPosition = parentPosition;
        mLayoutHelper = layoutHelper;
        mItems = list;
        mDispatchColorInfoBeans = dispatchColorInfoBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_size, parent, false));
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
        TemplateSizeBean.SizeOptionsBean sizeOptionsBean = mItems.get(position);
        SubViewHolder subViewHolder = ((SubViewHolder) holder);
        // Drops the watcher of the row this holder showed before, so the setText in refreshView
        // cannot write into that row's entry.
        subViewHolder.etSendFengpanSizeCount.removeTextChangedListener(subViewHolder.countWatcher);
        subViewHolder.refreshView(position, sizeOptionsBean);
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mountStr = s.toString();
                // An empty field counts as 0, so clearing the entry resets that size. Text that is
                // not a whole int, such as a value above 2147483647, is ignored.
                if (StringUtil.isEmpty(mountStr)) {
                    mountStr = "0";
                }
                try {
                    // position is the size row index captured at bind time, e.g. typing 3 in row 1
                    // sets size_infos[1].amount to 3.
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(mountStr);
                } catch (NumberFormatException e) {
                    return;
                }
                // The total is recomputed from every size instead of adjusted, e.g. amounts 2, 3
                // and 5 give 10 whichever was typed last.
                int amount = 0;
                for (TemplateSizeBean.SizeOptionsBean dispatchSizeInfoBean : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    amount += dispatchSizeInfoBean.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = amount;
                // The listener is called for every accepted keystroke.
                dataChangeListener.changeData(mParentPosition);
            }
        };
        // Replaces any focus listener from an earlier bind, so only this bind's watcher is
        // toggled.
        subViewHolder.etSendFengpanSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((SubViewHolder) holder).etSendFengpanSizeCount.addTextChangedListener(textWatcher);
                } else {
                    ((SubViewHolder) holder).etSendFengpanSizeCount.removeTextChangedListener(textWatcher);
                }
            }
        });
        // Kept so the next bind of this holder can remove it.
        subViewHolder.countWatcher = textWatcher;
        // A holder bound while its field already has focus gets no focus event, so the watcher is
        // attached here.
        if (subViewHolder.etSendFengpanSizeCount.hasFocus()) {
            subViewHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mItems == null ? 0 : mItems.size();
    }

    interface DataChangeListener {
        void changeData(int pos);
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendFengpanSizeName;
        EditText etSendFengpanSizeCount;
        /**
         * The watcher from the latest bind, removed at the start of the next one.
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
            tvSendFengpanSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendFengpanSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);
            divSize = mItemView.findViewById(R.id.div_size);

        }

        /**
         * 刷新ItemView视图
         */
        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizeOptionsBean) {
            tvSendFengpanSizeName.setText(sizeOptionsBean.size_name + "码");
            // Unlike the color rows, the divider shows only under the last size, e.g. with 4 sizes
            // only row 3 has it.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }

            // A zero amount empties the field, so a recycled field drops another row's count.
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

    public void removeAt(int position) {
        // mItems is the list passed in, the parent's shared size options. The amount entries
        // indexed by row stay as they are.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, TemplateSizeBean.SizeOptionsBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateSizeBean.SizeOptionsBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> newTemplates) {
        mItems = newTemplates;
        notifyDataSetChanged();
    }
    /**
     * SendColorAdapter sets it right after construction; it receives mParentPosition.
     */
    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
