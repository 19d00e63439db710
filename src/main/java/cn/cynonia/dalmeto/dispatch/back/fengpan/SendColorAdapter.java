/*
 * Shows the colors of one template as rows in a vlayout list; each row holds a nested list of that
 * template's sizes, where the user types an amount per size. colorInfoBeans runs parallel to
 * mItems by index, and each entry holds its own copy of the size options, so an amount typed for
 * one color never lands in another color or in mSizes. Each bind makes a new SendSizeAdapter for
 * the row. When an amount changes, that adapter sums the color's total, and the listener set here
 * shows the total and calls templateDataChangeListener with this template's index in
 * mChoiceTemplates. setTemplateDataChangeListener must be called before any amount is edited,
 * because the callback calls it without a null check.
 */
package cn.cynonia.dalmeto.dispatch.back.fengpan;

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

public class SendColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private List<TemplateColorBean> mItems = new ArrayList<>();
    private View parentView;
    /**
     * Size adapters made by onBindViewHolder, one per row bound so far.
     */
    private List<SendSizeAdapter> adapterList = new ArrayList<>();
    private SendSizeAdapter sizeAdapter;

    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    // 直接在添加时构建封装好的类  避免copy操作修改数据
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();

    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();

    private TemplateBean.RowsBean mTemplateBean;

    /**
     * data and sizeOptionsBeans must be non-null because both are iterated here. colorInfoBeans
     * gets one entry per color in the order given, here and in addItem and addItems.
     */
    public SendColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> data
            , List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans,
                            List<TemplateBean.RowsBean> rowsBeans
            , TemplateBean.RowsBean templateBean) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = data;
        this.mSizes = sizeOptionsBeans;
        this.mChoiceTemplates = rowsBeans;
        this.mTemplateBean = templateBean;
        // Each copy takes only the name, param and id of a size option, never its amount. All
        // colors therefore start from the same size list with separate amount slots.
        for (TemplateColorBean colorBean : data) {
            DispatchColorInfoBean colorInfoBean = new DispatchColorInfoBean();

            colorInfoBean.color_id = colorBean.id;

            colorInfoBean.color_name = colorBean.name;

            List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans1 = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : sizeOptionsBeans) {
                TemplateSizeBean.SizeOptionsBean sizeOptionsBean1 = new TemplateSizeBean.SizeOptionsBean();
                sizeOptionsBean1.size_name = sizeOptionsBean.size_name;
                sizeOptionsBean1.size_param = sizeOptionsBean.size_param;
                sizeOptionsBean1.size_id = sizeOptionsBean.size_id;
                sizeOptionsBeans1.add(sizeOptionsBean1);
            }
            colorInfoBean.size_infos = sizeOptionsBeans1;
            colorInfoBeans.add(colorInfoBean);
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
        // The SubViewHolder constructor reads parentView for a Context, so this assignment has to
        // come before the holder is built.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TemplateColorBean colorDeepsBean = mItems.get(position);
        final SubViewHolder viewHolder = (SubViewHolder) holder;
        viewHolder.refreshView(position, colorDeepsBean);
        // Passes position as the parent position. The size adapter uses it to index
        // colorInfoBeans, while mSizes stays the shared list of rows and stock_infos feeds the
        // stock label.
        sizeAdapter = new SendSizeAdapter(this, colorDeepsBean, position, mLayoutHelper, mSizes, colorInfoBeans
                , mTemplateBean.stock_infos);
        sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int position) {
                // Here position is the parent position sent back by the size adapter, so the total
                // shown is the one the adapter just summed into colorInfoBeans.
                viewHolder.tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
                // indexOf matches with equals and gives -1 when mTemplateBean is not in
                // mChoiceTemplates; that -1 is passed on as is.
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });

        // The row may be recycled, so the size adapter it held before is taken out of adapterList
        // before the new one is attached and added.
        adapterList.remove(viewHolder.rcvZhipianTemplateSize.getAdapter());
        viewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * If index is out of range, mItems.remove throws before colorInfoBeans or the view are
     * touched, so the two lists stay the same length.
     */
    public void removeAt(int index) {
        mItems.remove(index);
        colorInfoBeans.remove(index);
        notifyItemRemoved(index);
        // The later rows move up one, so they are bound again with their new position.
        notifyItemRangeChanged(index, mItems.size() - index);
    }

    public void addItem(int index, TemplateColorBean data) {
        mItems.add(index, data);
        colorInfoBeans.add(index, buildColorInfoBean(data));
        notifyItemInserted(index);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(index + 1, mItems.size() - index - 1);
    }

    /**
     * Rows and amount entries are appended in the same order. With 3 colors and 2 added, start is
     * 3 and rows 3 and 4 are inserted.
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
     * The amounts entry of one color, built as the constructor builds each one.
     */
    private DispatchColorInfoBean buildColorInfoBean(TemplateColorBean colorBean) {
        DispatchColorInfoBean colorInfoBean = new DispatchColorInfoBean();
        colorInfoBean.color_id = colorBean.id;
        colorInfoBean.color_name = colorBean.name;
        List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans1 = new ArrayList<>();
        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
            TemplateSizeBean.SizeOptionsBean sizeOptionsBean1 = new TemplateSizeBean.SizeOptionsBean();
            sizeOptionsBean1.size_name = sizeOptionsBean.size_name;
            sizeOptionsBean1.size_param = sizeOptionsBean.size_param;
            sizeOptionsBean1.size_id = sizeOptionsBean.size_id;
            sizeOptionsBeans1.add(sizeOptionsBean1);
        }
        colorInfoBean.size_infos = sizeOptionsBeans1;
        return colorInfoBean;
    }

    /**
     * Only mItems is swapped. colorInfoBeans stays as it is, and binding reads it with
     * colorInfoBeans.get(position), so the new list must line up with it by index.
     */
    public void notifyDataSetChanged(List<TemplateColorBean> data) {
        mItems = data;
        notifyDataSetChanged();
    }

    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    /**
     * Gets the index of this template in mChoiceTemplates, not a color row.
     */
    interface DataChangeListener{
        void changeData(int position);
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    private DataChangeListener templateDataChangeListener;

    public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
        this.templateDataChangeListener = templateDataChangeListener;
    }

    /**
     * Set by each SubViewHolder constructor, so it holds the row view built most recently.
     */
    public View mItemView;


    /**
     * Wires one color row: its name, total, divider, and a nested size list whose visibility
     * toggles when flySize is tapped.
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

            flySize.setOnClickListener(new View.OnClickListener() {

                @SingleClick
                @Override
                public void onClick(View view) {
                    // isShown is also false when an ancestor is hidden, so in that case a tap
                    // makes the list visible.
                    if (rcvZhipianTemplateSize.isShown()) {
                        rcvZhipianTemplateSize.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
                    }
                }
            });

        }

        public void refreshView(int position, TemplateColorBean colorDeepsBean) {
            tvSendZhipianColorName.setText(colorDeepsBean.name);
            // The divider is hidden only under the last color row.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }
            // A zero total shows an empty field, so a recycled row does not keep another color's
            // number.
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
}
