/*
 * Lists the colours of a pattern's sales. Each row shows a colour name and an amount and has a
 * collapsible nested list of sizes. On every bind it builds a fresh TextileSizeAdapter from the
 * row's bean and position, this adapter and the shared layout helper, and tracks those size
 * adapters in adapterList. The item list is held by reference, so addItem, addItems, removeAt and
 * the list returned by getItems all act on the caller's list.
 */
package cn.cynonia.dalmeto.textile.sell;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternSellsInfo;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import cc.dradebex.foundation.clickevent.SingleClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜色列表适配器
 */

public class ColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private List<PatternSellsInfo.SellsBean> mItems = new ArrayList<>();
    /**
     * This holds one entry per bound row view; rebinding a row replaces its earlier size adapter.
     */
    private List<TextileSizeAdapter> adapterList = new ArrayList<>();
    private View parentView;
    /**
     * Holds the size adapter made by the most recent bind, whichever row that bind was for.
     */
    private TextileSizeAdapter sizeAdapter;
    private List<PatternSellsInfo.SellsBean.SizeInfosBean> mSizes = new ArrayList<>();
    public View mItemView;

    public ColorAdapter(LayoutHelper mLayoutHelper, List<PatternSellsInfo.SellsBean> mItems) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must be set before the holder is built, because the SubViewHolder constructor takes
        // the context for the nested layout manager from parentView.
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_textile_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PatternSellsInfo.SellsBean bean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, bean);
        // A new size adapter is made on each bind, so a recycled row never keeps the sizes of the
        // colour it showed before.
        sizeAdapter = new TextileSizeAdapter(this, bean, position, mLayoutHelper, bean.size_infos);
        // The old adapter has to be read before setAdapter replaces it. On a fresh row getAdapter
        // returns null and nothing is removed.
        adapterList.remove(subViewHolder.rcvTextileTemplateSize.getAdapter());
        subViewHolder.rcvTextileTemplateSize.setAdapter(sizeAdapter);
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int index) {
        // index must be in range, or List.remove throws before any notification is sent.
        mItems.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * 添加单个item
     *
     * @param index
     * @param bean
     */
    public void addItem(int index, PatternSellsInfo.SellsBean bean) {
        mItems.add(index, bean);
        notifyItemInserted(index);
    }

    /**
     * 添加多个item
     *
     * @param mItems
     */
    public void addItems(List<PatternSellsInfo.SellsBean> mItems) {
        int start = this.mItems.size();
        this.mItems.addAll(mItems);
        // The old size marks where the range starts: 2 rows plus 4 new ones notifies a range
        // starting at 2 with a count of 4.
        notifyItemRangeInserted(start, this.mItems.size() - start);
    }

    public void notifyDataSetChanged(List<PatternSellsInfo.SellsBean> mItems) {
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so edits made by the caller send no change
     * notifications.
     */
    public List<PatternSellsInfo.SellsBean> getItems() {
        return mItems;
    }

    interface DataChangeListener {
        void changeData(int position);
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        public volatile int existing = 0;
        public int createdTimes = 0;
        TextView tvSendTextileColorName, tvSendTextileColorCount;
        ImageView imgSendTextileColor;
        View divColor;
        RecyclerView rcvTextileTemplateSize;
        FrameLayout flySize;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView, a public outer field, ends up pointing at the most recently created row.
            // The lookups below use it right away, so they still reach this holder's views.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendTextileColorName = mItemView.findViewById(R.id.tv_textile_color_name);
            tvSendTextileColorCount = mItemView.findViewById(R.id.tv_textile_color_count);
            rcvTextileTemplateSize = mItemView.findViewById(R.id.rcv_textile_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = mItemView.findViewById(R.id.fly_size);
            imgSendTextileColor = mItemView.findViewById(R.id.img_textile_color);
            rcvTextileTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            flySize.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    // isShown is false when the nested list or any of its ancestors is hidden. A
                    // hidden list is therefore made visible, and a shown one is hidden.
                    if (rcvTextileTemplateSize.isShown()) rcvTextileTemplateSize.setVisibility(View.GONE);
                    else rcvTextileTemplateSize.setVisibility(View.VISIBLE);
                }
            });
        }

        public void refreshView(int position, PatternSellsInfo.SellsBean bean) {
            tvSendTextileColorName.setText(bean.color_name);

            // Only the last row, such as position 5 of 6, hides the colour divider. The else
            // branch shows it again on recycled views.
            if (position == mItems.size() - 1) divColor.setVisibility(View.GONE);
            else divColor.setVisibility(View.VISIBLE);
            tvSendTextileColorName.setText(bean.color_name + "");
            tvSendTextileColorCount.setText(bean.amount + "");
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }
}
