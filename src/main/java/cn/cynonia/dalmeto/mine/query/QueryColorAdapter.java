/*
 * Lists a template's colors in a vlayout delegate adapter, each row holding a nested list where a
 * count is typed per size. The constructor builds colorInfoBeans, one DispatchColorInfoBean per
 * color with its own copies of every size option, indexed by the same position as mItems.
 * removeAt, addItem and addItems change both lists together. Each bind gives the row a new
 * QuerySizeAdapter that shares colorInfoBeans. That adapter's callback shows the row's new total
 * and passes the template's index in mChoiceTemplates to templateDataChangeListener, which must be
 * set before any count is edited.
 */
package cn.cynonia.dalmeto.mine.query;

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

public class QueryColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each SubViewHolder constructor sets this to its own item view, so it holds the row view
     * created last.
     */
    public View mItemView;
    private List<TemplateColorBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Set in onCreateViewHolder before the holder is built, because the holder's constructor takes
     * its context for the size list's layout manager.
     */
    private View parentView;
    private QuerySizeAdapter sizeAdapter;
    private List<QuerySizeAdapter> adapterList = new ArrayList<>();
    /**
     * The size options every QuerySizeAdapter shows as its rows; the typed counts live in the
     * per-color copies in colorInfoBeans.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    /**
     * Count table: one entry per color at the color's position, holding per-size amounts and their
     * sum.
     */
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    private DataChangeListener templateDataChangeListener;
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();
    private TemplateBean.RowsBean mTemplateBean;

    public QueryColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> dataList, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateBean.RowsBean> choiceTemplates, TemplateBean.RowsBean templateBean) {
        mLayoutHelper = layoutHelper;
        mItems = dataList;
        mSizes = sizes;
        mChoiceTemplates = choiceTemplates;
        mTemplateBean = templateBean;

        // Copies only name, param and id of each size option, so every color stores its counts in
        // objects of its own. For example, 3 colors and 4 sizes give 3 entries holding 4 copies
        // each, 12 in all.
        for (TemplateColorBean bean : dataList) {
            DispatchColorInfoBean colorInfoBean = new DispatchColorInfoBean();
            colorInfoBean.color_id = bean.id;
            colorInfoBean.color_name = bean.name;

            List<TemplateSizeBean.SizeOptionsBean> innerSizeList = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : sizes) {
                TemplateSizeBean.SizeOptionsBean tempSize = new TemplateSizeBean.SizeOptionsBean();
                tempSize.size_name = sizeOptionsBean.size_name;
                tempSize.size_param = sizeOptionsBean.size_param;
                tempSize.size_id = sizeOptionsBean.size_id;

                innerSizeList.add(tempSize);
            }

            colorInfoBean.size_infos = innerSizeList;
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
        // Must come before the SubViewHolder constructor runs, since that constructor reads
        // parentView.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        TemplateColorBean colorBean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, colorBean);

        // The size adapter is tied to this bind's position; a row that moves gets its new index
        // only when bound again.
        sizeAdapter = new QuerySizeAdapter(this, colorBean, position, mLayoutHelper, mSizes, colorInfoBeans);
        sizeAdapter.setDataChangeListener(new QuerySizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int parentPosition) {
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(parentPosition).amount + "");

                // indexOf matches by equals and returns the first match, or -1 when mTemplateBean
                // is not in mChoiceTemplates.
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // Removing the row's previous adapter before adding the new one keeps adapterList from
        // growing on every rebind; removing null or an absent adapter leaves the list as it was.
        adapterList.remove(((SubViewHolder) holder).rcvZhipianTemplateSize.getAdapter());
        ((SubViewHolder) holder).rcvZhipianTemplateSize.setAdapter(sizeAdapter);

        // One entry per bound row view; a rebind replaces the row's earlier size adapter.
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * position must be in 0..size-1. With 4 colors, removeAt(1) leaves 3 and rebinds positions 1
     * and 2 (3 - 1 = 2 rows).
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
     * position may be 0..size. Adding at 1 into 3 colors gives 4 and rebinds positions 2 and 3 (4
     * - 1 - 1 = 2 rows).
     */
    public void addItem(int position, TemplateColorBean data) {
        mItems.add(position, data);
        colorInfoBeans.add(position, colorInfoBean(data));
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    /**
     * Appended rows come after every existing row, so no older position shifts and nothing else is
     * rebound; the range starts at the old size.
     */
    public void addItems(List<TemplateColorBean> list) {
        int start = mItems.size();
        mItems.addAll(list);
        for (TemplateColorBean bean : list) {
            colorInfoBeans.add(colorInfoBean(bean));
        }
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Builds the amounts entry of one added color the way the constructor builds each one.
     */
    private DispatchColorInfoBean colorInfoBean(TemplateColorBean bean) {
        DispatchColorInfoBean colorInfoBean = new DispatchColorInfoBean();
        colorInfoBean.color_id = bean.id;
        colorInfoBean.color_name = bean.name;

        List<TemplateSizeBean.SizeOptionsBean> innerSizeList = new ArrayList<>();
        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
            TemplateSizeBean.SizeOptionsBean tempSize = new TemplateSizeBean.SizeOptionsBean();
            tempSize.size_name = sizeOptionsBean.size_name;
            tempSize.size_param = sizeOptionsBean.size_param;
            tempSize.size_id = sizeOptionsBean.size_id;

            innerSizeList.add(tempSize);
        }

        colorInfoBean.size_infos = innerSizeList;
        return colorInfoBean;
    }

    /**
     * Replaces mItems only and leaves colorInfoBeans as it is. Bind reads colorInfoBeans by the
     * same position, so the new list must match it position by position.
     */
    public void notifyDataSetChanged(List<TemplateColorBean> list) {
        mItems = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live table, the same object getColorInfoBeans returns, so it reflects every
     * later edit.
     */
    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * Inner class so it can read parentView, mItems and colorInfoBeans, and set mItemView.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {

        TextView tvSendZhipianColorName;
        TextView tvSendZhipianColorCount;
        RecyclerView rcvZhipianTemplateSize;
        View divColor;
        FrameLayout flySize;
        ImageView imgSendZhipianColor;

        public volatile int existing = 0;//存活的实例个数
        public int createdTimes = 0;//创建的实例个数

        public SubViewHolder(View itemView) {
            super(itemView);

            mItemView = itemView;
            ++createdTimes;
            ++existing;

            tvSendZhipianColorName = ((TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name));
            tvSendZhipianColorCount = ((TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count));
            rcvZhipianTemplateSize = ((RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_size));
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = ((FrameLayout) mItemView.findViewById(R.id.fly_size));
            imgSendZhipianColor = ((ImageView) mItemView.findViewById(R.id.img_send_zhipian_color));

            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            //点击展开或收起尺码列表
            flySize.setOnClickListener(new QueryColorAdapter$SubViewHolder$1(this, QueryColorAdapter.this));
        }

        public void refreshView(int position, TemplateColorBean colorBean) {
            tvSendZhipianColorName.setText(colorBean.name);
            // Only the last color hides its divider. With 3 colors, position 2 hides it and
            // positions 0 and 1 show it.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }
            // A zero total shows an empty count; any other total shows its number.
            if (Float.parseFloat(colorInfoBeans.get(position).amount + "") != 0) {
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
     * The position passed is the template's index in mChoiceTemplates, not a color row.
     */
    interface DataChangeListener {
        void changeData(int position);
    }

    public void setTemplateDataChangeListener(DataChangeListener dataChangeListener) {
        templateDataChangeListener = dataChangeListener;
    }
}
