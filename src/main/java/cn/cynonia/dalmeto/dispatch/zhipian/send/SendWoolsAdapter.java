/*
 * Shows one row per wool in a vlayout section, each with the wool's name, a predicted weight and
 * an editable actual weight, and keeps a list of dispatch beans, one per row, where both weights
 * are collected for the caller. The constructor and the add and remove methods keep that list
 * index-aligned with the rows. Binding computes predicted_weight from the color data given through
 * setColorInfo, setColorCount or setColorBean, stores it and then shows it. Typed weights reach
 * the beans through a text watcher that is live only while the field has focus, and each edit is
 * passed on to the registered listener.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.StringUtil;
import cc.dradebex.foundation.view.CustomToast;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.DispatchWoolInfoBean;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.util.BigDecimalUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendWoolsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private List<WoolColorsBean.WoolInfosBean> mItems = new ArrayList<>();
    /**
     * Removed rows, read only when a merged row (duplicateIndex not -1) adds the predicted share
     * of each removed row whose originIndex it lists.
     */
    private List<WoolColorsBean.WoolInfosBean> mRemoveItems = new ArrayList<>();
    /**
     * Output list, index-aligned with mItems: binding writes predicted_weight into it, the weight
     * watcher writes real_weight, and the caller reads it back through getDispatchWoolInfoBeans or
     * this field.
     */
    public List<DispatchWoolInfoBean> dispatchWoolInfoBeans = new ArrayList<>();
    /**
     * Multiplier used in place of a color bean's amount when the color list is a single bean with
     * the name refreshView checks for.
     */
    private int mColorCount;
    private List<DispatchColorInfoBean> mColorBeans = new ArrayList<>();
    /**
     * Overwritten by each new holder, so it holds only the item view of the most recently created
     * row.
     */
    public View mItemView;
    private View parentView;
    /**
     * Row whose weight field has focus, or -1 when none has; set only by the focus listener.
     */
    private int selectPosition = -1;
    private RecyclerView mRecyclerView;
    private SendWoolsDataChangeListener dataChangeListener;

    private double predWeight;


    /**
     * Both lists are kept by reference here, so removeAt, addItem and addItems change the caller's
     * items list as well.
     */
    public SendWoolsAdapter(LayoutHelper layoutHelper, List<WoolColorsBean.WoolInfosBean> items, List<WoolColorsBean.WoolInfosBean> removeItems) {
        mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mRemoveItems = removeItems;
        // Builds one dispatch bean per item, in the same order, so the index of a bean matches the
        // item position. removeAt, addItem and addItems keep the beans in step; replacing the list
        // does not rebuild them.
        for (WoolColorsBean.WoolInfosBean item : this.mItems) {
            DispatchWoolInfoBean d = new DispatchWoolInfoBean();
            d.wool_id = item.id;
            // Same concatenation of w_name, c_number and c_name that the row shows as its title.
            d.wool_name = item.w_name + item.c_number + item.c_name;
            d.ratio = item.ratio;
            d.weight = item.s_weight;
            dispatchWoolInfoBeans.add(d);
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
        return new SubViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_send_zhipian_wool, parent, false));
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((SubViewHolder) holder).etSendZhipianWoolWeight.removeTextChangedListener(((SubViewHolder) holder).weightWatcher);
        final WoolColorsBean.WoolInfosBean item = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, item);

        // This watcher is attached only while the field has focus. The setText calls in
        // refreshView during bind therefore do not write back into real_weight. It captures the
        // position from this bind, so it is detached on focus loss, or at the holder's next bind
        // before the holder shows another row.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.INSTANCE.d("ssss==============>>" + s.toString());
                String weightText = s.toString();
                // An emptied field counts as zero, so real_weight becomes "0" rather than empty,
                // and refreshView later shows that as an empty field again.
                if (StringUtil.isEmpty(weightText)) {
                    weightText = "0";
                }
                // Values above 9999.9 are capped: a warning toast is shown and the field is reset,
                // which runs this watcher again with 9999.9; that value passes the check, so the
                // re-entry goes only one level deep and the outer call then stores the same value.
                // Typing 12000, for example, leaves real_weight at "9999.9".
                if (Double.parseDouble(weightText) > 9999.9) {
                    CustomToast.showTopWarning("\u5b9e\u53d1\u91cd\u91cf\u6700\u5927\u503c\u4e3a9999.9");
                    weightText = "9999.9";
                    ((SubViewHolder) holder).etSendZhipianWoolWeight.setText(weightText);
                }
                // The actual weight is stored at the row's own position, whereas a merged row's
                // predicted weight is kept at duplicateIndex.
                dispatchWoolInfoBeans.get(position).real_weight = weightText;
                // The listener receives the value as a float parsed from the same text, after the
                // bean has been updated.
                float weight = Float.parseFloat(weightText);
                if (dataChangeListener != null) {
                    dataChangeListener.changeData(weight, position);
                }
            }
        };

        ((SubViewHolder) holder).etSendZhipianWoolWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //edittext中添加textchangelistener事件即可↓
                    ((SubViewHolder) holder).etSendZhipianWoolWeight.addTextChangedListener(textWatcher);
                    selectPosition = position;
                } else {
                    ((SubViewHolder) holder).etSendZhipianWoolWeight.removeTextChangedListener(textWatcher);
                    selectPosition = -1;

                }
            }
        });
        ((SubViewHolder) holder).weightWatcher = textWatcher;
        // If the recycled field already has focus when bound, no focus change will fire for it, so
        // the new watcher is attached here directly.
        if (((SubViewHolder) holder).etSendZhipianWoolWeight.hasFocus()) {
            ((SubViewHolder) holder).etSendZhipianWoolWeight.addTextChangedListener(textWatcher);
        }


    }

    /**
     * Stores the color data without notifying, so rows already bound keep their old predicted
     * weights until their next bind; the RecyclerView reference is only stored.
     */
    public void setColorInfo(RecyclerView mRecyclerView, int mColorCount, List<DispatchColorInfoBean> mColorBeans) {
        this.mRecyclerView = mRecyclerView;
        this.mColorCount = mColorCount;
        this.mColorBeans = mColorBeans;
    }

    /**
     * Rebinds every row, since predicted weights are recomputed only in refreshView.
     */
    public void setColorCount(int mColorCount) {
        this.mColorCount = mColorCount;
        this.notifyDataSetChanged();
    }


    /**
     * Like setColorCount, this rebinds every row so predicted weights follow the new color list.
     */
    public void setColorBean(List<DispatchColorInfoBean> mColorBeans) {
        this.mColorBeans = mColorBeans;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null items list counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flySendZhipian;
        TextView tvSendZhipianWoolName;
        EditText etSendZhipianWoolWeight;
        TextWatcher weightWatcher;
        TextView tvSendZhipianPreWeight;
        View divWool;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            flySendZhipian = mItemView.findViewById(R.id.fly_send_zhipian);
            tvSendZhipianWoolName = mItemView.findViewById(R.id.tv_send_zhipian_wool_name);
            tvSendZhipianPreWeight = mItemView.findViewById(R.id.tv_send_zhipian_pre_weight);
            etSendZhipianWoolWeight = mItemView.findViewById(R.id.et_send_zhipian_wool_weight);
            divWool = mItemView.findViewById(R.id.div_wool);
        }

        public volatile int existing = 0;
        public int createdTimes = 0;

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        /**
         * Computes this row's predicted weight, stores it in a dispatch bean and shows it, then
         * sets the divider and the actual-weight field. Each branch multiplies a base weight by (1
         * + pre_loss/100), then divides by 1 with scale 2 to keep two decimals.
         */
        public void refreshView(int position, WoolColorsBean.WoolInfosBean item) {
            String title = item.w_name + item.c_number + item.c_name;
            tvSendZhipianWoolName.setText(title);
            // Single-bean case: mColorCount replaces the bean's amount, and weight and ratio come
            // from the dispatch bean at duplicateIndex (or position) rather than from the item.
            // With count 10, weight 200 and ratio 50 this gives 10 × 200 × 0.5 = 1000, divided by
            // 1000 gives 1, and a pre_loss of 5 turns that into 1 × 1.05 = 1.05.
            if (mColorBeans != null && mColorBeans.size() == 1 && mColorBeans.get(0).color_name.equals("\u767d\u576f")) {
                String preW = BigDecimalUtil.mul(BigDecimalUtil.mul("" + mColorCount, dispatchWoolInfoBeans.get(item.duplicateIndex != -1 ? item.duplicateIndex : position).weight), "" + BigDecimalUtil.div(dispatchWoolInfoBeans.get(item.duplicateIndex != -1 ? item.duplicateIndex : position).ratio, "100", 5));
                if (item.duplicateIndex != -1) {
                    dispatchWoolInfoBeans.get(item.duplicateIndex).predicted_weight = "" + BigDecimalUtil.div(preW, "1000", 5);
                    dispatchWoolInfoBeans.get(item.duplicateIndex).predicted_weight = BigDecimalUtil.mul(dispatchWoolInfoBeans.get(item.duplicateIndex).predicted_weight, "" + BigDecimalUtil.add("1", "" + BigDecimalUtil.div(item.pre_loss, "100", 5)));
                    dispatchWoolInfoBeans.get(item.duplicateIndex).predicted_weight = "" + BigDecimalUtil.div(dispatchWoolInfoBeans.get(item.duplicateIndex).predicted_weight, "1", 2);
                } else {
                    dispatchWoolInfoBeans.get(position).predicted_weight = BigDecimalUtil.divStr(preW, "1000", 5);
                    dispatchWoolInfoBeans.get(position).predicted_weight = BigDecimalUtil.mul(dispatchWoolInfoBeans.get(position).predicted_weight, "" + BigDecimalUtil.add("1", "" + BigDecimalUtil.div(item.pre_loss, "100", 5)));
                    dispatchWoolInfoBeans.get(position).predicted_weight = "" + BigDecimalUtil.div(dispatchWoolInfoBeans.get(position).predicted_weight, "1", 2);
                }
            } else {
                // Otherwise the item's color is found by matching parentId to color_id and that
                // bean's amount is the multiplier; the break means only the first match counts,
                // and with no match predicted_weight keeps whatever it held before.
                for (DispatchColorInfoBean bean : mColorBeans) {
                    if (item.parentId == bean.color_id) {
                        // amount × s_weight × ratio/100, divided by 1000 with scale 5; amount 4,
                        // s_weight 250 and ratio 20 give 4 × 250 × 0.2 = 200, then 0.2.
                        String preW = "" + BigDecimalUtil.div(BigDecimalUtil.mul(BigDecimalUtil.mul("" + bean.amount, item.s_weight), "" + BigDecimalUtil.div(item.ratio, "100", 5), 5), "1000", 5);

                        if (item.duplicateIndex != -1) {

                            // merged duplicates also carry the weight of the removed items they replaced
                            String preWeight = "0";

                            // Each removed share is computed like preW but from the removed row's
                            // own s_weight, ratio and color bean; the inner loop has no break, so
                            // every color bean with that parentId adds a share.
                            for (WoolColorsBean.WoolInfosBean removeItem : mRemoveItems) {
                                if (item.originIndexes.contains(removeItem.originIndex)) {
                                    for (DispatchColorInfoBean removeColorBean : mColorBeans) {
                                        if (removeColorBean.color_id == removeItem.parentId) {
                                            String removePreW = BigDecimalUtil.mul(BigDecimalUtil.mul("" + removeColorBean.amount, removeItem.s_weight), "" + BigDecimalUtil.div(removeItem.ratio, "100", 5));
                                            removePreW = "" + BigDecimalUtil.div(removePreW, "1000", 5);

                                            preWeight = "" + BigDecimalUtil.add(preWeight, removePreW);
                                        }
                                    }
                                }
                            }

                            // The loss factor is applied once to the combined sum, so the removed
                            // rows take the merged row's pre_loss.
                            dispatchWoolInfoBeans.get(item.duplicateIndex).predicted_weight = "" + BigDecimalUtil.add(preW, preWeight);
                            dispatchWoolInfoBeans.get(item.duplicateIndex).predicted_weight = BigDecimalUtil.mul(dispatchWoolInfoBeans.get(item.duplicateIndex).predicted_weight, "" + BigDecimalUtil.add("1", "" + BigDecimalUtil.div(item.pre_loss, "100", 5)));
                            dispatchWoolInfoBeans.get(item.duplicateIndex).predicted_weight = dispatchWoolInfoBeans.get(item.duplicateIndex).predicted_weight = "" + BigDecimalUtil.div(dispatchWoolInfoBeans.get(item.duplicateIndex).predicted_weight, "1", 2);
                        } else {
                            dispatchWoolInfoBeans.get(position).predicted_weight = preW;
                            dispatchWoolInfoBeans.get(position).predicted_weight = BigDecimalUtil.mul(dispatchWoolInfoBeans.get(position).predicted_weight, "" + BigDecimalUtil.add("1", "" + BigDecimalUtil.div(item.pre_loss, "100", 5)));
                            dispatchWoolInfoBeans.get(position).predicted_weight = dispatchWoolInfoBeans.get(position).predicted_weight = "" + BigDecimalUtil.div(dispatchWoolInfoBeans.get(position).predicted_weight, "1", 2);
                        }
                        break;
                    }
                }
            }
            // Merged rows show the value stored at duplicateIndex; other rows show the one at
            // their own position.
            if (item.duplicateIndex != -1) {
                tvSendZhipianPreWeight.setText("\u9884\u7b97\u91cd\u91cf " + dispatchWoolInfoBeans.get(item.duplicateIndex).predicted_weight + " kg");
            } else {
                tvSendZhipianPreWeight.setText("\u9884\u7b97\u91cd\u91cf " + dispatchWoolInfoBeans.get(position).predicted_weight + " kg");
            }
            tvSendZhipianPreWeight.setVisibility(View.VISIBLE);


            // The last row hides its divider.
            if (position == mItems.size() - 1) {
                divWool.setVisibility(View.GONE);
            } else {
                divWool.setVisibility(View.VISIBLE);
            }

            // An actual weight that is empty or exactly "0" is shown as an empty field.
            if (StringUtil.isNotEmpty(dispatchWoolInfoBeans.get(position).real_weight) && !"0".equals(dispatchWoolInfoBeans.get(position).real_weight)) {
                etSendZhipianWoolWeight.setText(dispatchWoolInfoBeans.get(position).real_weight);
            } else {
                etSendZhipianWoolWeight.setText("");
            }

        }


    }

    public void removeAt(int position) {
        // dispatchWoolInfoBeans is indexed by the same position, so the wool's entry goes with it.
        mItems.remove(position);
        dispatchWoolInfoBeans.remove(position);
        // A merged row's duplicateIndex is its own position, so it moves down with the row.
        for (WoolColorsBean.WoolInfosBean item : mItems) {
            if (item.duplicateIndex > position) {
                item.duplicateIndex--;
            }
        }
        notifyItemRemoved(position);
        // The rows below keep watchers made for their old positions, so they are bound again.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    /**
     * Inserts a row and a fresh dispatch bean at the same index. Inserting at 2, for example,
     * first raises every duplicateIndex of 2 or more by one; the new item's own duplicateIndex is
     * left as given.
     */
    public void addItem(int position, WoolColorsBean.WoolInfosBean item) {
        // A merged row's duplicateIndex is its own position, so it moves up with the row.
        for (WoolColorsBean.WoolInfosBean other : mItems) {
            if (other.duplicateIndex >= position) {
                other.duplicateIndex++;
            }
        }
        mItems.add(position, item);
        dispatchWoolInfoBeans.add(position, woolInfoBeanOf(item));
        notifyItemInserted(position);
        // The rows below keep watchers made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    /**
     * Appends rows and their beans at the end, so no existing index or duplicateIndex moves and
     * only the new range is announced.
     */
    public void addItems(List<WoolColorsBean.WoolInfosBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        for (WoolColorsBean.WoolInfosBean item : items) {
            dispatchWoolInfoBeans.add(woolInfoBeanOf(item));
        }
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * The dispatch bean of one added wool, built as the constructor builds one.
     */
    private DispatchWoolInfoBean woolInfoBeanOf(WoolColorsBean.WoolInfosBean item) {
        DispatchWoolInfoBean d = new DispatchWoolInfoBean();
        d.wool_id = item.id;
        d.wool_name = item.w_name + item.c_number + item.c_name;
        d.ratio = item.ratio;
        d.weight = item.s_weight;
        return d;
    }

    /**
     * Replaces the rows but not the beans, so the caller must keep the new list index-aligned with
     * dispatchWoolInfoBeans; binding reads beans by position, and a longer list would run past
     * them.
     */
    public void notifyDataSetChanged(List<WoolColorsBean.WoolInfosBean> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list that binding and the watcher write into, so it reflects every edit and
     * computed weight so far.
     */
    public List<DispatchWoolInfoBean> getDispatchWoolInfoBeans() {
        return dispatchWoolInfoBeans;
    }

    public void setDataChangeListener(SendWoolsDataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * Callback for the adapter's owner; the weight watcher calls changeData with the parsed weight
     * and the row position once the bean is updated.
     */
    interface SendWoolsDataChangeListener {

        void changeData(float weight, int position);

        void refreshView(int position);
    }
}
