/*
 * Shows a vlayout section of chosen templates, one row per template, with a picture, style number,
 * description, a nested colour list, a piece count, editable weight and price fields and a row
 * price. Row data sits in three lists that are shared with the caller and indexed by row: the
 * template rows, their extras and their colour adapters. An optional header and footer shift
 * adapter positions by one. A piece-count change reported by a row's colour adapter and a typed
 * price both recompute the row price as pieces × price / 12 into the row's extra. They then sum
 * every extra's template_price into a grand total that goes to the total-price listener. Closing a
 * row removes it from every list and from selectedIds, then rebinds the whole section.
 */
package cn.cynonia.dalmeto.dispatch.back.rework;

import android.content.Context;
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

public class ReworkTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes from getItemViewType; only TYPE_NORMAL rows are bound to data in
     * onBindViewHolder.
     */
    private final int TYPE_NORMAL = 0x00000001;
    private final int TYPE_FOOTER = 0x00000002;
    private final int TYPE_HEADER = 0x00000003;
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private View headerView;
    private View footerView;
    /**
     * Overwritten by each new SubViewHolder with its own inflated view, so it only refers to the
     * most recently created row.
     */
    private View mItemView;
    /**
     * Kept from onCreateViewHolder so that binding and refreshView have a Context for layout
     * managers and Glide.
     */
    private View parentView;
    private List<ReworkColorsAdapter> mColorsAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>();
    /**
     * Ids of the chosen templates; a row's id is taken out of this list when that row is closed.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    private LayoutHelper mLayoutHelper;

    private DataChangeListener totalPriceDataChangeListener;

    /**
     * The lists are kept by reference, not copied, so removals made here also change the caller's
     * lists. mItems, mChoiceExtras and mColorsAdapterList are parallel lists and must
     * keep the same length and order.
     */
    public ReworkTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items, List<ReworkColorsAdapter> mColorsAdapterList, List<TemplateExtraColorBean> choiceExtras, List<Integer> selectedIds) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mColorsAdapterList = mColorsAdapterList;
        this.mChoiceExtras = choiceExtras;
        this.selectedIds = selectedIds;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always takes adapter position 0, which shifts every template row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer here, so the last position is the footer's.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * The position is a row index into mColorsAdapterList, not an adapter position, so with a
     * header the caller must subtract one first.
     */
    public List<DispatchColorInfoBean> getColorInfo(int position) {
        return mColorsAdapterList.get(position).getDispatchColorInfoBeans();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper(){
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last parent passed in is kept for its Context.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header rows reuse the one footerView and headerView held by this adapter.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_receive_zhipian_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Only normal rows take data. The adapter position less the header row is the index into
        // all the parallel lists.
        if(getItemViewType(position) == TYPE_NORMAL){
            int index = headerView == null ? position : position - 1;
            final TemplateBean.RowsBean itemBean = mItems.get(index);
            final TemplateExtraColorBean extraBean = mChoiceExtras.get(index);

            final SubViewHolder holder1 = (SubViewHolder) holder;
            holder1.etZhipianWeight.removeTextChangedListener(holder1.weightWatcher);
            holder1.etZhipianPrice.removeTextChangedListener(holder1.priceWatcher);
            holder1.refreshView(index, itemBean, extraBean);
            // A new layout manager is created on every bind because the holder may last have shown
            // another row's colour adapter.
            holder1.rcvZhipianTemplateColor.setAdapter(mColorsAdapterList.get(index));
            holder1.rcvZhipianTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // This replaces any listener that an earlier bind set on the same colour adapter, so
            // only the holder bound last is updated.
            mColorsAdapterList.get(index).setTemplateDataChangeListener(new ReworkColorsAdapter.DataChangeListener() {
                @Override
                public void changeData(int templateIndex) {
                    // The piece count is recounted from every colour line, e.g. amounts 10 and 14
                    // give 24.
                    int total_count = 0;
                    for (DispatchColorInfoBean colorInfoBean : mColorsAdapterList.get(index).getColorInfoBeans()) {
                        total_count += colorInfoBean.amount;
                    }
                    // The int passed back by the colour adapter is used as the row index into
                    // mChoiceExtras, so it must be this row's index, not a piece count.
                    mChoiceExtras.get(templateIndex).total_amount = total_count;

                    ((SubViewHolder)holder).tvZhipianTemplateCount.setText(total_count + "件");
                    // The weight is derived from the count and overwrites what was typed; 500
                    // pieces with s_weight 2 give 500 × 2 / 1000 = 1 in the field.
                    extraBean.weight = "" + BigDecimalUtil.div(BigDecimalUtil.mul(total_count, itemBean.s_weight), 1000.0);
                    ((SubViewHolder)holder).etZhipianWeight.setText(extraBean.weight);
                    // The row price is pieces × price / 12, e.g. 24 pieces at price "6" give 24 ×
                    // 6 / 12 = 12.
                    String template_price = "" + BigDecimalUtil.div(BigDecimalUtil.mul(total_count + "", mChoiceExtras.get(templateIndex).price), "12");
                    mChoiceExtras.get(templateIndex).template_price = template_price;
                    ((SubViewHolder)holder).tvZhipianTemplatePriceAmount.setText("共 ¥" + template_price);

                    // The grand total adds up template_price for every row, not only the visible
                    // ones.
                    String total_price = "0";
                    for (TemplateExtraColorBean choiceExtra : mChoiceExtras) {
                        total_price = BigDecimalUtil.add4StrResult(total_price, choiceExtra.template_price);
                    }
                    // There is no null check, so setTotalPriceDataChangeListener must be called
                    // before any count change, price edit or close happens.
                    totalPriceDataChangeListener.changeData(total_price);
                }
            });
            TextWatcher textWatcherWeight = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied field is stored as "0", never as an empty string.
                    String weight = s.toString();
                    if(StringUtil.isEmpty(weight))
                        weight = "0";
                    extraBean.weight = weight;
                }
            };

            // The watcher is only attached while the field has focus, so programmatic setText calls don't trigger it
            holder1.etZhipianWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        ((SubViewHolder)holder).etZhipianWeight.addTextChangedListener(textWatcherWeight);
                    }else{
                        ((SubViewHolder)holder).etZhipianWeight.removeTextChangedListener(textWatcherWeight);
                    }
                }
            });
            // The holder keeps this watcher so the next bind can detach it before it writes the
            // new row's text into the old row's extra.
            holder1.weightWatcher = textWatcherWeight;
            // If the field already has focus at bind time, no focus change will fire, so the
            // watcher is attached here.
            if(holder1.etZhipianWeight.hasFocus()){
                holder1.etZhipianWeight.addTextChangedListener(textWatcherWeight);
            }

            TextWatcher textWatcherPrice = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String price = s.toString();
                    if(StringUtil.isEmpty(price))
                        price = "0";
                    // Unlike a count change, a typed price leaves the weight alone and updates
                    // only this row's price and the grand total.
                    extraBean.price = price;

                    int total_count = 0;
                    for (DispatchColorInfoBean colorInfoBean : mColorsAdapterList.get(index).getColorInfoBeans()) {
                        total_count += colorInfoBean.amount;
                    }
                    // This uses the same pieces × price / 12 rule as the count listener, with the
                    // count read again from the colour adapter.
                    String template_price = "" + BigDecimalUtil.div(BigDecimalUtil.mul(total_count + "", extraBean.price), "12");
                    extraBean.template_price = template_price;
                    ((SubViewHolder)holder).tvZhipianTemplatePriceAmount.setText("共 ¥" + template_price);

                    String total_price = "0";
                    for (TemplateExtraColorBean choiceExtra : mChoiceExtras) {
                        total_price = BigDecimalUtil.add4StrResult(total_price, choiceExtra.template_price);
                    }
                    totalPriceDataChangeListener.changeData(total_price);
                }
            };

            // This is the same focus gating as for the weight field, so refreshView's setText on
            // the price leaves the extra untouched.
            holder1.etZhipianPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        ((SubViewHolder)holder).etZhipianPrice.addTextChangedListener(textWatcherPrice);
                    }else{
                        ((SubViewHolder)holder).etZhipianPrice.removeTextChangedListener(textWatcherPrice);
                    }
                }
            });
            holder1.priceWatcher = textWatcherPrice;
            if(holder1.etZhipianPrice.hasFocus()){
                holder1.etZhipianPrice.addTextChangedListener(textWatcherPrice);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither header nor footer, positions and row indexes are the same.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            if (headerView != null) {
                return TYPE_HEADER;
            }
        }
        // With three rows plus a header and a footer there are five positions: the header at 0,
        // rows at 1 to 3 (row indexes 0 to 2) and the footer at 4.
        if (position == getItemCount() - 1) {
            if (footerView != null) {
                return TYPE_FOOTER;
            }
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The count is the row count plus one for each extra view that is set.
        if(headerView == null && footerView == null){
            return mItems.size();
        }else if(headerView == null && footerView != null){
            return mItems.size() + 1;
        }else if(headerView != null && footerView == null){
            return mItems.size() + 1;
        }else{
            return mItems.size() + 2;
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            // This keeps the adapter's footerView pointing at the view this holder wraps.
            footerView = view;
        }
        public void refreshView() {
        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvZhipianTemplateCount;
        EditText etZhipianWeight;
        EditText etZhipianPrice;
        TextWatcher weightWatcher;
        TextWatcher priceWatcher;
        TextView tvZhipianTemplatePriceAmount;
        private ImageView imgTemplateClose;
        View divBlock;

        /**
         * The lookups below read from mItemView right after it is assigned, so they find this
         * holder's own views.
         */
        public SubViewHolder(View view) {
            super(view);
            mItemView = view;
            createdTimes++;
            existing++;

            this.tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            this.tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            this.imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            this.rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            this.tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            this.etZhipianWeight = mItemView.findViewById(R.id.et_zhipian_weight);
            this.etZhipianPrice = mItemView.findViewById(R.id.et_zhipian_price);
            this.tvZhipianTemplatePriceAmount = mItemView.findViewById(R.id.tv_zhipian_template_price_amount);
            this.imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
            this.divBlock = mItemView.findViewById(R.id.div_block);
        }
        public volatile int existing = 0;
        public int createdTimes = 0;
        /**
         * The position here is the row index, not the adapter position, and the close listener
         * below keeps it.
         */
        public void refreshView(final int position, TemplateBean.RowsBean rowsBean, final TemplateExtraColorBean extraBean) {
            // When pics is null or empty, the image view is cleared; only the first picture is ever
            // loaded.
            if (rowsBean.pics != null && rowsBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(rowsBean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            // An empty styleno leaves the previous text in place.
            if (StringUtil.isNotEmpty(rowsBean.styleno)) {
                tvTemplateStyleno.setText(rowsBean.styleno);
            }
            if (StringUtil.isNotEmpty(rowsBean.description)) {
                tvTemplateDescription.setText(rowsBean.description);
            } else {
                tvTemplateDescription.setText("");
            }

            // A zero total leaves the count blank rather than showing "0件".
            if (extraBean.total_amount != 0) {
                tvZhipianTemplateCount.setText(extraBean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }
            if (StringUtil.isNotEmpty(extraBean.weight)) {
                etZhipianWeight.setText(extraBean.weight);
            } else {
                etZhipianWeight.setText("");
            }
            if (StringUtil.isNotEmpty(extraBean.price)) {
                etZhipianPrice.setText(extraBean.price);
            } else {
                etZhipianPrice.setText("");
            }
            // The row price is recomputed and stored on every bind, so the extra's template_price
            // follows the current colour amounts even when nothing was edited.
            int total_count = 0;
            for (DispatchColorInfoBean colorInfoBean : mColorsAdapterList.get(position).getColorInfoBeans()) {
                total_count += colorInfoBean.amount;
            }
            String template_price = "" + BigDecimalUtil.div(BigDecimalUtil.mul(total_count + "", extraBean.price), "12");
            extraBean.template_price = template_price;
            tvZhipianTemplatePriceAmount.setText("共 ¥" + template_price);

            // A close click removes the row's own id from selectedIds and the same index from
            // every parallel list. The grand total is
            // summed after the row's extra is removed, so it no longer counts that row.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wrapping the id with Integer.valueOf makes List.remove remove by value, not
                    // by index.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    mItems.remove(position);
                    mChoiceExtras.remove(position);
                    String total_price = "0";
                    for (TemplateExtraColorBean choiceExtra : mChoiceExtras) {
                        total_price = BigDecimalUtil.add4StrResult(total_price, choiceExtra.template_price);
                    }
                    totalPriceDataChangeListener.changeData(total_price);

                    // The colour adapter goes too, so the three lists stay aligned; the full
                    // rebind that follows gives every row's close listener its new index.
                    mColorsAdapterList.remove(position);
                    ReworkTemplateAdapter.this.notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            // existing is lowered when the holder is garbage-collected, so its value depends on
            // when the collector runs.
            existing--;
            super.finalize();
        }
    }

    public void removeFooter() {
        // Nothing happens when there are no rows or no footer.
        if (mItems == null || mItems.size() == 0 || footerView == null)
            return;
        // The position is read before the footer is cleared, since clearing it makes getItemCount
        // one smaller.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int index, TemplateBean.RowsBean rowsBean) {
        // Only mItems gains a row here, and the index is passed to notifyItemInserted as an
        // adapter position.
        mItems.add(index, rowsBean);
        notifyItemInserted(index);
    }

    public void addItems(List<TemplateBean.RowsBean> rowsBeans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        // For two existing rows with a header, three new rows are announced at positions 3 to 5.
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    /**
     * Only the row and extra lists are replaced; mColorsAdapterList stays as it is, so the new
     * lists must match it in length and order.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> rowsBeans, List<TemplateExtraColorBean> extraColorBeans) {
        mItems = rowsBeans;
        mChoiceExtras = extraColorBeans;
        ReworkTemplateAdapter.this.notifyDataSetChanged();
    }

    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    public List<TemplateExtraColorBean> getChoiceExtras() {
        return mChoiceExtras;
    }

    /**
     * This receives the grand total of all row prices as a decimal string built by BigDecimalUtil.
     */
    interface DataChangeListener {
        void changeData(String totalPrice);
    }

    public void setTotalPriceDataChangeListener(DataChangeListener totalPriceDataChangeListener) {
        this.totalPriceDataChangeListener = totalPriceDataChangeListener;
    }
}
