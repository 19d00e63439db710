/*
 * Feeds a vlayout DelegateAdapter with colour rows, each showing a colour name, its piece count
 * and a flow of size tags. The list given to the constructor is used directly, and the add, remove
 * and replace methods change it and send the matching RecyclerView notification. Each holder sets
 * its dividers by comparing its position with the current list size. It inflates its tags through
 * the context of the last parent passed to onCreateViewHolder, which must be a SendDetailActivity.
 */
package cn.cynonia.dalmeto.dispatch.history.outgoing.modify.detail;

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
     * The empty list is only a default, since the constructor replaces it with the caller's list.
     * If that list is null, getItemCount reports 0 but the add and remove methods throw
     * NullPointerException.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    public View mItemView;
    /**
     * Set on each onCreateViewHolder call and read later when tag views are built, so it always
     * refers to the most recently passed parent.
     */
    private View parentView;

    public SendDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
        mLayoutHelper = layoutHelper;
        mItems = items;
    }

    /**
     * 返回构造时传入的LayoutHelper
     *
     * @return 构造时传入的LayoutHelper实例
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //在一个RecyclerView中可能存在多个Adapter创建的ItemView,故ItemView应在onCreateViewHolder()中创建
        parentView = parent;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DispatchColorInfoBean colorInfo = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, colorInfo);
    }

    @Override
    public int getItemCount() {
        return mItems == null?0:mItems.size();
    }

    public void removeAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int index, DispatchColorInfoBean subItem) {
        mItems.add(index, subItem);
        notifyItemInserted(index);
    }

    public void addItems(List<DispatchColorInfoBean> list) {
        // The size is read before adding so the notified range starts at the first new row; with 3
        // rows and a list of 2, positions 3 and 4 are announced as inserted.
        int start = mItems.size();
        mItems.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void notifyDataSetChanged(List<DispatchColorInfoBean> colorInfos) {
        // The given list replaces the old one by reference, so later addItem and removeAt calls
        // change the caller's list as well.
        mItems = colorInfos;
        notifyDataSetChanged();
    }

    class SubViewHolder extends RecyclerView.ViewHolder {

        private View divColorTop;
        private View divColor;
        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private TagFlowLayout tflySize;

        public SubViewHolder(View itemView) {
            super(itemView);
            // This field belongs to the adapter, so each new holder overwrites it and it ends up
            // holding the last row view created.
            mItemView = itemView;
            createdTimes++;
            existing++;

            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = (TagFlowLayout) mItemView.findViewById(R.id.tfly_size);

            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);
        }

        public int createdTimes = 0;
        public volatile int existing = 0;

        public void refreshView(int position, DispatchColorInfoBean colorInfo) {
            //颜色
            tvSendZhipianColorName.setText(colorInfo.color_name);
            // With three rows, row 0 hides its top divider and only row 2 shows the bottom one, so
            // dividers appear between rows and after the last row but not above the first.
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
            //数量
            if (colorInfo.amount != 0) {
                tvSendZhipianColorCount.setText(colorInfo.amount + "件");
            } else {
                tvSendZhipianColorCount.setText("");
            }

            //尺码
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(colorInfo.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean o) {
                    // The cast throws ClassCastException if the parent's context is not a
                    // SendDetailActivity.
                    TextView textView = (TextView) ((SendDetailActivity)parentView.getContext())
                            .getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    textView.setText(o.size_name + "码x" + o.amount);
                    return textView;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable {
            // Runs only when the garbage collector finalizes the holder, so the count falls at an
            // unpredictable time after the holder is dropped.
            existing--;
            super.finalize();
        }
    }

    interface DataChangeListener {
        void changeData(int position);
    }
}
