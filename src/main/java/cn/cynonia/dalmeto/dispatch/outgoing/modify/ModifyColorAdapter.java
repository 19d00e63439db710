/*
 * Shows one row per color, each holding a nested list of sizes, and keeps the per-color amounts
 * that those rows edit and the screen reads back. The constructor builds colorInfoBeans from the
 * colors and sizes. Each bind creates a ModifySizeAdapter over that shared list and the template's
 * stock infos. That adapter's change callback rewrites the row's count and reports the template's
 * index upward. The insert and remove methods change mItems and colorInfoBeans together, and
 * getDispatchColorInfoBeans flattens the amounts into one entry for each size that has a
 * destination name.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ModifySizeColorInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ModifyColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor, so removeAt, addItem and addItems also change the
     * caller's list.
     */
    private List<TemplateColorBean> mItems = new ArrayList<>();
    /**
     * Size adapters currently set on bound rows; a rebind takes the row's previous adapter out
     * before adding the new one.
     */
    private List<ModifySizeAdapter> adapterList = new ArrayList<>();
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    /**
     * Built in the constructor with one entry per color, in the same order as mItems, and read by
     * adapter position. removeAt, addItem and addItems keep it in step with mItems;
     * notifyDataSetChanged(List) does not.
     */
    private List<ModifySizeColorInfoBean> colorInfoBeans = new ArrayList<>();
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();
    /**
     * Only the adapter created by the most recent bind is kept here.
     */
    private ModifySizeAdapter sizeAdapter;
    private LayoutHelper mLayoutHelper;
    public View mItemView;
    private View parentView;
    /**
     * Must be set before any size amount changes, because the size callback calls it without a
     * null check.
     */
    private DataChangeListener templateDataChangeListener;
    /**
     * Its stock infos are handed to every size adapter, and its index in mChoiceTemplates is the
     * value passed to templateDataChangeListener.
     */
    private TemplateBean.RowsBean mTemplateBean;

    public ModifyColorAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> list,
                              List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateBean.RowsBean> templateBeanList, TemplateBean.RowsBean templateBean) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = list;
        this.mSizes = sizes;
        this.mChoiceTemplates = templateBeanList;
        this.mTemplateBean = templateBean;
        // Each color gets its own new ModifySizeOptionsBean objects holding the size option's
        // name, id and amount, so editing one color's amounts leaves other colors and mSizes
        // untouched. For example, 2 colors and 3 sizes give 2 info beans with 3 entries each.
        for (TemplateColorBean colorBean : mItems) {
            ModifySizeColorInfoBean bean = new ModifySizeColorInfoBean();
            bean.color_id = colorBean.id;
            bean.color_name = colorBean.name;
            List<TemplateSizeBean.ModifySizeOptionsBean> size_infos = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
                TemplateSizeBean.ModifySizeOptionsBean modifySizeOptionsBean = new TemplateSizeBean.ModifySizeOptionsBean();
                modifySizeOptionsBean.src_size_name = sizeOptionsBean.size_name;
                modifySizeOptionsBean.src_size_id = sizeOptionsBean.size_id;
                modifySizeOptionsBean.amount = sizeOptionsBean.amount;
                size_infos.add(modifySizeOptionsBean);
            }
            bean.size_infos = size_infos;
            colorInfoBeans.add(bean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Returns the live list rather than a copy, so callers see the amounts the rows edit and can
     * change them.
     */
    public List<ModifySizeColorInfoBean> getColorInfoBeans() {
        return colorInfoBeans;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must be stored before the holder is built, because the holder's constructor takes
        // its layout manager's context from parentView.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TemplateColorBean entity = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, entity);
        // A new size adapter is made on every bind and tied to this position and its
        // colorInfoBeans entry, which is why rows that shift position have to be bound again.
        sizeAdapter = new ModifySizeAdapter(this, entity, position, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean.stock_infos);
        sizeAdapter.setDataChangeListener(new ModifySizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int parentPosition) {
                // parentPosition picks the color's entry, and the count shown is that color's
                // total amount as kept in colorInfoBeans.
                subViewHolder.tvSendZhipianColorCount.setText(colorInfoBeans.get(parentPosition).amount + "");
                // Passes the template's position among the chosen templates; indexOf gives -1 when
                // mTemplateBean is not in that list.
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // Dropping the holder's previous adapter first stops adapterList from growing each time a
        // recycled row is rebound; on a first bind there is no previous adapter, so nothing is
        // removed.
        adapterList.remove(subViewHolder.rcvZhipianTemplateSize.getAdapter());
        subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        adapterList.add(sizeAdapter);
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianColorName;
        TextView tvSendZhipianColorCount;
        RecyclerView rcvZhipianTemplateSize;
        View divColor;
        public volatile int existing = 0;
        public int createdTimes = 0;

        FrameLayout flySize;
        ImageView imgSendZhipianColor;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes += 1;
            existing += 1;
            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_size);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = (FrameLayout) mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = (ImageView) mItemView.findViewById(R.id.img_send_zhipian_color);
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // Each row gets its own listener, so a click toggles only that row's size list.
            flySize.setOnClickListener(new SizeToggleListener(this, ModifyColorAdapter.this));
        }

        public void refreshView(int position, TemplateColorBean entity) {
            tvSendZhipianColorName.setText(entity.name);
            // The divider under the last color is hidden.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }
            // A zero amount shows as a blank count instead of 0.
            if (colorInfoBeans.get(position).amount != 0) {
                tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
            } else {
                tvSendZhipianColorCount.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing -= 1;
            super.finalize();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(final int i) {
        // colorInfoBeans is indexed by the same position, so the color's entry goes with it.
        mItems.remove(i);
        colorInfoBeans.remove(i);
        notifyItemRemoved(i);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(i, mItems.size() - i);
    }

    public void addItem(final int i, final TemplateColorBean data) {
        mItems.add(i, data);
        colorInfoBeans.add(i, newColorInfoBean(data));
        notifyItemInserted(i);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(i + 1, mItems.size() - i - 1);
    }

    public void addItems(List<TemplateColorBean> colorBeanList) {
        int start = mItems.size();
        mItems.addAll(colorBeanList);
        for (TemplateColorBean colorBean : colorBeanList) {
            colorInfoBeans.add(newColorInfoBean(colorBean));
        }
        // For example, with 3 colors present and 2 added, positions 3 and 4 are reported as
        // inserted, and rows already bound keep their size adapters.
        notifyItemRangeInserted(start, colorBeanList.size());
    }

    /**
     * The amounts entry of one added color, built as the constructor builds one.
     */
    private ModifySizeColorInfoBean newColorInfoBean(TemplateColorBean colorBean) {
        ModifySizeColorInfoBean bean = new ModifySizeColorInfoBean();
        bean.color_id = colorBean.id;
        bean.color_name = colorBean.name;
        List<TemplateSizeBean.ModifySizeOptionsBean> size_infos = new ArrayList<>();
        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
            TemplateSizeBean.ModifySizeOptionsBean modifySizeOptionsBean = new TemplateSizeBean.ModifySizeOptionsBean();
            modifySizeOptionsBean.src_size_name = sizeOptionsBean.size_name;
            modifySizeOptionsBean.src_size_id = sizeOptionsBean.size_id;
            modifySizeOptionsBean.amount = sizeOptionsBean.amount;
            size_infos.add(modifySizeOptionsBean);
        }
        bean.size_infos = size_infos;
        return bean;
    }

    public void notifyDataSetChanged(List<TemplateColorBean> templateColorBeans) {
        // Only the list reference is swapped, and then every visible row is bound again against
        // the new list.
        mItems = templateColorBeans;
        notifyDataSetChanged();
    }

    public List<ModifySizeColorInfoBean> getDispatchColorInfoBeans() {
        // Produces one bean for each size that has a destination name, copying the color's id,
        // name, amount and price into it. For example, a color with 4 sizes, 2 of which have
        // dest_size_name set, yields 2 beans, each holding one of those size entries. The size
        // entry added is the same object held in colorInfoBeans, not a copy.
        List<ModifySizeColorInfoBean> dispatchBeans = new ArrayList<>();
        for (ModifySizeColorInfoBean bean : colorInfoBeans) {
            for (TemplateSizeBean.ModifySizeOptionsBean modifySizeOptionsBean : bean.size_infos) {
                if (StringUtil.isNotEmpty(modifySizeOptionsBean.dest_size_name)) {
                    ModifySizeColorInfoBean dispatchBean = new ModifySizeColorInfoBean();
                    dispatchBean.size_infos = new ArrayList<>();
                    dispatchBean.amount = bean.amount;
                    dispatchBean.color_id = bean.color_id;
                    dispatchBean.color_name = bean.color_name;
                    dispatchBean.price = bean.price;
                    dispatchBean.size_infos.add(modifySizeOptionsBean);
                    dispatchBeans.add(dispatchBean);
                }
            }
        }
        return dispatchBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * Called with the index of the template whose amounts changed.
     */
    interface DataChangeListener {
        void changeData(int position);
    }

    public void setTemplateDataChangeListener(DataChangeListener dataChangeListener) {
        this.templateDataChangeListener = dataChangeListener;
    }
}
