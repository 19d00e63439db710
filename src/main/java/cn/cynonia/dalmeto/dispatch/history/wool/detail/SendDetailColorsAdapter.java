/*
 * Lists a record's colour entries, one row each, showing the colour name, the amount followed by
 * "件", and its sizes as tags in a TagFlowLayout. All rows are data rows, and the count is the list
 * size, or zero when the list is null. refreshView hides the top divider on the first row and
 * shows the bottom divider only on the last row, judged by the position and list size when the row
 * is bound. The tag views are inflated with the LayoutInflater of the SendDetailActivity that
 * hosts the list, so the RecyclerView's context must be that activity.
 */
package cn.cynonia.dalmeto.dispatch.history.wool.detail;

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

public class SendDetailColorsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>
{

    /**
     * The constructor replaces this with the caller's list reference, so removeAt, addItem and
     * addItems change the caller's list.
     */
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private View parentView;
    public View mItemView;

    public SendDetailColorsAdapter(LayoutHelper layoutHelper,List<DispatchColorInfoBean> items)
    {
        this.mLayoutHelper = layoutHelper;
        this.mItems = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper()
    {
        return mLayoutHelper;
    }

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The tag adapter later casts this view's context to SendDetailActivity; any other host
        // context throws ClassCastException.
        parentView = parent;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(inflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        final DispatchColorInfoBean itemBean = mItems.get(position);
        ((SubViewHolder) holder).refreshView(position,itemBean);
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    public void removeAt(int index)
    {
        // index must be within the list, or remove throws IndexOutOfBoundsException before
        // anything is notified.
        mItems.remove(index);
        notifyItemRemoved(index);
    }

    public void addItem(int index, DispatchColorInfoBean bean)
    {
        mItems.add(index, bean);
        notifyItemInserted(index);
    }

    public void addItems(List<DispatchColorInfoBean> items)
    {
        // start is fixed before addAll; with 3 items, adding 2 reports positions 3 and 4.
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void notifyDataSetChanged(List<DispatchColorInfoBean> items)
    {
        this.mItems = items;
        notifyDataSetChanged();
    }

    interface DataChangeListener
    {
        void changeData(int delayed);
    }


    class SubViewHolder extends RecyclerView.ViewHolder
    {
        public volatile int existing = 0;
        public int createdTimes = 0;
        public SubViewHolder(View itemView)
        {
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

        private TextView tvSendZhipianColorName;
        private TextView tvSendZhipianColorCount;
        private TagFlowLayout tflySize;
        private View divColorTop;
        private View divColor;

        public void refreshView(int position,DispatchColorInfoBean bean)
        {
            tvSendZhipianColorName.setText(bean.color_name);
            // With 3 rows, row 0 has no top divider, and only row 2 shows the bottom divider.
            if(position == 0)
            {
                divColorTop.setVisibility(View.GONE);
            }
            else
            {
                divColorTop.setVisibility(View.VISIBLE);
            }

            if(position == mItems.size()-1)
                divColor.setVisibility(View.VISIBLE);
            else
                divColor.setVisibility(View.GONE);
            // A zero amount empties the count, so a reused holder drops another color's count.
            if(bean.amount != 0)
                tvSendZhipianColorCount.setText(bean.amount + "件");
            else
                tvSendZhipianColorCount.setText("");
            // Each bind sets a new TagAdapter over bean.size_infos, so reused rows show only the
            // current entry's sizes.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(bean.size_infos)
            {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean sizeBean)
                {
                    // Inflates with the host activity's LayoutInflater; the cast is the reason
                    // parentView's context must be a SendDetailActivity.
                    LayoutInflater mInflater = ((SendDetailActivity)parentView.getContext()).getLayoutInflater();
                    TextView tv  = (TextView) mInflater.inflate(R.layout.item_tfly_size_detail,
                            tflySize, false);

                    // For example, size "L" with amount 2 shows as "L码x2".
                    tv.setText(sizeBean.size_name + "码x" + sizeBean.amount);
                    return tv;
                }
            });
        }

        @Override
        protected void finalize() throws Throwable
        {
            existing--;
            super.finalize();
        }
    }

}
