/*
 * Shows one color's size rows, each with an editable amount, nested inside a row of
 * InLibColorAdapter. It shares the parent's colorInfoBeans list. Each typed amount is written into
 * the entry at mParentPosition, under size_infos at the row position. The color's total is then
 * recomputed and dataChangeListener is called with mParentPosition. Each bind sets a focus
 * listener so the text watcher is attached only while the field has focus.
 */
package cn.cynonia.dalmeto.dispatch.product.inlib;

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

public class InLibSizeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>  {
    private View mItemView;
    private LayoutHelper mLayoutHelper;
    private List<TemplateSizeBean.SizeOptionsBean> mItems = new ArrayList<>();
    private InLibColorAdapter mParentAdapter;
    private TemplateColorBean mColorsBean;
    private List<DispatchColorInfoBean> mDispatchColorInfoBeans;
    /**
     * Index of this color in the shared list, fixed at construction. The parent builds a new
     * adapter on each bind, so this matches the position bound then.
     */
    private int mParentPosition;
    /**
     * Must be set before any amount is edited, since afterTextChanged calls it directly.
     */
    private DataChangeListener dataChangeListener;

    public InLibSizeAdapter(InLibColorAdapter parentAdapter, TemplateColorBean colorsBean, int parentPosition, LayoutHelper layoutHelper, List<TemplateSizeBean.SizeOptionsBean> items, List<DispatchColorInfoBean> dispatchColorInfoBeans) {
        mParentAdapter = parentAdapter;
        mColorsBean = colorsBean;
        mParentPosition = parentPosition;
        mLayoutHelper = layoutHelper;
        // This is the parent's mSizes, the same list given to every size adapter, and its
        // positions index size_infos in colorInfoBeans.
        mItems = items;
        mDispatchColorInfoBeans = dispatchColorInfoBeans;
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
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final TemplateSizeBean.SizeOptionsBean sizeBean = mItems.get(position);
        final SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.etSendFengpanSizeCount.removeTextChangedListener(subViewHolder.countWatcher);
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
                // An emptied field counts as 0, so clearing a size removes it from the color's
                // total.
                String num = s.toString();
                if(StringUtil.isEmpty(num)) {
                    num = "0";
                }

                // Text that is not a plain int, including values beyond the int range, is ignored.
                try {
                    mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    return;
                }

                // Sums every size of this color, e.g. 2, 0 and 5 give 7, and stores that as the
                // amount the parent's label shows.
                int colorCount = 0;
                for(TemplateSizeBean.SizeOptionsBean sizeBean : mDispatchColorInfoBeans.get(mParentPosition).size_infos) {
                    colorCount += sizeBean.amount;
                }
                mDispatchColorInfoBeans.get(mParentPosition).amount = colorCount;

                // Fired after the total is stored, so the parent reads the updated amount.
                dataChangeListener.changeData(mParentPosition);
            }
        };
        // The watcher is attached only while the field has focus and removed when focus leaves.
        // The previous bind's watcher is removed before refreshView, so its setText does not write
        // amounts back, and a field that already has focus gets the new watcher at once.
        subViewHolder.etSendFengpanSizeCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    (((SubViewHolder)holder).etSendFengpanSizeCount).addTextChangedListener(textWatcher);
                } else {
                    (((SubViewHolder)holder).etSendFengpanSizeCount).removeTextChangedListener(textWatcher);
                }
            }
        });
        // Kept on the holder so the next bind of this holder can find and remove it.
        subViewHolder.countWatcher = textWatcher;
        if (subViewHolder.etSendFengpanSizeCount.hasFocus()) {
            subViewHolder.etSendFengpanSizeCount.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return  mItems == null ? 0 : mItems.size();
    }


    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, TemplateSizeBean.SizeOptionsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * For example, 4 sizes plus 2 new ones notify an insert of 2 at position 4.
     */
    public void addItems(List<TemplateSizeBean.SizeOptionsBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Replaces only this adapter's reference, and the parent keeps its own mSizes.
     */
    public void notifyDataSetChanged(List<TemplateSizeBean.SizeOptionsBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;


        TextView tvSendFengpanSizeName;
        EditText etSendFengpanSizeCount;
        TextWatcher countWatcher;
        View divSize;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvSendFengpanSizeName = mItemView.findViewById(R.id.tv_send_zhipian_size_name);
            etSendFengpanSizeCount = mItemView.findViewById(R.id.et_send_zhipian_size_count);
            divSize = mItemView.findViewById(R.id.div_size);
        }

        /**
         * Reads the amount from colorInfoBeans rather than from sizeBean, because the size list is
         * common to all colors while amounts are kept per color.
         */
        public void refreshView(int position, TemplateSizeBean.SizeOptionsBean sizeBean) {
            // Appends the fixed suffix 码 to the size name.
            tvSendFengpanSizeName.setText(sizeBean.size_name + "码");
            // Unlike the color rows, only the last size row shows its divider, e.g. with 4 sizes
            // only row 3.
            if(position == mItems.size() - 1) {
                divSize.setVisibility(View.VISIBLE);
            } else {
                divSize.setVisibility(View.GONE);
            }

            // A zero amount empties the field, so a reused holder does not keep another row's count.
            if(mDispatchColorInfoBeans.get(mParentPosition).size_infos.get(position).amount != 0) {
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
     * Receives the color's position after its total has been recomputed.
     */
    interface DataChangeListener {
        void changeData(int parentPosition);
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }
}
