/*
 * Renders one parent block's list of wool rows (name, color, number, ratio) as a vlayout
 * sub-adapter nested under DyedWoolRatioAdapter. Rows are editable unless the adapter is in
 * display mode. Name and ratio edits are copied to the same row index in every parent item's
 * wool_infos, while color and number edits are written only to this adapter's own list. The first
 * row's button appends an empty row to every parent item, and each other row's button removes that
 * row index from every parent item; both then redraw this adapter and the parent. refreshView
 * calls visibleListener without a null check, so setVisibleListener has to be called before any
 * row is bound.
 */
package cn.cynonia.dalmeto.template.colorwoolratio.dyed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.WoolColorsBean;
import cn.cynonia.dalmeto.util.PointLengthFilter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SubDyedWoolRatioAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor and notifyDataSetChanged(list) store the caller's list by reference, so
     * addItem, removeAt and the watchers change that same list.
     */
    private List<WoolColorsBean.WoolInfosBean> mItems = new ArrayList<>();

    private View mItemView;
    private View parentView;
    /**
     * 0 moves focus to the name field of row mCurrPosition and 1 to its ratio field; any other
     * value, including the default -1, leaves focus alone.
     */
    private int mViewTag = -1;

    /**
     * In edit mode, 0 makes all four fields focusable; any other value locks the name and ratio
     * fields.
     */
    private int mParentPosition;
    /**
     * Index of the row whose name or ratio field gets focus when it is bound, as chosen by
     * mViewTag.
     */
    private int mCurrPosition;
    DyedWoolRatioAdapter mParentAdapter;
    private LayoutHelper mLayoutHelper;
    /**
     * When true, the add/remove button is hidden and no field can take focus.
     */
    private boolean mIsDisplay;
    private AddButtonVisibleListener visibleListener;

    public SubDyedWoolRatioAdapter(DyedWoolRatioAdapter parentAdapter, LayoutHelper layoutHelper, List<WoolColorsBean.WoolInfosBean> subList, boolean isDisplay, int pPos, int cPos, int viewTag) {
        this.mParentAdapter = parentAdapter;
        this.mLayoutHelper = layoutHelper;
        this.mItems = subList;
        this.mIsDisplay = isDisplay;
        this.mParentPosition = pPos;
        this.mCurrPosition = cPos;
        this.mViewTag = viewTag;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Hands vlayout the helper given to the constructor, which decides how this block is laid
        // out.
        return mLayoutHelper;
    }

    @NonNull
    @Override
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new SubViewHolder(mInflater.inflate(R.layout.item_sub_dyed, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        WoolColorsBean.WoolInfosBean bean = mItems.get(position);

        ((SubViewHolder) holder).refreshView(position, bean);

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * index must lie in 0..size-1; the removal animation is posted for that single row.
     */
    public void removeAt(int index) {
        mItems.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * position may range from 0 to size inclusive; size appends at the end.
     */
    public void addItem(int position, WoolColorsBean.WoolInfosBean subDataBean) {

        mItems.add(position, subDataBean);
        notifyItemInserted(position);
    }

    public void addItems(List<WoolColorsBean.WoolInfosBean> subDataBean) {

        // The start index is read before addAll so the notified range covers exactly the new rows,
        // e.g. 3 rows plus 2 new ones notify positions 3 and 4.
        int start = mItems.size();
        mItems.addAll(subDataBean);
        notifyItemRangeInserted(start, subDataBean.size());
    }

    /**
     * Returns the live list, not a copy, so callers see every later edit.
     */
    public List<WoolColorsBean.WoolInfosBean> getSubFillData() {
        return mItems;
    }

    /**
     * Swaps in the new list and redraws every row without computing differences.
     */
    public void notifyDataSetChanged(List<WoolColorsBean.WoolInfosBean> list) {
        this.mItems = list;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        EditText etDyedItemName;
        EditText etDyedItemColor;
        EditText etDyedItemNumber;
        EditText etDyedItemRatio;
        TextView tvDyedItemAdd;
        View divLine;
        /**
         * The layout's original label is kept so row 0 can restore it after a recycled holder
         * showed the dash.
         */
        CharSequence addText;
        /**
         * Each watcher is remembered so the next bind can detach it before writing new text into
         * the field.
         */
        TextWatcher nameWatcher;
        TextWatcher numberWatcher;
        TextWatcher colorWatcher;
        TextWatcher ratioWatcher;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            etDyedItemName = mItemView.findViewById(R.id.et_dyed_item_name);
            etDyedItemNumber = mItemView.findViewById(R.id.et_dyed_item_number);
            etDyedItemColor = mItemView.findViewById(R.id.et_dyed_item_color);
            etDyedItemRatio = mItemView.findViewById(R.id.et_dyed_item_ratio);
            tvDyedItemAdd = mItemView.findViewById(R.id.tv_dyed_item_add);
            addText = tvDyedItemAdd.getText();

            divLine = mItemView.findViewById(R.id.div_line);

            etDyedItemRatio.setFilters(new InputFilter[]{new PointLengthFilter()});

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        public void refreshView(int position, WoolColorsBean.WoolInfosBean subDataBean) {
            if (mIsDisplay) {
                tvDyedItemAdd.setVisibility(View.GONE);
                etDyedItemName.setFocusable(false);
                etDyedItemColor.setFocusable(false);
                etDyedItemNumber.setFocusable(false);
                etDyedItemRatio.setFocusable(false);
            } else {

                // Only the first parent block edits name and ratio, since those values are copied
                // across all parent blocks anyway.
                if (mParentPosition == 0) {
                    etDyedItemName.setFocusable(true);
                    etDyedItemColor.setFocusable(true);
                    etDyedItemNumber.setFocusable(true);
                    etDyedItemRatio.setFocusable(true);
                } else {
                    etDyedItemName.setFocusable(false);
                    etDyedItemColor.setFocusable(true);
                    etDyedItemNumber.setFocusable(true);
                    etDyedItemRatio.setFocusable(false);
                }

                tvDyedItemAdd.setVisibility(View.VISIBLE);
                // Row 0 carries the add button with its original label; every other row shows a
                // dash that removes that row.
                if (position == 0) {
                    tvDyedItemAdd.setText(addText);
                    // Appends an empty row to every parent item
                    tvDyedItemAdd.setOnClickListener(new View.OnClickListener() {
                        @SingleClick
                        @Override
                        public void onClick(View v) {
                            // Appending to every parent item keeps all parent items at the same
                            // row count.
                            for (int i = 0; i < mParentAdapter.getItemCount(); i++) {

                                mParentAdapter.getItemByIndex(i).wool_infos.add(mParentAdapter.getItemByIndex(i).wool_infos.size(), new WoolColorsBean.WoolInfosBean("", "", "", ""));
                            }

                            // Both adapters are refreshed so this block and the parent list redraw
                            // with the new row.
                            notifyDataSetChanged();
                            mParentAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    tvDyedItemAdd.setText("\u2014");
                    // Removes this row from every parent item
                    tvDyedItemAdd.setOnClickListener(new View.OnClickListener() {
                        @SingleClick
                        @Override
                        public void onClick(View v) {

                            // Removes index position from each parent item's wool_infos, keeping
                            // the row counts equal.
                            for (int i = 0; i < mParentAdapter.getItemCount(); i++) {

                                mParentAdapter.getItemByIndex(i).wool_infos.remove(position);
                            }
                            notifyDataSetChanged();
                            mParentAdapter.notifyDataSetChanged();

                        }
                    });
                }

            }
            // Runs on every bind, display mode included, after visibility is set, so the listener
            // has the last word on the button.
            visibleListener.setAddBtnVisible(tvDyedItemAdd);

            // Detaching the old watcher first stops the setText below from writing back into the
            // beans.
            etDyedItemName.removeTextChangedListener(nameWatcher);
            if (StringUtil.isNotEmpty(subDataBean.w_name)) {
                etDyedItemName.setText(subDataBean.w_name);
                // Puts the cursor after the restored text.
                etDyedItemName.setSelection(subDataBean.w_name.length());
            } else {
                etDyedItemName.setText("");
            }
            // Copies the name to the same row of every parent item
            TextWatcher wnameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (StringUtil.isNotEmpty(s.toString())) {

                        for (int i = 0; i < mParentAdapter.getItemCount(); i++) {

                            mParentAdapter.getItemByIndex(i).wool_infos.get(position).w_name = s.toString().trim();
                        }
                    }
                }
            };
            // The name watcher is attached only while the field has focus, so text set during
            // binding or rebinding never triggers it.
            etDyedItemName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        etDyedItemName.addTextChangedListener(wnameWatcher);
                    } else {
                        etDyedItemName.removeTextChangedListener(wnameWatcher);
                    }
                }
            });
            nameWatcher = wnameWatcher;
            // If the field already has focus at bind time, no focus change will fire, so the
            // watcher is attached here.
            if (etDyedItemName.hasFocus()) {
                etDyedItemName.addTextChangedListener(wnameWatcher);
            }

            // Detached before setText so restoring the stored value does not pass through the old
            // watcher.
            etDyedItemNumber.removeTextChangedListener(numberWatcher);
            if (StringUtil.isNotEmpty(subDataBean.c_number)) {
                etDyedItemNumber.setText(subDataBean.c_number);
            } else {
                etDyedItemNumber.setText("");
            }

            // Stays attached regardless of focus and writes only to this adapter's row, trimmed;
            // empty text is stored too.
            etDyedItemNumber.addTextChangedListener(numberWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mItems.get(position).c_number = s.toString().trim();
                }
            });
            etDyedItemColor.removeTextChangedListener(colorWatcher);
            if (StringUtil.isNotEmpty(subDataBean.c_name)) {
                etDyedItemColor.setText(subDataBean.c_name);
            } else {
                etDyedItemColor.setText("");
            }

            // Same as the number watcher: written only to this adapter's row at position, trimmed,
            // empty included.
            etDyedItemColor.addTextChangedListener(colorWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mItems.get(position).c_name = s.toString().trim();
                }
            });
            etDyedItemRatio.removeTextChangedListener(ratioWatcher);
            if (StringUtil.isNotEmpty(subDataBean.ratio)) {
                // ratio is already a String, so the text matches the stored value; the cursor then
                // goes after it.
                etDyedItemRatio.setText(subDataBean.ratio + "");
                etDyedItemRatio.setSelection(subDataBean.ratio.length());
            } else {
                etDyedItemRatio.setText("");
            }

            // Copies the ratio to the same row of every parent item
            TextWatcher ratioWatch = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (StringUtil.isNotEmpty(s.toString())) {
                        if (StringUtil.isNotEmpty(s.toString())) {

                            for (int i = 0; i < mParentAdapter.getItemCount(); i++) {

                                mParentAdapter.getItemByIndex(i).wool_infos.get(position).ratio = s.toString().trim();
                            }
                        }
                    }
                }
            };
            // Attached only while focused, so binding other rows cannot overwrite the ratio in
            // every parent item.
            etDyedItemRatio.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (hasFocus) {
                        etDyedItemRatio.addTextChangedListener(ratioWatch);
                    } else {
                        etDyedItemRatio.removeTextChangedListener(ratioWatch);
                    }
                }
            });
            ratioWatcher = ratioWatch;
            // Covers the case where the ratio field keeps focus across a rebind, when no focus
            // event fires.
            if (etDyedItemRatio.hasFocus()) {
                etDyedItemRatio.addTextChangedListener(ratioWatch);
            }

            // The divider is hidden under the last row only, e.g. with 3 rows, position 2 hides
            // it.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }

            // Re-applies focus after a rebind: requesting focus also attaches the focus-gated
            // watcher, and clearing it detaches that watcher.
            if (mViewTag == 0) {
                if (position == mCurrPosition) {
                    etDyedItemName.requestFocus();
                } else {
                    etDyedItemName.clearFocus();
                }
            } else if (mViewTag == 1) {
                if (position == mCurrPosition) {
                    etDyedItemRatio.requestFocus();
                } else {
                    etDyedItemRatio.clearFocus();
                }
            }

        }

    }

    /**
     * Must be set before the first bind, because refreshView calls the listener unconditionally.
     */
    public void setVisibleListener(AddButtonVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    /**
     * Called with the add/remove TextView after each row is bound, so the owner can change its
     * visibility.
     */
    interface AddButtonVisibleListener {
        void setAddBtnVisible(TextView view);
    }

}
