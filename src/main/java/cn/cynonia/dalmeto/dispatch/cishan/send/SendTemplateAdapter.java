/*
 * Lists the templates chosen on a send screen, one row each with picture, style number,
 * description, a nested colour list and a per-template piece total, plus an optional header and
 * footer row. Three parallel lists from the caller (rows, one colour adapter per row, one
 * extra-total bean per row) are all read by the same data index, the adapter position less one
 * when a header is set. Each bind gives the row's colour adapter a listener that recomputes the
 * row total when colours change. The close icon removes that index from all three lists and asks
 * the hosting SendActivity to refresh.
 */
package cn.cynonia.dalmeto.dispatch.cishan.send;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateBean;
import cn.cynonia.dalmeto.data.bean.TemplateExtraColorBean;
import cn.cynonia.dalmeto.util.CustomLinearLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces these initial lists with the caller's own list objects, so the
     * removals and additions made here change the caller's lists too.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<SendColorAdapter> mColorAdapterList = new ArrayList<>();

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View headerView;
    private View footerView;
    /**
     * Overwritten by each new SubViewHolder, so it holds the row view created most recently.
     */
    private View mItemView;
    /**
     * Set in onCreateViewHolder and later used only for its context, when binding rows, loading
     * images and handling the close click.
     */
    private View parentView;

    private List<TemplateExtraColorBean> mChoiceColorExtras = new ArrayList<>();


    /**
     * Takes a data index, not an adapter position, so no header offset applies here.
     */
    public List<DispatchColorInfoBean> getColorInfo(int position) {
        return mColorAdapterList.get(position).getDispatchColorInfoBeans();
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

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer at this point, so the notified position is
        // the last one.
        notifyItemInserted(getItemCount() - 1);
    }


    /**
     * Stores the layout helper and keeps references to the three lists. These lists must hold one
     * entry per template, in the same order.
     */
    public SendTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items,
                               List<SendColorAdapter> adapters, List<TemplateExtraColorBean> choiceColorExtras) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
        this.mColorAdapterList = adapters;
        this.mChoiceColorExtras = choiceColorExtras;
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
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Footer and header holders are only built when their views are set. Normal rows inflate
        // a template row.
        if (null != footerView && viewType == TYPE_FOOTER) {
            return new SendTemplateAdapter.FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        // Also the fallback when a header or footer type is asked for but its view is null.
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_cishan_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The position less the header indexes all three row lists alike, so they must stay the
        // same length and order.
        if (getItemViewType(position) == TYPE_NORMAL) {
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean templateBean = mItems.get(index);
            TemplateExtraColorBean extraColorBean = mChoiceColorExtras.get(index);


            final SubViewHolder subViewHolder = (SubViewHolder) holder;
            //刷新条目视图
            subViewHolder.refreshView(index, templateBean, extraColorBean);
            // 得到每个模板的颜色Adapter
            subViewHolder.rcvFengpanTemplateColor.setAdapter(mColorAdapterList.get(index));
            // A fresh layout manager is attached on every bind, together with this row's colour
            // adapter.
            subViewHolder.rcvFengpanTemplateColor.setLayoutManager(new CustomLinearLayoutManager(parentView.getContext()));

            //创建监听器，监听item中各颜色变化
            mColorAdapterList.get(index)
                    .setTemplateDataChangeListener(new SendColorAdapter.DataChangeListener() {
                        // Replaced on every bind. Captures this bind's index and holder, and
                        // recomputes the total from every colour of the row. For example, amounts
                        // 2, 3 and 5 show as "10件".
                        @Override
                        public void changeData(int templateIndex) {
                            // 通知每个模板的总件数
                            int extraTotalNumber = 0;

                            final List<DispatchColorInfoBean> colorInfoBeanList =
                                    mColorAdapterList.get(index).getColorInfoBeans();

                            for (DispatchColorInfoBean item : colorInfoBeanList) {
                                // 同一模板的不同颜色的amount之和
                                extraTotalNumber += item.amount;
                            }
                            // 修改每个模板的总件数
                            mChoiceColorExtras.get(templateIndex).total_amount = extraTotalNumber;

                            ((SubViewHolder) (holder)).tvFengpanTemplateCount.setText(extraTotalNumber + "件");

                        }
                    });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with both header and footer set and 3 items, getItemCount is 5. Position 0 is
        // the header, position 4 the footer, and positions 1 to 3 are normal rows.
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
        // Adds one position for each of the header and footer that is set.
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


    public void removeFooter() {
        // Does nothing when the list is empty. The footer position is read before footerView is
        // cleared, because getItemCount drops by one afterwards.
        if (mItems != null && mItems.size() != 0 && footerView != null) {
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    /**
     * position is a data index. With a header, adding at data index 0 notifies adapter position 1.
     */
    public void addItem(int position, TemplateBean.RowsBean item) {
        mItems.add(position, item);
        notifyItemInserted(headerView == null ? position : position + 1);
    }

    public void addItems(List<TemplateBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> items) {
        // Swaps in the given list object itself. Later edits made through this adapter act on that
        // list.
        mItems = items;
        notifyDataSetChanged();
    }

    public List<TemplateBean.RowsBean> getItems() {
        return mItems;
    }


    /**
     * Holds the views of one template row. Its fields are filled once in the constructor and
     * rewritten by refreshView on each bind.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        private TextView tvFengpanTemplateCount;
        RecyclerView rcvFengpanTemplateColor;
        private ImageView imgTemplateClose;
        View divBlock;

        public SubViewHolder(View itemView) {
            super(itemView);

            // The lookups below go through the shared mItemView field, which was just set to this
            // holder's view.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_fengpan_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_fengpan_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_fengpan_template);
            rcvFengpanTemplateColor = mItemView.findViewById(R.id.rcv_fengpan_template_color);
            tvFengpanTemplateCount = mItemView.findViewById(R.id.tv_fengpan_template_count);
            divBlock = mItemView.findViewById(R.id.div_block);
            imgTemplateClose = mItemView.findViewById(R.id.img_template_clear);
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        /**
         * position is the data index, so the last-row check and the close click act on the lists
         * directly.
         */
        public void refreshView(final int position, TemplateBean.RowsBean rowsBean, TemplateExtraColorBean extraBeen) {
            // Only the first picture is loaded, and rows with no picture clear the image. Rows with
            // no style number leave the recycled view's previous text in place.
            if (rowsBean.pics != null && rowsBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext()).load(rowsBean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }

            if (StringUtil.isNotEmpty(rowsBean.styleno)) {
                tvTemplateStyleno.setText(rowsBean.styleno);
            }

            if (StringUtil.isNotEmpty(rowsBean.description)) {
                tvTemplateDescription.setText(rowsBean.description);
            } else {
                tvTemplateDescription.setText("");
            }

            // Only the last template hides its bottom divider block.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }

            // A zero total shows empty text instead of "0件".
            if (extraBeen.total_amount != 0) {
                tvFengpanTemplateCount.setText(extraBeen.total_amount + "件");
            } else {
                tvFengpanTemplateCount.setText("");
            }

            // Removes by the position captured at bind time from all three lists, then refreshes
            // the whole list. The cast requires the list to be hosted in a SendActivity.
            imgTemplateClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same index is removed from all three lists in the same order, which
                    // keeps them aligned for later binds.
                    mItems.remove(position);
                    mColorAdapterList.remove(position);
                    mChoiceColorExtras.remove(position);
                    notifyDataSetChanged();                                                              //remove to refresh
                    ((SendActivity) parentView.getContext()).refreshAdapterUI(mItems);
                }
            });
        }

    }

    /**
     * Wraps the footer view. The constructor stores its view back into footerView, which is the
     * same view onCreateViewHolder passed in.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);

            footerView = itemView;
        }

        /**
         * Has no body and is not called here.
         */
        public void refreshView() {
        }
    }

}
