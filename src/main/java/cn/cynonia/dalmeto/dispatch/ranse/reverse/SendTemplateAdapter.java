/*
 * Lists templates, each row with an image, style number, description, total piece count, packet
 * number field, a nested color list and a close button, plus an optional header at position 0 and
 * footer at the end. The nested list's adapter comes from mColorAdapterList at the row index; when
 * it reports a change, the row sums the amounts of that adapter's color infos into the extra
 * entry's total_amount, stores a price string in template_price and updates the count text. Packet
 * edits go into the extra entry's packet, with the watcher attached only while the field is
 * focused. Closing a row removes it from the parallel lists and from selectedIds, then redraws
 * everything.
 */
package cn.cynonia.dalmeto.dispatch.ranse.reverse;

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
import cn.cynonia.dalmeto.data.bean.ReverseColorInfoBean;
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
 * Shows one row per template. mItems, mColorAdapterList and mChoiceExtras are
 * parallel lists indexed by row position, so they must stay the same length and order.
 */
public class SendTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * 私有对象列表
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private List<SendColorAdapter> mColorAdapterList = new ArrayList<>();
    private List<TemplateExtraColorBean> mChoiceExtras = new ArrayList<>();

    interface DataChangeListener {
        void changeData(String totalPrice);
    }

    public SendTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items,
                               List<SendColorAdapter> colors, List<TemplateExtraColorBean> choiceExtras,
                               List<Integer> selectedIds) {
        // All lists are kept by reference, so removals made by the close button are seen by the
        // caller, including ids dropped from selectedIds.
        mLayoutHelper = layoutHelper;
        mItems = items;
        mColorAdapterList = colors;
        mChoiceExtras = choiceExtras;
        this.selectedIds = selectedIds;
    }

    private View footerView;
    private View headerView;
    /**
     * A header, when set, takes type 3 at position 0 and a footer, when set, type 2 at the last
     * position; every other position is a template row.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    private View parentView;
    private View mItemView;

    //整体总长度
    private int desTotalLength = 100;

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes position 0, so every template row moves down one and onBindViewHolder
        // subtracts one to find its index.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer, so count minus one is its position; e.g. 3
        // rows and no header give position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 存在的已选id
     */
    private List<Integer> selectedIds = new ArrayList<>();


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so that the layout manager and Glide calls during binding have a context; a holder
        // is created before it is bound, so this is set by then.
        parentView = parent;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer holder is created only when a footer view exists, and a header holder only
        // when a header view exists. Every other view type gets an inflated template row.
        if (null != footerView && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (null != headerView && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {
            };
        } else {
            return new SubViewHolder(inflater.inflate(R.layout.item_reverse_ranse_template, parent, false));
        }
    }


    /**
     * 配色列表刷新
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header, adapter position 1 maps to row index 0; without one the two are
            // equal.
            final int index = null != headerView ? position - 1 : position;
            final TemplateBean.RowsBean item = mItems.get(index);
            final TemplateExtraColorBean extraColorBean = mChoiceExtras.get(index);
            final SubViewHolder subViewHolder = (SubViewHolder) holder;
            // Removes the previous bind's packet watcher before refreshView sets the text, so that
            // text cannot be written into the old row's packet.
            if (null != subViewHolder.packetWatcher) {
                subViewHolder.etRansePacket.removeTextChangedListener(subViewHolder.packetWatcher);
            }
            subViewHolder.refreshView(index, item, extraColorBean);

            //跟随当前布局的适配器Adapter
            subViewHolder.rcvRanseTemplateColor.setAdapter(mColorAdapterList.get(index));
            subViewHolder.rcvRanseTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));

            // Setting the listener again replaces the one from the last bind, so count updates go
            // to the holder that currently shows this row.
            mColorAdapterList.get(index).setTemplateDataChangeListener(new SendColorAdapter.DataChangeListener() {
                @Override
                public void changeData(int mParentPosition) {
                    // The total is summed from every color info of this row's color adapter, e.g.
                    // amounts 10 and 5 give 15, which is stored and shown as 15件.
                    int templateTotalCount = 0;
                    for (ReverseColorInfoBean colorInfo :
                            mColorAdapterList.get(index).getColorInfoBeans()) {
                        templateTotalCount += colorInfo.amount;
                    }

                    extraColorBean.total_amount = templateTotalCount;
                    // Count and price are passed to BigDecimalUtil.mul as strings, and the
                    // resulting string is stored as that entry's template_price.
                    String totalPrice = BigDecimalUtil.mul(
                            templateTotalCount + "", mChoiceExtras.get(mParentPosition).price + "");
                    mChoiceExtras.get(mParentPosition).template_price = totalPrice;

                    String rsPrice = "0";
                    for (TemplateExtraColorBean colorExtra :
                            mChoiceExtras) {
                        rsPrice = BigDecimalUtil.add4StrResult(rsPrice, colorExtra.template_price);
                    }

                    subViewHolder.tvRanseTemplateCount.setText(templateTotalCount + "件");
                }
            });

            //装箱清单号
            final TextWatcher packetWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Empty text is stored as packet 0. Non-digit text or a value beyond int range
                // is ignored. total_amount is refreshed here too, so it stays current even if
                // only the packet field was edited.
                @Override
                public void afterTextChanged(Editable s) {
                    String packet = s.toString();
                    if (StringUtil.isEmpty(packet)) {
                        packet = "0";
                    }

                    //更新单条数据操作
                    try {
                        extraColorBean.packet = Integer.parseInt(packet);
                    } catch (NumberFormatException e) {
                        return;
                    }

                    int templateTotalCount = 0;
                    for (ReverseColorInfoBean colorInfo :
                            mColorAdapterList.get(index).getColorInfoBeans()) {
                        templateTotalCount += colorInfo.amount;
                    }
                    extraColorBean.total_amount = templateTotalCount;
                }
            };

            // As in the size rows, the packet watcher is live only while the field has focus, so
            // the setText in refreshView never triggers it.
            subViewHolder.etRansePacket.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        subViewHolder.etRansePacket.addTextChangedListener(packetWatcher);
                    } else {
                        subViewHolder.etRansePacket.removeTextChangedListener(packetWatcher);
                    }
                }
            });
            subViewHolder.packetWatcher = packetWatcher;
            // A field rebound while already focused gets no focus change event, so the new watcher
            // is attached here.
            if (subViewHolder.etRansePacket.hasFocus()) {
                subViewHolder.etRansePacket.addTextChangedListener(packetWatcher);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without header and footer every position is a template row, so the checks below are
        // skipped.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        // Position 0 falls through to the footer check when there is no header.
        if (position == 0) {
            //第一个位置 显示header
            if (headerView != null) {
                return TYPE_HEADER;
            }
        }
        // E.g. 2 rows and a footer give 3 items, so position 2 is the footer.
        if (position == getItemCount() - 1) {
            //最后一个位置 显示footer
            if (footerView != null) {
                return TYPE_FOOTER;
            }
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds one position each for a header and a footer, e.g. 3 rows with both give 5.
        if (null == headerView && null == footerView) {
            // 无header/footer
            return mItems.size();
        } else if (null == headerView && null != footerView) {
            // 有footer
            return mItems.size() + 1;
        } else if (null != headerView && null == footerView) {
            // 有header
            return mItems.size() + 1;
        } else {
            // 有header/footer
            return mItems.size() + 2;
        }
    }


    /*************************
     ************************************
     ************自定义方法***************
     ************************************
     ************************/

    public void removeFooter() {
        // Nothing happens when the list is null or empty or there is no footer. footerView itself
        // is cleared here.
        if (!(null == mItems || mItems.size() == 0)) {
            if (footerView != null) {
                // The position is taken before footerView is cleared, because getItemCount drops
                // by one afterwards.
                int footerPosition = getItemCount() - 1;
                footerView = null;
                notifyItemRemoved(footerPosition);
            }
        }
    }

    public void addItem(int position, TemplateBean.RowsBean item) {
        // Only mItems grows here; the matching entries of mColorAdapterList and mChoiceExtras must
        // be added by the caller to keep the lists parallel.
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> item) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(item);
        // With a header and 3 rows, two new rows are notified at positions 4 and 5.
        notifyItemRangeInserted(start, item.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> item) {
        // Swaps in the caller's list by reference; the color adapters and extras are left as they
        // are.
        mItems = item;
        notifyDataSetChanged();
    }

    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    public List<ReverseColorInfoBean> getColorInfo(int position) {
        // position is a row index, without the header offset used for adapter positions.
        return mColorAdapterList.get(position).getReverseColorInfoBeans();
    }

    public String getNote(int position) {
        // Reads the note of the row at that index in mChoiceExtras.
        return mChoiceExtras.get(position).note;
    }

    public List<TemplateExtraColorBean> getChoiceExtras() {
        return mChoiceExtras;
    }

    /**
     * 底部ViewHolder
     */

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Points footerView at this holder's view, which is the same footerView passed in by
            // onCreateViewHolder.
            footerView = itemView;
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
        EditText etRansePacket;
        View divBlock;
        private ImageView imgTemplateClose;
        TextWatcher packetWatcher;

        //使用该方法查看现有存活个数
        public volatile int existing = 0;
        //创建次数
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView is shared by the adapter and overwritten by each new holder, so within
            // this class it is read only inside this constructor.
            mItemView = itemView;

            //实例化对象，并计数
            createdTimes++;
            existing++;

            tvRanseTemplateCount = mItemView.findViewById(R.id.tv_ranse_template_count);
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_ranse_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_ranse_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_ranse_template);
            rcvRanseTemplateColor = mItemView.findViewById(R.id.rcv_ranse_template_color);
            etRansePacket = mItemView.findViewById(R.id.et_ranse_packet);
            divBlock = mItemView.findViewById(R.id.div_block);
            imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
        }

        /**
         * position is the row index, without the header offset, and is captured by the close
         * button's listener.
         */
        public void refreshView(final int position, final TemplateBean.RowsBean item,
                                final TemplateExtraColorBean extraColorBean) {
            // Only the first picture is loaded. With no pictures, the image view is cleared.
            if (null != item.pics && item.pics.size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext()).load(item.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
            }

            if (StringUtil.isNotEmpty(item.styleno)) {
                tvTemplateStyleno.setText(item.styleno);
            } else {
                tvTemplateStyleno.setText("");
            }

            if (StringUtil.isNotEmpty(item.description)) {
                tvTemplateDescription.setText(item.description);
            } else {
                tvTemplateDescription.setText("");
            }
            // Shows the stored total, e.g. 15 as 15件, until the color adapter next reports a
            // change.
            tvRanseTemplateCount.setText(extraColorBean.total_amount + "件");

            // Packet 0 shows as an empty field, which the watcher reads back as 0.
            if (extraColorBean.packet != 0) {
                etRansePacket.setText(String.valueOf(extraColorBean.packet));
            } else {
                etRansePacket.setText("");
            }

            // The position is the one captured at bind time. Removal happens from all three
            // parallel lists so they stay aligned, and selectedIds loses the row's own id, by
            // value. The full refresh then rebinds every row, so the
            // remaining rows capture their new positions.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Integer.valueOf makes this call List.remove(Object), so the id is matched as
                    // a value rather than used as an index.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    mItems.remove(position);//移除数据源
                    mChoiceExtras.remove(position);

                    String rsPrice = "0";
                    for (TemplateExtraColorBean colorExtra :
                            mChoiceExtras) {
                        rsPrice = BigDecimalUtil.add4StrResult(rsPrice, colorExtra.template_price);
                    }

                    // The color adapter is removed last, after the price loop, so the three
                    // parallel lists end one shorter before the full redraw.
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
}
