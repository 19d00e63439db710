/*
 * Shows one row per color of a template, and each row holds a nested list of size rows. Amounts
 * typed into a row are gathered per color in colorInfoBeans, which getColorInfoBeans and
 * getDispatchColorInfoBeans return. onBindViewHolder builds a fresh ReworkSizeAdapter for the row
 * and gives it the row index and the shared colorInfoBeans. When a size amount changes, that
 * adapter calls back here: the row's total text is updated, and the template listener gets this
 * template's index in mChoiceTemplates. removeAt, addItem and addItems keep mItems and
 * colorInfoBeans parallel.
 */
package cn.cynonia.dalmeto.dispatch.back.rework;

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

public class ReworkColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set on each onCreateViewHolder call, and SubViewHolder's constructor reads it for its layout
     * manager's context, so holders must be created only through onCreateViewHolder.
     */
    private View parentView;//adapter的parentView
    /**
     * Each new SubViewHolder overwrites this, so it holds only the row view created most recently.
     */
    public View mItemView;
    private LayoutHelper mLayoutHelper;
    private List<TemplateColorBean> mItems = new ArrayList<>();
    /**
     * The size adapters now attached to rows. Each bind swaps the holder's old adapter for its new
     * one, so rebinding does not grow the list.
     */
    private List<ReworkSizeAdapter> adapterList = new ArrayList<>();
    /**
     * Holds only the adapter from the latest bind.
     */
    private ReworkSizeAdapter sizeAdapter;
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();

    private TemplateBean.RowsBean mTemplateBean;//当前的adapter的数据源

    /**
     * Must be set before any size amount is edited, because the callback in onBindViewHolder calls
     * it without a check.
     */
    private DataChangeListener templateDataChangeListener;

    /**
     * changeData gets the result of indexOf, so it is -1 when mTemplateBean is not in
     * mChoiceTemplates.
     */
    interface DataChangeListener {
        void changeData(int parentPosition);//parentPosition为当前模板在已选模板列表中的位置
    }

    /**
     * Builds one colorInfoBeans entry per color, in the same order as data, so an index into
     * mItems also indexes colorInfoBeans; addItem and addItems do the same for added colors. Each
     * entry gets fresh copies of the size options (name, param and id only), so amounts typed for
     * one color stay in that color's list. For example, 3 colors and 4 sizes give 3 entries of 4
     * new size beans each. A null data or sizes throws here.
     */
    public ReworkColorsAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> data, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateBean.RowsBean> choiceTemplates, TemplateBean.RowsBean templateBean) {
        super();
        this.mLayoutHelper = layoutHelper;
        // The caller's list is kept as is. Colors must then be changed only through this adapter's
        // methods, so that colorInfoBeans stays parallel.
        this.mItems = data;
        this.mSizes = sizes;
        this.mChoiceTemplates = choiceTemplates;
        this.mTemplateBean = templateBean;
        //将传进来的数据,填到发送纸片的封装bean
        for (TemplateColorBean item : data) {
            DispatchColorInfoBean info = new DispatchColorInfoBean();
            info.color_id = item.id;
            info.color_name = item.name;
            List<TemplateSizeBean.SizeOptionsBean> infos = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean s : sizes) {
                TemplateSizeBean.SizeOptionsBean i = new TemplateSizeBean.SizeOptionsBean();
                i.size_name = s.size_name;
                i.size_param = s.size_param;
                i.size_id = s.size_id;
                infos.add(i);
            }
            info.size_infos = infos;
            colorInfoBeans.add(info);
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
        parentView = parent;//初始adapter的parentView的值
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself. The assignment to
        // parentView above must come first, since the holder constructor reads it.
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TemplateColorBean templateColorBean = mItems.get(position);
        SubViewHolder viewHolder = (SubViewHolder) holder;
        viewHolder.refreshView(position, templateColorBean);

        // A new size adapter per bind carries the current position. A recycled holder therefore
        // writes amounts into the entry of the color it now shows, not the one it showed before.
        sizeAdapter = new ReworkSizeAdapter(this, templateColorBean, position, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean.stock_infos);
        sizeAdapter.setDataChangeListener(new ReworkSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int parentPosition) {
                //更新当前颜色的总数量显示
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(parentPosition).amount + "");
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));//找到在队列中的位置,再调用其监听
            }
        });
        // Removes the adapter from the holder's previous bind. On a first bind getAdapter gives
        // null, and no entry matches.
        adapterList.remove(viewHolder.rcvZhipianTemplateSize.getAdapter());
        viewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);// 为二级列表设置size adapter
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        // Gives 0 when notifyDataSetChanged(List) was passed null.
        return mItems == null ? 0 : mItems.size();
    }

    //to remove me
    public void removeAt(int position) {
        // Both lists drop the same index so they stay parallel. An index outside 0..size-1 throws
        // at the first remove, before anything changes.
        mItems.remove(position);
        colorInfoBeans.remove(position);
        // For example, removing index 1 of 4 colors leaves 3, and the range below rebinds indices
        // 1 and 2.
        notifyItemRemoved(position);
        // Later rows are bound again, so their size adapters take their new index into
        // colorInfoBeans.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    //to add me
    public void addItem(int position, TemplateColorBean item) {
        // position may equal the size, which appends. For example, inserting at 1 into 3 colors
        // gives 4 and rebinds indices 2 and 3.
        mItems.add(position, item);
        colorInfoBeans.add(position, buildColorInfoBean(item));
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    //to add other item
    public void addItems(List<TemplateColorBean> items) {
        // start is read before addAll. With 3 colors and 2 new ones, the insert notice covers
        // indices 3 and 4, and earlier rows keep their adapters because their indices do not move.
        int start = mItems.size();
        mItems.addAll(items);
        for (TemplateColorBean item : items) {
            colorInfoBeans.add(buildColorInfoBean(item));
        }
        notifyItemRangeInserted(start, items.size());
    }

    //the amounts entry of one color, built as the constructor builds each one
    private DispatchColorInfoBean buildColorInfoBean(TemplateColorBean item) {
        DispatchColorInfoBean info = new DispatchColorInfoBean();
        info.color_id = item.id;
        info.color_name = item.name;
        List<TemplateSizeBean.SizeOptionsBean> infos = new ArrayList<>();
        for (TemplateSizeBean.SizeOptionsBean s : mSizes) {
            TemplateSizeBean.SizeOptionsBean i = new TemplateSizeBean.SizeOptionsBean();
            i.size_name = s.size_name;
            i.size_param = s.size_param;
            i.size_id = s.size_id;
            infos.add(i);
        }
        info.size_infos = infos;
        return info;
    }

    //替换数据源并刷新界面
    public void notifyDataSetChanged(List<TemplateColorBean> items) {
        // Only mItems is replaced, and colorInfoBeans keeps the entries built for the old colors.
        // The new list must match the old one in length and order, or row indices reach the wrong
        // entries.
        mItems = items;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the same list as getColorInfoBeans.
     */
    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    /**
     * Returns the live list, so a direct change skips the matching colorInfoBeans update.
     */
    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    //设置模板数据变化监听
    public void setTemplateDataChangeListener(DataChangeListener listener) {
        this.templateDataChangeListener = listener;
    }

    /**
     * An inner class so it can read the adapter's parentView, mItems and colorInfoBeans.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianColorName;
        TextView tvSendZhipianColorCount;
        RecyclerView rcvZhipianTemplateSize;
        View divColor;
        FrameLayout flySize;
        ImageView imgSendZhipianColor;
        //holder计数器
        public volatile int existing = 0;//存在个数
        public int createdTimes = 0;//创建次数

        public SubViewHolder(View itemView) {
            super(itemView);

            // Sets the adapter-wide mItemView to this row. The lookups below read it, and it is
            // the same view as itemView.
            mItemView = itemView;
            // Both counters are fields of this holder, so they reach 1 here and count only this
            // holder.
            createdTimes++;
            existing++;
            //获取绑定viewId
            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = (FrameLayout) mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = (ImageView) mItemView.findViewById(R.id.img_send_zhipian_color);

            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            //点击切换尺码列表的显示
            flySize.setOnClickListener(new ReworkColorsAdapter$SubViewHolder$1(this, ReworkColorsAdapter.this));
        }

        public void refreshView(int position, TemplateColorBean templateColorBean) {
            tvSendZhipianColorName.setText(templateColorBean.name);
            // The divider is hidden only under the last color, for example index 2 of 3.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }

            // A zero total shows an empty field rather than 0. position must be a valid index into
            // colorInfoBeans.
            if (colorInfoBeans.get(position).amount != 0) {
                tvSendZhipianColorCount.setText("" + colorInfoBeans.get(position).amount);
            } else {
                tvSendZhipianColorCount.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // finalize runs on the collector's thread, if it runs at all. volatile only makes this
            // decrement visible to other threads.
            existing--;//垃圾回收-1
            super.finalize();
        }
    }
}
