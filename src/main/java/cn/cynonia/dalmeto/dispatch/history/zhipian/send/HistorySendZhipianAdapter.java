/*
 * Adapts the activity's list of sent zhipian records for a vlayout DelegateAdapter, with an
 * optional header view and footer view around the rows. Positions shift with the header: position
 * 0 is the header when set, the last position is the footer when set, and a row's index is its
 * position minus one when a header exists. getItemCount and getItemViewType derive all of this
 * from whether headerView and footerView are null, so setting or clearing either moves later
 * positions and must be paired with a matching notify call. Each row shows the record's fields,
 * marks discarded records, and opens the detail route on click.
 */
package cn.cynonia.dalmeto.dispatch.history.zhipian.send;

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

import java.util.List;

public class HistorySendZhipianAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned from onCreateLayoutHelper, so the delegate adapter lays these rows out with it.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * Overwritten by every SubViewHolder constructor, which reads its child views through it right
     * away.
     */
    private View mItemView;
    /**
     * Set in onCreateViewHolder; refreshView takes resources from it, so a row can be bound only
     * after some holder has been created.
     */
    private View parentView;
    /**
     * The same list object the caller passed in, so the caller's later edits to it show after a
     * notify.
     */
    private List<SendZhipianBean> mItems;
    public HistorySendZhipianAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> items){
        mLayoutHelper = layoutHelper;
        mItems = items;
    }
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    //脚布局View
    private View footerView;
    //头布局View
    private View headerView;
    public View getHeaderView() {
        return headerView;
    }

    /**
     * Reports one row inserted at position 0 on every call, which matches the count only when no
     * header was set before.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }
    public View getFooterView() {
        return footerView;
    }
    /**
     * Only a change from no footer to a footer is reported, as an insert at the new last position:
     * 10 rows and no header give a count of 11 and an insert at 10. Replacing an existing footer
     * sends no notice.
     */
    public void setFooterView(View footerView) {
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            notifyItemInserted(getItemCount()-1);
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
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder is only made when that view is set; every other type is given
        // a row inflated from item_history_send_zhipian.
        if(footerView != null && viewType == TYPE_FOOTER){
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_NORMAL) {
            // Only TYPE_NORMAL positions are bound; with a header, position 3 maps to row index 2.
            final int index = headerView == null ? position : position - 1;
            final SendZhipianBean itemBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, itemBean);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail route with the record's id as the int extra "id".
                    ARouter.getInstance().build("/shell/zhipian-send-detail").withInt("id",itemBean.id).navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 rows, a header and a footer the count is 5: position 0 is TYPE_HEADER, 4 is
        // TYPE_FOOTER and 1 to 3 are TYPE_NORMAL.
        if(headerView == null && footerView == null){
            return TYPE_NORMAL;
        }
        if(position == 0 && headerView != null){
            return TYPE_HEADER;
        }
        if(position == getItemCount()-1 && footerView != null){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }
    @Override
    public int getItemCount() {
        // The count is the row count plus one for each of header and footer that is set.
        if(headerView == null && footerView == null){
            return mItems.size();
        }else if(headerView == null && footerView != null){
            return mItems.size()+1;
        }else if(headerView != null && footerView == null) {
            return mItems.size()+1;
        }
        return mItems.size()+2;
    }
    /**
     * 移除脚
     */
    public void removeFooter(){
        // With no rows the footer is kept, so an empty list never loses its footer here.
        if(mItems == null || mItems.size() == 0){
            return;
        }
        if(footerView != null){
            // footerView is cleared, so getItemCount no longer counts it.
            int footerPosition = getItemCount()-1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }
    /**
     * The same position is used as list index and as adapter position; these agree only while no
     * header is set.
     */
    public void addItem(int position, SendZhipianBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }
    public void addItems(List<SendZhipianBean> items){
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }
    /**
     * Swaps in another list object; the previous list, such as one the caller still holds, is no
     * longer shown.
     */
    public void notifyDataSetChanged(List<SendZhipianBean> items){
        this.mItems = items;
        notifyDataSetChanged();
    }
    /**
     * Holds one row's views, each looked up once from the inflated item layout.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout flyItemHistory;
        private TextView tvTemplateNumber;
        private TextView tvTemplateName;
        private TextView tvTemplateTime;
        private TextView tvTemplateOpratorName;
        private View divLineMiddle;
        private TextView tvTemplateStyleno;

        // 为了区分当前创建了多少个
        public volatile int existing = 0;
        // 总共创建过多少个
        public int createdTimes = 0;
        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            flyItemHistory = mItemView.findViewById(R.id.fly_item_history);
            tvTemplateNumber = mItemView.findViewById(R.id.tv_template_number);
            tvTemplateName = mItemView.findViewById(R.id.tv_template_name);
            tvTemplateTime = mItemView.findViewById(R.id.tv_template_time);
            tvTemplateOpratorName = mItemView.findViewById(R.id.tv_template_operator_name);
            divLineMiddle = mItemView.findViewById(R.id.div_line_middle);
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
        }

        public void refreshView(int i, SendZhipianBean itemBean) {
            // Each text view is set only when the bean's value is non-empty.
            if(StringUtil.isNotEmpty(itemBean.number)){
                tvTemplateNumber.setText(itemBean.number);
            }
            if(StringUtil.isNotEmpty(itemBean.process_unit_name)){
                tvTemplateName.setText(itemBean.process_unit_name);
            }
            if(StringUtil.isNotEmpty(itemBean.datet)){
                tvTemplateTime.setText(itemBean.datet);
            }
            if(StringUtil.isNotEmpty(itemBean.operator_name)){
                tvTemplateOpratorName.setText(itemBean.operator_name);
            }
            // Status 1 marks a discarded record: the row gets the discard background and number
            // colour, and a 2dp line as wide as the number text is shown 25dp from the top and
            // 16dp from the left.
            if (itemBean.status == 1) {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // Measuring with unspecified specs gives the number text's natural width before
                // layout, which the line then copies.
                tvTemplateNumber.measure(w, h);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                layoutParams.width = tvTemplateNumber.getMeasuredWidth();
                layoutParams.topMargin=DensityUtils.dip2px(25);
                layoutParams.leftMargin=DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(layoutParams);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                // Holders are recycled, so the background, line and number colour are reset for
                // every other status.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }
            // Each style number is followed by two spaces, so ["A","B"] becomes "A  B  "; a null
            // or empty list sets empty text, which clears any text left from a recycled row.
            StringBuffer sbuf=new StringBuffer();
            if(itemBean.pattern_stylenos!=null&&itemBean.pattern_stylenos.size()>0){
                for (String stylenoText : itemBean.pattern_stylenos) {
                    sbuf.append(stylenoText+"  ");
                }
            }
            tvTemplateStyleno.setText(sbuf);
        }
        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Wraps the single footerView rather than inflating a new view.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder{
        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            footerView = itemView;
        }
        public void refreshView() {
        }
    }

}
