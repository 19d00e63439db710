/*
 * Shows a list of chosen templates as rows in a vlayout DelegateAdapter, with an optional header
 * and footer around them. Each row binds one template bean and its TemplateExtraColorBean, which
 * holds the piece total and the note, and hosts a nested color list and a nested wool list. The
 * adapters for those lists come from lists that share one index per template with mItems and
 * mChoiceColorExtras. A change in color amounts updates the row total and is pushed into the wool
 * adapter. For a single-size template, a wool weight change is turned into a piece count and
 * written back into the template and color beans.
 */
package cn.cynonia.dalmeto.dispatch.zhipian.send;

import android.annotation.SuppressLint;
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
import cn.cynonia.dalmeto.data.bean.DispatchWoolInfoBean;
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
     * View types returned by getItemViewType and used by onCreateViewHolder to pick a holder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    //负责的layout
    private LayoutHelper mLayoutHelper;

    //定义一个用来展示的数据
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();

    // 存储子adatper
    private List<SendColorsAdapter> mColorsAdapterList = new ArrayList<>();
    /**
     * One wool adapter per template, at the same index as mItems.
     */
    public List<SendWoolsAdapter> mWoolsAdapterList = new ArrayList<>();
    private View headerView;
    private View footerView;
    /**
     * Set by each SubViewHolder constructor, so it holds the row view most recently created.
     */
    private View mItemView;
    /**
     * The parent from the latest onCreateViewHolder call; holders read their Context and drawables
     * from it.
     */
    private View parentView;

    /**
     * @param mLayoutHelper ：负责的layout
     * @param mItems        : 一个和展示有关的数据
     */
    public SendTemplateAdapter(LayoutHelper mLayoutHelper, List<TemplateBean.RowsBean> mItems, List<SendColorsAdapter> mColorsAdapterList, List<SendWoolsAdapter> mWoolsAdapterList, List<TemplateExtraColorBean> mChoiceColorExtras, List<Integer> selectedIds) {
        // The lists are kept as the references passed in, so removals and amount edits made here
        // are seen by the caller.
        this.mLayoutHelper = mLayoutHelper;
        this.mItems = mItems;
        this.mColorsAdapterList = mColorsAdapterList;
        this.mWoolsAdapterList = mWoolsAdapterList;
        this.mChoiceColorExtras = mChoiceColorExtras;
        this.selectedIds = selectedIds;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always takes adapter position 0.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // footerView is already set here, so getItemCount includes the footer and its last
        // position is the footer's slot.
        notifyItemInserted(getItemCount() - 1);
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        RecyclerView rcvZhipianTemplateColor;
        RecyclerView rcvZhipianTemplateWool;
        private ImageView imgTemplate;
        private TextView tvZhipianTemplateCount;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private View divBlock;
        private EditText etItemTemplateRemark;
        private TextView tvTemplateRemarkCount;
        private TextWatcher remarkWatcher;

        private ImageView imgTemplateClose;
        private FrameLayout flyZhipianTemarkTitle;

        private FrameLayout flyZhipianRemark;
        private TextView tvZhipianRemarkTitle;

        public SubViewHolder(View view) {
            super(view);

            // Row views are looked up through the shared mItemView field, which was just set to
            // this holder's view.
            mItemView = view;
            createdTimes++;
            existing++;

            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_color);
            rcvZhipianTemplateWool = (RecyclerView) mItemView.findViewById(R.id.rcv_zhipian_template_wool);
            tvZhipianTemplateCount = (TextView) mItemView.findViewById(R.id.tv_zhipian_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
            etItemTemplateRemark = (EditText) mItemView.findViewById(R.id.tv_item_template_remark);
            tvTemplateRemarkCount = (TextView) mItemView.findViewById(R.id.tv_remark_count);
            imgTemplateClose = (ImageView) mItemView.findViewById(R.id.img_template_clear);
            flyZhipianTemarkTitle = (FrameLayout) mItemView.findViewById(R.id.fly_zhipian_remark_title);
            flyZhipianRemark = (FrameLayout) mItemView.findViewById(R.id.fly_zhipian_remark);
            tvZhipianRemarkTitle = (TextView) mItemView.findViewById(R.id.tv_zhipian_remark_title);


            // Tapping the remark title shows or hides the remark box and swaps the arrow icon to
            // match; isShown also returns false when an ancestor is hidden.
            flyZhipianTemarkTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flyZhipianRemark.isShown()) {
                        flyZhipianRemark.setVisibility(View.GONE);
                        tvZhipianRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_down), null);
                    } else {
                        flyZhipianRemark.setVisibility(View.VISIBLE);
                        tvZhipianRemarkTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, parentView.getResources().getDrawable(R.drawable.ic_arrow_up), null);
                    }
                }
            });


        }

        /**
         * position is the index into mItems and mChoiceColorExtras, not the adapter position; it
         * is also captured by the close button handler below.
         */
        public void refreshView(int position, TemplateBean.RowsBean bean, TemplateExtraColorBean colorBean) {

            if (bean.pics != null && bean.pics.size() > 0) {

                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                // Only the first picture is shown. With no pictures the ImageView is cleared.
                Glide.with((Context) parentView.getContext())
                        .load(bean.pics.get(0))
                        .apply(options)
                        .into(imgTemplate);
            } else {
                // Clearing the image cancels any load still pending for a recycled view, so it
                // cannot show the previous row's picture.
                Glide.with((Context) parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }

            // When styleno is empty the text view keeps whatever it showed before.
            if (StringUtil.isNotEmpty(bean.styleno)) {
                tvTemplateStyleno.setText(bean.styleno);
            }

            if (StringUtil.isNotEmpty(bean.description)) {
                tvTemplateDescription.setText(bean.description);
            } else {
                tvTemplateDescription.setText("");
            }

            // The divider is hidden on the last template row only.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }

            // A zero total shows an empty label instead of "0件".
            if (colorBean.total_amount != 0) {
                tvZhipianTemplateCount.setText(colorBean.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }

            // The previous row's watcher must be removed before setText, or setText would fire it
            // and overwrite that row's note with this row's text.
            if (remarkWatcher != null) {
                etItemTemplateRemark.removeTextChangedListener(remarkWatcher);
            }
            if (StringUtil.isNotEmpty(colorBean.note)) {
                etItemTemplateRemark.setText(colorBean.note);
                // The counter shows characters left out of desTotalLength; for example, a
                // 30-character note shows 70.
                tvTemplateRemarkCount.setText("" + (desTotalLength - colorBean.note.length()));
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
                    // The stored note is trimmed, but the counter uses the untrimmed length:
                    // typing "ab " stores "ab" and shows 97.
                    colorBean.note = editable.toString().trim();
                    tvTemplateRemarkCount.setText("" + (desTotalLength - editable.length()));
                }
            };
            etItemTemplateRemark.addTextChangedListener(remarkWatcher);

            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // selectedIds loses this row's own style id, by value. mItems, mChoiceColorExtras,
                    // mColorsAdapterList and mWoolsAdapterList are index-aligned per
                    // template, so the same position is removed from each before the full refresh.
                    selectedIds.remove(Integer.valueOf(mItems.get(position).id));
                    // The full refresh rebinds every row, so later rows get new indices in their
                    // handlers and listeners.
                    mItems.remove(position);
                    mChoiceColorExtras.remove(position);
                    String allPrice = "0";
                    for (TemplateExtraColorBean colorBean : mChoiceColorExtras) {
                        allPrice = BigDecimalUtil.add4StrResult(allPrice, colorBean.template_price);
                    }
                    mColorsAdapterList.remove(position);
                    mWoolsAdapterList.remove(position);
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
     * 获取颜色信息
     */

    public List<DispatchColorInfoBean> getColorInfo(int pos) {
        // pos is a template index, not an adapter position.
        return mColorsAdapterList.get(pos).getDispatchColorInfoBeans();
    }

    /**
     * 获取毛线信息
     */

    public List<DispatchWoolInfoBean> getWoolInfo(int pos) {

        return mWoolsAdapterList.get(pos).getDispatchWoolInfoBeans();
    }

    /**
     * Returns the note the remark watcher last wrote for the template at pos.
     */
    public String getNote(int pos) {
        return mChoiceColorExtras.get(pos).note;
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
            // The footer holder wraps the same view that was set with setFooterView.
            footerView = view;
        }

        public void refreshView() {

        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The last parent is kept so holders and bind-time listeners can reach a Context.
        parentView = parent;
        parentView.getContext();
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());


        // A footer or header holder is made only when its view is set. Every other view type gets
        // a template row.
        if (footerView != null && viewType == TYPE_FOOTER) return new FooterViewHolder(footerView);
        else if (headerView != null && viewType == TYPE_HEADER) return new RecyclerView.ViewHolder(headerView) {};
        // RecyclerView.ViewHolder is abstract, so the header holder above uses an empty anonymous
        // subclass.
        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_send_zhipian_template, parent, false));
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Only normal rows are bound. The position less the header indexes mItems,
        // mChoiceColorExtras and both adapter lists.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // With a header set, adapter position 3 maps to template index 2.
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean info = mItems.get(index);
            TemplateExtraColorBean colorBean = mChoiceColorExtras.get(index);

            SubViewHolder subViewHolder = (SubViewHolder) holder;

            subViewHolder.refreshView(index, info, colorBean);
            // 关联颜色列表

            subViewHolder.rcvZhipianTemplateColor.setAdapter(mColorsAdapterList.get(index));
            // Each bind sets the color adapter and a new layout manager on the nested list.
            subViewHolder.rcvZhipianTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));
            // A new listener is passed on each bind and captures this holder and index.
            mColorsAdapterList.get(index).setTemplateDataChangeListener(new SendColorsAdapter.DataChangeListener() {
                @Override
                public void changeData(int templateIndex) {
                    // Sums the amounts of all color rows of this template into the piece total.
                    int allCount = 0;

                    for (DispatchColorInfoBean bean : mColorsAdapterList.get(index).getColorInfoBeans()) {
                        allCount = allCount + bean.amount;
                    }

                    // The total is stored under the index the color adapter reports, while the
                    // sums above and below use this row's bound index.
                    mChoiceColorExtras.get(templateIndex).total_amount = allCount;
                    ((SubViewHolder) holder).tvZhipianTemplateCount.setText(allCount + "件");


                    // 为毛线列表设置对应的数量
                    mWoolsAdapterList.get(index).setColorCount(allCount);
                    // The wool adapter gets the new total and the color beans, then redraws its
                    // rows.
                    mWoolsAdapterList.get(index).setColorBean(mColorsAdapterList.get(index).getColorInfoBeans());
                    mWoolsAdapterList.get(index).notifyDataSetChanged();

                }
            });

            // 关联毛线列表
            subViewHolder.rcvZhipianTemplateWool.setAdapter(mWoolsAdapterList.get(index));
            subViewHolder.rcvZhipianTemplateWool.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));

            // Reports wool changes; weight is the entered wool weight, and pos is the wool row,
            // read here as the matching color row too.
            mWoolsAdapterList.get(index).setDataChangeListener(new SendWoolsAdapter.SendWoolsDataChangeListener() {
                @Override
                public void changeData(float weight, int pos) {

                    // Conversion runs only for a template with exactly one size whose wool rows
                    // match its wool colors one to one.
                    if (mItems.get(index).sizes.size() == 1 && mWoolsAdapterList.get(index).dispatchWoolInfoBeans.size() == mItems.get(index).wool_colors.size()) {

                        // A size change already flagged for this color in map_SizeHashChange skips
                        // the conversion.
                        if (mColorsAdapterList.get(index).map_SizeHashChange.containsKey(pos) && mColorsAdapterList.get(index).map_SizeHashChange.get(pos)) {
                            return;
                        }

                        // 按毛线重量、预损耗和单件重量换算件数
                        int amount = (int) ((weight * 1000 * ((100 - Float.parseFloat(mItems.get(index).pre_loss)) / 100)) / mItems.get(index).s_weight);

                        // The same amount is written to the only size, to the wool color, to the
                        // color row and to that row's only size entry, so all four views of the
                        // count agree.
                        mItems.get(index).sizes.get(0).amount = amount;
                        mItems.get(index).wool_colors.get(pos).amount = amount;

                        mColorsAdapterList.get(index).colorInfoBeans.get(pos).amount = amount;

                        mColorsAdapterList.get(index).colorInfoBeans.get(pos).size_infos.get(0).amount = amount;

                        // The template total is summed again over all color rows after this one
                        // changed.
                        int sonCount = 0;
                        for (DispatchColorInfoBean subBean : mColorsAdapterList.get(index).getColorInfoBeans()) {
                            sonCount = sonCount + subBean.amount;
                        }

                        mChoiceColorExtras.get(index).total_amount = sonCount;
                        ((SubViewHolder) holder).tvZhipianTemplateCount.setText(sonCount + "件");

                        // The wool adapter gets the nested list, the new total and the color
                        // beans.
                        mWoolsAdapterList.get(index).setColorInfo(((SubViewHolder) holder).rcvZhipianTemplateWool, sonCount, mColorsAdapterList.get(index).getColorInfoBeans());

                        mColorsAdapterList.get(index).notifyDataSetChanged();

                    }


                }

                @Override
                public void refreshView(int pos) {
                    // RecyclerView throws when its adapter is notified while it computes a layout,
                    // so in that case the refresh is posted to run later.
                    if (((SubViewHolder) holder).rcvZhipianTemplateWool.isComputingLayout()) {
                        ((SubViewHolder) holder).rcvZhipianTemplateWool.post(new Runnable() {
                            @Override
                            public void run() {
                                mWoolsAdapterList.get(index).notifyDataSetChanged();
                            }
                        });

                    } else {
                        mWoolsAdapterList.get(index).notifyDataSetChanged();
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {

        //if only normal layout, no header no footer
        if (headerView == null && footerView == null) {
            // With no header and no footer, every position is a template row.
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // Example: 3 templates with header and footer give 5 positions: header at 0, rows at 1 to
        // 3, footer at 4.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The count is the template count plus one for each of the header and footer that is set.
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

    /**
     * These initializers run before the constructor body, which then replaces both lists with the
     * caller's; desTotalLength is the remark character limit behind the remaining counter.
     */
    private int desTotalLength = 100;
    private List<TemplateExtraColorBean> mChoiceColorExtras = new ArrayList<>();
    private List<Integer> selectedIds = new ArrayList<>();

    public void removeFooter() {
        // Returns without notifying when there are no templates or no footer; otherwise reports
        // the last position as removed, and footerView stays set.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        } else {
            notifyItemRemoved(getItemCount() - 1);
        }
    }

    /**
     * 添加一个元素
     *
     * @param position
     * @param data
     */
    public void addItem(int position, TemplateBean.RowsBean data) {
        // The row is inserted into mItems at position, and that same number is passed to
        // notifyItemInserted as the adapter position.
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    public void addItems(List<TemplateBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items) {
        // Only mItems is replaced; mChoiceColorExtras and the adapter lists keep their old
        // contents and must still match by index.
        this.mItems = items;
        notifyDataSetChanged();
    }

    public void notifyWoolDataSetChange() {

        // Redraws every template's wool list, for example after wool data changed outside this
        // adapter.
        if (mWoolsAdapterList.size() > 0) {
            for (SendWoolsAdapter adapter : mWoolsAdapterList) {
                adapter.notifyDataSetChanged();
            }
        }


    }
}
