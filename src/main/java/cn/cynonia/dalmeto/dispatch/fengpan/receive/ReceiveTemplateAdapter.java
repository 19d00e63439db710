/*
 * Shows template rows in a vlayout delegate section, with an optional header at position 0 and an
 * optional footer at the end. Three parallel lists share one row index: the rows, the per-row
 * extras (unit price, count and template price), and the per-row color adapters. Each row's nested
 * color list and its price field both recompute that row's count and template price (count × unit
 * price / 12). They then sum every extra's template price and report the total through the total
 * price listener. That listener must be set before any count edit, price edit or row removal,
 * because those paths call it without a null check.
 */
package cn.cynonia.dalmeto.dispatch.fengpan.receive;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.util.BigDecimalUtil;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ReceiveTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types from getItemViewType; the header and footer types are only returned while the
     * matching view is set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;//底部view
    private final int TYPE_HEADER = 3;//头部view

    private LayoutHelper mLayoutHelper;
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    /**
     * One color adapter per row, at the same index as mItems and mChoiceExtras; binding attaches
     * it to that row's nested list.
     */
    private List<ReceiveColorAdapter> mColorAdapterList = new ArrayList<>();
    /**
     * Per-row editable state (unit price, total amount, template price); the overall total is the
     * sum of every entry's template_price.
     */
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>();

    private View headerView;
    private View footerView;
    /**
     * Holds the row view most recently inflated, overwritten by each SubViewHolder constructor.
     */
    private View mItemView;
    /**
     * Set on each onCreateViewHolder; its context feeds the nested layout managers and Glide.
     */
    private View parentView;
    private DataChangeListener totalPriceDataChangeListener;
    /**
     * Style ids already chosen; the close button removes a row's id from this list, which the
     * caller also holds.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * All lists are kept by reference, so the caller and this adapter see each other's additions
     * and removals.
     */
    public ReceiveTemplateAdapter(LayoutHelper mLayoutHelper, List<TemplateBean.RowsBean> mItems, List<ReceiveColorAdapter> mColorAdapterList, List<TemplateExtraColorBean> mChoiceExtras, List<Integer> selectedIds) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
        this.mColorAdapterList = mColorAdapterList;
        this.mChoiceExtras = mChoiceExtras;
        this.selectedIds = selectedIds;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * The header becomes position 0, so every row shifts down by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * The footer is stored before counting, so getItemCount() - 1 is its new last position; for
     * example, 3 rows with no header give count 4 and an insert at 3.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }
    /**
     * The index is a row index into mColorAdapterList, not an adapter position.
     */
    public List<DispatchColorInfoBean> getColorInfo(int index){
        return mColorAdapterList.get(index).getDispatchColorInfoBeans();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         parentView = parent;
        parentView.getContext();
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        if (footerView != null && viewType == TYPE_FOOTER)
            return new FooterViewHolder(footerView);
        else if (headerView != null && viewType == TYPE_HEADER)
            return new RecyclerView.ViewHolder(headerView) {};
        else {
            return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_receive_fengpan_template, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A header takes position 0, so all three parallel lists are read at the position less
        // the header.
        if (getItemViewType(position) == TYPE_NORMAL) {
            final int index = headerView == null ? position : position - 1;
                //内区.内容数据
             TemplateBean.RowsBean bean = mItems.get(index);
            TemplateExtraColorBean extraBean = mChoiceExtras.get(index);
            SubViewHolder subViewHolder = (SubViewHolder) holder;
            // The old watcher is detached before refreshView sets the text, so filling in this
            // row's price cannot fire a watcher that still belongs to the holder's previous row.
            subViewHolder.etFengpanPrice.removeTextChangedListener(subViewHolder.priceWatcher);
            subViewHolder.refreshView(index, bean, extraBean);
            //内区.内容白色区块.颜色件数数据
            subViewHolder.rcvFengpanTemplateColor.setAdapter(mColorAdapterList.get(index));
            // A new layout manager is created on every bind of the row.
            subViewHolder.rcvFengpanTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            //处理总件数数据
            this.mColorAdapterList.get(index).setTemplateDataChangeListener(new ReceiveColorAdapter.DataChangeListener() {
                @Override
                public void changeData(int templateIndex) {
                    int location = index;
                    List<DispatchColorInfoBean> dispatchColorInfoBeans = mColorAdapterList.get(location).getColorInfoBeans();
                    // Sums the amounts of all colors; for example, amounts 5 and 7 give 12.
                    int totalCount = 0;
                    for (DispatchColorInfoBean dispatchColorInfoBean : dispatchColorInfoBeans) {
                        totalCount += dispatchColorInfoBean.amount;
                    }
                    extraBean.total_amount = totalCount;
                    String count1 = totalCount+"";
                    // the listener argument selects the entry whose price is used and updated
                    String sigleTemplatePrice = BigDecimalUtil.mul(count1, mChoiceExtras.get(templateIndex).price);
                    // For example, 12 pieces at a price of 30 multiply to 360, and dividing by 12
                    // gives a template price of 30.
                    String templatePrice = BigDecimalUtil.div(sigleTemplatePrice, "12")+"";
                    mChoiceExtras.get(templateIndex).template_price = templatePrice;
                    subViewHolder.tvfengpanTemplatePrice.setText("共 ¥" + templatePrice);
                    // The total restarts at "0" and adds every row's template_price, so it is
                    // rebuilt from all rows rather than adjusted.
                    String totalPrice = "0";
                    for (TemplateExtraColorBean bean : mChoiceExtras) {
                        totalPrice = BigDecimalUtil.add4StrResult(totalPrice, bean.template_price);
                    }
                    subViewHolder.tvfengpanTemplateCount.setText(totalCount + "件");
                    //更新总金额
                    totalPriceDataChangeListener.changeData(totalPrice);
                }
            });
            //总数据
            TextWatcher textWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String price = s.toString();
                    // An empty field counts as price "0", so clearing the field brings the row's
                    // template price to zero.
                    if (StringUtil.isEmpty(price)){
                        price = "0";
                    }
                    // The price is stored first, so the multiplication below and any later bind
                    // use the typed value.
                    extraBean.price = price;
                    int location = index;
                    List<DispatchColorInfoBean> dispatchColorInfoBeans = mColorAdapterList.get(location).getColorInfoBeans();
                    int totalCount = 0;
                    for (DispatchColorInfoBean dispatchColorInfoBean : dispatchColorInfoBeans) {
                        totalCount += dispatchColorInfoBean.amount;
                    }
                    String count = totalCount+"";
                    //计算单件*总件数
                    String sigleTemplatePrice = BigDecimalUtil.mul(count, extraBean.price);
                    //总件数/12
                    String templatePrice = BigDecimalUtil.div(sigleTemplatePrice, "12") + "";
                    extraBean.template_price = templatePrice;
                    subViewHolder.tvfengpanTemplatePrice.setText("共 ¥" + templatePrice);
                    String totalPrice = "0";
                    for (TemplateExtraColorBean bean : mChoiceExtras) {
                        totalPrice = BigDecimalUtil.add4StrResult(totalPrice, bean.template_price);
                    }
                    totalPriceDataChangeListener.changeData(totalPrice);
                }
            };
            // The watcher is attached only while the field has focus, so typing triggers
            // recalculation but programmatic setText during binding does not.
            subViewHolder.etFengpanPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus){
                        subViewHolder.etFengpanPrice.addTextChangedListener(textWatcher);
                    }else {
                        subViewHolder.etFengpanPrice.removeTextChangedListener(textWatcher);
                    }
                }
            });
            // Kept on the holder so the next bind can detach it before reusing the holder.
            subViewHolder.priceWatcher = textWatcher;
            // A holder rebound while its field already has focus gets no new focus event, so the
            // watcher is attached here instead.
            if (subViewHolder.etFengpanPrice.hasFocus()){
                subViewHolder.etFengpanPrice.addTextChangedListener(textWatcher);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view set, every position is a row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // The footer is always the last position, after any header and all rows.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }


    @Override
    public int getItemCount() {
        // Rows plus one for each extra view that is set; for example, 3 rows with both header and
        // footer give 5.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;   //列表数量+后面
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;  //列表数量+前面
        } else {
            return mItems.size() + 2;//列表数量+头部+底部
        }
    }

    /**
     * 移除底部的View
     */
    public void removeFooter() {
        // With no rows this returns early, so the footer stays in place.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView != null) {
            // The position is taken before footerView is cleared, because getItemCount() is one
            // smaller afterwards.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    /**
     * Only mItems grows here, and the index gets no header offset; the extras and color adapter
     * lists need entries at the same index before this row is bound, since binding reads all
     * three.
     */
    public void addItem(int index, TemplateBean.RowsBean bean) {
        mItems.add(index, bean);
        notifyItemInserted(index);
    }

    public void addItems(List<TemplateBean.RowsBean> beans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // As with addItem, the extras and color adapters must grow to match before the new rows
        // are bound.
        mItems.addAll(beans);
        notifyItemRangeInserted(start, beans.size());
    }


    public void notifyDataSetChanged(List<TemplateBean.RowsBean> beans) {
        // Only the row list is replaced; the extras and color adapter lists keep their current
        // contents.
        this.mItems = beans;
        notifyDataSetChanged();
    }


    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    public List<TemplateExtraColorBean> getChoiceExtras() {
        return mChoiceExtras;
    }

    public void setTotalPriceDataChangeListener(DataChangeListener totalPriceDataChangeListener) {
        this.totalPriceDataChangeListener = totalPriceDataChangeListener;
    }

    /**
     * Wraps the footer view and writes it back into footerView.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }

        public void refreshView() {

        }

    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rcvFengpanTemplateColor;
        EditText etFengpanPrice;
        TextWatcher priceWatcher;
        TextView tvfengpanTemplatePrice;
        View divBlock;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        private TextView tvfengpanTemplateCount;
        private ImageView imgTemplateClose;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_fengpan_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_fengpan_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_fengpan_template);
            rcvFengpanTemplateColor = (RecyclerView) mItemView.findViewById(R.id.rcv_fengpan_template_color);
            tvfengpanTemplateCount = (TextView) mItemView.findViewById(R.id.tv_fengpan_template_count);
            etFengpanPrice = (EditText) mItemView.findViewById(R.id.et_fengpan_price);
            tvfengpanTemplatePrice = (TextView) mItemView.findViewById(R.id.tv_fengpan_template_price);
            imgTemplateClose = (ImageView) mItemView.findViewById(R.id.img_template_clear);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        /**
         * The position is the row index. Image, count, unit price and template price are cleared
         * when missing, but style number and description are only written when non-empty.
         */
        public void refreshView(int position, TemplateBean.RowsBean rowsBean, TemplateExtraColorBean extraBean) {
                if (rowsBean.pics != null && rowsBean.pics.size() > 0){
                    // Only the first picture is shown.
                    RequestOptions mOption = new RequestOptions().centerCrop().fitCenter();
                    Glide.with(parentView.getContext())
                            .load(rowsBean.pics.get(0))
                            .apply(mOption)
                            .into(imgTemplate);
                } else {
                    // Clears any pending load and the drawable, so a recycled holder does not keep
                    // the previous row's image.
                    Glide.with(parentView.getContext()).clear(imgTemplate);
                    imgTemplate.setImageDrawable(null);
                }
            if (StringUtil.isNotEmpty(rowsBean.styleno)) {
                tvTemplateStyleno.setText(rowsBean.styleno);
            }
            if (StringUtil.isNotEmpty(rowsBean.description)) {
                tvTemplateDescription.setText(rowsBean.description);
            }
            // A zero count shows as blank, not "0件".
            if (extraBean.total_amount != 0) {
                tvfengpanTemplateCount.setText(extraBean.total_amount + "件");
            } else {
                tvfengpanTemplateCount.setText("");
            }

            if (StringUtil.isNotEmpty(extraBean.price)) {
                etFengpanPrice.setText(extraBean.price);
            }
            else {
                etFengpanPrice.setText("");
            }
            if (StringUtil.isNotEmpty(extraBean.template_price)) {
                tvfengpanTemplatePrice.setText("共 ¥" + extraBean.template_price);
            }
            else {
                tvfengpanTemplatePrice.setText("");
            }

            // The listener keeps the index from bind time; the full refresh after a removal
            // rebinds every row, so each listener picks up its shifted index.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same index is removed from all three lists to keep them aligned, and
                    // selectedIds drops the row's own style id so the style can be picked again.
                    // The total is recomputed after the extra is removed, so the deleted row's
                    // price is excluded.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    mItems.remove(position);
                    mChoiceExtras.remove(position);
                    String totalPrice = "0";
                    for (TemplateExtraColorBean bean : mChoiceExtras) {
                        totalPrice = BigDecimalUtil.add4StrResult(totalPrice, bean.template_price);
                    }
                    totalPriceDataChangeListener.changeData(totalPrice);
                    mColorAdapterList.remove(position);
                    // A full refresh is used rather than a single removal notice, so every
                    // remaining row rebinds and reads all three lists at its new index.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Receives the summed template price of all rows as a string.
     */
    interface DataChangeListener{
        void changeData(String totalPrice);
    }

}
