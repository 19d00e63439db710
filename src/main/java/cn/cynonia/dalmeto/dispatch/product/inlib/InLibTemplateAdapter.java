/*
 * Shows the chosen templates as rows inside a vlayout DelegateAdapter, with an optional header and
 * footer around them, and keeps each template's amount and price totals in step with what the user
 * edits. Binding a row fills its image and text, hands that template's InLibColorAdapter to the
 * row's inner RecyclerView, and wires the price field. A change to a color amount or to the unit
 * price sets that template's price to amount times unit price, then sums every template's price
 * and passes the sum to the listener from setTotalPriceDataChangeListener. That listener is called
 * without a null check, so it must be set before any edit or deletion. Deleting a row removes its
 * entries from the parallel lists and rebinds the whole list.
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
 * Adapter for the in-library template list. mItems, mColorAdapterList and mChoiceExtras
 * run in parallel: index i of each belongs to the same template, so they must keep the
 * same order and length.
 */
public class InLibTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Template rows; their count plus one for each of header and footer gives getItemCount.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    // 颜色尺码adapter
    private List<InLibColorAdapter> mColorAdapterList = new ArrayList<>();
    // 选中的模板
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>();
    // 选中模板的id集合
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * Passed in by the constructor and returned unchanged by onCreateLayoutHelper, so the
     * DelegateAdapter places these rows with it.
     */
    private LayoutHelper mLayoutHelper;
    // 模板总价改变监听
    private DataChangeListener totalPriceDataChangeListener;
    // 总价改变回调
    interface DataChangeListener {
        /**
         * Receives the sum of every template_price, built with BigDecimalUtil.add4StrResult
         * starting from "0".
         */
        void changeData(String totalPrice);
    }

    /**
     * getItemViewType returns TYPE_HEADER at position 0 when a header is set, TYPE_FOOTER at the
     * last position when a footer is set, and TYPE_NORMAL otherwise.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;  //脚布局
    private final int TYPE_HEADER = 3;  //头布局

    private View headerView;
    private View footerView;
    /**
     * Written by every SubViewHolder constructor, which then reads its own child views from it at
     * once; parentView is the last parent passed to onCreateViewHolder, and its context feeds
     * Glide and the layout manager.
     */
    private View mItemView;
    private View parentView;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, so every template row moves down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The field is set first, so getItemCount already counts the footer; with 3 items and no
        // header the count is 4 and the footer goes in at 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public List<DispatchColorInfoBean> getColorInfo(int position) {
        // The position here is used directly as an index into mColorAdapterList.
        return mColorAdapterList.get(position).getDispatchColorInfoBeans();
    }

    /**
     * The caller's lists are kept as references, so deletions and price edits made here show up in
     * the caller's lists too.
     */
    public InLibTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> list,
                                List<InLibColorAdapter> colorAdapterList, List<TemplateExtraColorBean> choiceExtras,
                                List<Integer> ids) {
        mLayoutHelper = layoutHelper;
        mItems = list;
        mColorAdapterList = colorAdapterList;
        mChoiceExtras = choiceExtras;
        selectedIds = ids;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so later binds can reach a Context.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        //界面类型为脚布局时返回脚布局，否则为Item
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        }
        // Header and footer holders are only returned when their view is set; any other case
        // inflates a normal template row.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new SubViewHolder(inflater.inflate(R.layout.item_receive_inlib_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);   //得到当前的界面类型
        if (viewType == TYPE_NORMAL) {
            // The adapter position, less one when a header is shown, is the index into all parallel lists.
            final int index = headerView != null ? position - 1 : position;
            // The old binding's watcher is detached before refreshView calls setText, so filling
            // in this row's price cannot write into the previous row's extraBean or fire a total
            // update.
            TemplateBean.RowsBean templateBean = mItems.get(index);
            final TemplateExtraColorBean extraBean = mChoiceExtras.get(index);
            ((SubViewHolder)holder).etFengpanPrice.removeTextChangedListener(((SubViewHolder)holder).priceWatcher);
            ((SubViewHolder)holder).refreshView(index, templateBean, extraBean);
            ((SubViewHolder)holder).rcvFengpanTemplateColor.setAdapter(mColorAdapterList.get(index));
            ((SubViewHolder)holder).rcvFengpanTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));

            // Replaced on each bind, so only the holder bound most recently reacts to amount
            // changes; e.g. amounts 2 and 3 with price "10" give total 5 and template_price
            // mul("5", "10").
            mColorAdapterList.get(index).setTemplateDataChangeListener(new InLibColorAdapter.DataChangeListener() {
                @Override
                public void changeData(int templateIndex) {
                    // 数量改变 总计和总价改变
                    int total = 0;
                    // Sums the amount of every color entry of this template.
                    for (DispatchColorInfoBean colorInfoBean : mColorAdapterList.get(index).getColorInfoBeans()) {
                        total += colorInfoBean.amount;
                    }
                    extraBean.total_amount = total;
                    //计算模板总价
                    String templatePrice = BigDecimalUtil.mul(total + "", mChoiceExtras.get(templateIndex).price + "");
                    mChoiceExtras.get(templateIndex).template_price = templatePrice;
                    ((SubViewHolder) holder).tvfengpanTemplatePrice.setText("共 ¥" + templatePrice);

                    //计算所有模板总价
                    String totalPrice = "0";
                    // Adds up template_price of every template, including ones not edited yet.
                    for (TemplateExtraColorBean et : mChoiceExtras) {
                        totalPrice = BigDecimalUtil.add4StrResult(totalPrice, et.template_price);
                    }
                    // 模板数量
                    ((SubViewHolder)holder).tvfengpanTemplateCount.setText(total + "件");
                    // 所有模板总价改变
                    totalPriceDataChangeListener.changeData(totalPrice);
                }
            });

            //价格输入监听
            final TextWatcher textWatcher = new TextWatcher() {
                // Only afterTextChanged does anything; the other two callbacks are empty.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String price = s.toString();
                    // 价格为空时赋值为0
                    price = StringUtil.isEmpty(price) ? "0" : price;
                    // Stored on the bean so refreshView shows the same price when the row is bound
                    // again; an empty field is kept as "0".
                    extraBean.price = price;

                    // 数量改变 总计和总价改变
                    int total = 0;
                    for (DispatchColorInfoBean colorInfoBean : mColorAdapterList.get(index).getColorInfoBeans()) {
                        total += colorInfoBean.amount;
                    }
                    // 计算模板总价
                    String templatePrice = BigDecimalUtil.mul(total + "", extraBean.price + "");
                    // Recomputed from the new unit price and the current color amounts, so either
                    // kind of edit leaves template_price equal to amount times price.
                    extraBean.template_price = templatePrice;
                    ((SubViewHolder) holder).tvfengpanTemplatePrice.setText("共 ¥" + templatePrice);

                    // 计算所有模板总价
                    String totalPrice = "0";
                    // Summed over all templates again, because one template's change alters the
                    // grand total.
                    for (TemplateExtraColorBean et : mChoiceExtras) {
                        totalPrice = BigDecimalUtil.add4StrResult(totalPrice, et.template_price);
                    }

                    // 所有模板总价改变
                    totalPriceDataChangeListener.changeData(totalPrice);
                }
            };

            //设置聚焦和失焦对本来的价格实现监听
            ((SubViewHolder) holder).etFengpanPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The watcher is only attached while the field has focus, so setText from
                    // refreshView on an unfocused field never runs the price logic.
                    if(hasFocus){
                        ((SubViewHolder) holder).etFengpanPrice.addTextChangedListener(textWatcher);
                    }else {
                        ((SubViewHolder) holder).etFengpanPrice.removeTextChangedListener(textWatcher);
                    }
                }
            });
            ((SubViewHolder) holder).priceWatcher = textWatcher;
            // A reused holder may already hold focus, and then no focus change arrives, so the
            // watcher is attached here.
            if (((SubViewHolder) holder).etFengpanPrice.hasFocus()) {
                ((SubViewHolder) holder).etFengpanPrice.addTextChangedListener(textWatcher);
            }
        }
    }

    /**
     * With a header, a footer and 3 items the count is 5: position 0 is the header, 4 is the
     * footer, 1 to 3 are rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个位置，且 headerView != null,则判定它为头部局
            if (headerView != null) return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            //最后一个位置，且 footerView != null,则判定它为脚布局
            if (footerView != null) return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each of header and footer that is set adds one position to the template rows.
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
     * Does nothing when the list is null or empty or no footer is set.
     */
    public void removeFooter() {
        // Clears footerView before notifying, so getItemCount no longer counts it.
        if(mItems == null || mItems.size() == 0 || footerView == null) {
        } else {
            // Read while footerView is still set, so it is the footer's position.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    /**
     * Inserts only into mItems, and the same position serves as list index and adapter position;
     * the matching InLibColorAdapter and TemplateExtraColorBean must go in at the same index to
     * keep the lists parallel.
     */
    public void addItem(int position, TemplateBean.RowsBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(data);
        // start is the adapter position of the first new row.
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Only mItems is replaced; the parallel lists stay as they were.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> list) {
        mItems = list;
        notifyDataSetChanged();
    }

    private class SubViewHolder extends RecyclerView.ViewHolder{
        /**
         * Per-holder counters: the constructor raises both, and finalize lowers existing when the
         * holder is collected.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;

        //item布局
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvFengpanTemplateColor;
        private TextView tvfengpanTemplateCount;
        EditText etFengpanPrice;
        /**
         * Watcher from the latest bind, kept so the next bind can detach it.
         */
        TextWatcher priceWatcher;
        TextView tvfengpanTemplatePrice;
        View divBlock;
        private ImageView imgTemplateClose;

        public SubViewHolder(View view) {
            super(view);
            // Sets the shared mItemView to this row before the lookups below read from it.
            mItemView = view;
            createdTimes++;
            existing++;

            tvTemplateStyleno = (TextView)mItemView.findViewById(R.id.tv_fengpan_template_styleno);
            tvTemplateDescription = (TextView)mItemView.findViewById(R.id.tv_fengpan_template_description);
            imgTemplate = (ImageView)mItemView.findViewById(R.id.img_fengpan_template);
            rcvFengpanTemplateColor = (RecyclerView)mItemView.findViewById(R.id.rcv_fengpan_template_color);
            tvfengpanTemplateCount = (TextView)mItemView.findViewById(R.id.tv_fengpan_template_count);
            etFengpanPrice = (EditText)mItemView.findViewById(R.id.et_fengpan_price);
            tvfengpanTemplatePrice = (TextView)mItemView.findViewById(R.id.tv_fengpan_template_price);
            divBlock = mItemView.findViewById(R.id.div_block);
            imgTemplateClose = (ImageView)mItemView.findViewById(R.id.img_template_clear);
        }

        /**
         * Runs only when the garbage collector collects the holder.
         */
        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        // 给控件创建数据
        public void refreshView(final int position, TemplateBean.RowsBean item, final TemplateExtraColorBean extraBean) {
            // Only the first picture is shown; with none, the image is cleared so a recycled row
            // does not keep the old picture.
            if (item.pics != null && item.pics.size() > 0) {
                RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(item.pics.get(0)).apply(requestOptions).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
            }
            if (StringUtil.isNotEmpty(item.styleno)) {
                tvTemplateStyleno.setText(item.styleno);
            }
            if (StringUtil.isNotEmpty(item.description)) {
                tvTemplateDescription.setText(item.description);
            }
            // An amount of zero shows an empty label, not "0件".
            if (extraBean.total_amount != 0) {
                tvfengpanTemplateCount.setText(extraBean.total_amount + "件");
            } else {
                tvfengpanTemplateCount.setText("");
            }
            if (StringUtil.isNotEmpty(extraBean.price)) {
                etFengpanPrice.setText(extraBean.price);
            } else {
                etFengpanPrice.setText("");
            }
            if (StringUtil.isNotEmpty(extraBean.template_price)) {
                tvfengpanTemplatePrice.setText("共 ¥" + extraBean.template_price);
            } else {
                tvfengpanTemplatePrice.setText("");
            }

            // 删除模板
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row's own id from selectedIds and the same index from each
                    // parallel list. The position is the one captured when the row was bound.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    // The id above is read before the row is removed, while position still points
                    // at it.
                    mItems.remove(position);
                    mChoiceExtras.remove(position);
                    // 计算所有模板总价
                    String totalPrice = "0";
                    for (TemplateExtraColorBean et : mChoiceExtras) {
                        totalPrice = BigDecimalUtil.add4StrResult(totalPrice, et.template_price);
                    }
                    // 所有模板总价改变
                    totalPriceDataChangeListener.changeData(totalPrice);
                    // The color adapter goes last, after the total is reported, and the full
                    // refresh rebinds every row so later rows get their new indices.
                    mColorAdapterList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * The constructor stores the given view as footerView, the same view onCreateViewHolder passed
     * in.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            footerView = view;
        }

        /**
         * Empty; nothing on the footer needs binding.
         */
        public void refreshView(){

        }
    }
    /**
     * Must be called before any price edit, amount change or deletion, because those call the
     * listener directly.
     */
    public void setTotalPriceDataChangeListener(DataChangeListener totalPriceDataChangeListener) {
        this.totalPriceDataChangeListener = totalPriceDataChangeListener;
    }

    /**
     * Returns the live list, including any deletions made through the close button.
     */
    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    /**
     * Returns the live list whose price, total_amount and template_price the row editors update.
     */
    public List<TemplateExtraColorBean> getChoiceExtras() {
        return mChoiceExtras;
    }
}
