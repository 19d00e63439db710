/*
 * Shows one row per color of a chosen pattern, each row holding a nested list of sizes where a
 * count is typed per size. The constructor builds one DispatchColorInfoBean per color, each with
 * its own copy of every size option, so counts are kept per color and size. colorInfoBeans stays
 * index-aligned with mItems through removeAt, addItem and addItems. Each bind creates a
 * SendSizeAdapter for that row; its change callback updates the row's total text and then reports
 * this pattern's index in mChoiceTemplates to templateDataChangeListener. That listener must be
 * set before any count is edited, because the callback calls it without a null check.
 */
package cn.cynonia.dalmeto.dispatch.back.produce;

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
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜色列表适配器
 */

public class SendColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned to vlayout for this adapter and also handed to every nested size adapter.
     */
    private LayoutHelper mLayoutHelper;
    private List<TemplateColorBean> mItems = new ArrayList<>();
    /**
     * onBindViewHolder removes a recycled holder's previous size adapter before adding the new
     * one, so rebinding a holder replaces its entry rather than adding a second one.
     */
    private List<SendSizeAdapter> adapterList = new ArrayList<>();
    /**
     * Size options shared as the item list of every nested size adapter; the constructor copies
     * each option into every color entry so counts of different colors never share an object.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    /**
     * Holds one entry per color, in the same order as mItems. Size adapters and the count text
     * look entries up by that position.
     */
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    /**
     * Used with mTemplateBean only to work out the index passed to templateDataChangeListener;
     * indexOf gives -1 when the pattern is not in this list.
     */
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();//已选样板列表
    private TemplateBean.RowsBean mTemplateBean;//样板对象

    /**
     * Only the adapter made by the most recent bind; earlier ones are reached through adapterList.
     */
    private SendSizeAdapter sizeAdapter;
    /**
     * Set in onCreateViewHolder before the holder is built, because the holder's constructor takes
     * its context for the nested layout manager.
     */
    private View parentView;

    /**
     * Overwritten by each holder's constructor, so it refers to the most recently created row
     * view.
     */
    public View mItemView;
    private DataChangeListener templateDataChangeListener;

    /**
     * The caller's lists are kept by reference, not copied. With 2 colors and 3 sizes this builds
     * 2 entries, each holding 3 new size objects carrying the name, param and id of the matching
     * option.
     */
    public SendColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> mItems, List<TemplateSizeBean.SizeOptionsBean> mSizes
            , List<TemplateBean.RowsBean> mChoiceTemplates, TemplateBean.RowsBean mTemplateBean) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = mItems;
        this.mSizes = mSizes;
        this.mChoiceTemplates = mChoiceTemplates;
        this.mTemplateBean = mTemplateBean;
        for (TemplateColorBean templateColorBean : mItems) {
            DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
            dispatchColorInfoBean.color_id = templateColorBean.id;
            dispatchColorInfoBean.color_name = templateColorBean.name;
            List<TemplateSizeBean.SizeOptionsBean> sizeInfos = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
                TemplateSizeBean.SizeOptionsBean sizeColor = new TemplateSizeBean.SizeOptionsBean();
                sizeColor.size_name = sizeOptionsBean.size_name;
                sizeColor.size_param = sizeOptionsBean.size_param;
                sizeColor.size_id= sizeOptionsBean.size_id;
                sizeInfos.add(sizeColor);
            }
            dispatchColorInfoBean.size_infos = sizeInfos;
            colorInfoBeans.add(dispatchColorInfoBean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Returns the live list the size adapters write into, so callers see counts as they are typed.
     */
    public List<DispatchColorInfoBean> getColorInfoBeans() {
        return colorInfoBeans;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must run before the holder is constructed; see parentView.
        this.parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        TemplateColorBean colorBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, colorBean);
        // The row position is fixed into the size adapter, which is why removeAt and addItem bind
        // the rows below again after positions shift.
        sizeAdapter = new SendSizeAdapter(this, colorBean, position, mLayoutHelper, mSizes, colorInfoBeans);
        sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int position) {
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText("" + colorInfoBeans.get(position).amount);
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // A recycled holder still carries the size adapter from its previous row; dropping it from
        // adapterList keeps only live adapters there.
        adapterList.remove(subViewHolder.rcvZhipianTemplateSize.getAdapter());
        subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        // A null item list is treated as empty.
        return null == mItems ? 0 : mItems.size();
    }

    /**
     * Example: with 4 colors, removeAt(1) drops index 1 from both lists and then rebinds 2 rows
     * from index 1, the former rows 2 and 3, which also updates the last-row divider.
     */
    public void removeAt(int i) {
        mItems.remove(i);
        colorInfoBeans.remove(i);
        notifyItemRemoved(i);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(i, mItems.size() - i);
    }

    /**
     * Example: with 3 colors, addItem(1, c) leaves 4 items and rebinds the 2 rows from index 2
     * onward; i must lie between 0 and the current size.
     */
    public void addItem(int i, TemplateColorBean itemData) {
        mItems.add(i, itemData);
        colorInfoBeans.add(i, buildColorInfoBean(itemData));
        notifyItemInserted(i);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(i + 1, mItems.size() - i - 1);
    }

    /**
     * Entries are appended in the same order as the items, keeping the two lists aligned; with 3
     * colors and 2 new ones the inserted range is 3 to 4.
     */
    public void addItems(List<TemplateColorBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        for (TemplateColorBean templateColorBean : items) {
            colorInfoBeans.add(buildColorInfoBean(templateColorBean));
        }
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * The amounts entry of one color, built as the constructor builds each one.
     */
    private DispatchColorInfoBean buildColorInfoBean(TemplateColorBean templateColorBean) {
        DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
        dispatchColorInfoBean.color_id = templateColorBean.id;
        dispatchColorInfoBean.color_name = templateColorBean.name;
        List<TemplateSizeBean.SizeOptionsBean> sizeInfos = new ArrayList<>();
        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
            TemplateSizeBean.SizeOptionsBean sizeColor = new TemplateSizeBean.SizeOptionsBean();
            sizeColor.size_name = sizeOptionsBean.size_name;
            sizeColor.size_param = sizeOptionsBean.size_param;
            sizeColor.size_id= sizeOptionsBean.size_id;
            sizeInfos.add(sizeColor);
        }
        dispatchColorInfoBean.size_infos = sizeInfos;
        return dispatchColorInfoBean;
    }

    /**
     * Only the item list is swapped and every row redrawn; colorInfoBeans is left as it is, so the
     * new list must hold the same colors in the same order for counts to line up.
     */
    public void notifyDataSetChanged(List<TemplateColorBean> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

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
            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = mItemView.findViewById(R.id.img_send_zhipian_color);
            // Relies on parentView having been set by onCreateViewHolder just before this holder
            // was built.
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));

            // Tapping the size header toggles the nested list; isShown is also false when an
            // ancestor is hidden, in which case the tap makes the list visible.
            flySize.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    if (rcvZhipianTemplateSize.isShown()) {
                        rcvZhipianTemplateSize.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        /**
         * Hides the divider only under the last color; with 3 colors, rows 0 and 1 show it and row
         * 2 does not.
         */
        public void refreshView(int position, TemplateColorBean colorInfoBean) {
            tvSendZhipianColorName.setText(colorInfoBean.name);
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
     * The same list as getColorInfoBeans returns.
     */
    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * Receives an index into the chosen pattern list, or -1 when the pattern is absent from it.
     */
    interface DataChangeListener {
        void changeData(int position);
    }

    public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
        this.templateDataChangeListener = templateDataChangeListener;
    }
}
