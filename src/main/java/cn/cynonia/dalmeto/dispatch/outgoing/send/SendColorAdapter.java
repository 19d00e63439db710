/*
 * Shows one row per color, and each row holds a nested list of size rows whose typed amounts are
 * gathered per color and size. The constructor builds colorInfoBeans with one entry per color,
 * each holding its own copies of every size option. removeAt, addItem and addItems keep that list
 * at the same positions as mItems. Each bind gives the row a new SendSizeAdapter that writes into
 * the shared list and calls back here. The callback shows the color total and passes the
 * template's index in mChoiceTemplates to templateDataChangeListener.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.send;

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
    public View mItemView;
    private View parentView;
    private List<TemplateColorBean> mItems = new ArrayList<>();
    private SendSizeAdapter sizeAdapter;
    /**
     * Holds the size adapter currently set on each bound row; onBindViewHolder swaps a holder's
     * old adapter for its new one.
     */
    private List<SendSizeAdapter> adapterList = new ArrayList<>();
    /**
     * Size options that every row's nested list shows; amounts typed into those rows go to the
     * per-color copies, not here.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    /**
     * Index i holds the amounts for mItems index i: a total for the color plus one size_infos
     * entry per size option, in mSizes order.
     */
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    private TemplateBean.RowsBean mTemplateBean;
    private List<TemplateBean.RowsBean> mChoiceTemplates=new ArrayList<>();
    private DataChangeListener templateDataChangeListener;
    public SendColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> colors, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateBean.RowsBean> choiceTemplates, TemplateBean.RowsBean templateBean) {
        mLayoutHelper = layoutHelper;
        // The given list itself is kept, so removeAt, addItem and addItems also change the list
        // the caller passed in.
        mItems = colors;
        mSizes = sizes;
        mChoiceTemplates=choiceTemplates;
        mTemplateBean=templateBean;
        // Each color gets fresh size objects, so an amount typed for one color does not change
        // another's; for example 3 colors and 4 sizes give 12 separate size entries.
        for (TemplateColorBean colorsBean : colors) {
            DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
            dispatchColorInfoBean.color_id = colorsBean.id;
            dispatchColorInfoBean.color_name=colorsBean.name;
            List<TemplateSizeBean.SizeOptionsBean> list=new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean optionsBean : sizes) {
               TemplateSizeBean.SizeOptionsBean sizeOptionsBean=new TemplateSizeBean.SizeOptionsBean();
                sizeOptionsBean.size_name=optionsBean.size_name;
                sizeOptionsBean.size_param=optionsBean.size_param;
                sizeOptionsBean.size_id=optionsBean.size_id;
                list.add(sizeOptionsBean);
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

        // Stored before the holder is built, because the SubViewHolder constructor takes its
        // context from parentView for the nested layout manager.
        parentView = parent;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TemplateColorBean colorBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, colorBean);
        // A new size adapter is created on every bind and replaces the row's earlier one in
        // adapterList. It shows mSizes but writes amounts only into colorInfoBeans.
        sizeAdapter = new SendSizeAdapter(this, colorBean, position, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean);
        // Runs after every amount edit in this row and shows the color's new total. It then
        // reports the template's index in mChoiceTemplates, which is -1 if the list does not hold
        // it. templateDataChangeListener must already be set at that point.
        sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int parentIndex) {
                subViewHolder.tvSendZhipianColorCount.setText(colorInfoBeans.get(parentIndex).amount+"");
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // On a holder's first bind getAdapter returns null, which remove does not find. On later
        // binds this drops the adapter being replaced, so adapterList keeps one entry per bound
        // row.
        adapterList.remove(subViewHolder.rcvZhipianTemplateSize.getAdapter());
        subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * reallyPosition must be within 0..size-1. For example, removing 1 from 5 colors leaves 4 and
     * rebinds positions 1 to 3 (count 4 - 1 = 3).
     */
    public void removeAt(int reallyPosition) {
        // colorInfoBeans is indexed by the same position, so the color's entry goes with it.
        mItems.remove(reallyPosition);
        colorInfoBeans.remove(reallyPosition);
        notifyItemRemoved(reallyPosition);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(reallyPosition, mItems.size() - reallyPosition);

    }

    /**
     * reallyPosition may be 0..size. For example, inserting at 1 into 4 colors gives 5 and rebinds
     * positions 2 to 4 (count 5 - 1 - 1 = 3); the insert binds the new row itself.
     */
    public void addItem(int reallyPosition, TemplateColorBean newData) {
        mItems.add(reallyPosition, newData);
        colorInfoBeans.add(reallyPosition, newColorInfoBean(newData));
        notifyItemInserted(reallyPosition);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(reallyPosition + 1, mItems.size() - reallyPosition - 1);
    }

    /**
     * The parameter hides the field, so this.mItems is the adapter's list and mItems is the added
     * one. For example, with 3 colors and 2 added, rows 3 and 4 are inserted, each with a fresh
     * amounts entry.
     */
    public void addItems(List<TemplateColorBean> mItems) {

        int start = this.mItems.size();
        this.mItems.addAll(mItems);
        for (TemplateColorBean colorsBean : mItems) {
            colorInfoBeans.add(newColorInfoBean(colorsBean));
        }
        notifyItemRangeInserted(start, mItems.size());

    }

    /**
     * The amounts entry of one added color, built as the constructor builds one.
     */
    private DispatchColorInfoBean newColorInfoBean(TemplateColorBean colorsBean) {
        DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
        dispatchColorInfoBean.color_id = colorsBean.id;
        dispatchColorInfoBean.color_name=colorsBean.name;
        List<TemplateSizeBean.SizeOptionsBean> list=new ArrayList<>();
        // Uses the current mSizes, so the new entry has one size copy per option shown at the time
        // it is added.
        for (TemplateSizeBean.SizeOptionsBean optionsBean : mSizes) {
           TemplateSizeBean.SizeOptionsBean sizeOptionsBean=new TemplateSizeBean.SizeOptionsBean();
            sizeOptionsBean.size_name=optionsBean.size_name;
            sizeOptionsBean.size_param=optionsBean.size_param;
            sizeOptionsBean.size_id=optionsBean.size_id;
            list.add(sizeOptionsBean);
        }
        dispatchColorInfoBean.size_infos = list;
        return dispatchColorInfoBean;
    }

    /**
     * Only mItems is replaced and colorInfoBeans keeps its entries. Binds read those entries by
     * position, so the new list must line up with them position for position.
     */
    public void notifyDataSetChanged(List<TemplateColorBean> mItems) {
        this.mItems = mItems;
        notifyDataSetChanged();
    }

    /**
     * Row view for one color: its name, its total, a divider and a collapsible nested list of size
     * rows.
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
            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = mItemView.findViewById(R.id.img_send_zhipian_color);
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            flySize.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    // A tap on the size header toggles the nested list; isShown is also false when
                    // an ancestor is hidden, and then the tap makes the list visible.
                    if (rcvZhipianTemplateSize.isShown()) {
                        rcvZhipianTemplateSize.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        public void refreshView(int position, TemplateColorBean colorBean) {
            tvSendZhipianColorName.setText(colorBean.name);
            // The last row hides its divider, and a zero total shows an empty count, as the size
            // fields do.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }
            if (colorInfoBeans.get(position).amount != 0) {
                tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
            }else {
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
     * Returns the same live list as getColorInfoBeans, so edits made in the size rows show up in
     * it without a refresh.
     */
    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * Receives the index of this adapter's template in the choice list after any amount under it
     * changes.
     */
    interface DataChangeListener {
        void changeData(int position);
    }

    public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
        this.templateDataChangeListener = templateDataChangeListener;
    }
}
