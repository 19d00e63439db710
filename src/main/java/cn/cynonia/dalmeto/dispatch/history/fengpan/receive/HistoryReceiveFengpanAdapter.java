/*
 * Feeds a vlayout section with optional header and footer views around rows of SendZhipianBean.
 * The header, when set, sits at position 0, the rows follow, and the footer, when set, is last.
 * getItemCount and getItemViewType must agree on that layout. Rows come from the caller's list,
 * held by reference. Discarded rows are drawn with a different background and a line across the
 * number. Tapping a row opens the detail route with that record's id.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.receive;

import android.content.Context;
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

public class HistoryReceiveFengpanAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * This initial value is replaced in the constructor by the caller's list, which stays shared,
     * so the caller's changes appear after a notify call.
     */
    private List<SendZhipianBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Holds the view of the most recently created row. Each SubViewHolder looks up its children
     * through it inside its constructor.
     */
    private View mItemView;
    private View headerView;
    private View footerView;
    /**
     * Holds the last parent passed to onCreateViewHolder. refreshView reads colours through it, so
     * a holder must be created before any row is bound.
     */
    private View parentView;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;//footer类型
    private final int TYPE_HEADER = 3;//header类型

    public HistoryReceiveFengpanAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> itemArrayList) {
        mLayoutHelper = layoutHelper;
        mItems = itemArrayList;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Notifies an insertion at position 0, where getItemViewType places the header.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        // Only the first footer counts as an insertion, and replacing one keeps the count. For
        // example, with 4 rows and no header, the count goes from 4 to 5 and position 4 is
        // reported as inserted.
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout lays out this section with the helper passed to the constructor.
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        final Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Any type other than the footer and header inflates an item row.
        if (footerView != null && viewType == TYPE_FOOTER)
            return new FooterViewHolder(footerView);
        else if (headerView != null && viewType == TYPE_HEADER)
            return new RecyclerView.ViewHolder(headerView) {};
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only normal rows are bound, and the footer keeps its own content. A header shifts the
        // adapter positions one past the mItems indexes.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // For example, with a header set, position 3 maps to mItems index 2.
            final int index = headerView == null ? position : position - 1;
            final SendZhipianBean itemBean = mItems.get(index);
            SubViewHolder mHolder = (SubViewHolder) holder;
            mHolder.refreshView(index, itemBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemBean is captured per bind, so each click opens the record bound last to
                    // that holder.
                    ARouter.getInstance().build("/shell/fengpan-receive-detail")
                            .withInt("id", itemBean.id).navigation();
                }
            });
            return;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header or footer, every position is a row.
        if (headerView == null && footerView == null)
            return TYPE_NORMAL;
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // The header is checked first. With a header, no footer and no rows, the count is 1 and
        // position 0 is the header.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each extra view adds one to the row count. For example, 3 rows with both a header and a
        // footer give 5.
        if (headerView == null && footerView == null)
            return mItems.size();
        else if (headerView == null && footerView != null)
            return mItems.size() + 1;
        else if (headerView != null && footerView == null)
            return mItems.size() + 1;
        else return mItems.size() + 2;
    }

    private class SubViewHolder extends RecyclerView.ViewHolder {

        public volatile int existing = 0;
        public int createdTimes = 0;

        private FrameLayout flyItemHistory;
        private TextView tvTemplateNumber;
        private TextView tvTemplateName;
        private TextView tvTemplateTime;
        private TextView tvTemplateOpratorName;
        private View divLineMiddle;
        private TextView tvTemplateStyleno;

        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView must be assigned before the lookups below, which all read from it.
            mItemView = itemView;
            createdTimes++;
            existing++;
            flyItemHistory = (FrameLayout) mItemView.findViewById(R.id.fly_item_history);
            tvTemplateNumber = (TextView) mItemView.findViewById(R.id.tv_template_number);
            tvTemplateName = (TextView) mItemView.findViewById(R.id.tv_template_name);
            tvTemplateTime = (TextView) mItemView.findViewById(R.id.tv_template_time);
            tvTemplateOpratorName = (TextView) mItemView.findViewById(R.id.tv_template_operator_name);
            divLineMiddle = mItemView.findViewById(R.id.div_line_middle);
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_template_styleno);
        }

        public void refreshView(int position, SendZhipianBean itemBean) {
            if (StringUtil.isNotEmpty(itemBean.number))
                tvTemplateNumber.setText(itemBean.number);
            if (StringUtil.isNotEmpty(itemBean.process_unit_name))
                tvTemplateName.setText(itemBean.process_unit_name);
            if (StringUtil.isNotEmpty(itemBean.datet))
                tvTemplateTime.setText(itemBean.datet);
            if (StringUtil.isNotEmpty(itemBean.operator_name))
                tvTemplateOpratorName.setText(itemBean.operator_name);
            if(itemBean.status==1){ //已作废
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                // The width is replaced below by the number text's measured width, and the height
                // stays 2 dp.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));
                int w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
                // Measuring with UNSPECIFIED specs gives the text's natural width, regardless of
                // the parent, so the line spans just the number.
                tvTemplateNumber.measure(w, h);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                layoutParams.width = tvTemplateNumber.getMeasuredWidth();
                layoutParams.topMargin = DensityUtils.dip2px(25);
                layoutParams.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(layoutParams);
                divLineMiddle.setVisibility(View.VISIBLE);
            }else{
                // Holders are recycled, so a normal row must reset the background and number
                // colour and hide a line left over from a discarded one.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }
            // Each style number is followed by two spaces, so ["A", "B"] becomes "A  B  ". A null
            // or empty list sets empty text, which also clears text left in a recycled holder.
            StringBuffer buffer=new StringBuffer();
            if(itemBean.pattern_stylenos!=null&&itemBean.pattern_stylenos.size()>0){
                for(String patternStyleno:itemBean.pattern_stylenos){
                    buffer.append(patternStyleno+"  ");
                }
            }
            tvTemplateStyleno.setText(buffer);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            // A view can have only one parent at a time, so a footer still attached under an
            // earlier holder is detached before this holder uses it.
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            // Keeps footerView pointing at the view this holder wraps.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    public void removeFooter(){
        // Clears footerView and notifies its removal, so the count drops by one. It does nothing
        // when there are no rows or no footer.
        if(mItems==null||mItems.size()==0||footerView==null){
            return;
        }
        // The position is taken before footerView is cleared, because clearing it lowers
        // getItemCount. For example, 5 rows with no header give position 5.
        int footerPosition = getItemCount()-1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int index, SendZhipianBean item) {
        // One index serves both the list and the notification, and the two line up only when no
        // header is set.
        mItems.add(index, item);
        notifyItemInserted(index);
    }

    public void addItems(List<SendZhipianBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<SendZhipianBean> itemArrayList) {
        // After this call the adapter holds the new list, and changes to the old list no longer
        // reach it.
        this.mItems = itemArrayList;
        notifyDataSetChanged();
    }

}
