/*
 * Shows one row per stock colour in a vlayout delegate list, and each row holds a nested size list
 * driven by its own SizeAdapter. Alongside the shown stock entries, it keeps a parallel list of
 * DispatchColorInfoBean with one entry per colour at the same index. SizeAdapter receives that
 * list, and HandleActivity reads it back through getDispatchColorInfoBeans as the amounts to
 * submit. When a size amount changes, SizeAdapter's callback rewrites the row's count text from
 * that list. The add and remove methods change both lists at the same index.
 */
package cn.cynonia.dalmeto.dispatch.weihuo.handle;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

    /**
     * Returned unchanged from onCreateLayoutHelper, and also handed to each SizeAdapter made in
     * onBindViewHolder.
     */
    private LayoutHelper mLayoutHelper;

    /**
     * The constructor replaces this empty list with the caller's list itself, so add and remove
     * change the caller's list too.
     */
    private List<PatternStockBean.StocksBean> mItems = new ArrayList<>();


    /**
     * Holds the SizeAdapter of each bound row at its adapter position; onBindViewHolder pads it
     * with nulls up to that position before setting it.
     */
    private List<SizeAdapter> adapterList = new ArrayList<>();
    /**
     * Last parent passed to onCreateViewHolder; SubViewHolder's constructor takes its context from
     * it, so it must be set before any holder is built.
     */
    private View parentView;
    /**
     * Holds only the SizeAdapter of the most recently bound row.
     */
    private SizeAdapter sizeAdapter;
    /**
     * Set to the item view of the most recently constructed SubViewHolder.
     */
    public View mItemView;
    /**
     * Edited amounts, one entry per colour at the same index as mItems; SizeAdapter gets this list
     * with its row index, and HandleActivity submits it.
     */
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();

    /**
     * Builds one DispatchColorInfoBean per stock entry, in the same order as the entries. Colour
     * and size ids, names and stock amounts are copied, so an untouched size field sends the amount
     * it shows. The list is stored by reference, and every entry's size_infos must be non-null.
     */
    public ColorAdapter(LayoutHelper layoutHelper, List<PatternStockBean.StocksBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
        for (PatternStockBean.StocksBean bean : items) {
            DispatchColorInfoBean colorInfoBean = new DispatchColorInfoBean();
            colorInfoBean.color_id = bean.color_id;
            colorInfoBean.color_name = bean.color_name;
            colorInfoBean.amount = bean.amount;
            List<TemplateSizeBean.SizeOptionsBean> list = new ArrayList<>();
            for (PatternStockBean.StocksBean.SizeInfosBean sizeInfosBean : bean.size_infos) {
                TemplateSizeBean.SizeOptionsBean optionsBean = new TemplateSizeBean.SizeOptionsBean();
                optionsBean.size_name = sizeInfosBean.size_name;
                optionsBean.size_id = sizeInfosBean.size_id;
                optionsBean.amount = sizeInfosBean.amount;
                list.add(optionsBean);
            }
            colorInfoBean.size_infos = list;
            colorInfoBeans.add(colorInfoBean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Returns the live list rather than a copy, the same one getDispatchColorInfoBeans returns.
     */
    public List<DispatchColorInfoBean> getColorInfoBeans(){
        return colorInfoBeans;
    }
    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored before the holder is built because SubViewHolder's constructor reads it for its
        // layout manager's context.
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PatternStockBean.StocksBean colorBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position,colorBean);
        // A new SizeAdapter is made on every bind, so the size list always works on the current
        // position and that position's colorInfoBeans entry.
        sizeAdapter = new SizeAdapter(this,position,mLayoutHelper,colorBean.size_infos, colorInfoBeans);
        // The callback gets a colour index and writes that colour's amount into the count text of
        // the holder captured at this bind.
        sizeAdapter.setDataChangeListener(new SizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int i) {
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(i).amount + "");
            }
        });
        subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        // Example: binding position 3 with two stored adapters appends nulls at 2 and 3, and then
        // the set replaces index 3.
        while (adapterList.size() <= position) {
            adapterList.add(null);
        }
        adapterList.set(position, sizeAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list, which notifyDataSetChanged(List) can set, counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * 移除某一项条目
     *
     * @param position
     */
    public void removeAt(int position) {
        // colorInfoBeans is indexed by the same position, so the colour's entry goes with it.
        mItems.remove(position);
        colorInfoBeans.remove(position);
        notifyItemRemoved(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    /**
     * 添加某一项条目
     *
     * @param position
     * @param data
     */
    public void addItem(int position, PatternStockBean.StocksBean data) {
        mItems.add(position, data);
        colorInfoBeans.add(position, colorInfoBeanOf(data));
        // Example: inserting at 1 into three rows shifts the old rows 1 and 2 to 2 and 3, and the
        // range change then rebinds rows 2 and 3.
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    /**
     * 添加多条条目
     *
     * @param datas
     */
    public void addItems(List<PatternStockBean.StocksBean> datas) {
        // start is the old size, so the inserted range begins right after the last row, and the
        // rows above keep their positions and need no rebind.
        int start = mItems.size();
        mItems.addAll(datas);
        for (PatternStockBean.StocksBean bean : datas) {
            colorInfoBeans.add(colorInfoBeanOf(bean));
        }
        notifyItemRangeInserted(start, datas.size());
    }

    /**
     * The amounts entry of one added stock colour, built as the constructor builds one.
     */
    private DispatchColorInfoBean colorInfoBeanOf(PatternStockBean.StocksBean bean) {
        DispatchColorInfoBean colorInfoBean = new DispatchColorInfoBean();
        colorInfoBean.color_id = bean.color_id;
        colorInfoBean.color_name = bean.color_name;
        colorInfoBean.amount = bean.amount;
        List<TemplateSizeBean.SizeOptionsBean> list = new ArrayList<>();
        // As in the constructor, size_infos must be non-null or this loop throws.
        for (PatternStockBean.StocksBean.SizeInfosBean sizeInfosBean : bean.size_infos) {
            TemplateSizeBean.SizeOptionsBean optionsBean = new TemplateSizeBean.SizeOptionsBean();
            optionsBean.size_name = sizeInfosBean.size_name;
            optionsBean.size_id = sizeInfosBean.size_id;
            optionsBean.amount = sizeInfosBean.amount;
            list.add(optionsBean);
        }
        colorInfoBean.size_infos = list;
        return colorInfoBean;
    }


    /**
     * Replaces the list reference and redraws every row. colorInfoBeans keeps its entries and is
     * not rebuilt for the new list.
     */
    public void notifyDataSetChanged(List<PatternStockBean.StocksBean> list) {
        mItems = list;
        notifyDataSetChanged();
    }

    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    /**
     * Returns the live row list, which is the list given to the constructor or to
     * notifyDataSetChanged(List).
     */
    public List<PatternStockBean.StocksBean> getItems() {
        return mItems;
    }


    /**
     * Holds one colour row's views. The constructor sets up the size list's layout manager and the
     * toggle click once per holder, and refreshView and onBindViewHolder fill the holder for each
     * position.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianColorName;
        TextView tvSendZhipianColorCount;
        RecyclerView rcvZhipianTemplateSize;
        View divColor;
        FrameLayout flySize;
        ImageView imgSendZhipianColor;

        /**
         * Both start at zero for each holder; the constructor raises each once, and finalize
         * lowers existing.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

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
            // Relies on parentView, which onCreateViewHolder sets before this constructor runs.
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // The listener toggles this holder's size list, so the frame shows and hides the
            // sizes.
            flySize.setOnClickListener(new ToggleSizeClickListener(this, ColorAdapter.this));
        }

        public void refreshView(int position, PatternStockBean.StocksBean colorBean) {
            tvSendZhipianColorName.setText(colorBean.color_name);
            // Only the last row hides its divider, and VISIBLE is set explicitly because a
            // recycled holder may still carry GONE from an earlier last row; with four colours,
            // position 3 is GONE and positions 0 to 2 are VISIBLE.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }
            // Shows the edited total, or the stock amount for rows without one, and SizeAdapter's
            // callback replaces it when sizes change.
            tvSendZhipianColorCount.setText((position < colorInfoBeans.size() ? colorInfoBeans.get(position).amount : colorBean.amount) + "");

        }

        /**
         * Runs only if and when the holder is garbage collected, and undoes the constructor's
         * increment of existing.
         */
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }


}
