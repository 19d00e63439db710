/*
 * Shows one editable row per template bean in a vlayout section, with optional header and footer
 * views around the rows. Each row reads index i of three parallel lists: the row bean, its extra
 * bean, and the color adapter whose amounts feed the row count. Edits flow back into those beans
 * through focus-gated text watchers. Any change to a count or price recomputes that row's total
 * and the sum of template_price over every row, and that sum is pushed to the total-price
 * listener. The listener must be set before the user edits a color amount or price, or closes a
 * row, because those paths call it directly.
 */
package cn.cynonia.dalmeto.dispatch.product.outlib;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.LogUtils;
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

public class OutLibTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each SubViewHolder constructor overwrites this with its own inflated row and then looks up
     * its children from it, so it only holds the most recently created row.
     */
    private View mItemView;
    /**
     * Holds the RecyclerView passed to the latest onCreateViewHolder. Binding, image loading and
     * the arrow drawables use its context, so a holder must be created before any row is bound.
     */
    private View parentView;
    private View headerView;
    private View footerView;
    /**
     * A view type is picked by position in getItemViewType. Header and footer types are returned
     * only while the matching view is set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private LayoutHelper mLayoutHelper;
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<OutLibColorAdapter> mColorAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>();
    /**
     * Used only for the remark counter, which shows this minus the note length. For example, a
     * 12-character note shows 88.
     */
    private int desTotalLength = 100;
    /**
     * Shared with the caller. Closing a row removes that row's id from it by value.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private DataChangeListener totalPriceDataChangeListener;

    /**
     * The four lists are kept by reference. mItems, mChoiceExtras and mColorAdapterList are read
     * as parallel lists: index i of each must describe the same row, so they need
     * equal length and order.
     */
    public OutLibTemplateAdapter(LayoutHelper helper, List<TemplateBean.RowsBean> mItems, List<OutLibColorAdapter> mColorAdapterList, List<TemplateExtraColorBean> mChoiceExtras, List<Integer> selectedIds) {
        this.mLayoutHelper = helper;
        this.mItems = mItems;
        this.mColorAdapterList = mColorAdapterList;
        this.mChoiceExtras = mChoiceExtras;
        this.selectedIds = selectedIds;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * The header always takes adapter position 0, so it is reported as inserted there.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * The footer is assigned first, so getItemCount already counts it. With 3 rows and a header
     * the count becomes 5 and position 4 is reported.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * position is an index into the parallel lists, not an adapter position, so no header offset
     * applies.
     */
    public List<DispatchColorInfoBean> getColorInfo(int position) {
        return mColorAdapterList.get(position).getDispatchColorInfoBeans();
    }

    /**
     * Returns the note as last written by the remark watcher or copied in by refreshView.
     */
    public String getNote(int position){
        return mItems.get(position).shipment_note;
    }

    public String getClientNumber(int position) {
        return mItems.get(position).client_number;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here so row binding and image loading have a context.
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // A header or footer holder wraps the stored view itself. If that view is null, the code
        // falls through and inflates a normal row.
        if (footerView != null && viewType == TYPE_FOOTER)
            return new FooterViewHolder(footerView);
        else if (headerView != null && viewType == TYPE_HEADER)
            return new RecyclerView.ViewHolder(headerView) {};

        return new SubViewHolder(layoutInflater.inflate(R.layout.item_product_outlib_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            // A header takes position 0, so the index into the parallel lists is one less.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean item = mItems.get(index);
            final TemplateExtraColorBean extraBean = mChoiceExtras.get(index);
            final SubViewHolder rcvHolder = (SubViewHolder)holder;
            // All three watchers from the previous bind are detached. Otherwise the setText calls
            // in refreshView would write this row's text into whichever row the old watchers
            // closed over.
            rcvHolder.etFengpanPrice.removeTextChangedListener(rcvHolder.priceWatcher);
            rcvHolder.etItemTemplateRemark.removeTextChangedListener(rcvHolder.remarkWatcher);
            rcvHolder.etClientNumber.removeTextChangedListener(rcvHolder.clientNumberWatcher);
            rcvHolder.refreshView(index, item, extraBean);

            // Each row keeps its own color adapter from the list, so entered amounts survive
            // recycling. A new layout manager is attached on every bind.
            rcvHolder.rcvFengpanTemplateColor.setAdapter(mColorAdapterList.get(index));
            rcvHolder.rcvFengpanTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // The listener is replaced on every bind, so it always updates the holder now showing
            // this row.
            mColorAdapterList.get(index).setTemplateDataChangeListener(new OutLibColorAdapter.DataChangeListener() {
                @Override
                public void changeData(int pos) {
                    // The count sums this row's color amounts. For example, amounts 3 and 2 give
                    // 5. With price "12.5" that gives template_price "62.5", shown as "共 ¥62.5".
                    // The count goes to this row's extraBean, while the price is read and written
                    // at pos, the value the color adapter passes.
                    int total = 0;
                    for (DispatchColorInfoBean bean:mColorAdapterList.get(index).getColorInfoBeans()) {
                        total += bean.amount;
                    }
                    extraBean.total_amount = total;  //设置数量总数
                    String templatePrice = BigDecimalUtil.mul("" + total, "" + mChoiceExtras.get(pos).price);  //款号总价
                    mChoiceExtras.get(pos).template_price = templatePrice;
                    rcvHolder.tvfengpanTemplatePrice.setText("共 \u00a5" + templatePrice);

                    // The grand total is rebuilt from every row's template_price each time rather
                    // than adjusted by a difference.
                    String sumPrice = "0";
                    for (TemplateExtraColorBean bean : mChoiceExtras) {
                        sumPrice = BigDecimalUtil.add4StrResult(sumPrice, bean.template_price);
                    }
                    rcvHolder.tvfengpanTemplateCount.setText(total + "件");
                    totalPriceDataChangeListener.changeData(sumPrice);
                }
            });

            final TextWatcher pTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String strPrice = editable.toString();
                    // A cleared field is stored as price "0", so the row total becomes 0 and the
                    // grand total drops by that row's former amount.
                    if (StringUtil.isEmpty(strPrice))
                        strPrice = "0";
                    extraBean.price = strPrice;
                    int total = 0;
                    for (DispatchColorInfoBean bean:mColorAdapterList.get(index).getColorInfoBeans()) {
                        total += bean.amount;
                    }
                    String templatePrice = BigDecimalUtil.mul("" + total, "" + extraBean.price);  //款号总价
                    extraBean.template_price = templatePrice;
                    rcvHolder.tvfengpanTemplatePrice.setText("共 \u00a5" + templatePrice);

                    String sumPrice = "0";
                    for (TemplateExtraColorBean bean : mChoiceExtras) {
                        sumPrice = BigDecimalUtil.add4StrResult(sumPrice, bean.template_price);
                    }
                    totalPriceDataChangeListener.changeData(sumPrice);
                }
            };
            // The price watcher is attached only while the field has focus. The previous bind's
            // watcher is removed before refreshView, so its setText does not fire it and overwrite
            // a row's price or totals, and a field that already has focus gets the new watcher at
            // once.
            rcvHolder.etFengpanPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        rcvHolder.etFengpanPrice.addTextChangedListener(pTextWatcher);
                    } else {
                        rcvHolder.etFengpanPrice.removeTextChangedListener(pTextWatcher);
                    }
                }
            });
            rcvHolder.priceWatcher = pTextWatcher;
            if (rcvHolder.etFengpanPrice.hasFocus()) {
                rcvHolder.etFengpanPrice.addTextChangedListener(pTextWatcher);
            }

            final TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The note is stored trimmed, but the counter uses the untrimmed length. For
                    // example, "ab " shows 97.
                    mItems.get(index).shipment_note = s.toString().trim();
                    rcvHolder.tvTemplateRemarkCount.setText("" + (desTotalLength - s.length()));
                }
            };

            rcvHolder.etItemTemplateRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        rcvHolder.etItemTemplateRemark.addTextChangedListener(textWatcher);
                    } else {
                        rcvHolder.etItemTemplateRemark.removeTextChangedListener(textWatcher);
                    }
                }
            });
            rcvHolder.remarkWatcher = textWatcher;
            if (rcvHolder.etItemTemplateRemark.hasFocus()) {
                rcvHolder.etItemTemplateRemark.addTextChangedListener(textWatcher);
            }

            final TextWatcher clientNumberTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only the trimmed client number is kept in the row bean. No totals depend on
                    // it.
                    mItems.get(index).client_number = editable.toString().trim();
                }
            };

            rcvHolder.etClientNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        rcvHolder.etClientNumber.addTextChangedListener(clientNumberTextWatcher);
                    } else {
                        rcvHolder.etClientNumber.removeTextChangedListener(clientNumberTextWatcher);
                    }
                }
            });
            rcvHolder.clientNumberWatcher = clientNumberTextWatcher;
            if (rcvHolder.etClientNumber.hasFocus()) {
                rcvHolder.etClientNumber.addTextChangedListener(clientNumberTextWatcher);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither header nor footer, every position is a row. Otherwise position 0 is the
        // header when one is set, and the last position is the footer when one is set.
        if (headerView == null && footerView == null)
            return TYPE_NORMAL;
        if (position == 0 && headerView != null)
            return TYPE_HEADER;
        if (position == getItemCount() - 1 && footerView != null)
            return TYPE_FOOTER;
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds one for each of the header and the footer that is set. For example, 4 rows with
        // both give 6.
        if (headerView == null && footerView == null)
            return mItems.size();
        if (headerView == null && footerView != null)
            return mItems.size() + 1;
        if (headerView != null && footerView == null)
            return mItems.size() + 1;
        return mItems.size() + 2;
    }


    public void removeFooter() {
        // Does nothing when there are no rows or no footer. Otherwise it reports the last position
        // as removed.
        if (mItems == null || mItems.size() == 0 || footerView == null)
            return;
        notifyItemRemoved(getItemCount() - 1);
    }

    /**
     * pos is used both as the list index and as the adapter position. Only mItems grows, so the
     * caller must extend mChoiceExtras and mColorAdapterList in step.
     */
    public void addItem(int pos, TemplateBean.RowsBean item) {
        mItems.add(pos, item);
        notifyItemInserted(pos);
    }

    /**
     * Only mItems is extended here. The extra beans and color adapters for the new rows must be
     * appended by the caller.
     */
    public void addItems(List<TemplateBean.RowsBean> items){
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        this.mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Only the row list reference is replaced. The extra and color lists keep their old contents
     * and must match the new list by index.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items){
        this.mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made by the caller show up on the next bind.
     */
    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    public List<TemplateExtraColorBean> getChoiceExtras() {
        return mChoiceExtras;
    }

    /**
     * The constructor rebinds footerView to whatever view this holder wraps.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            footerView = view;
        }

        public void refreshView() {


        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        /**
         * Per-holder counters. The constructor raises each one to 1, and finalize lowers existing
         * back.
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
        View divBlock;
        private ImageView imgTemplateClose;
        private EditText etItemTemplateRemark;  //说明
        TextWatcher remarkWatcher;
        private TextView tvTemplateRemarkCount;  //说明字数
        private FrameLayout flyTemplateTemarkTitle; //说明标题
        private FrameLayout flyTemplateRemark;  //说明布局
        private TextView tvTemplateRemarkTitle; //说明标题
        private TextView etClientNumber; //客户货号
        TextWatcher clientNumberWatcher;

        public SubViewHolder(View view) {
            super(view);
            mItemView = view;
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
            etItemTemplateRemark = mItemView.findViewById(R.id.tv_item_template_remark);
            tvTemplateRemarkCount = mItemView.findViewById(R.id.tv_remark_count);
            flyTemplateTemarkTitle = mItemView.findViewById(R.id.fly_template_remark_title);
            flyTemplateRemark = mItemView.findViewById(R.id.fly_template_remark);
            tvTemplateRemarkTitle = mItemView.findViewById(R.id.tv_template_remark_title);
            etClientNumber = mItemView.findViewById(R.id.et_product_out_client_number);

            // Clicking the remark title toggles the remark body. isShown is also false while an
            // ancestor is hidden, and in that case the click expands the body.
            flyTemplateTemarkTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (flyTemplateRemark.isShown()) {
                        flyTemplateRemark.setVisibility(View.GONE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,parentView.getResources().getDrawable(R.drawable.ic_arrow_down),null);
                    } else {
                        flyTemplateRemark.setVisibility(View.VISIBLE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,parentView.getResources().getDrawable(R.drawable.ic_arrow_up),null);

                    }
                }
            });
        }

        /**
         * position is the list index captured for the close button. extraBean.note must not be
         * null, because its length feeds the counter.
         */
        public void refreshView(final int position, TemplateBean.RowsBean bean, TemplateExtraColorBean extraBean) {
            LogUtils.INSTANCE.d("=====================position:" + position + "; styleno: " + bean.styleno + "; note: " + extraBean.note);
            // Only the first picture is loaded. With no pictures the ImageView is cleared.
            if (bean.pics != null && bean.pics.size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()    //让ImageView居中剪裁显示部分图片，同一时候填满ImageView
                        .fitCenter();
                Glide.with(parentView.getContext()).load(bean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
            }

            if (StringUtil.isNotEmpty(bean.styleno))
                tvTemplateStyleno.setText(bean.styleno);

            if (StringUtil.isNotEmpty(bean.description))
                tvTemplateDescription.setText(bean.description);
            else
                tvTemplateDescription.setText("");

            // A zero count is shown as blank text, not "0件".
            if (extraBean.total_amount != 0)
                tvfengpanTemplateCount.setText(extraBean.total_amount + "件");
            else
                tvfengpanTemplateCount.setText("");

            if (StringUtil.isNotEmpty(extraBean.price))
                etFengpanPrice.setText(extraBean.price);
            else
                etFengpanPrice.setText("");

            if (StringUtil.isNotEmpty(extraBean.template_price))
                tvfengpanTemplatePrice.setText("共 \u00a5" + extraBean.template_price);
            else
                tvfengpanTemplatePrice.setText("");

            // Note and client number are shown from extraBean and copied into the row bean, so
            // getNote and getClientNumber match what this bind displays.
            etItemTemplateRemark.setText(extraBean.note);
            bean.shipment_note = extraBean.note;
            etClientNumber.setText(extraBean.client_number);
            bean.client_number = extraBean.client_number;
            tvTemplateRemarkCount.setText("" + (desTotalLength - extraBean.note.length()));

            // The listener is replaced on each bind, so position always refers to the index this
            // holder was last bound to.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedIds drops this row's own style id, by value. The other three
                    // lists shift together so row positions keep pointing at matching entries.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    mItems.remove(position);
                    mChoiceExtras.remove(position);
                    String sumPrice="0";
                    for (TemplateExtraColorBean bean : mChoiceExtras) {
                        sumPrice = BigDecimalUtil.add4StrResult(sumPrice, bean.template_price);
                    }
                    // The grand total is recomputed after the row's extra bean is gone, so the
                    // closed row no longer counts.
                    totalPriceDataChangeListener.changeData(sumPrice);
                    mColorAdapterList.remove(position);
                    // A full refresh rebinds every row, so the indexes captured by the remaining
                    // holders' listeners are refreshed after the shift.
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
     * Receives the grand total as a decimal string built by repeated string addition.
     */
    interface DataChangeListener{
        void changeData(String sumPrice);
    }

    /**
     * Replaces any earlier listener. It must be set before the first edit or close click.
     */
    public void setTotalPriceDataChangeListener(DataChangeListener totalPriceDataChangeListener) {
        this.totalPriceDataChangeListener = totalPriceDataChangeListener;
    }
}
