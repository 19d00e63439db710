/*
 * Shows the colors of one template through a vlayout delegate adapter and keeps one
 * DispatchColorInfoBean per color, holding the amounts the user enters for each size. Each bound
 * color row gets its own ReceiveSizeAdapter in a nested list. That adapter writes amounts into the
 * shared colorInfoBeans list and calls back here. The callback updates the row's total and reports
 * the template's index in mChoiceTemplates to templateDataChangeListener. A row position indexes
 * both mItems and colorInfoBeans, so rows are inserted and removed through removeAt, addItem and
 * addItems, which keep the two lists aligned.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive;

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
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean.SizeOptionsBean;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class ReceiveColorAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    /**
     * Colors shown, one per row. The list passed to the constructor is held directly, so removeAt,
     * addItem and addItems also change the caller's list.
     */
    private List<TemplateColorBean> mItems = new ArrayList<>();
    private List<ReceiveSizeAdapter> adapterList = new ArrayList<>();
    /**
     * Size options shared by every row's size adapter as its item list. Per-color amounts never
     * live here, only in the copies made for colorInfoBeans.
     */
    private List<SizeOptionsBean> mSizes = new ArrayList<>();
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    private DataChangeListener templateDataChangeListener;
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();
    /**
     * Template these colors belong to. It supplies stock_infos to each size adapter and is looked
     * up in mChoiceTemplates when an amount changes.
     */
    private TemplateBean.RowsBean mTemplateBean;

    private ReceiveSizeAdapter sizeAdapter;
    private View parentView;

    /**
     * Every SubViewHolder constructor sets this, so it holds the item view of the most recently
     * created holder.
     */
    public View mItemView;

    public List<DispatchColorInfoBean> getColorInfoBeans() {
        return colorInfoBeans;
    }

    /**
     * Builds one DispatchColorInfoBean per color in mItems order, so colorInfoBeans.get(position)
     * matches the row at that position. removeAt, addItem and addItems keep colorInfoBeans in step.
     */
    public ReceiveColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> items, List<SizeOptionsBean> mSizes, List<TemplateBean.RowsBean> mChoiceTemplates, TemplateBean.RowsBean mTemplateBean) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mSizes = mSizes;
        this.mChoiceTemplates = mChoiceTemplates;
        this.mTemplateBean = mTemplateBean;
        for (TemplateColorBean bean : mItems) {
            DispatchColorInfoBean infoBean = new DispatchColorInfoBean();
            infoBean.color_id = bean.id;
            infoBean.color_name = bean.name;
            // Each color gets its own copies of the size options, so amounts entered under one
            // color do not appear under another. Only name, param and id are copied.
            List<SizeOptionsBean> sizeOptionsBeanList = new ArrayList<>();
            for (SizeOptionsBean sizeOptionsBean : mSizes) {
                SizeOptionsBean clone = new SizeOptionsBean();
                clone.size_name = sizeOptionsBean.size_name;
                clone.size_param = sizeOptionsBean.size_param;
                clone.size_id = sizeOptionsBean.size_id;
                sizeOptionsBeanList.add(clone);
            }
            infoBean.size_infos = sizeOptionsBeanList;
            colorInfoBeans.add(infoBean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @io.reactivex.annotations.Nullable
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // SubViewHolder's constructor takes the context for its nested layout manager from here. A
        // holder therefore has to be created through this method.
        this.parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TemplateColorBean bean = mItems.get(position);
        final SubViewHolder viewHolder = (SubViewHolder) holder;
        viewHolder.refreshView(position, bean);

        // A new size adapter is made on every bind and tied to this position. Counts typed in the
        // nested list therefore land in colorInfoBeans.get(position).
        sizeAdapter = new ReceiveSizeAdapter(this, bean, position, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean.stock_infos);
        sizeAdapter.setDataChangeListener(new ReceiveSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int parentPosition) {
                // parentPosition is the position the size adapter was built with. The text shows
                // the total that adapter just summed.
                viewHolder.tvSendZhipianColorCount.setText(colorInfoBeans.get(parentPosition).amount + "");
                // indexOf returns -1 when mTemplateBean is not in mChoiceTemplates. The listener
                // is called without a null check.
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // On a recycled holder this drops the adapter its list held before. On a fresh holder
        // getAdapter returns null and nothing is removed.
        adapterList.remove(viewHolder.rcvZhipianTemplateSize.getAdapter());
        viewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        // Keeps one size adapter per bound row view; a rebind replaces the row's earlier one.
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        // A null mItems, which notifyDataSetChanged(null) would set, shows no rows.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Example: with 5 colors, removeAt(1) leaves 4. notifyItemRangeChanged(1, 3) then rebinds
     * positions 1 to 3, and each gets a size adapter for its new index.
     */
    public void removeAt(int index) {
        // colorInfoBeans is indexed by the same position, so the color's entry goes with it.
        mItems.remove(index);
        colorInfoBeans.remove(index);
        notifyItemRemoved(index);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(index, mItems.size() - index);
    }

    /**
     * Example: with 4 colors, addItem(1, c) makes 5. The new row goes in at 1, and
     * notifyItemRangeChanged(2, 3) rebinds positions 2 to 4.
     */
    public void addItem(int index, TemplateColorBean templateColorBean) {
        mItems.add(index, templateColorBean);
        colorInfoBeans.add(index, newColorInfoBean(templateColorBean));
        notifyItemInserted(index);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(index + 1, mItems.size() - index - 1);
    }

    /**
     * Appending shifts no existing position, so no rows are rebound. Example: 3 colors plus 2 new
     * ones are inserted at positions 3 and 4.
     */
    public void addItems(List<TemplateColorBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        for (TemplateColorBean bean : items) {
            colorInfoBeans.add(newColorInfoBean(bean));
        }
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * The amounts entry of one added color, built as the constructor builds one.
     */
    private DispatchColorInfoBean newColorInfoBean(TemplateColorBean bean) {
        DispatchColorInfoBean infoBean = new DispatchColorInfoBean();
        infoBean.color_id = bean.id;
        infoBean.color_name = bean.name;
        List<SizeOptionsBean> sizeOptionsBeanList = new ArrayList<>();
        for (SizeOptionsBean sizeOptionsBean : mSizes) {
            SizeOptionsBean clone = new SizeOptionsBean();
            clone.size_name = sizeOptionsBean.size_name;
            clone.size_param = sizeOptionsBean.size_param;
            clone.size_id = sizeOptionsBean.size_id;
            sizeOptionsBeanList.add(clone);
        }
        infoBean.size_infos = sizeOptionsBeanList;
        return infoBean;
    }

    /**
     * Only mItems is replaced; colorInfoBeans is kept. The new list must line up by position with
     * the existing amount entries, because rows read amounts by that position.
     */
    public void notifyDataSetChanged(List<TemplateColorBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list as getColorInfoBeans, whose amounts the size lists edit in place.
     */
    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * One color row with its name, its summed count, a divider, and a tappable area that toggles
     * the nested size list.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {

        TextView tvSendZhipianColorName;
        TextView tvSendZhipianColorCount;
        RecyclerView rcvZhipianTemplateSize;
        View divColor;
        FrameLayout flySize;
        ImageView imgSendZhipianColor;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            createdTimes++;
            existing++;

            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = (FrameLayout) mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = (ImageView) mItemView.findViewById(R.id.img_send_zhipian_color);
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));

            // Toggles the size list; the listener is woven with SingleClickAspect.
            flySize.setOnClickListener(new ReceiveColorAdapter$SubViewHolder$1(this, ReceiveColorAdapter.this));
        }

        /**
         * Example: with 3 colors, only position 2 hides its divider.
         */
        public void refreshView(int position, TemplateColorBean bean) {
            tvSendZhipianColorName.setText(bean.name);
            // The count is read by the same position as mItems, relying on colorInfoBeans staying
            // aligned with it.
            tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * This must be set before any amount is edited, because the size adapter callback calls it
     * directly.
     */
    public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
        this.templateDataChangeListener = templateDataChangeListener;
    }

    /**
     * Receives the index of mTemplateBean in mChoiceTemplates after one of its amounts changes.
     */
    interface DataChangeListener {
        void changeData(int position);
    }
}
