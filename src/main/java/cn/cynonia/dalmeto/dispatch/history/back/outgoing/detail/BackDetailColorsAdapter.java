/*
 * Adapts a list of DispatchColorInfoBean to one vlayout section, one row per colour with its name,
 * piece count and a flow of size tags. SubViewHolder.refreshView draws dividers by comparing the
 * row's position with mItems.size(), and builds a new TagAdapter on each bind over the colour's
 * size_infos. Tag views are inflated through the hosting BackDetailActivity, reached via
 * parentView.
 */
package cn.cynonia.dalmeto.dispatch.history.back.outgoing.detail;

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

public class BackDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    /**
     * Each holder's constructor sets this, so it holds only the most recently created row.
     */
    public View mItemView;

    public BackDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Kept from onCreateViewHolder. Its context must be a BackDetailActivity, because the size
     * tags cast it to one.
     */
    private View parentView;

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DispatchColorInfoBean itemBean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position, itemBean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Positions here equal list indexes, since this section has no header or footer.
     */
    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, DispatchColorInfoBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addItems(List<DispatchColorInfoBean> items) {
        // For example, 4 rows plus 3 new ones announce positions 4 to 6.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<DispatchColorInfoBean> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {
        public volatile int existing = 0;
        public int createdTimes = 0;
        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private TagFlowLayout tflySize;
        private View divColorTop;
        private View divColor;

        public SubViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianColorName = mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);

        }

        public void refreshView(int position, DispatchColorInfoBean itemBean) {
            tvSendZhipianColorName.setText(itemBean.color_name);
            // The first row has no top line and only the last row shows the bottom line. For
            // example, with 3 colours, positions 1 and 2 show a top line and only position 2 shows
            // the bottom line.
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
            if (itemBean.amount != 0) {
                tvSendZhipianColorCount.setText(itemBean.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }
            // A new TagAdapter on each bind replaces the tags of whatever colour this holder
            // showed before. Each tag shows a size name and its amount.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(itemBean.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean s) {
                    // Inflating against tflySize with attachToRoot false gives the tag the flow
                    // layout's params while leaving TagFlowLayout to add the view itself.
                    TextView tv = (TextView) ((BackDetailActivity) parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    tv.setText(s.size_name + "码x" + s.amount);
                    return tv;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    interface DataChangeListener {
        void changeData(int position);
    }
}
