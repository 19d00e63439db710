/*
 * Supplies rows for a vlayout DelegateAdapter: each TemplateColorBean in the list given to the
 * constructor becomes one item_single_color_detail row held by a SubViewHolder. The list reference
 * is kept, not copied, so the add and remove methods edit the caller's list and then fire the
 * matching RecyclerView notification, while notifyDataSetChanged(List) swaps in a new list
 * instead.
 */
package cn.cynonia.dalmeto.template.detail.colors.single;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class SingleColorDetailAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private List<TemplateColorBean> mItems = new ArrayList<>();
    private List<TemplateColorBean> colorSingle = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private View mItemView;
    private View parentView;

    /**
     * The given layoutHelper is what onCreateLayoutHelper later returns to the enclosing
     * DelegateAdapter; a null list is accepted and counts as zero items.
     */
    public SingleColorDetailAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> templateColorBeanList) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = templateColorBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Keeps only the most recent parent; each new holder overwrites it.
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_single_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // position comes from the RecyclerView and indexes mItems directly, so the list must not
        // change without the matching notify call.
        TemplateColorBean itemBean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(itemBean);
    }

    @Override
    public int getItemCount() {
        // Null-safe, since both the constructor and notifyDataSetChanged(List) accept a null list.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        mItems.remove(position);
        colorSingle.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, TemplateColorBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateColorBean> beans) {
        // The size is taken before addAll so the inserted range starts at the old end: with 3
        // items and 2 new beans, rows 3 and 4 are announced.
        int start = mItems.size();
        this.mItems.addAll(beans);
        notifyItemRangeInserted(start, beans.size());
    }

    /**
     * Replaces the list reference rather than its contents, then redraws every row.
     */
    public void notifyDataSetChanged(List<TemplateColorBean> beans) {
        this.mItems = beans;
        this.notifyDataSetChanged();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        EditText etSingleColor;
        public volatile int existing = 0; // 存在数，finalize()前+1， finalize()后-1
        public int createdTimes = 0;     // 创建次数，创建一次就+1

        public SubViewHolder(View itemView) {
            super(itemView);
            // The adapter's mItemView always points at the most recently inflated row.
            mItemView = itemView;
            ++createdTimes;
            ++existing;
            etSingleColor = mItemView.findViewById(R.id.et_single_color);
        }

        @Override
        protected void finalize() throws Throwable {

            --existing;
            super.finalize();
        }

        public void refreshView(final TemplateColorBean itemBean) {
        }
    }

}
