/*
 * Shows one row for each source color of a single template in a vlayout list. It keeps a parallel
 * list of ReverseColorInfoBean entries, one per row at the same index, holding the chosen target
 * color, the size options and the amount. Binding a row gives it a new SendSizeAdapter; size edits
 * update the row's count and tell the template listener which template changed. Tapping the
 * target-color text stores the row in destPosition and opens the shared picker, whose selection
 * writes the target back into that row's entry. getReverseColorInfoBeans returns only the entries
 * that change a color.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse;

import android.graphics.Color;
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
import cn.cynonia.dalmeto.data.bean.ReverseColorInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendColorAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private List<TemplateColorBean> mItems = new ArrayList<>();
    /**
     * Set in onCreateViewHolder before each SubViewHolder is built, because the holder's
     * constructor needs its context.
     */
    private View parentView;
    /**
     * Holds only the size adapter from the most recent bind.
     */
    private SendSizeAdapter sizeAdapter;
    /**
     * Holds one size adapter per bound row; onBindViewHolder swaps a row's old adapter for its new
     * one.
     */
    private List<SendSizeAdapter> adapterList = new ArrayList<>();
    public View mItemView;//当前操作项
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    private TemplateBean.RowsBean mTemplateBean; // 当前操作模板
    /**
     * Index-aligned with mItems, which removeAt, addItem and addItems keep by changing both lists
     * at the same position.
     */
    private List<ReverseColorInfoBean> colorInfoBeans = new ArrayList<>();

    //调色
    private int destPosition = -1;
    /**
     * Shared by all rows and rebuilt by each new SubViewHolder, so every row uses the picker built
     * last. destPosition starts at -1 and tells the picker's listener which row to update.
     */
    private OptionsPickerView colorPw;
    /**
     * Picker labels, with destColorIds holding their ids at matching indices; both are filled from
     * the colors given to the constructor.
     */
    private List<String> destColorNames = new ArrayList<>();
    private List<Integer> destColorIds = new ArrayList<>();
    private ItemInnerDeleteListener mItemInnerDeleteListener;//点击事件监听
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>(); // 已经选择的模板, 用以唯一定位模板
    /**
     * Receives the index of mTemplateBean in mChoiceTemplates whenever a size count changes;
     * indexOf gives -1 if the template is not in that list.
     */
    private DataChangeListener templateDataChangeListener;

    /**
     * Passed unchanged to each SendSizeAdapter.
     */
    private int finishedProduct;

    /**
     * Builds one entry per color. The target id starts as the source id and the target name starts
     * empty, which getReverseColorInfoBeans treats as no change. Each entry gets its own new size
     * option objects, so no two colors share one.
     */
    public SendColorAdapter(LayoutHelper mLayoutHelper, List<TemplateColorBean> mItems, List<TemplateSizeBean.SizeOptionsBean> mSizes,
                            List<TemplateBean.RowsBean> mChoiceTemplates, TemplateBean.RowsBean mTemplateBean,
                            int finishedProduct) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
        this.mSizes = mSizes;
        this.mChoiceTemplates = mChoiceTemplates;
        this.mTemplateBean = mTemplateBean;
        this.finishedProduct = finishedProduct;

        //新建调色数据，同步尺码数据
        for (TemplateColorBean bean : mItems) {
            ReverseColorInfoBean infoBean = new ReverseColorInfoBean();
            infoBean.src_color_id = bean.id;
            infoBean.src_color_name = bean.name;

            infoBean.dest_color_id = bean.id;
            infoBean.dest_color_name = "";

            List<TemplateSizeBean.SizeOptionsBean> sizeInfoBeans = new ArrayList<>();
            for (TemplateSizeBean.SizeOptionsBean size : mSizes) {
                TemplateSizeBean.SizeOptionsBean sizeOptionsBean = new TemplateSizeBean.SizeOptionsBean();
                sizeOptionsBean.size_name = size.size_name;
                sizeOptionsBean.size_param = size.size_param;
                sizeOptionsBean.size_id = size.size_id;
                sizeInfoBeans.add(sizeOptionsBean);
            }
            infoBean.size_infos = sizeInfoBeans;

            colorInfoBeans.add(infoBean);

            destColorNames.add(bean.name);
            destColorIds.add(bean.id);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    /**
     * Returns the live list, not a copy, so callers see and can change the adapter's state.
     */
    public List<ReverseColorInfoBean> getColorInfoBeans() {
        return colorInfoBeans;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must run before the holder is built, because the holder's constructor reads parentView's
        // context.
        parentView = parent;
        return new SubViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reverse_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TemplateColorBean item = mItems.get(position);
        SubViewHolder subViewHolder = ((SubViewHolder) holder);
        subViewHolder.refreshView(position, item);
        // Each bind creates a fresh size adapter; it replaces the row's old one in adapterList.
        sizeAdapter = new SendSizeAdapter(this, item, position, mLayoutHelper, mSizes, colorInfoBeans, mTemplateBean, finishedProduct);
        // The position handed back is used as an index into colorInfoBeans.
        // templateDataChangeListener is called with no null check, so it has to be set before any
        // size count changes.
        sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int position) {
                subViewHolder.tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
                templateDataChangeListener.changeData(mChoiceTemplates.indexOf(mTemplateBean));
            }
        });
        // On the first bind the view has no adapter yet and nothing is removed; later binds drop
        // the row's previous size adapter, so the list holds one adapter per row.
        adapterList.remove(subViewHolder.rcvZhipianTemplateSize.getAdapter());
        subViewHolder.rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        adapterList.add(sizeAdapter);

        subViewHolder.itemView.setTag(position);
        subViewHolder.tvDestColorName.setTag(position);
        // The listener captures this bind's position. It sets destPosition right after showing the
        // picker, before the user can confirm a choice.
        subViewHolder.tvDestColorName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (colorPw != null && (!colorPw.isShowing())) {
                    colorPw.show();//弹出自定义选择
                }
                destPosition = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        // colorInfoBeans is indexed by the same position, so the color's entry goes with it.
        mItems.remove(position);
        colorInfoBeans.remove(position);
        notifyItemRemoved(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    public void addItem(int position, TemplateColorBean info) {
        mItems.add(position, info);
        colorInfoBeans.add(position, newColorInfoBean(info));
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    public void addItems(List<TemplateColorBean> dataSource) {
        // New rows start at the old size; for example, 3 rows plus 2 new ones inserts positions 3
        // and 4.
        int start = mItems.size();
        mItems.addAll(dataSource);
        for (TemplateColorBean bean : dataSource) {
            colorInfoBeans.add(newColorInfoBean(bean));
        }
        notifyItemRangeInserted(start, dataSource.size());
    }

    /**
     * Builds a color's entry for colorInfoBeans as the constructor does: no target chosen yet, and
     * its own copy of every size option.
     */
    private ReverseColorInfoBean newColorInfoBean(TemplateColorBean bean) {
        ReverseColorInfoBean infoBean = new ReverseColorInfoBean();
        infoBean.src_color_id = bean.id;
        infoBean.src_color_name = bean.name;
        infoBean.dest_color_id = bean.id;
        infoBean.dest_color_name = "";
        List<TemplateSizeBean.SizeOptionsBean> sizeInfoBeans = new ArrayList<>();
        for (TemplateSizeBean.SizeOptionsBean size : mSizes) {
            TemplateSizeBean.SizeOptionsBean sizeOptionsBean = new TemplateSizeBean.SizeOptionsBean();
            sizeOptionsBean.size_name = size.size_name;
            sizeOptionsBean.size_param = size.size_param;
            sizeOptionsBean.size_id = size.size_id;
            sizeInfoBeans.add(sizeOptionsBean);
        }
        infoBean.size_infos = sizeInfoBeans;
        return infoBean;
    }

    public void notifyDataSetChanged(List<TemplateColorBean> dataSource) {
        // Adopts the caller's list itself, not a copy.
        this.mItems = dataSource;
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the same bean objects. It keeps only entries whose target name is
     * non-empty and differs from the source name. With source red, a target that is empty or red
     * is dropped, and a target of blue is kept.
     */
    public List<ReverseColorInfoBean> getReverseColorInfoBeans(){
        List<ReverseColorInfoBean> temp = new ArrayList<>();

        /**
         * 获取数据的同时，剔除不合法数据
         */
        for (ReverseColorInfoBean bean : colorInfoBeans){
            if(StringUtil.isNotEmpty(bean.dest_color_name)){
                if(!bean.src_color_name.equals(bean.dest_color_name)){
                    temp.add(bean);
                }
            }
        }
        return temp;
    }

    /**
     * Inflated row views; building one also points the adapter's mItemView at it and replaces the
     * adapter's shared colorPw.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;//非静态重写finalize方法
        public int createdTimes = 0;
        TextView tvSendZhipianColorName, tvSendZhipianColorCount;
        RecyclerView rcvZhipianTemplateSize;
        TextView tvDestColorName;
        View divColor;
        FrameLayout flySize;
        ImageView imgSendZhipianColor;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView ends up as the most recently created row view.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            rcvZhipianTemplateSize = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_size);
            tvDestColorName = (TextView) mItemView.findViewById(R.id.tv_dest_color_name);
            divColor = mItemView.findViewById(R.id.div_color);
            flySize = (FrameLayout) mItemView.findViewById(R.id.fly_size);
            imgSendZhipianColor = (ImageView) mItemView.findViewById(R.id.img_send_zhipian_color);
            // parentView was set by onCreateViewHolder just before this constructor runs.
            rcvZhipianTemplateSize.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));

            // 展开/收起尺码列表
            flySize.setOnClickListener(new SendColorAdapter$SubViewHolder$1(this, SendColorAdapter.this));
            // Each new holder rebuilds the picker and stores it in the adapter; its options are
            // destColorNames.
            colorPw = new OptionsPickerBuilder(parentView.getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes destColorNames and destColorIds alike, because both were
                    // filled together. notifyItemChanged rebinds the row so it shows the new name.
                    colorInfoBeans.get(destPosition).dest_color_name = destColorNames.get(options1);
                    colorInfoBeans.get(destPosition).dest_color_id = destColorIds.get(options1);
                    notifyItemChanged(destPosition);
                }
            })
                    .setContentTextSize(20)
                    .setDividerColor(Color.LTGRAY)
                    .setSelectOptions(0, 1)
                    .setBgColor(parentView.getContext().getResources().getColor(R.color.white))
                    .setTitleBgColor(parentView.getContext().getResources().getColor(R.color.gray))
                    .setTitleColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK)
                    .setTextColorCenter(Color.LTGRAY)
                    .isRestoreItem(true)
                    .isCenterLabel(false)
                    .setBackgroundId(0)
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        }
                    }).build();
            colorPw.setPicker(destColorNames);//添加数据源

        }

        public void refreshView(int position, TemplateColorBean bean) {

            tvSendZhipianColorName.setText(bean.name);
            // The count comes from the row's colorInfoBeans entry, not from bean.
            tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
            // The last row has no divider below it.
            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.GONE);
            } else {
                divColor.setVisibility(View.VISIBLE);
            }
            // The target text is written only once a target has been chosen.
            if(StringUtil.isNotEmpty(colorInfoBeans.get(position).dest_color_name)){
                tvDestColorName.setText(colorInfoBeans.get(position).dest_color_name);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    public interface ItemInnerDeleteListener {
        void onItemInnerDeleteClick(int position);
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    /**
     * changeData receives the template's index in the list of chosen templates.
     */
    interface DataChangeListener {
        public void changeData(int position);
    }

    public void setTemplateDataChangeListener(DataChangeListener templateDataChangeListener) {
        this.templateDataChangeListener = templateDataChangeListener;
    }

    public void setOnItemDeleteClickListener(ItemInnerDeleteListener listener) {
        mItemInnerDeleteListener = listener;
    }
}
