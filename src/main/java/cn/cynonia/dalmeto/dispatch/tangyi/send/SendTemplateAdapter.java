/*
 * Shows one editable row per chosen template inside a vlayout DelegateAdapter section, with an
 * optional header view at the first position and an optional footer view at the last. The caller's
 * lists are held by reference and edited in place: template rows, per-row price and amount
 * records, per-row colour adapters (these three are parallel by index) and the selected ids. Each
 * row binds its colour adapter to a nested RecyclerView. Colour amount changes and price edits
 * recompute that row's count and price, then fold every row's template_price into one string for
 * totalPriceDataChangeListener. The close button removes the row from all lists and reports the
 * new total.
 */
package cn.cynonia.dalmeto.dispatch.tangyi.send;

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

public class SendTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper; // 布局控件
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();//模板信息实体
    private List<SendColorAdapter> mColorAdapterList = new ArrayList<>(); // 颜色数据
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>(); // 添加数据所需的字段

    private View headerView; // 头布局
    private View footerView; // 尾部布局
    /**
     * Written by each SubViewHolder constructor, so it holds the view of the most recently created
     * row.
     */
    private View mItemView;
    /**
     * Set on every onCreateViewHolder call and used only for its Context when binding rows.
     */
    private View parentView;//父布局
    /**
     * Ids of the chosen templates, shared with the caller; a row's close button removes its own id
     * from this list.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * Receives the summed price of all rows as a string, after any change to a row's count, price
     * or presence.
     */
    interface DataChangeListener{
        void changeData(String totalPrice);
    }
    private DataChangeListener totalPriceDataChangeListener;

    /**
     * A header can only be at position 0 and a footer only at the last position; every other
     * position is TYPE_NORMAL.
     */
    private final int TYPE_NORMAL = 1;
    // 尾部类型
    private final int TYPE_FOOTER = 2;
    // 头部类型
    private final int TYPE_HEADER = 3;

    // 构造方法设置布局、传递采购数据、颜色数据
    public SendTemplateAdapter(
          LayoutHelper layoutHelper,
          List<TemplateBean.RowsBean> data,
          List<SendColorAdapter> colorAdapterList,
          List<TemplateExtraColorBean> choiceExtras,
          List<Integer> selectedIds ) {
        // The lists are assigned, not copied, so edits made here are visible to the caller and the
        // caller's edits are visible here. mItems, choiceExtras and colorAdapterList must hold the
        // same number of entries in the same order.
        mLayoutHelper = layoutHelper;
        this.mItems = data;
        this.mColorAdapterList = colorAdapterList;
        this.mChoiceExtras = choiceExtras;
        this.selectedIds = selectedIds;

    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, so every row moves down one position.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer, so the last position is the footer's.
        // Example: header plus 3 rows gives a count of 5 and a footer at 4.
        notifyItemInserted(getItemCount() - 1);
    }

    public List<DispatchColorInfoBean> getColorInfo(int position) {

        // position is a data index into mColorAdapterList with no header offset, not an adapter
        // position.
        return mColorAdapterList.get(position).getDispatchColorInfoBeans();
    }

    // 设置控件布局
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 处理布局
        parentView = parent;
        // The Context of the parentView just stored is used later for Glide and for the colour
        // list's layout manager, so rows bind only after a holder has been created.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The footer and header types with their views set get holders of those views; every
        // other type inflates the template row.
        if (footerView != null && viewType == TYPE_FOOTER) return new FooterViewHolder(footerView);
        else if (headerView != null && viewType == TYPE_HEADER) return new RecyclerView.ViewHolder(headerView) {};
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_tangyi_template, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder's previous watcher comes off first, so the setText calls in refreshView do
        // not write values back into the record of the row this holder showed before.
        if (getItemViewType(position) == TYPE_NORMAL) {
            ((SubViewHolder) holder).etFengpanPrice.removeTextChangedListener(((SubViewHolder) holder).priceWatcher);
            // The position less the header indexes mItems, mChoiceExtras and mColorAdapterList, so
            // all three need an entry at that index.
            final int index = headerView == null ? position : position - 1;
            final TemplateBean.RowsBean bean = mItems.get(index);
            // Example: with a header and three rows, positions 1, 2 and 3 map to indexes 0, 1 and
            // 2.
            final TemplateExtraColorBean extraBean = mChoiceExtras.get(index);
            ((SubViewHolder) holder).refreshView(index, bean, extraBean);
            ((SubViewHolder) holder).rcvFengpanTemplateColor.setAdapter(mColorAdapterList.get(index));
            ((SubViewHolder) holder).rcvFengpanTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // The listener is replaced on each bind so it refers to this holder and this index.
            mColorAdapterList.get(index).setTemplateDataChangeListener(new SendColorAdapter.DataChangeListener() {
                // count comes from the colour adapter at the bound index, but price and
                // template_price come from mChoiceExtras at p, the value SendColorAdapter passes
                // in.
                @Override
                public void changeData(int p) {
                    // 获取选中的整型商品数量
                    List<DispatchColorInfoBean> dispatchColorInfoBeans = mColorAdapterList.get(index).getColorInfoBeans();
                    int count = 0;
                    for (DispatchColorInfoBean bean :
                          dispatchColorInfoBeans) {
                        // Example: colour amounts 2, 0 and 1 give a count of 3.
                        count += bean.amount;
                    }
                    // Stored so that refreshView shows this count when the row is bound again.
                    extraBean.total_amount = count;

                    // 模板总价
                    // Example: colour amounts 2 and 1 give count 3; with price "12.5" the row
                    // price is 37.5.
                    String newItemPrice = BigDecimalUtil.mul("" + count, "" + mChoiceExtras.get(p).price);
                    // Stored before the sum below, which reads template_price from every record.
                    mChoiceExtras.get(p).template_price = newItemPrice;
                    ((SubViewHolder) holder).tvfengpanTemplatePrice.setText("共 ¥" + newItemPrice);

                    // 回调改变总价
                    String newTotalPrice = "0";
                    for (TemplateExtraColorBean extra:
                          mChoiceExtras) {
                        // The fold starts from "0", so with no rows left the reported total is
                        // "0".
                        newTotalPrice = BigDecimalUtil.add4StrResult(newTotalPrice, extra.template_price);
                    }

                    ((SubViewHolder) holder).tvfengpanTemplateCount.setText(count + "件");
                    // The listener is called without a null check, so
                    // setTotalPriceDataChangeListener must run before any amount or price change.
                    totalPriceDataChangeListener.changeData(newTotalPrice);

                }
            });

            // A new watcher per bind captures this bind's index and extra record.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String newPrice = s.toString();
                    // An empty field is stored as "0" instead of an empty string.
                    if (StringUtil.isEmpty(newPrice)) {
                        newPrice = "0";
                    }
                    // Written into the shared record, so a later rebind shows the typed price.
                    extraBean.price = newPrice;
                    // 获取选中的整型商品数量

                    int count = 0;
                    List<DispatchColorInfoBean> dispatchColorInfoBeans = mColorAdapterList.get(index).getColorInfoBeans();
                    for(DispatchColorInfoBean bean : dispatchColorInfoBeans) {
                        count += bean.amount;
                    }
                    // 模板总价
                    String newItemPrice = BigDecimalUtil.mul("" + count, "" + extraBean.price);
                    extraBean.template_price = newItemPrice;
                    ((SubViewHolder) holder).tvfengpanTemplatePrice.setText("共 ¥" + newItemPrice);

                    // 回调改变总价
                    String newTotalPrice = "0";
                    for (TemplateExtraColorBean extra:
                          mChoiceExtras) {
                        newTotalPrice = BigDecimalUtil.add4StrResult(newTotalPrice, extra.template_price);
                    }

                    // Same null-check rule as the colour callback: the listener must already be
                    // set.
                    totalPriceDataChangeListener.changeData(newTotalPrice);
                }
            };

            ((SubViewHolder) holder).etFengpanPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // The watcher is attached only while the field has focus, so text set by code
                    // while unfocused, such as during binding, does not trigger it.
                    if (hasFocus) {
                        ((SubViewHolder) holder).etFengpanPrice.addTextChangedListener(watcher);
                    } else {
                        ((SubViewHolder) holder).etFengpanPrice.removeTextChangedListener(watcher);
                    }
                }
            });
            ((SubViewHolder) holder).priceWatcher = watcher;
            // If the field already has focus when bound, no focus change will fire, so the watcher
            // is attached here.
            if (((SubViewHolder) holder).etFengpanPrice.hasFocus()) {
                ((SubViewHolder) holder).etFengpanPrice.addTextChangedListener(watcher);
            }

        }
    }

    @Override
    public int getItemViewType(int position) {

        // Without a header or footer every position is a row.
        if (headerView == null && footerView == null) return TYPE_NORMAL; // 无头、无尾

        if (position == 0 && headerView != null) return TYPE_HEADER; // 有头

        // Checked after the header test, so with a header and no rows position 0 stays a header.
        if (position == getItemCount() - 1 && footerView != null) return TYPE_FOOTER; // 有尾

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each present header or footer adds one. Example: 3 rows with both gives 5.
        if (headerView == null && footerView == null) {

            return mItems.size();
        } else if (headerView == null && footerView != null) return mItems.size() + 1;

        else if (headerView != null && footerView == null) return mItems.size() + 1;

        else return mItems.size() + 2;
    }

    /**
     * Wraps the footer view for the footer position only.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View footerView) {
            super(footerView);
            // Writes back the same view onCreateViewHolder passed in.
            SendTemplateAdapter.this.footerView = footerView;
        }

        // 刷新数据接口
        public void refreshView() {
        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0; // 正在存货.. -1为回收 1为创建
        public int createdTimes = 0;
        View divBlock;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvFengpanTemplateColor;
        private TextView tvfengpanTemplateCount;
        EditText etFengpanPrice;
        TextWatcher priceWatcher;
        TextView tvfengpanTemplatePrice;
        private ImageView imgTemplateClose;

        public SubViewHolder(View itemView) {
            super(itemView);
            // The lookups below run right after this assignment, so they read this holder's own
            // views.
            mItemView = itemView;
            // Both counters are per holder, so each reads 1 after construction.
            ++createdTimes;
            ++existing;
            tvTemplateStyleno = ((TextView) mItemView.findViewById(R.id.tv_tangyi_template_styleno));
            tvTemplateDescription = ((TextView) mItemView.findViewById(R.id.tv_tangyi_template_description));
            imgTemplate = ((ImageView) mItemView.findViewById(R.id.img_tangyi_template));
            rcvFengpanTemplateColor = ((RecyclerView) mItemView.findViewById(R.id.rcv_tangyi_template_color));
            tvfengpanTemplateCount = ((TextView) mItemView.findViewById(R.id.tv_tangyi_template_count));
            etFengpanPrice = ((EditText) mItemView.findViewById(R.id.et_tangyi_price));
            tvfengpanTemplatePrice = ((TextView) mItemView.findViewById(R.id.tv_tangyi_template_price));
            imgTemplateClose = ((ImageView) mItemView.findViewById(R.id.img_template_clear));
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        /**
         * position is a data index, already shifted past the header by onBindViewHolder.
         */
        public void refreshView(final int position, TemplateBean.RowsBean bean, final TemplateExtraColorBean extraBean) {
            // With no pictures, the pending load and the drawable are cleared, so a reused holder
            // does not keep the previous row's image.
            if (bean.pics != null && bean.pics.size() > 0) {

                RequestOptions requestOptions = new RequestOptions().centerCrop().fitCenter();

                Glide.with(parentView.getContext())
                      .load(bean.pics.get(0))
                      .apply(requestOptions)
                      .into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            // 款号
            if (StringUtil.isNotEmpty(bean.styleno)) {
                tvTemplateStyleno.setText(bean.styleno);
            }
            // 描述
            if (StringUtil.isNotEmpty(bean.description)) {
                tvTemplateDescription.setText(bean.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // 数量
            if (extraBean.total_amount != 0) {
                tvfengpanTemplateCount.setText(extraBean.total_amount + "件");
            } else {
                tvfengpanTemplateCount.setText("");
            }
            // 单价
            if (StringUtil.isNotEmpty(extraBean.price)) {
                // Runs while no price watcher is attached, so setting the text does not change any
                // record.
                etFengpanPrice.setText(extraBean.price);
            } else {
                etFengpanPrice.setText("");
            }
            // 总价
            if (StringUtil.isNotEmpty(extraBean.template_price)) {
                tvfengpanTemplatePrice.setText("共 ¥" + extraBean.template_price);
            } else {
                tvfengpanTemplatePrice.setText("");
            }

            // position is fixed at bind time; the notifyDataSetChanged below rebinds all rows, so
            // each listener gets its new index.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // selectedIds drops this row's own style id, by value. mItems, mChoiceExtras
                    // and mColorAdapterList must stay parallel, so all three drop the same index.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    // List.remove(int) drops by index here, unlike the Integer.valueOf removal
                    // above.
                    mItems.remove(position);
                    mChoiceExtras.remove(position);

                    // 回调改变总价
                    String newTotalPrice = "0";
                    // Summed after this row's record is removed, so its price is no longer in the
                    // total.
                    for (TemplateExtraColorBean extra:
                          mChoiceExtras) {

                        newTotalPrice = BigDecimalUtil.add4StrResult(newTotalPrice, extra.template_price
                        );
                    }
                    totalPriceDataChangeListener.changeData(newTotalPrice);

                    // Removed last so the three parallel lists are equal in length again before
                    // the rebind.
                    mColorAdapterList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

    /**
     * Returns early when there are no rows; otherwise, when a footer exists, it notifies a removal
     * at the last position.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0) return;
        if (footerView != null) {
            notifyItemRemoved(getItemCount() - 1);
        }
    }

    /**
     * Only mItems grows; binding the new row needs matching entries in mChoiceExtras and
     * mColorAdapterList at the same index. position serves both as list index and as adapter
     * position.
     */
    public void addItem(int position, TemplateBean.RowsBean data) {
        mItems.add(position,data);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items) {
        // Replaces only mItems; the other two lists must still line up with the new list.
        this.mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    /**
     * Returns the live list; its price, amount and template_price fields change as the user edits
     * rows.
     */
    public List<TemplateExtraColorBean> getChoiceExtras() {
        return mChoiceExtras;
    }

    /**
     * Must be called before any row can change, since the callbacks call this listener without a
     * null check.
     */
    public void setTotalPriceDataChangeListener(DataChangeListener listener) {
        this.totalPriceDataChangeListener = listener;
    }
}
