/*
 * Lists the colors of one template, each row showing the color name, the color's total amount and
 * a nested list of sizes where amounts are typed in. The adapter owns colorInfoBeans, one amount
 * entry per color kept at the same index as mItems, each with its own copies of the size options.
 * On every bind a fresh ReceiveSizeAdapter gets that index and the shared colorInfoBeans list,
 * writes typed amounts into it and calls back here. The row then shows the new total, and the
 * index of mTemplateBean in mChoiceTemplates goes on to templateDataChangeListener, which must be
 * set before any amount is edited.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive;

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

public class ReceiveColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * The layout helper returned by onCreateLayoutHelper and also handed to every nested size
     * adapter.
     */
    private LayoutHelper mLayoutHelper;

    private List<TemplateColorBean> mItems = new ArrayList<>();

    public View mItemView;

    /**
     * The size adapters attached to bound rows; a rebound row's old adapter is removed before its
     * new one is added.
     */
    private List<ReceiveSizeAdapter> adapterList = new ArrayList<>();

    /**
     * Set in onCreateViewHolder just before the holder constructor reads its context for the
     * nested layout manager.
     */
    private View parentView;

    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();

    /**
     * The size adapter built by the latest bind; each bind replaces it.
     */
    private ReceiveSizeAdapter sizeAdapter;

    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();

    /**
     * mChoiceTemplates and mTemplateBean serve only to compute the index reported on each amount
     * change.
     */
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();

    private TemplateBean.RowsBean mTemplateBean;

    /**
     * Passed on to every size adapter, where 0 selects the fengpan_count stock label and any other
     * value the yizhihao_count one.
     */
    private int selfP;

    public ReceiveColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> items, List<TemplateSizeBean.SizeOptionsBean> sizes,
                               List<TemplateBean.RowsBean> templates, TemplateBean.RowsBean templateBean, int self) {
        mLayoutHelper = layoutHelper;
        mItems = items;
        mSizes = sizes;
        mChoiceTemplates = templates;
        mTemplateBean = templateBean;
        selfP = self;
        // Builds one DispatchColorInfoBean per color, in mItems order, so colorInfoBeans.get(i)
        // belongs to mItems.get(i); addItem and addItems do the same for added colors. The nested
        // adapters look beans up by this index.
        for (TemplateColorBean item : mItems) {
            DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
            dispatchColorInfoBean.color_id = item.id;
            dispatchColorInfoBean.color_name = item.name;

            // Fresh copies rather than the mSizes objects, so an amount typed under one color
            // lands only in that color's entries; name, param and id are copied, amount is not.
            List<TemplateSizeBean.SizeOptionsBean> list = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
                TemplateSizeBean.SizeOptionsBean bean = new TemplateSizeBean.SizeOptionsBean();
                bean.size_name = sizeOptionsBean.size_name;
                bean.size_param = sizeOptionsBean.size_param;
                bean.size_id = sizeOptionsBean.size_id;
                list.add(bean);
            }
            dispatchColorInfoBean.size_infos = list;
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
        // Must happen before the SubViewHolder is built, since its constructor uses parentView.
        this.parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes both mItems and colorInfoBeans, which is why the two lists are kept
        // aligned.
        TemplateColorBean mTemplateColor = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, mTemplateColor);
        // A new size adapter on every bind, tied to this position; an edit in it updates
        // colorInfoBeans.get(position) before calling back.
        sizeAdapter = new ReceiveSizeAdapter(this, mTemplateColor, position, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean.stock_infos, selfP);
        sizeAdapter.setDataChangeListener(new ReceiveSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int position) {
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // On a first bind the nested list has no adapter yet, so the remove finds nothing; on a
        // rebind it drops the previous size adapter.
        adapterList.remove(((SubViewHolder) holder).rcvZhipianTemplateSize.getAdapter());
        ((SubViewHolder) holder).rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItems == null ? 0 : mItems.size();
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

            // mItemView is an adapter field, so it holds whichever row was inflated last.
            mItemView = itemView;

            createdTimes++;
            existing++;

            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = (FrameLayout) mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = (ImageView) mItemView.findViewById(R.id.img_send_zhipian_color);

            // The nested list needs a layout manager before it can show any size rows.
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // Tapping the size area toggles the nested list between visible and gone.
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

        public void refreshView(int position, TemplateColorBean templateColorBean) {
            tvSendZhipianColorName.setText(templateColorBean.name);
            // Only the last color row hides its divider.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }

        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

    /**
     * Both lists lose the same index so they stay aligned. With 4 colors and position 1 removed,
     * rows 1 to 2 are bound again.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        colorInfoBeans.remove(position);
        notifyItemRemoved(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    /**
     * Inserting into both lists at one index keeps them aligned. With 3 colors and an insert at 1,
     * the size becomes 4 and rows 2 to 3 are bound again.
     */
    public void addItem(int position, TemplateColorBean item) {
        mItems.add(position, item);
        colorInfoBeans.add(position, buildColorInfoBean(item));
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    /**
     * Appended colors get entries at the end, matching their new positions; with 2 colors and 3
     * added, rows 2 to 4 are inserted.
     */
    public void addItems(List<TemplateColorBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        for (TemplateColorBean item : items) {
            colorInfoBeans.add(buildColorInfoBean(item));
        }
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * The amounts entry of one color, built as the constructor builds each one.
     */
    private DispatchColorInfoBean buildColorInfoBean(TemplateColorBean item) {
        DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
        dispatchColorInfoBean.color_id = item.id;
        dispatchColorInfoBean.color_name = item.name;
        List<TemplateSizeBean.SizeOptionsBean> list = new ArrayList<>();
        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
            TemplateSizeBean.SizeOptionsBean bean = new TemplateSizeBean.SizeOptionsBean();
            bean.size_name = sizeOptionsBean.size_name;
            bean.size_param = sizeOptionsBean.size_param;
            bean.size_id = sizeOptionsBean.size_id;
            list.add(bean);
        }
        dispatchColorInfoBean.size_infos = list;
        return dispatchColorInfoBean;
    }

    /**
     * Swaps the color list and rebinds every row.
     */
    public void notifyDataSetChanged(List<TemplateColorBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the same live list as getColorInfoBeans.
     */
    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * Receives the template's index in mChoiceTemplates after any size amount of any color
     * changes.
     */
    private DataChangeListener templateDataChangeListener;

    public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
        this.templateDataChangeListener = templateDataChangeListener;
    }

    /**
     * Callback for an amount change, given an index.
     */
    interface DataChangeListener {
        void changeData(int position);
    }
}
