/*
 * Binds a list of color entries to rows of a vlayout DelegateAdapter. Each row shows a color name,
 * its piece count and a flow of size tags. The constructor keeps the caller's list and layout
 * helper. onCreateViewHolder records the parent view, whose context refreshView later casts to
 * SendDetailActivity to inflate size tags. removeAt, addItem, addItems and
 * notifyDataSetChanged(list) each change mItems and then send the matching change notice, so row
 * positions stay in step.
 */
package cn.cynonia.dalmeto.dispatch.history.ranse.send.detail;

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
    private LayoutHelper mLayoutHelper;
    /**
     * The constructor replaces this with the caller's list, so edits below change that same list.
     * getItemCount still returns 0 if it is null.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    /**
     * Used by the size tags to reach the activity. Its context must be a SendDetailActivity, or
     * the cast in getView throws.
     */
    private View parentView;

    /**
     * One field shared by all holders, holding the item view of the most recently created holder.
     */
    public View mItemView;

    public SendDetailColorsAdapter(LayoutHelper helper, List<DispatchColorInfoBean> items) {
        this.mLayoutHelper = helper;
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
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());

        return new SubViewHolder(mLayoutInflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DispatchColorInfoBean bean = mItems.get(position);
        SubViewHolder mHolder = (SubViewHolder) holder;
        mHolder.refreshView(position, bean);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }


    /**
     * index must be within 0 to size-1, or List.remove throws before any notice is sent.
     */
    public void removeAt(int index) {
        mItems.remove(index);
        notifyItemRemoved(index);
    }

    public void addItem(int position, DispatchColorInfoBean data) {
        mItems.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * The start position is read before addAll, so 4 existing and 3 new items notify the range 4
     * to 6.
     */
    public void addItems(List<DispatchColorInfoBean> data) {
        int size = mItems.size();
        mItems.addAll(data);
        notifyItemRangeInserted(size, data.size());
    }

    /**
     * Swaps in a new list and redraws every row. Later edits go to this new list.
     */
    public void notifyDataSetChanged(List<DispatchColorInfoBean> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing;
        public int createdTimes;

        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private TagFlowLayout tflySize;
        private View divColorTop;
        private View divColor;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Written to the adapter-wide mItemView. The lookups below read this holder's views
            // only because it was just assigned.
            mItemView = itemView;

            // Both counters are per-holder fields, so each new holder ends with 1 in each.
            createdTimes = 0;
            existing = 0;

            ++createdTimes;
            ++existing;

            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = (TagFlowLayout) mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);
        }

        public void refreshView(int position, DispatchColorInfoBean bean) {
            tvSendZhipianColorName.setText(bean.color_name);

            // The top divider is hidden on the first row only, and the bottom divider shows on the
            // last row only. With 3 colors, row 0 shows neither, row 1 only the top one, and row 2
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
                tvSendZhipianColorCount.setText(bean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            // A fresh TagAdapter is set on every bind, so a reused holder shows only this color's
            // sizes. Each tag reads as size name, 码x, then amount, for example "M码x3".
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(bean.size_infos) {

                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean s) {
                    // Inflated with tflySize as parent but not attached, so TagFlowLayout adds the
                    // returned view itself.
                    TextView tvSize = (TextView) ((SendDetailActivity) parentView.getContext())
                            .getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    tvSize.setText(s.size_name + "码x" + s.amount);
                    return tvSize;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs only when the garbage collector reclaims this holder, so when it runs cannot be
            // predicted.
            --existing;
            super.finalize();
        }
    }

    interface DataChangeListener {
        void changeData(int position);
    }
}
