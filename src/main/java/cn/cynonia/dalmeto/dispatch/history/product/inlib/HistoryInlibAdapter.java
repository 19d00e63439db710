/*
 * Supplies rows for a vlayout DelegateAdapter from a list shared with the caller, plus an optional
 * single header view and footer view. The header takes position 0 and the footer takes the last
 * position, so with a header each list index is one less than its adapter position.
 * `getItemViewType` and `getItemCount` must agree on this layout: `onCreateViewHolder` chooses a
 * holder by type, and `onBindViewHolder` maps positions back to list indexes. Normal rows show an
 * entry's fields, mark voided entries with a grey style and a strike line, and open the detail
 * route with the entry's id when tapped.
 */
package cn.cynonia.dalmeto.dispatch.history.product.inlib;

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

/**
 * Function: 历史-入库列表Adapter
 */
public class HistoryInlibAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view types are what `onCreateViewHolder` receives to choose between a row, the footer
     * and the header.
     */
    private final int TYPE_NORMAL  = 1;
    private final int TYPE_FOOTER  = 2;
    private final int TYPE_HEADER  = 3;

    // Logic layout which is the creator of the layout
    private LayoutHelper mLayoutHelper;
    // items in the adapter
    private List<SendZhipianBean> mItems             = new ArrayList<>();
    // view defined by adapter
    private View parentView, mItemView, headerView, footerView;

    public View getHeaderView() {
        return headerView;
    }
    /**
     * This notifies an insert at position 0 on every call. `setFooterView`, by contrast, notifies
     * only when no footer was set before.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        this.notifyItemInserted(0);
    }
    public View getFooterView() {
        return footerView;
    }
    /**
     * Only going from no footer to a footer sends an insert notice. Replacing an existing footer
     * view sends none, so the caller must notify afterwards, as `refreshData` does.
     */
    public void setFooterView(View footerView) {
        boolean added = this.footerView == null;
        this.footerView = footerView;
        if (added) {
            // This is computed after the assignment, so the count already includes the footer. For
            // example, 40 items with no header gives a count of 41 and an insert at 40.
            this.notifyItemInserted(getItemCount()-1);
        }
    }

    public HistoryInlibAdapter(LayoutHelper layoutHelper,
                                 List<SendZhipianBean> items) {
        // The helper is returned from `onCreateLayoutHelper` so the DelegateAdapter can lay out
        // this section.
        mLayoutHelper = layoutHelper;
        // This keeps a reference to the caller's list rather than a copy, so changes the caller
        // makes appear after any notify call.
        mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Function: 提供ViewHolder给RecyclerView使用，进行数据展示
     */
    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so that `refreshView` can read colours from the parent's resources.
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        //设置footview
        if (footerView != null && viewType == TYPE_FOOTER) {
            // `getItemViewType` returns TYPE_FOOTER only while `footerView` is set, so this wraps
            // the one current footer view.
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            // A ViewHolder cannot be created directly, so an empty anonymous subclass wraps the
            // header view.
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // Any other type, or a header or footer type whose view is now null, falls back to a
        // normal row.
        return new SubViewHolder(
                inflater.inflate(R.layout.item_history_send_zhipian, parent, false));
    }

    /**
     * Function: RecyclerView显示数据的回调函数
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer views carry their own content, so only normal rows are bound.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // A header shifts the adapter positions one past the mItems indexes.
            final int index = headerView == null ? position : position - 1;
            // For example, with a header, adapter position 3 reads `mItems` index 2.
            final SendZhipianBean itemBean = mItems.get(index);
            // 负责展示数据
            ((SubViewHolder)holder).refreshView(index, itemBean);
            // 设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 进入入库详情
                    ARouter.getInstance()
                            .build("/shell/inlib-detail")
                            .withInt("id", itemBean.id)
                            .navigation();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        //如果存在底部View，在底部显示相应的footer界面
        if (headerView == null && footerView == null) { // 不存在头布局和尾布局的时候
            // With neither extra view, every position is a normal row.
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) { // 头布局一定是位置 0, 另外的都是普通的view
            return TYPE_HEADER;
        }
        // For example, with no header, a footer and 40 items, positions 0 to 39 are rows and
        // position 40 is the footer.
        if (position == getItemCount() - 1 && footerView != null) { // 尾布局的 位置是最后一个
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Each extra view adds one to the item count. For example, 10 items with both a header and
        // a footer gives 12.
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
     * Function: 删除末项的Footer，可供外部调用刷新Adapter内容以及根据情况
     *           删除或修改Footer
     */
    public void removeFooter() {
        // Clears footerView and sends a removal notice for the last position, so getItemCount no
        // longer counts it. Does nothing when the list is empty or no footer is set.
        if (mItems != null && mItems.size()!= 0 && footerView != null){
            // The position is read while the footer is still counted; once `footerView` is null,
            // `getItemCount` would be one lower.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    /**
     * Function: 添加单个对象
     *
     * @param position 在adapter中显示的位置
     * @param bean bean对象
     */
    public void addItem(int position, SendZhipianBean bean) {
        // The same value is used as the list index and as the adapter position in the insert
        // notice.
        this.mItems.add(position, bean);
        notifyItemInserted(position);
    }

    /**
     * Function: 添加列表对象
     *
     * @param beans bean列表
     */
    public void addItems(List<SendZhipianBean> beans) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? this.mItems.size() : this.mItems.size() + 1;
        this.mItems.addAll(beans);
        // For example, with a header and 10 items, adding 5 makes `start` 11, so positions 11 to
        // 15 are reported as new.
        notifyItemRangeInserted(start, beans.size());
    }

    /**
     * Function: 修改入库列表的数据，并刷新Adapter中的内容
     *
     * @param items 入库列表数据
     */
    public void notifyDataSetChanged(List<SendZhipianBean> items) {
        // After this call the adapter holds the given list instead of the one passed to its
        // constructor.
        this.mItems = items;
        this.notifyDataSetChanged();
    }

    /**
     * Function: 用于RecyclerView底部的Footer的ViewHolder
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder{

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Kept out of the pool, as it holds this one view and a later footer is another. The swipe wrapper of
            // a holder dropped before lets the view go.
            setIsRecyclable(false);
            // A View can have only one parent, and adding one that still has a parent throws, so
            // it is detached from any earlier holder's container first.
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            footerView = itemView;
        }

        public void refreshView() {}

    }

    /**
     * Function: 具体的表单项的ViewHolder
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout flyItemHistory;//单个item的容器
        private TextView tvTemplateNumber; //发缝盘编号
        private TextView tvTemplateName;   //发缝盘名称
        private TextView tvTemplateTime;   //时间
        private TextView tvTemplateOpratorName;//操作人
        private View divLineMiddle;        //作废的短横线
        private TextView tvTemplateStyleno;//款号

        public volatile int existing = 0;
        public int createdTimes = 0;

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }

        /**
         * Child views are looked up once here, so each bind only sets values on them.
         */
        public SubViewHolder(View itemView) {
            super(itemView);
            // 初始化ViewHolder的内部数据
            mItemView = itemView;
            ++createdTimes;
            ++existing;
            flyItemHistory  = (FrameLayout) mItemView.findViewById(R.id.fly_item_history);
            tvTemplateNumber     = (TextView) mItemView.findViewById(R.id.tv_template_number);
            tvTemplateName       = (TextView) mItemView.findViewById(R.id.tv_template_name);
            tvTemplateTime = (TextView) mItemView.findViewById(R.id.tv_template_time);
            tvTemplateOpratorName   = (TextView)mItemView.findViewById(R.id.tv_template_operator_name);
            divLineMiddle = mItemView.findViewById(R.id.div_line_middle);
            tvTemplateStyleno    = (TextView) mItemView.findViewById(R.id.tv_template_styleno);
        }

        public void refreshView(final int position, final SendZhipianBean itemBean) {
            // 设置发缝盘编号
            if (StringUtil.isNotEmpty(itemBean.number)) {
                tvTemplateNumber.setText(itemBean.number);
            }
            // 设置发缝盘名称
            if (StringUtil.isNotEmpty(itemBean.object_name)) {
                tvTemplateName.setText(itemBean.object_name);
            } else {
                // Missing values are cleared, so a reused holder does not keep text from the entry
                // it showed before.
                tvTemplateName.setText("");
            }
            // 设置时间
            if (StringUtil.isNotEmpty(itemBean.datet)) {
                tvTemplateTime.setText(itemBean.datet);
            } else {
                tvTemplateTime.setText("");
            }
            // 设置操作人
            if (StringUtil.isNotEmpty(itemBean.operator_name)) {
                tvTemplateOpratorName.setText(itemBean.operator_name);
            } else {
                tvTemplateOpratorName.setText("");
            }
            // 作废状态的显示
            if (itemBean.status == 1) {
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                FrameLayout.LayoutParams fparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        DensityUtils.dip2px(2));
                //计算字体的宽度
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tvTemplateNumber.measure(w, h);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                fparams.width = tvTemplateNumber.getMeasuredWidth();
                // The fixed top and left margins place the line over the number within the
                // FrameLayout.
                fparams.topMargin = DensityUtils.dip2px(25);
                fparams.leftMargin = DensityUtils.dip2px(16);
                divLineMiddle.setLayoutParams(fparams);
                divLineMiddle.setVisibility(View.VISIBLE);
            } else {
                // Holders are recycled, so rows that are not discarded must reset the background
                // and the number's colour and hide the line.
                flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                // The line is hidden with GONE, so it takes no space in rows that are not voided.
                divLineMiddle.setVisibility(View.GONE);
                tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
            }
            // 设置款号
            StringBuffer sb = new StringBuffer();
            // Style numbers are joined with two spaces after each one. For example, ["A1","B2"]
            // gives "A1  B2  ". A null or empty list sets empty text, which clears a reused
            // holder.
            if (itemBean.pattern_stylenos != null && itemBean.pattern_stylenos.size() > 0) {
                for (String item : itemBean.pattern_stylenos) {
                    sb.append(item + "  ");
                }
            }
            tvTemplateStyleno.setText(sb);
        }

    }

}
