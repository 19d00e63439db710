/*
 * Shows a checkable list of size options in a vlayout DelegateAdapter and tracks which rows are
 * ticked. The constructor fills selectedPosition with the indexes of options whose size_name
 * matches a bean in the selected list. refreshView ticks each CheckBox from those indexes, and the
 * checkbox listener keeps the index list and mSelectedSizes in step as the user toggles. A tap on
 * the row itself goes to SizeItemClickListener, which reads mItems, mSelectedSizes, mStyleno and
 * parentView from this adapter, so onCreateViewHolder must have run before such a tap.
 * TemplateSizeActivity reads the selected and full lists back through the getters.
 */
package cn.cynonia.dalmeto.template.size;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.dradebex.foundation.util.LogUtils;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 尺寸适配器
 */
public class SizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

     /**
      * Rows shown, one per option. It is package-private so SizeItemClickListener can read it, and
      * the constructor and both notifyDataSetChanged overloads replace the reference rather than
      * copy the contents.
      */
     List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
     /**
      * Indexes into mItems of the ticked rows, kept in step with mSelectedSizes by the checkbox
      * listener. The constructor adds an index once for each selected bean whose name matches that
      * row.
      */
     private List<Integer> selectedPosition = new ArrayList<>();

     /**
      * The list passed to the constructor is held as is, and the checkbox listener adds to and
      * removes from it in place, so the caller's list changes too.
      */
     List<TemplateSizeBean.SizeOptionsBean> mSelectedSizes = new ArrayList<>();

    private LayoutHelper mLayoutHelper;
    private View mItemView;
 /**
  * Recorded in onCreateViewHolder. SizeItemClickListener casts its context to the hosting
  * activity.
  */
 View parentView;
 String mStyleno;

    public SizeAdapter(LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> sizeOptions, List<TemplateSizeBean.SizeOptionsBean> sizes, String styleno) {
        mLayoutHelper = layoutHelper;
        this.mItems = sizeOptions;
        this.mSelectedSizes = sizes;
        this.mStyleno = styleno;

        // With no preselected sizes, no row starts ticked. For example, options [S, M, L] with
        // selected [M] give selectedPosition [1].
        if (mSelectedSizes != null && mSelectedSizes.size() > 0) {

            LogUtils.INSTANCE.e("===000000===sizes=====" + mSelectedSizes.get(0).size_id + "=====name=====>" + mSelectedSizes.get(0).size_name);
            //检查选中尺码对应的位置是否保存在选中数组里
            for (int i = 0; i < sizeOptions.size(); i++) {
                for (TemplateSizeBean.SizeOptionsBean bean : mSelectedSizes) {
                    // Matching is by size_name, not by size_id or reference, so a selected bean's
                    // size_name must be non-null here.
                    if (bean.size_name.equals(sizeOptions.get(i).size_name)) {
                        selectedPosition.add(i);
                    }
                }
            }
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
        // Saved so the row click can start SizeTableActivity from the activity that hosts the
        // list.
        parentView = parent;
        parent.getContext();

        LayoutInflater inflator = LayoutInflater.from(parent.getContext());

        return new SubViewHolder(inflator.inflate(R.layout.item_add_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TemplateSizeBean.SizeOptionsBean item = mItems.get(position);

        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, item);

        // A fresh listener is set on every bind, replacing the one from the row this view showed
        // before, so a recycled view acts on its current position.
        holder.itemView.setOnClickListener(new SizeItemClickListener(this, position));
        // The CheckBox flips its own checked state on click, and this listener only updates the
        // two selection lists to match.
        subViewHolder.cbSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectedPosition.contains(position)) {
                    selectedPosition.add(position);
                    //加入选中尺码
                    mSelectedSizes.add(mItems.get(position));
                } else {
                    // Removing by indexOf is needed because remove(position) on a List<Integer>
                    // would treat position as an index, not as the value to drop.
                    selectedPosition.remove(selectedPosition.indexOf(position));
                    //已经不是选中状态,删除
                    Iterator<TemplateSizeBean.SizeOptionsBean> iterator = mSelectedSizes.iterator();
                    // Every selected bean with this row's name is dropped. Removing through the
                    // iterator avoids a ConcurrentModificationException during the loop.
                    while (iterator.hasNext()) {
                        TemplateSizeBean.SizeOptionsBean bean = iterator.next();
                        if (mItems.get(position).size_name.equals(bean.size_name)) {
                            iterator.remove();
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null item list shows as an empty list.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Notifies only the removed row so the RecyclerView animates it instead of rebinding
     * everything.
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
     * New items are appended after the current last row. For example, 3 rows plus 2 new ones
     * notify an insert of 2 items starting at index 3.
     */
    public void addItems(List<TemplateSizeBean.SizeOptionsBean> optionsBeans) {
        int start = mItems.size();
        mItems.addAll(optionsBeans);
        notifyItemRangeInserted(start, optionsBeans.size());
    }

    /**
     * Swaps the list reference and rebinds every row. The selection lists are left as they are.
     */
    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * 刷新从后台获取的尺码
     *
     * @param items
     */
    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> items, List<TemplateSizeBean.SizeOptionsBean> selectSize) {
        // Both lists are replaced, and every row then rebinds against the existing
        // selectedPosition.
        mItems = items;
        mSelectedSizes = selectSize;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    public List<TemplateSizeBean.SizeOptionsBean> getSelectedSizes() {
        return mSelectedSizes;
    }

    public List<TemplateSizeBean.SizeOptionsBean> getItems() {
        return mItems;
    }

    /**
     * Holds the views of one size row. As an inner class, it reads the adapter's selectedPosition
     * and mItems in refreshView.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * 存活的ViewHolder个数
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        TextView tvSizeName;
        CheckBox cbSize;
        private View divLine;

        public SubViewHolder(View itemView) {
            super(itemView);
            // The findViewById lookups below read mItemView, which at this point is this holder's
            // own view.
            mItemView = itemView;

            createdTimes++;
            existing++;

            tvSizeName = mItemView.findViewById(R.id.tv_size_name);
            cbSize = mItemView.findViewById(R.id.cb_size);
            divLine = mItemView.findViewById(R.id.div_line);
        }

        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean data) {
            // An empty or missing name leaves the label blank rather than showing only the suffix.
            // Otherwise, for example, "M" is shown with 码 appended.
            if (StringUtil.isNotEmpty(data.size_name)) {
                tvSizeName.setText(data.size_name + "码");
            } else {
                tvSizeName.setText("");
            }

            // The check state is set on every bind from selectedPosition, so a recycled CheckBox
            // does not keep the previous row's tick.
            cbSize.setChecked(selectedPosition.contains(position));
            // Only the last row hides its divider. For example, with 4 items, the divider at
            // position 3 is hidden.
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
}
