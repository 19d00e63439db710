/*
 * Lists the chosen templates as one vlayout section, with an optional header view before the rows
 * and an optional footer view after them. Each template row binds its picture and text, nests that
 * template's colour adapter from mColorAdapterList, and writes edits back into the matching
 * TemplateExtraColorBean. Colour changes recompute the piece total and template price, and packet
 * edits store the packet count. The close button removes a row from every parallel list and
 * rebinds all rows. Callers read the results back by row index through getColorInfo, getNote and
 * getChoiceExtras.
 */
package cn.cynonia.dalmeto.dispatch.back.ranse;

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
 * Adapter for the chosen templates. Row i, counted after the header, indexes mItems,
 * mChoiceExtras and mColorAdapterList, so all three must stay aligned by index and be added
 * to or removed from together.
 */
public class SendTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType. The header takes position 0 and the footer the last
     * position, but only while those views are set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * The constructor replaces these lists with the caller's own list objects, not copies, so
     * removals made by the close button are seen by whoever passed them in.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<SendColorAdapter> mColorAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>();

    private View headerView;
    private View footerView;

    private LayoutHelper mLayoutHelper;
    /**
     * Set in onCreateViewHolder and used for its Context when binding. A holder is always created
     * before it is bound, so it is set by then.
     */
    private View parentView;
    private int desTotalLength = 100;
    /**
     * Style ids of the chosen templates. The close button removes one by value, not by index.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    interface DataChangeListener {
        void changeData(String totalPrice);
    }

    /**
     * All four lists are kept by reference and must start aligned: one extra bean and one colour
     * adapter per template row.
     */
    public SendTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> mItems, List<SendColorAdapter>
            mColorAdapterList, List<TemplateExtraColorBean> mChoiceExtras, List<Integer> selectedIds) {
        mLayoutHelper = layoutHelper;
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
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * getItemCount already counts the footer once it is assigned, so the count minus one is its
     * position. For example, a header and 3 rows give 5 items, with the footer at 4.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // 插入最末尾
        this.notifyItemInserted(getItemCount() - 1);
    }

    /**
     * id is a row index into mColorAdapterList, counted without the header, not a style id.
     */
    public List<DispatchColorInfoBean> getColorInfo(int id) {
        return mColorAdapterList.get(id).getDispatchColorInfoBeans();
    }

    /**
     * Same row index as getColorInfo. The note comes from the row's TemplateExtraColorBean.
     */
    public String getNote(int id) {
        return mChoiceExtras.get(id).note;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Remembered so that refreshView and the nested layout manager have a Context.
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The footer and header types get their own views. Template rows get the template row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_back_ranse_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only template rows are bound. The header and footer keep the views they were given.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Converts the adapter position to a list index. With a header, position 3 is row 2.
            int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean templateBean = mItems.get(index);
            final TemplateExtraColorBean extraBean = mChoiceExtras.get(index);
            final SubViewHolder viewHolder = (SubViewHolder) holder;
            // Detaches the watcher from this holder's earlier bind before refreshView sets the
            // text. Otherwise, on a recycled holder, setText would write into the previous row's
            // extra bean.
            viewHolder.etRansePacket.removeTextChangedListener(viewHolder.packetWatcher);
            viewHolder.refreshView(index, templateBean, extraBean);
            // RecyclerView 的Adapter嵌套的Adapter
            viewHolder.rcvRanseTemplateColor.setAdapter(mColorAdapterList.get(index));
            viewHolder.rcvRanseTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));

            // When a colour row changes, the template's piece total is recomputed from all colour
            // amounts, and its price is set to pieces × unit price, e.g. 12 pieces at 3.5 gives
            // 42. pos indexes mChoiceExtras, while index picks the colour adapter.
            mColorAdapterList.get(index).setTemplateDataChangeListener((pos) -> {
                int count = 0;
                List<DispatchColorInfoBean> colorInfoBeans = mColorAdapterList.get(index).getColorInfoBeans();
                for (DispatchColorInfoBean bean : colorInfoBeans) {
                    count += bean.amount;
                }
                extraBean.total_amount = count;
                // 每种款式计算单价*总数=一种款式的总价
                String templatePrice = BigDecimalUtil.mul(count + "", mChoiceExtras.get(pos).price + "");
                mChoiceExtras.get(pos).template_price = templatePrice;
                // 总价格
                String allPrice = "0";
                for (TemplateExtraColorBean extraColorBean : mChoiceExtras) {
                    allPrice = BigDecimalUtil.add4StrResult(allPrice, extraColorBean.template_price);
                }
                viewHolder.tvRanseTemplateCount.setText(count + "件");
            });

            // Parses the packet field into extraBean.packet, treating empty text as 0, and then
            // refreshes total_amount from the colour amounts.
            TextWatcher packetWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String packetCount = s.toString();
                    if (StringUtil.isEmpty(packetCount)) {
                        packetCount = "0";
                    }
                    try {
                        // parseInt throws on text that is not a number or is out of int range,
                        // such as 3000000000. The old packet value then stays and the total is not
                        // recomputed.
                        extraBean.packet = Integer.parseInt(packetCount);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    int totalAmount = 0;
                    List<DispatchColorInfoBean> colorInfoBeans = mColorAdapterList.get(index).getColorInfoBeans();
                    for (DispatchColorInfoBean bean : colorInfoBeans) {
                        totalAmount += bean.amount;
                    }
                    extraBean.total_amount = totalAmount;
                }
            };
            ((SubViewHolder) holder).etRansePacket.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ((SubViewHolder) holder).etRansePacket.addTextChangedListener(packetWatcher);
                    } else {
                        ((SubViewHolder) holder).etRansePacket.removeTextChangedListener(packetWatcher);
                    }
                }
            });
            // Kept on the holder so that the next bind can detach it before rebinding.
            viewHolder.packetWatcher = packetWatcher;
            // A field that already has focus at bind time gets no focus-change event, so the
            // watcher is attached here instead.
            if (viewHolder.etRansePacket.hasFocus()) {
                viewHolder.etRansePacket.addTextChangedListener(packetWatcher);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, a footer and 2 rows, the count is 4: position 0 is the header, 3 is the
        // footer, and 1 to 2 are rows.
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
        // Rows plus one slot for each of the header and footer that is set.
        if (headerView == null && footerView == null) {
            return mItems.size();
        } else if (headerView == null && footerView != null) {
            return mItems.size() + 1;
        } else if (headerView != null && footerView == null) {
            return mItems.size() + 1;
        }
        return mItems.size() + 2;
    }

    public void removeFooter() {
        // With no rows, any footer is left in place.
        if (mItems == null || mItems.size() == 0)
            return;
        if (footerView != null) {
            // The position is taken before footerView is cleared, because clearing it shrinks
            // getItemCount by one.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            this.notifyItemRemoved(footerPosition);
        }
    }

    /**
     * Only mItems grows here. The matching extra bean and colour adapter must be inserted at the
     * same index by the caller to keep the lists aligned.
     */
    public void addItem(int position, TemplateBean.RowsBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // Example: with a header and 3 rows, adding 2 rows notifies positions 4 to 5.
        this.mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Only the template list is swapped. The extras and colour adapters keep their old contents,
     * so they must match the new list.
     */
    public void notifyDataSetChanged(List<TemplateBean.RowsBean> datas) {
        this.mItems = datas;
        this.notifyDataSetChanged();
    }

    public List<TemplateBean.RowsBean> getItems() {
        return this.mItems;
    }

    public List<TemplateExtraColorBean> getChoiceExtras() {
        return mChoiceExtras;
    }

    /**
     * Shared by all holders and overwritten by each holder's constructor. It is only used for the
     * view lookups in that constructor.
     */
    private View mItemView;

    private class SubViewHolder extends RecyclerView.ViewHolder {
        /**
         * existing rises when a holder is built and falls when it is finalized.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvRanseTemplateCount;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        /**
         * Package-visible so that onBindViewHolder can swap the nested adapter, the watcher and
         * the packet field directly.
         */
        RecyclerView rcvRanseTemplateColor;
        EditText etRansePacket;
        TextWatcher packetWatcher;
        View divBlock;
        private TextView tvTemplateRemarkCount;
        private ImageView imgTemplateClose;


        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            this.createdTimes++;
            existing++;

            tvRanseTemplateCount = mItemView.findViewById(R.id.tv_ranse_template_count);
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_ranse_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_ranse_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_ranse_template);
            rcvRanseTemplateColor = mItemView.findViewById(R.id.rcv_ranse_template_color);
            etRansePacket = mItemView.findViewById(R.id.et_ranse_packet);
            divBlock = mItemView.findViewById(R.id.div_block);
            tvTemplateRemarkCount = mItemView.findViewById(R.id.tv_remark_count);
            imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
        }

        /**
         * Binds the picture, style number, name, piece count and packet count for one template row.
         */
        public void refreshView(final int position, TemplateBean.RowsBean item, TemplateExtraColorBean extraBean) {
            // 款式图片
            if (item.pics != null && item.pics.size() > 0) {
                RequestOptions myOptions = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext())
                        .load(item.pics.get(0))
                        .apply(myOptions)
                        .into(imgTemplate);
            } else {
                // Clearing cancels any load still pending for this view, so a recycled row does
                // not later show the previous row's picture.
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            // 款号
            if (StringUtil.isNotEmpty(item.styleno)) {
                tvTemplateStyleno.setText(item.styleno);
            }
            // 款式名
            if (StringUtil.isNotEmpty(item.description)) {
                tvTemplateDescription.setText(item.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // The count the colour rows stored; none yet shows empty.
            if (extraBean.total_amount != 0) {
                tvRanseTemplateCount.setText(extraBean.total_amount + "件");
            } else {
                tvRanseTemplateCount.setText("");
            }

            // 包
            if (extraBean.packet != 0) {
                etRansePacket.setText(extraBean.packet + "");
            } else {
                etRansePacket.setText("");
            }

            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedIds drops this row's own style id, by value. Removing the same
                    // index from the other three lists keeps them aligned.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    // position is the row index captured at bind time, so it is only valid until
                    // the rows shift.
                    mItems.remove(position);
                    mChoiceExtras.remove(position);
                    // 总价格
                    String allPrice = "0";
                    for (TemplateExtraColorBean extraColorBean : mChoiceExtras) {
                        allPrice = BigDecimalUtil.add4StrResult(allPrice, extraColorBean.template_price);
                    }
                    mColorAdapterList.remove(position);
                    // A full rebind gives every remaining row its new index in the close and
                    // colour callbacks.
                    SendTemplateAdapter.this.notifyDataSetChanged();
                }
            });
        }

        /**
         * Decrements existing when the holder is garbage-collected.
         */
        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * The constructor writes the given view back into the adapter's footerView.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            footerView = view;
        }

        public void refreshView() {

        }
    }

}
