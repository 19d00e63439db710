/*
 * Lists the colours of a record. Each row shows the colour name, its amount with the 件 suffix, and
 * a flow of size tags built from size_infos. Rows map one to one onto mItems, with no header or
 * footer. Divider visibility depends on where a row sits in the list, so refreshView reads
 * mItems.size(). The adapter keeps the caller's list itself, and the add, replace and remove
 * methods change it and report the matching notify call.
 */
package cn.cynonia.dalmeto.dispatch.history.back.zhipian.detail;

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
    private List<DispatchColorInfoBean> mItems = new ArrayList<>();

    public SendDetailColorsAdapter(LayoutHelper layoutHelper, List<DispatchColorInfoBean> items) {
        mLayoutHelper = layoutHelper;
        // Stores the given list reference rather than a copy.
        mItems = items;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    public View mItemView;
    private View parentView;

    @NonNull
    @Nullable
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the size tags, which inflate from this parent's context.
        parentView = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new SubViewHolder(layoutInflater.inflate(R.layout.item_send_zhipian_color_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DispatchColorInfoBean bean = mItems.get(position);
        SubViewHolder subViewHolder = (SubViewHolder) holder;
        subViewHolder.refreshView(position, bean);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    interface DataChangeListener {
        void changeData(int position);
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
            // mItemView is assigned just before the lookups below, so they read this holder's own
            // view.
            mItemView = itemView;
            createdTimes++;
            existing++;
            tvSendZhipianColorName = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_name);
            tvSendZhipianColorCount = (TextView) mItemView.findViewById(R.id.tv_send_zhipian_color_count);
            tflySize = (TagFlowLayout) mItemView.findViewById(R.id.tfly_size);
            divColorTop = mItemView.findViewById(R.id.div_color_top);
            divColor = mItemView.findViewById(R.id.div_color);
        }

        public void refreshView(final int position, final DispatchColorInfoBean data) {
            tvSendZhipianColorName.setText(data.color_name);
            // The first row hides its top divider, and only the last row shows the bottom one.
            // With 3 rows, row 0 has no top divider and only row 2 has a bottom divider.
            if(position == 0){
                divColorTop.setVisibility(View.GONE);
            }else{
                divColorTop.setVisibility(View.VISIBLE);
            }
            if(position == mItems.size()-1){
                divColor.setVisibility(View.VISIBLE);
            }else{
                divColor.setVisibility(View.GONE);
            }
            // A zero amount empties the count, so a reused holder drops another colour's count.
            // Any other amount shows with 件, so 3 becomes "3件".
            if(data.amount != 0){
                tvSendZhipianColorCount.setText(data.amount + "件");
            }else{
                tvSendZhipianColorCount.setText("");
            }

            // A new TagAdapter is set on each bind, so a reused holder shows only the current
            // colour's sizes.
            tflySize.setAdapter(new TagAdapter<TemplateSizeBean.SizeOptionsBean>(data.size_infos) {
                @Override
                public View getView(FlowLayout parent, int position, TemplateSizeBean.SizeOptionsBean s) {
                    // parentView's context is cast to BackDetailActivity, so tags can only be
                    // built inside that activity. Inflating with tflySize as parent but not
                    // attaching lets the flow layout supply the layout params.
                    TextView tv = (TextView) ((BackDetailActivity) parentView.getContext()).getLayoutInflater().inflate(R.layout.item_tfly_size_detail, tflySize, false);
                    // For example, size_name "L" with amount 2 reads "L码x2".
                    tv.setText(s.size_name+"码x"+s.amount);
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

    public void addItem(int position, DispatchColorInfoBean datumBean) {
        mItems.add(position, datumBean);
        notifyItemInserted(position);
    }


    public void addItems(List<DispatchColorInfoBean> arr) {
        // New rows follow the old ones: with 2 items, adding 3 reports positions 2 to 4.
        int start = mItems.size();
        mItems.addAll(arr);

        notifyItemRangeInserted(start, arr.size());
    }


    public void notifyDataSetChanged(List<DispatchColorInfoBean> data) {
        // Swaps in the new list reference and rebinds every row.
        mItems = data;
        notifyDataSetChanged();
    }


    public void removeAt(int position) {
        // Rows after position move up by one, and the notify call tells the view to match.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

}
