/*
 * Lists the colors of one template as rows, and each row holds its own nested list of sizes where
 * counts are typed. The constructor builds colorInfoBeans, with one DispatchColorInfoBean per
 * color and a fresh copy of every size option. Size adapters write amounts into that list, and
 * getColorInfoBeans returns it. Each bind creates a new ReceiveSizeAdapter for the row; its change
 * callback updates the row's total and then tells templateDataChangeListener which entry of
 * mChoiceTemplates changed. removeAt, addItem and addItems keep mItems and colorInfoBeans aligned
 * by position.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive;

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

public class ReceiveColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private List<TemplateColorBean> mItems = new ArrayList<>();
    /**
     * Holds the size adapters currently attached to row lists; each bind swaps out the adapter it
     * replaces.
     */
    private List<ReceiveSizeAdapter> adapterList = new ArrayList<>();
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    private List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();
    /**
     * Refers only to the adapter created by the most recent bind.
     */
    private ReceiveSizeAdapter sizeAdapter;

    private LayoutHelper mLayoutHelper;

    /**
     * Set to the RecyclerView passed to the latest onCreateViewHolder; SubViewHolder takes its
     * Context from it to build the size list's layout manager.
     */
    private View parentView;
    /**
     * Overwritten by each SubViewHolder constructor, so it points at the most recently created row
     * view.
     */
    public View mItemView;

    private TemplateBean.RowsBean mTemplateBean;  //模板详情

    interface DataChangeListener {
        void changeData(int position);
    }

    /**
     * Called from the size callback without a null check, so it must be set before any count is
     * edited.
     */
    private DataChangeListener templateDataChangeListener;

    public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
        this.templateDataChangeListener = templateDataChangeListener;
    }

    public ReceiveColorsAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> colorBeans,
                                List<TemplateSizeBean.SizeOptionsBean> sizeOptionsBeans,
                                List<TemplateBean.RowsBean> mChoiceTemplates,
                                TemplateBean.RowsBean templateBean) {
        mLayoutHelper = layoutHelper;
        mItems = colorBeans;
        mSizes = sizeOptionsBeans;
        this.mChoiceTemplates = mChoiceTemplates;
        this.mTemplateBean = templateBean;

        // Size options are copied field by field instead of shared, so each color keeps its own
        // amounts; 3 colors and 4 sizes give 3 beans holding 4 size copies each.
        for (TemplateColorBean colorsBean : mItems) {
            DispatchColorInfoBean bean = new DispatchColorInfoBean();
            bean.color_id = colorsBean.id;
            bean.color_name = colorsBean.name;
            List<TemplateSizeBean.SizeOptionsBean> sizeOptionList = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
                TemplateSizeBean.SizeOptionsBean info = new TemplateSizeBean.SizeOptionsBean();
                info.size_name = sizeOptionsBean.size_name;
                info.size_param = sizeOptionsBean.size_param;
                info.size_id = sizeOptionsBean.size_id;
                sizeOptionList.add(info);
            }
            bean.size_infos = sizeOptionList;
            colorInfoBeans.add(bean);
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Stored first so that the SubViewHolder constructor below can read its Context.
        parentView = viewGroup;

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new SubViewHolder(
                inflater.inflate(R.layout.item_send_zhipian_color, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TemplateColorBean colorsBean = mItems.get(i);
        ((SubViewHolder) viewHolder).refreshView(i, colorsBean);

        // A new size adapter is created on every bind and carries row position i, so its edits
        // land in colorInfoBeans.get(i).
        sizeAdapter = new ReceiveSizeAdapter(this, colorsBean,
                i, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean.stock_infos);

        // position is the parent position that the size adapter reports, so the count text and the
        // entry read both belong to this row; indexOf returns -1 if mTemplateBean is not in
        // mChoiceTemplates.
        sizeAdapter.setDataChangeListener(new ReceiveSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int position) {
                ((SubViewHolder) viewHolder).tvSendZhipianColorCount.setText(
                        colorInfoBeans.get(position).amount + "");
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // Removes the adapter this recycled row held from its previous bind before the new one is
        // attached and recorded; on a fresh row getAdapter returns null and nothing is removed.
        adapterList.remove(((SubViewHolder) viewHolder).rcvZhipianTemplateSize.getAdapter());
        //rcv_zhipian_template_size 单独设置adapter
        ((SubViewHolder) viewHolder).rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        // colorInfoBeans is indexed by the same position, so the color's entry goes with it.
        mItems.remove(position);
        colorInfoBeans.remove(position);
        // Example: removing position 1 from 5 colors leaves 4, so 4 - 1 = 3 rows from position 1
        // onward are rebound.
        notifyItemRemoved(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    public void addItem(int position, final TemplateColorBean item) {
        mItems.add(position, item);
        colorInfoBeans.add(position, colorInfoBeanOf(item));
        // Example: inserting at 2 into 5 colors gives 6, so 6 - 2 - 1 = 3 rows from position 3 are
        // rebound; the inserted row is bound through the insert itself.
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    public void addItems(final List<TemplateColorBean> itemList) {
        // The first new index is the old size, so adding 2 colors to 4 notifies positions 4 and 5;
        // each added color also gets its own amounts entry, which keeps both lists the same
        // length.
        int start = mItems.size();
        mItems.addAll(itemList);
        for (TemplateColorBean item : itemList) {
            colorInfoBeans.add(colorInfoBeanOf(item));
        }
        notifyItemRangeInserted(start, itemList.size());
    }

    /**
     * The amounts entry of one added color, built as the constructor builds one.
     */
    private DispatchColorInfoBean colorInfoBeanOf(TemplateColorBean colorsBean) {
        DispatchColorInfoBean bean = new DispatchColorInfoBean();
        bean.color_id = colorsBean.id;
        bean.color_name = colorsBean.name;
        List<TemplateSizeBean.SizeOptionsBean> sizeOptionList = new ArrayList<>();
        for (TemplateSizeBean.SizeOptionsBean sizeOptionsBean : mSizes) {
            TemplateSizeBean.SizeOptionsBean info = new TemplateSizeBean.SizeOptionsBean();
            info.size_name = sizeOptionsBean.size_name;
            info.size_param = sizeOptionsBean.size_param;
            info.size_id = sizeOptionsBean.size_id;
            sizeOptionList.add(info);
        }
        bean.size_infos = sizeOptionList;
        return bean;
    }

    public void notifyDataSetChanged(final List<TemplateColorBean> items) {
        // Only mItems is replaced and colorInfoBeans is left as it is, while refreshView reads
        // colorInfoBeans.get(position) for every row, so the new list must not be longer than
        // colorInfoBeans.
        mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object as getColorInfoBeans, so callers see amounts as they are typed.
     */
    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * Finds the row's views once, gives its size list a CustomLinearLayoutManager, and attaches a
     * FlySizeOnClickListener to the size frame.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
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

            // parentView has to be set already; onCreateViewHolder assigns it before it creates
            // the holder.
            rcvZhipianTemplateSize.setLayoutManager(
                    new CustomLinearLayoutManager(parentView.getContext()));

            flySize.setOnClickListener(new FlySizeOnClickListener(this, ReceiveColorsAdapter.this));
        }

        public void refreshView(int position, TemplateColorBean colorsBean) {
            tvSendZhipianColorName.setText(colorsBean.name);
            // The divider is hidden only under the last color; with 4 colors, position 3 hides it.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }
            // Text is set in both branches, so a recycled row never keeps the count from an
            // earlier color, and a zero total shows as an empty field.
            if (colorInfoBeans.get(position).amount != 0) {
                tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
            } else {
                tvSendZhipianColorCount.setText("");
            }
        }

        /**
         * Instance initializers run right after super(itemView), so the constructor's increments
         * start from these zeros and leave both counters at 1.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }
}
