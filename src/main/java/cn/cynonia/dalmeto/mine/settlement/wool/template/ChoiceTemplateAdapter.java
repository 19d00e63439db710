/*
 * RecyclerView adapter for vlayout's DelegateAdapter. It shows template rows, with an optional
 * header at position 0 and an optional footer at the last position. getItemCount and
 * getItemViewType agree on that layout, onCreateViewHolder picks a holder by view type, and
 * onBindViewHolder turns a normal position back into an item index by removing the header. Items
 * live in mItems, the same list object the activity passes in, until notifyDataSetChanged(List)
 * replaces it. Each bound row gets a listener that sends that row's details back to the activity.
 */
package cn.cynonia.dalmeto.mine.settlement.wool.template;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.TemplateBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 工序单元款式adapter.
 */
public class ChoiceTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes; every position is TYPE_NORMAL unless a header or footer is set.
     */
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;

    /**
     * When set, the header takes position 0 and shifts each item up by one position.
     */
    private View headerView;
    /**
     * When set, the footer takes the last position, getItemCount() - 1.
     */
    private View footerView;
    /**
     * Overwritten by every SubViewHolder constructor, so it holds the row view created most
     * recently.
     */
    private View mItemView;
    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this initial list with the caller's list.
     */
    private List<TemplateBean.RowsBean> mItems = new ArrayList<>();
    private List<TemplateBean.RowsBean> choiceList = new ArrayList<>();
    /**
     * getChoiceIds returns this list object itself, and the activity casts it to ArrayList.
     */
    private List<Integer> choiceIds = new ArrayList<>();
    private SparseBooleanArray mCheckStates = new SparseBooleanArray();

    /**
     * The parent from the latest onCreateViewHolder, and null before the first holder is made.
     * SubViewHolder loads images with its Context, and the row listener casts that Context to
     * ChoiceTemplateActivity.
     */
    View parentView;

    /**
     * Keeps the caller's list rather than a copy, so the caller's changes show after a notify
     * call.
     */
    public ChoiceTemplateAdapter(LayoutHelper layoutHelper, List<TemplateBean.RowsBean> items) {
        mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * The view is stored before the notify call, so getItemCount already counts the header when
     * the insert at 0 is reported.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * getItemCount already counts the new footer when this runs, so getItemCount() - 1 is the
     * footer's position. Example: 4 items with no header give 5, so position 4 is reported.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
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
        // Saved before any holder is made, so refreshView and the row listener always find it set.
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder is made only when its view is set. Every other view type gets
        // the single row layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        }
        return new SubViewHolder(inflater.inflate(R.layout.item_choice_template_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only normal rows bind data, and the row index used is the adapter position less the
        // header.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL) {
            // Example: with a header, position 3 binds mItems.get(2); without one, it binds
            // mItems.get(3).
            final int index = headerView == null ? position : position - 1;
            TemplateBean.RowsBean itemBean = mItems.get(index);
            ((SubViewHolder) holder).refreshView(itemBean);
            // A fresh listener on every bind, so a recycled row always carries the bean for its
            // current position.
            holder.itemView.setOnClickListener(new ChoiceTemplateAdapter$1(this, itemBean));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With neither header nor footer, every position is normal.
        if ((headerView == null && footerView == null)) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // With a header, a footer and 3 items, the count is 5: position 0 is the header, 4 is the
        // footer, and 1 to 3 are normal.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One extra slot for each of header and footer that is set. Example: 5 items with both
        // give 7.
        if ((headerView == null && footerView == null)) {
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
     * Holds one row's views, looked up once in the constructor and filled by refreshView on every
     * bind.
     */
    private class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;

        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private TextView tvTemplateCount;
        private ImageView imgTemplate;

        CheckBox cbChoiceTemplate;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvTemplateStyleno = (TextView) mItemView.findViewById(R.id.tv_template_styleno);
            tvTemplateDescription = (TextView) mItemView.findViewById(R.id.tv_template_description);
            imgTemplate = (ImageView) mItemView.findViewById(R.id.img_template);
            cbChoiceTemplate = (CheckBox) mItemView.findViewById(R.id.cb_choice_template);
            tvTemplateCount = (TextView) mItemView.findViewById(R.id.tv_template_count);
        }

        public void refreshView(TemplateBean.RowsBean itemBean) {
            // Only the first picture is loaded, and with no pictures the image is cleared. With an
            // empty style number, the matching view is left untouched.
            if (itemBean.pics != null && itemBean.pics.size() > 0) {
                RequestOptions options = new RequestOptions();
                options.centerCrop().fitCenter();
                // Uses parentView's Context, which onCreateViewHolder sets before any holder
                // exists.
                Glide.with(parentView.getContext()).load(itemBean.pics.get(0)).apply(options).into(imgTemplate);
            } else {
                // Clearing the pending Glide request stops a recycled row from later showing an
                // image loaded for an earlier row.
                Glide.with(parentView.getContext()).clear(imgTemplate);
                imgTemplate.setImageDrawable(null);
            }
            if (StringUtil.isNotEmpty(itemBean.styleno)) {
                tvTemplateStyleno.setText(itemBean.styleno);
            }
            if (StringUtil.isNotEmpty(itemBean.description)) {
                tvTemplateDescription.setText(itemBean.description);
            } else {
                // Reset to empty so a recycled row does not keep another row's description.
                tvTemplateDescription.setText("");
            }
            // Example: a stock_count of 12 shows "12件".
            tvTemplateCount.setText(itemBean.stock_count + "件");
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    /**
     * Wraps the footer view and stores it back into footerView.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View view) {
            super(view);
            footerView = view;
        }

        public void refreshView() {

        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getChoiceIds() {
        return choiceIds;
    }

    /**
     * Returns early when there are no items or no footer. Otherwise it reports the last position,
     * getItemCount() - 1, as removed and leaves footerView as it is.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0 || footerView == null) {
            return;
        }
        notifyItemRemoved(getItemCount() - 1);
    }

    public void addItem(int pos, TemplateBean.RowsBean item) {
        // pos must lie between 0 and mItems.size(), or List.add throws IndexOutOfBoundsException.
        mItems.add(pos, item);
        notifyItemInserted(pos);
    }

    public void addItems(List<TemplateBean.RowsBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // Example: with a header and 4 items, start is 5, so 3 new rows are reported at positions
        // 5 to 7.
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<TemplateBean.RowsBean> itemList) {
        // Replaces the list reference, so after this the list passed to the constructor is no
        // longer the one shown.
        this.mItems = itemList;
        super.notifyDataSetChanged();
    }
}
