/*
 * Shows a vertical list of chosen style templates inside a vlayout DelegateAdapter, with an
 * optional header view first and an optional footer view last. Each row index ties together three
 * lists held by reference: the template rows, the per-row user inputs (packet count, note, total
 * amount, price) and one nested SendColorAdapter that lists that template's colours. Input flows
 * back into the input beans through callbacks: colour changes re-sum the row total and price, the
 * packet field parses into the bean while it has focus, and the remark field stores the note. The
 * close icon deletes a row at the same index from all three lists, releases its style id from the
 * selected-id list, then redraws everything.
 */
package cn.cynonia.dalmeto.dispatch.ranse.send;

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
import java.util.Iterator;
import java.util.List;

public class SendTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    interface DataChangeListener {
        public void changeData(String value);
    }

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder; with no header and
     * no footer every position is TYPE_NORMAL.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;//底部
    private final int TYPE_HEADER = 3;//头部
    private View footerView;
    private View headerView;
    private View mItemView;
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    /**
     * Holds one colour adapter per row, at the same index as the row in mItems and in
     * mChoiceExtras.
     */
    private List<SendColorAdapter> mColorAdapterList = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private View parentView;

    /**
     * Per-row input beans; binding reads one at the row index, so this list needs at least as many
     * entries as mItems.
     */
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>();

    /**
     * Remark countdown base: the count label shows this minus the note length, e.g. a 30-character
     * note shows 70.
     */
    private int desTotalLength = 100;

    /**
     * Style ids currently picked; the close handler removes ids from it, and the caller holding
     * the same list sees that change.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * Each list is stored as given, not copied, so the caller and this adapter work on the same
     * objects.
     */
    public SendTemplateAdapter(LayoutHelper mLayoutHelper, List<TemplateBean.RowsBean> data, List<SendColorAdapter> adapterLists, List<TemplateExtraColorBean> choiceExtras, List<Integer> selectIds) {
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = data;
        this.mColorAdapterList = adapterLists;
        this.mChoiceExtras = choiceExtras;
        this.selectedIds = selectIds;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always sits at adapter position 0, so its insertion is announced there.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The count is read after the footer is assigned, so it already includes the footer and
        // its last index is the footer's slot.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * pos is a row index into the lists, not an adapter position, so a header needs no offset
     * here.
     */
    public List<DispatchColorInfoBean> getColorInfo(int pos) {
        return mColorAdapterList.get(pos).getDispatchColorInfoBeans();
    }

    public String getNote(int pos){
        return mChoiceExtras.get(pos).note;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Remembered so binds and click handlers can reach a Context and Resources; each of those
        // needs a holder to have been created first.
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The header and footer views are wrapped as they are, so each can back only one holder.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_send_ranse_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Header and footer rows carry no data to bind.
        if (getItemViewType(position) != TYPE_NORMAL) {
            return;
        }

        // The position less the header indexes mItems, mChoiceExtras and mColorAdapterList.
        final int index = headerView == null ? position : position - 1;
        TemplateBean.RowsBean rowsBean = mItems.get(index);
        // Before refreshView writes this row's packet into the field, the previous bind's watcher
        // is taken off, so that setText can't land in another row's bean.
        TemplateExtraColorBean extraColorBean = mChoiceExtras.get(index);
        ((SubViewHolder) holder).etRansePacket.removeTextChangedListener(((SubViewHolder) holder).packetWatcher);
        ((SubViewHolder) holder).refreshView(index, rowsBean,extraColorBean);
        ((SubViewHolder) holder).rcvRanseTemplateColor.setAdapter(mColorAdapterList.get(index));
        ((SubViewHolder) holder).rcvRanseTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
        // Replaces any callback from an earlier bind. Example: colour amounts 3 and 5 give a total
        // of 8, stored on this row's bean and shown as "8件", and template_price becomes 8 times
        // the price of the bean at templateIndex.
        mColorAdapterList.get(index).setTemplateDataChangeListener(new SendColorAdapter.DataChangeListener() {
            @Override
            public void changeData(int templateIndex) {
                int amount = 0;
                SendColorAdapter sendColorAdapter = mColorAdapterList.get(index);
                List<DispatchColorInfoBean> dispatchColorInfoBeans = sendColorAdapter.getColorInfoBeans();
                for (DispatchColorInfoBean dispatchColorInfoBean : dispatchColorInfoBeans) {
                    amount += dispatchColorInfoBean.amount;
                }

                extraColorBean.setTotal_amount(amount);
                // Both operands are turned into strings for the decimal helper, e.g. "8" and
                // "12.5".
                String totalPrice = BigDecimalUtil.mul(amount + "", mChoiceExtras.get(templateIndex).price + "");
                mChoiceExtras.get(templateIndex).setTemplate_price(totalPrice);
                // Running sum of every row's template_price, starting from "0".
                String resultTotalPrice =  "0";
                for (TemplateExtraColorBean bean : mChoiceExtras) {
                    resultTotalPrice = BigDecimalUtil.add4StrResult(resultTotalPrice, bean.template_price);
                }
                ((SubViewHolder) holder).tvRanseTemplateCount.setText(amount + "件");
            }
        });
        // editText的改变监听事件
        TextWatcher watcher = new TextWatcher() {
            // Empty text counts as a packet of 0. Text that doesn't parse, such as digits past the
            // int range, leaves the packet as it was and skips the total update.
            @Override
            public void afterTextChanged(Editable arg0) {
                String dispatchPacket = arg0.toString();
                if (StringUtil.isEmpty(dispatchPacket)) {
                    dispatchPacket = "0";
                }
                try {
                    extraColorBean.setPacket(Integer.parseInt(dispatchPacket));
                } catch (NumberFormatException e) {
                    return;
                }

                // The total is re-summed from the colour amounts and written straight to the
                // field; the count label and the price are not touched on this path.
                int amount = 0;
                SendColorAdapter sendColorAdapter = mColorAdapterList.get(index);
                List<DispatchColorInfoBean> dispatchColorInfoBeans = sendColorAdapter.getColorInfoBeans();
                for (DispatchColorInfoBean dispatchColorInfoBean : dispatchColorInfoBeans) {
                    amount += dispatchColorInfoBean.amount;
                }
                extraColorBean.total_amount = amount;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

        };
        // 给editText设置焦点改变监听（和addTextChangedListener不一样，而这个只在editText获取焦点和失去焦点的时候）
        ((SubViewHolder) holder).etRansePacket.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The watcher acts only while the field has focus, so text set by code during
                // binding, while the field is unfocused, is not parsed into a bean.
                if (hasFocus) {
                    // 获得焦点时给editText注册文字变化监听器
                    ((SubViewHolder) holder).etRansePacket.addTextChangedListener(watcher);
                } else {
                    // 失去焦点后移除editText的文字变化监听器
                    ((SubViewHolder) holder).etRansePacket.removeTextChangedListener(watcher);
                }
            }
        });
        // A field bound again while it has focus sees no focus change, so this bind's watcher is
        // attached here.
        ((SubViewHolder) holder).packetWatcher = watcher;
        if (((SubViewHolder) holder).etRansePacket.hasFocus()) {
            ((SubViewHolder) holder).etRansePacket.addTextChangedListener(watcher);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a footer only and two rows, positions 0 and 1 are normal and position 2 is
        // the footer.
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
        // Each non-null header or footer adds one position to the row count.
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
        // Only announces the removal of the last position; footerView stays assigned, so
        // getItemCount still counts it.
        if (mItems != null && mItems.size() != 0 && footerView != null) {
            notifyItemRemoved(getItemCount() - 1);
        }
    }

    /**
     * position goes to mItems and to the notify call unchanged. The matching extra bean and colour
     * adapter are not added here, yet binding reads them at the same index.
     */
    public void addItem(int position, TemplateBean.RowsBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> data) {
        // From here on the adapter holds the new list; getItems returns it in place of the one
        // passed to the constructor.
        mItems = data;
        notifyDataSetChanged();
    }

    public List<TemplateBean.RowsBean> getItems() {
        // Returns the live list, not a copy.
        return mItems;
    }

    public List<TemplateExtraColorBean> getChoiceExtras() {
        return mChoiceExtras;
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view) {
            super(view);
            // Sets footerView to the view being wrapped.
            footerView = view;
        }

        public void refreshView() {

        }
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvRanseTemplateCount;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        RecyclerView rcvRanseTemplateColor;
        View divBlock;
        EditText etRansePacket;
        /**
         * Kept so the next bind of this holder can detach the watcher the last bind attached.
         */
        TextWatcher packetWatcher;

        private EditText etItemTemplateRemark;
        private TextView tvTemplateRemarkCount;
        private TextWatcher remarkWatcher;
        private ImageView imgTemplateClose;
        private FrameLayout flyTemplateTemarkTitle;
        private FrameLayout flyTemplateRemark;
        private TextView tvTemplateRemarkTitle;


        /**
         * Raised in the constructor and lowered in finalize.
         */
        public volatile int existing = 0;//存在的对象个数

        /**
         * Raised in the constructor only.
         */
        public int createdTimes = 0;//曾有过的对象总个数

        public SubViewHolder(final View view) {
            super(view);
            // The adapter-wide field is overwritten by each new holder; the lookups below read it
            // at once, before another holder can replace it.
            mItemView = view;
            createdTimes++;
            existing++;
            tvRanseTemplateCount = mItemView.findViewById(R.id.tv_ranse_template_count);
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_ranse_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_ranse_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_ranse_template);
            rcvRanseTemplateColor = mItemView.findViewById(R.id.rcv_ranse_template_color);
            etRansePacket = mItemView.findViewById(R.id.et_ranse_packet);
            divBlock = mItemView.findViewById(R.id.div_block);
            etItemTemplateRemark = mItemView.findViewById(R.id.tv_item_template_remark);
            tvTemplateRemarkCount = mItemView.findViewById(R.id.tv_remark_count);
            imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
            flyTemplateTemarkTitle = mItemView.findViewById(R.id.fly_template_remark_title);
            flyTemplateRemark = mItemView.findViewById(R.id.fly_template_remark);
            tvTemplateRemarkTitle = mItemView.findViewById(R.id.tv_template_remark_title);

            flyTemplateTemarkTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isShown also needs every ancestor to be visible. A hidden panel is opened
                    // with an up arrow, and an open one is closed with a down arrow.
                    if (flyTemplateRemark.isShown()) {
                        flyTemplateRemark.setVisibility(View.GONE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_down), null);
                    } else {
                        flyTemplateRemark.setVisibility(View.VISIBLE);
                        tvTemplateRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_up), null);
                    }
                }
            });
        }

        /**
         * postion is the row index into the three lists, captured by the close handler below.
         */
        public void refreshView(final int postion, final TemplateBean.RowsBean bean, final TemplateExtraColorBean extraColorBean) {

            // Only the first picture is shown. With no picture, the load into this view is cleared
            // so a recycled row doesn't show the previous row's image.
            if (null != bean.pics && bean.pics.size() > 0) {
                String url = bean.pics.get(0);
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext())
                        .load(url)
                        .apply(options)
                        .into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
            }

            // Empty values are written as "" so a recycled row doesn't keep the old text.
            if (StringUtil.isNotEmpty(bean.styleno)) {
                tvTemplateStyleno.setText(bean.styleno);
            } else {
                tvTemplateStyleno.setText("");
            }

            if (StringUtil.isNotEmpty(bean.description)) {
                tvTemplateDescription.setText(bean.description);
            } else {
                tvTemplateDescription.setText("");
            }
            tvRanseTemplateCount.setText(extraColorBean.total_amount + "件");

            // A packet of 0 is shown as an empty field, which the packet watcher turns back into
            // 0.
            if (0 != extraColorBean.getPacket()) {
                etRansePacket.setText(String.valueOf(extraColorBean.getPacket()));
            } else {
                etRansePacket.setText("");
            }

            // The old watcher is taken off before setText, or it would store this row's note in
            // the previous row's bean.
            if (remarkWatcher != null) {
                etItemTemplateRemark.removeTextChangedListener(remarkWatcher);
            }
            if (StringUtil.isNotEmpty(extraColorBean.getNote())) {
                etItemTemplateRemark.setText(extraColorBean.getNote());
                // Example: a note of "hello" leaves 95.
                tvTemplateRemarkCount.setText("" + (desTotalLength - extraColorBean.getNote().length()));
            } else {
                etItemTemplateRemark.setText("");
                tvTemplateRemarkCount.setText("" + desTotalLength);
            }

            remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The note is stored trimmed, but the count uses the untrimmed length: "  ab "
                    // is stored as "ab" and leaves 95.
                    extraColorBean.setNote(editable.toString().trim());
                    tvTemplateRemarkCount.setText("" + (desTotalLength - editable.length()));
                }
            };
            etItemTemplateRemark.addTextChangedListener(remarkWatcher);


            // Rebound on each refresh so the click uses this bind's row index.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This removes the row's own style id by value, so that style can be picked
                    // again.
                    selectedIds.remove(Integer.valueOf(mItems.get(postion).id));

                    // mItems, mChoiceExtras and mColorAdapterList are kept in step by
                    // row index, so a row is removed at the same index in all three.
                    mItems.remove(postion);
                    mChoiceExtras.remove(postion);
                    // Re-sums template_price over the rows that remain.
                    String resultTotalPrice = "0";
                    for (TemplateExtraColorBean bean : mChoiceExtras) {
                        resultTotalPrice = BigDecimalUtil.add4StrResult(resultTotalPrice, bean.template_price);
                    }
                    mColorAdapterList.remove(postion);
                    // Every row after the removed one shifts down by one index, so all rows are
                    // rebound and their handlers capture the new indexes.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            // Lowers the existing count when the holder is garbage collected.
            existing--;
            super.finalize();
        }
    }
}
