/*
 * Lists color entries for a vlayout `DelegateAdapter`; each row shows a color name, an optional
 * count, dividers chosen by position, and a flow of size tags. The list passed to the constructor
 * is kept by reference. `removeAt`, `addItem` and `addItems` change it and send the matching
 * notification, while `notifyDataSetChanged(List)` swaps it out entirely. `onCreateViewHolder`
 * stores its parent, and the tag views later cast that parent's context to `SendDetailActivity` to
 * get an inflater, so this adapter only works inside that activity.
 */
package cn.cynonia.dalmeto.dispatch.history.cishan.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cynonia.dalmeto.R;
import cn.cynonia.dalmeto.data.bean.DispatchColorInfoBean;
import cn.cynonia.dalmeto.data.bean.TemplateSizeBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class SendDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is returned to vlayout from `onCreateLayoutHelper` and decides how these rows are
     * arranged.
     */
    private LayoutHelper mLayoutHelper;

    /**
     * The empty list is replaced by the constructor argument; `getItemCount` counts a null list as
     * empty.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();

    /**
     * This is the parent from the most recent `onCreateViewHolder`; the size tags inflate through
     * its context.
     */
    private View parentView;

    /**
     * Each new holder overwrites this, so it points to the most recently created row view.
     */
    public View mItemView;

    public SendDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DispatchColorInfoBean bean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, bean);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * The position must lie in 0..size-1, or `List.remove` throws before any notification is sent.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int pos, DispatchColorInfoBean item) {

        mItems.add(pos, item);
        notifyItemInserted(pos);

    }

    public void addItems(List<DispatchColorInfoBean> items) {

        // The old size is taken before `addAll`, so the range starts at the old end; with 3 items
        // and 2 added, rows 3 and 4 are reported as inserted.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());

    }

    /**
     * The caller's list becomes the backing list, so later changes through this adapter alter that
     * list too.
     */
    public void notifyDataSetChanged(List<DispatchColorInfoBean> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSendZhipianColorName, tvSendZhipianColorCount;

        private TagFlowLayout tflySize;

        private View divColorTop, divColor;

        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);

            tflySize = (TagFlowLayout) mItemView.findViewById(R.id.tfly_size);

            divColorTop = mItemView.findViewById(R.id.div_color_top);

            divColor = mItemView.findViewById(R.id.div_color);
        }

        public void refreshView(int position, DispatchColorInfoBean bean) {

            tvSendZhipianColorName.setText(bean.color_name);

            // The first row hides its top divider and only the last row shows its bottom divider;
            // with 3 items, row 0 shows neither, row 1 shows only the top one, and row 2 shows
            // both.
            if (position == 0) {
                divColorTop.setVisibility(View.GONE);
            } else {
                divColorTop.setVisibility(View.VISIBLE);
            }

            if (position == mItems.size() - 1) {
                divColor.setVisibility(View.VISIBLE);
            } else {
                divColor.setVisibility(View.GONE);
            }

            // A zero amount empties the count, so a reused holder drops another color's count.
            if (bean.amount != 0) {
                // A nonzero amount is shown with a unit suffix, for example 12 becomes "12"
                // followed by that suffix.
                tvSendZhipianColorCount.setText(bean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // Each bind builds a new `TagAdapter` over `size_infos`, so tags from a reused holder
            // are replaced and not added to.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(bean.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean o) {
                    // The tag view is inflated against `tflySize` without being attached to it;
                    // the flow layout adds it itself.
                    TextView tv_tag = (TextView) ((SendDetailActivity) parentView.getContext())
                            .getLayoutInflater().inflate(R.layout.item_tfly_size_detail,
                                    tflySize, false);
                    // Each tag reads as size name, a size marker, "x", and then the amount for
                    // that size.
                    tv_tag.setText(o.size_name + "码x" + o.amount);
                    return tv_tag;
                }
            });

        }

        @Override
        protected void finalize() throws Throwable {
            existing--;

            super.finalize();
        }
    }


    /**
     * 回调接口
     */
    interface DataChangeListener {
        void changeData(int value);
    }
}
