/*
 * Shows one editable row per wool in a vlayout section: each row displays the wool's combined
 * name, a computed predicted weight in kg and a text field for the weight actually sent. The
 * constructor and the add and remove methods keep dispatchWoolInfoBeans in step with mItems,
 * position by position, and getDispatchWoolInfoBeans hands that list out. Binding a row recomputes
 * its predicted weight from the colors or color count set through setColorBean and setColorCount,
 * then writes it into that list. A focus-gated TextWatcher stores typed weights there. Merged rows
 * reach their entry through duplicateIndex, which removeAt and addItem shift so it keeps matching
 * positions.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian;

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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SendWoolsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private List<WoolColorsBean.WoolInfosBean> mItems = new ArrayList<>();
    /**
     * Wools taken out of the list. A merged row adds the predicted share of each one whose
     * originIndex it lists, priced with the amount of that wool's color.
     */
    private List<WoolColorsBean.WoolInfosBean> mRemoveItems = new ArrayList<>();
    /**
     * One entry per row of mItems, in the same order. It carries the typed real_weight and the
     * computed predicted_weight, so every change to mItems must be mirrored here at the same
     * index.
     */
    private List<DispatchWoolInfoBean> dispatchWoolInfoBeans = new ArrayList<>();
    public View mItemView;
    private View parentView;
    /**
     * Multiplier used only in the branch where the color list holds exactly one color with the
     * special name tested in refreshView.
     */
    private int mColorCount;
    private double predWeight;
    /**
     * Colors with their amounts. refreshView matches a wool to a color by parentId == color_id.
     */
    private List<DispatchColorInfoBean> mColorBeans = new ArrayList<>();

    public SendWoolsAdapter(LayoutHelper mLayoutHelper, List<WoolColorsBean.WoolInfosBean> mItems, List<WoolColorsBean.WoolInfosBean> mRemoveItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
        this.mRemoveItems = mRemoveItems;

        // Entries are built once here from the starting items. real_weight and predicted_weight
        // stay unset until a bind or typing fills them, so the weight field opens empty.
        for (WoolColorsBean.WoolInfosBean item : mItems) {
            DispatchWoolInfoBean dispatchWoolInfoBean = new DispatchWoolInfoBean();
            dispatchWoolInfoBean.wool_id = item.id;
            dispatchWoolInfoBean.wool_name = item.w_name + item.c_number + item.c_name;
            dispatchWoolInfoBean.ratio = item.ratio;
            dispatchWoolInfoBean.weight = item.s_weight;

            dispatchWoolInfoBeans.add(dispatchWoolInfoBean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SubViewHolder(inflater.inflate(R.layout.item_back_zhipian_wool, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The watcher left by an earlier bind is detached before refreshView calls setText.
        // Otherwise that setText would write the shown value into the entry of the row this holder
        // showed before.
        final WoolColorsBean.WoolInfosBean woolInfosBean = mItems.get(position);
        ((SubViewHolder) holder).etSendZhipianWoolWeight.removeTextChangedListener(((SubViewHolder) holder).weightWatcher);
        ((SubViewHolder) holder).refreshView(position, woolInfosBean);

        // The watcher captures this bind's position, so it keeps writing to that index until the
        // row is bound again. This is why removeAt and addItem rebind the rows they shift.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String realWeight = s.toString();
                // An emptied field is stored as "0", which refreshView later treats like no value
                // and shows as a blank field.
                if (StringUtil.isEmpty(realWeight)) {
                    realWeight = "0";
                }
                // Over the limit, the field is reset to the limit. That setText runs this watcher
                // again, which then finds no excess and stores "9999.9" itself.
                if (exceedsMaxWeight(realWeight)) {
                    CustomToast.showTopWarning("实发重量最大值为9999.9");
                    realWeight = "9999.9";
                    ((SubViewHolder) holder).etSendZhipianWoolWeight.setText("9999.9");
                }
                dispatchWoolInfoBeans.get(position).real_weight = realWeight;

            }
        };

        ((SubViewHolder) holder).etSendZhipianWoolWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The watcher is attached only while the field has focus, so text set by code on
                // an unfocused field is not stored.
                if (hasFocus)
                    ((SubViewHolder) holder).etSendZhipianWoolWeight.addTextChangedListener(textWatcher);
                else
                    ((SubViewHolder) holder).etSendZhipianWoolWeight.removeTextChangedListener(textWatcher);
            }
        });
        ((SubViewHolder) holder).weightWatcher = textWatcher;
        // A recycled field can still hold focus when it is bound again, and then no focus change
        // fires, so the new watcher is attached here directly.
        if (((SubViewHolder) holder).etSendZhipianWoolWeight.hasFocus())
            ((SubViewHolder) holder).etSendZhipianWoolWeight.addTextChangedListener(textWatcher);

    }

    // Numeric comparison against the limit; text that is not a number falls back to plain string comparison
    private boolean exceedsMaxWeight(String weight) {
        try {
            // For example "10000" compares above the limit and is clamped, while "9999.90"
            // compares equal and is kept.
            return new BigDecimal(weight).compareTo(new BigDecimal("9999.9")) > 0;
        } catch (NumberFormatException e) {
            return weight.compareTo("9999.9") > 0;
        }
    }

    /**
     * Every row is rebound so refreshView recomputes each predicted weight with the new count.
     */
    public void setColorCount(int colorCount) {
        mColorCount = colorCount;
        notifyDataSetChanged();
    }

    /**
     * Rebinding every row recomputes each predicted weight against the new colors and amounts.
     */
    public void setColorBean(List<DispatchColorInfoBean> colorBean) {
        mColorBeans = colorBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * position must be a valid index in both mItems and dispatchWoolInfoBeans, since both drop the
     * same slot.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        dispatchWoolInfoBeans.remove(position);
        // A merged row's duplicateIndex is its own position, so it moves down with the row.
        for (WoolColorsBean.WoolInfosBean item : mItems) {
            if (item.duplicateIndex > position) {
                item.duplicateIndex--;
            }
        }
        notifyItemRemoved(position);
        // The later rows are bound again, so their watchers write to their new positions.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    /**
     * position may equal the size, which appends. duplicateIndex values are shifted before the
     * insert, so the new item's own duplicateIndex is left as given.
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
     * Appended rows sit after every existing index, so no duplicateIndex is shifted and no earlier
     * row is rebound.
     */
    public void addItems(List<WoolColorsBean.WoolInfosBean> addItems) {
        int start = this.mItems.size();
        this.mItems.addAll(addItems);
        for (WoolColorsBean.WoolInfosBean item : addItems) {
            dispatchWoolInfoBeans.add(woolInfoBeanOf(item));
        }
        notifyItemRangeInserted(start, addItems.size());
    }

    /**
     * The entry of one added wool, built as the constructor builds one.
     */
    private DispatchWoolInfoBean woolInfoBeanOf(WoolColorsBean.WoolInfosBean item) {
        DispatchWoolInfoBean dispatchWoolInfoBean = new DispatchWoolInfoBean();
        dispatchWoolInfoBean.wool_id = item.id;
        dispatchWoolInfoBean.wool_name = item.w_name + item.c_number + item.c_name;
        dispatchWoolInfoBean.ratio = item.ratio;
        dispatchWoolInfoBean.weight = item.s_weight;
        return dispatchWoolInfoBean;
    }

    /**
     * Only mItems is replaced. dispatchWoolInfoBeans stays as it is, so the new list has to line
     * up with it index for index for refreshView and the watchers to reach the right entries.
     */
    public void notifyDataSetChanged(List<WoolColorsBean.WoolInfosBean> itemList) {
        this.mItems = itemList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so callers see the weights typed and computed so far.
     */
    public List<DispatchWoolInfoBean> getDispatchWoolInfoBeans() {
        return dispatchWoolInfoBeans;
    }

    /**
     * Holds one row's views and the watcher last bound to its weight field, so the next bind can
     * detach it.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        FrameLayout flySendZhipian;
        TextView tvSendZhipianWoolName;
        TextView tvSendZhipianPreWeight;
        EditText etSendZhipianWoolWeight;
        TextWatcher weightWatcher;
        View divWool;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Each new holder overwrites the adapter's mItemView, so that field refers to the most
            // recently created row.
            mItemView = itemView;

            createdTimes++;
            existing++;

            flySendZhipian = mItemView.findViewById(R.id.fly_send_zhipian);
            tvSendZhipianWoolName = mItemView.findViewById(R.id.tv_send_zhipian_wool_name);
            tvSendZhipianPreWeight = mItemView.findViewById(R.id.tv_send_zhipian_pre_weight);
            etSendZhipianWoolWeight = mItemView.findViewById(R.id.et_send_zhipian_wool_weight);
            divWool = mItemView.findViewById(R.id.div_wool);
        }

        /**
         * Computes the row's predicted weight, stores it in its entry and shows it, then sets the
         * divider and the weight field.
         */
        public void refreshView(final int position, final WoolColorsBean.WoolInfosBean woolInfoBean) {
            tvSendZhipianWoolName.setText(woolInfoBean.w_name + woolInfoBean.c_number + woolInfoBean.c_name);

            // With a single special color the weight scales by mColorCount. For example, count 10,
            // weight 500, ratio 40 and pre_loss 5 give 10 × 500 × 0.4 = 2000, then / 1000 = 2,
            // then × 1.05 = 2.10.
            if (mColorBeans != null && mColorBeans.size() == 1 && mColorBeans.get(0).color_name.equals("白坯")) {
                // For a merged row both weight and ratio are read from the entry at
                // duplicateIndex, not from this row's own entry.
                String predWeight = BigDecimalUtil.mul(BigDecimalUtil.mul("" + mColorCount, dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex == -1 ? position : woolInfoBean.duplicateIndex).weight),
                        BigDecimalUtil.div(dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex == -1 ? position : woolInfoBean.duplicateIndex).ratio, "100", 5) + "");
                if (woolInfoBean.duplicateIndex != -1) {
                    // The steps divide by 1000 for the kg shown, apply the pre_loss markup, then
                    // divide by 1 with scale 2 to keep two decimals.
                    dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex).predicted_weight = "" + BigDecimalUtil.div(predWeight, "1000");
                    dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex).predicted_weight = BigDecimalUtil.mul(dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex).predicted_weight, "" + BigDecimalUtil.add("1", "" + BigDecimalUtil.div(woolInfoBean.pre_loss, "100", 5)));
                    dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex).predicted_weight = "" + BigDecimalUtil.div(dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex).predicted_weight, "1", 2);
                } else {
                    dispatchWoolInfoBeans.get(position).predicted_weight = "" + BigDecimalUtil.div(predWeight, "1000");
                    dispatchWoolInfoBeans.get(position).predicted_weight = BigDecimalUtil.mul(dispatchWoolInfoBeans.get(position).predicted_weight, "" + BigDecimalUtil.add("1", "" + BigDecimalUtil.div(woolInfoBean.pre_loss, "100", 5)));
                    dispatchWoolInfoBeans.get(position).predicted_weight = "" + BigDecimalUtil.div(dispatchWoolInfoBeans.get(position).predicted_weight, "1", 2);
                }
            } else {
                // Only the first matching color is used
                for (DispatchColorInfoBean item : mColorBeans) {
                    if (woolInfoBean.parentId == item.color_id) {
                        // Here the color's amount takes the place of mColorCount, and the wool's
                        // own s_weight and ratio are used. Amount 10, s_weight 500 and ratio 40
                        // give 10 × 500 × 0.4 / 1000 = 2 before the markup.
                        String predWeight = "" + BigDecimalUtil.div(BigDecimalUtil.mul(BigDecimalUtil.mul("" + item.amount, woolInfoBean.s_weight),
                                "" + BigDecimalUtil.div(woolInfoBean.ratio, "100")), "1000", 5);
                        if (woolInfoBean.duplicateIndex != -1) {
                            // Sums, over removed wools whose originIndex this merged row lists,
                            // each one's amount × s_weight × ratio/100 / 1000 for every color with
                            // its parentId. If none match, the sum stays 0.
                            String duplItem = "0";
                            for (WoolColorsBean.WoolInfosBean removeItem : mRemoveItems) {
                                if (woolInfoBean.originIndexes.contains(removeItem.originIndex)) {
                                    for (DispatchColorInfoBean colorItem : mColorBeans) {
                                        if (colorItem.color_id == removeItem.parentId) {
                                            duplItem = "" + BigDecimalUtil.add(duplItem, "" + BigDecimalUtil.div(BigDecimalUtil.mul(BigDecimalUtil.mul("" + colorItem.amount, removeItem.s_weight),
                                                    "" + BigDecimalUtil.div(removeItem.ratio, "100")), "1000"));
                                        }
                                    }
                                }
                            }
                            // The removed wools' share is added before the markup, so this row's
                            // pre_loss is applied to all of them.
                            dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex).predicted_weight = "" + BigDecimalUtil.add(predWeight, duplItem);
                            dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex).predicted_weight = BigDecimalUtil.mul(dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex).predicted_weight, "" + BigDecimalUtil.add("1", "" + BigDecimalUtil.div(woolInfoBean.pre_loss, "100", 5)));
                            dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex).predicted_weight = "" + BigDecimalUtil.div(dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex).predicted_weight, "1", 2);
                        } else {
                            // predWeight is already divided by 1000 in this branch, so only the
                            // markup and the two-decimal step follow.
                            dispatchWoolInfoBeans.get(position).predicted_weight = predWeight;
                            dispatchWoolInfoBeans.get(position).predicted_weight = BigDecimalUtil.mul(dispatchWoolInfoBeans.get(position).predicted_weight, "" + BigDecimalUtil.add("1", "" + BigDecimalUtil.div(woolInfoBean.pre_loss, "100", 5)));
                            dispatchWoolInfoBeans.get(position).predicted_weight = "" + BigDecimalUtil.div(dispatchWoolInfoBeans.get(position).predicted_weight, "1", 2);
                        }
                        break;
                    }
                }
            }

            // A merged row shows the value stored at duplicateIndex. If no color matched above,
            // the entry's earlier predicted_weight is shown unchanged.
            if (woolInfoBean.duplicateIndex != -1) {
                tvSendZhipianPreWeight.setText("预算重量 " + dispatchWoolInfoBeans.get(woolInfoBean.duplicateIndex).predicted_weight + " kg");
            } else {
                tvSendZhipianPreWeight.setText("预算重量 " + dispatchWoolInfoBeans.get(position).predicted_weight + " kg");
            }

            // The divider is hidden only under the last row.
            if (position == mItems.size() - 1) {
                divWool.setVisibility(View.GONE);
            } else {
                divWool.setVisibility(View.VISIBLE);
            }

            // A stored "0" is shown as an empty field, the same as no value. The watcher is
            // detached while this runs, so this setText does not write back.
            if (StringUtil.isNotEmpty(dispatchWoolInfoBeans.get(position).real_weight)
                    && !"0".equals(dispatchWoolInfoBeans.get(position).real_weight)) {
                etSendZhipianWoolWeight.setText(dispatchWoolInfoBeans.get(position).real_weight);
            } else {
                etSendZhipianWoolWeight.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;

            super.finalize();
        }
    }

}
