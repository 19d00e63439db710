/*
 * Lists the colours of one pattern as rows inside a vlayout DelegateAdapter. Each row shows the
 * colour name, its piece count and a flow of size tags. onCreateViewHolder records the parent
 * RecyclerView so that each row's size tags can be inflated with the hosting activity's inflater.
 * onBindViewHolder passes the colour at that position to SubViewHolder.refreshView. The add,
 * remove and replace methods change mItems and then send the matching RecyclerView notification,
 * so the rows stay in step with the list.
 */
package cn.cynonia.dalmeto.dispatch.history.product.inlib.detail;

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

/**
 * The layout helper given to the constructor is returned unchanged, so the caller decides how
 * vlayout places these rows.
 */
public class InlibDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    public View mItemView;
    private View parentView;
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();


    public InlibDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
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
        // This is kept for the size tags in refreshView, which cast this parent's context to
        // InlibDetailActivity, so the RecyclerView must sit in that activity.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DispatchColorInfoBean dispatchColorInfoBean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position,dispatchColorInfoBean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * The item is removed from the list before that one position is reported, so the count
     * RecyclerView reads afterwards already matches.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchColorInfoBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Appended rows start at the old size. With 3 rows and 2 new items, positions 3 and 4 are
     * reported as inserted.
     */
    public void addItems(List<DispatchColorInfoBean> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * This swaps in the given list itself, so later add or remove calls change that list; every
     * row is then redrawn.
     */
    public void notifyDataSetChanged(List<DispatchColorInfoBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }



    class SubViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private TagFlowLayout tflySize;
        private View divColorTop;
        private View divColor;
        public volatile int existing = 0;
        public int createdTimes = 0;

        public SubViewHolder(View itemView) {
            super(itemView);
            // Each new holder overwrites the adapter-wide mItemView with its own item view before
            // reading its child views from it, so afterwards mItemView holds the view of the most
            // recently created row.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);
        }

        public void refreshView(int position , DispatchColorInfoBean dispatchColorInfoBean) {
            tvSendZhipianColorName.setText(dispatchColorInfoBean.color_name);

            // Both divider branches set visibility because a recycled holder keeps the previous
            // row's state. With 3 rows, row 0 hides its top divider, and only row 2 shows the
            // bottom one.
            if (position == 0) {
                divColorTop.setVisibility(View.GONE);
            } else {
                divColorTop.setVisibility(View.VISIBLE);
            }

            if (position == mItems.size() -1) {
                divColor.setVisibility(View.VISIBLE);
            } else {
                divColor.setVisibility(View.GONE);
            }


            // A zero amount empties the count, so a reused holder drops another colour's count.
            if (dispatchColorInfoBean.amount != 0) {
                // An amount of 4 shows as "4件".
                tvSendZhipianColorCount.setText(dispatchColorInfoBean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }
            // A fresh TagAdapter is built on each bind to list this colour's sizes; size "L" with
            // amount 3 becomes the tag "L码x3".
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(dispatchColorInfoBean.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean bean) {
                    TextView tvSize = (TextView) ((InlibDetailActivity) parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    tvSize.setText(bean.size_name + "码x" + bean.amount);
                    return tvSize;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            // This runs only when the garbage collector finalizes this holder, and it lowers this
            // holder's own existing count.
            existing--;
            super.finalize();
        }
    }

    interface DataChangeListener {
        void changeData(int newCount);
    }
}
