/*
 * Shows one row per color of a chosen template, and each row holds a nested SendSizeAdapter list
 * where the user types an amount per size. The constructor builds colorInfoBeans, one amounts
 * entry per color with its own copy of every size option. removeAt, addItem and addItems keep that
 * list lined up with mItems by index. Each bind makes a new size adapter for that row's position,
 * and when it reports a typed amount the row's total text is updated and the template listener is
 * told. Callers read the typed amounts back through getColorInfoBeans.
 */
package cn.cynonia.dalmeto.dispatch.back.client;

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

import java.util.ArrayList;
import java.util.List;

public class SendColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private List<TemplateColorBean> mItems = new ArrayList<>();
    /**
     * Size adapters of the rows currently bound. onBindViewHolder drops the adapter a holder
     * carried before and adds its new one, so there is one entry per bound holder.
     */
    private List<SendSizeAdapter> adapterList = new ArrayList<>();
    /**
     * Holds only the adapter made by the latest bind.
     */
    private SendSizeAdapter sizeAdapter;
    public View mItemView;
    private DataChangeListener templateDataChangeListener;
    /**
     * Size options shared by every row: copied into each color's amounts entry and handed to each
     * SendSizeAdapter as its row list.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();
    /**
     * Set in onCreateViewHolder before the holder is built, because the holder constructor takes
     * its context for the size list's layout manager.
     */
    private View parentView;
    private TemplateBean.RowsBean mTemplateBean;

    /**
     * colorInfoBeans gets one entry per color in list order, here and in addItem and addItems. Row
     * i of this adapter therefore maps to colorInfoBeans.get(i).
     */
    public SendColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> list
            , List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeanList, List<TemplateBean.RowsBean> choiceTemplates
            , TemplateBean.RowsBean templateBean) {
        super();
        mLayoutHelper = layoutHelper;
        mItems = list;
        mSizes = sizeOptionsBeanList;
        mChoiceTemplates = choiceTemplates;
        mTemplateBean = templateBean;
        for (TemplateColorBean templateColorBean : list) {
            DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
            dispatchColorInfoBean.color_id = templateColorBean.id;
            dispatchColorInfoBean.color_name = templateColorBean.name;
            List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans = new ArrayList<>();
            // Each color gets new size objects with name, param and id copied but not amount, so
            // an amount typed under one color never changes another color or mSizes.
            for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : sizeOptionsBeanList) {
                TemplateSizeBean.SizeOptionsBean sizeOptionsBean1 = new TemplateSizeBean.SizeOptionsBean();
                sizeOptionsBean1.size_name = sizeOptionsBean.size_name;
                sizeOptionsBean1.size_param = sizeOptionsBean.size_param;
                sizeOptionsBean1.size_id = sizeOptionsBean.size_id;
                sizeOptionsBeans.add(sizeOptionsBean1);
            }
            dispatchColorInfoBean.size_infos = sizeOptionsBeans;
            colorInfoBeans.add(dispatchColorInfoBean);
        }
    }

    /**
     * Returns the live list, not a copy, so it reflects amounts typed after the call;
     * getDispatchColorInfoBeans returns the same object.
     */
    public List<DispatchColorInfoBean> getColorInfoBeans() {
        return colorInfoBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must run before the SubViewHolder constructor, which reads parentView.
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
        TemplateColorBean templateColorBean = mItems.get(position);
        SubViewHolder subViewHolder = ((SubViewHolder) holder);
        subViewHolder.refreshView(position, templateColorBean);


        // The size adapter is tied to this position; rows that move are rebound by removeAt and
        // addItem, so they get an adapter with their new index.
        sizeAdapter = new SendSizeAdapter(this, mItems.get(position), position, mLayoutHelper, mSizes, colorInfoBeans);
        sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
            // Called with this row's position, so the count text shows the total the size adapter
            // just summed, e.g. sizes 2 and 5 give 7.
            @Override
            public void changeData(int pos) {
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(pos).amount + "");
                // Passes this adapter's template index in mChoiceTemplates, or -1 if indexOf finds
                // none. The listener has to be set before any amount is typed, because it is
                // called here on every accepted change.
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // A recycled holder still carries the size adapter of its last row, which is taken out of
        // adapterList before the new one replaces it.
        adapterList.remove(subViewHolder.rcvZhipianTemplateSize.getAdapter());
        subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);

        adapterList.add(sizeAdapter);


    }

    @Override
    public int getItemCount() {
        // A null color list shows no rows.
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
            // mItemView ends up pointing at the most recently inflated row.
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

            // Tapping the size frame shows or hides this row's size list.
            flySize.setOnClickListener(new SizeToggleClickListener(this, SendColorAdapter.this));

        }

        /**
         * 刷新ItemView视图
         */
        public void refreshView(int position, TemplateColorBean templateColorBean) {
            tvSendZhipianColorName.setText(templateColorBean.name);
            // The divider is hidden only under the last color, e.g. with 3 colors row 2 has none.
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
     * Removes the color's entry from colorInfoBeans too, and rebinds the rows after it so their
     * size lists write to the entries at their new positions.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        colorInfoBeans.remove(position);
        notifyItemRemoved(position);
        // Example: removing row 1 of 4 leaves 3 rows and rebinds rows 1 and 2.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    public void addItem(int position, TemplateColorBean data) {
        mItems.add(position, data);
        colorInfoBeans.add(position, buildColorInfoBean(data));
        // Example: inserting at 1 into 3 rows gives 4 rows and rebinds rows 2 and 3.
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    public void addItems(List<TemplateColorBean> items) {
        // Appended rows take indexes from the old size onward, e.g. 3 rows plus 2 new gives rows 3
        // and 4. No earlier row moves, so nothing is rebound.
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
        List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans = new ArrayList<>();
        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
            TemplateSizeBean.SizeOptionsBean sizeOptionsBean1 = new TemplateSizeBean.SizeOptionsBean();
            sizeOptionsBean1.size_name = sizeOptionsBean.size_name;
            sizeOptionsBean1.size_param = sizeOptionsBean.size_param;
            sizeOptionsBean1.size_id = sizeOptionsBean.size_id;
            sizeOptionsBeans.add(sizeOptionsBean1);
        }
        dispatchColorInfoBean.size_infos = sizeOptionsBeans;
        return dispatchColorInfoBean;
    }

    public void notifyDataSetChanged(List<TemplateColorBean> newTemplates) {
        // Only the color list is swapped; colorInfoBeans keeps its entries, and row i still reads
        // entry i.
        mItems = newTemplates;
        notifyDataSetChanged();
    }

    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * Receives the index of this adapter's template in the chosen templates list, as computed in
     * onBindViewHolder.
     */
    interface DataChangeListener {
        void changeData(int mParentPosition);
    }

    public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
        this.templateDataChangeListener = templateDataChangeListener;
    }
}
