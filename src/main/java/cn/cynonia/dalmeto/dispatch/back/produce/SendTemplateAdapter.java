/*
 * Shows a list of chosen templates between an optional header view and an optional footer view,
 * and each row lets the user enter a unit price and, through a nested color list, an amount for
 * each color. Row i is built from three lists kept in step: the template beans, one
 * SendColorAdapter per row, and a TemplateExtraColorBean that holds that row's price, total amount
 * and template price. Binding a row wires the color adapter's change callback and a price
 * TextWatcher, so either edit recomputes the row's figures, sums every row's template price and
 * passes the sum to the DataChangeListener. The close button removes the row from all three lists
 * and from selectedIds.
 */
package cn.cynonia.dalmeto.dispatch.back.produce;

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
 * process template list
 * contain three types: header, normal and footer
 */
public class SendTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Template rows are TYPE_NORMAL, and the header and footer types are returned only when their
     * views are set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private LayoutHelper mLayoutHelper;
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<SendColorAdapter> mColorAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>();
    /**
     * Ids of the chosen templates. The close button removes a row's id from this list by value.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private View headerView;
    private View footerView;
    /**
     * Kept from onCreateViewHolder and used as the Context for Glide and for the color list's
     * layout manager, so binding relies on a holder having been created first.
     */
    private View parentView;
    /**
     * Each SubViewHolder constructor writes this field, so it holds the row view that was created
     * last.
     */
    private View mItemView;
    private DataChangeListener totalPriceDataChangeListener;


    public SendTemplateAdapter(LayoutHelper mLayoutHelper,
                               List<TemplateBean.RowsBean> mItems,
                               List<SendColorAdapter> mColorAdapterList,
                               List<TemplateExtraColorBean> mChoiceExtras,
                               List<Integer> selectedIds
    ) {
        // The lists are stored by reference. Items, color adapters and extras are read by the
        // same index, so callers must keep them the same length and order.
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
        this.mColorAdapterList = mColorAdapterList;
        this.mChoiceExtras = mChoiceExtras;
        this.selectedIds = selectedIds;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, so every row moves down by one.
        this.notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer here, so its last position is where the
        // footer appears.
        this.notifyItemInserted(getItemCount() - 1);
    }


    /**
     * Takes a data index, not an adapter position, so callers skip the header themselves.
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
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer and header use their own views. Template rows inflate the template row
        // layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // A footer or header view type whose view is null falls through to here and gets a
        // template row layout.
        return new SubViewHolder(inflater.inflate(R.layout.item_send_back_client_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // The row's bean, extra and color adapter are all taken at this same index, which
            // leaves out the header.
            int itemIndex = headerView == null ? position : position - 1;
            TemplateBean.RowsBean templateBean = mItems.get(itemIndex);
            TemplateExtraColorBean mChoiceExtra = mChoiceExtras.get(itemIndex);
            SubViewHolder viewHolder = (SubViewHolder) holder;
            // The watcher from this holder's last binding is dropped first, because refreshView
            // sets the field's text and a watcher still attached would write that text into the
            // previous row's extra and report a new total.
            viewHolder.etFengpanPrice.removeTextChangedListener(viewHolder.priceWatcher);
            viewHolder.refreshView(itemIndex, templateBean, mChoiceExtra);
            // The holder may be recycled from another row, so the nested list is given this row's
            // own color adapter on every bind.
            viewHolder.rcvFengpanTemplateColor.setAdapter(mColorAdapterList.get(itemIndex));
            viewHolder.rcvFengpanTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // The listener set here replaces the earlier one and closes over the itemIndex, extra
            // and holder of this bind.
            mColorAdapterList.get(itemIndex).setTemplateDataChangeListener(new SendColorAdapter.DataChangeListener() {
                @Override
                public void changeData(int index) {
                    // The amounts of every color in this row are summed, so amounts 2 and 3 give
                    // 5, which is stored in total_amount and shown as "5件".
                    int total = 0;
                    // update the template amount and price when color recycler data changed
                    for (DispatchColorInfoBean bean : mColorAdapterList.get(itemIndex).getColorInfoBeans()
                    ) {
                        total += bean.amount;
                    }
                    mChoiceExtra.total_amount = total;
                    String templatePrice = total + "";
                    templatePrice = BigDecimalUtil.mul(templatePrice, mChoiceExtras.get(index).price) + "";
                    mChoiceExtras.get(index).template_price = templatePrice;
                    viewHolder.tvfengpanTemplatePrice.setText("共 ¥" + templatePrice);
                    // update the total price
                    String total_price = "0";
                    // The grand total is rebuilt from every row's template_price starting at "0",
                    // instead of being adjusted by the change.
                    for (TemplateExtraColorBean bean :
                            mChoiceExtras) {
                        total_price = BigDecimalUtil.add4StrResult(total_price, bean.template_price);
                    }
                    viewHolder.tvfengpanTemplateCount.setText(total + "件");
                    // setTotalPriceDataChangeListener must have been called before this runs,
                    // because the field stays null until then.
                    totalPriceDataChangeListener.changeData(total_price);
                }
            });

            TextWatcher priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String mPrice = s.toString();
                    // An emptied field counts as price "0", so the stored price is never empty
                    // after an edit.
                    if (StringUtil.isEmpty(mPrice)) {
                        mPrice = "0";
                    }
                    // update the price of this template
                    mChoiceExtra.price = mPrice;
                    // This is the same amount sum as in the color callback, recomputed because
                    // only the price changed. total_amount is not updated on this path.
                    int total = 0;
                    // update the template price from the color amounts
                    for (DispatchColorInfoBean bean : mColorAdapterList.get(itemIndex).getColorInfoBeans()
                    ) {
                        total += bean.amount;
                    }
                    String templatePrice = total + "";
                    templatePrice = BigDecimalUtil.mul(templatePrice, mChoiceExtra.price) + "";
                    mChoiceExtra.template_price = templatePrice;
                    viewHolder.tvfengpanTemplatePrice.setText("共 ¥" + templatePrice);
                    // update the total price
                    String total_price = "0";
                    for (TemplateExtraColorBean bean :
                            mChoiceExtras) {
                        total_price = BigDecimalUtil.add4StrResult(total_price, bean.template_price);
                    }
                    totalPriceDataChangeListener.changeData(total_price);

                }
            };
            // the price watcher is only attached while the price field has focus
            viewHolder.etFengpanPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewHolder.etFengpanPrice.addTextChangedListener(priceWatcher);
                    } else {
                        viewHolder.etFengpanPrice.removeTextChangedListener(priceWatcher);
                    }
                }
            });
            // Kept on the holder so that the next bind can detach it before it sets new text.
            viewHolder.priceWatcher = priceWatcher;
            // If the field already has focus, the focus listener will not fire again, so the
            // watcher is attached now.
            if (viewHolder.etFengpanPrice.hasFocus()) {
                viewHolder.etFengpanPrice.addTextChangedListener(priceWatcher);
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        // For example, 3 rows with a header and a footer give position 0 to the header, positions
        // 1 to 3 to the rows and position 4 to the footer.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each view that is set adds one slot, so 3 rows with both views give 5.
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

    public void removeFooter() {
        // Returns early when there is no footer, and also when there are no rows even though a
        // footer is set.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        // The position is taken before footerView is cleared, because getItemCount drops by one
        // afterwards.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, TemplateBean.RowsBean rowsBean) {
        mItems.add(position, rowsBean);
        // Only mItems grows here, and position is used as the adapter position with no header
        // offset. The caller must add the matching extra and color adapter at the same index
        // before the row is bound.
        notifyItemInserted(position);
    }


    public void addItems(List<TemplateBean.RowsBean> list) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(list);
        // For example, with a header and 3 rows, adding 2 gives a start of 4, and the new rows
        // take positions 4 and 5.
        notifyItemRangeInserted(start, list.size());
    }


    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items) {
        // Only the row list is replaced, so the extras and color adapters held here must match it
        // in length and order.
        mItems = items;
        notifyDataSetChanged();
    }

    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    public List<TemplateExtraColorBean> getChoiceExtras() {
        return mChoiceExtras;
    }

    public void setTotalPriceDataChangeListener(DataChangeListener listener) {
        this.totalPriceDataChangeListener = listener;
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are instance counters, so each holder's own values start at 0. The constructor
         * raises both to 1 and finalize lowers existing.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvFengpanTemplateColor;
        private TextView tvfengpanTemplateCount;
        EditText etFengpanPrice;
        TextWatcher priceWatcher;
        TextView tvfengpanTemplatePrice;
        private ImageView imgTemplateClose;
        View divBlock;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Writes the adapter's shared mItemView field, and the lookups below read that field.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_fengpan_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_fengpan_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_fengpan_template);
            rcvFengpanTemplateColor = mItemView.findViewById(R.id.rcv_fengpan_template_color);
            tvfengpanTemplateCount = mItemView.findViewById(R.id.tv_fengpan_template_count);
            etFengpanPrice = mItemView.findViewById(R.id.et_fengpan_price);
            tvfengpanTemplatePrice = mItemView.findViewById(R.id.tv_fengpan_template_price);
            divBlock = mItemView.findViewById(R.id.div_block);
            imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
        }

        /**
         * position is the data index from onBindViewHolder, without the header offset, and it is
         * the index the close button removes.
         */
        public void refreshView(final int position, TemplateBean.RowsBean templateBean, TemplateExtraColorBean mChoiceExtra) {
            if (templateBean.pics != null && templateBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(templateBean.pics.get(0))
                        .apply(options)
                        .into(imgTemplate);
            } else {
                // When there is no picture, Glide's request for the view is cleared and the image
                // is emptied, so a recycled view shows no earlier picture.
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }

            // An empty styleno leaves the view's current text in place, unlike description, count,
            // price and template price, which are cleared.
            if (StringUtil.isNotEmpty(templateBean.styleno)) {
                tvTemplateStyleno.setText(templateBean.styleno);
            }
            if (StringUtil.isNotEmpty(templateBean.description)) {
                tvTemplateDescription.setText(templateBean.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // A zero total_amount shows as blank rather than as "0件".
            if (mChoiceExtra.total_amount != 0) {
                tvfengpanTemplateCount.setText(mChoiceExtra.total_amount + "件");
            } else {
                tvfengpanTemplateCount.setText("");
            }
            // This text is set after onBindViewHolder detached the old watcher and before the new
            // one is attached, so it triggers no price recompute unless the field already has
            // focus.
            if (StringUtil.isNotEmpty(mChoiceExtra.price)) {
                etFengpanPrice.setText(mChoiceExtra.price);
            } else {
                etFengpanPrice.setText("");
            }
            if (StringUtil.isNotEmpty(mChoiceExtra.template_price)) {
                tvfengpanTemplatePrice.setText("共 ¥" + mChoiceExtra.template_price );
            } else {
                tvfengpanTemplatePrice.setText("");
            }

            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selectedIds drops this row's own style id, by value. The three parallel
                    // lists drop the same index so they stay aligned.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    mItems.remove(position);
                    mChoiceExtras.remove(position);
                    // The total is summed after the extra has been removed, so the removed row no
                    // longer counts toward it.
                    String total_price = "0";
                    for (TemplateExtraColorBean bean :
                            mChoiceExtras) {
                        total_price = BigDecimalUtil.add4StrResult(total_price, bean.template_price);
                    }
                    totalPriceDataChangeListener.changeData(total_price);
                    mColorAdapterList.remove(position);
                    // A full refresh rebinds every row, so each close listener is given its row's
                    // new index.
                    notifyDataSetChanged();
                }
            });
        }


        /**
         * Runs when the holder is garbage collected, at no set time.
         */
        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Stores the given view back into footerView, and onCreateViewHolder passes that same
            // view.
            footerView = itemView;
        }

        public void refreshView() {
        }
    }

    /**
     * Receives the sum of every row's template_price as a string each time a color amount, a price
     * or a row removal changes it.
     */
    interface DataChangeListener {
        void changeData(String totalPrice);
    }


}
