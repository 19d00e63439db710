/*
 * RecyclerView adapter, used inside a vlayout DelegateAdapter, that shows the send history
 * records, one row per DispatchCishanBean with picture, style number, total count and operator
 * name. Tapping a row opens the /shell/cishan-send-detail route with that record's id. An optional
 * header and footer can frame the rows. getItemCount, getItemViewType and onBindViewHolder agree
 * on one scheme: header at position 0, rows shifted by one after it, footer last. The list passed
 * to the constructor is kept by reference, not copied.
 */
package cn.cynonia.dalmeto.dispatch.history.cishan.send;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.DispatchCishanBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class HistorySendCishanAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private List<DispatchCishanBean> mItems = new ArrayList<>();
    //Item
    private View mItemView;
    //头
    private View headerView;
    //尾
    private View footerView;

    /**
     * The RecyclerView from the latest onCreateViewHolder call. refreshView uses its context for
     * Glide, so binding relies on a holder having been created first.
     */
    private View parentView;

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    public HistorySendCishanAdapter(LayoutHelper layoutHelper, List<DispatchCishanBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always occupies position 0.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // Computed after the field is set, so getItemCount already counts the footer; with 10 rows
        // and a header, the footer is at position 11.
        notifyItemInserted(getItemCount() - 1);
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
        // The footer and header holders wrap the views that were set earlier. Normal rows
        // inflate the record row layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_history_cishan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_HEADER:
                return;
            case TYPE_NORMAL:
                // With a header, adapter position 1 maps to mItems[0].
                final int index = headerView == null ? position : position - 1;
                // Declared final so that the click listener below can capture it.
                final DispatchCishanBean itemBean = mItems.get(index);
                if (holder instanceof SubViewHolder) {
                    ((SubViewHolder) holder).refreshView(index, itemBean);
                }
                // A new listener is set on every bind and captures the record bound now, so a
                // recycled row opens the record it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/shell/cishan-send-detail").withInt("id",itemBean.id).navigation();
                    }
                });
                return;
            case TYPE_FOOTER:
                return;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a footer only and 3 rows, the count is 4, positions 0 to 2 are TYPE_NORMAL and
        // position 3 is TYPE_FOOTER.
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
        // Does nothing on an empty list or when there is no footer. Otherwise footerView is
        // cleared, so the count no longer includes it.
        if (mItems == null || mItems.size() == 0) {
            return;
        }
        if (null == footerView) {
            return;
        }
        // Read before footerView is nulled, because the count shrinks by one after that.
        int footerPosition = getItemCount() - 1;
        footerView = null;
        notifyItemRemoved(footerPosition);
    }

    public void addItem(int position, DispatchCishanBean bean) {
        mItems.add(position, bean);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchCishanBean> data) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        // start is taken before addAll grows the list: with no header and 6 rows, appending 2
        // reports positions 6 and 7.
        mItems.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void notifyDataSetChanged(List<DispatchCishanBean> data) {
        // Swaps in the given list object; after this, the adapter reads and edits that list
        // instead of the one given to the constructor.
        mItems = data;
        notifyDataSetChanged();
    }

    //尾部
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);
            // Writes the wrapped view back into the adapter's footerView, which is the same view
            // onCreateViewHolder passed in.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    /**
     * Holder for one history row. Its views are looked up once and filled again on every bind.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout flyItemHistory;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateCount;
        private TextView tvTemplateOpratorName;
        private ImageView imgTemplate;

        public volatile int existing = 0;
        public int createdTimes = 0;


        public SubViewHolder(View itemView) {
            super(itemView);
            // mItemView is adapter-wide and points at the newest row. The lookups below run right
            // after this assignment, so they read this row.
            mItemView = itemView;
            createdTimes++;
            existing++;
            flyItemHistory = mItemView.findViewById(R.id.fly_item_history);
            tvTemplateCount = mItemView.findViewById(R.id.tv_template_count);
            tvTemplateStyleno = mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateOpratorName = mItemView.findViewById(R.id.tv_template_operator_name);
            imgTemplate = mItemView.findViewById(R.id.img_template);

        }

        public void refreshView(int position, DispatchCishanBean itemBean) {
            if (itemBean.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(parentView.getContext()).load(itemBean.pattern_pic_main).apply(options).into(imgTemplate);
            }

            // The count is shown only when number is non-empty, but the text itself is
            // total_amount, so 7 reads "7件".
            if(StringUtil.isNotEmpty(itemBean.number)){
                tvTemplateCount.setText(itemBean.total_amount+"件");
            }else{
                tvTemplateCount.setText("");
            }

            // Concatenating with an empty string turns pattern_styleno into text whatever its
            // type. Unlike the neighbouring fields, it is set with no emptiness check.
            tvTemplateStyleno.setText(""+itemBean.pattern_styleno);

            // Empty names are cleared explicitly, so a recycled row shows no earlier operator.
            if(StringUtil.isNotEmpty(itemBean.operator_name)){
                tvTemplateOpratorName.setText(itemBean.operator_name);
            } else {
                tvTemplateOpratorName.setText("");
            }
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }
}
