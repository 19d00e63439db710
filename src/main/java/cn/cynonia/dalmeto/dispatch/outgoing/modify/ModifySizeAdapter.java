/*
 * Binds one color's rows of sizes in a vlayout delegate list, where each row shows a size name,
 * its stock, an editable send count and a chosen target size. Typed counts are written into the
 * shared ModifySizeColorInfoBean list at the parent color's index, summed into that color's total,
 * and reported through DataChangeListener. A picker built from the sizes given at construction
 * lets the user pick a row's target size; the choice is stored in the same shared list and the row
 * is rebound. Rows index size_infos by adapter position, so that list must line up with mItems.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.modify;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.ModifySizeColorInfoBean;
import cn.cynonia.dalmeto.data.bean.StockInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ModifySizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private View mItemView;
    private View parentView;
    /**
     * Shared by all holders: each holder's constructor replaces it with a newly built picker, so a
     * tap shows the picker built last.
     */
    private OptionsPickerView sizePw;
    private LayoutHelper mLayoutHelper;
    /**
     * 颜色信息
     */
    private TemplateColorBean mColorsBean;
    private ModifyColorAdapter mParentAdapter;
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private List<ModifySizeColorInfoBean> mModifySizeColorInfoBeans;
    /**
     * Index of this color in mModifySizeColorInfoBeans; every read and write of counts, totals and
     * target sizes goes through it.
     */
    private int mParentPosition;

    private DataChangeListener dataChangeListener;
    /**
     * Row whose target size the picker will set; it stays -1 until a target name is tapped.
     */
    private int destPosition = -1;
    /**
     * Picker labels and their ids, filled in step from the constructor's list, so option index i
     * maps to the same size in both lists.
     */
    private List<String> destSizeNames = new ArrayList<>();
    private List<Integer> destSizeIds = new ArrayList<>();
    private List<StockInfoBean> mStockInfoBeans;

    /**
     * 构造方法
     * @param colorsBean 颜色信息
     */
    public ModifySizeAdapter(ModifyColorAdapter parentAdapter, TemplateColorBean colorsBean, int position, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> mItems, List<ModifySizeColorInfoBean> modifySizeColorInfoBeans, List<StockInfoBean> stockInfoBeans) {
        this.mParentAdapter = parentAdapter;
        this.mColorsBean = colorsBean;
        this.mParentPosition = position;
        this.mLayoutHelper = layoutHelper;
        // The reference is kept as given, so removeAt, addItem and addItems change the caller's
        // list as well.
        this.mItems = mItems;
        for(TemplateSizeBean.SizeOptionsBean sizeOptionsBean : this.mItems){
            destSizeNames.add(sizeOptionsBean.size_name);
            destSizeIds.add(sizeOptionsBean.size_id);
        }
        mModifySizeColorInfoBeans = modifySizeColorInfoBeans;
        mStockInfoBeans = stockInfoBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    @NonNull
    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored before the holder is built, because the SubViewHolder constructor reads
        // parentView for the picker's context.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_modify_outgoing_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        TemplateSizeBean.SizeOptionsBean sizeBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        // The watcher of this holder's previous bind goes first, so it no longer writes into its old row.
        subViewHolder.etSendZhipianSizeCount.removeTextChangedListener(subViewHolder.countWatcher);
        subViewHolder.refreshView(position, sizeBean);
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field counts as zero; text that Integer.parseInt rejects, such as a
                // number beyond int range, leaves the stored amount unchanged and skips the total
                // and the listener call.
                String sendCount = s.toString();
                if (StringUtil.isEmpty(sendCount)) {
                    sendCount = "0";
                }
                try {
                    mModifySizeColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(sendCount);
                } catch (NumberFormatException e) {
                    return;
                }
                // The color total is recomputed from all of its sizes, e.g. counts 3, empty and 5
                // give 3 + 0 + 5 = 8, and the listener is then called, so it must be set before
                // any typing reaches this point.
                int sum = 0;
                for (TemplateSizeBean.ModifySizeOptionsBean modifySizeOptionsBean : mModifySizeColorInfoBeans.get(mParentPosition).size_infos) {
                    sum += modifySizeOptionsBean.amount;
                }
                mModifySizeColorInfoBeans.get(mParentPosition).amount = sum;
                dataChangeListener.changeData(mParentPosition);
            }
        };
        // The watcher is attached only while the field has focus, so the setText calls made by
        // refreshView during binding do not write into the data.
        subViewHolder.etSendZhipianSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(textWatcher);
                } else {
                    ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(textWatcher);
                }
            }
        });
        // Kept on the holder so the next bind can detach it before refreshing the row.
        subViewHolder.countWatcher = textWatcher;
        // A field rebound while it keeps focus gets no focus change, so its new watcher goes on here.
        if (subViewHolder.etSendZhipianSizeCount.hasFocus()) {
            subViewHolder.etSendZhipianSizeCount.addTextChangedListener(textWatcher);
        }

        subViewHolder.tvDestSizeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only if one exists and is not already showing, but destPosition
                // is updated either way.
                if (null != sizePw && !sizePw.isShowing()) {
                    sizePw.show();
                }
                destPosition = position;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int i) {
        // Only mItems changes; size_infos and the picker labels keep their old positions.
        mItems.remove(i);
        notifyItemRemoved(i);
    }

    public void addItem(int i, TemplateSizeBean.SizeOptionsBean item) {
        mItems.add(i, item);
        notifyItemInserted(i);
    }

    public void addItems(List<TemplateSizeBean.SizeOptionsBean> items) {
        // New rows begin at the old size, e.g. 3 rows plus 2 items notify an insert at position 3
        // with a count of 2.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> items) {
        // Replaces the row list, while the picker labels still come from the list given to the
        // constructor.
        mItems = items;
        notifyDataSetChanged();
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    /**
     * 单个尺码实体
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        /**
         * 尺码
         */
        TextView tvSendZhipianSizeName;

        /**
         * 发货数量
         */
        EditText etSendZhipianSizeCount;

        /**
         * The watcher of the current bind, removed at the next bind.
         */
        TextWatcher countWatcher;

        /**
         * 库存数量
         */
        TextView tvStockCount;

        /**
         * 横线
         */
        View divSize;

        TextView tvDestSizeName;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView is an adapter field, so it holds the view of the latest created holder;
            // the lookups below use it right away.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendZhipianSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);
            tvStockCount = (TextView) mItemView.findViewById(R.id.tv_stock_count);
            divSize = mItemView.findViewById(R.id.div_size);
            tvDestSizeName = (TextView) mItemView.findViewById(R.id.tv_dest_size_name);

            //属性选择器
            sizePw = new OptionsPickerBuilder(parentView.getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The chosen option index gives both the name and the id, which line up by
                    // construction, and rebinding the row at destPosition shows the new target
                    // name.
                    mModifySizeColorInfoBeans.get(mParentPosition).size_infos.get(destPosition).dest_size_name = destSizeNames.get(options1);
                    mModifySizeColorInfoBeans.get(mParentPosition).size_infos.get(destPosition).dest_size_id = destSizeIds.get(options1);
                    notifyItemChanged(destPosition);
                }
            }).setContentTextSize(20).setDividerColor(Color.LTGRAY).setSelectOptions(0, 1).setBgColor(parentView.getContext().getResources().getColor(R.color.white))
                    .setTitleBgColor(parentView.getContext().getResources().getColor(R.color.gray)).setTitleColor(Color.BLACK).setCancelColor(Color.BLACK).setSubmitColor(Color.BLACK)
                    .setTextColorCenter(Color.LTGRAY).isRestoreItem(true).isCenterLabel(false)
                    .setBackgroundId(0x00000000).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        }
                    }).build();
            sizePw.setPicker(destSizeNames);
        }

        /**
         * 刷新控件
         */
        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizeBean) {
            tvSendZhipianSizeName.setText(sizeBean.size_name + "码");
            //子数据渲染库存
            for (StockInfoBean stockInfoBean : mStockInfoBeans) {
                if (stockInfoBean.color_id == mColorsBean.id && stockInfoBean.size_id == sizeBean.size_id) {
                    tvStockCount.setText("库存:" + stockInfoBean.stock_count);
                    break;
                }
            }
            // The divider is shown only under the last row.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }
            // A zero amount shows an empty field.
            if(mModifySizeColorInfoBeans.get(mParentPosition).size_infos.get(position).amount != 0){
                etSendZhipianSizeCount.setText(mModifySizeColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "");
            } else {
                etSendZhipianSizeCount.setText("");
            }
            // An empty target name leaves the label's current text in place.
            if (StringUtil.isNotEmpty(mModifySizeColorInfoBeans.get(mParentPosition).size_infos.get(position).dest_size_name)) {
                tvDestSizeName.setText(mModifySizeColorInfoBeans.get(mParentPosition).size_infos.get(position).dest_size_name + "码");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Lets the owner learn that the total of the color at parentPosition has changed.
     */
    interface DataChangeListener {
        void changeData(int parentPosition);
    }
}
