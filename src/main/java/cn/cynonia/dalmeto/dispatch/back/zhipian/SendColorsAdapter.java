/*
 * Shows the colors of one template as rows, each holding a nested SendSizeAdapter for that color's
 * per-size counts. It keeps colorInfoBeans as the per-color, per-size counts that callers read
 * back through getColorInfoBeans. colorInfoBeans is indexed by the same position as mItems and is
 * handed to every size adapter, which writes entered counts into it at its parent position. The
 * list mutators change both lists together. When a size count changes, the bound row's total text
 * is refreshed and templateDataChangeListener is told which template changed, so
 * setTemplateDataChangeListener must be called before any count is edited.
 */
package cn.cynonia.dalmeto.dispatch.back.zhipian;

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
 * Lists the colors of a template, each with a nested list of per-size counts.
 */
public class SendColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private List<TemplateColorBean> mItems = new ArrayList<>();
    private View parentView;
    public View mItemView;
    /**
     * Size adapters attached to rows; each bind takes out the adapter the holder had and adds the
     * new one, so the list holds one entry per bound holder.
     */
    private List<SendSizeAdapter> adapterList = new ArrayList<>();
    /**
     * Size options shared by every color: the constructor and buildColorInfoBean copy name, param
     * and id from them, and each row's SendSizeAdapter lists them.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    /**
     * Count entries, one per color at the same index as mItems, each with its own copies of the
     * size options and an amount that SendSizeAdapter sets to the sum of the size amounts.
     */
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    /**
     * Only the adapter from the latest bind; earlier rows keep theirs on their own nested
     * RecyclerView.
     */
    private SendSizeAdapter sizeAdapter;
    private TemplateBean.RowsBean mTemplateBean;
    private DataChangeListener templateDataChangeListener;
    /**
     * Templates in which mTemplateBean is looked up by indexOf to report which template's counts
     * changed.
     */
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();


    /**
     * Builds one DispatchColorInfoBean per color, in the same order as data, as addItem and
     * addItems do for added colors, so colorInfoBeans.get(position) always matches
     * mItems.get(position). An empty data list gives an empty colorInfoBeans.
     */
    public SendColorsAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> data, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateBean.RowsBean> choiceTemplates, TemplateBean.RowsBean templateBean) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = data;
        this.mSizes = sizes;
        this.mChoiceTemplates = choiceTemplates;
        this.mTemplateBean = templateBean;
        for (TemplateColorBean colorBean : data) {
            DispatchColorInfoBean bean = new DispatchColorInfoBean();
            bean.color_id = colorBean.id;
            bean.color_name = colorBean.name;
            List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : sizes) {
                TemplateSizeBean.SizeOptionsBean sizeOptionsBean1 = new TemplateSizeBean.SizeOptionsBean();
                sizeOptionsBean1.size_name = sizeOptionsBean.size_name;
                sizeOptionsBean1.size_param = sizeOptionsBean.size_param;
                sizeOptionsBean1.size_id = sizeOptionsBean.size_id;
                sizeOptionsBeans.add(sizeOptionsBean1);
            }
            bean.size_infos = sizeOptionsBeans;
            colorInfoBeans.add(bean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Returns the live list, not a copy, so counts typed later into the size rows show up in it.
     */
    public List<DispatchColorInfoBean> getColorInfoBeans() {
        return colorInfoBeans;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so that SubViewHolder's constructor, run just below, can take a Context for its
        // size list's layout manager; the holder must not be built before this is set.
        this.parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        TemplateColorBean colorBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, colorBean);
        // A new size adapter is made on every bind, tied to this position; the template's
        // stock_infos supplies the stock text shown in each size row.
        sizeAdapter = new SendSizeAdapter(this, colorBean, position, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean.stock_infos);
        sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int parentPosition) {
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(parentPosition).amount + "");
                // indexOf gives -1 when mTemplateBean is not in mChoiceTemplates, and that value
                // is passed on as is.
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // A holder bound for the first time has no adapter yet, so nothing is removed; a reused
        // holder drops the adapter from its previous bind.
        adapterList.remove(subViewHolder.rcvZhipianTemplateSize.getAdapter());
        subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list, as notifyDataSetChanged(null) would set, counts as no rows.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Removes the color from mItems and its entry from colorInfoBeans, so both stay in step.
     */
    public void removeAt(int position) {
        // Example: removing position 1 of 4 colors leaves 3, and the range change rebinds rows 1
        // and 2, which were rows 2 and 3 before.
        mItems.remove(position);
        colorInfoBeans.remove(position);
        notifyItemRemoved(position);
        // The later colors are bound again, so their size adapters write to their new positions.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    /**
     * Example: inserting at 1 into 3 colors makes 4, marks row 1 inserted and rebinds rows 2 and
     * 3, a count of 4 - 1 - 1 = 2.
     */
    public void addItem(int position, TemplateColorBean data) {
        mItems.add(position, data);
        colorInfoBeans.add(position, buildColorInfoBean(data));
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    public void addItems(List<TemplateColorBean> data) {
        int start = mItems.size();
        mItems.addAll(data);
        for (TemplateColorBean colorBean : data) {
            colorInfoBeans.add(buildColorInfoBean(colorBean));
        }
        // Appended colors take positions from the old size onward, so no existing row changes
        // position or needs rebinding.
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * The counts entry of one color, built as the constructor builds each one.
     */
    private DispatchColorInfoBean buildColorInfoBean(TemplateColorBean colorBean) {
        DispatchColorInfoBean bean = new DispatchColorInfoBean();
        bean.color_id = colorBean.id;
        bean.color_name = colorBean.name;
        List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans = new ArrayList<>();
        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
            TemplateSizeBean.SizeOptionsBean sizeOptionsBean1 = new TemplateSizeBean.SizeOptionsBean();
            sizeOptionsBean1.size_name = sizeOptionsBean.size_name;
            sizeOptionsBean1.size_param = sizeOptionsBean.size_param;
            sizeOptionsBean1.size_id = sizeOptionsBean.size_id;
            sizeOptionsBeans.add(sizeOptionsBean1);
        }
        bean.size_infos = sizeOptionsBeans;
        return bean;
    }

    public void notifyDataSetChanged(List<TemplateColorBean> data) {
        // Only mItems is replaced here; colorInfoBeans keeps its entries, which rows still read by
        // position.
        this.mItems = data;
        this.notifyDataSetChanged();
    }

    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * Receives the index of the changed template in the choice list, or -1 when it is absent.
     */
    interface DataChangeListener {
        void changeData(int parentPosition);
    }

    public void setTemplateDataChangeListener(DataChangeListener changeListener) {
        this.templateDataChangeListener = changeListener;
    }

    /**
     * One color row; its constructor reads parentView, which onCreateViewHolder sets just before
     * building it.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianColorName, tvSendZhipianColorCount;
        RecyclerView rcvZhipianTemplateSize;
        View divColor;
        FrameLayout flySize;
        ImageView imgSendZhipianColor;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(final View itemView) {
            super(itemView);
            // The outer adapter's mItemView ends up pointing at whichever row was inflated last.
            mItemView = itemView;
            ++createdTimes;
            ++existing;
            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = mItemView.findViewById(R.id.img_send_zhipian_color);
            // Each row's nested size list gets its own layout manager.
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // isShown is false when the list or any of its ancestors is not visible, and in that
            // case the tap makes the list visible.
            flySize.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View view) {
                    // Expand or collapse the size list of this color
                    if (rcvZhipianTemplateSize.isShown()) {
                        rcvZhipianTemplateSize.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        public void refreshView(int position, TemplateColorBean colorsBean) {
            tvSendZhipianColorName.setText(colorsBean.name);
            // Example: with 3 colors the divider is hidden only at position 2, the last row.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }
            // A zero amount empties the count, so a reused holder drops another color's count.
            if (colorInfoBeans.get(position).amount != 0) {
                tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
            } else {
                tvSendZhipianColorCount.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }
}
