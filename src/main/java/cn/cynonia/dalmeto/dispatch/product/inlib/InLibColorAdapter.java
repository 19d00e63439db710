/*
 * Lists colors as rows of a vlayout DelegateAdapter, each row holding a nested RecyclerView of
 * size rows whose typed amounts are totalled per color. The constructor builds colorInfoBeans, a
 * list parallel to mItems with one entry per color. On each bind, that shared list and the row
 * position go to a fresh InLibSizeAdapter, which writes amounts into it. When an amount changes,
 * the row's total label is refreshed and templateDataChangeListener gets the index of
 * mTemplateBean within mChoiceTemplates. getColorInfoBeans and getDispatchColorInfoBeans both
 * return that same list.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib;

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

public class InLibColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    public View mItemView;
    private LayoutHelper mLayoutHelper;
    private List<TemplateColorBean> mItems = new ArrayList<>();
    private View parentView;
    /**
     * Holds only the adapter made by the most recent bind; every bind replaces it.
     */
    private InLibSizeAdapter sizeAdapter;
    /**
     * Tracks the size adapters set on rows. A bind removes the adapter its holder showed before
     * and adds the new one.
     */
    private List<InLibSizeAdapter> adapterList = new ArrayList<>();
    //暂时不考虑部分修改，默认size在整个色系都是全部适用的
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    /**
     * The index of mTemplateBean in this list is what templateDataChangeListener receives. indexOf
     * matches by equals and gives -1 when the template is absent.
     */
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();
    private TemplateBean.RowsBean mTemplateBean;

    private DataChangeListener templateDataChangeListener;

    /**
     * The passed lists are kept by reference, not copied, so removeAt, addItem and addItems change
     * the caller's mItems list.
     */
    public InLibColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> items, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateBean.RowsBean> choiceTemplates, TemplateBean.RowsBean templateBean) {
        mLayoutHelper = layoutHelper;
        mItems = items;
        mSizes = sizes;
        mChoiceTemplates = choiceTemplates;
        mTemplateBean = templateBean;

        // Builds one DispatchColorInfoBean per color, each with its own copies of every size
        // option. Amounts typed for one color then never land on another color's sizes. For
        // example, 3 colors and 4 sizes give 3 beans with 4 size entries each, 12 entries in all.
        // removeAt, addItem and addItems keep it in step with mItems.
        for(TemplateColorBean colorsBean : mItems) {
            DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
            dispatchColorInfoBean.color_id = colorsBean.id;
            dispatchColorInfoBean.color_name = colorsBean.name;
            List<TemplateSizeBean.SizeOptionsBean> size_infos = new ArrayList<>();
            for(TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
                TemplateSizeBean.SizeOptionsBean size_info = new TemplateSizeBean.SizeOptionsBean();
                size_info.size_name = sizeOptionsBean.size_name;
                size_info.size_param = sizeOptionsBean.size_param;
                size_info.size_id = sizeOptionsBean.size_id;
                size_infos.add(size_info);
            }

            dispatchColorInfoBean.size_infos = size_infos;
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
        // parentView has to be set before the holder is built, because the SubViewHolder
        // constructor takes its context for the size list's layout manager.
        this.parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final TemplateColorBean colorsBean = mItems.get(position);
        final SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, colorsBean);

        // The bind position is captured here, and the size adapter uses it as its index into
        // colorInfoBeans.
        sizeAdapter = new InLibSizeAdapter(InLibColorAdapter.this, colorsBean, position, mLayoutHelper, mSizes, colorInfoBeans);
        sizeAdapter.setDataChangeListener(new InLibSizeAdapter.DataChangeListener() {
            // The size adapter stores the new color total in colorInfoBeans before this runs, so
            // the label only reads it. templateDataChangeListener must be set by then, since it is
            // called directly.
            @Override
            public void changeData(int parentPosition) {
                ((SubViewHolder)holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(parentPosition).amount + "");
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // A fresh holder has no adapter yet, so nothing is removed. A recycled one drops its old
        // adapter, leaving one entry per row.
        adapterList.remove(subViewHolder.rcvZhipianTemplateSize.getAdapter());
        subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);

        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return  mItems == null ? 0 : mItems.size();
    }


    /**
     * position must be valid in both mItems and colorInfoBeans. For example, removing 1 of 4
     * colors leaves 3 and marks 2 rows from position 1 as changed.
     */
    public void removeAt(int position) {
        // colorInfoBeans is indexed by the same position, so the color's entry goes with it.
        mItems.remove(position);
        colorInfoBeans.remove(position);
        notifyItemRemoved(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    /**
     * For example, inserting at 1 into 3 colors gives 4, and rows 2 and 3 are marked changed, a
     * count of 4 - 1 - 1 = 2.
     */
    public void addItem(int position, TemplateColorBean item) {
        mItems.add(position, item);
        colorInfoBeans.add(position, newColorInfoBean(item));
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    /**
     * New entries copy the current mSizes. Existing rows are not rebound, e.g. 3 colors plus 2 new
     * ones notify an insert of 2 at position 3.
     */
    public void addItems(List<TemplateColorBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        for(TemplateColorBean colorsBean : items) {
            colorInfoBeans.add(newColorInfoBean(colorsBean));
        }
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Builds one color's entry as the constructor does, with its own copies of every size option.
     */
    private DispatchColorInfoBean newColorInfoBean(TemplateColorBean colorsBean) {
        DispatchColorInfoBean dispatchColorInfoBean = new DispatchColorInfoBean();
        dispatchColorInfoBean.color_id = colorsBean.id;
        dispatchColorInfoBean.color_name = colorsBean.name;
        List<TemplateSizeBean.SizeOptionsBean> size_infos = new ArrayList<>();
        for(TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
            TemplateSizeBean.SizeOptionsBean size_info = new TemplateSizeBean.SizeOptionsBean();
            size_info.size_name = sizeOptionsBean.size_name;
            size_info.size_param = sizeOptionsBean.size_param;
            size_info.size_id = sizeOptionsBean.size_id;
            size_infos.add(size_info);
        }

        dispatchColorInfoBean.size_infos = size_infos;
        return dispatchColorInfoBean;
    }

    /**
     * Swaps in a new color list and redraws every row. colorInfoBeans is left as it is, and binds
     * index it by the same positions.
     */
    public void notifyDataSetChanged(List<TemplateColorBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * One color row: name, total label, the nested size list and a tap area that shows or hides
     * that list.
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

            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = mItemView.findViewById(R.id.img_send_zhipian_color);

            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));

            // The listener gets this holder, so a tap toggles only this row's size list.
            flySize.setOnClickListener(new SizeToggleClickListener(this, InLibColorAdapter.this));
        }

        public void refreshView(int position, TemplateColorBean colorsBean) {
            //赋值所有布局
            tvSendZhipianColorName.setText(colorsBean.name);
            // Only the last row hides its divider, e.g. with 3 colors only row 2.
            if(position == mItems.size() - 1) {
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
     * Called with the index of the current template within the choice list each time one of this
     * adapter's color totals changes.
     */
    interface DataChangeListener {
        void changeData(int position);
    }

    /**
     * Returns the same list as getColorInfoBeans.
     */
    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
        this.templateDataChangeListener = templateDataChangeListener;
    }
}
