/*
 * Supplies the rows of the history list to a vlayout DelegateAdapter, with an optional header view
 * at position 0 and an optional footer view in the last position. getItemCount and getItemViewType
 * both work out the layout from which of headerView and footerView are set, so the methods that
 * set or clear them notify the matching position. Rows are bound by SubViewHolder.refreshView from
 * the caller's list, which is held by reference. A tap on a row opens the detail route with the
 * record id.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.receive;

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

public class HistoryReceiveRanseAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor; changes made to that list outside this
     * class need a notify call before they show.
     */
    private List<SendZhipianBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View footerView; //底部
    private View headerView; //头部
    /**
     * Set in onCreateViewHolder and read by SubViewHolder.refreshView to get resources.
     */
    private View parentView; //外部
    /**
     * Shared by all holders; each SubViewHolder constructor overwrites it and uses it straight
     * away for its own view lookups.
     */
    private View mItemView;

    public HistoryReceiveRanseAdapter(LayoutHelper helper, List<SendZhipianBean> items) {
        mLayoutHelper = helper;
        mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always takes position 0 and pushes every row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Checked before the assignment: replacing a footer leaves the count unchanged, so only a
        // first footer is notified. Example: with 10 rows and no header, a first footer makes the
        // count 11 and notifies position 10.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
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
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The footer and header types get their own holders; every other type inflates a normal
        // row.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }

        return new SubViewHolder(inflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A header shifts the adapter positions one past the mItems indexes.
        if (getItemViewType(position) == TYPE_NORMAL) {
            final int index = headerView == null ? position : position - 1;
            final SendZhipianBean itemBean = mItems.get(index);
            ((SubViewHolder)holder).refreshView(index, itemBean);
            // The listener is set again on each bind, so a recycled holder opens the record it now
            // shows, captured in itemBean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail route with the record id as the int extra named id.
                    ARouter.getInstance().build("/shell/ranse-receive-detail")
                            .withInt("id", itemBean.id)
                            .navigation();
                }
            });
            return;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view, every position is a row and the checks below are skipped.
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // The footer takes the last position; with a header at 0 and a footer, the rows fill
        // positions 1 to count minus 2.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each extra view adds one: 10 rows with both a header and a footer give 12.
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
        // Returns without notifying when there are no rows or no footer.
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }

        // Taken before footerView is cleared, because getItemCount drops by one once it is null.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, SendZhipianBean itemBean) {
        // The position is an index into mItems and is notified as given.
        mItems.add(position, itemBean);
        notifyItemInserted(position);
    }

    public void addItems(List<SendZhipianBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // Example: with a header set and 10 rows, adding 5 notifies positions 11 to 15.
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<SendZhipianBean> newItems) {
        // From here on the adapter reads newItems, not the list passed to the constructor.
        mItems = newItems;
        notifyDataSetChanged();
    }

    /**
     * Looks up its child views once in the constructor and fills them for each record in
     * refreshView.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout flyItemHistory;
        private TextView tvTemplateNumber;
        private TextView tvTemplateName;
        private TextView tvTemplateTime;
        private TextView tvTemplateOpratorName;
        private View divLineMiddle;
        private TextView tvTemplateStyleno;

        public volatile int existing = 0;
        public int createdTimes = 0;

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            createdTimes++;
            existing++;

            flyItemHistory = (FrameLayout)mItemView.findViewById(R.id.fly_item_history);
            tvTemplateNumber = (TextView)mItemView.findViewById(R.id.tv_template_number);
            tvTemplateName = (TextView)mItemView.findViewById(R.id.tv_template_name);
            tvTemplateTime = (TextView)mItemView.findViewById(R.id.tv_template_time);
            tvTemplateOpratorName = (TextView)mItemView.findViewById(R.id.tv_template_operator_name);
            divLineMiddle = mItemView.findViewById(R.id.div_line_middle);
            tvTemplateStyleno = (TextView)mItemView.findViewById(R.id.tv_template_styleno);
        }

        public void refreshView(int position, SendZhipianBean itemBean) {
            // Text is set only for non-empty fields; otherwise the view is cleared.
            if (StringUtil.isNotEmpty(itemBean.number)) {
                tvTemplateNumber.setText(itemBean.number);
            } else {
                tvTemplateNumber.setText("");
            }
            if (StringUtil.isNotEmpty(itemBean.process_unit_name)) {
                tvTemplateName.setText(itemBean.process_unit_name);
            } else {
                tvTemplateName.setText("");
            }
            if (StringUtil.isNotEmpty(itemBean.datet)) {
                tvTemplateTime.setText(itemBean.datet);
            } else {
                tvTemplateTime.setText("");
            }
            if (StringUtil.isNotEmpty(itemBean.operator_name)) {
                tvTemplateOpratorName.setText(itemBean.operator_name);
            } else {
                tvTemplateOpratorName.setText("");
            }
            // Rows with status 1 use the color_discard background and text color, and show a 2dp
            // line as wide as the number text, placed 16dp from the left and 25dp from the top.
            if (itemBean.status == 1) {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance()
                        .getResources().getColor(R.color.color_discard_bg));
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));
                // Measuring with UNSPECIFIED specs gives the full width of the number text without
                // any limit, and the line then copies that width.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(w, h);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                params.width = tvTemplateNumber.getMeasuredWidth();
                params.topMargin = DensityUtils.dip2px(25);
                params.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(params);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance()
                        .getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }

            // Each style number is followed by two spaces, so ["A", "B"] gives "A  B  "; a null or
            // empty list sets empty text.
            StringBuffer sb = new StringBuffer();
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0) {
                for (String styleno : itemBean.pattern_stylenos) {
                    sb.append(styleno + "  ");
                }
            }
            tvTemplateStyleno.setText(sb);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view) {
            super(view);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            // A view can have only one parent, and adding a view that is still attached throws
            // IllegalStateException, so a footer still attached elsewhere is detached before this
            // holder takes it.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            footerView = view;
        }

        public void refreshView() {

        }
    }
}
