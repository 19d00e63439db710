/*
 * Lists the colors of one template, each row with a nested list of sizes where amounts are typed.
 * Binding a row creates a SendSizeAdapter for that color's position and hands it the shared size
 * list, the colorInfoBeans list and the template's stock infos. The size adapter writes each typed
 * amount into colorInfoBeans and calls back. The callback shows the color's total in the row and
 * tells templateDataChangeListener the template's index in mChoiceTemplates. addItem, addItems and
 * removeAt keep mItems and colorInfoBeans aligned by position and rebind shifted rows, because
 * each size adapter keeps the position it was made for.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.send;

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
 * 发布纸片的颜色adapter
 */

public class SendColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private List<TemplateColorBean> mItems = new ArrayList<>();
    public View mItemView;
    private View parentView;
    private List<SendSizeAdapter> adapterList = new ArrayList<>();
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    private SendSizeAdapter sizeAdapter;
    /**
     * One entry per color, built in the constructor and by addItem and addItems, indexed by the
     * same position as mItems. SendSizeAdapter writes the typed amounts into it.
     */
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    private DataChangeListener templateDataChangeListener;
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();
    private TemplateBean.RowsBean mTemplateBean;

    /**
     * items is kept by reference, so addItem, addItems and removeAt change the caller's list. Each
     * color gets its own fresh copy of every size's name, param and id, without the amount, so
     * amounts typed for one color never land in another's; 3 colors and 4 sizes give 12 separate
     * size beans.
     */
    public SendColorAdapter(LayoutHelper helper, List<TemplateColorBean> items, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateBean.RowsBean> chooseTemplate, TemplateBean.RowsBean templateBean) {
        mLayoutHelper = helper;
        mItems = items;
        mSizes = sizes;
        mChoiceTemplates = chooseTemplate;
        mTemplateBean = templateBean;
        for (TemplateColorBean colorBean : items) {
            DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
            dispatchColorInfoBean.color_id = colorBean.id;
            dispatchColorInfoBean.color_name = colorBean.name;
            List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean size : sizes) {
                TemplateSizeBean.SizeOptionsBean optionsBean = new TemplateSizeBean.SizeOptionsBean();
                optionsBean.size_name = size.size_name;
                optionsBean.size_param = size.size_param;
                optionsBean.size_id = size.size_id;
                sizeOptionsBeans.add(optionsBean);
            }
            dispatchColorInfoBean.size_infos = sizeOptionsBeans;
            colorInfoBeans.add(dispatchColorInfoBean);
        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Returns the live list that the size adapters write into, so amounts read from it are
     * current; getDispatchColorInfoBeans returns the same list.
     */
    public List<DispatchColorInfoBean> getColorInfoBeans() {
        return colorInfoBeans;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored before the holder is built, because SubViewHolder's constructor takes its context
        // from parentView.
        this.parentView = parent;
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());

        return new SendColorAdapter.SubViewHolder(mLayoutInflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final TemplateColorBean colorsBean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, colorsBean);

        // A new size adapter is made on every bind and tied to this position. mSizes is shared
        // with it as its row list, and mTemplateBean must be non-null for its stock_infos.
        sizeAdapter = new SendSizeAdapter(SendColorAdapter.this, colorsBean, position, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean.stock_infos);
        sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int parentPosition) {
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(parentPosition).amount + "");
                // indexOf matches by equals and gives -1 when mTemplateBean is not in
                // mChoiceTemplates. templateDataChangeListener must be set before any amount is
                // typed, since it is called without a null check.
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // On a newly created holder getAdapter() is null and nothing is removed; on a recycled
        // holder the adapter from its earlier bind is dropped.
        adapterList.remove(((SubViewHolder) holder).rcvZhipianTemplateSize.getAdapter());
        ((SubViewHolder) holder).rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        // adapterList holds one entry per bound row view; a rebind replaces the row's earlier one.
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }


    /**
     * 删除指定位置
     *
     * @param pos
     */
    public void removeAt(int pos) {
        // colorInfoBeans is indexed by the same position, so the color's entry goes with it.
        mItems.remove(pos);
        colorInfoBeans.remove(pos);
        // Example: removing pos 1 of 5 colors leaves 4, and the range notice below rebinds
        // positions 1 to 3.
        notifyItemRemoved(pos);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(pos, mItems.size() - pos);
    }

    /**
     * 插入一条数据
     *
     * @param pos
     * @param colorsBean
     */
    public void addItem(int pos, TemplateColorBean colorsBean) {
        mItems.add(pos, colorsBean);
        colorInfoBeans.add(pos, buildColorInfoBean(colorsBean));
        // Example: inserting at pos 2 into 5 colors gives 6, and positions 3 to 5 are rebound; the
        // insert itself binds the new row.
        notifyItemInserted(pos);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(pos + 1, mItems.size() - pos - 1);

    }


    /**
     * 增加列表数据
     *
     * @param items
     */
    public void addItems(List<TemplateColorBean> items) {
        // start is the old size, so the new rows are announced at positions start to start +
        // items.size() - 1, and each gets a fresh amounts entry in colorInfoBeans.
        int start = mItems.size();
        mItems.addAll(items);
        for (TemplateColorBean colorBean : items) {
            colorInfoBeans.add(buildColorInfoBean(colorBean));
        }
        notifyItemRangeInserted(start, items.size());

    }

    /**
     * The amounts entry of one color, built as the constructor builds each one.
     */
    private DispatchColorInfoBean buildColorInfoBean(TemplateColorBean colorBean) {
        DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
        dispatchColorInfoBean.color_id = colorBean.id;
        dispatchColorInfoBean.color_name = colorBean.name;
        List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans = new ArrayList<>();
        // Copies from mSizes, the list the constructor was given, so a new color gets the same
        // sizes as the others.
        for (TemplateSizeBean.SizeOptionsBean size : mSizes) {
            TemplateSizeBean.SizeOptionsBean optionsBean = new TemplateSizeBean.SizeOptionsBean();
            optionsBean.size_name = size.size_name;
            optionsBean.size_param = size.size_param;
            optionsBean.size_id = size.size_id;
            sizeOptionsBeans.add(optionsBean);
        }
        dispatchColorInfoBean.size_infos = sizeOptionsBeans;
        return dispatchColorInfoBean;
    }


    /**
     * 刷新数据
     *
     * @param items
     */
    public void notifyDataSetChanged(List<TemplateColorBean> items) {
        this.mItems = items;
        notifyDataSetChanged();

    }

    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * One color row holds its name, its total amount, a divider, a clickable size header and the
     * nested size list that the header shows or hides.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;//目前存在的个数
        public int createdTimes = 0;//创建的次数
        TextView tvSendZhipianColorName;
        TextView tvSendZhipianColorCount;
        RecyclerView rcvZhipianTemplateSize;
        View divColor;
        FrameLayout flySize;
        ImageView imgSendZhipianColor;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView ends up as the most recently inflated row, not any particular bound row.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = mItemView.findViewById(R.id.img_send_zhipian_color);

            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // The header's listener toggles this holder's size list; it is set once per holder and
            // reused across binds.
            flySize.setOnClickListener(new FlySizeClickListener(this, SendColorAdapter.this));

        }


        /**
         * Shows the color name, hides the divider only on the last row, and shows the color's
         * total from colorInfoBeans, left empty when the total is 0; position must be a valid
         * index into both mItems and colorInfoBeans.
         */
        public void refreshView(int position, TemplateColorBean colorsBean) {
            tvSendZhipianColorName.setText(colorsBean.name);
            //最后一个颜色隐藏分割线
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }

            if (colorInfoBeans.get(position).amount != 0) {
                tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
            } else {
                tvSendZhipianColorCount.setText("");
            }

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * The listener receives the template's index in mChoiceTemplates each time an amount in any
     * row changes.
     */
    public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
        this.templateDataChangeListener = templateDataChangeListener;
    }

    interface DataChangeListener {
        /**
         * 改变数据
         * @param position
         */
        void changeData(int position);
    }

}
