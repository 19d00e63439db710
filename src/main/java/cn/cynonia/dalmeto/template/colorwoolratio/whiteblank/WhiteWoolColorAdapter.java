/*
 * Shows an editable list of wool colors, each row holding a color number and a name, inside a
 * vlayout DelegateAdapter. User edits are written straight back into the TemplateColorBean list
 * the adapter was given. A row's text watchers are attached only while that field has focus, so
 * the setText calls made while binding do not write into the data. In edit mode the first row's
 * button appends an empty color and every other row's button deletes its own row, while in display
 * mode the button is hidden. getItems returns the list the adapter mutates, which the caller reads
 * back when saving.
 */
package cn.cynonia.dalmeto.template.colorwoolratio.whiteblank;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class WhiteWoolColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor and by notifyDataSetChanged(List), and changed in place by the
     * add, remove and edit paths, so a caller holding the current reference sees those edits.
     */
    List<TemplateColorBean> mItems = new ArrayList<>();
    private View parentView;
    private LayoutHelper mLayoutHelper;
    private boolean mIsDisplay;
    private View mItemView;

    public WhiteWoolColorAdapter(LayoutHelper mLayoutHelper, List<TemplateColorBean> mItems, boolean isDisplay) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
        this.mIsDisplay = isDisplay;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        Context context = parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SubViewHolder(inflater.inflate(R.layout.item_white_wool_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        TemplateColorBean bean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        // Detach the watchers left over from the row this holder showed before, or refreshView's
        // setText calls would fire them and copy this row's text into the old position's bean.
        subViewHolder.etColorNumber.removeTextChangedListener(subViewHolder.numberWatcher);
        subViewHolder.etWoolColor.removeTextChangedListener(subViewHolder.colorWatcher);
        subViewHolder.refreshView(position, bean);

        // A new watcher is made on each bind and captures this bind's position; it stores the
        // trimmed number, including an empty string when the field is cleared.
        final TextWatcher numberWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mItems.get(position).number = s.toString().trim();
            }
        };
        // The watcher is added when the field gains focus and removed when it loses focus, so only
        // the user's typing reaches the bean.
        subViewHolder.etColorNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((SubViewHolder) holder).etColorNumber.addTextChangedListener(numberWatch);
                } else {
                    ((SubViewHolder) holder).etColorNumber.removeTextChangedListener(numberWatch);
                }
            }
        });
        // Kept on the holder so the next bind can remove it at the top of this method.
        subViewHolder.numberWatcher = numberWatch;
        // A field that is already focused gets no focus-change callback, so attach the watcher
        // here; this runs after refreshView, so that method's setText is not recorded.
        if (subViewHolder.etColorNumber.hasFocus()) {
            subViewHolder.etColorNumber.addTextChangedListener(numberWatch);
        }

        final TextWatcher woolWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the number, a blank name is ignored: deleting "red" one character at a
                // time stores "re" and then "r", and the final empty text leaves "r" in the bean.
                if (StringUtil.isNotEmpty(s.toString().trim())) {
                    mItems.get(position).name = s.toString().trim();
                }
            }
        };
        subViewHolder.etWoolColor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((SubViewHolder) holder).etWoolColor.addTextChangedListener(woolWatch);
                } else {
                    ((SubViewHolder) holder).etWoolColor.removeTextChangedListener(woolWatch);
                }
            }
        });
        subViewHolder.colorWatcher = woolWatch;
        if (subViewHolder.etWoolColor.hasFocus()) {
            subViewHolder.etWoolColor.addTextChangedListener(woolWatch);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Holds one row's views and the watchers currently registered on its two fields, so a later
     * bind can remove them.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        EditText etColorNumber;
        EditText etWoolColor;
        TextWatcher numberWatcher;
        TextWatcher colorWatcher;
        TextView tvAddWoolColor;
        View divLine;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            etColorNumber = mItemView.findViewById(R.id.et_wool_color_number);
            etWoolColor = mItemView.findViewById(R.id.et_wool_color_name);
            tvAddWoolColor = mItemView.findViewById(R.id.tv_add_color_item);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        /**
         * Sets the row's button, texts and divider from bean; it runs on every bind before any
         * watcher is attached.
         */
        public void refreshView(final int position, TemplateColorBean bean) {
            if (mIsDisplay) {
                tvAddWoolColor.setVisibility(View.GONE);
            } else {
                tvAddWoolColor.setVisibility(View.VISIBLE);

                // Row 0 acts as the add button, and every other row acts as a remove button for
                // itself.
                if (position == 0) {
                    tvAddWoolColor.setText("+");
                    tvAddWoolColor.setOnClickListener(new View.OnClickListener() {
                        @SingleClick
                        @Override
                        public void onClick(View v) {
                            // Appends at the end rather than below row 0; with 3 rows, the new
                            // empty color becomes position 3.
                            addItem(mItems.size(), new TemplateColorBean("", ""));
                        }
                    });
                } else {
                    tvAddWoolColor.setText("—");
                    tvAddWoolColor.setOnClickListener(new View.OnClickListener() {
                        @SingleClick
                        @Override
                        public void onClick(View v) {
                            // Removes the position captured at bind time, then redraws every row
                            // so each one is rebound with its new position, label and divider.
                            mItems.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                }
            }

            // Empty values clear the field, so a recycled view does not keep the previous row's
            // text.
            if (StringUtil.isNotEmpty(bean.number)) {
                etColorNumber.setText(bean.number);
            } else {
                etColorNumber.setText("");
            }

            if (StringUtil.isNotEmpty(bean.name)) {
                etWoolColor.setText(bean.name);
            } else {
                etWoolColor.setText("");
            }

            // Only the last row hides its divider; with 3 items, position 2 hides it and positions
            // 0 and 1 show it.
            if (position == mItems.size() - 1) {
                divLine.setVisibility(View.GONE);
            } else {
                divLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Removes one row and notifies only that position.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, TemplateColorBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateColorBean> list){
        // The range starts at the old size: 3 items plus 2 new ones notifies positions 3 and 4.
        int start = mItems.size();
        mItems.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void notifyDataSetChanged(List<TemplateColorBean> items) {
        // Swaps in a new list reference and redraws all rows; a list the caller held before no
        // longer receives edits.
        mItems = items;
        notifyDataSetChanged();
    }

    public List<TemplateColorBean> getItems(){
        return mItems;
    }
}
