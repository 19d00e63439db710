/*
 * Shows one row per color, and each row holds a nested size list whose entered amounts build
 * per-color totals. The constructor builds colorInfoBeans with one entry per color, in the same
 * order as mItems, and gives each entry its own copy of the size options. Every bind creates a
 * ReceiveSizeAdapter that writes amounts into that shared list. When an amount changes, the size
 * adapter's listener refreshes the row's count and reports the template's index in
 * mChoiceTemplates to templateDataChangeListener. removeAt, addItem and addItems keep mItems and
 * colorInfoBeans aligned by position.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive;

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
 * @Description 颜色选择
 */
public class ReceiveColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    /**
     * mItems and colorInfoBeans share indexes: entry i of colorInfoBeans holds the amounts for
     * color i, and refreshView and the size adapters read it by that index.
     */
    private List<TemplateColorBean> mItems = new ArrayList<>();
    private ReceiveSizeAdapter sizeAdapter;
    private View parentView;
    private TemplateBean.RowsBean mTemplateBean;
    public View mItemView;
    private DataChangeListener templateDataChangeListener;
    /**
     * Holds the size adapters currently set on rows; each bind swaps out the one the row had
     * before.
     */
    private List<ReceiveSizeAdapter> adapterList = new ArrayList<>();
    /**
     * The size options every color offers. Each size adapter lists these same objects, while the
     * amounts live in the copies inside colorInfoBeans.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();

    public ReceiveColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> items
            , List<TemplateSizeBean.SizeOptionsBean> sizes
            , List<TemplateBean.RowsBean> choiceTemplates
            , TemplateBean.RowsBean templateBean
    ) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mSizes = sizes;
        this.mChoiceTemplates = choiceTemplates;
        this.mTemplateBean = templateBean;

        //组装颜色尺码实体类
        for (TemplateColorBean item : items) {
            // Fresh size objects per color keep amounts apart. With 2 colors and 3 sizes this
            // makes 2 entries and 6 size objects, so a count typed for one color's size changes no
            // other color.
            DispatchColorInfoBean colorInfoBean = new DispatchColorInfoBean();
            colorInfoBean.color_id = item.id;
            colorInfoBean.color_name = item.name;
            List<TemplateSizeBean.SizeOptionsBean> sizeList = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean sizeBean : sizes) {
                TemplateSizeBean.SizeOptionsBean optionsBean = new TemplateSizeBean.SizeOptionsBean();
                optionsBean.size_name = sizeBean.size_name;
                optionsBean.size_param = sizeBean.size_param;
                optionsBean.size_id = sizeBean.size_id;
                sizeList.add(optionsBean);
            }
            colorInfoBean.size_infos = sizeList;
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

    @Override
    @NonNull
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so the SubViewHolder constructor, which runs on the next line, can take a Context
        // for the size list's layout manager.
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final TemplateColorBean colorsBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;

        //刷新子布局layout
        subViewHolder.refreshView(position, colorsBean);

        //二级adapter
        sizeAdapter = new ReceiveSizeAdapter(this, colorsBean, position, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean.stock_infos);
        // The size adapter made just above is new on every bind, so it carries this row's current
        // position. It and this listener capture that position and this holder.
        sizeAdapter.setDataChangeListener(new ReceiveSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int parentPosition) {
                //刷新件数
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(parentPosition).amount + "");
                // indexOf gives -1 when mTemplateBean is not in mChoiceTemplates, and that -1 is
                // passed on as is.
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // Drops the adapter this recycled row had before. On a fresh row getAdapter is null and
        // nothing is removed.
        adapterList.remove(subViewHolder.rcvZhipianTemplateSize.getAdapter());
        subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        adapterList.add(sizeAdapter);

    }

    @Override
    public int getItemCount() {
        // A null mItems counts as an empty list.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        // colorInfoBeans is indexed by the same position, so the color's entry goes with it.
        mItems.remove(position);
        colorInfoBeans.remove(position);
        // Example: removing index 1 of 5 rows leaves 4, so the range call below rebinds rows 1 to
        // 3, a count of 3.
        notifyItemRemoved(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    public void addItem(int position, TemplateColorBean item) {
        mItems.add(position, item);
        colorInfoBeans.add(position, newColorInfoBean(item));
        // Example: inserting at 1 into 4 rows gives 5, so the range call below rebinds rows 2 to
        // 4, a count of 3. The insert itself binds the new row.
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    public void addItems(List<TemplateColorBean> colorItems) {
        // Appended rows take indexes from the old size, so no earlier row shifts and only the
        // inserted range is announced.
        int start = mItems.size();
        mItems.addAll(colorItems);
        for (TemplateColorBean item : colorItems) {
            colorInfoBeans.add(newColorInfoBean(item));
        }
        notifyItemRangeInserted(start, colorItems.size());
    }

    /**
     * Builds a color's entry for colorInfoBeans as the constructor does, with its own copy of
     * every size option.
     */
    private DispatchColorInfoBean newColorInfoBean(TemplateColorBean item) {
        DispatchColorInfoBean colorInfoBean = new DispatchColorInfoBean();
        colorInfoBean.color_id = item.id;
        colorInfoBean.color_name = item.name;
        List<TemplateSizeBean.SizeOptionsBean> sizeList = new ArrayList<>();
        // Copies come from mSizes as it is now, so a color added later gets the current size
        // options.
        for (TemplateSizeBean.SizeOptionsBean sizeBean : mSizes) {
            TemplateSizeBean.SizeOptionsBean optionsBean = new TemplateSizeBean.SizeOptionsBean();
            optionsBean.size_name = sizeBean.size_name;
            optionsBean.size_param = sizeBean.size_param;
            optionsBean.size_id = sizeBean.size_id;
            sizeList.add(optionsBean);
        }
        colorInfoBean.size_infos = sizeList;
        return colorInfoBean;
    }

    public void notifyDataSetChanged(List<TemplateColorBean> list) {
        // Only mItems is replaced here; colorInfoBeans is not rebuilt, and rows keep reading it by
        // position.
        this.mItems = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list as getColorInfoBeans, so callers see amounts as they are typed.
     */
    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Runs from onCreateViewHolder after parentView is set, which the layout manager below
         * needs for its Context. It also gives fly_size the listener that toggles this row's size
         * list.
         */
        public SubViewHolder(View itemView) {
            super(itemView);

            // Each new holder overwrites the adapter's mItemView, which therefore refers to the
            // most recently created row view.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = mItemView.findViewById(R.id.img_send_zhipian_color);

            //设置尺码列表的布局管理器
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            //点击展开/收起尺码列表
            flySize.setOnClickListener(new ReceiveColorAdapter$SubViewHolder$1(this, ReceiveColorAdapter.this));

        }

        public volatile int existing = 0;
        public int createdTimes = 0;

        TextView tvSendZhipianColorName;
        TextView tvSendZhipianColorCount;
        RecyclerView rcvZhipianTemplateSize;
        View divColor;
        FrameLayout flySize;
        ImageView imgSendZhipianColor;

        public void refreshView(int position, TemplateColorBean colorsBean) {
            tvSendZhipianColorName.setText(colorsBean.name);
            // Reads the total that the size adapter's watcher last summed for this color, found by
            // the same position as in mItems.
            tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");

            //如果是最后一个item,就隐藏分割线
            if (position == mItems.size() - 1) {
                // Example: with 3 colors, row 2 hides its divider and rows 0 and 1 show it.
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
     * 颜色件数变化时通知模板数据变化
     */
    interface DataChangeListener {
        public void changeData(int parentPosition);
    }


    /**
     * Must be set before any size amount changes, because the size listener calls it on every
     * change.
     */
    public void setTemplateDataChangeListener(DataChangeListener mainDataChangeListener) {
        this.templateDataChangeListener = mainDataChangeListener;
    }
}
