/*
 * Shows one row per color with its name, total count and a nested list of size rows that a tap on
 * the size area folds or unfolds. The constructor copies each stock's color and size amounts into
 * colorInfoBeans, and every bind makes a new SizeAdapter that edits that list in place and reports
 * new totals back to the bound row. colorInfoBeans stays index-aligned with mItems through
 * removeAt, addItem and addItems, and the activity later reads it through
 * getDispatchColorInfoBeans to submit the typed amounts. parentView is set in onCreateViewHolder
 * before each holder is built, because the holder constructor takes its context from it.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.reproduce;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.clickevent.SingleClick;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.PatternStockBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private List<PatternStockBean.StocksBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Holds only the size adapter made by the latest bind.
     */
    private SizeAdapter sizeAdapter;
    /**
     * Reassigned by every holder constructor to the newest row view.
     */
    public View mItemView;
    private View parentView;
    /**
     * Size adapter made by the latest bind for each position, with null in slots not bound yet.
     */
    private List<SizeAdapter> adapterList = new ArrayList<>();
    /**
     * Editable amounts, one entry per color in mItems order; returned by reference, so callers see
     * what has been typed.
     */
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();

    /**
     * items and every stock's size_infos must be non-null, because both are iterated here. Each
     * color copies its id, name and amount, and each size copies its name, id and amount (what its
     * field shows) in the original order.
     */
    public ColorAdapter(LayoutHelper layoutHelper, List<PatternStockBean.StocksBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
        for (PatternStockBean.StocksBean stocksBean : mItems) {
            DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
            dispatchColorInfoBean.color_id = stocksBean.color_id;
            dispatchColorInfoBean.color_name = stocksBean.color_name;
            // The color amount starts as the stock amount and becomes the sum of its sizes only
            // after the first size edit.
            dispatchColorInfoBean.amount = stocksBean.amount;
            List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans = new ArrayList<>();
            for (PatternStockBean.StocksBean.SizeInfosBean sizeInfosBean : stocksBean.size_infos) {
                TemplateSizeBean.SizeOptionsBean item = new TemplateSizeBean.SizeOptionsBean();
                item.size_name = sizeInfosBean.size_name;
                item.size_id = sizeInfosBean.size_id;
                item.amount = sizeInfosBean.amount;
                sizeOptionsBeans.add(item);
            }
            dispatchColorInfoBean.size_infos = sizeOptionsBeans;
            colorInfoBeans.add(dispatchColorInfoBean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    public List<DispatchColorInfoBean> getColorInfoBeans() {
        return colorInfoBeans;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before the holder is constructed, since the constructor reads parentView for the
        // nested list's context.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ColorAdapter.SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PatternStockBean.StocksBean stocksBean = mItems.get(position);
        ColorAdapter.SubViewHolder subViewHolder = (ColorAdapter.SubViewHolder) holder;
        subViewHolder.refreshView(position,stocksBean);
        // A fresh size adapter per bind, given this row's position and the shared amounts list, so
        // its edits land in colorInfoBeans.get(position).
        sizeAdapter = new SizeAdapter(this, position, mLayoutHelper, stocksBean.size_infos, colorInfoBeans);
        // The listener is handed the parent position by SizeAdapter and writes that color's new
        // total into this bound holder's count view.
        sizeAdapter.setDataChangeListener(new SizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int position) {
                ((ColorAdapter.SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
            }
        });
        ((ColorAdapter.SubViewHolder) holder).rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        // Pads with nulls so set works: with 1 entry and position 3, nulls go into slots 1 to 3
        // and slot 3 is then replaced.
        while (adapterList.size() <= position) {
            adapterList.add(null);
        }
        adapterList.set(position, sizeAdapter);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        // colorInfoBeans is indexed by the same position, so the color's entry goes with it.
        mItems.remove(position);
        colorInfoBeans.remove(position);
        notifyItemRemoved(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    /**
     * Inserts the color and its amounts entry at the same index, keeping both lists aligned.
     */
    public void addItem(int position, PatternStockBean.StocksBean item) {
        mItems.add(position, item);
        colorInfoBeans.add(position, colorInfoBeanOf(item));
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    public void addItems(List<PatternStockBean.StocksBean> items) {
        // Rows are appended from the old size: with 2 colors and 3 added, rows 2 to 4 are reported
        // inserted, and their amounts entries are appended in the same order.
        int start = mItems.size();
        mItems.addAll(items);
        for (PatternStockBean.StocksBean item : items) {
            colorInfoBeans.add(colorInfoBeanOf(item));
        }
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * The amounts entry of one added color, built as the constructor builds one.
     */
    private DispatchColorInfoBean colorInfoBeanOf(PatternStockBean.StocksBean stocksBean) {
        DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
        dispatchColorInfoBean.color_id = stocksBean.color_id;
        dispatchColorInfoBean.color_name = stocksBean.color_name;
        dispatchColorInfoBean.amount = stocksBean.amount;
        List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans = new ArrayList<>();
        for (PatternStockBean.StocksBean.SizeInfosBean sizeInfosBean : stocksBean.size_infos) {
            TemplateSizeBean.SizeOptionsBean item = new TemplateSizeBean.SizeOptionsBean();
            item.size_name = sizeInfosBean.size_name;
            item.size_id = sizeInfosBean.size_id;
            item.amount = sizeInfosBean.amount;
            sizeOptionsBeans.add(item);
        }
        dispatchColorInfoBean.size_infos = sizeOptionsBeans;
        return dispatchColorInfoBean;
    }

    /**
     * Replaces only the displayed list; colorInfoBeans is kept, so for positions it covers the
     * count still comes from it.
     */
    public void notifyDataSetChanged(List<PatternStockBean.StocksBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianColorName;
        TextView tvSendZhipianColorCount;
        RecyclerView rcvZhipianTemplateSize;
        View divColor;
        FrameLayout flySize;
        ImageView imgSendZhipianColor;
        public int createdTimes = 0;
        public volatile int existing = 0;


        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = mItemView.findViewById(R.id.img_send_zhipian_color);
            // Uses parentView's context, which onCreateViewHolder sets just before this
            // constructor runs.
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // Toggle the size list of this color
            flySize.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // isShown also checks ancestors, so while the row is on screen it reflects the
                    // nested list's own visibility.
                    if (rcvZhipianTemplateSize.isShown()) {
                        rcvZhipianTemplateSize.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        public void refreshView(int position, PatternStockBean.StocksBean stocksBean) {
            tvSendZhipianColorName.setText(stocksBean.color_name);
            // Unlike size rows, the divider is hidden on the last color row and shown on all
            // others.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }
            // The count comes from the edited totals, or from the stock bean for rows without one.
            // Totals typed later arrive through changeData.
            tvSendZhipianColorCount.setText((position < colorInfoBeans.size() ? colorInfoBeans.get(position).amount : stocksBean.amount) + "");
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Same list as getColorInfoBeans.
     */
    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    /**
     * The displayed list itself, not a copy.
     */
    public List<PatternStockBean.StocksBean> getItems() {
        return mItems;
    }
}
