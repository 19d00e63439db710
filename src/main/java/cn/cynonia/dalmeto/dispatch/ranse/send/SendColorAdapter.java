/*
 * Shows one row per color for a dispatch template, and each row nests a SendSizeAdapter for
 * entering per-size amounts. The constructor builds colorInfoBeans, one entry per color in mItems
 * order, and SendSizeAdapter writes typed amounts and color totals into that same list. On each
 * bind a new size adapter is made and given a listener that updates the row's total and reports
 * the template's index to templateDataChangeListener. removeAt, addItem and addItems change mItems
 * and colorInfoBeans together, so position i in one always matches index i in the other.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send;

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
 * DelegateAdapter实现分组，按颜色列出各尺码的派发数量
 */

public class SendColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    public View mItemView;
    /**
     * Rows of the outer list; the color at position i owns colorInfoBeans entry i.
     */
    private List<TemplateColorBean> mItems = new ArrayList<>();
    /**
     * Size adapters set on rows; each bind adds one and drops the one that row's holder showed
     * before.
     */
    private List<SendSizeAdapter> adapterList = new ArrayList<>();
    private SendSizeAdapter sizeAdapter;
    private DataChangeListener templateDataChangeListener;
    /**
     * Size options shared by every color; each SendSizeAdapter gets this same list object for its
     * rows.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    /**
     * Collected per-color amounts, read back by callers through getColorInfoBeans or
     * getDispatchColorInfoBeans.
     */
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();
    private View parentView;
    private TemplateBean.RowsBean mTemplateBean;

    /**
     * Builds one DispatchColorInfoBean per color with fresh copies of every size option, so an
     * amount typed for one color never lands on another; for example 3 colors and 4 sizes give 3
     * entries with 4 options each.
     */
    public SendColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> items, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateBean.RowsBean> choiceTemplates, TemplateBean.RowsBean templateBean) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mSizes = sizes;
        this.mChoiceTemplates = choiceTemplates;
        this.mTemplateBean = templateBean;
        for (TemplateColorBean colorBean : items) {
            DispatchColorInfoBean infoBean = new DispatchColorInfoBean();
            infoBean.color_id = colorBean.id;
            infoBean.color_name = colorBean.name;
            List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeanList = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : sizes) {
                TemplateSizeBean.SizeOptionsBean optionsBean = new TemplateSizeBean.SizeOptionsBean();
                optionsBean.size_name = sizeOptionsBean.size_name;
                optionsBean.size_param = sizeOptionsBean.size_param;
                optionsBean.size_id = sizeOptionsBean.size_id;
                sizeOptionsBeanList.add(optionsBean);
            }
            infoBean.size_infos = sizeOptionsBeanList;
            colorInfoBeans.add(infoBean);
        }
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    public List<DispatchColorInfoBean> getColorInfoBeans() {
        return colorInfoBeans;
    }

    @Override
    @NonNull
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved so SubViewHolder's constructor, called next, has a Context for its size list's
        // layout manager.
        parentView = parent;
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        //调用刷新函数刷新视图、绑定数据
        TemplateColorBean colorBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, colorBean);
        // A new size adapter is made on every bind and carries this position as its parent
        // position; sizeAdapter always refers to the latest one.
        sizeAdapter = new SendSizeAdapter(SendColorAdapter.this, colorBean, position, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean);
        sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int parentPosition) {
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText("" + colorInfoBeans.get(parentPosition).amount);
                // templateDataChangeListener must be set before any amount is typed; the index
                // sent is where mTemplateBean sits in mChoiceTemplates, or -1 if it is not there.
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // Removes the adapter this recycled holder last showed so adapterList grows by one per
        // holder, not per bind; a new holder has no adapter yet, and nothing is removed.
        adapterList.remove(subViewHolder.rcvZhipianTemplateSize.getAdapter());
        subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        //将尺码适配器加入集合
        adapterList.add(sizeAdapter);

    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * For example, with 5 colors removeAt(1) leaves 4, and rows 1 to 3 are bound again with their
     * new positions.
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
     * For example, inserting at 2 into 4 colors gives 5, and rows 3 and 4 are bound again (count 5
     * - 2 - 1 = 2).
     */
    public void addItem(int index, TemplateColorBean item) {
        mItems.add(index, item);
        colorInfoBeans.add(index, newColorInfoBean(item));
        notifyItemInserted(index);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(index + 1, mItems.size() - index - 1);
    }

    /**
     * Appends at the end, so no existing row moves and only the new range is announced; start is
     * read before addAll changes the size.
     */
    public void addItems(List<TemplateColorBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        for (TemplateColorBean colorBean : items) {
            colorInfoBeans.add(newColorInfoBean(colorBean));
        }
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Builds a color's entry for colorInfoBeans as the constructor does, with its own copy of
     * every size option.
     */
    private DispatchColorInfoBean newColorInfoBean(TemplateColorBean colorBean) {
        DispatchColorInfoBean infoBean = new DispatchColorInfoBean();
        infoBean.color_id = colorBean.id;
        infoBean.color_name = colorBean.name;
        List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeanList = new ArrayList<>();
        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
            TemplateSizeBean.SizeOptionsBean optionsBean = new TemplateSizeBean.SizeOptionsBean();
            optionsBean.size_name = sizeOptionsBean.size_name;
            optionsBean.size_param = sizeOptionsBean.size_param;
            optionsBean.size_id = sizeOptionsBean.size_id;
            sizeOptionsBeanList.add(optionsBean);
        }
        infoBean.size_infos = sizeOptionsBeanList;
        return infoBean;
    }


    /**
     * Takes newItems by reference and rebinds every row, so the list passed in becomes the one
     * this adapter changes.
     */
    public void notifyDataSetChanged(List<TemplateColorBean> newItems) {
        mItems = newItems;
        notifyDataSetChanged();
    }

    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * One color row: name, total amount, divider, and a size area whose click toggles the nested
     * size list.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        TextView tvSendZhipianColorName;
        TextView tvSendZhipianColorCount;
        RecyclerView rcvZhipianTemplateSize;
        View divColor;
        FrameLayout flySize;
        ImageView imgSendZhipianColor;

        public SubViewHolder(View itemView) {
            super(itemView);


            // mItemView is adapter-wide, so it ends up holding the view of the most recently
            // created holder.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = mItemView.findViewById(R.id.img_send_zhipian_color);
            // Needs parentView, which onCreateViewHolder sets just before it builds the holder.
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            //点击展开或收起尺码列表
            flySize.setOnClickListener(new SendColorAdapter$SubViewHolder$1(this, SendColorAdapter.this));


        }

        /**
         * Shows the color name and its total read from colorInfoBeans at position, so an entry
         * must exist for every row.
         */
        public void refreshView(int position, TemplateColorBean colorBean) {

            tvSendZhipianColorName.setText(colorBean.name);
            tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
            // Hides the divider only under the last row; with 3 colors, row 2 has none.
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
     * Must be called before amounts are edited, as every size change calls this listener.
     */
    public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
        this.templateDataChangeListener = templateDataChangeListener;
    }

    /**
     * Tells the screen that a template's amounts changed; position is that template's index in the
     * choice list.
     */
    interface DataChangeListener {
        void changeData(int position);
    }

}
