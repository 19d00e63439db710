/*
 * Shows one row per color for the pattern being sent, each row holding a nested size list run by
 * its own SendSizeAdapter. The per-color, per-size amounts live in colorInfoBeans, which the size
 * adapters write into. Typing in a size field goes through SendSizeAdapter's watcher, which
 * updates colorInfoBeans and calls the listener set in onBindViewHolder. That listener refreshes
 * the row total, records the change flag, and tells templateDataChangeListener which template
 * changed. mItems, colorInfoBeans and map_SizeHashChange share the same position index, so every
 * insert or removal must shift all three together.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send;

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
import java.util.HashMap;
import java.util.List;

public class SendColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the most recently inflated row; SubViewHolder's constructor assigns it and then finds
     * its child views through it.
     */
    public View mItemView;
    private LayoutHelper mLayoutHelper;
    private List<TemplateColorBean> mItems = new ArrayList<>();

    /**
     * Size adapters of the rows bound so far; onBindViewHolder swaps out a row's previous adapter,
     * so each bound nested list contributes at most one entry.
     */
    public List<SendSizeAdapter> adapterList = new ArrayList<>();
    /**
     * Size options handed as the very same list object to every color's size adapter.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mSizes = new ArrayList<>();
    public List<DispatchColorInfoBean> colorInfoBeans = new ArrayList<>();
    private List<TemplateBean.RowsBean> mChoiceTemplates = new ArrayList<>();
    private View parentView;
    /**
     * Change flag per color position, as last reported by that color's size adapter.
     */
    public HashMap<Integer, Boolean> map_SizeHashChange = new HashMap<>();
    private DataChangeListener templateDataChangeListener;
    /**
     * Set by the latest change callback of any color, so it reflects only the row edited last.
     */
    public boolean sizeHasChange = false;
    private SendSizeAdapter sizeAdapter;
    /**
     * Template this color list belongs to; templateDataChangeListener receives its index in
     * mChoiceTemplates, which List.indexOf gives as -1 when it is absent.
     */
    private TemplateBean.RowsBean mTemplateBean;

    public SendColorsAdapter(LayoutHelper layoutHelper, List<TemplateColorBean> items, List<TemplateSizeBean.SizeOptionsBean> sizes, List<TemplateBean.RowsBean> choiceTemplates, TemplateBean.RowsBean templateBean) {
        mLayoutHelper = layoutHelper;
        mItems = items;
        mSizes = sizes;
        mChoiceTemplates = choiceTemplates;
        mTemplateBean = templateBean;
        // Each color gets its own copy of every size, so an amount typed under one color never
        // shows under another. For example, 3 colors with 4 sizes give 12 separate size objects.
        // The list is built here; later changes to mItems reach it only through removeAt, addItem
        // and addItems.
        for (TemplateColorBean colorsBean : items) {
            DispatchColorInfoBean colorInfoBean = new DispatchColorInfoBean();
            //给颜色设置参数
            colorInfoBean.color_id = colorsBean.id;
            colorInfoBean.color_name = colorsBean.name;
            List<TemplateSizeBean.SizeOptionsBean> sizeInfosBeans = new ArrayList<>();

            for (TemplateSizeBean.SizeOptionsBean sizeInfo : sizes) {
                TemplateSizeBean.SizeOptionsBean sizeInfosBean = new TemplateSizeBean.SizeOptionsBean();

                //每个颜色复制一份尺码
                sizeInfosBean.size_name = sizeInfo.size_name;
                sizeInfosBean.size_param = sizeInfo.size_param;
                sizeInfosBean.size_id = sizeInfo.size_id;
                sizeInfosBeans.add(sizeInfosBean);
            }
            colorInfoBean.size_infos = sizeInfosBeans;
            colorInfoBeans.add(colorInfoBean);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }
    /**
     * Returns the live list, the same one getDispatchColorInfoBeans returns, so callers see
     * amounts as they are typed.
     */
    public List<DispatchColorInfoBean> getColorInfoBeans(){
        return colorInfoBeans;
    }
    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored before the holder is built because SubViewHolder's constructor takes the nested
        // layout manager's context from parentView.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TemplateColorBean colorsBean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, colorsBean);
        // A new size adapter is made on every bind, including rebinds of the same position, and
        // it replaces the row's earlier one in adapterList.
        sizeAdapter = new SendSizeAdapter(this, colorsBean, position, mLayoutHelper, mSizes, colorInfoBeans);
        // Runs after SendSizeAdapter has summed this color's sizes into colorInfoBeans; it shows
        // that total in the row and stores the flag under the position passed back.
        sizeAdapter.setDataChangeListener(new SendSizeAdapter.DataChangeListener() {
            @Override
            public void changeData(int position, boolean isChanged) {
                ((SubViewHolder) holder).tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
                // Looked up on each change, so the index follows the template's current place in
                // mChoiceTemplates.
                int templatePositin = mChoiceTemplates.indexOf(mTemplateBean);
                // setTemplateDataChangeListener has to be called before any amount is typed,
                // because this call has no null check.
                templateDataChangeListener.changeData(templatePositin);
                map_SizeHashChange.put(position, isChanged);
                sizeHasChange = isChanged;
            }
        });

        // Dropping the adapter the reused nested list held before keeps adapterList from growing
        // on rebinds; on a fresh holder getAdapter gives null and nothing is removed.
        adapterList.remove(((SubViewHolder) holder).rcvZhipianTemplateSize.getAdapter());
        ((SubViewHolder) holder).rcvZhipianTemplateSize.setAdapter(sizeAdapter);
        adapterList.add(sizeAdapter);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Row views for one color; tapping flySize folds or unfolds that color's size list.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        //正在存在的Holder数
        public volatile int existing = 0;
        //创建过的Holder数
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
                @Override
                @SingleClick
                public void onClick(View v) {
                    // isShown is also false when an ancestor is hidden, in which case the tap
                    // makes the list visible.
                    if (rcvZhipianTemplateSize.isShown()) {
                        rcvZhipianTemplateSize.setVisibility(View.GONE);
                    } else {
                        rcvZhipianTemplateSize.setVisibility(View.VISIBLE);
                    }
                }
            });


        }

        public void refreshView(int position, TemplateColorBean colorsBean) {
            tvSendZhipianColorName.setText(colorsBean.name);
            if (position==mItems.size()-1){
                divColor.setVisibility(View.GONE);
            }else{
            divColor.setVisibility(View.VISIBLE);}
            // Shows the color total that SendSizeAdapter summed, read from colorInfoBeans by the
            // row position.
            if (colorInfoBeans.get(position).amount != 0) {
                tvSendZhipianColorCount.setText(colorInfoBeans.get(position).amount + "");
            } else {
                tvSendZhipianColorCount.setText("0");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }


    public void removeAt(int position) {
        // colorInfoBeans is indexed by the same position, so the color's entry goes with it.
        mItems.remove(position);
        colorInfoBeans.remove(position);
        // map_SizeHashChange is keyed by the same position, so the flags of the colors below move
        // down with them.
        map_SizeHashChange.remove(position);
        // After the removal mItems.size() is the old last index. Example: five colors with flags
        // at keys 2 and 4, removing position 1 runs i = 2..4 and moves the flags to keys 1 and 3.
        for (int i = position + 1; i <= mItems.size(); i++) {
            if (map_SizeHashChange.containsKey(i)) {
                map_SizeHashChange.put(i - 1, map_SizeHashChange.remove(i));
            }
        }
        notifyItemRemoved(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position, mItems.size() - position);
    }

    /**
     * Flags move from the highest key down, so none is overwritten: with three colors and a flag
     * at key 1, inserting at 1 moves it to key 2 and leaves key 1 for the new color.
     */
    public void addItem(int position, TemplateColorBean colorsBean) {
        // map_SizeHashChange is keyed by the same position, so the flags of the colors below move
        // up with them.
        for (int i = mItems.size() - 1; i >= position; i--) {
            if (map_SizeHashChange.containsKey(i)) {
                map_SizeHashChange.put(i + 1, map_SizeHashChange.remove(i));
            }
        }
        mItems.add(position, colorsBean);
        colorInfoBeans.add(position, colorInfoBeanOf(colorsBean));
        notifyItemInserted(position);
        // The rows below keep size adapters made for their old positions, so they are bound again.
        notifyItemRangeChanged(position + 1, mItems.size() - position - 1);
    }

    /**
     * Appends after the last color, so no flag keys need to move.
     */
    public void addItems(List<TemplateColorBean> colorsBeans) {
        int start = mItems.size();
        mItems.addAll(colorsBeans);
        for (TemplateColorBean colorsBean : colorsBeans) {
            colorInfoBeans.add(colorInfoBeanOf(colorsBean));
        }
        notifyItemRangeInserted(start, colorsBeans.size());
    }

    /**
     * The amounts entry of one added color, built as the constructor builds one.
     */
    private DispatchColorInfoBean colorInfoBeanOf(TemplateColorBean colorsBean) {
        DispatchColorInfoBean colorInfoBean = new DispatchColorInfoBean();
        colorInfoBean.color_id = colorsBean.id;
        colorInfoBean.color_name = colorsBean.name;
        List<TemplateSizeBean.SizeOptionsBean> sizeInfosBeans = new ArrayList<>();

        // Reads the shared size list at call time, so sizes added or removed through a
        // SendSizeAdapter appear in colors added later.
        for (TemplateSizeBean.SizeOptionsBean sizeInfo : mSizes) {
            TemplateSizeBean.SizeOptionsBean sizeInfosBean = new TemplateSizeBean.SizeOptionsBean();
            sizeInfosBean.size_name = sizeInfo.size_name;
            sizeInfosBean.size_param = sizeInfo.size_param;
            sizeInfosBean.size_id = sizeInfo.size_id;
            sizeInfosBeans.add(sizeInfosBean);
        }
        colorInfoBean.size_infos = sizeInfosBeans;
        return colorInfoBean;
    }


    /**
     * Replaces only mItems; colorInfoBeans and map_SizeHashChange stay as they are, and rows read
     * colorInfoBeans by position, so the new list has to line up with them.
     */
    public void notifyDataSetChanged(List<TemplateColorBean> item) {
        mItems = item;
        notifyDataSetChanged();
    }

    public List<DispatchColorInfoBean> getDispatchColorInfoBeans() {
        return colorInfoBeans;
    }

    public List<TemplateColorBean> getItems() {
        return mItems;
    }

    public void setTemplateDataChangeListener(DataChangeListener listener){
        templateDataChangeListener = listener;
    }

    interface DataChangeListener {
        void changeData(int position);
    }
}
