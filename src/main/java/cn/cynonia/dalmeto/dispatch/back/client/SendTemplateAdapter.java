/*
 * Shows a list of chosen style templates in a vlayout DelegateAdapter, with an optional header
 * view before the rows and an optional footer view after them. Each row binds data from three
 * lists that share one index: mItems for the template, mChoiceExtras for the entered price and
 * totals, and mColorAdapterList for the nested per-color adapter. When a color quantity changes or
 * the price field is edited, the row recomputes its count times price and sums template_price over
 * all extras. That grand total goes to the listener from setTotalPriceDataChangeListener, which
 * must be set before any edit. The row's close button removes the row from the three lists, and
 * its id from selectedIds.
 */
package cn.cynonia.dalmeto.dispatch.back.client;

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

    /**
     * getItemViewType picks one of these three values, and onCreateViewHolder turns each into its
     * holder type.
     */
    private final int TYPE_NORMAL = 1;//正常的元素
    private final int TYPE_FOOTER = 2;//底部的view
    private final int TYPE_HEADER = 3;//顶部的view
    private LayoutHelper mLayoutHelper;

    /**
     * The constructor stores the caller's own lists, so removals made by the close button change
     * those same lists.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<SendColorAdapter> mColorAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>();
    private List<Integer> selectedIds = new ArrayList<>();

    private View headerView;
    private View footerView;
    /**
     * Every new SubViewHolder overwrites this, and only that constructor reads it.
     */
    private View mItemView;
    /**
     * Saved in onCreateViewHolder; binding takes its context for Glide and for the nested layout
     * manager, so it must be set before any bind.
     */
    private View parentView;
    private DataChangeListener totalPriceDataChangeListener;
    /**
     * Receives the grand total of all rows as a decimal string.
     */
    interface DataChangeListener {
        void changeData(String data);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, so every row moves down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer here, so the last position is the footer's.
        notifyItemInserted(getItemCount()-1);
    }

    /**
     * position is a data index, not an adapter position; with a header, adapter position 3 is data
     * index 2.
     */
    public List<DispatchColorInfoBean> getColorInfo(int position) {
        return mColorAdapterList.get(position).getDispatchColorInfoBeans();
    }

    public SendTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> data, List<SendColorAdapter> colorAdapterList, List<TemplateExtraColorBean> mChoiceExtras, List<Integer> selectedIds) {
        mLayoutHelper = layoutHelper;
        mItems = data;
        mColorAdapterList = colorAdapterList;
        this.mChoiceExtras = mChoiceExtras;
        this.selectedIds = selectedIds;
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
        // The footer and header holders wrap the views that were set earlier. Normal rows
        // inflate the template item layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_send_back_client_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int viewtype = getItemViewType(position);
        if (viewtype == TYPE_NORMAL) {
            // Converts the adapter position to a data index, e.g. position 3 with a header is row
            // 2.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean model = mItems.get(index);
            final TemplateExtraColorBean extraBean = mChoiceExtras.get(index);
            final SubViewHolder subViewHolder = ((SubViewHolder) holder);
            // Detaches the watcher from this holder's previous bind before refreshView calls
            // setText, so the new text is not written into the old row's extras.
            subViewHolder.etFengpanPrice.removeTextChangedListener(subViewHolder.priceWatcher);
            subViewHolder.refreshView(index, model, extraBean);
            subViewHolder.rcvFengpanTemplateColor.setAdapter(mColorAdapterList.get(index));
            subViewHolder.rcvFengpanTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // Replaces any listener from an earlier bind, so changes in this color adapter update
            // the holder and row index captured now.
            mColorAdapterList.get(index).setTemplateDataChangeListener(new SendColorAdapter.DataChangeListener() {
                @Override
                public void changeData(int pos) {
                    // Adds up the amounts of every color in this row; amounts 3 and 5 give 8.
                    int total_amount = 0;
                    List<DispatchColorInfoBean> colorBeans = mColorAdapterList.get(index).getColorInfoBeans();
                    for (DispatchColorInfoBean colorBean :
                            colorBeans) {
                        total_amount += colorBean.amount;
                    }
                    extraBean.total_amount = total_amount;
                    // The row price is the count times the unit price; 8 pieces at 12.5 give a
                    // value of 100.
                    String template_price = "" + BigDecimalUtil.mul("" + total_amount, mChoiceExtras.get(pos).price);
                    mChoiceExtras.get(pos).template_price = template_price;
                    ((SubViewHolder) holder).tvfengpanTemplatePrice.setText("共 ¥" + template_price);
                    // Starts from "0" and adds template_price of every extra, so rows that are off
                    // screen still count toward the total.
                    String total_price = "0";
                    for (TemplateExtraColorBean choiceExtra :
                            mChoiceExtras) {
                        total_price = BigDecimalUtil.add4StrResult(total_price, choiceExtra.template_price);
                    }
                    ((SubViewHolder) holder).tvfengpanTemplateCount.setText(total_amount + "件");
                    totalPriceDataChangeListener.changeData(total_price);
                }
            });
            // A new watcher on each bind captures this bind's row index and extras entry.
            final TextWatcher priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String price = s.toString();
                    // An empty field counts as a price of 0, so clearing it drops this row out of
                    // the total.
                    if (StringUtil.isEmpty(price)) {
                        price = "0";
                    }
                    //TODO 验证价格合法性
                    extraBean.price = price;
                    int total_amount = 0;
                    List<DispatchColorInfoBean> colorBeans = mColorAdapterList.get(index).getColorInfoBeans();
                    for (DispatchColorInfoBean colorBean :
                            colorBeans) {
                        total_amount += colorBean.amount;
                    }
                    String template_price = "" + BigDecimalUtil.mul("" + total_amount, extraBean.price);
                    extraBean.template_price = template_price;
                    ((SubViewHolder) holder).tvfengpanTemplatePrice.setText("共 ¥" + template_price);
                    String total_price = "0";
                    for (TemplateExtraColorBean choiceExtra :
                            mChoiceExtras) {
                        total_price = BigDecimalUtil.add4StrResult(total_price, choiceExtra.template_price);
                    }
                    totalPriceDataChangeListener.changeData(total_price);
                }
            };
            // The watcher is attached only while the field has focus, so the setText calls in
            // refreshView do not trigger a recalculation.
            subViewHolder.etFengpanPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((SubViewHolder)holder).etFengpanPrice.addTextChangedListener(priceWatcher);
                    } else {
                        ((SubViewHolder)holder).etFengpanPrice.removeTextChangedListener(priceWatcher);
                    }
                }
            });
            // Kept on the holder so the next bind of this holder can detach it first.
            subViewHolder.priceWatcher = priceWatcher;
            // A holder rebound while its field already has focus gets no new focus event, so the
            // watcher is attached here instead.
            if (subViewHolder.etFengpanPrice.hasFocus()) {
                subViewHolder.etFengpanPrice.addTextChangedListener(priceWatcher);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        //没有头和尾
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        // The header is checked first; with a header, one row and a footer, positions 0, 1 and 2
        // are header, row and footer.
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
        // One extra slot for each frame view that is set; 4 rows with both give 6.
        if (headerView == null && footerView == null) {
            return mItems.size();
        }
        if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        }
        if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }
    public void removeFooter() {
        // Acts only when there are rows and a footer, and reads the footer position before
        // clearing footerView, because getItemCount depends on it.
        if (mItems != null && mItems.size() != 0 && footerView != null) {
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTemplateStyleno, tvTemplateDescription;
        private ImageView imgTemplate, imgTemplateClose;
        RecyclerView rcvFengpanTemplateColor;
        private TextView tvfengpanTemplateCount;
        EditText etFengpanPrice;
        TextWatcher priceWatcher;
        TextView tvfengpanTemplatePrice;
        View divBlock;
        /**
         * Both counters are instance fields, so each holder keeps its own values.
         */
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
            divBlock = mItemView.findViewById(R.id.div_block);
            imgTemplateClose = (ImageView) mItemView.findViewById(R.id.img_template_clear);
        }
        /**
         * position is the data index that the close button uses to remove this row from the lists.
         */
        public void refreshView(final int position, TemplateBean.RowsBean bean, TemplateExtraColorBean extraBean) {
            if (bean.pics != null && bean.pics.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(bean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                // Clearing cancels any pending load, so a recycled view does not show the image of
                // the row it showed before.
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            // Unlike the description, an empty style number leaves the text view unchanged.
            if (StringUtil.isNotEmpty(bean.styleno)) {
                tvTemplateStyleno.setText(bean.styleno);
            }
            if (StringUtil.isNotEmpty(bean.description)) {
                tvTemplateDescription.setText(bean.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // A zero count shows as blank instead of "0件".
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
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selectedIds loses this row's own style id, by value. The other three lists
                    // lose the same index, which keeps them parallel.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    mItems.remove(position);
                    mChoiceExtras.remove(position);
                    // Totals again after the extras entry is removed, so the removed row's price
                    // no longer counts.
                    String total_price = "0";
                    for (TemplateExtraColorBean choiceExtra :
                            mChoiceExtras) {
                        total_price = BigDecimalUtil.add4StrResult(total_price, choiceExtra.template_price);
                    }
                    totalPriceDataChangeListener.changeData(total_price);
                    mColorAdapterList.remove(position);
                    // Rebinding every row makes each holder capture its new index after the
                    // removal.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs when the holder is garbage collected.
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Sets footerView again to the same view that onCreateViewHolder passed in.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    public void addItem(int position, TemplateBean.RowsBean item) {
        // position serves both as the list index and as the adapter position, which match only
        // without a header; binding also reads the extras and color-adapter lists at that index,
        // so they need matching entries.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // With a header and 3 rows, adding 2 rows notifies positions 4 and 5.
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items) {
        // Replaces only the template list; the extras and color-adapter lists stay as they are and
        // must still line up with it.
        mItems = items;
        notifyDataSetChanged();
    }

    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    public List<TemplateExtraColorBean> getChoiceExtras() {
        return mChoiceExtras;
    }

    public void setTotalPriceDataChangeListener(DataChangeListener totalPriceDataChangeListener) {
        // Every price edit, color change and row removal calls this listener, so it must be set
        // before the list is shown.
        this.totalPriceDataChangeListener = totalPriceDataChangeListener;
    }
}
