/*
 * Shows a section of chosen templates, each row with a picture, style number, description, a
 * nested list of colors, and editable weight and price fields, with an optional header and footer
 * view around the rows. onBindViewHolder maps each adapter position to a row index, fills the row
 * through SubViewHolder.refreshView, attaches the row's own color adapter, and wires watchers that
 * write edits into the row's TemplateExtraColorBean. Each weight or price edit sets that row's
 * price to weight times price, then sums the prices of all rows and passes the total to the
 * listener given through setTotalPriceDataChangeListener. A change to a row's color amounts
 * updates its piece count. The close button removes the row from the shared lists and refreshes
 * the whole section.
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

/**
 * Binds template rows. mItems, mChoiceExtras and mColorAdapterList are parallel
 * lists: the same index refers to the same template in each, so they must keep the same length and
 * order. The lists passed in are stored as given, so edits here are seen by the caller.
 */
public class ReceiveTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns the row type for every position while neither header nor footer is
     * set; the footer and header types are returned only for the last and first positions, and
     * only while that view is set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    /**
     * Handed to vlayout through onCreateLayoutHelper, which decides how this section is laid out
     * among the other delegate adapters.
     */
    private LayoutHelper mLayoutHelper;
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<ReceiveColorAdapter> mColorAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>();
    /**
     * Style ids kept by the caller; this adapter only removes from it, when a row's close button
     * is tapped.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * mItemView is the view of the most recently created row holder, and parentView the last
     * parent given to onCreateViewHolder; parentView's context feeds Glide and each row's layout
     * manager, and it is always set before a bind because a holder must be created first.
     */
    private View mItemView, parentView, headerView, footerView;

    /**
     * Receives the summed template prices of all rows, as the string built by BigDecimalUtil.
     */
    interface DataChangeListener {
        void changeData(String totalPrice);
    }

    /**
     * Called without a null check by both field watchers and by the close button, so it must be
     * set before the user can edit or remove a row.
     */
    private DataChangeListener totalPriceDataChangeListener;

    /**
     * headerView and footerView start null, so until one is set every adapter position equals its
     * list index.
     */
    public ReceiveTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items,
                                  List<ReceiveColorAdapter> colorAdapterList,
                                  List<TemplateExtraColorBean> choiceExtras, List<Integer> selectedIds) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mColorAdapterList = colorAdapterList;
        this.mChoiceExtras = choiceExtras;
        this.selectedIds = selectedIds;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Reports an insertion at position 0, which shifts every row down by one adapter position.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Runs after the field is set, so getItemCount already counts the footer and its last position
     * is the footer's slot; with 3 items and no header, position 3 is reported.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * position is a list index, not an adapter position, so with a header the row shown at adapter
     * position 1 is index 0.
     */
    public List<DispatchColorInfoBean> getColorInfo(int position) {
        return mColorAdapterList.get(position).getDispatchColorInfoBeans();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so that refreshView and the bind code can reach a context after the holder is
        // created.
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Header and footer holders wrap the single stored view each; every other view type gets a
        // freshly inflated template row.
        if (footerView != null && viewType == TYPE_FOOTER)
            return new FooterViewHolder(footerView);
        else if (headerView != null && viewType == TYPE_HEADER)
            return new RecyclerView.ViewHolder(headerView) {};
        return new SubViewHolder(inflater.inflate(
                R.layout.item_receive_ranse_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer positions carry no data and are left as they are.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // The position less the header indexes mItems, mChoiceExtras and mColorAdapterList.
            final int index = headerView == null ? position : position - 1;
            // The row and its extra bean come from the same index; the watchers stored by the
            // holder's last bind are then taken off before refreshView sets text, so text written
            // for this row never runs a watcher holding another row's extraBean.
            final TemplateBean.RowsBean rowsBean = mItems.get(index);
            final TemplateExtraColorBean extraBean = mChoiceExtras.get(index);
            ((SubViewHolder) holder).etRanseWeight.removeTextChangedListener(((SubViewHolder) holder).weightWatcher);
            ((SubViewHolder) holder).etRansePrice.removeTextChangedListener(((SubViewHolder) holder).priceWatcher);
            ((SubViewHolder) holder).refreshView(index, rowsBean, extraBean);
            ((SubViewHolder) holder).rcvRanseTemplateColor.setAdapter(mColorAdapterList.get(index));
            ((SubViewHolder) holder).rcvRanseTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // Recounts from all of this row's color entries; the passed template index is not
            // used. For example, colors with amounts 3 and 5 show "8件". The result is
            // stored in extraBean so the count survives a rebind.
            mColorAdapterList.get(index).setTemplateDataChangeListener(new ReceiveColorAdapter.DataChangeListener() {
                @Override
                public void changeData(int templateIndex) {
                    int amount = 0;
                    for (DispatchColorInfoBean colorInfoBean : mColorAdapterList.get(index).getColorInfoBeans()) {
                        amount += colorInfoBean.amount;
                    }
                    extraBean.total_amount = amount;
                    ((SubViewHolder) holder).tvRanseTemplateCount.setText(amount + "件");
                }
            });

            final TextWatcher weightWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied field counts as "0", so the row's price drops to zero; for
                    // example a weight of 2 with a stored price of 3.5 makes template_price their
                    // product, 7, shown after "共 ¥".
                    String weight = s.toString();
                    if (StringUtil.isEmpty(weight)) {
                        weight = "0";
                    }
                    extraBean.weight = weight;
                    String price = BigDecimalUtil.mul(extraBean.weight + "", extraBean.price + "");
                    extraBean.template_price = price;
                    ((SubViewHolder) holder).tvRanseTemplatePrice.setText("共 ¥" + price);
                    // The sum runs over every row's template_price, not only this one, starting
                    // from "0"; with this row at 7 and one other row at 10, the listener receives
                    // 17.
                    String totalPrice = "0";
                    for (TemplateExtraColorBean bean : mChoiceExtras) {
                        totalPrice = BigDecimalUtil.add4StrResult(totalPrice, bean.template_price);
                    }
                    // Fires on every change made while the field has focus, so the caller sees
                    // each keystroke's total.
                    totalPriceDataChangeListener.changeData(totalPrice);
                }
            };
            // The watcher is only attached while the field has focus, so text set during binding is ignored
            ((SubViewHolder) holder).etRanseWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((SubViewHolder) holder).etRanseWeight.addTextChangedListener(weightWatcher);
                    } else {
                        ((SubViewHolder) holder).etRanseWeight.removeTextChangedListener(weightWatcher);
                    }
                }
            });
            // A field bound again while it has focus sees no focus change, so this bind's watcher
            // is attached here.
            ((SubViewHolder) holder).weightWatcher = weightWatcher;
            if (((SubViewHolder) holder).etRanseWeight.hasFocus()) {
                ((SubViewHolder) holder).etRanseWeight.addTextChangedListener(weightWatcher);
            }

            final TextWatcher priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Mirrors the weight watcher but stores the entry as the price; the product
                    // still uses the row's stored weight, so 3.5 typed against a weight of 2 also
                    // gives 7.
                    String price = s.toString();
                    if (StringUtil.isEmpty(price)) {
                        price = "0";
                    }
                    extraBean.price = price;
                    String mul = BigDecimalUtil.mul(extraBean.weight + "", extraBean.price + "");
                    extraBean.template_price = mul;
                    ((SubViewHolder) holder).tvRanseTemplatePrice.setText("共 ¥" + mul);
                    String totalPrice = "0";
                    for (TemplateExtraColorBean bean : mChoiceExtras) {
                        totalPrice = BigDecimalUtil.add4StrResult(totalPrice, bean.template_price);
                    }
                    totalPriceDataChangeListener.changeData(totalPrice);
                }
            };
            ((SubViewHolder) holder).etRansePrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((SubViewHolder) holder).etRansePrice.addTextChangedListener(priceWatcher);
                    } else {
                        ((SubViewHolder) holder).etRansePrice.removeTextChangedListener(priceWatcher);
                    }
                }
            });
            ((SubViewHolder) holder).priceWatcher = priceWatcher;
            if (((SubViewHolder) holder).etRansePrice.hasFocus()) {
                ((SubViewHolder) holder).etRansePrice.addTextChangedListener(priceWatcher);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no header and no footer every position is a row, so the position checks below are
        // skipped.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            //第一个position 且 头部不为空
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null) {
            //最后一个position 且 底部局不为空
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {

        // Each header or footer that is set adds one position; for example 3 items with both give
        // 5, with position 0 the header, 4 the footer and 1 to 3 the rows at indices 0 to 2.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        } else {
            return mItems.size() + 2;
        }
    }


    /**
     * Does nothing when there are no items or no footer; otherwise reports the last adapter
     * position, the footer's slot, as removed, while footerView itself stays as set.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (footerView == null) return;
        notifyItemRemoved(getItemCount() - 1);
    }

    /**
     * position serves as both the mItems index and the adapter position, and only mItems grows
     * here, so matching entries for the other two parallel lists have to be added by the caller.
     */
    public void addItem(int position, TemplateBean.RowsBean model) {
        mItems.add(position, model);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> list) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Swaps in a new mItems reference only; mChoiceExtras and mColorAdapterList keep their
     * contents, so they must already line up with the new list.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it reach this adapter without any notify
     * call.
     */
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
     * Holder for the footer view; its refreshView does nothing and is never called here.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View footerView) {
            super(footerView);
            // Writes the wrapped view back as the adapter's footer; from onCreateViewHolder this
            // is the same view already stored.
            ReceiveTemplateAdapter.this.footerView = footerView;
        }

        public void refreshView() {
        }
    }

    /**
     * Holds one template row's views and the two watchers from its latest bind, which
     * onBindViewHolder takes off before binding again.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno, tvTemplateDescription, tvRanseTemplateCount;
        RecyclerView rcvRanseTemplateColor;
        private ImageView imgTemplate, imgTemplateClose;
        EditText etRanseWeight;
        EditText etRansePrice;
        TextWatcher weightWatcher, priceWatcher;
        TextView tvRanseTemplatePrice;
        View divBlock;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View view) {
            super(view);
            // Each new holder overwrites the adapter's mItemView, and the lookups below read from
            // it right away.
            mItemView = view;
            createdTimes++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_ranse_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_ranse_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_ranse_template);
            rcvRanseTemplateColor = mItemView.findViewById(R.id.rcv_ranse_template_color);
            tvRanseTemplateCount = mItemView.findViewById(R.id.tv_ranse_template_count);
            etRansePrice = mItemView.findViewById(R.id.et_ranse_price);
            etRanseWeight = mItemView.findViewById(R.id.et_ranse_weight);
            tvRanseTemplatePrice = mItemView.findViewById(R.id.tv_ranse_template_price);
            divBlock = mItemView.findViewById(R.id.div_block);
            imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
        }

        /**
         * position is the row's list index; the close button keeps it until the next bind hands in
         * a new one.
         */
        public void refreshView(final int position, final TemplateBean.RowsBean item, TemplateExtraColorBean extraBean) {
            // Only the first picture is loaded. With no pictures, the image view is cleared.
            if (item.pics != null && item.pics.size() > 0) {
                final RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(item.pics.get(0))
                        .apply(options)
                        .into(imgTemplate);
            } else {
                // Clearing stops a reused view from still showing the picture of the row it held
                // before.
                Glide.with(parentView.getContext()).clear(imgTemplate);
            }
            // Style number and description are set only when not empty, otherwise the text views
            // keep whatever they held.
            if (StringUtil.isNotEmpty(item.styleno)) {
                tvTemplateStyleno.setText(item.styleno);
            }
            if (StringUtil.isNotEmpty(item.description)) {
                tvTemplateDescription.setText(item.description);
            }
            // A zero count shows nothing rather than "0件".
            if (extraBean.total_amount != 0) {
                tvRanseTemplateCount.setText(extraBean.total_amount + "件");
            } else {
                tvRanseTemplateCount.setText("");
            }
            // The bind code has removed the watchers before this call, so these setText calls only
            // show the stored values and do not write back into extraBean or recompute the total.
            if (StringUtil.isNotEmpty(extraBean.weight)) {
                etRanseWeight.setText(extraBean.weight);
            } else {
                etRanseWeight.setText("");
            }
            if (StringUtil.isNotEmpty(extraBean.price)) {
                etRansePrice.setText(extraBean.price);
            } else {
                etRansePrice.setText("");
            }
            if (StringUtil.isNotEmpty(extraBean.template_price)) {
                tvRanseTemplatePrice.setText("共 ¥" + extraBean.template_price);
            } else {
                tvRanseTemplatePrice.setText("");
            }
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This drops the row's own style id from selectedIds, by value. The row's
                    // index is then removed from every parallel list.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    // mItems and mChoiceExtras lose the row before the total is summed, so the
                    // removed row's price is left out; mColorAdapterList follows after the
                    // callback.
                    mItems.remove(position);
                    mChoiceExtras.remove(position);
                    String totalPrice = "0";
                    for (TemplateExtraColorBean bean : mChoiceExtras) {
                        totalPrice = BigDecimalUtil.add4StrResult(totalPrice, bean.template_price);
                    }
                    totalPriceDataChangeListener.changeData(totalPrice);
                    mColorAdapterList.remove(position);
                    // A full refresh rebinds every row, giving each close button and watcher its
                    // row's new index after the shift.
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
}
