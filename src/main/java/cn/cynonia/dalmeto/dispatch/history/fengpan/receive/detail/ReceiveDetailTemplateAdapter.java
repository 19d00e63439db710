/*
 * Shows a list of PatternInfosBean templates in a vlayout DelegateAdapter, with an optional header
 * at position 0 and an optional footer after the rows. getItemCount and getItemViewType both work
 * out positions from which of headerView and footerView are set. onBindViewHolder subtracts one
 * from the position when a header exists, to reach the index in mItems. Each SubViewHolder shows
 * one template's picture, style number, description, count and prices. It also nests a
 * ReceiveDetailColorsAdapter for the template's colors, which tapping the count text hides or
 * shows.
 */
package cn.cynonia.dalmeto.dispatch.history.fengpan.receive.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.dradebex.foundation.util.StringUtil;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.PatternInfosBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ReceiveDetailTemplateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_HEADER = 3;
    private View footerView;
    private View headerView;
    /**
     * parentView is replaced on every onCreateViewHolder call and mItemView in every SubViewHolder
     * constructor, so each holds the most recent one.
     */
    private View mItemView, parentView;

    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this with the caller's list, which addItem and addItems then change
     * in place.
     */
    private List<PatternInfosBean> mItems = new ArrayList<>();

    public ReceiveDetailTemplateAdapter(LayoutHelper layoutHelper, List<PatternInfosBean> items) {

        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always takes position 0, so the insertion is announced there.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // getItemCount already counts the new footer, so this is its position; with no header and
        // 4 items the count is 5 and the footer sits at 4.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so refreshView can get a Context for Glide and for the nested layout manager.
        parentView = parent;
        parentView.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A footer or header holder is built only when that view is set. Normal rows get the
        // template row layout.
        if (footerView != null && viewType == TYPE_FOOTER) {
            return new FooterViewHolder(footerView);
        } else if (headerView != null && viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {};
        } else return new SubViewHolder(
                inflater.inflate(R.layout.item_receive_fengpan_template_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders bind nothing; their views are shown as they were set.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // Example: with a header, position 3 binds mItems.get(2); without one, it binds
            // mItems.get(3).
            final int index = headerView == null ? position : position - 1;
            PatternInfosBean itemData = mItems.get(index);
            ((SubViewHolder) holder).refreshView(index, itemData);
            return;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // Example: with a header, a footer and 3 items, the count is 5; position 0 is the header,
        // 4 is the footer, and 1 to 3 are normal rows.
        if (position == getItemCount() - 1 && footerView != null) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One extra slot for each of header and footer that is set.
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
     * Does nothing when there are no items or no footer. Otherwise it clears footerView and
     * announces removal of the last position.
     */
    public void removeFooter() {
        if (mItems == null || mItems.size() == 0 || footerView == null) {

        } else {
            // Read before footerView is cleared, because getItemCount drops by one once it is
            // null.
            int footerPosition = getItemCount() - 1;
            footerView = null;
            notifyItemRemoved(footerPosition);
        }
    }

    public void addItem(int index, PatternInfosBean item) {

        mItems.add(index, item);
        notifyItemInserted(index);
    }

    public void addItems(List<PatternInfosBean> items) {
        // The new rows go after the old ones, which come after the header.
        int start = headerView == null ? mItems.size() : mItems.size() + 1;
        mItems.addAll(items);
        // Example: with a header and 2 old items, adding 3 gives start 3, so positions 3 to 5 are
        // announced.
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<PatternInfosBean> items) {
        // The list reference is replaced, not copied into, and then every row is redrawn.
        mItems = items;
        notifyDataSetChanged();
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private FooterViewHolder(View itemView) {
            super(itemView);

            // The footer view is also stored in the adapter's footerView field.
            footerView = itemView;
        }

        public void refreshView() {

        }
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        /**
         * Incremented in the constructor; existing is decremented again in finalize.
         */
        public volatile int existing = 0;
        public int createdTimes = 0;
        /**
         * Package-private so ColorToggleClickListener can change its visibility.
         */
        RecyclerView rcvZhipianTemplateColor;
        private TextView tvTemplateStyleno;
        private TextView tvTemplateDescription;
        private ImageView imgTemplate;
        private TextView tvZhipianTemplateCount;
        private TextView tvZhipianColorWeight;
        private TextView tvZhipianColorPrice;
        private TextView tvZhipianTemplateColorPrice;
        private View divBlock;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvTemplateStyleno = mItemView.findViewById(R.id.tv_zhipian_template_styleno);
            tvTemplateDescription = mItemView.findViewById(R.id.tv_zhipian_template_description);
            imgTemplate = mItemView.findViewById(R.id.img_zhipian_template);
            rcvZhipianTemplateColor = mItemView.findViewById(R.id.rcv_zhipian_template_color);
            tvZhipianTemplateCount = mItemView.findViewById(R.id.tv_zhipian_template_count);
            tvZhipianColorWeight = mItemView.findViewById(R.id.tv_zhipian_color_weight);
            tvZhipianColorPrice = mItemView.findViewById(R.id.tv_zhipian_color_price);
            tvZhipianTemplateColorPrice = mItemView.findViewById(R.id.tv_zhipian_template_color_price);
            divBlock = mItemView.findViewById(R.id.div_block);
        }

        /**
         * position is the index into mItems, not the adapter position, so it is already offset for
         * the header.
         */
        public void refreshView(int position, PatternInfosBean itemData) {
            if (itemData.pattern_pic_main != null) {
                RequestOptions options = new RequestOptions().centerCrop().fitCenter();
                Glide.with(parentView.getContext()).load(itemData.pattern_pic_main).apply(options).into(imgTemplate);
            }
            if (StringUtil.isNotEmpty(itemData.pattern_styleno)) {
                tvTemplateStyleno.setText(itemData.pattern_styleno);
            }
            if (StringUtil.isNotEmpty(itemData.pattern_desc)) {
                tvTemplateDescription.setText(itemData.pattern_desc);
            }
            // The divider is hidden only under the last template; with 4 items, index 3 hides
            // divBlock.
            if (position == mItems.size() - 1) {
                divBlock.setVisibility(View.GONE);
            } else {
                divBlock.setVisibility(View.VISIBLE);
            }
            // A zero amount shows empty text rather than 0件.
            if (itemData.total_amount != 0) {
                tvZhipianTemplateCount.setText(itemData.total_amount + "件");
            } else {
                tvZhipianTemplateCount.setText("");
            }
            // A new colors adapter and a new vertical layout manager are made on every bind, so a
            // reused holder shows this template's color_infos; the nested adapter shares the outer
            // mLayoutHelper.
            final ReceiveDetailColorsAdapter adapter = new ReceiveDetailColorsAdapter(mLayoutHelper, itemData.color_infos);
            rcvZhipianTemplateColor.setAdapter(adapter);
            rcvZhipianTemplateColor.setLayoutManager(new LinearLayoutManager(parentView.getContext(), LinearLayoutManager.VERTICAL, false));
            // A new listener on each bind keeps a reference to this holder, so the tap toggles
            // this row's color list.
            tvZhipianTemplateCount.setOnClickListener(new ColorToggleClickListener(this));
            tvZhipianColorWeight.setText("工价 ¥" + itemData.price + "/件");
            tvZhipianColorPrice.setText("共 ¥" + itemData.total_price);


        }

        @Override
        protected void finalize() throws Throwable {
            // Lowers the count of live holders when the garbage collector finalizes this one.
            existing--;
            super.finalize();
        }
    }
}
