/*
 * A vlayout delegate adapter that lists sent records (SendZhipianBean), with an optional header at
 * position 0 and an optional footer at the last position. getItemCount and getItemViewType
 * together define the positions: when a header is set, every item moves down by one, and
 * onBindViewHolder subtracts that offset before reading mItems. Header and footer rows wrap the
 * single views passed to setHeaderView and setFooterView. Normal rows inflate
 * item_history_send_zhipian, and SubViewHolder fills them. Tapping a normal row routes to the
 * send-detail screen with the bean's id.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.send;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.dradebex.foundation.util.DensityUtils;
import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.SendZhipianBean;
import cn.cynonia.dalmeto.global.DalmetoApp;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class HistorySendOutgoingAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private View mItemView;
    /**
     * The constructor replaces this list with the caller's own list object. addItem and addItems
     * change that list in place, and notifyDataSetChanged(List) swaps in another one.
     */
    private List<SendZhipianBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Set by every onCreateViewHolder call. refreshView reads the number text colours from its
     * resources.
     */
    private View parentView;

    /**
     * These are the codes returned by getItemViewType. Only TYPE_NORMAL rows are bound with data.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View footerView;
    private View headerView;

    /**
     * mItems must not be null, because getItemCount calls size() on it without a check.
     */
    public HistorySendOutgoingAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> mItems) {
        mLayoutHelper = layoutHelper;
        this.mItems = mItems;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // After this call getItemViewType reports position 0 as the header, so an insert at 0 is
        // announced.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // added is true only when no footer was set before. Replacing an existing footer keeps the
        // row count the same, so no insert is announced.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // footerView is already assigned here, so getItemCount counts the footer and
            // getItemCount() - 1 is the footer's position. For example, a header plus 3 items
            // gives a count of 5 and a footer position of 4.
            notifyItemInserted(getItemCount() - 1);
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

        this.parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // The footer and header rows reuse the single footerView and headerView instances. Every
        // other view type gets a freshly inflated item layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // RecyclerView.ViewHolder is abstract, so the header view is wrapped in an empty
            // anonymous subclass.
            return new RecyclerView.ViewHolder(headerView) {};
        }

        return new SubViewHolder(layoutInflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Header and footer rows have no data to bind.
        if (getItemViewType(position) == TYPE_NORMAL) {

            // With a header, adapter position 1 reads mItems.get(0). Without a header, positions
            // and indexes are the same.
            final int index = headerView == null ? position : position - 1;
            final SendZhipianBean itemBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, itemBean);

            // The listener is set again on every bind, so a reused holder opens the bean it is
            // showing now rather than an earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This path matches SendDetailActivity's @Route.
                    // SendDetailActivity$$ARouter$$Autowired reads the "id" int extra into that
                    // activity's id field.
                    ARouter.getInstance().build("/shell/outgoing-send-detail").withInt("id", itemBean.id).navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no header and no footer, every position is a normal row.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }

        // The header is checked before the footer. For example, with both set and no items the
        // count is 2: position 0 is the header and position 1 is the footer.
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
        // The count is the number of items plus one for each view that is set. For example, 10
        // items with both a header and a footer give 12.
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
     * Sends a removal notice for the last position only when there are items and a footer.
     * footerView itself is cleared.
     */
    public void removeFooter() {
        if (mItems != null && mItems.size() != 0 && footerView != null) {
            // The position is read before footerView is cleared, because afterwards getItemCount
            // would be one smaller.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    /**
     * position is used both as the mItems index and as the adapter position in the notice. These
     * match only while no header is set.
     */
    public void addItem(int position, SendZhipianBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }


    public void addItems(List<SendZhipianBean> datas) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(datas);
        // For example, with a header and 4 items, adding 2 rows announces positions 5 and 6.
        notifyItemRangeInserted(start, datas.size());
    }

    public void notifyDataSetChanged(List<SendZhipianBean> items) {
        // Only the list reference changes, and the header and footer stay as they are. All rows
        // are rebound.
        this.mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Holds the single footer view and keeps footerView pointing at it.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            // A view may have only one parent, so the footer is detached from any earlier parent
            // before this holder's row attaches it again.
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    /**
     * Looks up the row's child views once per inflation. refreshView then fills them for each
     * bound bean.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {

        public volatile int existing = 0;//实例的数量
        public int createdTimes = 0;    //创建实例的次数
        private FrameLayout flyItemHistory;
        private TextView tvTemplateNumber;
        private TextView tvTemplateName;
        private TextView tvTemplateTime;
        private TextView tvTemplateOpratorName;
        private View divLineMiddle;

        private TextView tvTemplateStyleno;


        public SubViewHolder(View itemView) {
            super(itemView);
            // The lookups below read from mItemView, which at this point is this holder's own
            // itemView.
            HistorySendOutgoingAdapter.this.mItemView = itemView;

            createdTimes++;
            existing++;/*当前示例的数量*/

            flyItemHistory = HistorySendOutgoingAdapter.this.mItemView.findViewById(R.id.fly_item_history);
            tvTemplateNumber = HistorySendOutgoingAdapter.this.mItemView.findViewById(R.id.tv_template_number);
            tvTemplateName = HistorySendOutgoingAdapter.this.mItemView.findViewById(R.id.tv_template_name);
            tvTemplateTime = HistorySendOutgoingAdapter.this.mItemView.findViewById(R.id.tv_template_time);
            tvTemplateOpratorName = HistorySendOutgoingAdapter.this.mItemView.findViewById(R.id.tv_template_operator_name);
            divLineMiddle = HistorySendOutgoingAdapter.this.mItemView.findViewById(R.id.div_line_middle);
            tvTemplateStyleno = HistorySendOutgoingAdapter.this.mItemView.findViewById(R.id.tv_template_styleno);

        }

        /**
         * Each text field is set only when its value is non-empty. An empty value leaves the text
         * the view had before.
         */
        public void refreshView(int position, SendZhipianBean itemBean) {

            if (StringUtil.isNotEmpty(itemBean.number)) {
                tvTemplateNumber.setText(itemBean.number);
            }

            if (StringUtil.isNotEmpty(itemBean.process_unit_name)) {
                tvTemplateName.setText(itemBean.process_unit_name);
            }

            if (StringUtil.isNotEmpty(itemBean.datet)) {
                tvTemplateTime.setText(itemBean.datet);
            }

            if (StringUtil.isNotEmpty(itemBean.operator_name)) {
                tvTemplateOpratorName.setText(itemBean.operator_name);
            }

            if (itemBean.status == 1) {//已作废，带删除线
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));

                // The line is a 2dp-high view drawn across the number. Its width is set below to
                // the number's measured width.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));

                // UNSPECIFIED specs measure the number at its natural text width, whatever the
                // current layout is. This lets the line match the text length before layout has
                // run.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(widthSpec, heightSpec);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                layoutParams.width = tvTemplateNumber.getMeasuredWidth();

                // Fixed dp margins, converted to pixels with DensityUtils.dip2px, place the line
                // inside its FrameLayout parent.
                layoutParams.topMargin = DensityUtils.dip2px(25);
                layoutParams.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(layoutParams);
                divLineMiddle.setVisibility(View.VISIBLE);

            } else {
                // Holders are reused across statuses, so the normal background, number colour and
                // a hidden line must be restored here.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }

            // Each style number is followed by two spaces. For example, ["A1", "B2"] gives "A1  B2
            // ". A null or empty list sets empty text, which clears a reused row.
            StringBuffer sb=new StringBuffer();
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0) {

                for(String patternStyle:itemBean.pattern_stylenos){
                    sb.append(patternStyle+"  ");
                }
            }
            tvTemplateStyleno.setText(sb);

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;/*当前示例的数量*/
            super.finalize();
        }
    }
}
