/*
 * Shows one row per chosen template in a vlayout section, with an optional header at position 0
 * and an optional footer at the last position. Each row binds its template bean, its extra bean
 * and its own ReceiveColorsAdapter, all read at the same index. The per-template count is the sum
 * of the color amounts. The template price is count times the entered price divided by 12.
 * Whenever a row's price, colors or membership changes, the template_price of every extra is
 * summed and passed to totalPriceDataChangeListener. The lists given to the constructor are held
 * by reference, so edits here and by the caller reach the same objects.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.receive;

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

/**
 * Rows of selected templates for one vlayout section. mItems, mChoiceExtras and mColorsAdapterList
 * are parallel lists read by the same position, so every add or remove must keep
 * them the same length and order.
 */
public class ReceiveTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; onCreateViewHolder picks the holder class by them
     * and onBindViewHolder fills only TYPE_NORMAL rows.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    /**
     * Stored by onCreateViewHolder and later used as the Context for Glide and for each row's
     * layout manager, so it is set before any row is bound.
     */
    private ViewGroup parentView;
    /**
     * Written by every SubViewHolder constructor, so it only ever points at the most recently
     * inflated row.
     */
    private View mItemView;
    private LayoutHelper mLayoutHelper;
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<ReceiveColorsAdapter> mColorsAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>();
    /**
     * Ids of the chosen templates; a row's close button removes its id from this list.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    private View footerView;
    private View headerView;

    /**
     * Called with the summed price of all templates; it is invoked without a null check, so it
     * must be set before any row can recompute a price.
     */
    private DataChangeListener totalPriceDataChangeListener;

    /**
     * Receives the total of every extra's template_price as a decimal string.
     */
    interface DataChangeListener {
        void changeData(String s);
    }

    /**
     * The lists are stored as given, not copied, so the caller sees every add and remove done
     * here, such as a row closed by its button.
     */
    public ReceiveTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items,
                                  List<ReceiveColorsAdapter> colorsAdapterList,
                                  List<TemplateExtraColorBean> extraColorsBeanList,
                                  List<Integer> selectedIds) {
        super();
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mColorsAdapterList = colorsAdapterList;
        this.mChoiceExtras = extraColorsBeanList;
        this.selectedIds = selectedIds;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * notifyItemInserted(0) runs after the field is set, so getItemCount and the index shift in
     * onBindViewHolder already count the header.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Because footerView is set first, getItemCount already includes the footer, and
     * getItemCount() - 1 is its new last position.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * collectId is used directly as an index into mColorsAdapterList, with no header shift.
     */
    public List<DispatchColorInfoBean> getColorInfo(int collectId) {
        return mColorsAdapterList.get(collectId).getDispatchColorInfoBeans();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the Context that row binding needs later.
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // A footer or header holder is only made when its view is set; every other type inflates
        // the template layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }

        return new SubViewHolder(inflater.inflate(
                R.layout.item_receive_zhipian_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType != TYPE_NORMAL)
            return;

        // A header shifts the adapter positions one past the indexes of the parallel lists.
        final int index = headerView == null ? position : position - 1;
        final TemplateBean.RowsBean itemBean = mItems.get(index);
        final TemplateExtraColorBean extraBean = mChoiceExtras.get(index);
        final SubViewHolder subViewHolder = (SubViewHolder) holder;
        // The previous row's watchers are detached before refreshView writes text, so the
        // programmatic setText calls cannot write values into another row's extra bean.
        subViewHolder.etZhipianWeight.removeTextChangedListener(subViewHolder.weightWatcher);
        subViewHolder.etZhipianPrice.removeTextChangedListener(subViewHolder.priceWatcher);
        subViewHolder.refreshView(index, itemBean, extraBean);

        // A new layout manager is set on every bind, and each row shows the color adapter stored
        // at its own index.
        subViewHolder.rcvZhipianTemplateColor.setAdapter(mColorsAdapterList.get(index));
        subViewHolder.rcvZhipianTemplateColor.setLayoutManager(
                new CustomLinearLayoutManager(parentView.getContext()));
        // When a color amount changes, the count, weight, template price and overall total are
        // rebuilt from the color adapter's current amounts.
        mColorsAdapterList.get(index).setTemplateDataChangeListener(new ReceiveColorsAdapter.DataChangeListener() {
            @Override
            public void changeData(int templateIndex) {
                // 该模版的总数
                int templateCount = 0;
                for (DispatchColorInfoBean colorInfo : mColorsAdapterList.get(index)
                        .getColorInfoBeans()) {
                    templateCount = templateCount + colorInfo.amount;
                }
                // templateIndex comes from ReceiveColorsAdapter and is used as an index into
                // mChoiceExtras.
                mChoiceExtras.get(templateIndex).total_amount = templateCount;
                subViewHolder.tvZhipianTemplateCount.setText(templateCount + "件");

                // Weight is count times the template's s_weight divided by 1000; for example 30
                // pieces with s_weight 200 give 6000 / 1000, that is 6.
                extraBean.weight = "" + BigDecimalUtil.div(
                        BigDecimalUtil.mul(templateCount, itemBean.s_weight), 1000.0);
                subViewHolder.etZhipianWeight.setText(extraBean.weight);

                // 寄件总价
                String templateTotalPrice = "" + BigDecimalUtil.div(BigDecimalUtil.
                        mul("" + templateCount, mChoiceExtras.get(templateIndex).price), "12");
                mChoiceExtras.get(templateIndex).template_price = templateTotalPrice;
                subViewHolder.tvZhipianTemplatePriceAmount.setText("共 ¥" + templateTotalPrice);

                // 所有模版的总价
                String totalPrice = "0";
                for (TemplateExtraColorBean extraColorBean: mChoiceExtras) {
                    totalPrice = BigDecimalUtil.
                            add4StrResult(totalPrice, extraColorBean.template_price);
                }
                totalPriceDataChangeListener.changeData(totalPrice);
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
                // An emptied field is stored as "0", so the weight is never saved as an empty
                // string.
                String weight = s.toString();
                weight = StringUtil.isEmpty(weight) ? "0" : weight;
                extraBean.weight = weight;
            }
        };
        // The watcher is attached only while the field has focus, so only the user's own typing
        // reaches extraBean, not setText calls made during binding.
        subViewHolder.etZhipianWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    subViewHolder.etZhipianWeight.addTextChangedListener(weightWatcher);
                } else {
                    subViewHolder.etZhipianWeight.removeTextChangedListener(weightWatcher);
                }
            }
        });
        // Kept on the holder so the next bind of this holder can detach it.
        subViewHolder.weightWatcher = weightWatcher;
        // A field that is already focused when rebound gets no new focus event, so the watcher is
        // attached here instead.
        if (subViewHolder.etZhipianWeight.hasFocus()) {
            subViewHolder.etZhipianWeight.addTextChangedListener(weightWatcher);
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
                // Unlike the color listener, this path changes only the price and template price;
                // total_amount and weight stay as they were.
                String price = s.toString();
                price = StringUtil.isEmpty(price) ? "0" : price;
                extraBean.price = price;

                // 该模版的总数
                int templateCount = 0;
                // The count is taken again from the color amounts, not from total_amount, so it
                // matches what the color list shows.
                for (DispatchColorInfoBean colorInfo : mColorsAdapterList.get(index)
                        .getColorInfoBeans()) {
                    templateCount = templateCount + colorInfo.amount;
                }

                // 寄件总价
                String templateTotalPrice = "" + BigDecimalUtil.div(BigDecimalUtil.
                        mul("" + templateCount, extraBean.price), "12");
                extraBean.template_price = templateTotalPrice;
                subViewHolder.tvZhipianTemplatePriceAmount.setText("共 ¥" + templateTotalPrice);

                // 所有模版的总价
                String totalPrice = "0";
                for (TemplateExtraColorBean extraColorBean: mChoiceExtras) {
                    totalPrice = BigDecimalUtil.
                            add4StrResult(totalPrice, extraColorBean.template_price);
                }
                totalPriceDataChangeListener.changeData(totalPrice);
            }
        };
        // This uses the same focus-gated attach as the weight field, so refreshView's setText on
        // the price does not trigger a recompute.
        subViewHolder.etZhipianPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    subViewHolder.etZhipianPrice.addTextChangedListener(priceWatcher);
                } else {
                    subViewHolder.etZhipianPrice.removeTextChangedListener(priceWatcher);
                }
            }
        });
        subViewHolder.priceWatcher = priceWatcher;
        if (subViewHolder.etZhipianPrice.hasFocus()) {
            subViewHolder.etZhipianPrice.addTextChangedListener(priceWatcher);
        }
    }

    @Override
    public int getItemViewType(int position) {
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
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else {
            if (headerView == null && footerView != null) {
                return mItems.size() + 1;
            }
            if (headerView != null && footerView == null) {
                return mItems.size() + 1;
            }
            return mItems.size() + 2;
        }
    }


    public void removeFooter() {
        // Nothing is notified when there are no rows.
        if (mItems == null || mItems.size() == 0) {
            return;
        }

        if (footerView != null) {
            // Only the last position is announced as removed; the footer field is left as it is.
            notifyItemRemoved(getItemCount() - 1);
        }
    }

    /**
     * The position goes to both the list and the notification with no header shift, and only
     * mItems grows, so callers must add matching extras and color adapters at the same index.
     */
    public void addItem(int postition, TemplateBean.RowsBean rowsBean) {
        mItems.add(postition, rowsBean);
        notifyItemInserted(postition);
    }

    public void addItems(List<TemplateBean.RowsBean> rowsBeans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(rowsBeans);
        notifyItemRangeInserted(start, rowsBeans.size());
    }

    /**
     * Only items and extras are swapped here. mColorsAdapterList and selectedIds keep their
     * entries, so callers must keep the color adapters aligned.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> rowBeans,
                                     List<TemplateExtraColorBean> extraColorInfoBeans) {
        // Only the references are replaced, so later edits go to the new lists and no longer to
        // the lists passed to the constructor.
        mItems = rowBeans;
        mChoiceExtras = extraColorInfoBeans;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    /**
     * The extras carry the weight, price and template_price typed or computed in the rows, so
     * reading them gives the current values.
     */
    public List<TemplateExtraColorBean> getChoiceExtras() {
        return mChoiceExtras;
    }

    public void setTotalPriceDataChangeListener(DataChangeListener totalPriceDataChangeListener) {
        this.totalPriceDataChangeListener = totalPriceDataChangeListener;
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Points footerView at the view this holder wraps, which is the same view
            // onCreateViewHolder passed in.
            footerView = itemView;
        }

        public void refreshView() {
        }
    }

    /**
     * Looks up the views of one template row once, and keeps the watchers that are currently
     * attached so they can be removed on rebind.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvZhipianTemplateColor;
        private ImageView imgTemplateClose;
        private TextView tvZhipianTemplateCount;
        EditText etZhipianWeight;
        EditText etZhipianPrice;
        TextWatcher weightWatcher;
        TextWatcher priceWatcher;
        TextView tvZhipianTemplatePriceAmount;
        View divBlock;

        /**
         * These are per-holder counters; the constructor raises both to 1 and finalize lowers
         * existing.
         */
        public volatile int existing = 0;

        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            // The shared field is written first, so the lookups below read this holder's own
            // inflated view.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            etZhipianWeight = mItemView.findViewById(R.id.et_zhipian_weight);
            etZhipianPrice = mItemView.findViewById(R.id.et_zhipian_price);
            tvZhipianTemplatePriceAmount = mItemView.findViewById(R.id.tv_zhipian_template_price_amount);
            imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        /**
         * position is already the list index with any header removed, so it can be used directly
         * on the parallel lists.
         */
        public void refreshView(final int position, final TemplateBean.RowsBean itemBean, final TemplateExtraColorBean extraBean) {
            // Only the first picture is loaded; with no pictures the pending load and the image
            // are cleared, so a recycled row does not keep the previous template's image.
            if (itemBean.pics != null && itemBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(itemBean.pics.get(0))
                        .apply(options)
                        .into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(itemBean.styleno)) {
                tvTemplateStyleno.setText(itemBean.styleno);
            }
            if (StringUtil.isNotEmpty(itemBean.description)) {
                tvTemplateDescription.setText(itemBean.description);
            } else {
                tvTemplateDescription.setText("");
            }

            // 单个模版最后生成总数
            int templateCount = 0;
            // A total of 0 shows an empty label rather than "0件".
            if (extraBean.total_amount != 0) {
                tvZhipianTemplateCount.setText(extraBean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            // 寄件总重量
            String templateTotalWeight = extraBean.weight;
            if (StringUtil.isNotEmpty(templateTotalWeight)) {
                etZhipianWeight.setText(templateTotalWeight);
            } else {
                etZhipianWeight.setText("");
            }

            // 寄件总价格
            if (StringUtil.isNotEmpty(extraBean.price)) {
                etZhipianPrice.setText(extraBean.price);
            } else {
                etZhipianPrice.setText("");
            }

            // 寄件总费用
            for (DispatchColorInfoBean colorInfo : mColorsAdapterList.get(position)
                    .getColorInfoBeans()) {
                templateCount = templateCount + colorInfo.amount;
            }

            String templateTotalPrice = "" + BigDecimalUtil.div(BigDecimalUtil.
                    mul("" + templateCount, extraBean.price), "12");
            // The template price is stored back before any total is summed, so totals reported
            // later include each bound row.
            extraBean.template_price = templateTotalPrice;
            tvZhipianTemplatePriceAmount.setText("共 ¥" + templateTotalPrice);

            // position is captured at bind time. The click removes that index from all three
            // parallel lists, then recomputes the total before the full refresh.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's own style id leaves selectedIds, by value.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    // Both removals use the same captured index, so the item and its extra leave
                    // together.
                    mItems.remove(position);
                    mChoiceExtras.remove(position);

                    // The total is summed after the extra is removed, so the closed template's
                    // price is no longer included.
                    String totalPrice = "0";
                    for (TemplateExtraColorBean extraColorBean: mChoiceExtras) {
                        totalPrice = BigDecimalUtil.
                                add4StrResult(totalPrice, extraColorBean.template_price);
                    }
                    totalPriceDataChangeListener.changeData(totalPrice);

                    // The color adapter is removed last, keeping the three lists the same length,
                    // and the full refresh rebinds every row so each click handler captures its
                    // new index.
                    mColorsAdapterList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }
}
