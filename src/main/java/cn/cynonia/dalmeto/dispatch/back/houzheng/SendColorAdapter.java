/*
 * Shows the colors of one template as rows, and each row holds a nested RecyclerView of
 * SendSizeAdapter rows where per-size amounts are entered. colorInfoBeans runs parallel to mItems,
 * with one DispatchColorInfoBean per color that owns its own copy of the size list. Both this
 * adapter and every SendSizeAdapter it creates read and write that shared list by color position.
 * When a size amount changes, the size adapter's listener updates the row's total text and then
 * reports the template's index in mChoiceTemplates to templateDataChangeListener. Both getters
 * return that same live list.
 */
package cn.cynonia.dalmeto.dispatch.back.houzheng;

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
 * 项目的主页面单个版单的颜色
 */
public class SendColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper       mLayoutHelper;
    /**
     * Colors shown, one row each; the constructor and notifyDataSetChanged(list) store the
     * caller's list itself, so the caller and this adapter share it.
     */
    private List<TemplateColorBean> mItems        = new ArrayList<>();
    /**
     * Each SubViewHolder constructor overwrites this, so it refers to the most recently created
     * row view.
     */
    public View                mItemView;

    private List<SendSizeAdapter>            adapterList       = new ArrayList<>();
    /**
     * Parent of the latest onCreateViewHolder; SubViewHolder takes its context for the nested
     * layout manager.
     */
    private View                             parentView;
    /**
     * Holds only the size adapter from the latest bind; each bind replaces it.
     */
    private SendSizeAdapter                         sizeAdapter;
    /**
     * Template size options, copied per color for colorInfoBeans but handed uncopied to each
     * SendSizeAdapter as its rows.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mSizes            = new ArrayList<>();
    private List<DispatchColorInfoBean>                           colorInfoBeans    = new ArrayList<>();
    private DataChangeListener               templateDataChangeListener;
    /**
     * The listener reports indexOf(mTemplateBean) in this list, which is -1 when the template is
     * not in it.
     */
    private List<TemplateBean.RowsBean>                           mChoiceTemplates  = new ArrayList<>();
    /**
     * Its stock_infos supplies the stock text of every size row.
     */
    private TemplateBean.RowsBean                                 mTemplateBean;

    /**
     * Builds one DispatchColorInfoBean per color, in the same order as items, as addItem and
     * addItems do for added colors. Index i in colorInfoBeans therefore belongs to item i. items
     * and sizes are iterated directly, so neither may be null.
     */
    public SendColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> items
            , List<TemplateSizeBean.SizeOptionsBean> sizes
            , List<TemplateBean.RowsBean> choiceTemplates
            , TemplateBean.RowsBean templateBean) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mSizes = sizes;
        this.mChoiceTemplates = choiceTemplates;
        this.mTemplateBean = templateBean;
        // 创建
        for(TemplateColorBean colorBean : items){
            DispatchColorInfoBean colorInfoBean = new DispatchColorInfoBean();
            colorInfoBean.color_id = colorBean.id;
            colorInfoBean.color_name = colorBean.name;
            // 拷贝一份尺码信息
            List<TemplateSizeBean.SizeOptionsBean> _sizeList = new ArrayList<>();
            for(TemplateSizeBean.SizeOptionsBean optionsBean : sizes){
                TemplateSizeBean.SizeOptionsBean sizeOptionsBean = new TemplateSizeBean.SizeOptionsBean();
                sizeOptionsBean.size_name = optionsBean.size_name;
                sizeOptionsBean.size_param = optionsBean.size_param;
                sizeOptionsBean.size_id = optionsBean.size_id;
                _sizeList.add(sizeOptionsBean);
            }
            colorInfoBean.size_infos = _sizeList;
            colorInfoBeans.add(colorInfoBean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    public List<DispatchColorInfoBean> getColorInfoBeans(){
        return colorInfoBeans;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Has to be set before SubViewHolder is constructed, because its constructor reads
        // parentView's context.
        this.parentView = parent;
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TemplateColorBean mItemData = mItems.get(position);

        ((SubViewHolder) holder).refreshView(position, mItemData);

        // A new size adapter per bind gets this row's position, so it edits
        // colorInfoBeans.get(position); a row bound at position 2 edits the third entry.
        sizeAdapter = new SendSizeAdapter(this, mItemData, position, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean.stock_infos);
        sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int position) {
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // Removes the adapter this holder showed before, so adapterList does not grow on each
        // rebind; a fresh holder has no adapter yet, and nothing is removed.
        adapterList.remove(((SubViewHolder) holder).rcvZhipianTemplateSize.getAdapter());
        ((SubViewHolder) holder).rcvZhipianTemplateSize.setAdapter(sizeAdapter);

        // Holds one entry per bound row view; a rebind replaces the row's earlier size adapter.
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Removes the color from mItems and colorInfoBeans alike, so both keep the same length and
     * order. The later rows move up one and are bound again with their new position.
     */
    public void removeAt(int index) {
        mItems.remove(index);
        colorInfoBeans.remove(index);
        this.notifyItemRemoved(index);
        // The count covers the rows after the removed one: removing index 1 of 4 leaves 3 items
        // and rebinds positions 1 and 2.
        this.notifyItemRangeChanged(index, mItems.size() - index);
    }

    public void addItem(int index, TemplateColorBean mItemData) {
        mItems.add(index, mItemData);
        colorInfoBeans.add(index, buildColorInfoBean(mItemData));
        this.notifyItemInserted(index);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        this.notifyItemRangeChanged(index + 1, mItems.size() - index - 1);
    }

    public void addItems(List<TemplateColorBean> list) {
        int start = mItems.size();
        mItems.addAll(list);
        for(TemplateColorBean colorBean : list){
            colorInfoBeans.add(buildColorInfoBean(colorBean));
        }
        // Appending moves no existing row, so earlier rows keep their size adapters and are not
        // rebound.
        this.notifyItemRangeInserted(start, list.size());
    }

    /**
     * The amounts entry of one color, built as the constructor builds each one.
     */
    private DispatchColorInfoBean buildColorInfoBean(TemplateColorBean colorBean){
        DispatchColorInfoBean colorInfoBean = new DispatchColorInfoBean();
        colorInfoBean.color_id = colorBean.id;
        colorInfoBean.color_name = colorBean.name;
        // Only name, param and id are copied, so a new color does not start with amounts entered
        // under another color.
        List<TemplateSizeBean.SizeOptionsBean> _sizeList = new ArrayList<>();
        for(TemplateSizeBean.SizeOptionsBean optionsBean : mSizes){
            TemplateSizeBean.SizeOptionsBean sizeOptionsBean = new TemplateSizeBean.SizeOptionsBean();
            sizeOptionsBean.size_name = optionsBean.size_name;
            sizeOptionsBean.size_param = optionsBean.size_param;
            sizeOptionsBean.size_id = optionsBean.size_id;
            _sizeList.add(sizeOptionsBean);
        }
        colorInfoBean.size_infos = _sizeList;
        return colorInfoBean;
    }

    /**
     * Replaces only mItems, not colorInfoBeans; rows read colorInfoBeans by position, so the new
     * list has to match it in length and order.
     */
    public void notifyDataSetChanged(List<TemplateColorBean> list){
        this.mItems = list;
        notifyDataSetChanged();
    }

    public List<DispatchColorInfoBean> getDispatchColorInfoBeans(){
        return colorInfoBeans;
    }

    /**
     * The live list; changing it other than through removeAt, addItem or addItems leaves it out of
     * step with colorInfoBeans.
     */
    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * Views of one color row; the click listener on flySize shows or hides rcvZhipianTemplateSize.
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
            createdTimes ++;
            existing ++;
            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = mItemView.findViewById(R.id.fly_size);

            imgSendZhipianColor = mItemView.findViewById(R.id.img_send_zhipian_color);

            // The layout manager's context comes from parentView, so holders are only created
            // through onCreateViewHolder.
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // 显示隐藏尺码
            flySize.setOnClickListener(new SendColorAdapter$SubViewHolder$1(this, SendColorAdapter.this));
        }

        public void refreshView(final int position, TemplateColorBean mItemData){
            tvSendZhipianColorName.setText(mItemData.name);

            // The last row hides its divider; with 3 colors only position 2 hides it.
            if(position == mItems.size() - 1)
                divColor.setVisibility(View.GONE);
            else
                divColor.setVisibility(View.VISIBLE);

            // 判断是否赋里
            if(colorInfoBeans.get(position).amount != 0)
                tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
            else{
                tvSendZhipianColorCount.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing --;
            super.finalize();
        }
    }

    /** 当尺码的数据进行改变的时候,进行的通知接口,主要通知版单的颜色数量进行改变 */
    interface DataChangeListener{
        /**
         * position is the template's index in mChoiceTemplates, or -1 when it is absent.
         */
        void changeData(int position);
    }

    /**
     * Has to be set before any size amount changes, because each change calls this listener
     * directly.
     */
    public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
        this.templateDataChangeListener = templateDataChangeListener;
    }
}
