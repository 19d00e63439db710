/*
 * Lists the size options for one color row and turns typed counts into amounts stored in the
 * parent's colorInfoBeans. Each adapter is built for one color position. Its items are the
 * parent's shared size options, while entry mParentPosition of the shared colorInfoBeans holds
 * that color's per-size amounts. A watcher, attached only while a count field has focus, saves the
 * typed value, sums the color's sizes into its total and calls dataChangeListener so the parent
 * row refreshes. Binding fills each field from the stored amount and shows ranse_count from the
 * stock entry that matches this color and size.
 */
package cn.cynonia.dalmeto.dispatch.ranse.receive;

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
import cn.cynonia.dalmeto.data.bean.StockInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateColorBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 尺码adapter
 */
public class ReceiveSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();


    /**
     * Index of this adapter's color in the parent's mItems and colorInfoBeans, fixed when the
     * parent binds the row.
     */
    private int mParentPosition;
    private TemplateColorBean mColorsBean;
    private ReceiveColorAdapter mParentAdapter;
    private View mItemView;
    private DataChangeListener dataChangeListener;
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
    private List<StockInfoBean> mStockInfoBeans;

    public ReceiveSizeAdapter(ReceiveColorAdapter parentAdapter, TemplateColorBean colorsBean, int position, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> items, List<DispatchColorInfoBean> dispatchColorInfoBeans, List<StockInfoBean> stockInfoBeans) {
        this.mParentAdapter = parentAdapter;
        this.mColorsBean = colorsBean;
        this.mParentPosition = position;
        this.mLayoutHelper = layoutHelper;
        // This is the parent's mSizes list itself, so removeAt, addItem and addItems here change
        // the size list that every color's adapter shows.
        this.mItems = items;
        this.mDispatchColorInfoBeans = dispatchColorInfoBeans;
        this.mStockInfoBeans = stockInfoBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_receive_ranse_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final TemplateSizeBean.SizeOptionsBean sizeBean = mItems.get(position);
        final SubViewHolder subViewHolder = (SubViewHolder) holder;
        // Detaches the previous bind's watcher first, so the setText in refreshView is not written
        // back as a typed amount for the row this holder showed before.
        subViewHolder.etSendFengpanSizeCount.removeTextChangedListener(subViewHolder.countWatcher);
        subViewHolder.refreshView(position, sizeBean);

        // One watcher per bind, tied to this bind's position and mParentPosition, so it writes to
        // exactly one size of one color.
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String after = s.toString();
                if (StringUtil.isEmpty(after))
                    after = "0";
                // Empty text counts as 0. Anything that is not a plain int, for example a value
                // above 2147483647, is ignored.
                try {
                    // position picks the size and mParentPosition picks the color. For example,
                    // typing 12 in the second size of the first color sets
                    // colorInfoBeans[0].size_infos[1].amount to 12.
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(after);
                } catch (NumberFormatException e) {
                    // On a parse failure, the stored amount, the total and the parent row all stay
                    // as they were.
                    return;
                }

                //第一层计算
                int numberCount = 0;
                for (TemplateSizeBean.SizeOptionsBean item : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    numberCount += item.amount;
                }
                // Example: sizes holding 2, 3 and 5 give a color total of 10, which replaces the
                // old total. The parent's listener, called next, puts the total in the row's count
                // text and tells the template listener.
                mDispatchColorInfoBeans.get(mParentPosition).amount = numberCount;

                //刷新父布局的适配器,中传入当前适配器的位置
                dataChangeListener.changeData(mParentPosition);

            }
        };


        // Replaces any focus listener from an earlier bind, so only this bind's watcher is added
        // or removed on focus changes.
        subViewHolder.etSendFengpanSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    subViewHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
                } else {
                    subViewHolder.etSendFengpanSizeCount.removeTextChangedListener(textWatcher);
                }
            }
        });
        // A field bound again while it has focus sees no focus change, so this bind's watcher is
        // attached here.
        subViewHolder.countWatcher = textWatcher;
        if (subViewHolder.etSendFengpanSizeCount.hasFocus()) {
            subViewHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        // A null mItems counts as an empty list.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, TemplateSizeBean.SizeOptionsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateSizeBean.SizeOptionsBean> items) {
        // Appended rows start at the old size, so no earlier row shifts.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> list) {
        this.mItems = list;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvSendFengpanSizeName = mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendFengpanSizeCount = mItemView.findViewById(R.id.et_send_zhipian_size_count);
            tvStockCount = mItemView.findViewById(R.id.tv_stock_count);
            divSize = mItemView.findViewById(R.id.div_size);

        }

        public volatile int existing = 0;
        public int createdTimes = 0;

        TextView tvSendFengpanSizeName;
        EditText etSendFengpanSizeCount;
        TextView tvStockCount;
        View divSize;
        /**
         * The watcher set by the latest bind, kept so the next bind of this holder can remove it
         * before refilling the field.
         */
        TextWatcher countWatcher;

        public void refreshView(final int position, TemplateSizeBean.SizeOptionsBean sizeBean) {
            tvSendFengpanSizeName.setText(sizeBean.size_name + "码");
            //查找库存,查找染色中
            for (StockInfoBean infoBean : mStockInfoBeans) {
                // The first entry matching both color_id and size_id sets the text; if none
                // matches, the text is not set here.
                if (infoBean.color_id == mColorsBean.id && infoBean.size_id == sizeBean.size_id) {
                    tvStockCount.setText("染色中:" + infoBean.ranse_count);
                    break;
                }
            }

            //如果是最后一个item,就让分割线shown
            if (position == mItems.size() - 1) {
                // Unlike the color rows, only the last size row shows its divider: with 4 sizes,
                // only row 3 does.
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }

            //刷新EditText
            int amount = mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount;
            // A zero amount empties the field, so a size that was never entered shows no number
            // instead of 0 or a reused row's amount.
            if (amount != 0) {
                // The amount is read from the copy owned by this color, so the same size under
                // another color has its own amount.
                etSendFengpanSizeCount.setText(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount + "");
            } else {
                etSendFengpanSizeCount.setText("");
            }


        }


        @Override

        protected void finalize() throws Throwable {
            existing--;
            super.finalize();

        }
    }


    /**
     * 通过尺码的adapter刷新父布局的adapter
     */
    interface DataChangeListener {
        public void changeData(int parentPosition);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
