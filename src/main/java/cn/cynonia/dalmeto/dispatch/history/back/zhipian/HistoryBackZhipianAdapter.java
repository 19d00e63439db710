/*
 * Feeds a vlayout list of history records, with an optional header row at position 0 and an
 * optional footer row at the end. getItemCount and getItemViewType both count the header and
 * footer, and onBindViewHolder steps back one position when a header exists so it reaches the
 * right mItems entry. Normal rows show the record's number, unit, time, operator and style
 * numbers, and status-1 records get their own styling. Tapping a row opens
 * /shell/zhipian-back-detail with the record's id. The constructor keeps the caller's list itself
 * rather than a copy, so the add methods and the caller work on the same list.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian;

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

public class HistoryBackZhipianAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>
        {
    private LayoutHelper mLayoutHelper;
    private List<SendZhipianBean> mItems = new ArrayList<>();
    /**
     * View type codes. getItemViewType returns one of them, and onCreateViewHolder chooses the
     * holder from it.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    /**
     * One view each is reused for the footer and header rows. A null here means that row is absent
     * and getItemCount does not count it.
     */
    private View footerView;
    private View headerView;

            /**
             * Stores the given list reference, so entries the caller adds show up here after a
             * notify call.
             */
            public HistoryBackZhipianAdapter(LayoutHelper layoutHelper, List<SendZhipianBean> items) {
                mLayoutHelper = layoutHelper;
                mItems = items;
            }

            public View getHeaderView() {
                return headerView;
            }


            public void setHeaderView(View view) {
                this.headerView = view;
                // The header takes position 0, so every data row moves down by one.
                notifyItemInserted(0);
            }

            public View getFooterView() {
                return footerView;
            }


            public void setFooterView(View view) {
                // Only a first footer is reported as an inserted row. Setting a footer again just
                // swaps the reference.
                boolean added = this.footerView == null;
                this.footerView = view;
                if (added) {
                    // getItemCount already counts the new footer, so count - 1 is its position.
                    // For example, a header with 3 items gives 5 rows and puts the footer at 4.
                    notifyItemInserted(getItemCount() - 1);
                }
            }

            /**
             * 返回构造时传入的layoutHelper
             */
            @Override
            public LayoutHelper onCreateLayoutHelper() {
                return mLayoutHelper;
            }

            /**
             * 创建ViewHolder，页脚类型使用footerView，页头类型使用headerView，其余加载条目布局
             */
            private View mItemView;
            /**
             * Set by onCreateViewHolder and read by SubViewHolder.refreshView for colours, so
             * binding relies on a holder having been created first.
             */
            private View parentView;
            @NonNull
            @Nullable
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                parentView = parent;
                LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
                // Footer and header rows reuse the single footerView and headerView instances.
                // Normal rows get a freshly inflated item layout.
                if (footerView != null && viewType == TYPE_FOOTER) {
                    return new FooterViewHolder(footerView);
                } else if (headerView != null && viewType == TYPE_HEADER) {
                    return new RecyclerView.ViewHolder(headerView) {};
                }
                return new SubViewHolder(layoutInflater.inflate(R.layout.item_history_send_zhipian, parent, false));
            }

            /**
             * 然后将数据绑定到ViewHolder上
             */
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Header and footer rows carry no data and are left as they were created.
                if (getItemViewType(position) == TYPE_NORMAL) {

                    // For example, with a header present, position 2 binds mItems[1].
                    final int index = headerView == null ? position : position - 1;
                    SendZhipianBean itemBean = mItems.get(index);
                    SubViewHolder subViewHolder = (SubViewHolder) holder;
                    subViewHolder.refreshView(index, itemBean);
                    // The listener is set again on each bind, so a reused view always opens the
                    // record now bound to it.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // BackDetailActivity is registered on this path and reads the "id"
                            // extra into its id field.
                            ARouter.getInstance().build("/shell/zhipian-back-detail")
                                    .withInt("id", itemBean.id)
                                    .navigation();
                        }
                    });
                }
            }

            /**
             * 根据是否有页头、页脚返回布局类型
             */
            @Override
            public int getItemViewType(int position) {
                // With neither header nor footer, every position is a data row.
                if (headerView == null && footerView == null) {
                    return TYPE_NORMAL;
                }
                if (position == 0 && headerView != null) {
                    return TYPE_HEADER;
                }
                // For example, with a header, a footer and 3 items the count is 5: position 0 is
                // the header, 4 is the footer, and 1 to 3 are normal.
                if (position == getItemCount() - 1 && footerView != null) {
                    return TYPE_FOOTER;
                }
                return TYPE_NORMAL;
            }

            /**
             * 数据的数量
             */
            @Override
            public int getItemCount() {
                // One extra row is added for each of header and footer that is present, so 3 items
                // with both give 5.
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

            public void removeFooter() {
                // Does nothing when there are no items or no footer.
                if (mItems == null || mItems.size() == 0 || footerView == null) {
                    return;
                }
                if (mItems != null && mItems.size() != 0) {
                    // Read before footerView is cleared, because getItemCount drops by one once it
                    // is null and would then point at the last data row.
                    int footerPosition = getItemCount() - 1;
                    footerView = null;
                    notifyItemRemoved(footerPosition);
                }
            }

            private class FooterViewHolder extends RecyclerView.ViewHolder {

                private FooterViewHolder(View itemView) {
                    super(itemView);
                    // Kept out of the pool, as it holds this one view and a later footer is another.
                    setIsRecyclable(false);
                    footerView = itemView;
                }

                public void refreshView() {
                }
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
                    // mItemView is assigned just before the lookups below, so they read this
                    // holder's own view.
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

                public void refreshView(int position, SendZhipianBean data) {
                    // Each text field is written only when its value is non-empty.
                    if (StringUtil.isNotEmpty(data.number)) {
                        tvTemplateNumber.setText(data.number);
                    }
                    if (StringUtil.isNotEmpty(data.process_unit_name)) {
                        tvTemplateName.setText(data.process_unit_name);
                    }
                    if (StringUtil.isNotEmpty(data.datet)) {
                        tvTemplateTime.setText(data.datet);
                    }
                    if (StringUtil.isNotEmpty(data.operator_name)) {
                        tvTemplateOpratorName.setText(data.operator_name);
                    }
                    // Status 1 gets the color_discard background and number colour, plus a line
                    // over the number text.
                    if (data.status == 1) {
                        flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.color_discard_bg));
                        FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(2));
                        // UNSPECIFIED with size 0 lets the TextView measure to its natural text
                        // width.
                        int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        tvTemplateNumber.measure(wSpec, hSpec);
                        tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.color_discard));
                        // The line is as wide as the measured number text and 2dp tall, placed
                        // 25dp from the top and 16dp from the left of the frame.
                        lineParams.width = tvTemplateNumber.getMeasuredWidth();
                        lineParams.topMargin = DensityUtils.dip2px(25);
                        lineParams.leftMargin = DensityUtils.dip2px(16);
                        divLineMiddle.setLayoutParams(lineParams);
                        divLineMiddle.setVisibility(View.VISIBLE);
                    } else {
                        // Other statuses restore the white background, hide the line and reset the
                        // number colour, so a holder reused from a status-1 row loses that
                        // styling.
                        flyItemHistory.setBackgroundColor(DalmetoApp.getInstance().getResources().getColor(R.color.white));
                        divLineMiddle.setVisibility(View.GONE);
                        tvTemplateNumber.setTextColor(parentView.getResources().getColor(R.color.abc_secondary_text_material_light));
                    }
                    // Each style number is followed by two spaces, so [A1, B2] gives "A1  B2  ". A
                    // null or empty list sets empty text.
                    StringBuffer sb = new StringBuffer();
                    if (data.pattern_stylenos != null && data.pattern_stylenos.size() > 0) {
                        for (String styleNo : data.pattern_stylenos) {
                            sb.append(styleNo + "  ");
                        }
                    }
                    tvTemplateStyleno.setText(sb);
                }

                @Override
                protected void finalize() throws Throwable {
                    existing--;
                    super.finalize();
                }
            }

            /**
             * 插入到指定位置
             */
            public void addItem(int position, SendZhipianBean item) {
                mItems.add(position, item);

                notifyItemInserted(position);
            }


            public void addItems(List<SendZhipianBean> arr) {
                // The new rows go after the old ones, which come after the header.
                int start = headerView == null ? mItems.size() : mItems.size() + 1;
                // For example, with a header and 4 items, adding 2 gives start 5, rows 5 and 6 are
                // reported, and any footer moves to 7.
                mItems.addAll(arr);
                notifyItemRangeInserted(start, arr.size());
            }

            public void notifyDataSetChanged(List<SendZhipianBean> arr) {
                // Swaps in the new list reference and rebinds every row. The header and footer
                // stay in place.
                mItems = arr;
                notifyDataSetChanged();
            }
        }
