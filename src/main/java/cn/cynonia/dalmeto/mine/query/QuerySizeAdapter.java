/*
 * Shows the size rows of one color inside a color row and writes each typed count into the shared
 * table at the color's position and the size's position. After each edit, afterTextChanged re-sums
 * that color's sizes into its amount and calls dataChangeListener, which QueryColorAdapter sets to
 * show the color total; the listener must be set before the first edit. A count field's watcher is
 * attached only while the field has focus or is rebound while focused, so the setText calls made
 * during binding do not write back into the table.
 */
package cn.cynonia.dalmeto.mine.query;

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
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class QuerySizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * The size list QueryColorAdapter gives every size adapter; it supplies names and the row
     * count, while counts come from the table.
     */
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private View mItemView;
    /**
     * This color's index in the table, fixed when the adapter is made.
     */
    private int mParentPosition;
    private TemplateColorBean mColorsBean;
    private LayoutHelper mLayoutHelper;
    private QueryColorAdapter mParentAdapter;
    private DataChangeListener dataChangeListener;
    /**
     * The same list object as QueryColorAdapter's colorInfoBeans, so writes here change the totals
     * it hands out.
     */
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;

    public QuerySizeAdapter(QueryColorAdapter parentAdapter, TemplateColorBean color, int parentPosition, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> dataList, List<DispatchColorInfoBean> colorInfoBeans) {
        mParentAdapter = parentAdapter;
        mColorsBean = color;
        mParentPosition = parentPosition;
        mLayoutHelper = layoutHelper;
        mItems = dataList;
        mDispatchColorInfoBeans = colorInfoBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The watcher of the row's previous bind goes first, so no setText below writes into the
        // table at its old position.
        ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(((SubViewHolder) holder).countWatcher);
        TemplateSizeBean.SizeOptionsBean sizeBean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, sizeBean);

        //为每一个码设置文字监听器
        final TextWatcher[] textWatcher = new TextWatcher[1];
        textWatcher[0] = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0; text parseInt cannot read throws NumberFormatException.
                String currentSizeNum = s.toString();
                if (StringUtil.isEmpty(currentSizeNum)) {
                    currentSizeNum = "0";
                }

                //保存当前码的实际件数
                mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(currentSizeNum);

                //保存当前颜色的所有码数件数
                int allSizeCount = 0;
                // Sums every size of this color. For example, counts 3, 0 and 5 give a total of 8.
                for (TemplateSizeBean.SizeOptionsBean bean : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    allSizeCount = allSizeCount + bean.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = allSizeCount;

                // Called only after the total is stored, so the listener reads the new value.
                dataChangeListener.changeData(mParentPosition);
            }
        };

        //当没有获得焦点的时候，移除监听器
        ((SubViewHolder) holder).etSendZhipianSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//当获得焦点的时候，设置对应码的监听器
                    ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(textWatcher[0]);
                } else {//失去焦点的时候，移除监听器
                    ((SubViewHolder) holder).etSendZhipianSizeCount.removeTextChangedListener(textWatcher[0]);
                }
            }
        });
        ((SubViewHolder) holder).countWatcher = textWatcher[0];
        // A field rebound while it has focus gets no focus change, so its watcher is attached here.
        if (((SubViewHolder) holder).etSendZhipianSizeCount.hasFocus()) {
            ((SubViewHolder) holder).etSendZhipianSizeCount.addTextChangedListener(textWatcher[0]);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * mItems is the list shared by all size adapters, so every color sees the change; the table's
     * size_infos are not resized.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, TemplateSizeBean.SizeOptionsBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * With 4 sizes, adding 2 inserts rows 4 and 5.
     */
    public void addItems(List<TemplateSizeBean.SizeOptionsBean> list) {
        int start = mItems.size();
        mItems.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Replaces mItems only; the table's per-size entries are still read by the same position.
     */
    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> list) {
        mItems = list;
        notifyDataSetChanged();
    }

    /**
     * Inner class so refreshView can read mItems, mParentPosition and the table.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        TextView tvSendZhipianSizeName;
        EditText etSendZhipianSizeCount;
        /**
         * The watcher from this field's latest bind, kept so the next bind can detach it first.
         */
        TextWatcher countWatcher;
        View divSize;

        public volatile int existing = 0;//存活的实例个数
        public int createdTimes = 0;//创建的实例个数

        public SubViewHolder(View itemView) {
            super(itemView);

            mItemView = itemView;
            ++createdTimes;
            ++existing;

            tvSendZhipianSizeName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendZhipianSizeCount = (EditText) mItemView.findViewById(R.id.et_send_zhipian_size_count);
            divSize = mItemView.findViewById(R.id.div_size);
        }

        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizeBean) {
            tvSendZhipianSizeName.setText(sizeBean.size_name + "码");
            // Only the last size row shows its divider, the opposite of the color rows. With 4
            // sizes, only position 3 shows it.
            if (position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            }else {
                divSize.setVisibility(View.GONE);
            }
            // A nonzero amount restores the saved value. A zero amount empties the field, so a
            // reused field does not keep another row's count.
            if (Float.parseFloat(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "") != 0) {
                etSendZhipianSizeCount.setText(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "");
            } else {
                etSendZhipianSizeCount.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

    /**
     * parentPosition is the color's index in the shared table.
     */
    interface DataChangeListener {
        void changeData(int parentPosition);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
