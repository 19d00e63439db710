/*
 * Shows one row per colour in a DelegateAdapter list and keeps a matching per-colour record of
 * amounts per size that the nested size rows write into. The constructor gives every colour its
 * own fresh copy of each size option, so amounts typed for one colour are stored apart from the
 * others. On each bind, a row gets a new SendSizeAdapter tied to its position; that adapter edits
 * the shared colorInfoBeans list and calls back, and the row then shows the colour total and tells
 * the template listener which template changed. A click on a row's size header toggles its size
 * list through SizeToggleClickListener.
 */
package cn.cynonia.dalmeto.dispatch.cishan.send;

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
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for one row per colour, each row holding a nested list of sizes. colorInfoBeans holds one
 * entry per colour, built in the constructor and by the add methods. It is read by the same
 * position as mItems.
 */
public class SendColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private List<TemplateColorBean> mItems = new ArrayList<>();
    /**
     * Size adapters now attached to row lists; each bind removes the adapter the recycled row held
     * before adding the new one, so rebinding does not make the list grow.
     */
    private List<SendSizeAdapter> adapterList = new ArrayList<>();
    /**
     * One size list shared by every colour; every size adapter shows this same list, while the
     * amounts live in the per-colour copies in colorInfoBeans.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    /**
     * Together with mTemplateBean this gives the index sent to the template listener: the position
     * of mTemplateBean in this list, or -1 if it is not there.
     */
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();
    private TemplateBean.RowsBean mTemplateBean;

    /**
     * ViewHolder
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
            // mItemView is a field of the adapter, not the holder, so it points at the view of the
            // holder built most recently.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = mItemView.findViewById(R.id.img_send_zhipian_color);
            // parentView is set in onCreateViewHolder just before this constructor runs, which
            // gives the nested list the parent's context.
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // The listener keeps this holder, so a click toggles the size list of this row only.
            flySize.setOnClickListener(new SizeToggleClickListener(this, SendColorAdapter.this));
        }

        /**
         * position must be a valid index in both mItems and colorInfoBeans, because the two lists
         * are read in step.
         */
        public void refreshView(int position, TemplateColorBean item) {
            tvSendZhipianColorName.setText(item.name);
            // Only the last row hides its divider; with three colours, only position 2 loses it.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }
            // A zero total shows an empty field rather than "0".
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

    /**
     * data and sizes are kept by reference, so the add and remove methods change the caller's
     * lists. Neither list may be null, because both are iterated here.
     */
    public SendColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> data, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateBean.RowsBean> choiceTemplates, TemplateBean.RowsBean templateBean) {
        mLayoutHelper = layoutHelper;
        this.mItems = data;
        this.mSizes = sizes;
        this.mChoiceTemplates = choiceTemplates;
        this.mTemplateBean = templateBean;
        // Entries are built in order, so index i of colorInfoBeans matches index i of mItems. For
        // example, two colours and three sizes give two entries of three new size records each.
        for (TemplateColorBean colorBean : data) {
            DispatchColorInfoBean item = new DispatchColorInfoBean();
            item.color_id = colorBean.id;
            item.color_name = colorBean.name;
            List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeanList = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean sizeBean : sizes) {
                // A new record for each colour, so an amount set under one colour does not show
                // under another.
                TemplateSizeBean.SizeOptionsBean sizeInfoBean = new TemplateSizeBean.SizeOptionsBean();
                sizeInfoBean.size_name = sizeBean.size_name;
                sizeInfoBean.size_param = sizeBean.size_param;
                sizeInfoBean.size_id = sizeBean.size_id;
                sizeOptionsBeanList.add(sizeInfoBean);
            }
            item.size_infos = sizeOptionsBeanList;
            colorInfoBeans.add(item);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Returns the live list, not a copy; the size adapters write amounts into it, so a caller
     * reads the current totals.
     */
    public List<DispatchColorInfoBean> getColorInfoBeans() {
        return colorInfoBeans;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        TemplateColorBean templateColorBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, templateColorBean);
        // A new size adapter on every bind, fixed to this position; its edits go to colorInfoBeans
        // at that index.
        sizeAdapter = new SendSizeAdapter(this, templateColorBean, position, mLayoutHelper, mSizes, colorInfoBeans);
        sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int position) {
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
                // Reports the index of this adapter's template in mChoiceTemplates. The template
                // listener must be set before any amount is edited, because it is called directly.
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // The row's old size adapter is dropped before the new one is set, so a recycled row is
        // not tracked twice.
        adapterList.remove(subViewHolder.rcvZhipianTemplateSize.getAdapter());
        subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        return null == mItems ? 0 : mItems.size();
    }

    /**
     * removeAt drops the colour's entry from colorInfoBeans too, and the add methods add one for
     * each added colour.
     */
    public void removeAt(int position) {
        // Removing from both lists at the same index keeps them aligned; removing 1 of 3 makes the
        // old row 2 the new row 1 in each.
        mItems.remove(position);
        colorInfoBeans.remove(position);
        notifyItemRemoved(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    /**
     * Inserting at 1 into three colours rebinds positions 2 and 3, a range of 4 - 1 - 1 = 2 rows.
     */
    public void addItem(int position, TemplateColorBean data) {
        mItems.add(position, data);
        colorInfoBeans.add(position, buildColorInfoBean(data));
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    /**
     * Appended rows come after every existing row, so no earlier row moves and only the new range
     * is notified; three colours plus two notifies positions 3 and 4.
     */
    public void addItems(List<TemplateColorBean> data) {
        int start = mItems.size();
        mItems.addAll(data);
        for (TemplateColorBean colorBean : data) {
            colorInfoBeans.add(buildColorInfoBean(colorBean));
        }
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * The amounts entry of one colour, built as the constructor builds each one.
     */
    private DispatchColorInfoBean buildColorInfoBean(TemplateColorBean colorBean) {
        DispatchColorInfoBean item = new DispatchColorInfoBean();
        item.color_id = colorBean.id;
        item.color_name = colorBean.name;
        List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeanList = new ArrayList<>();
        // Copies from mSizes, the size list the constructor was given.
        for (TemplateSizeBean.SizeOptionsBean sizeBean : mSizes) {
            TemplateSizeBean.SizeOptionsBean sizeInfoBean = new TemplateSizeBean.SizeOptionsBean();
            sizeInfoBean.size_name = sizeBean.size_name;
            sizeInfoBean.size_param = sizeBean.size_param;
            sizeInfoBean.size_id = sizeBean.size_id;
            sizeOptionsBeanList.add(sizeInfoBean);
        }
        item.size_infos = sizeOptionsBeanList;
        return item;
    }

    /**
     * Replaces the colour list only and leaves colorInfoBeans as it is, so each row still reads
     * the amounts entry at its own index.
     */
    public void notifyDataSetChanged(List<TemplateColorBean> data) {
        mItems = data;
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

    public View mItemView;
    /**
     * Holds only the size adapter made by the latest bind.
     */
    private SendSizeAdapter sizeAdapter;
    /**
     * Written by onCreateViewHolder and read by the SubViewHolder constructor.
     */
    private View parentView;

    /**
     * Receives the index of the template whose amounts changed.
     */
    interface DataChangeListener {
        void changeData(int position);
    }

    private DataChangeListener templateDataChangeListener;

    public void setTemplateDataChangeListener(DataChangeListener listener) {
        this.templateDataChangeListener = listener;
    }
}
