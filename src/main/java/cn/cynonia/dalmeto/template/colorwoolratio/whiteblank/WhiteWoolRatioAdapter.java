/*
 * Shows an editable list of wool names and ratios as one vlayout section, and writes each edit
 * straight back into the shared list of WoolInfosBean items. onBindViewHolder fills both EditTexts
 * through refreshView, then installs TextWatchers that stay attached only while their field has
 * focus, so the setText calls made during binding never write back into the list. Outside display
 * mode the first row carries a "+" button that appends an empty item, and every other row carries
 * a "—" button that removes its own item. getItems returns the very list given to the constructor
 * or to notifyDataSetChanged(List), so callers read the edits from it.
 */
package cn.cynonia.dalmeto.template.colorwoolratio.whiteblank;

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

public class WhiteWoolRatioAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {


    /**
     * Backing list, held by reference. The constructor replaces this initial empty list, and edits
     * typed into the EditTexts are stored in its items.
     */
    List<WoolColorsBean.WoolInfosBean> mItems = new ArrayList<>();
    /**
     * Returned unchanged by onCreateLayoutHelper, so whoever builds the adapter decides how this
     * section is laid out.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * 一作用于是否为展示界面
     */
    private boolean mIsDisplay;

    public WhiteWoolRatioAdapter(LayoutHelper mLayoutHelper, List<WoolColorsBean.WoolInfosBean> mItems, boolean isDisplay) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
        this.mIsDisplay = isDisplay;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    private View mItemView;
    private View parentView;

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        parentView = parent;
        parentView.getContext();
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Inflates without attaching the row (false), so RecyclerView can add it itself. The
        // holder looks up its views once for each created view.
        return new SubViewHolder(from.inflate(R.layout.item_white_wool_ratio, parent, false));
    }

    /**
     * this method is called when your item is required to bind data,you can set your holder's view values here
     *
     * @param holder       hodler requested to bind values
     * @param i            item position
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {
        /*目标Item 数据*/
        final WoolColorsBean.WoolInfosBean bean = mItems.get(i);
        // Every holder comes from onCreateViewHolder, which only builds SubViewHolder.
        SubViewHolder subHolder = (SubViewHolder) holder;
        // Detaches the watchers left on this recycled holder by its previous binding before
        // refreshView calls setText. Otherwise those watchers would copy the new row's text into
        // the old row's item.
        subHolder.etWoolName.removeTextChangedListener(subHolder.nameWatcher);
        subHolder.etWoolRatio.removeTextChangedListener(subHolder.ratioWatcher);

        subHolder.refreshView(i, bean);
        /*毛线名称输入框数据监听*/
        final TextWatcher woolTextWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the trimmed text into the item at position i, as captured at this
                // binding. Leading and trailing spaces are never stored.
                mItems.get(i).w_name = s.toString().trim();
            }
        };
        // The watcher follows focus: it is added when the field gains focus and removed when it
        // loses focus. Only text typed while editing therefore updates the bean.
        subHolder.etWoolName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((SubViewHolder) holder).etWoolName.addTextChangedListener(woolTextWatch);
                } else {
                    ((SubViewHolder) holder).etWoolName.removeTextChangedListener(woolTextWatch);
                }
            }
        });
        // Kept on the holder so the next binding can remove it at the top of this method.
        subHolder.nameWatcher = woolTextWatch;
        // A recycled field that already has focus gets no focus-change event, so the watcher is
        // attached here directly.
        if (subHolder.etWoolName.hasFocus()) {
            subHolder.etWoolName.addTextChangedListener(woolTextWatch);
        }
        /*毛线比例输入框数据监听*/
        final TextWatcher ratioTextWatch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the name watcher: stores the trimmed ratio text in the item at the bound
                // position.
                mItems.get(i).ratio = s.toString().trim();
            }
        };
        subHolder.etWoolRatio.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((SubViewHolder) holder).etWoolRatio.addTextChangedListener(ratioTextWatch);
                } else {
                    ((SubViewHolder) holder).etWoolRatio.removeTextChangedListener(ratioTextWatch);
                }
            }
        });
        subHolder.ratioWatcher = ratioTextWatch;
        if (subHolder.etWoolRatio.hasFocus()) {
            subHolder.etWoolRatio.addTextChangedListener(ratioTextWatch);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * here is some methods your can define for add items and remove items
     */
    public void removeAt(int i) {
        mItems.remove(i);
        notifyItemRemoved(i);
    }

    public void addItem(int i, WoolColorsBean.WoolInfosBean woolColorsBean) {
        mItems.add(i, woolColorsBean);
        notifyItemInserted(i);
    }

    public void addItems(List<WoolColorsBean.WoolInfosBean> itemList) {
        // The start index is read before addAll, so the notification covers exactly the appended
        // items. For example, 3 existing plus 2 new gives notifyItemRangeInserted(3, 2).
        int start = mItems.size();
        mItems.addAll(itemList);
        notifyItemRangeInserted(start, itemList.size());
    }


    public void notifyDataSetChanged(List<WoolColorsBean.WoolInfosBean> itemList) {
        // Replaces the list reference rather than copying it, so later edits land in itemList and
        // getItems returns it.
        this.mItems = itemList;
        notifyDataSetChanged();
    }

    public List<WoolColorsBean.WoolInfosBean> getItems() {
        return mItems;
    }

    /**
     * 防抖View.OnClickListener
     */

    private class RemoveRatioClickListener implements View.OnClickListener {

        /**
         * Position captured at bind time. refreshView creates a new listener on every bind, so the
         * value is renewed whenever the row is rebound.
         */
        private int position;

        RemoveRatioClickListener(int i) {
            super();
            this.position = i;
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // Removes the item, then rebinds every row, which gives each remaining row a listener
            // holding its new position.
            mItems.remove(position);
            notifyDataSetChanged();
        }
    }


    private class AddRatioClickListener implements View.OnClickListener {

        AddRatioClickListener() {
            super();
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            // Appends an item built from four empty strings at the end of the list, so it shows as
            // a new blank row below the others.
            addItem(mItems.size(), new WoolColorsBean.WoolInfosBean("", "", "", ""));
        }
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        EditText etWoolName, etWoolRatio;
        TextWatcher nameWatcher;
        TextWatcher ratioWatcher;

        TextView tvAddWoolRatio;

        public SubViewHolder(View itemView) {
            super(itemView);
            // remember to store your view items references
            mItemView = itemView;
            ++createdTimes;
            ++existing;
            etWoolName = mItemView.findViewById(R.id.et_wool_ratio_name);
            etWoolRatio = mItemView.findViewById(R.id.et_wool_ratio_ratio);
            tvAddWoolRatio = mItemView.findViewById(R.id.tv_add_ratio_item);

            // Ratio input goes through PointLengthFilter. It is set once per created view, so
            // recycled rows keep it.
            etWoolRatio.setFilters(new InputFilter[]{new PointLengthFilter()});
        }

        public volatile int existing = 0;
        public int createdTimes = 0;

        /**
         * 根据是否为展示界面刷新控件值和点击事件
         *
         * @param position 条目位置
         * @param woolBean 条目毛线数据
         */
        public void refreshView(int position, WoolColorsBean.WoolInfosBean woolBean) {
            // In display mode the button is hidden and no click listener is set.
            if (mIsDisplay) {
                tvAddWoolRatio.setVisibility(View.GONE);
            } else {
                tvAddWoolRatio.setVisibility(View.VISIBLE);
                /*判断是否为第一条，点击事件添加删减*/
                if (position == 0) {
                    tvAddWoolRatio.setText("+");
                    tvAddWoolRatio.setOnClickListener(new AddRatioClickListener());
                } else {
                    tvAddWoolRatio.setText("—");
                    tvAddWoolRatio.setOnClickListener(new RemoveRatioClickListener(position));
                }
            }

            // Values that StringUtil.isNotEmpty rejects clear the field, so a recycled view never
            // keeps the previous row's text.
            if (StringUtil.isNotEmpty(woolBean.w_name)) {
                etWoolName.setText(woolBean.w_name);
            } else {
                etWoolName.setText("");
            }
            if (StringUtil.isNotEmpty(woolBean.ratio)) {
                etWoolRatio.setText(woolBean.ratio + "");
            } else {
                etWoolRatio.setText("");
            }

        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

}
