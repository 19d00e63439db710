/*
 * Shows a list of chosen templates (style rows) as RecyclerView rows for vlayout's
 * DelegateAdapter, with an optional header at position 0 and an optional footer at the end. Three
 * caller-owned lists, mItems, mChoiceExtras and mColorAdapterList, are read and shrunk by the same
 * index, so each row's style data, its price and count bean and its nested color adapter stay
 * paired. Edits flow upward: a color amount change or a price edit recomputes that row's count and
 * fee, then sums template_price over every bean and hands the string to the total-price listener.
 * setTotalPriceDataChangeListener must run before any edit or close click, since those paths call
 * the listener without a null check.
 */
package cn.cynonia.dalmeto.dispatch.outgoing.receive;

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
     * Returned unchanged from onCreateLayoutHelper, so vlayout lays out these rows with the helper
     * given to the constructor.
     */
    private LayoutHelper mLayoutHelper;
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<ReceiveColorAdapter> mColorAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>();
    /**
     * Shared with the caller by reference; the close button removes entries from it by value.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    /**
     * Header and footer types are reported only while the matching view is set; everything else is
     * a template row.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View footerView;
    private View headerView;
    private View mItemView;
    /**
     * Set on each holder creation and used afterwards only as a source of a Context, for Glide and
     * the nested layout managers.
     */
    private View parentView;

    private DataChangeListener totalPriceDataChangeListener;

    /**
     * Replaces the list reference rather than copying it; the caller must keep mChoiceExtras and
     * the color adapter list the same length, since binding reads all three at one index.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Position 0 is announced as inserted because getItemCount now counts the header in front of
     * the rows.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * footerView is set first, so getItemCount already includes it and getItemCount() - 1 is the
     * footer's own slot; with a header and 4 rows the count is 6 and the footer sits at 5.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * position is a row index into mColorAdapterList, not an adapter position, so the header is
     * not counted.
     */
    public List<DispatchColorInfoBean> getColorInfo(int position) {
        return mColorAdapterList.get(position).getDispatchColorInfoBeans();
    }

    public List<TemplateExtraColorBean> getChoiceExtras() {
        return mChoiceExtras;
    }

    /**
     * All lists are kept by reference, so removals made by the close button are visible to whoever
     * passed them in.
     */
    public ReceiveTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items, List<ReceiveColorAdapter> colorAdapterList, List<TemplateExtraColorBean> extraColorBeans, List<Integer> selectedIds) {
        this.mLayoutHelper = layoutHelper;
        mItems = items;
        mColorAdapterList = colorAdapterList;
        mChoiceExtras = extraColorBeans;
        this.selectedIds = selectedIds;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A header or footer type whose view is null falls through to an ordinary template row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(headerView) {};
        }

        return new SubViewHolder(inflater.inflate(R.layout.item_receive_outgoing_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The adapter position less the header indexes mItems, mChoiceExtras and mColorAdapterList
        // alike, so those lists must stay aligned index for index.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header the first row sits at adapter position 1, so position 3 binds index 2.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean rowsBean = null;
            final SubViewHolder subViewHolder = (SubViewHolder) holder;
            // The watcher of this holder's previous bind goes first, so it no longer writes into its old row.
            subViewHolder.etFengpanPrice.removeTextChangedListener(subViewHolder.priceWatcher);
            rowsBean = mItems.get(index);
            final TemplateExtraColorBean currentBean = mChoiceExtras.get(index);
            subViewHolder.refreshView(index, rowsBean, currentBean);
            // The nested list takes the color adapter stored for this index, and a new layout
            // manager replaces the previous one on every bind.
            subViewHolder.rcvFengpanTemplateColor.setAdapter(mColorAdapterList.get(index));
            subViewHolder.rcvFengpanTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
                // Setting the listener again on each bind points the color adapter at this
                // holder's views; the callback sums the amount of every color entry into the row's
                // total count.
                mColorAdapterList.get(index).setTemplateDataChangeListener(new ReceiveColorAdapter.DataChangeListener() {
                    @Override
                    public void changeData(int i) {

                        int currentTotalCount = 0;
                        for (DispatchColorInfoBean info : mColorAdapterList.get(index).getColorInfoBeans()) {
                            currentTotalCount += info.amount;
                        }
                        //更新当前款式的总件数
                        currentBean.total_amount = currentTotalCount;

                        //更新款式单位价格，更新件数
                        String templateGoodsfee = BigDecimalUtil.div(BigDecimalUtil.mul(currentTotalCount + "", mChoiceExtras.get(i).price), "1") + "";
                        mChoiceExtras.get(i).template_price = templateGoodsfee;
                        subViewHolder.tvfengpanTemplatePrice.setText("共 ¥" + templateGoodsfee);

                        //更新底部总价
                        String totalPriceStr = "0";
                        for (TemplateExtraColorBean bean : mChoiceExtras) {
                            totalPriceStr = BigDecimalUtil.add4StrResult(totalPriceStr, bean.template_price);
                        }
                        // The count label is written only after the sum, so it shows the same
                        // number stored in total_amount.
                        subViewHolder.tvfengpanTemplateCount.setText(currentTotalCount + "件");

                        totalPriceDataChangeListener.changeData(totalPriceStr);
                    }
                });
                TextWatcher textWatcher = new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String priceEdit = s.toString();
                        // An empty field is taken as price "0", so clearing the field still stores
                        // a price and recomputes the fee.
                        priceEdit = StringUtil.isEmpty(priceEdit) ? "0" : priceEdit;
                        currentBean.price = priceEdit;
                        int currentTotalCount = 0;
                        // The count is summed again from the color adapter rather than read from
                        // total_amount, so it reflects the amounts present at this moment.
                        for (DispatchColorInfoBean info : mColorAdapterList.get(index).getColorInfoBeans()) {
                            currentTotalCount += info.amount;
                        }
                        String templateGoodsfee = BigDecimalUtil.div(BigDecimalUtil.mul(currentTotalCount + "", currentBean.price), "1") + "";
                        currentBean.template_price = templateGoodsfee;
                        subViewHolder.tvfengpanTemplatePrice.setText("共 ¥" + templateGoodsfee);
                        String totalPriceStr = "0";
                        for (TemplateExtraColorBean bean : mChoiceExtras) {
                            totalPriceStr = BigDecimalUtil.add4StrResult(totalPriceStr, bean.template_price);
                        }

                        totalPriceDataChangeListener.changeData(totalPriceStr);
                    }
                };
                // 仅在价格输入框获得焦点时监听输入，避免重新绑定时的setText触发计算
                subViewHolder.etFengpanPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            subViewHolder.etFengpanPrice.addTextChangedListener(textWatcher);
                        } else {
                            subViewHolder.etFengpanPrice.removeTextChangedListener(textWatcher);
                        }
                    }
                });
                subViewHolder.priceWatcher = textWatcher;
                // A field rebound while it keeps focus gets no focus change, so its new watcher goes on here.
                if (subViewHolder.etFengpanPrice.hasFocus()) {
                    subViewHolder.etFengpanPrice.addTextChangedListener(textWatcher);
                }
            }

    }

    @Override
    public int getItemCount() {
        // Header and footer each add one slot to the row count: 4 rows with both give 6, with one
        // of them 5.
        if (headerView  == null && footerView == null) {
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
        // With no rows nothing is announced, even when a footer is set.
        if(mItems == null || mItems.size() == 0) {
            return;
        }
        if(footerView != null) {
            notifyItemRemoved(getItemCount() - 1);
        }
    }

    public void addItem(int position, TemplateBean.RowsBean item){
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> items){
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Without header or footer every position is a template row; otherwise position 0 is the
        // header when one is set and the last position is the footer when one is set.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        } else {
            if (position == 0 && headerView != null) {
                return TYPE_HEADER;
            }

            if (position == getItemCount() - 1 && footerView != null) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_NORMAL;
    }

    /**
     * Holds one template row's views, looked up once in the constructor; as an inner class it
     * reaches the adapter's lists, parentView and listener directly.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvFengpanTemplateColor; //派出明细列表
        private TextView tvfengpanTemplateCount; //模板总件数
        EditText etFengpanPrice; //价格
        TextWatcher priceWatcher; //当前绑定的价格监听，下次绑定时先移除
        TextView tvfengpanTemplatePrice; //模板总价
        private ImageView imgTemplateClose;
        View divBlock;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView is an adapter field overwritten by every new holder; the lookups below use
            // it at once, so they read this holder's own view.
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
            imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        public void refreshView(final int position, TemplateBean.RowsBean rowsBean, TemplateExtraColorBean extraColorBean) {
            // Only the first picture is loaded; with none, any Glide load on the image is cleared
            // and the drawable emptied so a recycled row does not show another style's picture.
            if (rowsBean.pics != null && rowsBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(rowsBean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(rowsBean.styleno)) {
                tvTemplateStyleno.setText(rowsBean.styleno);
            }
            if (StringUtil.isNotEmpty(rowsBean.description)) {
                tvTemplateDescription.setText(rowsBean.description);
            }
            // A zero count shows a blank label rather than "0件".
            if (extraColorBean.total_amount != 0) {
                tvfengpanTemplateCount.setText(extraColorBean.total_amount + "件");
            } else {
                tvfengpanTemplateCount.setText("");
            }
            if (StringUtil.isNotEmpty(extraColorBean.price)) {
                etFengpanPrice.setText(extraColorBean.price);
            } else {
                etFengpanPrice.setText("");
            }
            if (StringUtil.isNotEmpty(extraColorBean.template_price)) {
                tvfengpanTemplatePrice.setText("共 ¥" + extraColorBean.template_price);
            } else {
                tvfengpanTemplatePrice.setText("");
            }

            // The handler captures the row index of this bind; notifyDataSetChanged at the end
            // rebinds every row, so the rows after the removed one get their shifted indexes.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedIds drops this row's own style id, by value, so the style can be
                    // picked again.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    mItems.remove(position);
                    // The row and its bean leave at the same index to keep the lists aligned, and
                    // the total is summed only over the remaining beans.
                    mChoiceExtras.remove(position);
                    String totalPriceStr = "0";
                    for (TemplateExtraColorBean bean : mChoiceExtras) {
                        totalPriceStr = BigDecimalUtil.add4StrResult(totalPriceStr, bean.template_price);
                    }

                    totalPriceDataChangeListener.changeData(totalPriceStr);
                    // The color adapter leaves at that index as well, before the full rebind reads
                    // the lists again.
                    mColorAdapterList.remove(position);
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
     * Stores its view back into footerView, the same view it was created from.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            footerView = itemView;
        }
        public void refreshView (){}
    }

    /**
     * Receives the summed template_price of all rows as a string after a color amount change, a
     * price edit or a row removal.
     */
    interface DataChangeListener {

        void changeData(String totalPrice);
    }

    /**
     * Must be set before any row is edited or closed, since every recomputation calls this
     * listener directly.
     */
    public void setTotalPriceDataChangeListener(DataChangeListener totalPriceDataChangeListener) {
        this.totalPriceDataChangeListener = totalPriceDataChangeListener;
    }

}
