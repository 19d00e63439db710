/*
 * Feeds SendZhipianBean rows to a vlayout DelegateAdapter, with an optional header at position 0
 * and an optional footer after the last row. getItemCount and getItemViewType derive the layout
 * from whether headerView and footerView are set. onCreateViewHolder returns the stored header or
 * footer view for those types, and onBindViewHolder fills only normal rows, mapping the position
 * to a list index. The list belongs to the caller, so outside changes need a notify call, while
 * the add methods notify for themselves. Tapping a row opens the detail route with the record id.
 */
package cn.cynonia.dalmeto.dispatch.history.back.client;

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

public class HistoryBackClientAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor and by notifyDataSetChanged(list), so it is always the list
     * passed last.
     */
    private List<SendZhipianBean> mItems = new ArrayList<>();
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * A null view means no such row; setting or clearing either changes getItemCount by one.
     */
    private View footerView, headerView;
    private LayoutHelper mLayoutHelper;
    /**
     * Overwritten by each SubViewHolder constructor, which reads its own views through it.
     */
    private View mItemView;
    /**
     * Group from the latest onCreateViewHolder call; refreshView takes colour resources from it.
     */
    private View parentView;

    public HistoryBackClientAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> list){
        mLayoutHelper = layoutHelper;
        mItems = list;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * Notifies an insert at position 0, where getItemViewType places the header.
     */
    public void setHeaderView(View mHeaderView) {
        this.headerView = mHeaderView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Only a first footer is an inserted row; a replacement keeps the count. getItemCount already
     * includes the new footer, so with 10 items and no header the insert is at 10.
     */
    public void setFooterView(View footerView) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
        parentView = group;
        LayoutInflater layoutInflater = LayoutInflater.from(group.getContext());

        // The footer and header views are reused as given. Normal rows get a row view.
        if (footerView != null && viewType == TYPE_FOOTER){
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // The header holder is an anonymous ViewHolder, as it needs no binding.
            return new RecyclerView.ViewHolder(headerView) {};
        }else {
            return new SubViewHolder(layoutInflater.inflate(R.layout.item_history_send_zhipian, group, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only normal rows are bound. A header shifts the adapter positions one past the mItems
        // indexes.
        if (getItemViewType(position) == TYPE_NORMAL){
            final int index = headerView == null ? position : position - 1;
            // index stays within mItems because header and footer positions never reach this
            // branch.
            final SendZhipianBean itemBean = mItems.get(index);
            ((SubViewHolder)holder).refreshView(index, itemBean);
            // The listener captures this bean, so rebinding a recycled holder points it at the new
            // row's record.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/shell/back-client-detail").withInt("id", itemBean.id).navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null){
            return TYPE_NORMAL;
        }
        // With a header, a footer and 3 items the count is 5: 0 is the header, 4 the footer, and 1
        // to 3 are normal rows.
        if (position == 0 && headerView != null){
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1 && footerView != null){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Adds one row for each of headerView and footerView that is set.
        if (headerView == null && footerView == null){
            return mItems.size();
        }else if (headerView == null && footerView != null){
            return mItems.size() + 1;
        }else if (headerView != null && footerView == null){
            return mItems.size() + 1;
        }else {
            return mItems.size() + 2;
        }
    }

    /**
     * Notifies removal of the last row only when there are items and a footer. footerView itself
     * is cleared.
     */
    public void removeFooter(){
        if (mItems != null && mItems.size() != 0 && footerView != null){
            // Taken before footerView is cleared, while getItemCount still counts the footer.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int position, SendZhipianBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<SendZhipianBean> itemList){
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(itemList);
        // With a header and 10 items, 3 new rows are notified at positions 11 to 13.
        notifyItemRangeInserted(start, itemList.size());
    }

    /**
     * After this the list given to the constructor is no longer the one shown.
     */
    public void notifyDataSetChanged(List<SendZhipianBean> list) {
        mItems = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up one row's views once in the constructor and writes a SendZhipianBean into them in
     * refreshView.
     */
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

        public SubViewHolder(View view) {
            super(view);
            mItemView = view;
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

        public void refreshView(int position, SendZhipianBean itemBean){
            if (StringUtil.isNotEmpty(itemBean.number)){
                tvTemplateNumber.setText(itemBean.number);
            }
            if (StringUtil.isNotEmpty(itemBean.process_unit_name)){
                tvTemplateName.setText(itemBean.process_unit_name);
            }
            if (StringUtil.isNotEmpty(itemBean.datet)){
                tvTemplateTime.setText(itemBean.datet);
            }
            if (StringUtil.isNotEmpty(itemBean.operator_name)){
                tvTemplateOpratorName.setText(itemBean.operator_name);
            }
            //状态为1时显示废弃样式：背景变色，单号加删除线
            if (itemBean.status == 1){
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                // The strike line is a 2 dp tall view sized to the number text, placed 25 dp down
                // and 16 dp in.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        (DensityUtils.dip2px(2)));
                // Zero-sized UNSPECIFIED specs let the number report its natural width before
                // layout, and that width becomes the line width.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h= View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(w, h);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                params.width = tvTemplateNumber.getMeasuredWidth();
                params.topMargin = DensityUtils.dip2px(25);
                params.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(params);
                divLineMiddle.setVisibility(View.VISIBLE);
            }else {
                // Other statuses must reset the background and number colour and hide the line,
                // because a reused holder may still carry the discard style.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }
            // Each style number is followed by two spaces, so A1 and B2 show as "A1  B2  "; a null
            // or empty list sets empty text.
            StringBuffer sb = new StringBuffer();
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0){
                for (String str : itemBean.pattern_stylenos){
                    sb.append(str + "  ");
                }
            }
            tvTemplateStyleno.setText(sb);
        }

        @Override
        protected void finalize() throws Throwable {
            existing --;
            super.finalize();
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view){
            super(view);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            // A footer still attached to an earlier parent is detached first, as a view can have
            // only one parent.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Stores the same view back as the adapter's footerView.
            footerView = view;
        }

        public void refreshView(){

        }

    }
}
